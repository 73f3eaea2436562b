/*
 * Builds a JSON body from the appId and userId given to setUp plus the caller's pairs, POSTs it on
 * a new thread for each call, and hands the parsed answer or a failure to the callback through a
 * Handler on the main looper. setUp must run before post, because serverUrl, appId and userId are
 * read on the caller's thread while the request is being prepared. A later setUp call affects only
 * later posts.
 */
package com.dorrevik.antiaddiction.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sends the SDK's requests to the anti-addiction server: POST serverUrl + path with a JSON body. */
public class HttpUtil {
   private static final Gson GSON = new Gson();
   private static String serverUrl;
   private static String appId;
   private static String userId;

   public static void setUp(String serverUrl, String appId, String userId) {
      HttpUtil.serverUrl = serverUrl;
      HttpUtil.appId = appId;
      HttpUtil.userId = userId;
   }

   /** Sends appId, userId and the given name/value pairs; the callback is called on the main thread. */
   public static <T> void post(String path, GsonHttpCallback<T> callback, Object... fields) {
      // LinkedHashMap keeps insertion order, so the JSON lists appId, userId and then the pairs in
      // order, which the tests' expected bodies rely on.
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("appId", appId);
      body.put("userId", userId);
      // fields must alternate between a String name and a value. An odd count throws on the
      // caller's thread before any thread starts.
      for (int i = 0; i < fields.length; i += 2) {
         body.put((String) fields[i], fields[i + 1]);
      }
      String url = serverUrl + path;
      String json = GSON.toJson(body);
      // The Handler is made here so that every outcome, success or failure, reaches the callback
      // on the main thread and not on the worker.
      Handler main = new Handler(Looper.getMainLooper());
      new Thread(() -> {
         try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
               out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 is passed on as errCode, with msg such as "http 500", and
            // the body is not read.
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
               main.post(() -> callback.onFailure(status, "http " + status));
               return;
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
               text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // A Gson parse error throws into the catch below and is reported as -1.
            T result = GSON.fromJson(text, callback.type);
            main.post(() -> callback.onSuccess(result));
         } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            main.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
         }
      }).start();
   }
}
