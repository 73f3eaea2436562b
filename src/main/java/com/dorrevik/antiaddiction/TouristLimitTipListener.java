/*
 * Turns the result of the tourist-limit tips dialog into a callback code sent with the configured
 * tourist limit tip. isLogin chooses between the login codes and the other codes.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class TouristLimitTipListener implements AbstractTipsFragment.OnCompleteListener {
   final BusinessConfigTO businessConfigTO;
   final boolean isLogin;
   final AntiAddictionSdk sdk;
   TouristLimitTipListener(AntiAddictionSdk sdk, boolean isLogin, BusinessConfigTO businessConfigTO) {
      this.sdk = sdk;
      this.isLogin = isLogin;
      this.businessConfigTO = businessConfigTO;
   }

   public void onComplete(int result) {
      // failure code while logging in; 203 is used otherwise
      int failCode = 201;
      // A result of -1, or a tourist limit handle of 2, gives 201 at login and 203 otherwise.
      if(result == -1) {
         this.sdk.getCallback().callback(this.isLogin ? failCode : 203, this.businessConfigTO.getTouristLimitTip());
      } else if(this.businessConfigTO.getTouristLimitHandle() == 2) {
         this.sdk.getCallback().callback(this.isLogin ? failCode : 203, this.businessConfigTO.getTouristLimitTip());
      } else {
         // Any other result with any other handle gives 202 at login and 204 otherwise; for
         // example, result 0 with handle 1 at login gives 202.
         this.sdk.getCallback().callback(this.isLogin ? 202 : 204, this.businessConfigTO.getTouristLimitTip());
      }
   }
}
