// Stand-in for the Hyphenate chat SDK and its server (an Android-only native AAR that talks to its
// maker's servers): an in-memory server shared by every client in this process. It keeps the
// accounts, one session per user, the display nicknames and each user's conversations.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
  static final Map<String, String> passwords = new HashMap<>();
  static final Map<String, String> nicknames = new HashMap<>();
  private static final Map<String, EMClient> sessions = new HashMap<>();
  private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
  private static final EMClient instance = new EMClient();

  String currentUser;
  private final EMChatManager chatManager = new EMChatManager(this);
  private final EMGroupManager groupManager = new EMGroupManager();
  private final EMPushManager pushManager = new EMPushManager(this);
  private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<>();

  public static EMClient getInstance() {
    return instance;
  }

  /** The server's conversation of owner with other, made on first use. */
  static synchronized EMConversation conversation(String owner, String other) {
    return conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>())
        .computeIfAbsent(other, k -> new EMConversation());
  }

  static synchronized Map<String, EMConversation> conversationsOf(String owner) {
    return new LinkedHashMap<>(conversations.getOrDefault(owner, new HashMap<>()));
  }

  public void createAccount(String username, String password) throws HyphenateException {
    synchronized (EMClient.class) {
      if (!username.matches("[A-Za-z0-9_.-]+")) {
        throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "illegal user name");
      }
      if (passwords.containsKey(username)) {
        throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
      }
      passwords.put(username, password);
      nicknames.put(username, username);
    }
  }

  /**
   * Works on the caller's thread and calls back before returning; Hyphenate's login runs in the
   * background and calls back on another thread.
   */
  public void login(String username, String password, EMCallBack callback) {
    EMClient ended = null;
    synchronized (EMClient.class) {
      if (!passwords.containsKey(username)) {
        callback.onError(EMError.USER_NOT_FOUND, "user not found");
        return;
      }
      if (!passwords.get(username).equals(password)) {
        callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid password");
        return;
      }
      if (currentUser != null) {
        sessions.remove(currentUser, this);
      }
      currentUser = username;
      ended = sessions.put(username, this);
      if (ended != null) {
        ended.end();
      }
    }
    if (ended != null) {
      for (EMConnectionListener listener : ended.listeners) {
        listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
      }
    }
    callback.onSuccess();
  }

  /**
   * Also synchronous here, unlike Hyphenate's logout, which works in the background.
   */
  public void logout(boolean unbindToken, EMCallBack callback) {
    synchronized (EMClient.class) {
      if (currentUser == null) {
        callback.onError(EMError.USER_NOT_LOGIN, "user not login");
        return;
      }
      sessions.remove(currentUser, this);
      end();
    }
    callback.onSuccess();
  }

  private void end() {
    currentUser = null;
    chatManager.clear();
  }

  /**
   * True only for the live session here; Hyphenate's isLoggedInBefore also reports a log-in saved
   * from an earlier run, for auto-login.
   */
  public boolean isLoggedInBefore() {
    return currentUser != null;
  }

  public String getCurrentUser() {
    return currentUser;
  }

  public void addConnectionListener(EMConnectionListener listener) {
    listeners.add(listener);
  }

  public void removeConnectionListener(EMConnectionListener listener) {
    listeners.remove(listener);
  }

  public EMChatManager chatManager() {
    return chatManager;
  }

  public EMGroupManager groupManager() {
    return groupManager;
  }

  public EMPushManager pushManager() {
    return pushManager;
  }
}
