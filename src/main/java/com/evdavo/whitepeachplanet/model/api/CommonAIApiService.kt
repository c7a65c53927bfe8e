/*
 * Declares Retrofit HTTP endpoints for the app's backend: several login routes, user info and
 * settings, fortune data, IM and community messages, AI chat and its history, and interest tags.
 * Each suspend method makes one call and returns the JSON body decoded into
 * BaseGenericResponse<T>. The methods marked @ServerSendEvents are not suspend functions and
 * instead return a Flow<Event> that the caller collects. Most POST methods take a prebuilt okhttp
 * RequestBody, so the caller chooses its encoding and content type, while listMsgPages and loginV2
 * take typed objects that the configured converter serializes. Every path starts with "/", so
 * Retrofit resolves it against the host of the base URL and drops any path segment the base URL
 * carries.
 */
package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgResponse
import com.evdavo.whitepeachplanet.model.entity.AiChatMsg
import com.evdavo.whitepeachplanet.model.entity.AiChatPaa
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.CapsuleBean
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.IMSingleChatResponse
import com.evdavo.whitepeachplanet.model.entity.LabelContentEntity
import com.evdavo.whitepeachplanet.model.entity.LoginDocumentRecord
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import com.evdavo.whitepeachplanet.model.entity.MsgPageListRequest
import com.evdavo.whitepeachplanet.model.entity.MsgPageListResponse
import com.evdavo.whitepeachplanet.model.entity.PreferenceEntity
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.Event
import retrofit2.ServerSendEvents
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Extending RecordService means any implementation of this interface also carries the record,
 * report, order and payment endpoints, so one service object covers both sets.
 */
interface CommonAIApiService : RecordService {

    /**
     * 发送短信验证码
     */
    @GET("/api/upms/message/sendMsg/{type}/{phone}")
    suspend fun sendSmsCode(
        @Path(value = "type") type: Int,
        @Path(value = "phone") phone: String
    ): BaseGenericResponse<Boolean>

    /**
     * 登录用户信息
     */
    @GET("/api/upms/login/appUserInfo")
    suspend fun getAppUserInfo(): BaseGenericResponse<UserLoginEntity>

    /**
     * 周运势
     */
    @GET("/api/xingchen/fate/app/fate-week")
    suspend fun getFateWeek(): BaseGenericResponse<FortuneEntity>

    /**
     * 未读社区消息分平台统计
     */
    @GET("/api/im/communityMsg/msgCount")
    suspend fun getCommunityMsgCount(@Query("userId") userId: String): BaseGenericResponse<MessageCountBean>

    /**
     * 查询: id、全局开关
     */
    @GET("/api/upms/settings/info")
    suspend fun getSettingsInfo(): BaseGenericResponse<SettingInfoEntity>

    /**
     * The body is sent exactly as the caller built it, so field names and content type must match
     * what the server expects; the login result is decoded into the same UserLoginEntity as the
     * other login routes.
     */
    @POST("/api/upms/login/loginByPhone")
    suspend fun loginByPhone(@Body body: RequestBody): BaseGenericResponse<UserLoginEntity>

    /**
     * Takes no arguments and decodes the count as a bare Int inside the wrapper.
     */
    @GET("/api/order/order/astrologer/notReadCount")
    suspend fun getNotReadOrderCount(): BaseGenericResponse<Int>

    /**
     * 今日运势
     */
    @GET("/api/xingchen/fate/app/fate-daily")
    suspend fun getFateDaily(): BaseGenericResponse<FortuneEntity>

    /**
     * 发送给IM
     */
    @POST("/api/im/chatMsg/postMsg")
    suspend fun postChatMessage(@Body body: RequestBody): BaseGenericResponse<IMSingleChatResponse>

    /**
     * The token comes back as a plain String in the wrapper's data, with no further structure
     * decoded.
     */
    @GET("/api/xingchen/oss/token")
    suspend fun getOssToken(): BaseGenericResponse<String>

    /**
     * 解绑openId
     */
    @POST("/api/upms/user/unbindOpenId")
    suspend fun unbindOpenId(@Body body: RequestBody): BaseGenericResponse<Boolean>

