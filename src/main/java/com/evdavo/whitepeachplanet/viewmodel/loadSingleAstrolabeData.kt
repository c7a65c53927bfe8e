/*
 * Fetches one chart and its settings at the same time and posts them to fields of the view model.
 * Nothing is posted unless both responses carry data. singleAstrolabe gets the normalized chart,
 * and so does faDaAstrolabe when isFada is true. pairAstrolabe gets the chart with settings
 * applied, and so does luckyAstrolabe when isFada is false.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 单盘数据落地
 */

suspend fun AstrolabeViewModel.loadSingleAstrolabeData(
    params: HashMap<String, Any>,
    isFada: Boolean,
    ape: AstrolabePanEnum,
    isSetOtherBean: Boolean?
) {
    // Any failure, including a null from applySetting, is only printed; only cancellation is rethrown.
    runCatching {
        // Inside coroutineScope, a failure in one request cancels the other and reaches
        // runCatching.
        coroutineScope {
            val body = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(params)
            val beanDeferred = async { fetchAstrolabeBean(ape, body) }
            val settingDeferred = async { fetchAstrolabeSetting(ape, isFada, isSetOtherBean) }

            // Both requests are started before either await, so they run at the same time.
            val beanResponse = beanDeferred.await()
            val response = settingDeferred.await()
            val rawBean = beanResponse?.data
            val settingData = response?.data
            if (rawBean == null || settingData == null) return@coroutineScope
            val normalizedBean = AstrologyViewUtil.normalizeBean(rawBean)
            singleAstrolabe.postValue(normalizedBean)
            if (isFada) {
                faDaAstrolabe.postValue(normalizedBean)
            }
            val updatedBean = AstrologyViewUtil.applySetting(
                normalizedBean,
                settingData,
                ape,
                isFada
            )!!
            pairAstrolabe.postValue(updatedBean)
            if (!isFada) {
                luckyAstrolabe.postValue(updatedBean)
            }
        }
    }.onFailure {
        // Rethrowing lets cancellation of the caller propagate instead of being swallowed by
        // runCatching.
        if (it is CancellationException) throw it
        it.printStackTrace()
    }
}
