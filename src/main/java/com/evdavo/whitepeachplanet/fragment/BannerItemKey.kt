/*
 * Builds a lazy-list key for a banner position by passing the index and the banner at that index
 * to key.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.CommunityBanner

class BannerItemKey(
    private val key: Function2<Int, CommunityBanner, Any>,
    private val banners: List<CommunityBanner>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, banners[index])
}
