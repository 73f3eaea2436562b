/*
 * Ends the login flow when handleLoginLimit stops a user at login. handleLoginLimit shows a tip
 * dialog with this listener. When the dialog closes, the listener sends 203 to the init callback,
 * using the tip from the InitTO captured at construction.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class MinorLoginLimitTipListener implements AbstractTipsFragment.OnCompleteListener {
   final InitTO initTO;
   final AntiAddictionSdk sdk;
   MinorLoginLimitTipListener(AntiAddictionSdk sdk, InitTO initTO) {
      this.sdk = sdk;
      this.initTO = initTO;
   }

   /**
    * Reports 203 whatever the dialog result. It needs getOnlineTimeResult() to be non-null.
    */
   public void onComplete(int result) {
      this.sdk.getCallback().callback(203, this.initTO.getOnlineTimeResult().getTip());
   }
}
