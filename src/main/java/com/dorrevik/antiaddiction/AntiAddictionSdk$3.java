package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class AntiAddictionSdk$3 extends GsonHttpCallback<BaseTO<InitTO>> {
   final AntiAddictionSdk sdk;
   AntiAddictionSdk$3(AntiAddictionSdk sdk, Type type) {
      super(type);
      this.sdk = sdk;
   }

   public void onFailure(int errCode, String msg) {
      AntiAddictionSdk.access$200(this.sdk).callback(199, "network error");
   }

   /**
    * Every path either reports through the access$200 callback or hands the stored InitTO to
    * access$400 or access$500.
    */
   public void onSuccess(BaseTO<InitTO> response) {
      if(response == null) {
         AntiAddictionSdk.access$200(this.sdk).callback(199, "empty response");
      } else if(response.getCode() != 200 || response.getData() == null) {
         AntiAddictionSdk.access$200(this.sdk).callback(199, "response error");
      } else {
         AntiAddictionSdk.access$302(this.sdk, response.getData());
         // Status 2 or a null online-time result succeeds at once. Otherwise verify 1 goes to
         // access$400 and anything else to access$500.
         if(AntiAddictionSdk.access$300(this.sdk).getIdentityStatus() == 2) {
            AntiAddictionSdk.access$200(this.sdk).callback(200, "success");
         } else {
            OnlineTimeResultTO onlineTimeResultTO = AntiAddictionSdk.access$300(this.sdk).getOnlineTimeResult();
            if(onlineTimeResultTO == null) {
               AntiAddictionSdk.access$200(this.sdk).callback(200, "success");
            } else if(onlineTimeResultTO.getVerify() == 1) {
               AntiAddictionSdk.access$400(this.sdk, AntiAddictionSdk.access$300(this.sdk));
            } else {
               AntiAddictionSdk.access$500(this.sdk, AntiAddictionSdk.access$300(this.sdk));
            }

         }
      }
   }
}
