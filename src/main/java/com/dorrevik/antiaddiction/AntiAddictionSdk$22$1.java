package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class AntiAddictionSdk$22$1 implements AbstractTipsFragment.OnCompleteListener {
   final OnlineTimeResultTO val$onlineTimeResultTO;
   final AntiAddictionSdk$22 this$1;
   AntiAddictionSdk$22$1(AntiAddictionSdk$22 outer, OnlineTimeResultTO onlineTimeResultTO) {
      this.this$1 = outer;
      this.val$onlineTimeResultTO = onlineTimeResultTO;
   }

   /**
    * Whatever result the dialog gives, the access$200 callback gets 203 with the online-time tip
    * after it closes.
    */
   public void onComplete(int result) {
      AntiAddictionSdk.access$200(this.this$1.this$0).callback(203, this.val$onlineTimeResultTO.getTip());
   }
}
