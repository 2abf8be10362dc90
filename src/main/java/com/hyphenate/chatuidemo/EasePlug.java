/*
 * Weex module that exposes chat-account operations to JavaScript: login, registration, logout, a
 * login-state check, conversation listing, and opening the main and chat screens. Each method
 * replies by invoking the JS callback with a JSONObject holding string "code" and "msg" fields,
 * and the code numbers are defined per method, so "0" is not a universal success flag. The only
 * state shared between calls is the callback that open stores for onActivityResult to reuse after
 * MainActivity returns. Login and registration start a new thread, so their replies are not sent
 * from the UI thread that received the call.
 */
package com.hyphenate.chatuidemo;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.MainActivity;
import com.hyphenate.exceptions.HyphenateException;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Map;

public class EasePlug extends WXSDKEngine.DestroyableModule {
    /**
     * Set by open and read by onActivityResult; each open call replaces the previous callback.
     */
    private JSCallback _jsCallback;

    @JSMethod(uiThread = true)
    public void open(JSONObject options, JSCallback jsCallback) {
        // Stored before the login check, so even a rejected open replaces the saved callback.
        _jsCallback = jsCallback;
        JSONObject result = new JSONObject();
        // When not logged in, the reply is code "0" with a please-log-in message and no screen
        // opens; here "0" does not mean the main screen was shown.
        if (!DemoHelper.getInstance().isLoggedIn()) {

            result.put("code", "0");
            result.put("msg", "您的帐号,尚未登录，请登录后再操作");
            jsCallback.invoke(result);
            return;
        }
        // The cast requires the Weex instance context to be an Activity, and request code 1005 is
        // the value onActivityResult matches on.
        Intent openMainIntent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
        ((Activity) mWXSDKInstance.getContext()).startActivityForResult(openMainIntent, 1005);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXLogUtils.i("MultiDex=onActivityResult" + requestCode + "===" + resultCode);

        JSONObject result = new JSONObject();
        // Only request 1005 with result code 2, meaning the account was signed in on another
        // device, sends a reply; every other result leaves the saved callback uninvoked.
        if (requestCode == 1005 && resultCode == 2) {
            //当前账号被踢下线
            result.put("code", "1");
            result.put("msg", "您的帐号已在其他设备登录，您被迫下线了");
            _jsCallback.invoke(result);

        }

    }


    @JSMethod(uiThread = true)
    public void login(JSONObject options, JSCallback jsCallback) {

        final String userid = options.getString("userid");
        String pwd = options.getString("pwd");

        JSONObject result = new JSONObject();

        // The user id is checked before the password, so a call missing both gets code "1".
        if (TextUtils.isEmpty(userid)) {
            result.put("code", "1");
            result.put("msg", "用戶ID不能為空");
            jsCallback.invoke(result);
            return;
        }


        if (TextUtils.isEmpty(pwd)) {
            result.put("code", "2");
            result.put("msg", "用戶密码不能為空");
            jsCallback.invoke(result);
            return;
        }
        // The login request starts off the UI thread; the reply is sent later from one of the SDK
        // callback methods below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().login(userid, pwd, new EMCallBack() {

                  @Override
                  public void onSuccess() {
                      WXLogUtils.i("MultiDex=登录成功");

                      // ** manually load all local groups and conversation
                      EMClient.getInstance().groupManager().loadAllGroups();
                      EMClient.getInstance().chatManager().loadAllConversations();

                      // update current user's display name for push notifications
                      boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                              DemoApplication.currentUserNick.trim());
                      // A failed nickname update is only logged, and login is still reported as
                      // successful.
                      if (!updatenick) {
                          Log.e("LoginActivity", "update current user nick fail");
                      }

                      // The profile fetch is asynchronous, so the success reply below is sent
                      // without waiting for it.
                      DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                      JSONObject result = new JSONObject();
                      result.put("code", "0");
                      result.put("msg", "用戶登录成功");

                      jsCallback.invoke(result);
                  }

                  @Override
                  public void onProgress(int progress, String status) {
                      WXLogUtils.i("MultiDex=登录中");
                  }

