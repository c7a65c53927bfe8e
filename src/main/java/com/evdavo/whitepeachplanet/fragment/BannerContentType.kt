package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.CommunityBanner

/**
 * Every banner gets the same null content type.
 */
class BannerContentType(private val banners: List<CommunityBanner>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still fails on an index outside the list
        banners[index]
        return null
    }
}
