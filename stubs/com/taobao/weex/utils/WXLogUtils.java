// Stand-in for the Weex engine's log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {
  public static void i(String msg) {
    Log.i("weex", msg);
  }
}
