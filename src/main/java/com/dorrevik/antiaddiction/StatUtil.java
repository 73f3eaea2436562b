/*
 * Counts online seconds into shared preferences and sends the total to the server every minute
 * from the main looper. A non-null handler marks the log as running, and OnlineTimeHttpCallback
 * sets the saved count back to 0 after a valid reply.
 */
package com.dorrevik.antiaddiction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The online log: while it runs, the passing time is added to the saved online time, and every
 * minute the saved seconds are reported to the server, which resets them once it has them.
 */
public class StatUtil {
   private static final long REPORT_INTERVAL_MS = 60_000;
   private static final String PREFS = "anti_addiction_stat";
   private static final String KEY_ONLINE_TIME = "onlineTime";
   private static final Runnable REPORT = StatUtil::report;
   private static Handler handler;
   private static Context context;
   /**
    * The elapsedRealtime moment up to which seconds have already been counted.
    */
   private static long lastTick;

   public static void startOnlineLog(Activity activity) {
      // Starting again while the log runs changes nothing.
      if (handler != null) {
         return;
      }
      context = activity.getApplicationContext();
      lastTick = SystemClock.elapsedRealtime();
      handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(REPORT, REPORT_INTERVAL_MS);
   }

   public static void stopOnlineLog() {
      if (handler == null) {
         return;
      }
      handler.removeCallbacks(REPORT);
      handler = null;
      // Seconds since the last tick are still counted on stop, using the context kept at start.
      addPassingTime();
   }

   public static void saveOnlineTime(Activity activity, int seconds) {
      prefs(activity).edit().putInt(KEY_ONLINE_TIME, seconds).apply();
   }

   private static void report() {
      // Rescheduling first keeps the minute cycle going; the value sent includes the seconds up to
      // now.
      handler.postDelayed(REPORT, REPORT_INTERVAL_MS);
      addPassingTime();
      AntiAddictionSdk.getInstance().commitOnlineTime(prefs(context).getInt(KEY_ONLINE_TIME, 0));
   }

   private static void addPassingTime() {
      int seconds = (int) ((SystemClock.elapsedRealtime() - lastTick) / 1000);
      // Only whole seconds move lastTick forward: 61.7 s elapsed adds 61 and carries the 0.7 s
      // into the next count.
      lastTick += seconds * 1000L;
      SharedPreferences prefs = prefs(context);
      prefs.edit().putInt(KEY_ONLINE_TIME, prefs.getInt(KEY_ONLINE_TIME, 0) + seconds).apply();
   }

   private static SharedPreferences prefs(Context context) {
      return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
   }
}
