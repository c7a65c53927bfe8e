/*
 * Request payload holding the mutable list of tag category ids for a recommend-list query.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RecommendListRequest(
    val tagCategoryIds: MutableList<String>,

    )
