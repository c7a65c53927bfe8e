package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.GroupSourceBean
import com.evdavo.whitepeachplanet.model.entity.InfoSourceBean
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.entity.WeekFortuneBeanItem
import com.evdavo.whitepeachplanet.model.entity.WeekFortuneRequest

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 通用服务
 */
interface CommonStartApiServices : StarAstrolabeService {

    /**
     * 重置命盘
     */
    @POST(value = "/astrolabe_setting/reset")
    suspend fun resetAstrolabeSetting(
        @Body body: RequestBody
    ): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean>

    /**
     * 获取命盘设置
     */
    @POST(value = "/astrolabe_setting/get_setting")
    suspend fun getAstrolabeSetting(@Body body: RequestBody): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean>


    /**
     * 获取所有省份
     */
    @GET(value = "/base/location")
    suspend fun getLocations(): BaseGenericResponse<List<Province>>

    /**
     * 获取周运势
     */
    @POST(value = "/sign_fortune/week_fortune")
    suspend fun getWeekFortune(@Body request: WeekFortuneRequest): BaseGenericResponse<Map<String, List<WeekFortuneBeanItem>>>

    /**
     * 设置命盘
     */
    @POST(value = "/astrolabe_setting/save")
    suspend fun saveAstrolabeSetting(@Body setting: AstrolabeSettingResponse.AstrolabeSettingBean): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean>

    /**
     * 获取信息源
     */
    @GET(value = "/base/info_source")
    suspend fun getInfoSources(): BaseGenericResponse<ArrayList<InfoSourceBean.InfoSource>>

    /**
     * 获取标签组
     */
    @GET(value = "/base/label/group")
    suspend fun getLabelGroups(): BaseGenericResponse<ArrayList<GroupSourceBean.GroupSource>>
}
