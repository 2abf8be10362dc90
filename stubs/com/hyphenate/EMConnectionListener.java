// Stand-in for the Hyphenate chat SDK, in memory: told when the server ends this client's session.
package com.hyphenate;

public interface EMConnectionListener {
  /**
   * Hyphenate's interface also declares onConnected, which this stub lacks.
   */
  void onDisconnected(int errorCode);
}
