package com.evdavo.whitepeachplanet.model.entity

/**
 * 刷新消息列表
 *
 * @property className 要刷新类的名字
 */
class MessageFragmentRefreshEvent(val className: String)
