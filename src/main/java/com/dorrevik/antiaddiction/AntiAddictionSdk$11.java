package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.ui.RealNameFragment;

class AntiAddictionSdk$11 implements RealNameFragment.RealNameResultCallback {
   final BusinessConfigTO val$businessConfigTO;
   final CheckPayCallback val$callback;
   final AntiAddictionSdk this$0;
   AntiAddictionSdk$11(AntiAddictionSdk sdk, CheckPayCallback callback, BusinessConfigTO businessConfigTO) {
      this.this$0 = sdk;
      this.val$callback = callback;
      this.val$businessConfigTO = businessConfigTO;
   }

   /**
    * The callback gets 200 only for result 200 with identityStatus 2. Other statuses get "please
    * try again", and a null body or any other result gets the tourist limit tip.
    */
   public void onRealNameResult(int result, SubmitRealNameTO submitRealNameTO) {
      if(result == 200) {
         if(submitRealNameTO != null) {
            if(submitRealNameTO.getIdentityStatus() == 2) {
               this.val$callback.callback(200, "success");
            } else {
               this.val$callback.callback(301, "please try again");
            }
         } else {
            this.val$callback.callback(301, this.val$businessConfigTO.getTouristLimitTip());
         }
      } else {
         this.val$callback.callback(301, this.val$businessConfigTO.getTouristLimitTip());
      }
   }
}
