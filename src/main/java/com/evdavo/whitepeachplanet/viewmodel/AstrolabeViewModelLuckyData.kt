/*
 * Loads astrolabe data for a pan by building one request body from the record and chart options,
 * then running the chart request and the setting request at the same time. Only when both succeed
 * and carry data does it post a prepared single chart and the chart with the setting applied.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.app.CODE
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AstrolabeViewModel.loadLuckyData(
    recordId: String?,
    date: String,
    classical: Boolean,
    recordType: Int,
    outerId: String?,
    pan: AstrolabePanEnum,
    single: Boolean,
) = coroutineScope {
    val params = HashMap<String, Any>()
    // Null recordId or outerId leaves that key out of the map entirely.
    recordId?.let { params["recordId"] = it }
    params["date"] = date
    params["type"] = if (classical) "Classical" else "Modern"
    params["recordType"] = recordType
    outerId?.let { params["outerId"] = it }
    params["style"] = if (pan != AstrolabePanEnum.XING_YUN && !single) "single" else "double"

    val body = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(params)
    // Both calls run concurrently inside coroutineScope, so if either throws, the other is
    // cancelled and the exception propagates to the caller.
    val oneDeferred = async { fetchAstrolabeBean(pan, body) }
    val dataDeferred = async { fetchAstrolabeSetting(pan, classical, single) }

    val one = oneDeferred.await()
    val data = dataDeferred.await()

    // On any other code or missing data, nothing is posted.
    if (one.code == CODE.CODE_OK && data.code == CODE.CODE_OK) {
        val oneData = one.data
        val dataData = data.data
        if (oneData != null && dataData != null) {
            singleAstrolabe.postValue(AstrologyViewUtil.prepareAstrolabe(oneData))
            val result = AstrologyViewUtil.applyAstrolabeSetting(oneData, dataData, pan, classical)
            pairAstrolabe.postValue(result!!)
        }
    }
}
