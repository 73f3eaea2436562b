/*
 * Handles the server reply after online time is reported. A valid reply resets the saved online
 * time to 0. Unless the reply has verify 1 or identity status 2, the callback then stops online
 * logging and limits the user. For status 0 it either opens real-name entry or reports 203 with
 * the tip. For any other status it shows a tips dialog whose listener reports 203 after the dialog
 * closes.
 */
package com.dorrevik.antiaddiction;

import android.util.Log;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.dorrevik.antiaddiction.util.LogUtil;

import java.lang.reflect.Type;

class OnlineTimeHttpCallback extends GsonHttpCallback<BaseTO<OnlineTimeResultTO>> {
   final AntiAddictionSdk sdk;
   OnlineTimeHttpCallback(AntiAddictionSdk sdk, Type type) {
      super(type);
      this.sdk = sdk;
   }

   /**
    * Failures are only logged; the saved online time is left as it is.
    */
   public void onFailure(int errCode, String msg) {
      LogUtil.d("statUtil", "commit onlineTime failed." + errCode + "," + msg);
   }

   public void onSuccess(BaseTO<OnlineTimeResultTO> result) {
      if(result == null || result.getCode() != 200 || result.getData() == null) {
         return;
      }

      // The reset runs for every valid reply before the verify check, so even a verified user's
      // saved time goes back to 0.
      StatUtil.saveOnlineTime(this.sdk.getActivity(), 0);

      OnlineTimeResultTO onlineTimeResultTO = result.getData();
      if(onlineTimeResultTO.getVerify() == 1 || onlineTimeResultTO.getIdentityStatus() == 2) {
         return;
      }

      if(onlineTimeResultTO.getIdentityStatus() == 0) {
         Log.d("aaSdk", "上报时长，游客受限，停止计时");
         StatUtil.stopOnlineLog();
         BusinessConfigTO businessConfigTO = this.sdk.getInitTO().getBusinessConfig();
         // A realNameStatus above 0 goes to showRealName(false) instead of reporting 203 here.
         if(businessConfigTO.getRealNameStatus() > 0) {
            this.sdk.showRealName(this.sdk.getInitTO(), false);
            return;
         }
         this.sdk.getCallback().callback(203, onlineTimeResultTO.getTip());
      } else {
         Log.d("aaSdk", "上报时长，未成年人受限，停止计时");
         StatUtil.stopOnlineLog();
         // The 203 callback waits until this dialog closes and is sent by
         // MinorOnlineTimeLimitTipListener.
         CommonTipsFragment.show(this.sdk.getActivity(), "提示", onlineTimeResultTO.getTip(), "", "确定", new MinorOnlineTimeLimitTipListener(this,onlineTimeResultTO));
      }
   }
}
