/*
 * Receives the reply to a logout request as a raw BaseTO; both the failure and success handlers
 * are empty, so nothing reacts to the result.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class LogoutHttpCallback extends GsonHttpCallback<BaseTO> {
   final AntiAddictionSdk sdk;
   LogoutHttpCallback(AntiAddictionSdk sdk, Type type) {
      super(type);
      this.sdk = sdk;
   }

   public void onFailure(int errCode, String msg) {
   }

   public void onSuccess(BaseTO result) {
   }
}
