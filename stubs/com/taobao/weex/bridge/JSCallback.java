// Stand-in for the Weex engine's reply to a JS call.
package com.taobao.weex.bridge;

public interface JSCallback {
  /**
   * Weex's JSCallback also has invokeAndKeepAlive, which this stub lacks.
   */
  void invoke(Object data);
}
