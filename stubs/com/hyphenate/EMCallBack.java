// Stand-in for the Hyphenate chat SDK, in memory: the result of a call that the in-memory server answers.
package com.hyphenate;

public interface EMCallBack {
  void onSuccess();

  void onError(int code, String error);

  void onProgress(int progress, String status);
}
