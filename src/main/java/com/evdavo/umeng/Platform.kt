/*
 * WECHAT and WECHAT_CIRCLE name one package, as do QQ and QZONE. Both properties are nullable,
 * though every entry sets them.
 */
package com.evdavo.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享平台：对应的友盟平台与需要安装的客户端包名
 */
enum class Platform(val shareMedia: SHARE_MEDIA?, val packageName: String?) {
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    WECHAT_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    SHARED_WEIBO(SHARE_MEDIA.SINA, "com.sina.weibo")
}
