// Stand-in for the Weex engine's module base class.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
  public WXSDKInstance mWXSDKInstance;

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
