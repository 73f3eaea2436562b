package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class InitHttpCallback extends GsonHttpCallback<BaseTO<InitTO>> {
   final AntiAddictionSdk sdk;
   InitHttpCallback(AntiAddictionSdk sdk, Type type) {
      super(type);
      this.sdk = sdk;
   }

   public void onFailure(int errCode, String msg) {
      this.sdk.getCallback().callback(199, "network error");
   }

   /**
    * Every path either reports through the init callback or hands the stored InitTO to
    * showOnlineTimeTip or handleLoginLimit.
    */
   public void onSuccess(BaseTO<InitTO> response) {
      if(response == null) {
         this.sdk.getCallback().callback(199, "empty response");
      } else if(response.getCode() != 200 || response.getData() == null) {
         this.sdk.getCallback().callback(199, "response error");
      } else {
         this.sdk.setInitTO(response.getData());
         // Status 2 or a null online-time result succeeds at once. Otherwise verify 1 goes to
         // showOnlineTimeTip and anything else to handleLoginLimit.
         if(this.sdk.getInitTO().getIdentityStatus() == 2) {
            this.sdk.getCallback().callback(200, "success");
         } else {
            OnlineTimeResultTO onlineTimeResultTO = this.sdk.getInitTO().getOnlineTimeResult();
            if(onlineTimeResultTO == null) {
               this.sdk.getCallback().callback(200, "success");
            } else if(onlineTimeResultTO.getVerify() == 1) {
               this.sdk.showOnlineTimeTip(this.sdk.getInitTO());
            } else {
               this.sdk.handleLoginLimit(this.sdk.getInitTO());
            }

         }
      }
   }
}
