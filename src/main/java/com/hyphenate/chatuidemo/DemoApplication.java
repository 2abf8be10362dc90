/*
 * Application subclass whose static nickname field is filled by UserProfileManager's background
 * read from the chat server.
 */
package com.hyphenate.chatuidemo;

import android.app.Application;

public class DemoApplication extends Application {
    /** The current user's display nickname, sent as the push nickname at the next log-in. */
    public static String currentUserNick = "";
}
