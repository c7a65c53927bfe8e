/*
 * Read-only, serializable record of a question order carrying its prices, buyer and seller
 * details, attached files, card and dice results, and sub-report title and image.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * Because it implements Serializable, the whole object graph is written out, so list elements must
 * be serializable too or writing fails; every field is nullable with a default, so a partial
 * record still constructs.
 */
data class QuestionReportOrderBean(
    val orderId: String? = "", // 订单号
    val contentTitle: String? = "", // 订单名称
    val finalPrice: Int? = 0, // 解读价格
    val buyerNickname: String? = "", // 解读用户
    val buyerAvatar: String? = "", // 解读头像
    val paymentTime: String? = "", // 解读时间
    val createTime: String? = "", // 提问时间
    val userProfiles: List<DocumentEntityItem>? = null, // 文件
    val description: String? = "", // 文件描述
    val reportId: String? = "", // 解读文案ID
    val originalPrice: Int? = 0, // 商品原价
    val cards: List<CardsDicesBean>? = null, // 牌阵占卜
    val dices: List<CardsDicesBean>? = null, // 掷筊占卜
    val subReportTitle: String? = "", // 子报告名称
    val reportImg: String? = "", // 子报告封面图
    // 单项课程 (SoloCourseFragment) 的卖家与商品字段
    val sellerAvatar: String? = null,
    val sellerNickname: String? = null,
    val sellerUserId: String? = null,
    val sellerHxUsername: String? = null,
    val coachGoodsName: String? = null,
    val coachGoodsType: String? = null,
) : Serializable