    /**
     * The result type is Any, so the converter produces only a generic object and callers can rely
     * on nothing beyond the wrapper's own fields.
     */
    @POST("/api/social/proposal/create")
    suspend fun createProposal(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 流式输出-每日运势
     */
    @POST("/api/xingchen/fate/app/fate-daily-stream")
    @ServerSendEvents
    fun streamFateDaily(@Body body: RequestBody): Flow<Event>

    /**
     * 改用户信息
     */
    @POST("/api/upms/user/updateInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 取消对某个回答的点赞或喜欢/不喜欢状态
     */
    @POST("/api/xingchen/aiAnswerLike/cancelLikes")
    suspend fun cancelAiAnswerLikes(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 登录流程（手机验证码）
     */
    @POST("/api/upms/login/loginByMessageCode")
    suspend fun loginByMessageCode(@Body body: RequestBody): BaseGenericResponse<UserLoginEntity>

    /**
     * The reply data is decoded as a flat String-to-String map, so any nested JSON value in it
     * cannot be represented.
     */
    @POST("/api/xingchen/chat/postChatMsg")
    suspend fun postChatReply(@Body body: RequestBody): BaseGenericResponse<Map<String, String>>

    /**
     * Same request shape and UserLoginEntity result as the other RequestBody-based login routes;
     * only the path differs.
     */
    @POST("/api/upms/login/loginByDy")
    suspend fun loginByDouyin(@Body body: RequestBody): BaseGenericResponse<UserLoginEntity>

    /**
     * The userId is placed in the path, and Retrofit URL-encodes it by default, so characters such
     * as "/" are escaped rather than creating new path segments.
     */
    @GET("/api/xingchen/chat/reset/{userId}")
    suspend fun resetChat(@Path("userId") userId: String): BaseGenericResponse<Boolean>

    /**
     * 获取兴趣标签分类
     */
    @GET("/api/upms/tagsCategory/getNewContentCategory")
    suspend fun getNewContentCategories(): BaseGenericResponse<List<TagCategoryPreference>>

    /**
     * Same RequestBody-in, UserLoginEntity-out pattern as the other login routes.
     */
    @POST("/api/upms/login/loginByWb")
    suspend fun loginByWeibo(@Body body: RequestBody): BaseGenericResponse<UserLoginEntity>

    /**
     * Returns the tag texts as a plain list of strings.
     */
    @GET("/api/xingchen/aiAnswerLikeTags/getTags")
    suspend fun getAiAnswerLikeTags(): BaseGenericResponse<List<String>>

    /**
     * 流式输出-开场白
     */
    @GET("/api/xingchen/chat/prologue")
    @ServerSendEvents
    fun streamPrologue(): Flow<Event>

    /**
     * 流式输出-发送聊天信息
     */
    @POST("/api/xingchen/chat/sendByStream")
    @ServerSendEvents
    fun streamSendChat(@Body body: RequestBody): Flow<Event>

    /**
     * 获取用户的兴趣标签
     */
    @GET("/api/upms/user/app/getPreferences")
    suspend fun getUserPreferences(): BaseGenericResponse<PreferenceEntity>

    /**
     * 最后一句消息描述
     */
    @GET("/api/xingchen/history/app/getLastChatMessage")
    suspend fun getLastChatMessage(): BaseGenericResponse<String>

    @POST("/api/upms/login/logout")
    suspend fun logout(): BaseGenericResponse<String>

    /**
     * 获取灵感触发
     */
    @POST("/api/xingchen/chat/inspirationReply")
    suspend fun getInspirationReplies(@Body body: RequestBody): BaseGenericResponse<List<String>>

    /**
     * 查看历史记录的标题列表
     */
    @Deprecated("已废弃")
    @POST("/api/xingchen/history/list")
    suspend fun listChatHistory(@Body body: RequestBody): BaseGenericResponse<String>

    /**
     * Uses the same GET path and the same two path parameters as sendSmsCode; the only difference
     * is that the response data is decoded as a String instead of a Boolean, so callers must pick
     * the method whose type matches the payload they read.
     */
    @GET("/api/upms/message/sendMsg/{type}/{phone}")
    suspend fun sendSmsReceipt(
        @Path(value = "type") type: Int,
        @Path(value = "phone") phone: String
    ): BaseGenericResponse<String>

    /**
     * The requestId is URL-encoded into the path, and the server's answer comes back as a Boolean.
     */
    @GET("/api/xingchen/chat/stopChat/{requestId}")
    suspend fun stopChat(@Path(value = "requestId") requestId: String): BaseGenericResponse<Boolean>

    /**
     * 点赞/不喜欢/不确定
     */
    @POST("/api/xingchen/aiAnswerLike/save")
    suspend fun saveAiAnswerLike(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 检测版本更新情况
     */
    @GET("/api/upms/version-manager/app/query-newest-version")
    suspend fun queryNewestVersion(
        @Query(value = "curVersion") curVersion: String,
        @Query(value = "deviceType") deviceType: Int
    ): BaseGenericResponse<VersionUpgradeEntity>

    /**
     * 修改手机号
     */
    @GET("/api/upms/user/changePhone/{userId}/{phone}/{code}")
    suspend fun changePhone(
        @Path("userId") userId: String,
        @Path("phone") phone: String,
        @Path("code") code: String,
    ): BaseGenericResponse<Any>

    /**
     * 群聊发送接口
     */
    @POST("/api/im/chatMsg/postGroupMsg")
    suspend fun postGroupMessage(@Body body: RequestBody): BaseGenericResponse<IMSingleChatResponse>

    /**
     * The Int type is written into the path as its decimal text, e.g. 2 gives
     * ".../getSecondCategoryTags/2".
     */
    @GET("/api/upms/tagsCategory/getSecondCategoryTags/{type}")
    suspend fun getSecondCategoryTags(@Path("type") type: Int): BaseGenericResponse<List<LabelContentEntity>>

    /**
     * 获取所有星座标签
     */
    @GET("/api/upms/tags/getConstellationsTags")
    suspend fun getConstellationTags(): BaseGenericResponse<PreferenceEntity>

    /**
     * 登录流程（微信）
     */
    @POST("/api/upms/login/loginByWx")
    suspend fun loginByWechat(@Body body: RequestBody): BaseGenericResponse<UserLoginEntity>

    /**
     * 流式输出-周运势
     */
    @POST("/api/xingchen/fate/app/fate-week-stream")
    @ServerSendEvents
    fun streamFateWeek(@Body body: RequestBody): Flow<Event>

    /**
     * A GET with the id in the path; the result is a Boolean flag in the wrapper.
     */
    @GET("/api/xingchen/aiPresetQuestion/incUsageCount/{id}")
    suspend fun incrementPresetQuestionUsage(
        @Path("id") id: String
    ): BaseGenericResponse<Boolean>

    /**
     * Takes no arguments and returns the list of PrologueQuestionEntity items.
     */
    @GET("/api/xingchen/aiPresetQuestion/getQuestionsForApp")
    suspend fun getPrologueQuestions(): BaseGenericResponse<List<PrologueQuestionEntity>>

    /**
     * 发送消息流程
     */
    @GET("/api/xingchen/chat/send/{type}/{phone}")
    suspend fun sendChat(@Path("type") type: Int, @Path("phone") phone: String): BaseGenericResponse<String>

    /**
     * Takes no arguments and returns a single LoginDocumentRecord.
     */
    @GET("/api/xingchen/record/checkUserRecord")
    suspend fun checkUserRecord(): BaseGenericResponse<LoginDocumentRecord>

    /**
     * 创建AI投诉
     */
    @POST("/api/social/complaint/ai/create")
    suspend fun createAiComplaint(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * Returns only a Boolean; it is a separate call from streamPrologue, which opens the prologue
     * stream itself.
     */
    @GET("/api/xingchen/chat/isNeedPrologue")
    suspend fun isPrologueNeeded(): BaseGenericResponse<Boolean>

    /**
     * 按时间返回每日运势
     */
    @POST("/api/xingchen/fate/app/user-fate-daily")
    suspend fun postUserFateDaily(@Body body: RequestBody): BaseGenericResponse<FortuneEntity>

    /**
     * 绑定openId
     */
    @POST("/api/upms/user/bindingOpenId")
    suspend fun bindOpenId(@Body body: RequestBody): BaseGenericResponse<Boolean>

    /**
     * 分页获取聊天消息
     */
    @POST("/api/xingchen/history/app/msg-page-list")
    suspend fun listMsgPages(@Body request: MsgPageListRequest): BaseGenericResponse<List<MsgPageListResponse>>

    /**
     * 统一登录（loginType 区分登录方式）
     */
    @POST("/api/upms/login/loginV2")
    suspend fun loginV2(@Body request: V2LoginRequest): BaseGenericResponse<UserLoginEntity>

    /**
     * AI 会话历史（分页）
     */
    @POST("/api/xingchen/history/app/v2/msg-page-list")
    suspend fun getAiChatHistory(@Body body: RequestBody): BaseGenericResponse<BasePageData<AiChatMsg>>

    /**
     * AI 回答后的推荐追问
     */
    @GET("/api/xingchen/chat/v2/paaList/{type}")
    suspend fun getAiChatPaaList(@Path("type") type: Int): BaseGenericResponse<List<AiChatPaa>>

    /**
     * 保存 AI 问答消息
     */
    @POST("/api/xingchen/chat/v2/saveMsg")
    suspend fun sendAiChatMsg(@Body body: RequestBody): BaseGenericResponse<AiChatMsgResponse>

    /**
     * 上报 AI 问答各阶段耗时
     */
    @POST("/api/xingchen/chat/v2/trace")
    suspend fun saveAiTrace(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * AI 问候语及便利贴
     */
    @GET("/api/xingchen/chat/v2/sayHello")
    suspend fun getAiSayHello(): BaseGenericResponse<AiSayHello>

    /**
     * AI 输入框上方的胶囊
     */
    @GET("/api/xingchen/chat/v2/capsuleList")
    suspend fun getAiAppCapsules(): BaseGenericResponse<List<CapsuleBean>>

    /**
     * 流式输出-发送聊天信息 V2
     */
    @POST("/api/xingchen/chat/v2/sendByStream")
    @ServerSendEvents
    fun streamUserChatV2(@Body body: RequestBody): Flow<Event>
}
