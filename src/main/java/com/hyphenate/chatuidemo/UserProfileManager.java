/*
 * Fetches the current user's push display nickname on a new thread and stores it in
 * DemoApplication.currentUserNick, logging the SDK's error code when the call fails.
 */
package com.hyphenate.chatuidemo;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class UserProfileManager {
    /** Reads the current user's display nickname from the chat server, off the UI thread. */
    public void asyncGetCurrentUserInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server call blocks this thread rather than the caller's; if it throws,
                    // the stored nickname keeps its earlier value.
                    DemoApplication.currentUserNick = EMClient.getInstance().pushManager()
                            .getPushConfigsFromServer().getDisplayNickname();
                } catch (HyphenateException e) {
                    Log.e("UserProfileManager", "get current user info fail: " + e.getErrorCode());
                }
            }
        }).start();
    }
}
