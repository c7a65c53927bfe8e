/*
 * Mutable pairing of an id with a sort position.
 */
package com.evdavo.whitepeachplanet.model.entity

data class GoodsSort(var id: Long, var sort: Int) {
    /**
     * Copies the goods' id; index becomes sort.
     */
    constructor(astrologerRecommendGoods: AstrologerRecommendGoods, index: Int) : this(astrologerRecommendGoods.id, index)
}
