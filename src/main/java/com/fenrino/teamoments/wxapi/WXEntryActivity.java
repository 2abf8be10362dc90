/*
 * Inherits all WeChat callback handling from AbsWXCallbackActivity, adding nothing.
 */
package com.fenrino.teamoments.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
}
