/*
 * Gson TypeToken that captures BaseTO<OnlineTimeResultTO>, so the full parameterized type is kept
 * at runtime; holds the SDK.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.google.gson.reflect.TypeToken;

class OnlineTimeTypeToken extends TypeToken<BaseTO<OnlineTimeResultTO>> {
   final AntiAddictionSdk sdk;
   OnlineTimeTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
