package com.dorrevik.antiaddiction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * A game's part, run by hand against the stand-in server (see the README): it logs in, plays the
 * given minutes, checks and commits a payment and logs out, confirming each dialog that opens
 * and typing -Dname and -DidCard into the real-name dialog; with -Dsubmit=sdk or -Dsubmit=cp it
 * sends them after the login with submitRealName or cpCommitRealName. It prints every callback.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
   private final AtomicInteger callbacks = new AtomicInteger();

   private void print(String job, int code, String msg) {
      System.out.println("EXAMPLE " + job + ": " + code + " " + msg);
      callbacks.incrementAndGet();
   }

   /** Confirms the dialogs that open until the callbacks reach the count or the time is up. */
   private void play(int count, long millis) {
      long end = System.currentTimeMillis() + millis;
      while (callbacks.get() < count && System.currentTimeMillis() < end) {
         shadowOf(Looper.getMainLooper()).idle();
         AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
         if (dialog != null && dialog.isShowing()) {
            EditText name = dialog.findViewById(android.R.id.text1);
            if (name != null) {
               name.setText(System.getProperty("name", ""));
               ((EditText) dialog.findViewById(android.R.id.text2)).setText(System.getProperty("idCard", ""));
            }
            System.out.println("EXAMPLE dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
         }
         LockSupport.parkNanos(10_000_000);
      }
   }

   @Test
   public void run() {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      AntiAddictionSdk sdk = AntiAddictionSdk.getInstance();
      int amount = Integer.getInteger("amount", 30);
      sdk.init(activity, System.getProperty("server", "http://127.0.0.1:8080/"), "example", System.getProperty("user", "player"),
            (code, msg) -> print("init", code, msg));
      play(1, 10_000);
      String name = System.getProperty("name", "");
      String idCard = System.getProperty("idCard", "");
      if ("sdk".equals(System.getProperty("submit"))) {
         sdk.submitRealName(activity, name, idCard, (code, msg) -> print("submitRealName", code, msg));
         play(2, 10_000);
      } else if ("cp".equals(System.getProperty("submit"))) {
         sdk.cpCommitRealName(activity, name, idCard, (code, msg) -> print("cpCommitRealName", code, msg));
         play(2, 10_000);
      }
      for (int minute = 1; minute <= Integer.getInteger("minutes", 0); minute++) {
         System.out.println("EXAMPLE played minute " + minute);
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
         play(Integer.MAX_VALUE, 1_000);
      }
      int count = callbacks.get();
      sdk.checkPay(activity, amount, (code, msg) -> print("checkPay " + amount, code, msg));
      play(count + 1, 10_000);
      sdk.commitPay(amount, (code, msg) -> print("commitPay " + amount, code, msg));
      play(count + 2, 10_000);
      sdk.logout();
      System.out.println("EXAMPLE logged out");
   }
}
