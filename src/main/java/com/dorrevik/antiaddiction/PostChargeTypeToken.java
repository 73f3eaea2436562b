/*
 * Gson TypeToken that captures BaseTO<PostChargeTO>, so its generic argument survives erasure;
 * keeps an SDK reference.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PostChargeTO;
import com.google.gson.reflect.TypeToken;

class PostChargeTypeToken extends TypeToken<BaseTO<PostChargeTO>> {
   final AntiAddictionSdk sdk;
   PostChargeTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
