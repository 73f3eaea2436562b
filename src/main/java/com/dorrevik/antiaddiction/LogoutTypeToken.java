/*
 * Gson TypeToken for the raw BaseTO type, with no generic argument; stores an SDK reference.
 */
package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.google.gson.reflect.TypeToken;

class LogoutTypeToken extends TypeToken<BaseTO> {
   final AntiAddictionSdk sdk;
   LogoutTypeToken(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
