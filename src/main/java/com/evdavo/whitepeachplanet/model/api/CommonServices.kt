/*
 * Declares the client's HTTP calls for content, replies, teams, topics, follows, messages, orders,
 * payment, wallet, appointments and voice rooms as a Retrofit service interface. Retrofit builds
 * each request from a method's verb annotation, its path template, its @Path and @Query arguments
 * and its @Body. Most methods are suspend functions that return the decoded wrapper directly. The
 * methods that return Call send nothing until the caller executes or enqueues that Call. Typed
 * body objects pass through the converter configured on the Retrofit instance, while RequestBody
 * arguments are sent exactly as the caller built them. The interface holds no state, needs no call
 * order of its own, and inherits the members of RecordService.
 */
package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.AddDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AllUserInfo
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRecommendImage
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateRequest
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateResponse
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallRequest
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallStatusRequest
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntroSetup
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.BaseResponse
import com.evdavo.whitepeachplanet.model.entity.BatchFollowerRequest
import com.evdavo.whitepeachplanet.model.entity.BestFriendBean
import com.evdavo.whitepeachplanet.model.entity.BlackListItemBean
import com.evdavo.whitepeachplanet.model.entity.BlacklistedWordBean
import com.evdavo.whitepeachplanet.model.entity.BlacklistedWordRequest
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.CommunityHotClass
import com.evdavo.whitepeachplanet.model.entity.CommunityHotTopic
import com.evdavo.whitepeachplanet.model.entity.CommunityMyTeam
import com.evdavo.whitepeachplanet.model.entity.CommunityStar
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendBeanV3
import com.evdavo.whitepeachplanet.model.entity.ConsultationCondition
import com.evdavo.whitepeachplanet.model.entity.ContactsList
import com.evdavo.whitepeachplanet.model.entity.CreateOrderResponse
import com.evdavo.whitepeachplanet.model.entity.CreateQuestionRes
import com.evdavo.whitepeachplanet.model.entity.CustomerServiceBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.EvaluateRequest
import com.evdavo.whitepeachplanet.model.entity.FindThesaurus
import com.evdavo.whitepeachplanet.model.entity.FollowUserBean
import com.evdavo.whitepeachplanet.model.entity.FollowsNum
import com.evdavo.whitepeachplanet.model.entity.GoodsSort
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.HPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.HistoryCreateRequest
import com.evdavo.whitepeachplanet.model.entity.HistoryListRequest
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.HomePageSetting
import com.evdavo.whitepeachplanet.model.entity.HomeReportBean
import com.evdavo.whitepeachplanet.model.entity.HxToMineUserRequest
import com.evdavo.whitepeachplanet.model.entity.HxToUserInfoEntity
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.ImageResource
import com.evdavo.whitepeachplanet.model.entity.Info
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean
import com.evdavo.whitepeachplanet.model.entity.IntroductionRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.LoginResponse
import com.evdavo.whitepeachplanet.model.entity.LongTextRecord
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.MainFellowRequest
import com.evdavo.whitepeachplanet.model.entity.MemberData
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageDetailBean
import com.evdavo.whitepeachplanet.model.entity.MessageReportBean
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.model.entity.OpenTeenRequest
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.OrderChatBean
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.model.entity.OrderFundConfigBean
import com.evdavo.whitepeachplanet.model.entity.OrderListItem
import com.evdavo.whitepeachplanet.model.entity.OrderOtherSettingBean
import com.evdavo.whitepeachplanet.model.entity.OrderPayBean
import com.evdavo.whitepeachplanet.model.entity.OrderPriceBean
import com.evdavo.whitepeachplanet.model.entity.OrderSetting
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import com.evdavo.whitepeachplanet.model.entity.OrderType
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.PayResponseBean
import com.evdavo.whitepeachplanet.model.entity.PayStatueRequest
import com.evdavo.whitepeachplanet.model.entity.PayStatusResponse
import com.evdavo.whitepeachplanet.model.entity.PayTypeBean
import com.evdavo.whitepeachplanet.model.entity.PlatformEntryQuestion
import com.evdavo.whitepeachplanet.model.entity.PublicContentBean
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionPayResult
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.entity.QuestionTool
import com.evdavo.whitepeachplanet.model.entity.RangePriceBean
import com.evdavo.whitepeachplanet.model.entity.ReFundBean
import com.evdavo.whitepeachplanet.model.entity.RechargeBean
import com.evdavo.whitepeachplanet.model.entity.RechargeRecordBean
import com.evdavo.whitepeachplanet.model.entity.RecommendListRequest
import com.evdavo.whitepeachplanet.model.entity.ReplyData
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.model.entity.RequestList
import com.evdavo.whitepeachplanet.model.entity.RequestShieldBody
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse
import com.evdavo.whitepeachplanet.model.entity.SearchHotList
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean
import com.evdavo.whitepeachplanet.model.entity.SendMsgBean
import com.evdavo.whitepeachplanet.model.entity.SendSignCardBean
import com.evdavo.whitepeachplanet.model.entity.ShieldingEntity
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import com.evdavo.whitepeachplanet.model.entity.Statistic
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkContentItem
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkTypeItem
import com.evdavo.whitepeachplanet.model.entity.Tag
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.model.entity.TeamRequest
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import com.evdavo.whitepeachplanet.model.entity.TeenData
import com.evdavo.whitepeachplanet.model.entity.TeenOpenData
import com.evdavo.whitepeachplanet.model.entity.TopicBean
import com.evdavo.whitepeachplanet.model.entity.TopicDetailBean
import com.evdavo.whitepeachplanet.model.entity.TopicItemBean
import com.evdavo.whitepeachplanet.model.entity.TopicLongTextRequest
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo
import com.evdavo.whitepeachplanet.model.entity.UserRecommendBean
import com.evdavo.whitepeachplanet.model.entity.UserRequestBean
import com.evdavo.whitepeachplanet.model.entity.VoiceConnectSetup
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDRecommendRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse
import com.evdavo.whitepeachplanet.model.entity.XingTuRequest
import com.evdavo.whitepeachplanet.model.entity.XingZuoAndDirection
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionConfig
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistory
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistoryDetail
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderResult
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ChatMsgSaveRequest
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.EndSessionRequest
import com.evdavo.whitepeachplanet.model.entity.connection.JoinRoomRequest
import com.evdavo.whitepeachplanet.model.entity.connection.RecommendPageList
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.entity.connection.ToolListResult
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceRequestMore

import okhttp3.RequestBody

import retrofit2.Call
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.QuestionSku
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.model.entity.UserInfoPart
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionCategory
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionLiveItemResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionPriceUpdate
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState
import com.evdavo.whitepeachplanet.model.entity.connection.UserSort
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin can write wildcard generics, such as `? extends` for covariant type arguments, into the
 * Java signatures that Retrofit reads by reflection. This annotation keeps exact generic types in
 * those signatures, so converter lookup for bodies like List<GoodsSort> and results like
 * BaseGenericResponse<List<Tag>> sees the types as declared.
 */
@JvmSuppressWildcards
interface CommonServices:RecordService {

    /**
     * A suspend Retrofit method returns the decoded body. It throws HttpException on a non-2xx
     * status and lets network IOExceptions propagate, so callers must catch both. Both values here
     * are URL-encoded path segments: id "r9" with type 2 requests DELETE
     * /api/social/xingpan/contentReply/delete/r9/2.
     */
    @DELETE("/api/social/xingpan/contentReply/delete/{id}/{type}")
    suspend fun deleteXingpanReply(
        @Path("id") id: String,
        @Path("type") type: Int
    ): BaseGenericResponse<Any>

    /**
     * The RequestBody is sent unchanged, with its own content type, and the converter is not
     * involved. The caller must encode every favorite field itself.
     */
    @PUT("/api/social/favorite/edit")
    suspend fun editFavorite(@Body favoriteData: RequestBody): BaseGenericResponse<Any>

    /**
     * The LikeRequest is serialized by the Retrofit converter. cancelXingpanLike posts the same
     * type to the cancel path, and createLike and cancelLike use it for the non-xingpan paths but
     * return a Call instead.
     */
    @POST("/api/social/xingpan/likes/create")
    suspend fun createXingpanLike(
        @Body request: LikeRequest
    ): BaseGenericResponse<Any>

    /**
     * Filter and paging fields travel inside the caller-built body. Unlike msgList, the payload is
     * a single MessageSystemBean rather than a BasePageData page.
     */
    @POST("/api/im/systemMsg/userMsgList")
    suspend fun getSystemMsgList(
        @Body body: RequestBody
    ): BaseGenericResponse<MessageSystemBean>
    /**
     * id goes into the query string and is percent-encoded, so "a&b" is sent as id=a%26b rather
     * than splitting into a second parameter.
     */
    @GET("/api/im/systemMsg/userMsgInfo")
    suspend fun getSystemMsgDetail(@Query("id") id: String): BaseGenericResponse<MessageDetailBean>

    /**
     * The Long userId is written in decimal, so contentId "c1" and userId 42 give
     * /removeByContentId/c1/42.
     */
    @DELETE("/api/social/favoriteContent/removeByContentId/{contentId}/{userId}")
    suspend fun removeFavoriteByContentId(
        @Path("contentId") contentId: String,
        @Path("userId") userId: Long
    ): BaseGenericResponse<Any>

    /**
     * The payload decodes into ArticleResponse.Article, the same type that getContentDetail and
     * getYouthContentDetail return, so one screen model can hold a result from any of the three.
     */
    @GET("/api/social/xingpan/content/getDetails/{contentId}")
    suspend fun getXingpanContentDetail(
        @Path("contentId") contentId: String
    ): BaseGenericResponse<ArticleResponse.Article>

    /**
     * Returns the same XPJDResponse as getXingpanAggregation, but takes a caller-built RequestBody
     * where that method takes a typed XPJDContentRequest.
     */
    @POST("/api/social/xingpan/content/hePanAggregation")
    suspend fun getHePanAggregation(
        @Body body: RequestBody
    ): BaseGenericResponse<XPJDResponse>

