// Stand-in for the Hyphenate chat SDK, in memory: the messages that one user shares with another.
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
  public enum EMConversationType { Chat }

  private final List<EMMessage> messages = new CopyOnWriteArrayList<>();

  void add(EMMessage message) {
    messages.add(message);
  }

  public List<EMMessage> getAllMessages() {
    return messages;
  }
}
