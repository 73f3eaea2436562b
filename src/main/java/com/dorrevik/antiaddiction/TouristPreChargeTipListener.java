/*
 * Maps how a tourist's payment-tip dialog was closed onto a CheckPayCallback code, using the
 * pre-charge verdict and business config captured when the listener is built.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class TouristPreChargeTipListener implements AbstractTipsFragment.OnCompleteListener {
   final BusinessConfigTO businessConfigTO;
   final CheckPayCallback callback;
   final PreChargeTO preChargeTO;
   final AntiAddictionSdk sdk;
   /**
    * onComplete reads preChargeTO and businessConfigTO when the dialog closes, not here.
    */
   TouristPreChargeTipListener(AntiAddictionSdk sdk, CheckPayCallback callback, PreChargeTO preChargeTO, BusinessConfigTO businessConfigTO) {
      this.sdk = sdk;
      this.callback = callback;
      this.preChargeTO = preChargeTO;
      this.businessConfigTO = businessConfigTO;
   }

   /**
    * Result -1 always reports 301. Otherwise touristLimitHandle 3 reports 302 instead. Every path
    * carries the pre-charge tip, not a config tip.
    */
   public void onComplete(int result) {
      if(result == -1) {
         this.callback.callback(301, this.preChargeTO.getTip());
         return;
      }

      // For example, the right button (1) with touristLimitHandle 3 gives 302 with the tip "tip0",
      // as PayTest expects.
      if(this.businessConfigTO.getTouristLimitHandle() == 3) {
         this.callback.callback(302, this.preChargeTO.getTip());
         return;
      }

      this.callback.callback(301, this.preChargeTO.getTip());
   }
}
