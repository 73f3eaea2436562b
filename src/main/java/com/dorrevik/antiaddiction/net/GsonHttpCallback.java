package com.dorrevik.antiaddiction.net;

import java.lang.reflect.Type;

/** Takes the answer of a request, parsed by Gson as the given type, on the main thread. */
public abstract class GsonHttpCallback<T> {
   final Type type;

   public GsonHttpCallback(Type type) {
      this.type = type;
   }

   public abstract void onSuccess(T result);

   public abstract void onFailure(int errCode, String msg);
}
