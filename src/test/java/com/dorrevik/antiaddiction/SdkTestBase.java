/*
 * Each test gets a fresh loopback HTTP server on a free port and a new Activity, drives the SDK
 * against them, and reads callbacks, request bodies and dialogs back. HttpUtil posts its answers
 * to the main looper, which Robolectric runs only when it is idled, so the helpers that wait go
 * through waitFor, which idles the looper in a loop. Server threads, the HttpUtil worker and the
 * test thread all touch answers and requests, so those use concurrent collections.
 */
package com.dorrevik.antiaddiction;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** An Activity, and a server on loopback that answers each path with the JSON put in answers (500 without one). */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
   /**
    * Fixed ID number typed into the real-name dialog by several tests.
    */
   static final String ADULT_ID = "110101199001011234";
   final AntiAddictionSdk sdk = AntiAddictionSdk.getInstance();
   /**
    * Maps a path without its leading slash to the JSON sent back with status 200.
    */
   final Map<String, String> answers = new ConcurrentHashMap<>();
   /**
    * Each entry is "path body", in arrival order.
    */
   final List<String> requests = new CopyOnWriteArrayList<>();
   /**
    * Each entry is "code msg", as record writes it.
    */
   final List<String> results = new CopyOnWriteArrayList<>();
   HttpServer server;
   Activity activity;

   @Before
   public void setUp() throws IOException {
      // Port 0 lets the system pick a free port, which url() reads back.
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         // Strips the leading slash so "/init" becomes "init", the key used in answers and
         // requests.
         String path = exchange.getRequestURI().getPath().substring(1);
         // The request is recorded before the answer is chosen, so a request that gets 500 is
         // still visible to request().
         requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
         String answer = answers.get(path);
         byte[] bytes = answer == null ? new byte[0] : answer.getBytes(UTF_8);
         // A length of -1 sends no body, and the zero-byte write below adds nothing. HttpUtil sees
         // the 500 and does not read a body.
         exchange.sendResponseHeaders(answer == null ? 500 : 200, answer == null ? -1 : bytes.length);
         exchange.getResponseBody().write(bytes);
         exchange.close();
      });
      server.start();
      activity = Robolectric.buildActivity(Activity.class).setup().get();
   }

   @After
   public void tearDown() {
      // Stops the online log so a log started by one test cannot add time or send reports during
      // the next one.
      StatUtil.stopOnlineLog();
      server.stop(0);
   }

   static String ok(String data) {
      return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
   }

   /** An OnlineTimeResultTO, PreChargeTO or SubmitRealNameTO, with the tip "tip" + verify. */
   static String verdict(int verify, int identityStatus) {
      // For example, verdict(0, 1) gives {"verify":0,"identityStatus":1,"tip":"tip0"}, which is
      // why refused cases expect "tip0".
      return "{\"verify\":" + verify + ",\"identityStatus\":" + identityStatus + ",\"tip\":\"tip" + verify + "\"}";
   }

   static String initTO(int identityStatus, String onlineTimeResult, int realNameStatus, int touristLimitHandle) {
      // Concatenating a null onlineTimeResult writes the JSON literal null, so initTO(2, null, 1,
      // 2) yields "onlineTimeResult":null. touristLimitTip is always "limit".
      return "{\"identityStatus\":" + identityStatus + ",\"onlineTimeResult\":" + onlineTimeResult
            + ",\"businessConfig\":{\"realNameStatus\":" + realNameStatus + ",\"touristLimitHandle\":" + touristLimitHandle
            + ",\"touristLimitTip\":\"limit\",\"enableGlobalTouristOnline\":1,\"enableGlobalUnderageOnline\":1}}";
   }

   String url() {
      // The trailing slash is needed because HttpUtil appends the path directly, as in url() +
      // "init".
      return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
   }

   void record(int code, String msg) {
      results.add(code + " " + msg);
   }

   void init(String initTO) {
      answers.put("init", ok(initTO));
      sdk.init(activity, url(), "app", "user", this::record);
   }

   /** Logs in as a tourist under the limit: the online log runs. */
   void loginTourist() {
      init(initTO(0, verdict(1, 0), 1, 2));
      click(dialog(), AlertDialog.BUTTON_POSITIVE);
      result();
   }

   String result() {
      waitFor(() -> !results.isEmpty());
      // Removes the oldest callback, so each call consumes exactly one. A callback left unconsumed
      // would shift every later assertion.
      return results.remove(0);
   }

   /** The body of the next request to the path. */
   String request(String path) {
      // The prefix includes the space, so a path matches only its own requests and not a longer
      // path that starts with the same letters.
      waitFor(() -> requests.stream().anyMatch(r -> r.startsWith(path + " ")));
      String request = requests.stream().filter(r -> r.startsWith(path + " ")).findFirst().get();
      // The match is removed, so a second call returns the next request to that path, such as the
      // 60 and then 120 reports in OnlineLogTest.
      requests.remove(request);
      return request.substring(path.length() + 1);
   }

   static AlertDialog dialog() {
      // Only a showing dialog counts, because a dismissed dialog can still be the latest one.
      waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   static void click(AlertDialog dialog, int button) {
      dialog.getButton(button).performClick();
      // Idling runs the work the click posted, such as a listener's callback, before the test goes
      // on.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Types into the real-name dialog and submits it. */
   static void submitRealName(String name, String idCard) {
      AlertDialog dialog = dialog();
      ((EditText) dialog.findViewById(android.R.id.text1)).setText(name);
      ((EditText) dialog.findViewById(android.R.id.text2)).setText(idCard);
      click(dialog, AlertDialog.BUTTON_POSITIVE);
   }

   int savedOnlineTime() {
      return activity.getSharedPreferences("anti_addiction_stat", Context.MODE_PRIVATE).getInt("onlineTime", 0);
   }

   /** Plays a minute: a running online log adds it to the saved time. */
   boolean onlineLogRuns() {
      // Compared afterwards; any rise shows that a running log added the minute.
      int before = savedOnlineTime();
      // Without an onlineTime answer the server returns 500, so a report in this minute cannot
      // reset the saved time and hide the rise.
      answers.remove("onlineTime");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
      return savedOnlineTime() > before;
   }

   static void waitFor(BooleanSupplier condition) {
      // Gives up after 5 seconds with a "timed out" failure instead of hanging.
      long end = System.currentTimeMillis() + 5000;
      while (!condition.getAsBoolean()) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         // Runs callbacks posted to the main looper, then parks for 5 ms so the worker and server
         // threads can make progress.
         shadowOf(Looper.getMainLooper()).idle();
         LockSupport.parkNanos(5_000_000);
      }
   }
}
