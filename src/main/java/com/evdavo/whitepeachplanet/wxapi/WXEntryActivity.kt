package com.evdavo.whitepeachplanet.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 微信登录/分享回调
 */
class WXEntryActivity : WXCallbackActivity()
