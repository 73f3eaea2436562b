/*
 * Checks that a running online log posts the saved online time each minute, resets it when the
 * post succeeds, and keeps it when the post fails.
 */
package com.dorrevik.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/** The online log reports the saved online time every minute. */
public class OnlineLogTest extends SdkTestBase {
   /**
    * Advances the main looper's clock by one minute, which fires any timed online-log task.
    */
   private void playAMinute() {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
   }

   @Test
   public void reportCarriesTheSavedTimeAndTheAnswerResetsIt() {
      loginTourist();
      // 30 saved plus the minute played is expected to arrive as 90.
      StatUtil.saveOnlineTime(activity, 30);
      answers.put("onlineTime", ok(verdict(1, 0)));
      playAMinute();
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"onlineTime\":90}", request("onlineTime"));
      waitFor(() -> savedOnlineTime() == 0);
      assertTrue(onlineLogRuns());
   }

   @Test
   public void failedReportKeepsTheTimeForTheNext() {
      loginTourist();
      // No onlineTime answer gives 500, so the 60 is kept and the next minute reports 120.
      playAMinute();
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"onlineTime\":60}", request("onlineTime"));
      playAMinute();
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"onlineTime\":120}", request("onlineTime"));
   }

   @Test
   public void minorPastTheLimitIsStoppedAfterTheTip() {
      // The minor starts under the limit. The first result() consumes the login's callback before
      // the log's verdict turns to verify 0.
      init(initTO(1, verdict(1, 1), 1, 2));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      result();
      answers.put("onlineTime", ok(verdict(0, 1)));
      playAMinute();
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals("203 tip0", result());
      assertFalse(onlineLogRuns());
   }

   @Test
   public void touristPastTheLimitGetsTheRealNameDialog() {
      loginTourist();
      // A tourist refused during play gets the real-name dialog. Cancelling it reports 203 and the
      // log stops.
      answers.put("onlineTime", ok(verdict(0, 0)));
      playAMinute();
      click(dialog(), AlertDialog.BUTTON_NEGATIVE);
      assertEquals("203 取消提交实名信息", result());
      assertFalse(onlineLogRuns());
   }
}
