/*
 * Maps the outcome of a real-name form opened during a tourist's payment to a CheckPayCallback
 * answer. Only result 200 with identity status 2 allows the payment with 200; every other case
 * reports 301.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.ui.RealNameFragment;

class TouristPayRealNameCallback implements RealNameFragment.RealNameResultCallback {
   final BusinessConfigTO businessConfigTO;
   final CheckPayCallback callback;
   final AntiAddictionSdk sdk;
   TouristPayRealNameCallback(AntiAddictionSdk sdk, CheckPayCallback callback, BusinessConfigTO businessConfigTO) {
      this.sdk = sdk;
      this.callback = callback;
      this.businessConfigTO = businessConfigTO;
   }

   public void onRealNameResult(int result, SubmitRealNameTO submitRealNameTO) {
      // Result 200 with a status other than 2 gives "please try again". A missing SubmitRealNameTO
      // or any other result gives the configured tourist limit tip.
      if(result == 200) {
         if(submitRealNameTO != null) {
            if(submitRealNameTO.getIdentityStatus() == 2) {
               this.callback.callback(200, "success");
            } else {
               this.callback.callback(301, "please try again");
            }
         } else {
            this.callback.callback(301, this.businessConfigTO.getTouristLimitTip());
         }
      } else {
         this.callback.callback(301, this.businessConfigTO.getTouristLimitTip());
      }
   }
}
