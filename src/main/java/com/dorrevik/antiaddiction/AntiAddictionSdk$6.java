package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class AntiAddictionSdk$6 implements AbstractTipsFragment.OnCompleteListener {
   final InitTO val$initTO;
   final AntiAddictionSdk this$0;
   AntiAddictionSdk$6(AntiAddictionSdk sdk, InitTO initTO) {
      this.this$0 = sdk;
      this.val$initTO = initTO;
   }

   /**
    * Reports 203 whatever the dialog result. It needs getOnlineTimeResult() to be non-null.
    */
   public void onComplete(int result) {
      AntiAddictionSdk.access$200(this.this$0).callback(203, this.val$initTO.getOnlineTimeResult().getTip());
   }
}
