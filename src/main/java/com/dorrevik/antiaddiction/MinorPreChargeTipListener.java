/*
 * Completion listener for the minor pre-charge tips dialog. Whatever the dialog result, it reports
 * 301 with the PreChargeTO tip through the CheckPayCallback held by the PreChargeHttpCallback that
 * created it.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;

class MinorPreChargeTipListener implements AbstractTipsFragment.OnCompleteListener {
   final PreChargeHttpCallback preChargeCallback;
   final PreChargeTO preChargeTO;

   MinorPreChargeTipListener(PreChargeHttpCallback preChargeCallback, PreChargeTO preChargeTO) {
      this.preChargeCallback = preChargeCallback;
      this.preChargeTO = preChargeTO;
   }

   public void onComplete(int result) {
      this.preChargeCallback.callback.callback(301, this.preChargeTO.getTip());
   }
}
