package com.evdavo.whitepeachplanet.douyinapi

import com.umeng.socialize.douyin.DYCallbackActivity

/**
 * 抖音事件回调
 */
class DouYinEntryActivity : DYCallbackActivity()
