/*
 * Tips-dialog listener that always tells the SDK's init callback 200 "success" when the dialog
 * completes, whatever result it reports.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class MinorOnlineTimeTipListener implements AbstractTipsFragment.OnCompleteListener {
   final AntiAddictionSdk sdk;
   MinorOnlineTimeTipListener(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }

   public void onComplete(int result) {
      this.sdk.getCallback().callback(200, "success");
   }
}
