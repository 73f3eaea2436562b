/*
 * Handles the server reply to a real-name commit by reporting a code and message to the caller's
 * CommitCallback. On a good reply it also stores the returned InitTO in the SDK and then starts or
 * stops online-time logging by identity status. A failure or bad reply reports 199, and only a
 * reply with code 200 and data reports 200. Status 2 stops logging. Status 0 follows the business
 * config's tourist online flag and any other status follows the underage flag: 1 starts logging
 * and any other value stops it.
 */
package com.dorrevik.antiaddiction;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class CpCommitRealNameHttpCallback extends GsonHttpCallback<BaseTO<InitTO>> {
   final Activity activity;
   final CommitCallback callback;
   final AntiAddictionSdk sdk;
   CpCommitRealNameHttpCallback(AntiAddictionSdk sdk, Type type, CommitCallback callback, Activity activity) {
      super(type);
      this.sdk = sdk;
      this.callback = callback;
      this.activity = activity;
   }

   /**
    * Transport failures report 199 with the library's message appended, so the caller sees why the
    * request failed.
    */
   public void onFailure(int errCode, String msg) {
      this.callback.callback(199, "network error " + msg);
   }

   public void onSuccess(BaseTO<InitTO> response) {
      if(response == null) {
         this.callback.callback(199, "empty response");
      } else if(response.getCode() != 200 || response.getData() == null) {
         this.callback.callback(199, "response error");
      } else {
         // setInitTO stores the new data before the callback and before the getInitTO reads below.
         this.sdk.setInitTO(response.getData());
         this.callback.callback(200, "");
         // The caller already has its 200 by this point, so the logging branches below never
         // change the reported result.
         if(this.sdk.getInitTO().getIdentityStatus() == 2) {
            Log.d("daa", "cpCommitRealName，isAdult，停止计时");
            StatUtil.stopOnlineLog();
         } else {
            BusinessConfigTO businessConfigTO = this.sdk.getInitTO().getBusinessConfig();
            if(this.sdk.getInitTO().getIdentityStatus() == 0) {
               Log.e("daa", "cpCommitRealName success but user is still guest?");
               if(businessConfigTO.getEnableGlobalTouristOnline() == 1) {
                  Log.d("daa", "cpCommitRealName guest, 开始计时");
                  StatUtil.startOnlineLog(this.activity);
               } else {
                  Log.d("daa", "cpCommitRealName guest, 停止计时");
                  StatUtil.stopOnlineLog();
               }
            } else if(businessConfigTO.getEnableGlobalUnderageOnline() == 1) {
               Log.d("daa", "cpCommitRealName underAge, 开始计时");
               StatUtil.startOnlineLog(this.activity);
            } else {
               Log.d("daa", "cpCommitRealName underAge, 停止计时");
               StatUtil.stopOnlineLog();
            }

         }
      }
   }
}
