/*
 * Greeting plus sticky notes; every field has a default, so AiSayHello() builds with no arguments.
 */
package com.evdavo.whitepeachplanet.model.entity.aichat

data class AiSayHello(
    val greeting: HelloItem = HelloItem(),
    // 便利贴内容列表
    val stickyNote: List<HelloItem> = emptyList(),
)
