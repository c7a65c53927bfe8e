/*
 * Declares the Retrofit endpoints that fetch chart data. Each suspend method POSTs a RequestBody
 * that the caller builds and returns the decoded reply wrapped in BaseGenericResponse. The paths
 * fall into two groups, /astrolabe/ and /astrolabe_hepan/. All but one method share the
 * AstrolabeBean payload type, so one parsing path can handle whichever endpoint a screen picks.
 */
package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Instances come from Retrofit.create. Because every method is suspend, each call must run inside
 * a coroutine. Retrofit then returns the decoded body on a 2xx status and throws HttpException on
 * any other status.
 */
interface StarAstrolabeService {

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL, so
     * any path segment in the base URL is dropped. The same applies to every path below.
     */
    @POST("/astrolabe/self_data")
    suspend fun getSelfData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/solar_data")
    suspend fun getSolarData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    /**
     * Endpoints under /astrolabe_hepan/ still decode into the same AstrolabeBean as the
     * /astrolabe/ ones.
     */
    @POST("/astrolabe_hepan/shisan_data")
    suspend fun getShisanData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/masan_data")
    suspend fun getMasanData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/sanxian_data")
    suspend fun getSanxianData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/cixian_data")
    suspend fun getCixianData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/bici_data")
    suspend fun getBiciData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/mapan_data")
    suspend fun getMapanData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/maci_data")
    suspend fun getMaciData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/zusan_data")
    suspend fun getZusanData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/xingyun_data")
    suspend fun getXingyunData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/zuci_data")
    suspend fun getZuciData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/shici_data")
    suspend fun getShiciData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/zuhe_data")
    suspend fun getZuheData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/arc_data")
    suspend fun getArcData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/lunar_data")
    suspend fun getLunarData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    /**
     * This is the only method whose payload is AstrolabeFadaYunModel rather than AstrolabeBean, so
     * code that treats results generically must handle it apart.
     */
    @POST("/astrolabe/fada_data")
    suspend fun getFadaData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeFaDaResponse.AstrolabeFadaYunModel>

    @POST("/astrolabe_hepan/bijiao_data")
    suspend fun getBijiaoData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/shikong_data")
    suspend fun getShikongData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe/time_data")
    suspend fun getTimeData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>

    @POST("/astrolabe_hepan/bisan_data")
    suspend fun getBisanData(@Body requestBody: RequestBody): BaseGenericResponse<AstrolabeResponse.AstrolabeBean>
}
