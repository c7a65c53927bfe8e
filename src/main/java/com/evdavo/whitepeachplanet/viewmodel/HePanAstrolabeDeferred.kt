/*
 * Chooses the service call that fetches a combined chart for the given pan type and runs it with
 * the request body held in the ref. Numbered pairs of enum values, such as BI_JIAO1 and BI_JIAO2,
 * share one endpoint, so the base type alone picks the call; any value not listed falls through to
 * getMasanData.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

/**
 * The body is read from requestBody.element at call time, so the caller can set or replace it
 * before this runs.
 */
internal suspend fun hePanAstrolabeDeferred(
    ape: AstrolabePanEnum,
    requestBody: Ref.ObjectRef<RequestBody>
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean> =
    when (ape) {
        AstrolabePanEnum.ZU_HE -> API.getAsService().getZuheData(requestBody.element)
        AstrolabePanEnum.ZU_CI -> API.getAsService().getZuciData(requestBody.element)
        AstrolabePanEnum.ZU_SAN -> API.getAsService().getZusanData(requestBody.element)
        AstrolabePanEnum.BI_JIAO1, AstrolabePanEnum.BI_JIAO2 ->
            API.getAsService().getBijiaoData(requestBody.element)
        AstrolabePanEnum.BI_CI1, AstrolabePanEnum.BI_CI2 ->
            API.getAsService().getBiciData(requestBody.element)
        AstrolabePanEnum.BI_SAN1, AstrolabePanEnum.BI_SAN2 ->
            API.getAsService().getBisanData(requestBody.element)
        AstrolabePanEnum.SHI_KONG -> API.getAsService().getShikongData(requestBody.element)
        AstrolabePanEnum.SHI_CI -> API.getAsService().getShiciData(requestBody.element)
        AstrolabePanEnum.SHI_SAN -> API.getAsService().getShisanData(requestBody.element)
        AstrolabePanEnum.MA_PAN1, AstrolabePanEnum.MA_PAN2 ->
            API.getAsService().getMapanData(requestBody.element)
        AstrolabePanEnum.MA_CI1, AstrolabePanEnum.MA_CI2 ->
            API.getAsService().getMaciData(requestBody.element)

        else -> API.getAsService().getMasanData(requestBody.element)
    }
