/*
 * Decides from the server's pre-charge reply whether a payment may go ahead and answers through a
 * CheckPayCallback. Verify 1 allows it with 200. Otherwise the identity status picks the path.
 * Status 0 passes the PreChargeTO and callback to the SDK's handlePayLimit. Status 1 shows a tips
 * dialog whose listener later reports 301. Any other status reports 301 at once.
 */
package com.dorrevik.antiaddiction;

import android.app.Activity;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;

import java.lang.reflect.Type;

class PreChargeHttpCallback extends GsonHttpCallback<BaseTO<PreChargeTO>> {
   final Activity activity;
   final CheckPayCallback callback;
   final AntiAddictionSdk sdk;
   PreChargeHttpCallback(AntiAddictionSdk sdk, Type type, CheckPayCallback callback, Activity activity) {
      super(type);
      this.sdk = sdk;
      this.callback = callback;
      this.activity = activity;
   }

   public void onFailure(int errCode, String msg) {
      this.callback.callback(199, "network error");
   }

   public void onSuccess(BaseTO<PreChargeTO> result) {
      // Any code but 200, a null body or missing data reports 199.
      if(result == null || result.getCode() != 200 || result.getData() == null) {
         this.callback.callback(199, "response error");
         return;
      }

      PreChargeTO precharge = result.getData();

      // Verify 1 is checked before identity status, so a verified reply skips every limit branch.
      if(precharge.getVerify() == 1) {
         this.callback.callback(200, "success");
         return;
      }

      // Status 0 goes to handlePayLimit and status 1 shows a tips dialog first. Any other status
      // reports 301 directly.
      if(precharge.getIdentityStatus() == 0) {
         this.sdk.handlePayLimit(this.activity, precharge, this.callback);
         return;
      }

      if(precharge.getIdentityStatus() == 1) {
         // Returning here leaves the 301 to MinorPreChargeTipListener, which sends it once the
         // dialog closes.
         CommonTipsFragment.show(this.activity, "提示", precharge.getTip(), "", "确定", new MinorPreChargeTipListener(this,precharge));
         return;
      }

      this.callback.callback(301, precharge.getTip());
   }
}
