/*
 * Share targets, each a mipmap resource id plus a label; entries keep declaration order, with
 * SHARED_WX first and SHARED_COPY last.
 */
package com.evdavo.whitepeachplanet.model.enums

import com.evdavo.whitepeachplanet.R

/**
 * 分享面板的目标：图标与文字
 */
enum class SharedEnums(val icon: Int, val title: String) {
    SHARED_WX(R.mipmap.ic_share_wechat, "微信"),
    SHARED_PYQ(R.mipmap.ic_share_moments, "朋友圈"),
    SHARED_QQ(R.mipmap.ic_share_qq, "QQ"),
    SHARED_QQ_ZONE(R.mipmap.ic_share_qzone, "QQ空间"),
    SHARED_WEIBO(R.mipmap.ic_share_weibo, "微博"),
    SHARED_LOCAL(R.mipmap.ic_share_save, "保存到本地"),
    SHARED_PERSON(R.mipmap.ic_share_person, "好友"),
    SHARED_COPY(R.mipmap.ic_share_copy, "复制链接")
}