                  @Override
                  public void onError(int code, String message) {
                      WXLogUtils.i("MultiDex=初始化成功");
                      JSONObject result = new JSONObject();
                      result.put("code", "3");
                      // The SDK message and numeric code are appended, e.g. message "timeout" with
                      // code 2 gives "登录失败:timeout[2]".
                      result.put("msg", "登录失败:"+message+"["+code+"]");
                      jsCallback.invoke(result);
                  }
                });
            }
        }).start();

    }
    @JSMethod(uiThread = true)
    public void getAllConversations(JSONObject options, JSCallback jsCallback) {
      // No login check is made; the reply carries whatever conversations the chat manager
      // currently holds, such as those loaded after a successful login.
      Map<String, EMConversation> allConversationMap =  EMClient.getInstance().chatManager().getAllConversations();
      JSONObject result = new JSONObject();
      result.put("code", "0");
      result.put("msg", allConversationMap);
      jsCallback.invoke(result);
    }

    @JSMethod(uiThread = true)
    public void islogin(JSONObject options, JSCallback jsCallback) {

        boolean isLogin = DemoHelper.getInstance().isLoggedIn();
        JSONObject result = new JSONObject();

        // Code "0" means logged in and "1" means not logged in; either way the callback fires
        // exactly once.
        if (isLogin) {
            result.put("code", "0");
            result.put("msg", "用户已登录");
            jsCallback.invoke(result);
        } else {

            result.put("code", "1");
            result.put("msg", "登录已过期");
            jsCallback.invoke(result);

        }

        WXLogUtils.i("MultiDex=topActivityName==" + isLogin);
    }

    @JSMethod(uiThread = true)
    public void logout(JSONObject options, final JSCallback jsCallback) {

        // The first argument asks the SDK to also unbind the push device token.
        EMClient.getInstance().logout(true, new EMCallBack() {
          @Override
          public void onSuccess() {
            JSONObject result = new JSONObject();
            result.put("code", "0");
            result.put("msg", "退出成功");

            jsCallback.invoke(result);
          }

          @Override
          public void onError(int code, String message) {
            JSONObject result = new JSONObject();
            result.put("code", "1");
            result.put("msg", "退出失败:"+message+"["+code+"]");
            jsCallback.invoke(result);
          }

          // Progress updates are ignored, so only success or error produces a reply.
          @Override
          public void onProgress(int progress, String status) {

          }
        });
        // This runs as soon as the logout request is issued, before either callback reports the
        // outcome.
        WXLogUtils.i("MultiDex=topActivityName==");


    }

    @JSMethod(uiThread = true)
    public void register(JSONObject options, final JSCallback jsCallback) {

        final String userid = options.getString("userid");
        String pwd = options.getString("pwd");

        JSONObject result = new JSONObject();

        // Validation matches login: an empty id gives "1" before the password is checked, and an
        // empty password gives "2".
        if (TextUtils.isEmpty(userid)) {
            result.put("code", "1");
            result.put("msg", "用戶ID不能為空");
            jsCallback.invoke(result);
            return;
        }


        if (TextUtils.isEmpty(pwd)) {
            result.put("code", "2");
            result.put("msg", "用戶密码不能為空");
            jsCallback.invoke(result);
            return;
        }


        // createAccount blocks and reports failure by throwing HyphenateException, so it runs on
        // its own thread and the reply is sent from that thread.
        new Thread(new Runnable() {
            public void run() {
                // One result object serves both the success path and the error branches, since
                // only one of them runs.
                JSONObject result = new JSONObject();

                try {
                    // call method in SDK
                    WXLogUtils.i("MultiDex=createAccount==" + userid);

                    EMClient.getInstance().createAccount(userid, pwd);
                    result.put("code", "0");
                    result.put("msg", "注册帐号成功");
                    jsCallback.invoke(result);


                } catch (final HyphenateException e) {
                    final int errorCode = e.getErrorCode();

                    WXLogUtils.i("MultiDex=errorCode==" + errorCode);

                    // SDK errors map to reply codes as follows: network "4", existing user "3",
                    // illegal name "5", service limit "6", and anything else "7" with the raw code
                    // appended, e.g. errorCode 208 gives "注册失败:208".
                    if (errorCode == EMError.NETWORK_ERROR) {
                        result.put("code", "4");
                        result.put("msg", "网络异常，请检查网络！");
                        jsCallback.invoke(result);

                    } else if (errorCode == EMError.USER_ALREADY_EXIST) {
                        result.put("code", "3");
                        result.put("msg", "用户已存在！");
                        jsCallback.invoke(result);
                    } else if (errorCode == EMError.USER_ILLEGAL_ARGUMENT) {
                        result.put("code", "5");
                        result.put("msg", "用户名不合法！");
                        jsCallback.invoke(result);
                    } else if (errorCode == EMError.EXCEED_SERVICE_LIMIT) {
                        result.put("code", "6");
                        result.put("msg", "您的App用户注册数量已达上限,请升级至企业版");
                        jsCallback.invoke(result);
                    } else {
                        result.put("code", "7");
                        result.put("msg", "注册失败:"+errorCode);
                        jsCallback.invoke(result);
                    }
                }
            }
        }).start();

    }

  @JSMethod(uiThread = true)
  public void openChat(JSONObject options, JSCallback jsCallback) {
    String userId = options.getString("userid");
    JSONObject result = new JSONObject();
    // The id is checked before the login state, so an empty id gives "1" even when logged out.
    if (TextUtils.isEmpty(userId)) {
      result.put("code", "1");
      result.put("msg", "用戶ID不能為空");
      jsCallback.invoke(result);
      return;
    }
    if (!DemoHelper.getInstance().isLoggedIn()) {

      result.put("code", "2");
      result.put("msg", "登录已过期,请先登录后再操作");
      jsCallback.invoke(result);
      return;
    }
    // Missing name or avatar keys are passed on as null extras, and a successful open never
    // invokes the callback; it is only called on the two failure paths.
    Intent intent = new Intent(mWXSDKInstance.getContext(), ChatActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("username", options.getString("username"));
    intent.putExtra("userAvatar", options.getString("userAvatar"));
    intent.putExtra("myAvatar", options.getString("myAvatar"));
    mWXSDKInstance.getContext().startActivity(intent);
  }

    /**
     * Nothing is released here, and the saved _jsCallback stays referenced.
     */
    @Override
    public void destroy() {
    }


}
