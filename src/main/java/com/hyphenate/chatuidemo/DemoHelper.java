/*
 * A lazily created, process-wide singleton that reports the chat client's login state and hands
 * out one shared UserProfileManager.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMClient;

public class DemoHelper {
    private static DemoHelper instance;
    private UserProfileManager userProManager;

    /**
     * Synchronized so that two threads asking for the first time at once cannot each create an
     * instance.
     */
    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Whether the chat client is logged in. */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Uses the same lazy pattern: the first caller creates the manager, and every later call gets
     * that same one.
     */
    public synchronized UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }
}
