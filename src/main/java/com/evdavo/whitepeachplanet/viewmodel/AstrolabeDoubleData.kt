/*
 * Fetches one chart's data and its display settings at the same time, then posts a single chart
 * and a combined pair chart to the view model. Nothing is posted if either response has a code
 * other than CODE_OK or has null data.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.app.CODE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadDoubleAstrolabe(
    body: HashMap<String, Any>,
    model: AstrolabeViewModel,
    ape: AstrolabePanEnum,
    isDuiCe: Boolean
) {
    val requestBody = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(body)
    // Both requests start before either await, so they run in parallel rather than one after the
    // other.
    val astrolabeB = async {
        fetchAstrolabeBean(ape, requestBody)
    }
    val astrolabeSettingBean = async {
        fetchAstrolabeSetting(ape, isDuiCe)
    }

    val astrolabeBean = astrolabeB.await()
    val astrolabeSetting = astrolabeSettingBean.await()

    // An error code from either call leaves both LiveData values as they were.
    if (astrolabeBean.code != CODE.CODE_OK || astrolabeSetting.code != CODE.CODE_OK) {
        return
    }



    val b = astrolabeBean.data
    val s = astrolabeSetting.data

    if (b == null || s == null) {
        return
    }
    model.singleAstrolabe.postValue(
        AstrologyViewUtil.buildSingleAstrolabe(b)
    )
    val doubleAstrolabe = AstrologyViewUtil.buildDoubleAstrolabe(b,s, ape, isDuiCe)
    model.pairAstrolabe.postValue(doubleAstrolabe)
}
