package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PostChargeTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;

import java.lang.reflect.Type;

class AntiAddictionSdk$14 extends GsonHttpCallback<BaseTO<PostChargeTO>> {
   final CommitCallback val$callback;
   final AntiAddictionSdk this$0;
   AntiAddictionSdk$14(AntiAddictionSdk sdk, Type type, CommitCallback callback) {
      super(type);
      this.this$0 = sdk;
      this.val$callback = callback;
   }

   public void onFailure(int errCode, String msg) {
      this.val$callback.callback(199, "network error");
   }

   /**
    * The data is never read, so success needs only code 200. A null body reports 199 and any other
    * code reports 401 with the server message.
    */
   public void onSuccess(BaseTO<PostChargeTO> result) {
      if(result == null) {
         this.val$callback.callback(199, "empty response");
      } else if(result.getCode() != 200) {
         this.val$callback.callback(401, result.getMsg());
      } else {
         this.val$callback.callback(200, "success");
      }
   }
}
