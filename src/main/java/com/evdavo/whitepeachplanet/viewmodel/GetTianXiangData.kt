/*
 * Loads a TIAN_XIANG chart and its display setting in parallel, then posts the normalized chart
 * and a setting-applied copy to several LiveData fields of the given AstrolabeViewModel. Nothing
 * is posted unless both responses carry data.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonStartApiServices
import com.evdavo.whitepeachplanet.model.api.StarAstrolabeService
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun BaseViewModel.getTianXiangData(
    viewModel: AstrolabeViewModel,
    recordId: String?,
    date: String,
    isClassical: Boolean,
    recordType: Int,
    outerId: String?
) {
    coroutineScope {
        // Optional ids are left out of the map entirely rather than sent as null, and type becomes
        // Classical or Modern from isClassical.
        val map = HashMap<String, Any?>().apply {
            recordId?.let { put("recordId", it) }
            put("date", date)
            put("type", if (isClassical) "Classical" else "Modern")
            put("recordType", recordType)
            outerId?.let { put("outerId", it) }
        }
        val requestBody = BaseViewModel.mapToRequestBody(map)
        // Both requests start inside coroutineScope, so they run concurrently, and a failure in
        // either cancels the other and is rethrown to the caller.
        val beanDeferred = async {
            API.instance.getAsService<StarAstrolabeService>().getTimeData(requestBody)
        }
        val settingDeferred = async {
            val settingBody = buildAstrolabeBody(AstrolabePanEnum.TIAN_XIANG, isClassical, false)
            API.instance.getAsService<CommonStartApiServices>().getAstrolabeSetting(settingBody)
        }
        val bean = beanDeferred.await()
        val response = settingDeferred.await()
        val astrolabeBean = bean?.data
        val settingBean = response?.data
        if (astrolabeBean != null && settingBean != null) {
            val normalizedBean = AstrologyViewUtil.normalizeBean(astrolabeBean)
            viewModel.singleAstrolabe.postValue(normalizedBean)
            // Classical mode also mirrors the plain chart to faDaAstrolabe, while modern mode
            // mirrors the setting-applied chart to luckyAstrolabe below.
            if (isClassical) {
                viewModel.faDaAstrolabe.postValue(normalizedBean)
            }
            val pairBean = AstrologyViewUtil.applySetting(
                normalizedBean,
                settingBean,
                AstrolabePanEnum.TIAN_XIANG,
                isClassical
            )
            viewModel.pairAstrolabe.postValue(pairBean!!)
            if (!isClassical) {
                viewModel.luckyAstrolabe.postValue(pairBean)
            }
        }
    }
}
