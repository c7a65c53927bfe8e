/*
 * Wraps a tab title string as an IRecommendListener whose title returns it.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.entity.recommend.IRecommendListener

data class TabViewWrapper(val titleName: String) : IRecommendListener {
    /**
     * Recomputed on each read from titleName.
     */
    override val title get() = titleName
}
