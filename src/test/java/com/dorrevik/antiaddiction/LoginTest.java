/*
 * Checks what init reports for each identity and verdict, which dialog it shows first, the request
 * body it sends, and whether the online log is left running.
 */
package com.dorrevik.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The login check, and the real-name dialog that a tourist at the limit gets. */
public class LoginTest extends SdkTestBase {
   @Test
   public void touristUnderTheLimitSeesTheTipAndPlaysOn() {
      // A tourist (0) with verify 1: the tip dialog holds back the result until its right button
      // is clicked.
      init(initTO(0, verdict(1, 0), 1, 2));
      AlertDialog tip = dialog();
      assertTrue(results.isEmpty());
      click(tip, AlertDialog.BUTTON_POSITIVE);
      assertEquals("200 success", result());
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\"}", request("init"));
      assertTrue(onlineLogRuns());
   }

   @Test
   public void networkFailureAndBadAnswerReport199() {
      // With no init answer, the server returns 500, which the SDK reports as a network error.
      sdk.init(activity, url(), "app", "user", this::record);
      assertEquals("199 network error", result());
      // HTTP 200 with a code other than 200 in the body is reported as a response error instead.
      answers.put("init", "{\"code\":500,\"msg\":\"down\"}");
      sdk.init(activity, url(), "app", "user", this::record);
      assertEquals("199 response error", result());
   }

   @Test
   public void adultGoesOnAtOnce() {
      // An adult gets its result without any dialog, and no online time accrues.
      init(initTO(2, null, 1, 2));
      assertEquals("200 success", result());
      assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
      assertFalse(onlineLogRuns());
   }

   @Test
   public void minorPastTheLimitIsStoppedAfterTheTip() {
      // A minor with verify 0 gets the verdict's tip "tip0" first, and then 203 carrying that tip.
      init(initTO(1, verdict(0, 1), 1, 2));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals("203 tip0", result());
   }

   @Test
   public void touristPastTheLimitGoesOnWithARealName() {
      init(initTO(0, verdict(0, 0), 1, 2));
      // With realNameStatus 1, the real-name dialog opens. The submit verdict's tip "tip1" becomes
      // the login message.
      answers.put("submitRealName", ok(verdict(1, 2)));
      submitRealName("张三", ADULT_ID);
      assertEquals("200 tip1", result());
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"name\":\"张三\",\"idCard\":\"" + ADULT_ID + "\"}", request("submitRealName"));
   }

   @Test
   public void refusedOrCancelledRealNameRefusesTheLogin() {
      init(initTO(0, verdict(0, 0), 1, 2));
      // An answer with code 400 makes RealNameFragment report 202, which init turns into 201. The
      // second half cancels the dialog instead.
      answers.put("submitRealName", "{\"code\":400,\"msg\":\"bad\"}");
      submitRealName("", ADULT_ID);
      assertEquals("201 实名信息验证失败", result());
      init(initTO(0, verdict(0, 0), 1, 2));
      click(dialog(), AlertDialog.BUTTON_NEGATIVE);
      assertEquals("201 取消提交实名信息", result());
   }

   @Test
   public void withoutRealNamesTheTouristLimitHandleDecides() {
      // realNameStatus 0 shows the config's touristLimitTip "limit" instead of the real-name
      // dialog. touristLimitHandle 2 gives 201.
      init(initTO(0, verdict(0, 0), 0, 2));
      AlertDialog tip = dialog();
      assertEquals("limit", shadowOf(tip).getMessage().toString());
      click(tip, AlertDialog.BUTTON_POSITIVE);
      assertEquals("201 limit", result());
      // The same refusal with touristLimitHandle 3 gives 202.
      init(initTO(0, verdict(0, 0), 0, 3));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals("202 limit", result());
   }
}
