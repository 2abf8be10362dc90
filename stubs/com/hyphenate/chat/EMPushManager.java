// Stand-in for the Hyphenate chat SDK, in memory: the current user's display nickname on the server.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
  private final EMClient client;

  EMPushManager(EMClient client) {
    this.client = client;
  }

  public boolean updatePushNickname(String nickname) {
    synchronized (EMClient.class) {
      if (client.currentUser == null || nickname.isEmpty()) {
        return false;
      }
      EMClient.nicknames.put(client.currentUser, nickname);
      return true;
    }
  }

  /**
   * Reads the in-process map at once; Hyphenate's version asks the server and blocks the calling
   * thread.
   */
  public EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
    synchronized (EMClient.class) {
      if (client.currentUser == null) {
        throw new HyphenateException(EMError.USER_NOT_LOGIN, "user not login");
      }
      return new EMPushConfigs(EMClient.nicknames.get(client.currentUser));
    }
  }
}
