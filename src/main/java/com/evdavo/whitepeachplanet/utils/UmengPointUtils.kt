/*
 * Sends analytics events through UmengClient with the application from Utils.getApp(), each event
 * carrying a map of string properties; the single-property helpers build that map for the caller.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * description : 友盟点封装
 */
object UmengPointUtils {
    fun trackEvent(event: String, property: String, propertyName: String) {
        val map: MutableMap<String, String> = HashMap()
        map[property] = propertyName
        UmengClient.onEventWithParams(Utils.getApp(), event, map)
    }

    /** Sends all properties of the map with one event. */
    fun trackEventMap(event: String, map: Map<String, String>) {
        UmengClient.onEventWithParams(Utils.getApp(), event, map)
    }

    @Suppress("SameParameterValue")
    fun trackSimpleEvent(key: String, value: String) {
        // The key serves as both event name and property name, so ("share", "x") sends event share
        // with {share: x}.
        trackEvent(key, key, value)
    }

    fun trackQaTool(enum: QaToolTypeEnums) {
        // Each QaToolTypeEnums entry maps to a fixed tool name sent as tool_name of qa_tool_click.
        // The when has no else branch, so a new enum entry needs a branch here before this
        // compiles.
        val toolName = when (enum) {
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> "astro"
            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> "astro_combine"
            QaToolTypeEnums.TOOL_DICES -> "astro_dice"
            QaToolTypeEnums.TOOL_CARDS -> "lucky_card"
        }
        LogUtils.log("UmengPointUtils.writeQaPoint: $toolName")
        trackEvent("qa_tool_click", "tool_name", toolName)
    }

    fun trackStatementClick(typeName: String, typeId: String) {
        val map: MutableMap<String, String> = HashMap()
        map["statement_title"] = typeName
        map["statement_id"] = typeId

        UmengClient.onEventWithParams(Utils.getApp(), "statement_click", map)
    }
}
