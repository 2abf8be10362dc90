/*
 * Holds custom permission-name string constants, grouped in the nested permission class, so other
 * code can refer to each declared permission by field instead of repeating its literal.
 */
package com.fenrino.teamoments;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.fenrino.teamoments.permission.C2D_MESSAGE";
    public static final String teamoments="getui.permission.GetuiService.com.fenrino.teamoments";
    public static final String MESSAGE="com.fenrino.teamoments.push.permission.MESSAGE";
    public static final String PROCESS_PUSH_MSG="com.fenrino.teamoments.permission.PROCESS_PUSH_MSG";
    public static final String MIPUSH_RECEIVE="com.hyphenate.chatuidemo.permission.MIPUSH_RECEIVE";
  }
}
