/*
 * Captures BaseTO<InitTO> as a Gson TypeToken so the generic argument stays available at runtime;
 * holds an SDK reference.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.google.gson.reflect.TypeToken;

class InitTypeToken extends TypeToken<BaseTO<InitTO>> {
   final AntiAddictionSdk sdk;
   InitTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
