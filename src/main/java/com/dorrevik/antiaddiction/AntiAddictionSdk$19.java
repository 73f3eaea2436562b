package com.dorrevik.antiaddiction;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.google.gson.reflect.TypeToken;

/**
 * This captures the raw BaseTO type, with no type argument given for its data.
 */
class AntiAddictionSdk$19 extends TypeToken<BaseTO> {
   final AntiAddictionSdk sdk;
   AntiAddictionSdk$19(AntiAddictionSdk sdk) {
      this.sdk = sdk;
   }
}
