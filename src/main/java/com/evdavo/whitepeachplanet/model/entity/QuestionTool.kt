/*
 * Data holder for a question tool, with its goods names and dice and card image links.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only questionTypes and the selected questionToolItem are var, so they can be reassigned after
 * construction.
 */
data class QuestionTool(
    val id: String = "",
    val typeName: String = "",
    var questionTypes: List<QuestionToolItem> = ArrayList(),
    var questionToolItem: QuestionToolItem = QuestionToolItem(), //选中
    val questionGoodsNames: QuestionGoods = QuestionGoods(),
    val diceUrl: String = "",
    val cardUrl: String = "", //卡牌图链接
)
