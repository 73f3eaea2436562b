/*
 * Checks how submitRealName and cpCommitRealName report and start or stop the online log, and what
 * logout sends.
 */
package com.dorrevik.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The player's real name through the SDK, the game's own real name, and logout. */
public class RealNameTest extends SdkTestBase {
   /**
    * Always submits the same name and ID. Only the server's answer varies.
    */
   private void submit(String answer) {
      answers.put("submitRealName", answer);
      sdk.submitRealName(activity, "张三", ADULT_ID, this::record);
   }

   @Test
   public void realNameOfAnAdultStopsTheLogAndOfAMinorStartsIt() {
      loginTourist();
      // An adult verdict (identityStatus 2) gives 200 and stops the online log.
      submit(ok(verdict(1, 2)));
      assertEquals("200 success", result());
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\",\"name\":\"张三\",\"idCard\":\"" + ADULT_ID + "\"}", request("submitRealName"));
      assertFalse(onlineLogRuns());
      // A minor verdict (identityStatus 1) gives 200 and starts the online log again.
      submit(ok(verdict(1, 1)));
      assertEquals("200 success", result());
      assertTrue(onlineLogRuns());
   }

   @Test
   public void adultAgainIsSuccessAndARefusalCarriesTheServersMessage() {
      loginTourist();
      // Code 425 also counts as success for submitRealName, and the log stays stopped.
      submit("{\"code\":425,\"msg\":\"adult\"}");
      assertEquals("200 success", result());
      assertFalse(onlineLogRuns());
      // Other codes give 401 carrying the server's msg.
      submit("{\"code\":400,\"msg\":\"bad id\"}");
      assertEquals("401 bad id", result());
   }

   @Test
   public void cpCommitRealNameKeepsTheFreshState() {
      loginTourist();
      // The answer is a full InitTO. The test expects it to replace the SDK's state, so getInitTO
      // shows identity 2.
      answers.put("cpCommitRealName", ok(initTO(2, null, 1, 2)));
      sdk.cpCommitRealName(activity, "张三", ADULT_ID, this::record);
      // The expected message is empty after the space.
      assertEquals("200 ", result());
      assertFalse(onlineLogRuns());
      assertEquals(2, sdk.getInitTO().getIdentityStatus());
      answers.remove("cpCommitRealName");
      sdk.cpCommitRealName(activity, "张三", ADULT_ID, this::record);
      // The 500 from HttpUtil arrives as "http 500" and is appended after "network error".
      assertEquals("199 network error http 500", result());
   }

   @Test
   public void logoutStopsTheOnlineLog() {
      loginTourist();
      sdk.logout();
      assertEquals("{\"appId\":\"app\",\"userId\":\"user\"}", request("logout"));
      assertFalse(onlineLogRuns());
   }
}
