/*
 * Builds one request body from the optional chart arguments, runs the chart-data and
 * chart-settings requests concurrently in the caller's scope, and posts two derived charts to the
 * view model once both replies are usable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.app.CODE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads chart data and chart settings in parallel; results are posted only when both requests succeed.
suspend fun CoroutineScope.loadHePanAstrolabe(
    date: String?,
    option1: String?,
    nickName: String?,
    callboolean: Boolean,
    type: Int,
    hepanOption: String?,
    data: AstrolabeViewModel,
    mode: AstrolabePanEnum
) {
    val params = HashMap<String, Any>()
    // A null argument leaves its key out of the map instead of sending null; option1 becomes
    // recordId1, nickName becomes recordId2 and hepanOption becomes outerId.
    date?.let { params["date"] = it }
    option1?.let { params["recordId1"] = it }
    nickName?.let { params["recordId2"] = it }
    // The same callboolean also goes to the settings request as its fixed-star flag, so the chart
    // type and the settings stay matched.
    params["type"] = if (callboolean) "Classical" else "Modern"
    params["recordType"] = type
    hepanOption?.let { params["outerId"] = it }
    params["style"] = "single"
    val body = BaseViewModel.createRequestBody(params)
    // Both requests start before either await, so they run at the same time rather than one after
    // the other.
    val deferredData = async { astrolabeDeferred(mode, body) }
    val settingDeferred = async { settingDeferred(mode, callboolean, true) }
    val model = deferredData.await()
    val setting = settingDeferred.await()
    // If either code is not OK or either payload is null, nothing is posted and observers keep
    // their previous values.
    if (model.code == CODE.CODE_OK && setting.code == CODE.CODE_OK) {
        val dataBean = model.data
        val setBean = setting.data
        if (dataBean != null && setBean != null) {
            data.singleAstrolabe.postValue(AstrologyViewUtil.mixAstro(dataBean))
            data.pairAstrolabe.postValue(
                AstrologyViewUtil.mixPairAstro(
                    dataBean,
                    setBean,
                    mode,
                    callboolean
                )
            )
        }
    }
}