    /**
     * current defaults to 1 and size to 10. Kotlin fills in defaults at the call site, so the
     * request always carries both, for example ?userId=7&messageType=m&current=1&size=10.
     */
    @GET("/api/im/communityMsg/msgList")
    suspend fun msgList(
        @Query("userId") userId: String,
        @Query("messageType") messageType: String,
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 10
    ): BaseGenericResponse<BasePageData<MessageCommunityItemBean>>
    /**
     * No parameter names a team or user. The payload is an unpaged list.
     */
    @GET("/api/social/community/app/myteam/list")
    suspend fun getMyTeamList(): BaseGenericResponse<List<CommunityMyTeam>>
    /**
     * The page number and filters come from the raw body. The hot-team call on the next path
     * returns CommunityHotClass items in the same BasePageData wrapper.
     */
    @POST("/api/social/community/app/hot-subject/page-list")
    suspend fun getCommunityHotTopicPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<CommunityHotTopic>>
    @POST("/api/social/community/app/hot-team/page-list")
    suspend fun getCommunityHotTeamPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<CommunityHotClass>>

    /**
     * Takes no arguments and decodes a single HomePageSetting object.
     */
    @GET("/api/social/homePage/getHomePageSetting")
    suspend fun getHomePageSetting(): BaseGenericResponse<HomePageSetting>

    /**
     * userId is a Long here but a String in msgList. Either way it renders as decimal digits, so
     * 42 becomes userId=42 in both requests.
     */
    @GET("/api/im/communityMsg/cleanMsgCount")
    suspend fun cleanCommunityMsgCount(
        @Query("userId") userId: Long,
        @Query("messageType") messageType: String
    ): BaseGenericResponse<Any>

    /**
     * No arguments. The payload is decoded into Info.
     */
    @GET("/api/im/hxUser/getUserToken")
    suspend fun getHxUserToken(): BaseGenericResponse<Info>

