/*
 * Handles the reply to a real-name submission by reporting to a CommitCallback and then adjusting
 * online-time logging. A failure, a null reply, or any code other than 200 or 425 gives 401. Code
 * 425 counts as success and stops logging. On code 200 the caller gets success first. Identity
 * status 2 then stops logging, and status 1 starts it only when the SDK's business config enables
 * underage online logging.
 */
package com.dorrevik.antiaddiction;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class SubmitRealNameHttpCallback extends GsonHttpCallback<BaseTO<SubmitRealNameTO>> {
   final Activity activity;
   final CommitCallback callback;
   final AntiAddictionSdk sdk;
   SubmitRealNameHttpCallback(AntiAddictionSdk sdk, Type type, CommitCallback callback, Activity activity) {
      super(type);
      this.sdk = sdk;
      this.callback = callback;
      this.activity = activity;
   }

   public void onFailure(int errCode, String msg) {
      this.callback.callback(401, "network error");
   }

   public void onSuccess(BaseTO<SubmitRealNameTO> result) {
      if(result == null) {
         this.callback.callback(401, "response error");
      } else if(result.getCode() != 200) {
         if(result.getCode() == 425) {
            this.callback.callback(200, "success");
            Log.d("aaSdk", "提交实名后，425成年人，停止计时");
            StatUtil.stopOnlineLog();
         } else {
            this.callback.callback(401, result.getMsg());
         }
      } else {
         this.callback.callback(200, "success");
         SubmitRealNameTO submitRealNameTO = result.getData();
         // A 200 reply without data still reports success but leaves logging unchanged. Status 1
         // with the flag off, or any other status, also changes nothing.
         if(submitRealNameTO != null) {
            if(submitRealNameTO.getIdentityStatus() == 2) {
               Log.d("aaSdk", "提交实名后，成年人，停止计时");
               StatUtil.stopOnlineLog();
            } else if(submitRealNameTO.getIdentityStatus() == 1 && this.sdk.getInitTO().getBusinessConfig().getEnableGlobalUnderageOnline() == 1) {
               Log.d("aaSdk", "提交实名后，未成年人，开启计时");
               StatUtil.startOnlineLog(this.activity);
            }
         }

      }
   }
}
