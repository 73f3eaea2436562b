package com.dorrevik.antiaddiction;

import android.util.Log;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.ui.RealNameFragment;

class AntiAddictionSdk$7 implements RealNameFragment.RealNameResultCallback {
   final InitTO val$initTO;
   final boolean val$isLogin;
   final BusinessConfigTO val$businessConfigTO;
   final AntiAddictionSdk this$0;
   AntiAddictionSdk$7(AntiAddictionSdk sdk, boolean isLogin, InitTO initTO, BusinessConfigTO businessConfigTO) {
      this.this$0 = sdk;
      this.val$isLogin = isLogin;
      this.val$initTO = initTO;
      this.val$businessConfigTO = businessConfigTO;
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
               if(this.val$isLogin) {
                  AntiAddictionSdk.access$200(this.this$0).callback(200, submitRealNameTO.getTip());
               }

               if(!this.val$isLogin && submitRealNameTO.getIdentityStatus() == 1 && this.val$initTO.getBusinessConfig().getEnableGlobalUnderageOnline() == 1) {
                  Log.d("aaSdk", "sdk提交实名后，未成年人，重新开启计时");
                  StatUtil.startOnlineLog(AntiAddictionSdk.access$600(this.this$0));
               }
            } else {
               if(this.val$isLogin) {
                  failCode = 201;
               } else {
                  failCode = 203;
               }
               AntiAddictionSdk.access$200(this.this$0).callback(failCode, submitRealNameTO.getTip());
            }
         } else if(this.val$isLogin) {
            AntiAddictionSdk.access$200(this.this$0).callback(200, this.val$businessConfigTO.getTouristLimitTip());
         }
      } else if(result == 202) {
         AntiAddictionSdk.access$200(this.this$0).callback(this.val$isLogin ? failCode : 203, "实名信息验证失败");
      } else {
         AntiAddictionSdk.access$200(this.this$0).callback(this.val$isLogin ? failCode : 203, "取消提交实名信息");
      }

   }
}
