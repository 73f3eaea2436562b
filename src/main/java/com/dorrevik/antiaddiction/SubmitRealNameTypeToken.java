/*
 * Gson TypeToken that captures BaseTO<SubmitRealNameTO>, so the full generic type is available at
 * runtime; stores the SDK.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.google.gson.reflect.TypeToken;

class SubmitRealNameTypeToken extends TypeToken<BaseTO<SubmitRealNameTO>> {
   final AntiAddictionSdk sdk;
   SubmitRealNameTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
