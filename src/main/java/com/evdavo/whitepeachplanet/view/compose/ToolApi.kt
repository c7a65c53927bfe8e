/*
 * Receives calls from a WebView page's JavaScript and hands them to a ToolApiCall. The two pick
 * methods parse the message text as a JSON list of ThirdTool, map each entry to a Dice and forward
 * the list. Parse or callback failures are caught and printed, and the callback is skipped for bad
 * input.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.webkit.JavascriptInterface

import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.ThirdTool

import com.google.gson.reflect.TypeToken

import evdavo.taobaibai.net.utils.GsonUtils

/**
 * webview js call
 */
class ToolApi(val diceCallBack: ToolApiCall) {
    @JavascriptInterface
    fun didRollAstroDice(msg: Any) {
        try {
            // The anonymous TypeToken keeps the List<ThirdTool> element type, which type erasure
            // would otherwise hide from Gson.
            val type = object : TypeToken<List<ThirdTool>>() {}.type
            val itemBeans = GsonUtils.fromJson<List<ThirdTool>>(msg.toString(), type)
            val diceList = itemBeans.map {
                Dice(payloadId = it.id, payloadName = it.name, payloadUrl = it.url)
            }
            diceCallBack.onAstroDiceRolled(diceList)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun didPickLuckyCard(msg: Any) {
        try {
            val type = object : TypeToken<List<ThirdTool>>() {}.type
            val itemBeans = GsonUtils.fromJson<List<ThirdTool>>(msg.toString(), type)
            val diceList = itemBeans.map {
                // Unlike the astro dice mapping above, this also copies type.
                Dice(payloadId = it.id, payloadName = it.name, payloadUrl = it.url, type = it.type)
            }
            diceCallBack.onLuckyCardPicked(diceList)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun didCancelLuckyCard(msg: Any) {
        // The message content is ignored.
        diceCallBack.onLuckyCardCancelled()
    }
}
