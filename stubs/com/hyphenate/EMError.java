// Stand-in for the Hyphenate chat SDK, in memory: its error codes.
package com.hyphenate;

public class EMError {
  public static final int NETWORK_ERROR = 2;
  public static final int EXCEED_SERVICE_LIMIT = 4;
  public static final int USER_NOT_LOGIN = 201;
  public static final int USER_AUTHENTICATION_FAILED = 202;
  public static final int USER_ALREADY_EXIST = 203;
  public static final int USER_NOT_FOUND = 204;
  public static final int USER_ILLEGAL_ARGUMENT = 205;
  public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
