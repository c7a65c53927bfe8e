/*
 * Banner record that satisfies OnBannerData by returning its own fields: id, pic, cornerMark and
 * linkURL back picId, picUrl, picCornerMark and linkURL.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommunityBanner(
        var id: String,
        var pic: String,
        var cornerMark: String,
        var linkURL: String) : OnBannerData {
    override fun linkURL(): String {
        return linkURL
    }

    override fun picCornerMark(): String {
        return cornerMark
    }

    override fun picId(): String {
        return id
    }

    override fun picUrl(): String {
        return pic
    }


}
