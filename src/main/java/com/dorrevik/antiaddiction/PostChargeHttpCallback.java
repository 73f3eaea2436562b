/*
 * Reports the result of a post-charge request to a CommitCallback. A failure or null reply gives
 * 199, a reply with any code other than 200 gives 401 with the server's message, and code 200
 * gives success. The PostChargeTO data is never read.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PostChargeTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class PostChargeHttpCallback extends GsonHttpCallback<BaseTO<PostChargeTO>> {
   final CommitCallback callback;
   final AntiAddictionSdk sdk;
   PostChargeHttpCallback(AntiAddictionSdk sdk, Type type, CommitCallback callback) {
      super(type);
      this.sdk = sdk;
      this.callback = callback;
   }

   public void onFailure(int errCode, String msg) {
      this.callback.callback(199, "network error");
   }

   public void onSuccess(BaseTO<PostChargeTO> result) {
      if(result == null) {
         this.callback.callback(199, "empty response");
      } else if(result.getCode() != 200) {
         this.callback.callback(401, result.getMsg());
      } else {
         this.callback.callback(200, "success");
      }
   }
}
