/*
 * Gson TypeToken that captures BaseTO<PreChargeTO>, keeping the generic argument at runtime; holds
 * an SDK reference.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.google.gson.reflect.TypeToken;

class PreChargeTypeToken extends TypeToken<BaseTO<PreChargeTO>> {
   final AntiAddictionSdk sdk;
   PreChargeTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
