/*
 * Robolectric tests that drive the app's uni-app plug-ins through UniAppHost, as a JS page would,
 * and check their JSON replies and the activities they start. Each test gets a host started in
 * @Before. The helpers log in, open a chat and send text, and count list rows. The chat tests run
 * against the in-memory EMClient shown here, so one test can log a second client in as the same
 * user and watch the first session end.
 */
package com.fenrino.teamoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bun.miitmdid.supplier.provider.ContextIdSupplier;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
  /**
   * JUnit makes a new PluginsTest for each test, so every test gets its own host and module
   * instances.
   */
  private final UniAppHost host = new UniAppHost();

  /**
   * Returns the reply's code as a string, or null when no reply came; the host also gives null
   * when the call started an activity instead.
   */
  private String ease(String method, String json) throws Exception {
    JSONObject reply = host.call("EasePlug", method, json);
    return reply == null ? null : reply.getString("code");
  }

  @Before
  public void start() throws Exception {
    host.start();
  }

  /**
   * Register's reply is ignored, so an account that already exists does not fail the setup; only
   * the login must answer 0.
   */
  private void loggedIn(String user) throws Exception {
    ease("register", "{\"userid\":\"" + user + "\",\"pwd\":\"pw\"}");
    assertEquals("0", ease("login", "{\"userid\":\"" + user + "\",\"pwd\":\"pw\"}"));
  }

  /**
   * Expects openChat to start an activity rather than reply, then launches it and sends the text;
   * empty text sends nothing, because ChatActivity ignores empty input.
   */
  private Activity chat(String json, String text) throws Exception {
    assertNull(ease("openChat", json));
    Activity chat = host.startNext();
    send(chat, text);
    return chat;
  }

  /**
   * Typing into the field and calling performClick runs the send listener synchronously.
   */
  private static void send(Activity chat, String text) {
    ((TextView) chat.findViewById(R.id.input)).setText(text);
    chat.findViewById(R.id.send).performClick();
  }

  private static int rows(Activity activity) {
    return ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount();
  }

  @Test
  public void register() throws Exception {
    // Expected codes: 0 for a new account, 3 for a taken id, 5 for an id with a space and
    // punctuation, 1 for an empty id and 2 for an empty password. reg2 then registers with 0, so
    // the failed try created no account.
    assertEquals("0", ease("register", "{\"userid\":\"reg1\",\"pwd\":\"pw\"}"));
    assertEquals("3", ease("register", "{\"userid\":\"reg1\",\"pwd\":\"pw\"}"));
    assertEquals("5", ease("register", "{\"userid\":\"reg 1!\",\"pwd\":\"pw\"}"));
    assertEquals("1", ease("register", "{\"userid\":\"\",\"pwd\":\"pw\"}"));
    assertEquals("2", ease("register", "{\"userid\":\"reg2\",\"pwd\":\"\"}"));
    assertEquals("0", ease("register", "{\"userid\":\"reg2\",\"pwd\":\"pw\"}"));
  }

  @Test
  public void loginIsloginLogout() throws Exception {
    loggedIn("log1");
    assertEquals("0", ease("islogin", "{}"));
    // Calls the host directly because the message is checked too: a wrong password gives code 3,
    // with SDK error 202 at the end of msg in brackets.
    JSONObject wrong = host.call("EasePlug", "login", "{\"userid\":\"log1\",\"pwd\":\"bad\"}");
    assertEquals("3", wrong.getString("code"));
    assertTrue(wrong.getString("msg").endsWith("[202]"));
    // After logout, islogin answers 1, and a second logout also answers 1 because nobody is logged
    // in.
    assertEquals("0", ease("logout", "{}"));
    assertEquals("1", ease("islogin", "{}"));
    assertEquals("1", ease("logout", "{}"));
  }

  @Test
  public void getAllConversations() throws Exception {
    loggedIn("conv1");
    chat("{\"userid\":\"conv2\"}", "hi");
    // This method replies with a map under msg rather than a code; the conversation opened by
    // chat() is keyed by the peer's id.
    Map<?, ?> conversations = (Map<?, ?>) host.call("EasePlug", "getAllConversations", "{}").get("msg");
    assertTrue(conversations.containsKey("conv2"));
  }

  @Test
  public void open() throws Exception {
    // When logged out, open answers 0 and starts nothing.
    ease("logout", "{}");
    assertEquals("0", ease("open", "{}"));
    assertNull(host.startNext());
    loggedIn("open1");
    chat("{\"userid\":\"open2\"}", "hi");
    // When logged in, open starts the main list instead of replying; the test expects request code
    // 1005 and the peer open2 as the first row.
    assertNull(ease("open", "{}"));
    Activity main = host.startNext();
    assertEquals(1005, host.requestCode);
    ListView list = main.findViewById(R.id.list);
    assertEquals("open2", list.getItemAtPosition(0));
    // Clicking a row starts ChatActivity with that row's id as userId.
    list.performItemClick(null, 0, 0);
    assertEquals("open2",
        shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("userId"));
    // A second client logging in as open1 ends the first session, whose listeners get
    // USER_LOGIN_ANOTHER_DEVICE. MainActivity then finishes with result 2, which host.result hands
    // to the modules, and the expected reply code is 1.
    new EMClient().login("open1", "pw", new EMCallBack() {
      public void onSuccess() {}
      public void onError(int code, String error) {}
      public void onProgress(int progress, String status) {}
    });
    // Runs anything posted to the main looper before checking that the screen is finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.isFinishing());
    assertEquals("1", host.result(main).getString("code"));
  }

  @Test
  public void openChat() throws Exception {
    ease("logout", "{}");
    // When logged out, an empty id answers 1 and a real id answers 2, so the empty id is reported
    // ahead of the missing login.
    assertEquals("1", ease("openChat", "{\"userid\":\"\"}"));
    assertEquals("2", ease("openChat", "{\"userid\":\"chat2\"}"));
    loggedIn("chat1");
    // username becomes the title and myAvatar passes through as an extra; sending empty text
    // leaves 0 rows, and sending hello then makes 1.
    Activity chat = chat("{\"userid\":\"chat2\",\"username\":\"Bob\",\"myAvatar\":\"a.png\"}", "");
    assertEquals("Bob", chat.getTitle());
    assertEquals("a.png", chat.getIntent().getStringExtra("myAvatar"));
    assertEquals(0, rows(chat));
    send(chat, "hello");
    assertEquals(1, rows(chat));
    // Without username, the title falls back to the id.
    assertEquals("chat2", chat("{\"userid\":\"chat2\"}", "").getTitle());
  }

  @Test
  public void noshot() throws Exception {
    // Each show call toggles FLAG_SECURE on the page's window: the first sets it and reports
    // isopen true, and the second clears it and reports false.
    assertTrue(host.call("PP-NOSHOT", "show", "{}").getBoolean("isopen"));
    assertTrue((host.page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    assertFalse(host.call("PP-NOSHOT", "show", "{}").getBoolean("isopen"));
    assertEquals(0, host.page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Test
  public void weChatCallbacks() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Each WeChat callback activity must be exported in the manifest and must be finishing as soon
    // as it has been set up.
    for (String name : new String[] {"WXEntryActivity", "WXPayEntryActivity"}) {
      String cls = "com.fenrino.teamoments.wxapi." + name;
      assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).exported);
      assertTrue(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class)).setup().get()
          .isFinishing());
    }
  }

  @Test
  public void deviceIdSupplier() {
    // Under Robolectric, the device-id supplier is expected to report no support and no OAID.
    ContextIdSupplier supplier = new ContextIdSupplier(RuntimeEnvironment.getApplication());
    assertFalse(supplier.isSupported());
    assertNull(supplier.getOAID());
  }
}
