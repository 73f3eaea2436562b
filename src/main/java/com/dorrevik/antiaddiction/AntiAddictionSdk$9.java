package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps BaseTO<PreChargeTO> at runtime, so Gson can parse the nested data.
 */
class AntiAddictionSdk$9 extends TypeToken<BaseTO<PreChargeTO>> {
   final AntiAddictionSdk sdk;
   AntiAddictionSdk$9(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
