package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

suspend fun AstrolabeViewModel.loadAstrolabeFaDaBean(requestBody: RequestBody): BaseGenericResponse<AstrolabeFaDaResponse.AstrolabeFadaYunModel>? {
    // Cancellation is rethrown; every other Throwable is printed and turned into null, so callers must read null as a failed
    // request.
    return try {
        API.asService.getFadaData(requestBody)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
