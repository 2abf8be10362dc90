// Stand-in for the Hyphenate chat SDK, in memory: this replacement keeps no groups, so it has none to load.
package com.hyphenate.chat;

public class EMGroupManager {
  /**
   * Does nothing in this stub; Hyphenate's loadAllGroups loads the locally stored groups into
   * memory.
   */
  public void loadAllGroups() {
  }
}
