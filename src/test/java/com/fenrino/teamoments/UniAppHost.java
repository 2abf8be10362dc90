/*
 * Plays the uni-app runtime's part so plug-ins can be driven without it. start must come first: it
 * fills the module map and opens the page that everything else reads. call and result clear the
 * shared reply queue and then wait on it. startNext takes the activity that a call left pending
 * and records its request code, so result must follow startNext to pass the right code to the
 * modules.
 */
package com.fenrino.teamoments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.dcloud.weex.AppHookProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The uni-app host's part, as its runtime does it: runs the hooks and registers the modules of the
 * app's plug-in list, opens a page with one instance of each module, calls their JS methods with
 * JSON and a callback, starts the activities they start and hands results back to them.
 * Run: mvn -q test -Dtest=UniAppHost -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHost {
  /**
   * The plain activity that serves as the page; modules start their activities from it, and start
   * sets it.
   */
  public Activity page;
  /**
   * The request code of the activity taken by the last startNext; result passes it to the modules.
   */
  public int requestCode;
  /**
   * Module instances by registered name, in registration order.
   */
  private final Map<String, WXModule> modules = new LinkedHashMap<>();
  /**
   * Collects whatever modules pass to their JSCallback; the blocking queue lets a reply arrive
   * from another thread while reply() waits.
   */
  private final LinkedBlockingQueue<Object> replies = new LinkedBlockingQueue<>();

  public UniAppHost start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JSONObject list;
    // The asset holds nativePlugins, each with an optional hooksClass and a plugins array of name
    // and class pairs; try-with-resources closes the stream.
    try (InputStream in = app.getAssets().open("dcloud_uniplugins.json")) {
      list = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    for (Object entry : list.getJSONArray("nativePlugins")) {
      JSONObject plugin = (JSONObject) entry;
      // A plug-in's hook runs before that plug-in's modules are registered, in list order.
      if (plugin.containsKey("hooksClass")) {
        ((AppHookProxy) Class.forName(plugin.getString("hooksClass")).getConstructor().newInstance())
            .onCreate(app);
      }
      for (Object item : plugin.getJSONArray("plugins")) {
        JSONObject module = (JSONObject) item;
        WXSDKEngine.registerModule(module.getString("name"),
            Class.forName(module.getString("class")).asSubclass(WXModule.class));
      }
    }
    // setup takes the activity through create, start and resume, so modules can start activities
    // from it.
    page = Robolectric.buildActivity(Activity.class).setup().get();
    WXSDKInstance instance = new WXSDKInstance(page);
    // Reads the engine's static registry, so modules registered earlier in the same class loader
    // are included; each class needs a public no-argument constructor.
    for (Map.Entry<String, Class<? extends WXModule>> entry : WXSDKEngine.modules.entrySet()) {
      WXModule module = entry.getValue().getConstructor().newInstance();
      // Every module shares this one instance, so its context is the page.
      module.mWXSDKInstance = instance;
      modules.put(entry.getKey(), module);
    }
    return this;
  }

  /** Calls a module's JS method; its reply, or null when none came or the call started an activity. */
  public JSONObject call(String module, String method, String json) throws Exception {
    // An unknown module name gives null here, and the next line then throws NullPointerException.
    WXModule target = modules.get(module);
    // Cleared first so that a late reply to an earlier call cannot be taken as this call's.
    replies.clear();
    // The method must be public and take exactly a JSONObject and a JSCallback, or
    // NoSuchMethodException is thrown; the callback only queues its argument.
    target.getClass().getMethod(method, JSONObject.class, JSCallback.class).invoke(target, JSON.parseObject(json), (JSCallback) replies::add);
    return reply();
  }

  private JSONObject reply() throws InterruptedException {
    Object reply = null;
    // Makes at most 60 rounds, each idling the main looper and then waiting 50 ms, so about 3
    // seconds in all. It stops early on a reply, or when the page has a started activity pending;
    // that activity is only peeked at, so startNext still finds it.
    for (int wait = 0; wait < 60 && reply == null && shadowOf(page).peekNextStartedActivityForResult() == null;
        wait++) {
      shadowOf(Looper.getMainLooper()).idle();
      reply = replies.poll(50, TimeUnit.MILLISECONDS);
    }
    // A reply that is not a JSONObject throws ClassCastException here.
    return (JSONObject) reply;
  }

  /** Starts, as Android would, the activity that the page started last; null when none. */
  public Activity startNext() throws Exception {
    // Takes the started activity off the page's queue, so the same one is never launched twice.
    ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
    if (started == null) {
      return null;
    }
    // Kept for result, which must pass back the code the module used.
    requestCode = started.requestCode;
    Intent intent = started.intent;
    // Builds the class named in the intent's component with that intent, so the extras reach its
    // getIntent.
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** Hands a finished activity's result back to the page's modules; the reply that follows. */
  public JSONObject result(Activity finished) throws InterruptedException {
    replies.clear();
    // Every module hears every result, so the module that started the activity must recognise
    // requestCode.
    for (WXModule module : modules.values()) {
      module.onActivityResult(requestCode, shadowOf(finished).getResultCode(),
          shadowOf(finished).getResultIntent());
    }
    return reply();
  }

  @Test
  public void run() throws Exception {
    start();
    // Each line reads Module.method followed by JSON: for example, EasePlug.login
    // {"userid":"a","pwd":"b"} calls login on EasePlug with that object.
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
      // Splits at the first space only, so spaces inside the JSON stay intact; a blank line gives
      // an empty first part and is skipped.
      String[] call = line.trim().split(" ", 2);
      if (call[0].isEmpty()) {
        continue;
      }
      // Splits at the first dot; a name with no dot makes name[1] throw
      // ArrayIndexOutOfBoundsException.
      String[] name = call[0].split("\\.", 2);
      // A line with no JSON calls the method with {}.
      JSONObject reply = call(name[0], name[1], call.length > 1 ? call[1] : "{}");
      System.out.println(call[0] + " -> " + (reply == null ? "no reply" : reply.toJSONString()));
      // Any activity the call started is launched here, so its extras and title are printed.
      Activity started = startNext();
      if (started != null) {
        System.out.println("  started " + started.getClass().getName() + " " + started.getIntent()
            .getExtras() + ", title " + started.getTitle());
      }
    }
  }
}
