package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class MinorOnlineTimeLimitTipListener implements AbstractTipsFragment.OnCompleteListener {
   final OnlineTimeResultTO onlineTimeResultTO;
   final OnlineTimeHttpCallback onlineTimeCallback;
   MinorOnlineTimeLimitTipListener(OnlineTimeHttpCallback onlineTimeCallback, OnlineTimeResultTO onlineTimeResultTO) {
      this.onlineTimeCallback = onlineTimeCallback;
      this.onlineTimeResultTO = onlineTimeResultTO;
   }

   /**
    * Whatever result the dialog gives, the init callback gets 203 with the online-time tip
    * after it closes.
    */
   public void onComplete(int result) {
      this.onlineTimeCallback.sdk.getCallback().callback(203, this.onlineTimeResultTO.getTip());
   }
}
