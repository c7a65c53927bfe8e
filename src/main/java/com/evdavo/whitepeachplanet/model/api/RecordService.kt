/*
 * Declares Retrofit endpoints for user records, report goods and report orders, payment status and
 * page configuration, and dictionary-backed hint text. Each suspend method makes one HTTP call and
 * returns the body decoded into BaseGenericResponse<T>, with path values URL-encoded into
 * root-relative paths. Report goods form two levels: getGoodsTypes returns ReportFirstTypeBean
 * items, and getGoodsTypesByParent takes a parent id and returns ReportSecondTypeBean items.
 * saveRecord and createReportOrder send typed objects through the configured converter, while the
 * list, top, untop and delete calls take a caller-built RequestBody.
 */
package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ContentBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.OrderInfoBean
import com.evdavo.whitepeachplanet.model.entity.PayStatus
import com.evdavo.whitepeachplanet.model.entity.PaySuccessBean
import com.evdavo.whitepeachplanet.model.entity.QuestContentBean
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportOrderRequest
import com.evdavo.whitepeachplanet.model.entity.ReportSampleBean
import com.evdavo.whitepeachplanet.model.entity.ReportSecondTypeBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CommonAIApiService extends this interface, so these endpoints are reachable through that service
 * object as well.
 */
interface RecordService {

    /**
     * 查看某一个报告
     */
    @GET("/api/order/goods/report/detail/{reportId}")
    suspend fun getReportDetail(
        @Path("reportId") reportId: String
    ): BaseGenericResponse<ReportMoreBean>

    /**
     * 创建报告型订单
     */
    @POST("/api/order/order/createOrderByReport")
    suspend fun createReportOrder(
        @Body request: ReportOrderRequest
    ): BaseGenericResponse<OrderInfoBean>

    /**
     * 记录详情
     */
    @GET("/api/xingchen/record/detail/{recordId}")
    suspend fun getRecordDetail(
        @Path("recordId") recordId: String
    ): BaseGenericResponse<DocumentEntityItem>

    /**
     * 查看样板报告
     *
     * @param reportId 报告ID
     */
    @GET("/api/order/goods/report/sampleReport/{reportId}")
    suspend fun getSampleReport(
        @Path("reportId") reportId: String
    ): BaseGenericResponse<ReportSampleBean>

    /**
     * 查看某一个类型下商品的信息
     */
    @GET("/api/order/goods/report/getGoodsByTypeId/{typeId}")
    suspend fun getGoodsByType(@Path("typeId") typeId: String): BaseGenericResponse<List<ReportMoreBean>>

    /**
     * The parentId is URL-encoded into the path; the result is the list of second-level type beans
     * under that parent.
     */
    @GET("/api/order/goods/report/getGoodsTypeByParentId/{parentId}")
    suspend fun getGoodsTypesByParent(
        @Path("parentId") parentId: String,
    ): BaseGenericResponse<List<ReportSecondTypeBean>>
    /**
     * 获取报告商品类型
     */
    @GET("/api/order/goods/report/getGoodsTypes")
    suspend fun getGoodsTypes(): BaseGenericResponse<List<ReportFirstTypeBean>>


    /**
     * 获取更多报告
     */
    @GET("/api/order/goods/report/getMore/{typeId}")
    suspend fun getMoreReports(@Path("typeId") typeId: String): BaseGenericResponse<List<ReportMoreBean>>

    /**
     * The Kotlin parameter payType is sent as the query key "type", e.g. 1 produces "?type=1".
     */
    @GET("/api/order/payPageConfiguration/listForApp")
    suspend fun getPayPageConfig(@Query(value = "type") payType: Int): BaseGenericResponse<PaySuccessBean>

    /**
     * 查询支付状态
     */
    @GET("/api/order/pay/app/order/pay/{orderId}/{orderType}")
    suspend fun getPayStatus(
        @Path("orderId") orderId: String,
        @Path("orderType") orderType: Int,
    ): BaseGenericResponse<PayStatus>

    /**
     * 获取提示语
     */
    @GET("/api/upms/dict/getRtAndQaItem/{code}")
    suspend fun getRtAndQaItem(@Path(value = "code") code: String): BaseGenericResponse<ContentBean>

    /**
     * 获取对话输入框上的提示文字
     */
    @GET("/api/upms/dict/getAnswerText")
    suspend fun getAnswerText(): BaseGenericResponse<QuestContentBean>

    /**
     * 获取记录列表
     */
    @POST("/api/xingchen/record/list")
    suspend fun listRecords(@Body body: RequestBody): BaseGenericResponse<DocumentEntity>

    /**
     * 加载记录详情列表
     */
    @POST("/api/xingchen/record/listDetails")
    suspend fun listRecordDetails(@Body body: RequestBody): BaseGenericResponse<List<DocumentEntityItem>>

    /**
     * 置顶
     */
    @POST("/api/xingchen/record/top")
    suspend fun topRecord(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 取消置顶
     */
    @POST("/api/xingchen/record/unTop")
    suspend fun untopRecord(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 删除
     */
    @POST("/api/xingchen/record/delete")
    suspend fun deleteRecord(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 新增或编辑
     */
    @POST("/api/xingchen/record/addOrUpdate")
    suspend fun saveRecord(@Body request: DocumentRequest): BaseGenericResponse<DocumentEntityItem>
}
