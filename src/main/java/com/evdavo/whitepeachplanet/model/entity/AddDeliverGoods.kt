/*
 * Holds a goods entry to be added with its delivery types and description, all mutable; the
 * secondary constructor builds one from an AstrologerDeliverGoods.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AddDeliverGoods(
    var firstTypeId: String = "",
    var secondTypeId: String = "",
    var secondTypeName: String = "",
    var thirdTypeId: String = "",
    var goodsName: String = "",
    var price: Int = 0,
    var deliverType: List<DeliverType>,
    var description: String
) {
    /**
     * Takes the seven goods fields from the given goods, with delivery types from its
     * getDeliverTypeList(); only the description comes from the caller.
     */
    constructor(astrologerDeliverGoods: AstrologerDeliverGoods, inputDescription: String) : this(
        astrologerDeliverGoods.firstTypeId,
        astrologerDeliverGoods.secondTypeId,
        astrologerDeliverGoods.secondTypeName,
        astrologerDeliverGoods.thirdTypeId,
        astrologerDeliverGoods.goodsName,
        astrologerDeliverGoods.price,
        astrologerDeliverGoods.getDeliverTypeList(),
        inputDescription
    )
}
