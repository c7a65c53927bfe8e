/*
 * Immutable token counts for one exchange; being a data class gives value equality and copy.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Usage(
    val inputTokens: Int, //内容消耗Token数量
    val outputTokens: Int, //返回消耗Token数量
    val pluginTokens: Int, //插件消耗Token数量
    val userTokens: Int //用户提示词消耗Token数量
)
