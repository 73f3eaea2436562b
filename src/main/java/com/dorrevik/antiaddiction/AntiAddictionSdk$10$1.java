package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class AntiAddictionSdk$10$1 implements AbstractTipsFragment.OnCompleteListener {
   final AntiAddictionSdk$10 this$1;
   final PreChargeTO val$preChargeTO;

   AntiAddictionSdk$10$1(AntiAddictionSdk$10 outer, PreChargeTO preChargeTO) {
      this.this$1 = outer;
      this.val$preChargeTO = preChargeTO;
   }

   /**
    * The dialog result is ignored, so closing the tips dialog in any way still reports 301 with
    * the server tip.
    */
   public void onComplete(int result) {
      this.this$1.val$callback.callback(301, this.val$preChargeTO.getTip());
   }
}
