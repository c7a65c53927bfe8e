/*
 * Mutable holder for a user's question together with optional dice, cards, product, documents and
 * seller; lists and objects default to null, strings to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionAnsRequest(
    var dices: List<Dice>? = null,//骰子
    var cards: List<Dice>? = null,//卡牌
    var goodsSku: Sku? = null,//商品
    var question: String? = "",//用户问题
    var description: String = "",//说明
    var userProfiles: List<DocumentRequest>? = null,//文档
    var intentionSellerUser: IntentionUser? = null,
    var questionType: DeliverType = DeliverType(),//问题类别
    var skuId: String = "",
)
