/*
 * Generic envelope that Gson fills from a server answer; T comes from the Type a GsonHttpCallback
 * is built with.
 */
package com.dorrevik.antiaddiction.data;

/** The server's answer: {"code": 200, "msg": "...", "data": {...}}. */
public class BaseTO<T> {
   private int code;
   private String msg;
   private T data;

   public int getCode() {
      return code;
   }

   public String getMsg() {
      return msg;
   }

   public T getData() {
      return data;
   }
}
