/*
 * Loads a time-lord period chart for one record and date, turns its periods into arc angles, and
 * publishes the result to the view model. The period request and the setting request run at the
 * same time, and nothing is stored unless both return data. Periods are laid out downward from 180
 * degrees on a 360-degree dial, and outer sub-periods are chained one after another. The chart is
 * posted to singleAstrolabe, read back on the main thread, merged with the setting, and posted to
 * pairAstrolabe.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadFaDaAstrolabe(
    recordId: String?,
    date: String,
    classical: Boolean,
    outerId: String?,
    model: AstrolabeViewModel,
    ape: AstrolabePanEnum
) {
    val params = HashMap<String, Any>()
    recordId?.let { params["recordId"] = it }
    params["date"] = date
    params["type"] = if (classical) "Classical" else "Modern"
    // Without an outerId the request is sent as record type 2 and reuses recordId as the outer id;
    // with one it is record type 1.
    if (outerId == null) {
        params["recordType"] = 2
        recordId?.let { params["outerId"] = it }
    } else {
        params["recordType"] = 1
        params["outerId"] = outerId
    }
    val body = evdavo.taobaibai.base.basemvvm.BaseViewModel.createRequestBody(params)
    val faDaDeferred = async { model.loadAstrolabeFaDaBean(body) }
    val settingDeferred = async { model.loadFaDaAstrolabeSetting(classical) }
    // Both deferreds start before either await, so the two requests overlap; a null response or
    // null data in either one ends the function with no state changed.
    val faDaResponse = faDaDeferred.await()
    val settingResponse = settingDeferred.await()

    val fadaYun = faDaResponse?.data ?: return
    val setting = settingResponse?.data ?: return

    model.fadaYun = fadaYun
    val daYunDataVO = fadaYun.daYunDataVO!!
    // Degrees per year come from the full age span: if the first period starts at 0 and the last
    // ends at 72, each year gets 360 / 72 = 5 degrees.
    val lastDaYunRange = daYunDataVO[daYunDataVO.size - 1].endAge -
            daYunDataVO[0].startAge
    val daYearDegree: Double = 360 / lastDaYunRange

    val astroData = fadaYun.astrolabeDataVO
    model.singleAstrolabe.postValue(AstrologyViewUtil.toAstrolabeBean(astroData))
    val startTime = SimpleDateFormat("yyyy-MM-dd HH:mm")
    // Years (of 365 days) elapsed since the first period started
    val daNowDegree =
        (startTime.parse(date).time - startTime.parse(daYunDataVO[0].startDate!!).time) / (1000.0 * 60 * 60 * 24 * 365)
    // The current-time needle sits at 180 minus elapsed years times degrees per year; three years
    // elapsed at 5 degrees per year gives 165.
    fadaYun.pointDegree = 180 - daNowDegree * daYearDegree

    var daStartDegree = 180.0
    var outerStartDegree: Double? = null
    // Each period starts where the previous one ended, so a 10-year first period at 5 degrees per
    // year spans 180 to 130 with its label at the midpoint, 155, and the next period starts at
    // 130.
    daYunDataVO.forEachIndexed { index, data ->
        when (index) {
            0 -> {
                data.apply {
                    startDegree = 180.0
                    // The age label sits 3 degrees past the first period's start, while later
                    // periods use 4.
                    ageDegree = 177.0
                    endDegree = 180.0 - ((endAge - startAge) * daYearDegree)
                    textDegree = 180.0 - ((endAge - startAge) * daYearDegree / 2)
                    daStartDegree = endDegree
                    Log.i(
                        "AstrologyFaDaView",
                        "degree- " + endDegree + " degree2- " + textDegree
                    )
                }
            }
            else -> {
                data.apply {
                    ageDegree = daStartDegree - 4.0
                    startDegree = daStartDegree
                    endDegree = daStartDegree - ((endAge - startAge) * daYearDegree)
                    textDegree = daStartDegree - ((endAge - startAge) * daYearDegree / 2)
                    daStartDegree = endDegree
                    Log.i(
                        "AstrologyFaDaView",
                        "degree- " + endDegree + " degree2- " + textDegree
                    )
                }
            }
        }
        // Sub-periods are chained through outerStartDegree across all periods and are not reset
        // for each period; only the first sub-period of the first period anchors at 180, and every
        // later one relies on an earlier sub-period having set the running value.
        if (data.outerData.isNotEmpty()) {
            data.outerData.forEachIndexed { outIndex, outData ->
                val outYearDegree = daYearDegree * (outData.endAge - outData.startAge)
                when (index) {
                    0 -> {
                        when (outIndex) {
                            0 -> {
                                outData.startDegree = 180.0
                                outData.endDegree = 180.0 - outYearDegree
                                outerStartDegree = outData.endDegree
                                outData.textDegree = 180.0 - outYearDegree / 2
                            }
                            else -> {
                                outData.apply {
                                    startDegree = outerStartDegree!!
                                    endDegree = outerStartDegree!! - outYearDegree
                                    textDegree = outerStartDegree!! - outYearDegree / 2
                                    outerStartDegree = endDegree
                                }
                            }
                        }
                    }
                    else -> {
                        outData.apply {
                            startDegree = outerStartDegree!!
                            endDegree = outerStartDegree!! - outYearDegree
                            textDegree = outerStartDegree!! - outYearDegree / 2
                            outerStartDegree = endDegree
                        }
                    }
                }
                Log.i(
                    "AstrologyFaDaView", "outData.startDegree-" + outData.startDegree +
                            "  outData.endDegree- " + outData.endDegree + "  "
                )
            }

        }
    }

    // postValue above sets the chart on the main thread later; wait there for it before reading it back.
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {}
    // The setting is applied to the chart read back from singleAstrolabe, and the merged result
    // goes to pairAstrolabe.
    val singleData: AstrolabeResponse.AstrolabeBean = model.singleAstrolabe.value!!
    val applySetting =
        AstrologyViewUtil.applySetting(singleData, setting, ape, classical)
    model.pairAstrolabe.postValue(applySetting!!)
}
