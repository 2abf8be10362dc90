// Stand-in for the Hyphenate chat SDK, in memory: a client's conversations, by the other user's id.
package com.hyphenate.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
  private final EMClient client;
  private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();

  EMChatManager(EMClient client) {
    this.client = client;
  }

  void clear() {
    conversations.clear();
  }

  public void loadAllConversations() {
    conversations.clear();
    conversations.putAll(EMClient.conversationsOf(client.currentUser));
  }

  public Map<String, EMConversation> getAllConversations() {
    return conversations;
  }

  public EMConversation getConversation(String id, EMConversation.EMConversationType type,
      boolean createIfNotExists) {
    if (createIfNotExists) {
      conversations.putIfAbsent(id, EMClient.conversation(client.currentUser, id));
    }
    return conversations.get(id);
  }

  /** Files the message in the conversation of both users. */
  public void sendMessage(EMMessage message) {
    // Delivers at once on the caller's thread, with no network, status or callback; Hyphenate's
    // sendMessage sends in the background and reports through the message's status callback.
    EMClient.conversation(message.getTo(), message.getFrom()).add(message);
    getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).add(message);
  }
}
