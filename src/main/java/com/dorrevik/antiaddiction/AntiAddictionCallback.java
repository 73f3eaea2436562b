/*
 * Receives the init outcome and later online-time stops as code and message.
 */
package com.dorrevik.antiaddiction;

public interface AntiAddictionCallback {
   void callback(int code, String msg);
}
