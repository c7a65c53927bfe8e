/*
 * Builds one request body from the record parameters, fetches chart data and chart settings
 * concurrently, and, when both responses carry data, converts the chart and posts it together with
 * its settings-merged version. Results go to the LiveData fields of the passed viewModel, not the
 * receiver.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun AstrolabeViewModel.loadAstrolabeData(
    recordId: String?,
    isClassical: Boolean,
    recordType: Int,
    outerId: String?,
    panEnum: AstrolabePanEnum,
    viewModel: AstrolabeViewModel
) {
    // coroutineScope returns only after both async children finish, and a failure in either
    // cancels the other and propagates.
    coroutineScope {
        val params = hashMapOf<String, Any>()
        recordId?.let { params["recordId"] = it }
        params["type"] = if (isClassical) "Classical" else "Modern"
        params["recordType"] = recordType
        outerId?.let { params["outerId"] = it }
        val requestBody = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(params)

        // Chart data and chart settings are requested in parallel
        val beanDeferred = async { fetchAstrolabeBean(panEnum, requestBody) }
        val settingDeferred = async { fetchAstrolabeSetting(panEnum, isClassical) }

        val beanResponse = beanDeferred.await()
        val settingResponse = settingDeferred.await()

        val bean = beanResponse?.data
        val settingBean = settingResponse?.data

        // If either response or its data is null, nothing is posted, so observers keep their
        // previous values.
        if (bean != null && settingBean != null) {
            val singleAstrolabe = AstrologyViewUtil.convertAstrolabeBean(bean)
            viewModel.singleAstrolabe.postValue(singleAstrolabe)
            // With isClassical true, singleAstrolabe, faDaAstrolabe and pairAstrolabe are posted;
            // with false, singleAstrolabe, pairAstrolabe and luckyAstrolabe are posted.
            if (isClassical) viewModel.faDaAstrolabe.postValue(singleAstrolabe)

            val pairAstrolabe = AstrologyViewUtil.mergeAstrolabeSetting(singleAstrolabe, settingBean, panEnum, isClassical)
            viewModel.pairAstrolabe.postValue(pairAstrolabe!!)
            if (!isClassical) viewModel.luckyAstrolabe.postValue(pairAstrolabe)
        }
    }
}