    /**
     * The caller encodes the body. The payload is a Boolean.
     */
    @POST("/api/upms/user/updateAppUserMsgBox")
    suspend fun updateAppUserMsgBox(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * No arguments. A Boolean payload is returned.
     */
    @GET("/api/upms/user/isInactiveUser")
    suspend fun isInactiveUser(): BaseGenericResponse<Boolean>

    /**
     * Same request shape as deleteXingpanReply, but on the non-xingpan reply path. The two paths
     * differ only by the xingpan segment, so they must not be swapped.
     */
    @DELETE("/api/social/contentReply/delete/{id}/{type}")
    suspend fun deleteContentReply(
        @Path("id") id: String,
        @Path("type") type: Int
    ): BaseGenericResponse<Any>

    /**
     * Returns an Order, whereas createOrder returns CreateOrderResponse. The caller-built body
     * determines the content the order refers to.
     */
    @POST("/api/order/order/createOrderByContent")
    suspend fun createOrderByContent(
        @Body body: RequestBody
    ): BaseGenericResponse<Order>

    /**
     * An unpaged list of TeamContentEntity, the same item type that getHotTeamPage returns inside
     * a page.
     */
    @GET("/api/social/team/recommendList")
    suspend fun getTeamRecommendList(): BaseGenericResponse<List<TeamContentEntity>>

    /**
     * Returns AstrologerIntro. The setup call on the same resource, setupAstrologerIntro, posts
     * the different type AstrologerIntroSetup.
     */
    @GET("/api/upms/consultantUserHomeSettings/app/getList")
    suspend fun getAstrologerIntro(): BaseGenericResponse<AstrologerIntro>

    /**
     * One of the team leader transfer calls, along with checkTransferLeader, transferLeader,
     * ignoreTransferLeader and getTransferLeaderInfo. All of them post a caller-built body except
     * getTransferLeaderInfo, which takes a record id as a query parameter.
     */
    @POST("/api/social/team/app/transferLeaderSent")
    suspend fun sendTransferLeader(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * The tool type filter travels in the raw body. The payload is a plain list of ToolListResult.
     */
    @POST("/api/im/voiceUserTools/listByToolsType")
    suspend fun getVoiceToolsByType(
        @Body body: RequestBody
    ): BaseGenericResponse<List<ToolListResult>>

    /**
     * Returns a Call, so no request is made until execute or enqueue. A Call can run only once, so
     * a retry needs clone(). The body decodes into BaseResponse rather than the generic wrapper.
     */
    @DELETE("/api/social/favoriteContent/remove/{id}")
    fun removeFavoriteContent(@Path("id") id: String): Call<BaseResponse>

    /**
     * Paged by fields in the raw body. The items are TeamContentEntity.
     */
    @POST("/api/social/team/hotPage")
    suspend fun getHotTeamPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<TeamContentEntity>>

    /**
     * CloseRoomRequest is serialized by the converter. The Boolean payload reports the server's
     * answer.
     */
    @POST("/api/im/voiceRoom/closeRoom")
    suspend fun closeVoiceRoom(
        @Body request: CloseRoomRequest
    ): BaseGenericResponse<Boolean>

    /**
     * orderId becomes a path segment under checkRefundStatus. The payload is a Boolean.
     */
    @GET("/api/order/order/app/checkRefundStatus/{orderId}")
    suspend fun checkRefundStatus(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<Boolean>

    /**
     * No arguments. A single XingZuoAndDirection object is returned.
     */
    @GET("/api/upms/dict/getXingZuoAndDirection")
    suspend fun getXingZuoAndDirection(): BaseGenericResponse<XingZuoAndDirection>

    /**
     * cover and userId are both query parameters, so a cover value containing & or = is escaped
     * instead of producing extra parameters.
     */
    @GET("/api/upms/consultantUserHomeSettings/app/change-background")
    suspend fun changeAstrologerBackground(
        @Query("cover") cover: String,
        @Query("userId") userId: Long
    ): BaseGenericResponse<Any>

    /**
     * Defaults are 1 for current and 10 for size. The items decode as MessageReportBean inside
     * BasePageData.
     */
    @GET("/api/social/longContent/consultingReport")
    suspend fun consultingReport(
        @Query("userId") userId: String,
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 10
    ): BaseGenericResponse<BasePageData<MessageReportBean>>

    /**
     * First of the scFilter calls. isFilter and deleteShieldByContent also take raw bodies, while
     * checkShieldExistBatch and deleteShieldBatchByContent take a typed RequestShieldBody.
     */
    @POST("/api/social/scFilter/add")
    suspend fun addShielding(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * Returns a Call that decodes straight into ArticleResponse.ArticleBeanResponse with no
     * BaseGenericResponse wrapper. updateArticle uses the same request and result types.
     */
    @POST("/api/social/content/create")
    fun createContent(@Body request: PublishRequest): Call<ArticleResponse.ArticleBeanResponse>

    /**
     * The payload type is TeamRequest, the same type that createTeam posts. Team details read here
     * can therefore be shaped like a creation request.
     */
    @GET("/api/social/team/details/{teamId}")
    suspend fun getTeamDetails(
        @Path("teamId") teamId: String
    ): BaseGenericResponse<TeamRequest>

    /**
     * Decodes the nested OrderDetailResponse.OrderDetail, not the outer OrderDetailResponse.
     */
    @GET("/api/order/order/getOrder/{orderId}")
    suspend fun getOrderDetail(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<OrderDetailResponse.OrderDetail>

    /**
     * Single-order form of getMyPurchaseList. Both use QuestionReportOrderBean as the item type.
     */
    @GET("/api/order/order/myPurchase/{orderId}")
    suspend fun getMyPurchase(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<QuestionReportOrderBean>

    /**
     * The payload is a map keyed by strings. A key the server leaves out has no entry, so a Kotlin
     * lookup for it returns null and must be handled.
     */
    @POST("/api/upms/user/appUser/batchQueryUserByHxAccount")
    suspend fun batchQueryUserByHxAccount(
        @Body request: HxToMineUserRequest
    ): BaseGenericResponse<Map<String, HxToUserInfoEntity>>

    /**
     * EvaluateRequest is serialized by the converter. The payload is a String.
     */
    @POST("/api/order/order/evaluate")
    suspend fun evaluateOrder(
        @Body request: EvaluateRequest
    ): BaseGenericResponse<String>

    /**
     * Shares its URL with getLongContentPage. This method serializes a typed LongTextRequest and
     * that one sends a caller-built body, while both decode the same page of
     * ArticleResponse.Article.
     */
    @POST("/api/social/longContent/list")
    suspend fun getLongContentList(
        @Body request: LongTextRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * Page fields go in the raw body. The result holds Comment items, like getReplyList does for
     * the non-xingpan path.
     */
    @POST("/api/social/xingpan/contentReply/list/")
    suspend fun getXingpanReplyList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<Comment>>

    /**
     * HPJDRecommendRequest is serialized by the converter. The result is a page of articles.
     */
    @POST("/api/social/xingpan/content/hePanRecommendContent")
    suspend fun getHePanRecommendContent(
        @Body request: HPJDRecommendRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * Despite the pageList path, the payload is a plain List of RecommendPageList, not
     * BasePageData, so no page totals are decoded.
     */
    @POST("/api/im/voiceRequest/pageList")
    suspend fun getVoiceRequestPageList(
        @Body body: RequestBody
    ): BaseGenericResponse<List<RecommendPageList>>

    /**
     * A GET whose only inputs are path segments. teamId "t1" and userId 42 request
     * /api/social/team/joinTeam/t1/42 with no body.
     */
    @GET("/api/social/team/joinTeam/{teamId}/{userId}")
    suspend fun joinTeam(
        @Path("teamId") teamId: String,
        @Path("userId") userId: Long
    ): BaseGenericResponse<Any>

    /**
     * userId and token are both query parameters and are percent-encoded where needed. The payload
     * is a Boolean.
     */
    @GET("/api/upms/user/cancel-cancellation")
    suspend fun cancelCancellation(
        @Query("userId") userId: String,
        @Query("token") token: String
    ): BaseGenericResponse<Boolean>

    /**
     * Same result type as getContentDetail, read from the youth-mode path.
     */
    @GET("/api/social/content/youth-mode/getDetails/{contentId}")
    suspend fun getYouthContentDetail(
        @Path("contentId") contentId: String
    ): BaseGenericResponse<ArticleResponse.Article>

    /**
     * BatchFollowerRequest is serialized by the converter. The single-user forms are follow and
     * unfollow, which take raw bodies.
     */
    @POST("/api/im/followers/batchFollower")
    suspend fun batchFollow(
        @Body request: BatchFollowerRequest
    ): BaseGenericResponse<Any>

    /**
     * type is a path segment, so 3 requests /api/social/tags/recommend/list/3.
     */
    @GET("/api/social/tags/recommend/list/{type}")
    suspend fun getRecommendTags(
        @Path("type") type: Int
    ): BaseGenericResponse<List<Tag>>

    /**
     * The search keyword and paging go in the raw body. The items are SearchUserBean.
     */
    @POST("/api/social/search/searchUser")
    suspend fun searchUser(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<SearchUserBean>>

    /**
     * Declared as ArrayList rather than List, so the converter must build an ArrayList.
     * searchTopic and getTopicsByTypeId declare the same ArrayList<TopicBean> result.
     */
    @GET("/api/social/subjectTalk/app/type/list")
    suspend fun getTopicTypeList(): BaseGenericResponse<ArrayList<TopicBean>>

    /**
     * Returns AstrologerConnectionPrice, the same type the first updateTempConf overload accepts,
     * so a fetched price can be edited and posted back.
     */
    @GET("/api/im/voiceSession/astrologerPriceShow")
    suspend fun getAstrologerPrice(
        @Query("sessionId") sessionId: String
    ): BaseGenericResponse<AstrologerConnectionPrice>

    /**
     * Path order is userId then type, the reverse of getChildGoodsByType. Retrofit binds by
     * placeholder name, so userId 42 with type 1 gives /goodTypes/42/1.
     */
    @GET("/api/order/goods/goodTypes/{userId}/{type}")
    suspend fun getGoodTypes(
        @Path("userId") userId: Long,
        @Path("type") type: Int
    ): BaseGenericResponse<List<OrderType>>

    /**
     * getMyStar, getAllStar and getHomeStarList all decode lists of StarResponseItem from
     * different paths.
     */
    @GET("/api/social/team/app/myStar")
    suspend fun getMyStar(): BaseGenericResponse<List<StarResponseItem>>

    /**
     * The payload is one MemberData object, not a BasePageData page.
     */
    @POST("/api/social/team/member/list")
    suspend fun getTeamMemberList(
        @Body body: RequestBody
    ): BaseGenericResponse<MemberData>

    /**
     * Typed-body counterpart of getHePanAggregation. Both decode XPJDResponse.
     */
    @POST("/api/social/xingpan/content/aggregation")
    suspend fun getXingpanAggregation(
        @Body request: XPJDContentRequest
    ): BaseGenericResponse<XPJDResponse>

    /**
     * The items are Group inside BasePageData, with paging fields supplied in the raw body.
     */
    @POST("/api/social/team/app/list")
    suspend fun getTeamList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<Group>>

    /**
     * Followers of a user. getFollowingPage is the opposite direction and uses the same
     * FollowUserBean page.
     */
    @POST("/api/im/followers/followerPage")
    suspend fun getFollowerPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<FollowUserBean>>

    /**
     * Belongs with createVoiceConnection and changeVoiceConnectionStatus under
     * /api/order/order/voiceConnection. The request type is a dedicated balance-check object.
     */
    @POST("/api/order/order/voiceConnection/checkBalance")
    suspend fun checkVoiceBalance(
        @Body request: AstrologerVoiceBalanceCheckRequest
    ): BaseGenericResponse<AstrologerVoiceBalanceCheckResponse>

    /**
     * roomId is a Long here, while createVoiceSession and getCurrentVoiceInfo take it as a String.
     * All three render the same digits in the query string.
     */
    @GET("/api/im/voiceUserTools/msgCount")
    suspend fun getToolMsgCount(
        @Query("roomId") roomId: Long
    ): BaseGenericResponse<ToolCountResult>

    /**
     * Paged hot content. The items share the ArticleResponse.Article type with the other feed
     * calls.
     */
    @POST("/api/social/community/app/hot-content/page-list")
    suspend fun getCommunityHotContentPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * Pages of CollectionResponse.Collection, the type createFavorite returns for a single new
     * favorite.
     */
    @POST("/api/social/favorite/list")
    suspend fun getFavoriteList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<CollectionResponse.Collection>>

    /**
     * Reads a customer service session with no arguments. generateCustomerSessionId posts a body
     * to create one, and both decode CustomerServiceBean.
     */
    @GET("/api/im/customer/session/sessionid")
    suspend fun getCustomerSessionId(): BaseGenericResponse<CustomerServiceBean>

    /**
     * Overloaded by a second updateTempConf on the same URL. Kotlin picks the overload at compile
     * time from the argument's static type, so passing an AstrologerConnectionPrice sends whatever
     * fields that whole object serializes to.
     */
    @POST("/api/im/voiceSession/updateTempConf")
    suspend fun updateTempConf(
        @Body price: AstrologerConnectionPrice
    ): BaseGenericResponse<Boolean>

    /**
     * 同上，只带要改的价格字段
     */
    @POST("/api/im/voiceSession/updateTempConf")
    suspend fun updateTempConf(
        @Body price: ConnectionPriceUpdate
    ): BaseGenericResponse<Boolean>

    /**
     * Topic search with a raw body. The result is an unpaged ArrayList, unlike searchSubjectTalk,
     * which returns a page.
     */
    @POST("/api/social/subjectTalk/search")
    suspend fun searchTopic(
        @Body body: RequestBody
    ): BaseGenericResponse<ArrayList<TopicBean>>

    /**
     * Works with getRtcToken, checkCallStatus and cancelCallRequest under /api/im/rtc. The
     * RtcNotifyRequest is serialized by the converter.
     */
    @POST("/api/im/rtc/sendCallRequest")
    suspend fun sendCallRequest(
        @Body request: RtcNotifyRequest
    ): BaseGenericResponse<RtcNotifyResponse>

    /**
     * Same request type as getLongContentList, read from the youth-mode public list path.
     */
    @POST("/api/social/longContent/youth-mode/publicList")
    suspend fun getYouthPublicLongContentList(
        @Body request: LongTextRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * No arguments. The payload is an unpaged list of BestFriendBean.
     */
    @GET("/api/im/bestfriends/list")
    suspend fun getBestFriends(): BaseGenericResponse<List<BestFriendBean>>

    /**
     * Returns a Call, so the like is sent only when the caller executes or enqueues it.
     */
    @POST("/api/social/likes/create")
    fun createLike(@Body request: LikeRequest): Call<BaseGenericResponse<Any>>

    /**
     * The confirmation fields are encoded by the caller. The payload type is left as Any.
     */
    @POST("/api/order/order/confirm")
    suspend fun confirmOrder(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * PUT with a typed TeamDetails.Partition, the same type that createPartition returns. A
     * created partition can therefore be edited and sent back.
     */
    @PUT("/api/social/team/partition/edit")
    suspend fun editPartition(
        @Body partition: TeamDetails.Partition
    ): BaseGenericResponse<Any>

    /**
     * userId is a String path segment here, while most team calls use Long. The payload is a list
     * of id strings.
     */
    @GET("/api/im/followers/followerlist/{userId}")
    suspend fun getFollowerIdList(
        @Path("userId") userId: String
    ): BaseGenericResponse<List<String>>

    /**
     * Three path segments: topic "s1", user 42 and type 1 request /attention/s1/42/1.
     */
    @GET("/api/social/subjectTalk/attention/{subjectTalkId}/{userId}/{type}")
    suspend fun attentionTopic(
        @Path("subjectTalkId") subjectTalkId: String,
        @Path("userId") userId: Long,
        @Path("type") type: Int
    ): BaseGenericResponse<String>

    /**
     * One of the team application calls, with auditTeamApply, getTeamApplyPage and getApplyCount.
     * Only getApplyCount takes its team id as a query parameter.
     */
    @POST("/api/social/team/apply")
    suspend fun applyTeam(
        @Body body: RequestBody
    ): BaseGenericResponse<String>

    /**
     * partitionId becomes a path segment of the DELETE. The payload type is Any.
     */
    @DELETE("/api/social/team/partition/delete/{partitionId}")
    suspend fun deletePartition(
        @Path("partitionId") partitionId: String
    ): BaseGenericResponse<Any>

    /**
     * A non-suspend Call<Any>. Nothing is sent until the caller executes or enqueues it, and the
     * body is decoded into Any.
     */
    @GET("/api/social/statistic/team/browserMember/{teamId}/{userId}")
    fun browseTeamMember(
        @Path("teamId") teamId: String,
        @Path("userId") userId: Long
    ): Call<Any>

    /**
     * No arguments. The payload is a list of HomeReportBean.
     */
    @GET("/api/order/goods/report/getAllGoods")
    suspend fun getAllReportGoods(): BaseGenericResponse<List<HomeReportBean>>

    /**
     * HistoryCreateRequest is serialized by the converter. getHistoryList reads the history back
     * as a page of articles.
     */
    @POST("/api/social/history/create")
    suspend fun createHistory(
        @Body request: HistoryCreateRequest
    ): BaseGenericResponse<Any>

    /**
     * contentId and type are both path segments of a GET, so content "c1" with type 0 requests
     * /api/social/content/reply/c1/0.
     */
    @GET("/api/social/content/reply/{contentId}/{type}")
    suspend fun setContentReplyType(
        @Path("contentId") contentId: String,
        @Path("type") type: Int
    ): BaseGenericResponse<Any>

    /**
     * Raw-body counterpart of follow. Both return Boolean.
     */
    @POST("/api/im/followers/unfollower")
    suspend fun unfollow(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * Returns a single Comment, the same type that getReplyList pages contain.
     */
    @POST("/api/social/contentReply/parent/get")
    suspend fun getParentReply(
        @Body body: RequestBody
    ): BaseGenericResponse<Comment>

    /**
     * Posts an OrderSetting. getAppointmentSettings reads back the different type
     * OrderOtherSettingBean.
     */
    @POST("/api/order/appointment/setting")
    suspend fun saveAppointmentSetting(
        @Body setting: OrderSetting
    ): BaseGenericResponse<String>

    /**
     * RecommendListRequest is serialized by the converter. The payload is an unpaged list of
     * nested RecommendListBeanItem.
     */
    @POST("/api/upms/user/app/recommendUserList")
    suspend fun getRecommendUserList(
        @Body request: RecommendListRequest
    ): BaseGenericResponse<List<UserRecommendBean.RecommendListBeanItem>>

    /**
     * No arguments. The payload is decoded into FollowsNum.
     */
    @GET("/api/social/content/summary")
    suspend fun getContentSummary(): BaseGenericResponse<FollowsNum>

    /**
     * Same ComplaintRequest type as createComplaint, but on the im path and with a String payload
     * instead of Any.
     */
    @POST("/api/social/complaint/im/create")
    suspend fun createImComplaint(
        @Body request: ComplaintRequest
    ): BaseGenericResponse<String>

    /**
     * Path order is type then orderId, so type 2 with orderId "o1" gives /getRefundConfig/2/o1.
     */
    @GET("/api/order/orderConfiguration/getRefundConfig/{type}/{orderId}")
    suspend fun getRefundConfig(
        @Path("type") type: Int,
        @Path("orderId") orderId: String
    ): BaseGenericResponse<OrderFundConfigBean>

    /**
     * All three values are path segments, so a slash inside phone or code would be encoded as %2F
     * rather than adding a segment.
     */
    @GET("/api/upms/user/changePhone/{userId}/{phone}/{code}")
    suspend fun changePhone(
        @Path("userId") userId: Long,
        @Path("phone") phone: String,
        @Path("code") code: String
    ): BaseGenericResponse<Any>

    /**
     * Returns Boolean for a topic id and user id pair, both given as path segments.
     */
    @GET("/api/social/subjectTalk/checkAttention/{subjectTalkId}/{userId}")
    suspend fun checkTopicAttention(
        @Path("subjectTalkId") subjectTalkId: String,
        @Path("userId") userId: Long
    ): BaseGenericResponse<Boolean>

    /**
     * userId is sent as a query string value. The payload type is Any.
     */
    @GET("/api/upms/counselor/check")
    suspend fun checkCounselor(
        @Query("userId") userId: String
    ): BaseGenericResponse<Any>

    /**
     * No arguments. A single PayTypeBean is returned.
     */
    @GET("/api/order/pay/getPayType")
    suspend fun getPayType(): BaseGenericResponse<PayTypeBean>

    /**
     * Returns TeamInfo, the same item type that getTeamApplyPage pages contain.
     */
    @GET("/api/social/team/base/{teamId}")
    suspend fun getTeamBaseInfo(
        @Path("teamId") teamId: String
    ): BaseGenericResponse<TeamInfo>

    /**
     * This path lies outside the /api tree. A leading slash makes Retrofit resolve it from the
     * root of the base URL's host, dropping any path the base URL carries.
     */
    @POST("/xingtu/report")
    suspend fun reportXingTu(
        @Body request: XingTuRequest
    ): BaseGenericResponse<Any>

    /**
     * Counterpart of createLike with the same LikeRequest and Call result.
     */
    @POST("/api/social/likes/cancelLike")
    fun cancelLike(@Body request: LikeRequest): Call<BaseGenericResponse<Any>>

    /**
     * Takes a TopicLongTextRequest rather than the LongTextRequest used by the other long-content
     * lists.
     */
    @POST("/api/social/longContent/subjectTalk/list")
    suspend fun getTopicLongContentList(
        @Body request: TopicLongTextRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * AstrologerCallCreateRequest is serialized by the converter. The result type is specific to
     * this call.
     */
    @POST("/api/order/order/voiceConnection/create")
    suspend fun createVoiceConnection(
        @Body request: AstrologerCallCreateRequest
    ): BaseGenericResponse<AstrologerCallCreateResponse>

    /**
     * Shares /api/upms/user/updateInfo with updateIntroduction, a Call, and updateUserInfoBody, a
     * raw body. The three differ in request type and payload type.
     */
    @POST("/api/upms/user/updateInfo")
    suspend fun updateUserInfo(
        @Body request: UserRequestBean
    ): BaseGenericResponse<Boolean>

    /**
     * The SKU query fields go in the raw body. The payload is OrderPriceBean.
     */
    @POST("/api/order/sku/getSku")
    suspend fun getSku(
        @Body body: RequestBody
    ): BaseGenericResponse<OrderPriceBean>

    /**
     * deviceType is a path segment, so any value is encoded into the wallet path.
     */
    @GET("/api/order/wallet/app/info/{deviceType}")
    suspend fun getWalletInfo(
        @Path("deviceType") deviceType: String
    ): BaseGenericResponse<WalletBean>

    /**
     * No arguments. The payload is a Boolean.
     */
    @GET("/api/upms/user/isAuthentication")
    suspend fun isAuthentication(): BaseGenericResponse<Boolean>

    /**
     * The payload is a list of strings. deleteShieldBatchByContent posts the same
     * RequestShieldBody type.
     */
    @POST("/api/social/scFilter/existBatch")
    suspend fun checkShieldExistBatch(
        @Body body: RequestShieldBody
    ): BaseGenericResponse<List<String>>

    /**
     * Same List<OrderListItem> payload as getBuyerOrderList. The two differ only by the astrologer
     * or buyer path segment.
     */
    @POST("/api/order/order/astrologer/orderList")
    suspend fun getAstrologerOrderList(
        @Body body: RequestBody
    ): BaseGenericResponse<List<OrderListItem>>

    /**
     * Shares its URL with favorite, which posts a LikeRequest through a Call. This method sends a
     * caller-built body instead.
     */
    @POST("/api/social/favoriteContent/addToFavorite")
    suspend fun addToFavorite(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * Standard content detail. The xingpan and youth-mode variants return the same Article type.
     */
    @GET("/api/social/content/getDetails/{contentId}")
    suspend fun getContentDetail(
        @Path("contentId") contentId: String
    ): BaseGenericResponse<ArticleResponse.Article>

    /**
     * Returns a Call decoding LoginResponse directly, not wrapped in BaseGenericResponse. The User
     * object is the request body.
     */
    @POST("/api/upms/login/loginByMessageCode")
    fun loginByMessageCode(@Body user: User): Call<LoginResponse>

    /**
     * Adds goods with a typed AddDeliverGoods. editCommendGoods, getCommendGoodsList,
     * editCommendGoodsSort and deleteCommendGoods work on the same userCommendGoods resource.
     */
    @POST("/api/order/userCommendGoods/add")
    suspend fun addCommendGoods(
        @Body goods: AddDeliverGoods
    ): BaseGenericResponse<Any>

    /**
     * MainFellowRequest is serialized by the converter. The items are articles in BasePageData.
     */
    @POST("/api/social/content/followListSort")
    suspend fun getFollowContentList(
        @Body request: MainFellowRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * The edit uses a raw body while the add uses a typed one.
     */
    @POST("/api/order/userCommendGoods/edit")
    suspend fun editCommendGoods(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * userId is a Long path segment. The payload is an unpaged list of AstrologerRecommendGoods.
     */
    @GET("/api/order/userCommendGoods/list/{userId}")
    suspend fun getCommendGoodsList(
        @Path("userId") userId: Long
    ): BaseGenericResponse<List<AstrologerRecommendGoods>>

    /**
     * Path order is type then userId, opposite to getGoodTypes: type 1 with user 42 gives
     * /getChildByType/1/42.
     */
    @GET("/api/order/goods/getChildByType/{type}/{userId}")
    suspend fun getChildGoodsByType(
        @Path("type") type: Int,
        @Path("userId") userId: Long
    ): BaseGenericResponse<List<OrderSettingGoodsBean>>

    /**
     * openTeenMode and closeTeenMode post the same OpenTeenRequest type. Open decodes TeenOpenData
     * and close decodes a Boolean.
     */
    @POST("/api/upms/youth-mode/app/open")
    suspend fun openTeenMode(
        @Body request: OpenTeenRequest
    ): BaseGenericResponse<TeenOpenData>

    /**
     * Ends a voice session with a typed EndSessionRequest. endOrderSession ends an order session
     * with a raw body on the order path.
     */
    @POST("/api/im/voiceSession/endSession")
    suspend fun endVoiceSession(
        @Body request: EndSessionRequest
    ): BaseGenericResponse<Boolean>

    /**
     * No arguments. Same StarResponseItem list as getMyStar.
     */
    @GET("/api/social/team/app/allStar")
    suspend fun getAllStar(): BaseGenericResponse<List<StarResponseItem>>

    /**
     * Boolean payload for one order id. createOrderMsg posts messages on the same ordermsg
     * resource.
     */
    @GET("/api/order/ordermsg/checkMsg/{orderId}")
    suspend fun checkOrderMsg(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<Boolean>

    /**
     * client is an Int path segment after orderId, so "o1" with 2 gives /getDetailsByOrderId/o1/2.
     */
    @GET("/api/social/longContent/getDetailsByOrderId/{orderId}/{client}")
    suspend fun getLongContentByOrderId(
        @Path("orderId") orderId: String,
        @Path("client") client: Int
    ): BaseGenericResponse<LongTextRecord>

    /**
     * Raw-body single form of deleteShieldBatchByContent.
     */
    @POST("/api/social/scFilter/deleteByContent")
    suspend fun deleteShieldByContent(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * Top-level replies. getChildReplyList returns the nested ReplyData shape.
     */
    @POST("/api/social/contentReply/list")
    suspend fun getReplyList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<Comment>>

    /**
     * updateTimestamp is a Long here, while getSensitiveWordList takes its timestamp as a String.
     * Both render as decimal digits in the query string.
     */
    @GET("/api/upms/thesaurus/findThesaurus")
    suspend fun findThesaurus(
        @Query("updateTimestamp") updateTimestamp: Long
    ): BaseGenericResponse<FindThesaurus>

    /**
     * Counterpart of getCustomerSessionId. It posts a caller-built body and decodes the same
     * CustomerServiceBean.
     */
    @POST("/api/im/customer/session/generate-sessionid")
    suspend fun generateCustomerSessionId(
        @Body body: RequestBody
    ): BaseGenericResponse<CustomerServiceBean>

    /**
     * SendVoiceToolsRequest is serialized by the converter. getVoiceToolsByType and
     * getToolMsgCount read tools and counts.
     */
    @POST("/api/im/voiceUserTools/send")
    suspend fun sendVoiceTools(
        @Body request: SendVoiceToolsRequest
    ): BaseGenericResponse<Boolean>

    /**
     * dateType is an Int path segment after teamId, so team "t1" with 7 gives /statistic/t1/7.
     */
    @GET("/api/social/statistic/team/statistic/{teamId}/{dateType}")
    suspend fun getTeamStatistic(
        @Path("teamId") teamId: String,
        @Path("dateType") dateType: Int
    ): BaseGenericResponse<Statistic>

    /**
     * Same LongTextRequest type as the long-content lists, sent to the content recommend path.
     */
    @POST("/api/social/content/recommendList")
    suspend fun getRecommendContentList(
        @Body request: LongTextRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * Posts a typed Order. createOrderByContent returns an Order from a raw body instead.
     */
    @POST("/api/order/order/createOrder")
    suspend fun createOrder(
        @Body order: Order
    ): BaseGenericResponse<CreateOrderResponse>

    @POST("/api/upms/login/logout")
    suspend fun logout(): BaseGenericResponse<Any>

    /**
     * ChatMsgSaveRequest is serialized by the converter. The payload is a Boolean.
     */
    @POST("/api/im/voiceSessionMsg/postMsg")
    suspend fun postVoiceSessionMsg(
        @Body request: ChatMsgSaveRequest
    ): BaseGenericResponse<Boolean>

    /**
     * getQuestionTools reads the same URL. Each call makes its own request, and the two differ
     * only in the element type the converter decodes into.
     */
    @GET("/api/order/goods/question/getGoodsAndSku")
    suspend fun getQuestionGoodsAndSku(): BaseGenericResponse<List<QuestionToolEntityItem>>

    // The same goods list read in the shape of the older question page (QuestionAnswerViewModel).
    @GET("/api/order/goods/question/getGoodsAndSku")
    suspend fun getQuestionTools(): BaseGenericResponse<List<QuestionTool>>

    /**
     * A GET with no arguments that returns Boolean.
     */
    @GET("/api/upms/user/cancel-account")
    suspend fun cancelAccount(): BaseGenericResponse<Boolean>

    /**
     * Page of ShieldingEntity, with paging fields in the raw body.
     */
    @POST("/api/social/scFilter/page")
    suspend fun getShieldingPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ShieldingEntity>>

    /**
     * The order-side session end, with a raw body and Any payload.
     */
    @POST("/api/order/order/endSession")
    suspend fun endOrderSession(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * PUT with a caller-built body holding the partition order.
     */
    @PUT("/api/social/team/partition/sort")
    suspend fun sortPartition(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * Generic content list. The raw body supplies the filters and paging.
     */
    @POST("/api/social/content/list")
    suspend fun getContentList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * The items are SubjectTalkContentItem, not the TopicBean used by searchTopic.
     */
    @POST("/api/social/subjectTalk/hotPage")
    suspend fun getHotTopicPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<SubjectTalkContentItem>>

    @Deprecated("替换 getFriendUser")
    @GET("/api/upms/user/appUser/list")
    fun getAppUser(@Query("name") name: String? = null): Call<AllUserInfo>

    /**
     * price is an Int path segment, so "x1" with 100 requests /getDescriptionByGoodsId/x1/100.
     */
    @GET("/api/order/userCommendGoods/getDescriptionByGoodsId/{thirdTypeId}/{price}")
    suspend fun getGoodsDescription(
        @Path("thirdTypeId") thirdTypeId: String,
        @Path("price") price: Int
    ): BaseGenericResponse<String>

    /**
     * Reads the current user's config. getConnectionConfigByUserId reads another user's config,
     * and updateConnectionConfig posts the same AstrologerConnectionConfig type back.
     */
    @GET("/api/im/voiceAstrologerConf/getBySelf")
    suspend fun getSelfConnectionConfig(): BaseGenericResponse<AstrologerConnectionConfig>

    @Deprecated("小组转让逻辑修复")
    @POST("/api/social/team/app/transferLeaderCheck")
    suspend fun checkTransferLeader(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * date is a String path segment, passed exactly as the caller formats it and encoded only
     * where needed. The result is the nested OrderDate.AppointedTimeInDay.
     */
    @GET("/api/order/appointment/getAppointedTime/{userId}/{date}")
    suspend fun getAppointedTime(
        @Path("userId") userId: Long,
        @Path("date") date: String
    ): BaseGenericResponse<OrderDate.AppointedTimeInDay>

    /**
     * Page of RechargeRecordBean from the wallet log path.
     */
    @POST("/api/order/walletLog/app/log/page")
    suspend fun getRechargeRecordPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<RechargeRecordBean>>

    /**
     * value is a path segment. The payload is a list of ImageResource.
     */
    @GET("/api/upms/dict/getItem/{value}")
    suspend fun getDictItem(
        @Path("value") value: String
    ): BaseGenericResponse<List<ImageResource>>

    /**
     * type then phone in the path: 1 with "123" gives /sendMsg/1/123.
     */
    @GET("/api/upms/message/sendMsg/{type}/{phone}")
    suspend fun sendMsgCode(
        @Path("type") type: Int,
        @Path("phone") phone: String
    ): BaseGenericResponse<Any>

    /**
     * Paged topic search, unlike searchTopic's unpaged ArrayList.
     */
    @POST("/api/social/search/searchSubjectTalk")
    suspend fun searchSubjectTalk(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<SearchTopicBean>>

    /**
     * RequestList is serialized by the converter. AstrologerListBean's nested Record type is also
     * what getVoiceZoneAstrologers returns.
     */
    @POST("/api/upms/counselor/getPage")
    suspend fun getCounselorPage(
        @Body request: RequestList
    ): BaseGenericResponse<AstrologerListBean>

    /**
     * Xingpan child replies decode into ReplyData, the same type as getChildReplyList.
     */
    @POST("/api/social/xingpan/contentReply/child/list/")
    suspend fun getXingpanChildReplyList(
        @Body body: RequestBody
    ): BaseGenericResponse<ReplyData>

    /**
     * Call form on the shared updateInfo URL. It posts an IntroductionRequest and decodes a
     * Boolean wrapper.
     */
    @POST("/api/upms/user/updateInfo")
    fun updateIntroduction(@Body request: IntroductionRequest): Call<BaseGenericResponse<Boolean>>

    /**
     * Returns TeamDetails, the type that editTeam accepts, so settings read here can be edited and
     * sent back.
     */
    @GET("/api/social/team/settingInfo/{teamId}")
    suspend fun getTeamSettingInfo(
        @Path("teamId") teamId: String
    ): BaseGenericResponse<TeamDetails>

    /**
     * Posts AstrologerIntroSetup. It is read back as the different type AstrologerIntro by
     * getAstrologerIntro.
     */
    @POST("/api/upms/consultantUserHomeSettings/app/setting")
    suspend fun setupAstrologerIntro(
        @Body setup: AstrologerIntroSetup
    ): BaseGenericResponse<Any>

    /**
     * No arguments. The payload is ConnectToolUrlResult.
     */
    @GET("/api/order/orderConfiguration/luoBo/url")
    suspend fun getConnectToolUrl(): BaseGenericResponse<ConnectToolUrlResult>

    /**
     * PUT with the whole TeamDetails object serialized by the converter.
     */
    @PUT("/api/social/team/edit")
    suspend fun editTeam(
        @Body details: TeamDetails
    ): BaseGenericResponse<Any>

    /**
     * The caller-built body goes to the order session chat groups path. The payload is
     * SendSignCardBean.
     */
    @POST("/api/im/orderSession/chatGroups/sendSignInCard")
    suspend fun sendSignInCard(
        @Body body: RequestBody
    ): BaseGenericResponse<SendSignCardBean>

    @Deprecated("后期统一")
    @POST("/api/upms/user/updateInfo")
    suspend fun updateUserInfoBody(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * Boolean answer for a caller-built filter query.
     */
    @POST("/api/social/scFilter/isFilter")
    suspend fun isFilter(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * No arguments. Same StarResponseItem list as getMyStar and getAllStar.
     */
    @GET("/api/social/team/app/homeStarList")
    suspend fun getHomeStarList(): BaseGenericResponse<List<StarResponseItem>>

    /**
     * userId is sent as a query String. The result has the same type as getSelfConnectionConfig.
     */
    @GET("/api/im/voiceAstrologerConf/getByUserId")
    suspend fun getConnectionConfigByUserId(
        @Query("userId") userId: String
    ): BaseGenericResponse<AstrologerConnectionConfig>

    /**
     * No arguments. The payload is a list of TeamTypeEntity.
     */
    @GET("/api/social/teamType/type/list")
    suspend fun getTeamTypeList(): BaseGenericResponse<List<TeamTypeEntity>>

    /**
     * Paged article search with a raw body.
     */
    @POST("/api/social/search/searchArticle")
    suspend fun searchArticle(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * The payload is a list of the nested UserRecommendBean.UserTagCategoryItem.
     */
    @GET("/api/upms/tagsCategory/getUserTagCategory")
    suspend fun getUserTagCategory(): BaseGenericResponse<List<UserRecommendBean.UserTagCategoryItem>>

    /**
     * Page of HomeOnLineRoom, with paging fields in the raw body.
     */
    @POST("/api/im/voiceRoom/onlineRoomPage")
    suspend fun getOnlineRoomPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<HomeOnLineRoom>>

    /**
     * Same OpenTeenRequest type as openTeenMode. The payload is a Boolean.
     */
    @POST("/api/upms/youth-mode/app/close")
    suspend fun closeTeenMode(
        @Body request: OpenTeenRequest
    ): BaseGenericResponse<Boolean>

    /**
     * The body is caller-encoded. Both this call and getAuthenticationBase decode UserPolicyInfo.
     */
    @POST("/api/upms/user/authentication")
    suspend fun authenticate(
        @Body body: RequestBody
    ): BaseGenericResponse<UserPolicyInfo>

    /**
     * The record id is a query parameter, unlike the other transfer calls, which post raw bodies.
     */
    @GET("/api/social/team/app/getTransferLeaderInfo")
    suspend fun getTransferLeaderInfo(
        @Query("transferLeaderRecordId") transferLeaderRecordId: String
    ): BaseGenericResponse<TransferInfoEntity>

    /**
     * PayRequest is serialized by the converter. queryPayStatus later checks the result with a
     * PayStatueRequest.
     */
    @POST("/api/order/pay/app/pay")
    suspend fun pay(
        @Body request: PayRequest
    ): BaseGenericResponse<PayResponseBean>

    /**
     * type is a path segment. getCommunityBanners returns the same CommunityBanner list without
     * one.
     */
    @GET("/api/social/community/app/banner/answerReportList/{type}")
    suspend fun getAnswerReportBanners(
        @Path("type") type: Int
    ): BaseGenericResponse<List<CommunityBanner>>

    /**
     * No arguments, with the same UserPolicyInfo result as authenticate.
     */
    @GET("/api/upms/user/getAuthenticationBase")
    suspend fun getAuthenticationBase(): BaseGenericResponse<UserPolicyInfo>

    /**
     * The path is /subjectTalk/type/list, while getTopicTypeList uses /subjectTalk/app/type/list.
     * The two decode different item types.
     */
    @GET("/api/social/subjectTalk/type/list")
    suspend fun getSubjectTalkTypeList(): BaseGenericResponse<List<SubjectTalkTypeItem>>

    /**
     * Three path segments: team "t1", user 42 and type 1 request /setAdmin/t1/42/1.
     */
    @GET("/api/social/team/setAdmin/{teamId}/{userId}/{type}")
    suspend fun setTeamAdmin(
        @Path("teamId") teamId: String,
        @Path("userId") userId: Long,
        @Path("type") type: Int
    ): BaseGenericResponse<Any>

    /**
     * The audit fields are caller-encoded. The payload type is Any.
     */
    @POST("/api/social/team/apply/audit")
    suspend fun auditTeamApply(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * Two segments after the pay path. getOrderPayInfo uses the same prefix with only orderId, so
     * the segment count selects the endpoint.
     */
    @GET("/api/order/pay/app/order/pay/{orderId}/{orderType}")
    suspend fun getQuestionPayResult(
        @Path("orderId") orderId: String,
        @Path("orderType") orderType: Int
    ): BaseGenericResponse<QuestionPayResult>

    /**
     * Same teamId and userId path shape as exitTeam and joinTeam.
     */
    @GET("/api/social/team/removeMember/{teamId}/{userId}")
    suspend fun removeTeamMember(
        @Path("teamId") teamId: String,
        @Path("userId") userId: Long
    ): BaseGenericResponse<Any>

    /**
     * A GET whose orderId is a path segment. The payload is a String.
     */
    @GET("/api/order/order/cancel/{orderId}")
    suspend fun cancelOrder(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<String>

    /**
     * Posts the TeamRequest type that getTeamDetails also returns.
     */
    @POST("/api/social/team/create")
    suspend fun createTeam(
        @Body request: TeamRequest
    ): BaseGenericResponse<String>

    /**
     * No arguments. The payload is a list of CommunityStar.
     */
    @GET("/api/social/community/app/star/list")
    suspend fun getCommunityStarList(): BaseGenericResponse<List<CommunityStar>>

    /**
     * Raw-body twin of getLongContentList on the same URL.
     */
    @POST("/api/social/longContent/list")
    suspend fun getLongContentPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * HistoryListRequest is serialized by the converter. The result is a page of articles.
     */
    @POST("/api/social/history/list")
    suspend fun getHistoryList(
        @Body request: HistoryListRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * The payload is an Int, unlike the Boolean results of the check and ignore transfer calls.
     */
    @POST("/api/social/team/app/transferLeader")
    suspend fun transferLeader(
        @Body body: RequestBody
    ): BaseGenericResponse<Int>

    /**
     * Returns AstrologerInfo. getUserHomePage reads a User from a parallel path.
     */
    @GET("/api/upms/user/getConsultantHomePage/{userId}")
    suspend fun getConsultantHomePage(
        @Path("userId") userId: Long
    ): BaseGenericResponse<AstrologerInfo>

    /**
     * contentId is a DELETE path segment. The payload type is Any.
     */
    @DELETE("/api/social/content/delete/{contentId}")
    suspend fun deleteContent(
        @Path("contentId") contentId: String
    ): BaseGenericResponse<Any>

    /**
     * orderId is a path segment. The payload is OrderChatBean.
     */
    @GET("/api/im/orderSession/chatgroups/{orderId}")
    suspend fun getOrderChatGroup(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<OrderChatBean>

    /**
     * DELETE with orderId in the path, separate from cancelOrder's GET.
     */
    @DELETE("/api/order/order/del/{orderId}")
    suspend fun deleteOrder(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<Any>

    /**
     * List form of getMyPurchase with the same QuestionReportOrderBean items.
     */
    @POST("/api/order/order/myPurchaseList")
    suspend fun getMyPurchaseList(
        @Body body: RequestBody
    ): BaseGenericResponse<List<QuestionReportOrderBean>>

    /**
     * Posts a CommentRequest. createXingpanReply posts the same type to the xingpan path, and both
     * decode ChildReply.
     */
    @POST("/api/social/contentReply/create")
    suspend fun createReply(
        @Body request: CommentRequest
    ): BaseGenericResponse<ChildReply>

    @POST("/api/order/goods/app/getList")
    suspend fun getConsultationCondition(): BaseGenericResponse<ConsultationCondition>

    /**
     * No arguments. The payload is the same CommunityBanner list as getAnswerReportBanners.
     */
    @GET("/api/social/community/app/banner/list")
    suspend fun getCommunityBanners(): BaseGenericResponse<List<CommunityBanner>>

    /**
     * roomId is a String path segment. The payload is a list of AstrologerVoiceHistoryDetail.
     */
    @GET("/api/im/voiceSession/recordList/{roomId}")
    suspend fun getVoiceRecordList(
        @Path("roomId") roomId: String
    ): BaseGenericResponse<List<AstrologerVoiceHistoryDetail>>

    /**
     * teamId is a query parameter. The payload is an Int count.
     */
    @GET("/api/social/team/apply/getApplyCount")
    suspend fun getApplyCount(
        @Query("teamId") teamId: String
    ): BaseGenericResponse<Int>

    /**
     * No arguments. The payload is a Boolean.
     */
    @GET("/api/upms/user/whiteList/contentFlag")
    suspend fun getContentWhiteListFlag(): BaseGenericResponse<Boolean>

    /**
     * Typed batch form of deleteShieldByContent, using the same RequestShieldBody as
     * checkShieldExistBatch.
     */
    @POST("/api/social/scFilter/deleteBatchByContent")
    suspend fun deleteShieldBatchByContent(
        @Body body: RequestShieldBody
    ): BaseGenericResponse<Boolean>

    /**
     * No arguments. The payload is a list of SearchHotList.
     */
    @GET("/api/social/search/hotList")
    suspend fun getSearchHotList(): BaseGenericResponse<List<SearchHotList>>

    /**
     * current defaults to 1 and size to 10. removeFromBlackList deletes entries with a raw body.
     */
    @GET("/api/im/userBlackList/list")
    suspend fun queryBlackList(
        @Query("userId") userId: String,
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 10
    ): BaseGenericResponse<BasePageData<BlackListItemBean>>

    /**
     * Users the given user follows. The counterpart is getFollowerPage.
     */
    @POST("/api/im/followers/followingPage")
    suspend fun getFollowingPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<FollowUserBean>>

    /**
     * Same User payload type as getUserDetails, read from the home page path.
     */
    @GET("/api/upms/user/getUserHomePage/{userId}")
    suspend fun getUserHomePage(
        @Path("userId") userId: Long
    ): BaseGenericResponse<User>

    /**
     * Same ComplaintRequest as createImComplaint, on the non-im path.
     */
    @POST("/api/social/complaint/create")
    suspend fun createComplaint(
        @Body request: ComplaintRequest
    ): BaseGenericResponse<Any>

    /**
     * Despite the page path, the payload is a plain List of TopicItemBean.
     */
    @POST("/api/social/subjectTalk/app/page")
    suspend fun getTopicPage(
        @Body body: RequestBody
    ): BaseGenericResponse<List<TopicItemBean>>

    /**
     * The message body is caller-encoded. The payload type is Any.
     */
    @POST("/api/im/customer/session/post-app-msg")
    suspend fun postCustomerMsg(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * No arguments. The payload is a list of VoiceRequestMore.
     */
    @GET("/api/im/voiceRequest/more")
    suspend fun getVoiceRequestMore(): BaseGenericResponse<List<VoiceRequestMore>>

    /**
     * Paged team search with a raw body.
     */
    @POST("/api/social/search/searchTeam")
    suspend fun searchTeam(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<SearchTeamBean>>

    /**
     * Raw-body follow. It returns Boolean like unfollow.
     */
    @POST("/api/im/followers/follower")
    suspend fun follow(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * channelId and toUserId are path segments. The payload is a String.
     */
    @GET("/api/im/rtc/getToken/{channelId}/{toUserId}")
    suspend fun getRtcToken(
        @Path("channelId") channelId: String,
        @Path("toUserId") toUserId: String
    ): BaseGenericResponse<String>

    /**
     * userId 42 requests /api/upms/user/details/42. The result is a User, like getUserHomePage.
     */
    @GET("/api/upms/user/details/{userId}")
    suspend fun getUserDetails(
        @Path("userId") userId: Long
    ): BaseGenericResponse<User>

    /**
     * Looks a topic up by id in the path. getTopicByIdOrName decodes the same TopicDetailBean from
     * a query.
     */
    @GET("/api/social/subjectTalk/detail/{id}")
    suspend fun getTopicDetail(
        @Path("id") id: String
    ): BaseGenericResponse<TopicDetailBean>

    /**
     * Topic content list with a raw body and article page result.
     */
    @POST("/api/social/content/app/subjectTalk/list")
    suspend fun getTopicContentList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * The body is caller-encoded. The payload is a Boolean.
     */
    @POST("/api/im/userBlackList/delete")
    suspend fun removeFromBlackList(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * name defaults to null and Retrofit then omits it, while current and size have no defaults
     * and must be passed. name "a" with 1 and 20 gives ?name=a&current=1&size=20.
     */
    @GET("/api/upms/user/appUser/page")
    suspend fun getFriendUser(
        @Query("name") name: String? = null,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): BaseGenericResponse<BasePageData<HxUserInfo>>

    /**
     * Same CommentRequest and ChildReply as createReply, on the xingpan path.
     */
    @POST("/api/social/xingpan/contentReply/create")
    suspend fun createXingpanReply(
        @Body request: CommentRequest
    ): BaseGenericResponse<ChildReply>

    /**
     * The body is caller-encoded. The payload is SendMsgBean.
     */
    @POST("/api/im/bestfriends/postmsgflag")
    suspend fun postBestFriendMsgFlag(
        @Body body: RequestBody
    ): BaseGenericResponse<SendMsgBean>

    /**
     * A GET with roomId as a query String. The payload is AstrologerVoiceRoom, also returned by
     * createVoiceRoom and joinVoiceRoom.
     */
    @GET("/api/im/voiceSession/createSession")
    suspend fun createVoiceSession(
        @Query("roomId") roomId: String
    ): BaseGenericResponse<AstrologerVoiceRoom>

    /**
     * AstrologerCallStatusRequest is serialized by the converter. The payload is a String.
     */
    @POST("/api/order/order/voiceConnection/changeStatus")
    suspend fun changeVoiceConnectionStatus(
        @Body request: AstrologerCallStatusRequest
    ): BaseGenericResponse<String>

    /**
     * The body is caller-encoded. The payload is PlatformEntryQuestion.
     */
    @POST("/api/im/platform-join/query-question")
    suspend fun queryPlatformQuestion(
        @Body body: RequestBody
    ): BaseGenericResponse<PlatformEntryQuestion>

    /**
     * Same List<OrderListItem> payload as getAstrologerOrderList.
     */
    @POST("/api/order/order/buyer/orderList")
    suspend fun getBuyerOrderList(
        @Body body: RequestBody
    ): BaseGenericResponse<List<OrderListItem>>

    /**
     * No arguments. The payload is a list of SubjectTalkItem.
     */
    @GET("/api/social/subjectTalk/recommendList")
    suspend fun getRecommendTopicList(): BaseGenericResponse<List<SubjectTalkItem>>

    /**
     * No arguments. The payload is a list of AstrologerDeliverGoods.
     */
    @GET("/api/order/userCommendGoods/getGoodsByUser")
    suspend fun getDeliverGoods(): BaseGenericResponse<List<AstrologerDeliverGoods>>

    /**
     * A Call<Any>, so the statistic is sent only once the caller executes or enqueues it. The
     * response decodes into Any.
     */
    @POST("/api/social/statistic/team/doStatistic")
    fun doTeamStatistic(@Body content: PublicContentBean): Call<Any>

    /**
     * JoinRoomRequest is serialized by the converter. The payload is the same AstrologerVoiceRoom
     * type as createVoiceRoom.
     */
    @POST("/api/im/voiceRoom/joinRoom")
    suspend fun joinVoiceRoom(
        @Body request: JoinRoomRequest
    ): BaseGenericResponse<AstrologerVoiceRoom>

    /**
     * Same LongTextRequest type as the other long-content lists.
     */
    @POST("/api/social/longContent/publicSortList")
    suspend fun getPublicSortLongContentList(
        @Body request: LongTextRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * userId is a Long path segment. The payload is OrderOtherSettingBean.
     */
    @GET("/api/order/appointment/getSettings/{userId}")
    suspend fun getAppointmentSettings(
        @Path("userId") userId: Long
    ): BaseGenericResponse<OrderOtherSettingBean>

    /**
     * No arguments. The payload is a list of IntroductionBean.
     */
    @GET("/api/social/tags/recommendList")
    suspend fun getRecommendIntroductionTags(): BaseGenericResponse<List<IntroductionBean>>

    /**
     * AstrologerCallRequest is serialized by the converter. The result type is specific to this
     * check.
     */
    @POST("/api/order/astrologer-voice/check")
    suspend fun checkAstrologerVoice(
        @Body request: AstrologerCallRequest
    ): BaseGenericResponse<AstrologerCallResponse>

    /**
     * toUserId is a path segment. The payload is a Boolean.
     */
    @GET("/api/im/rtc/check-call-status/{toUserId}")
    suspend fun checkCallStatus(
        @Path("toUserId") toUserId: String
    ): BaseGenericResponse<Boolean>

    /**
     * roomId is a query String. The payload is VoiceInfo.
     */
    @GET("/api/im/voiceSession/currentVoiceInfo")
    suspend fun getCurrentVoiceInfo(
        @Query("roomId") roomId: String
    ): BaseGenericResponse<VoiceInfo>

    /**
     * Read side of updateVoiceSetting, which posts a raw body to update-setting.
     */
    @GET("/api/order/astrologer-voice/setting")
    suspend fun getVoiceConnectSetup(): BaseGenericResponse<VoiceConnectSetup>

    /**
     * The recharge fields are caller-encoded. The payload is RechargeBean.
     */
    @POST("/api/order/wallet/app/recharge")
    suspend fun recharge(
        @Body body: RequestBody
    ): BaseGenericResponse<RechargeBean>

    /**
     * Returns the new TeamDetails.Partition, the type that editPartition accepts.
     */
    @POST("/api/social/team/partition/create")
    suspend fun createPartition(
        @Body body: RequestBody
    ): BaseGenericResponse<TeamDetails.Partition>

    /**
     * A GET with no arguments that returns an AstrologerVoiceRoom.
     */
    @GET("/api/im/voiceRoom/createRoom")
    suspend fun createVoiceRoom(): BaseGenericResponse<AstrologerVoiceRoom>

    /**
     * Returns a single RecommendPageList, the item type of getVoiceRequestPageList.
     */
    @POST("/api/im/voiceRequest/sendRequest")
    suspend fun sendVoiceRequest(
        @Body body: RequestBody
    ): BaseGenericResponse<RecommendPageList>

    /**
     * userId is a String path segment. The payload is a list of ContactsList.
     */
    @GET("/api/im/followerMutual/contactsList/{userId}")
    suspend fun getContactsList(
        @Path("userId") userId: String
    ): BaseGenericResponse<List<ContactsList>>

    /**
     * The body is caller-encoded. checkOrderMsg reads a Boolean for an order on the same ordermsg
     * resource.
     */
    @POST("/api/order/ordermsg/create")
    suspend fun createOrderMsg(
        @Body body: RequestBody
    ): BaseGenericResponse<Any>

    /**
     * LikeRequest is serialized by the converter on the xingpan cancel path.
     */
    @POST("/api/social/xingpan/likes/cancelLike")
    suspend fun cancelXingpanLike(
        @Body request: LikeRequest
    ): BaseGenericResponse<Any>

    @GET("/api/order/pay/testPay/{orderId}")
    suspend fun testPay(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<Any>

    /**
     * Returns the created CollectionResponse.Collection. The body is caller-encoded.
     */
    @POST("/api/social/favorite/create")
    suspend fun createFavorite(
        @Body body: RequestBody
    ): BaseGenericResponse<CollectionResponse.Collection>

    @GET("api/social/scFilter/delete/{filterId}")
    suspend fun deleteShielding(
        @Path("filterId") filterId: String
    ): BaseGenericResponse<Boolean>

    /**
     * Page of ArticleResponse.Article, with paging fields in the raw body.
     */
    @POST("/api/social/favoriteContent/list")
    suspend fun getFavoriteContentList(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * current defaults to 1 and size to 10. userId is a query String.
     */
    @GET("/api/social/longContent/getUserContentPage")
    suspend fun getMyPayArticleList(
        @Query("userId") userId: String,
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 10
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * A Call, so publishing happens only when it is executed or enqueued. It decodes a Boolean
     * wrapper.
     */
    @POST("/api/social/longContent/pub")
    fun publishLongContent(@Body request: PublishRequest): Call<BaseGenericResponse<Boolean>>

    /**
     * Shorter sibling of getQuestionPayResult on the same path prefix, without the orderType
     * segment.
     */
    @GET("/api/order/pay/app/order/pay/{orderId}")
    suspend fun getOrderPayInfo(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<OrderPayBean>

    /**
     * BlacklistedWordRequest is serialized by the converter. The payload type is Any.
     */
    @POST("/api/upms/sysSensitiveWord/app/report")
    suspend fun reportSensitiveWord(
        @Body request: BlacklistedWordRequest
    ): BaseGenericResponse<Any>

    /**
     * A Call that decodes a String wrapper. The ReFundBean is serialized when the call runs.
     */
    @POST("/api/order/pay/applyForRefund")
    fun applyForRefund(@Body refund: ReFundBean): Call<BaseGenericResponse<String>>

    /**
     * teamId "t1" and userId 42 give /api/social/team/exit/t1/42.
     */
    @GET("/api/social/team/exit/{teamId}/{userId}")
    suspend fun exitTeam(
        @Path("teamId") teamId: String,
        @Path("userId") userId: Long
    ): BaseGenericResponse<Any>

    /**
     * No arguments. The payload is TeenData.
     */
    @GET("/api/upms/youth-mode/app/info")
    suspend fun getTeenInfo(): BaseGenericResponse<TeenData>

    /**
     * AstrologerVoiceOrderRequest is serialized by the converter. The result is
     * AstrologerVoiceOrderResult.
     */
    @POST("/api/order/order/createOrderByVoice")
    suspend fun createOrderByVoice(
        @Body request: AstrologerVoiceOrderRequest
    ): BaseGenericResponse<AstrologerVoiceOrderResult>

    @POST("/api/order/userCommendGoods/editSort")
    suspend fun editCommendGoodsSort(
        @Body sorts: List<GoodsSort>
    ): BaseGenericResponse<Any>

    /**
     * Page of TeamInfo, with paging fields in the raw body.
     */
    @POST("/api/social/team/apply/getPage")
    suspend fun getTeamApplyPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<TeamInfo>>

    /**
     * XPJDRecommendRequest is serialized by the converter. The result is a page of articles.
     */
    @POST("/api/social/xingpan/content/xingPanRecommendContent")
    suspend fun getXingpanRecommendContent(
        @Body request: XPJDRecommendRequest
    ): BaseGenericResponse<BasePageData<ArticleResponse.Article>>

    /**
     * QuestionAnsRequest is serialized by the converter. The payload is CreateQuestionRes.
     */
    @POST("/api/order/order/createOrderByQuestion")
    suspend fun createOrderByQuestion(
        @Body request: QuestionAnsRequest
    ): BaseGenericResponse<CreateQuestionRes>

    /**
     * name is a query parameter and is percent-encoded.
     */
    @GET("/api/upms/xingPanRecommendation/getByStarChart")
    suspend fun getRecommendImageByStarChart(
        @Query("name") name: String
    ): BaseGenericResponse<AstrolabeRecommendImage>

    /**
     * id is a DELETE path segment. The payload type is Any.
     */
    @DELETE("/api/social/favorite/delete/{id}")
    suspend fun deleteFavorite(
        @Path("id") id: String
    ): BaseGenericResponse<Any>

    /**
     * PayStatueRequest is serialized by the converter. The payload is PayStatusResponse.
     */
    @POST("/api/order/pay/app/pay/query")
    suspend fun queryPayStatus(
        @Body request: PayStatueRequest
    ): BaseGenericResponse<PayStatusResponse>

    /**
     * condition is a query parameter, so "a&b" is sent as condition=a%26b.
     */
    @GET("/api/social/subjectTalk/getByIdOrName")
    suspend fun getTopicByIdOrName(
        @Query("condition") condition: String
    ): BaseGenericResponse<TopicDetailBean>

    /**
     * id is a Long path segment, so 9 gives /api/order/userCommendGoods/del/9.
     */
    @DELETE("/api/order/userCommendGoods/del/{id}")
    suspend fun deleteCommendGoods(
        @Path("id") id: Long
    ): BaseGenericResponse<Any>

    /**
     * The type id travels in the raw body. The result is an ArrayList<TopicBean>.
     */
    @POST("/api/social/subjectTalk/getByTypeId")
    suspend fun getTopicsByTypeId(
        @Body body: RequestBody
    ): BaseGenericResponse<ArrayList<TopicBean>>

    /**
     * Child replies decode into ReplyData.
     */
    @POST("/api/social/contentReply/child/list")
    suspend fun getChildReplyList(
        @Body body: RequestBody
    ): BaseGenericResponse<ReplyData>

    /**
     * updateTimestamp is a query String here, while findThesaurus takes a Long.
     */
    @GET("/api/upms/sysSensitiveWord/app/scopeList")
    suspend fun getSensitiveWordList(
        @Query("updateTimestamp") updateTimestamp: String
    ): BaseGenericResponse<BlacklistedWordBean>

    /**
     * Posts the same AstrologerConnectionConfig type that getSelfConnectionConfig returns.
     */
    @POST("/api/im/voiceAstrologerConf/update")
    suspend fun updateConnectionConfig(
        @Body config: AstrologerConnectionConfig
    ): BaseGenericResponse<Any>

    /**
     * The body is caller-encoded. The payload is a Boolean.
     */
    @POST("/api/social/team/app/transferLeaderIgnore")
    suspend fun ignoreTransferLeader(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * Page of AstrologerVoiceHistory. getVoiceRecordList reads details for one room.
     */
    @POST("/api/im/voiceRoom/listVoice")
    suspend fun getVoiceHistoryPage(
        @Body body: RequestBody
    ): BaseGenericResponse<BasePageData<AstrologerVoiceHistory>>

    /**
     * The preferences are caller-encoded. The payload is a Boolean.
     */
    @POST("/api/upms/user/categoryPreferencesUpdate")
    suspend fun updateCategoryPreferences(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    /**
     * CancelCallRequest is serialized by the converter. The payload type is Any.
     */
    @POST("/api/im/rtc/cancelCallRequest")
    suspend fun cancelCallRequest(
        @Body request: CancelCallRequest
    ): BaseGenericResponse<Any>

    /**
     * The setting fields are caller-encoded. The payload is a Boolean.
     */
    @POST("/api/order/astrologer-voice/update-setting")
    suspend fun updateVoiceSetting(
        @Body body: RequestBody
    ): BaseGenericResponse<Boolean>

    @GET("/api/order/appointment/getAppointmentInfo/{type}/{userId}")
    suspend fun getAppointmentInfo(
        @Path("userId") userId: Long,
        @Path("type") type: Int
    ): BaseGenericResponse<OrderDate>

    /**
     * orderId is a path segment. The payload is a list of DocumentEntityItem.
     */
    @GET("/api/order/order/getRecord/{orderId}")
    suspend fun getOrderRecord(
        @Path("orderId") orderId: String
    ): BaseGenericResponse<List<DocumentEntityItem>>

    /**
     * 收藏文章（回调式）
     */
    @POST("/api/social/favoriteContent/addToFavorite")
    fun favorite(@Body request: LikeRequest): Call<BaseGenericResponse<Any?>?>

    /**
     * 编辑动态
     */
    @POST("/api/social/content/update")
    fun updateArticle(@Body request: PublishRequest): Call<ArticleResponse.ArticleBeanResponse>

    /**
     * 我的主页信息
     */
    @GET("/api/upms/user/getUserHomeInfo")
    suspend fun getUserHomeInfo(): BaseGenericResponse<UserInfoPart>

    /**
     * 删除系统消息
     */
    @POST("/api/im/systemMsg/delete")
    suspend fun deleteSystemMessage(@Body list: List<SystemMessageItemBean>): BaseGenericResponse<Any>

    /**
     * 消息中心回复评论
     */
    @POST("/api/im/communityMsg/reply")
    suspend fun postReply(
        @Query("parentCommentId") parentCommentId: String,
        @Query("content") content: String,
        @Body atList: List<AtUser>
    ): BaseGenericResponse<Any>

    /**
     * 问答的 SKU 列表
     */
    @GET("/api/order/goods/question/getSku/{questionId}")
    suspend fun getQuestionSkus(@Path("questionId") questionId: String): BaseGenericResponse<List<QuestionSku>>

    /**
     * 语音通话支付
     */
    @POST("/api/order/order/voiceConnection/pay")
    suspend fun voiceCallPay(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 直播中的连线房间
     */
    @GET("/api/im/voiceRoom/liveList")
    suspend fun getLiveVoiceRooms(@Query("query") query: String): BaseGenericResponse<List<ConnectionLiveItemResponse>>

    /**
     * 连线价格（按房间与价格类型）
     */
    @POST("/api/im/voiceRoom/priceShow")
    suspend fun getConnectionPriceShow(@Body body: RequestBody): BaseGenericResponse<AstrologerConnectionPrice>

    /**
     * 连线房间类型
     */
    @GET("/api/im/voiceRoom/categoryList")
    suspend fun getConnectionCategoryList(): BaseGenericResponse<List<ConnectionCategory>>

    /**
     * 连线专区（每个专区下按筛选条件的咨询师）
     */
    @POST("/api/im/voiceZone/list")
    suspend fun getVoiceZoneList(@Body request: RequestAstrologerMore): BaseGenericResponse<List<ConnectionRecommendBeanV3>>

    /**
     * 专区内按筛选条件的咨询师
     */
    @POST("/api/im/voiceZone/astrologerList")
    suspend fun getVoiceZoneAstrologers(@Body request: RequestAstrologerMore): BaseGenericResponse<List<AstrologerListBean.Record>>

    /**
     * 咨询师价格区间
     */
    @GET("/api/im/voiceZone/priceRanges")
    suspend fun getPriceRanges(): BaseGenericResponse<List<RangePriceBean>>

    /**
     * 排麦（申请试用连线）
     */
    @POST("/api/im/sessionOrder/applyTrial")
    suspend fun applyTrialSession(@Body body: RequestBody): BaseGenericResponse<Any>

    /**
     * 邀请排麦用户连线
     */
    @GET("/api/im/sessionOrder/invite/{id}")
    suspend fun inviteUserToSession(@Path("id") id: Long): BaseGenericResponse<Any>

    /**
     * 忽略连线邀请
     */
    @GET("/api/im/sessionOrder/ignore/{sessionOrderId}")
    suspend fun ignoreOrderSession(@Path("sessionOrderId") sessionOrderId: String): BaseGenericResponse<Any>

    /**
     * 撤销排麦
     */
    @GET("/api/im/sessionOrder/cancel/{sessionOrderId}")
    suspend fun cancelOrderSession(@Path("sessionOrderId") sessionOrderId: Long): BaseGenericResponse<Any>

    /**
     * 排麦列表
     */
    @POST("/api/im/sessionOrder/pageList")
    suspend fun getSessionOrderList(@Body body: RequestBody): BaseGenericResponse<BasePageData<com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWait>>

    /**
     * 当前用户的排麦状态
     */
    @POST("/api/im/sessionOrder/query")
    suspend fun querySessionOrder(@Body body: RequestBody): BaseGenericResponse<ConnectionWaitState>
}
