// Stand-in for the Hyphenate chat SDK, in memory: the push settings that the server keeps for a user.
package com.hyphenate.chat;

public class EMPushConfigs {
  private final String displayNickname;

  EMPushConfigs(String displayNickname) {
    this.displayNickname = displayNickname;
  }

  public String getDisplayNickname() {
    return displayNickname;
  }
}
