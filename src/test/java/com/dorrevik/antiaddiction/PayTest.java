/*
 * Checks what checkPay reports for each identity and preCharge verdict, and how commitPay maps the
 * postCharge answer.
 */
package com.dorrevik.antiaddiction;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Test;

/** The check before a payment and the commit after it. */
public class PayTest extends SdkTestBase {
   /**
    * Consumes the login's callback so the next result() is the payment's.
    */
   private void login(String initTO) {
      init(initTO);
      result();
   }

   /**
    * Each check sends amount 30 with the given verdict as the preCharge answer.
    */
   private void checkPay(String preChargeTO) {
      answers.put("preCharge", ok(preChargeTO));
      sdk.checkPay(activity, 30, this::record);
   }

   @Test
   public void allowedPaymentGoesOn() {
      login(initTO(2, null, 1, 2));
      checkPay(verdict(1, 2));
      assertEquals("200 success", result());
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"amount\":30}", request("preCharge"));
   }

   @Test
   public void minorIsRefusedAfterTheTip() {
      login(initTO(1, null, 1, 2));
      // A minor refused by the verdict sees its tip, and the right button gives 301 with "tip0".
      checkPay(verdict(0, 1));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals("301 tip0", result());
   }

   @Test
   public void touristWithRealNamesOnPaysOnlyAsAnAdult() {
      login(initTO(0, null, 1, 2));
      // A refused tourist with realNameStatus 1 gets the real-name dialog. The adult verdict
      // returned by submitRealName lets this payment go on.
      checkPay(verdict(0, 0));
      answers.put("submitRealName", ok(verdict(1, 2)));
      submitRealName("张三", ADULT_ID);
      assertEquals("200 success", result());
      // A second refusal opens a dialog whose left button gives 301 with the config's tip "limit".
      checkPay(verdict(0, 0));
      click(dialog(), AlertDialog.BUTTON_NEGATIVE);
      assertEquals("301 limit", result());
   }

   @Test
   public void touristWithRealNamesOffFollowsTheLimitHandle() {
      // realNameStatus 0 with touristLimitHandle 3: the right button goes through
      // TouristPreChargeTipListener to 302.
      login(initTO(0, null, 0, 3));
      checkPay(verdict(0, 0));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals("302 tip0", result());
   }

   @Test
   public void checkPayNetworkFailureReports199() {
      login(initTO(2, null, 1, 2));
      // No preCharge answer is set here, so the server returns 500.
      sdk.checkPay(activity, 30, this::record);
      assertEquals("199 network error", result());
   }

   @Test
   public void commitPayReportsTheServersVerdict() {
      login(initTO(2, null, 1, 2));
      answers.put("postCharge", ok("{}"));
      sdk.commitPay(30, this::record);
      assertEquals("200 success", result());
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"amount\":30}", request("postCharge"));
      // An answer with a code other than 200 gives 401 with the server's message.
      answers.put("postCharge", "{\"code\":403,\"msg\":\"over the limit\"}");
      sdk.commitPay(30, this::record);
      assertEquals("401 over the limit", result());
      // Without an answer the server returns 500, which commitPay reports as 199.
      answers.remove("postCharge");
      sdk.commitPay(30, this::record);
      assertEquals("199 network error", result());
   }
}
