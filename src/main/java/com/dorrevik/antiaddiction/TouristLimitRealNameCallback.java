/*
 * Handles the real-name dialog that showRealName opens when a tourist hits the limit, either at
 * login or after an online-time report. Each dialog result becomes at most one init-callback code.
 * At login, success gives 200 and failure gives 201. Outside login, failure gives 203, while
 * success reports nothing and may restart timing.
 */
package com.dorrevik.antiaddiction;

import android.util.Log;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.ui.RealNameFragment;

class TouristLimitRealNameCallback implements RealNameFragment.RealNameResultCallback {
   final InitTO initTO;
   final boolean isLogin;
   final BusinessConfigTO businessConfigTO;
   final AntiAddictionSdk sdk;
   TouristLimitRealNameCallback(AntiAddictionSdk sdk, boolean isLogin, InitTO initTO, BusinessConfigTO businessConfigTO) {
      this.sdk = sdk;
      this.isLogin = isLogin;
      this.initTO = initTO;
      this.businessConfigTO = businessConfigTO;
   }

   /**
    * failCode stays 201 at every use, and only the non-login paths switch to 203.
    */
   public void onRealNameResult(int result, SubmitRealNameTO submitRealNameTO) {
      // failure code while logging in; 203 is used otherwise
      int failCode = 201;
      if(result == 200) {
         if(submitRealNameTO != null) {
            // On verify 1 only the login path reports, with 200 and the tip. Outside login, timing
            // restarts only for identityStatus 1 when enableGlobalUnderageOnline is 1.
            if(submitRealNameTO.getVerify() == 1) {
               if(this.isLogin) {
                  this.sdk.getCallback().callback(200, submitRealNameTO.getTip());
               }

               // The config is read from the captured initTO, which showRealName built from the
               // same InitTO as businessConfigTO.
               if(!this.isLogin && submitRealNameTO.getIdentityStatus() == 1 && this.initTO.getBusinessConfig().getEnableGlobalUnderageOnline() == 1) {
                  Log.d("aaSdk", "sdk提交实名后，未成年人，重新开启计时");
                  // The SDK's current activity is used because this callback stores none of its
                  // own.
                  StatUtil.startOnlineLog(this.sdk.getActivity());
               }
            } else {
               if(this.isLogin) {
                  failCode = 201;
               } else {
                  failCode = 203;
               }
               this.sdk.getCallback().callback(failCode, submitRealNameTO.getTip());
            }
         } else if(this.isLogin) {
            this.sdk.getCallback().callback(200, this.businessConfigTO.getTouristLimitTip());
         }
      } else if(result == 202) {
         // Result 202 and any other result differ only in their message.
         this.sdk.getCallback().callback(this.isLogin ? failCode : 203, "实名信息验证失败");
      } else {
         this.sdk.getCallback().callback(this.isLogin ? failCode : 203, "取消提交实名信息");
      }

   }
}
