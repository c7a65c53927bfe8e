/*
 * Holds a room's pricing, tool switches, title and welcome text, and turns its integer flags into
 * the enabled question tools and the viewer permission; a flag counts as on only when it equals 1.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

/**
 * 房间配置
 */
data class VoiceConfigVo(
    /**
     * 一口价同行计费分钟数
     */
    val fixedDuration: Int,

    /**
     * 一口价
     */
    val fixedPrice: Double,

    /**
     * 是否开启一口价
     */
    val fixedPriceOpenFlag: Int,

    /**
     * 合盘开关
     */
    val hePanType: Int,

    /**
     * 幸运卡牌开关
     */
    val luckyCardType: Int,

    /**
     * 分钟价
     */
    val perMinutePrice: Double,

    /**
     * 是否开启分钟价
     */
    val perMinutePriceOpenFlag: Int,

    /**
     * 房间标题
     */
    val roomTitle: String,

    /**
     * 自定义版本号
     */
    val serialVersionUID: Int,

    /**
     * 骰子开关
     */
    val starDiceType: Int,

    /**
     * 单盘开关
     */
    val starType: Int,

    /**
     * 欢迎语
     */
    val welcomingSpeech: String,

    val allowedViewerFlag: Int? = 0,
) {
    /**
     * Rebuilt on each access in a fixed order (single astrolabe, double astrolabe, dice, cards);
     * for example, starType 1 and luckyCardType 1 with the others 0 give [TOOL_SINGLE_ASTROLABE,
     * TOOL_CARDS].
     */
    val supportList: List<QaToolTypeEnums>
        get() {
            val tools = mutableListOf<QaToolTypeEnums>()
            if (starType == 1) tools.add(QaToolTypeEnums.TOOL_SINGLE_ASTROLABE)
            if (hePanType == 1) tools.add(QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE)
            if (starDiceType == 1) tools.add(QaToolTypeEnums.TOOL_DICES)
            if (luckyCardType == 1) tools.add(QaToolTypeEnums.TOOL_CARDS)
            return tools
        }

    fun isAllowedViewer(): Boolean {
        // A null or 0 flag both give false.
        return allowedViewerFlag == 1
    }
}
