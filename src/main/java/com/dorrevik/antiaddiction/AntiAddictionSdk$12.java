package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class AntiAddictionSdk$12 implements AbstractTipsFragment.OnCompleteListener {
   final BusinessConfigTO val$businessConfigTO;
   final CheckPayCallback val$callback;
   final PreChargeTO val$preChargeTO;
   final AntiAddictionSdk this$0;
   AntiAddictionSdk$12(AntiAddictionSdk sdk, CheckPayCallback callback, PreChargeTO preChargeTO, BusinessConfigTO businessConfigTO) {
      this.this$0 = sdk;
      this.val$callback = callback;
      this.val$preChargeTO = preChargeTO;
      this.val$businessConfigTO = businessConfigTO;
   }

   /**
    * Result -1 always reports 301. Otherwise touristLimitHandle 3 reports 302 instead. Every path
    * carries the pre-charge tip, not a config tip.
    */
   public void onComplete(int result) {
      if(result == -1) {
         this.val$callback.callback(301, this.val$preChargeTO.getTip());
         return;
      }

      if(this.val$businessConfigTO.getTouristLimitHandle() == 3) {
         this.val$callback.callback(302, this.val$preChargeTO.getTip());
         return;
      }

      this.val$callback.callback(301, this.val$preChargeTO.getTip());
   }
}
