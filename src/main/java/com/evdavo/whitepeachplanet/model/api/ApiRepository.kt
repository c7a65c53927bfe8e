/*
 * Wraps the gateway's AI endpoints as static suspend calls and streaming calls in one companion
 * object. Each method either passes its arguments straight to the service, or first turns an
 * entity, map or list into a RequestBody with RequestConverter. User id, client id and push id
 * come from LoginUtils when a request needs them. Methods that return Flow<Event> go through the
 * SSE service, and the others go through the gateway service. fetchProvinces instead uses API's
 * chart service, and getDocumentList reshapes its response before returning it.
 */
package com.evdavo.whitepeachplanet.model.api

import com.evdavo.whitepeachplanet.model.entity.AiChatMsg
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgHistoryRequest
import com.evdavo.whitepeachplanet.model.entity.AiChatMsgResponse
import com.evdavo.whitepeachplanet.model.entity.AiChatPaa
import com.evdavo.whitepeachplanet.model.entity.AiTraceSave
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.CapsuleBean
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.UserChatV2
import com.evdavo.whitepeachplanet.model.entity.V2LoginRequest
import com.evdavo.whitepeachplanet.model.entity.AnswerRequest
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BindUserRequest
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.History
import com.evdavo.whitepeachplanet.model.entity.IMSingleChatResponse
import com.evdavo.whitepeachplanet.model.entity.ImGroupChatRequest
import com.evdavo.whitepeachplanet.model.entity.ImSingleChatRequest
import com.evdavo.whitepeachplanet.model.entity.InspirationReplyRequest
import com.evdavo.whitepeachplanet.model.entity.LabelContentEntity
import com.evdavo.whitepeachplanet.model.entity.LoginDocumentRecord
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import com.evdavo.whitepeachplanet.model.entity.MessageSaveRequest
import com.evdavo.whitepeachplanet.model.entity.MsgPageListRequest
import com.evdavo.whitepeachplanet.model.entity.MsgPageListResponse
import com.evdavo.whitepeachplanet.model.entity.PreferenceEntity
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginRequest
import com.evdavo.whitepeachplanet.model.entity.UserChat
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import evdavo.taobaibai.net.utils.DomainUtils
import evdavo.taobaibai.net.utils.RequestConverter
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Event

class ApiRepository {

    companion object {
        /**
         * Built once when the companion loads, from the gateway host at that moment;
         * API.reloadServices and later host changes do not rebuild it.
         */
        private val domainAiService = RetrofitEngine.createRetrofit(DomainUtils.gatewayHost)
            .createService(CommonAIApiService::class.java)
        /**
         * Built on RetrofitEngine.retrofitSse and used only by the methods returning Flow<Event>.
         */
        private val defaultAiService = RetrofitEngine.retrofitSse.createService(CommonAIApiService::class.java)

        suspend fun fetchLabelContents(userId: Int): BaseGenericResponse<List<LabelContentEntity>> {
            // Passes the caller's id straight through to getSecondCategoryTags.
            return domainAiService.getSecondCategoryTags(userId)
        }

        suspend fun sendGroupChatMessage(groupId: ImGroupChatRequest): BaseGenericResponse<IMSingleChatResponse> {
            // Uses the two-argument converter with true, as the login and bind builders do; most
            // other bodies here use the one-argument form.
            val body = RequestConverter.entityToRequestBody(groupId, true)
            return domainAiService.postGroupMessage(body)
        }

        suspend fun sendSingleChatMessage(chatId: ImSingleChatRequest): BaseGenericResponse<IMSingleChatResponse> {
            val chatMessage = RequestConverter.entityToRequestBody(chatId, true)
            return domainAiService.postChatMessage(chatMessage)
        }

        suspend fun requestInspirationReply(chatId: String): BaseGenericResponse<List<String>> {
            // The chatId parameter becomes the request content, and the profile carries the
            // logged-in user id widened to Long plus the nickname.
            val bodyString = InspirationReplyRequest(
                content = chatId,
                userProfile = InspirationReplyRequest.UserProfile("", LoginUtils.getUserId().toLong(), LoginUtils.getNickname())
            )
            val chatMessage = RequestConverter.entityToRequestBody(bodyString)
            return domainAiService.getInspirationReplies(chatMessage)
        }

        suspend fun fetchBooleanStatus(): BaseGenericResponse<Boolean> {
            // Takes no input; the result is the server's Boolean from isPrologueNeeded.
            return domainAiService.isPrologueNeeded()
        }

        suspend fun thirdPartyLogin(
            openid: String,
            unionId: String? = null,
            phone: String? = null,
            code: String? = null,
        ): BaseGenericResponse<UserLoginEntity> {
            // deviceType is 1 in every login request built here.
            val requestString = ThirdLoginRequest(
                openid = openid,
                unionId = unionId,
                phone = phone,
                code = code,
                clientId = LoginUtils.getClientId().toString(),
                cid = LoginUtils.getPushClientId(),
                deviceType = 1
            )
            val requestBody = RequestConverter.entityToRequestBody(requestString, true)
            // Posts to loginByDouyin; the three optional parameters go into the request as null
            // when omitted.
            return domainAiService.loginByDouyin(requestBody)
        }

        suspend fun loginByPhoneCode(
            phone: String,
            validateCode: String,
            inviteCode: String? = null,
        ): BaseGenericResponse<UserLoginEntity> {
            // A map rather than an entity, so inviteCode is left out entirely when null; without
            // it the body has five keys: phone, code, clientId, cid and deviceType.
            val data = HashMap<String, Any>()
            data["phone"] = phone
            data["code"] = validateCode
            data["clientId"] = LoginUtils.getClientId().toString()
            data["cid"] = LoginUtils.getPushClientId()
            data["deviceType"] = 1
            if (inviteCode != null) {
                data["inviteCode"] = inviteCode
            }
            val requestBody = RequestConverter.mapToJsonRequestBody(data)
            return domainAiService.loginByMessageCode(requestBody)
        }

        suspend fun loginByAuthToken(
            token: String,
            authCode: String,
            processId: String,
            inviteCode: String? = null,
            phone: String? = null,
            loginId: String? = null,
        ): BaseGenericResponse<UserLoginEntity> {
            // Six keys always go in, and each optional one is added only when non-null; for
            // example, a phone alone with no inviteCode or loginId gives seven keys.
            val data = HashMap<String, Any>()
            data["token"] = token
            data["authCode"] = authCode
            data["processId"] = processId
            data["clientId"] = LoginUtils.getClientId().toString()
            data["cid"] = LoginUtils.getPushClientId()
            data["deviceType"] = 1
            if (inviteCode != null) {
                data["inviteCode"] = inviteCode
            }
            if (phone != null) {
                data["phone"] = phone
            }
            if (loginId != null) {
                data["loginId"] = loginId
            }
            val requestBody = RequestConverter.mapToJsonRequestBody(data)
            return domainAiService.loginByPhone(requestBody)
        }

        suspend fun thirdPartyRegister(
            openid: String,
            unionId: String? = null,
            phone: String? = null,
            code: String? = null,
        ): BaseGenericResponse<UserLoginEntity> {
            // Reuses the request type from thirdPartyLogin.
            val requestString = ThirdLoginRequest(
                openid = openid,
                unionId = unionId,
                phone = phone,
                code = code,
                clientId = LoginUtils.getClientId().toString(),
                cid = LoginUtils.getPushClientId(),
                deviceType = 1
            )
            val requestBody = RequestConverter.entityToRequestBody(requestString, true)
            // Same body as thirdPartyLogin; only the endpoint differs: loginByDouyin there,
            // loginByWeibo here, loginByWechat in thirdPartyBindLogin.
            return domainAiService.loginByWeibo(requestBody)
        }

        suspend fun thirdPartyBindLogin(
            openid: String,
            unionId: String? = null,
            phone: String? = null,
            code: String? = null,
        ): BaseGenericResponse<UserLoginEntity> {
            // Same shape again.
            val requestString = ThirdLoginRequest(
                openid = openid,
                unionId = unionId,
                phone = phone,
                code = code,
                clientId = LoginUtils.getClientId().toString(),
                cid = LoginUtils.getPushClientId(),
                deviceType = 1
            )
            val requestBody = RequestConverter.entityToRequestBody(requestString, true)
            return domainAiService.loginByWechat(requestBody)
        }

        suspend fun fetchStringValue(): BaseGenericResponse<String> {
            // Calls the logout endpoint and returns its string payload.
            return domainAiService.logout()
        }

        suspend fun fetchMessagePage(type: MsgPageListRequest): BaseGenericResponse<List<MsgPageListResponse>> {
            // The request object is handed over as is, with no RequestConverter step, unlike most
            // calls here.
            return domainAiService.listMsgPages(type)
        }

        suspend fun fetchNotReadOrderCount(): BaseGenericResponse<Int> {
            // Takes no arguments and returns the server's count as an Int.
            return domainAiService.getNotReadOrderCount()
        }

        suspend fun saveMessage(request: MessageSaveRequest): BaseGenericResponse<Map<String, String>> {
            val requestBody = RequestConverter.entityToRequestBody(request)
            // Posts the converted request to postChatReply, which answers with a string-to-string
            // map.
            return domainAiService.postChatReply(requestBody)
        }

        suspend fun removePrologueQuestion(questionId: PrologueQuestionEntity): BaseGenericResponse<Boolean> {
            // Sends the question's id as a string to incrementPresetQuestionUsage; a null id is
            // sent as an empty string.
            return domainAiService.incrementPresetQuestionUsage(questionId.id?.toString() ?: "")
        }

        fun observeEvents(): Flow<Event> {
            // Opens the prologue stream on the SSE service; nothing is sent with it.
            return defaultAiService.streamPrologue()
        }

        suspend fun checkVersionUpgrade(code: String): BaseGenericResponse<VersionUpgradeEntity> {
            return domainAiService.queryNewestVersion(code, 1)
        }

        suspend fun checkStatusByKey(key: String): BaseGenericResponse<Boolean> {
            // Passes the key to resetChat.
            return domainAiService.resetChat(key)
        }

        fun observeUserChat(userInfo: UserChat): Flow<Event> {
            val requestBody = RequestConverter.entityToRequestBody(userInfo)
            // Serializes the chat entity and streams the reply events through the SSE service.
            return defaultAiService.streamSendChat(requestBody)
        }

        suspend fun setStatusForId(type: Int, phone: String): BaseGenericResponse<Boolean> {
            // Forwards type and phone to sendSmsCode.
            return domainAiService.sendSmsCode(type, phone)
        }

        suspend fun checkStatus(documentId: String): BaseGenericResponse<Boolean> {
            // Passes the id to stopChat.
            return domainAiService.stopChat(documentId)
        }

        suspend fun fetchDocument(fetchRequest: DocumentRequest): BaseGenericResponse<DocumentEntityItem> {
            // Passes the request object directly to saveRecord, without conversion.
            return domainAiService.saveRecord(fetchRequest)
        }

        suspend fun submitComplaint(submitRequest: ComplaintRequest): BaseGenericResponse<Any> {
            val requestBody = RequestConverter.entityToRequestBody(submitRequest)
            return domainAiService.createProposal(requestBody)
        }

        suspend fun submitAnswer(document: AnswerRequest): BaseGenericResponse<Any> {
            val entityToRequestBody = RequestConverter.entityToRequestBody(document)
            // Posts to cancelAiAnswerLikes; submitAnswerDraft sends the same request type to
            // saveAiAnswerLike instead.
            return domainAiService.cancelAiAnswerLikes(entityToRequestBody)
        }

        suspend fun updateThirdPartyFlag(openId: String, userId: Long): BaseGenericResponse<Boolean> {
            // The openId goes under the key thirdPartyFlag, next to the numeric userId, and is
            // posted to unbindOpenId.
            val entityToRequestBody = RequestConverter.mapToJsonRequestBody(
                hashMapOf("thirdPartyFlag" to openId, "userId" to userId)
            )
            return domainAiService.unbindOpenId(entityToRequestBody)
        }

        suspend fun submitAnswerDraft(submitRequest: AnswerRequest): BaseGenericResponse<Any> {
            val requestBody = RequestConverter.entityToRequestBody(submitRequest)
            return domainAiService.saveAiAnswerLike(requestBody)
        }

        suspend fun updateUserProfile(name: String, number: Int, content: String): BaseGenericResponse<Any> {
            // All four keys are always sent with the logged-in user id: name as nickname, number
            // as sex, content as avatar; updateUserField sends a single field instead.
            val requestBody = RequestConverter.mapToJsonRequestBody(
                hashMapOf(
                    "userId" to LoginUtils.getUserId(),
                    "nickname" to name,
                    "sex" to number,
                    "avatar" to content
                )
            )
            return domainAiService.updateUserInfo(requestBody)
        }

        suspend fun fetchStringList(): BaseGenericResponse<List<String>> {
            return domainAiService.getAiAnswerLikeTags()
        }

        suspend fun fetchFortune(userId: String): BaseGenericResponse<FortuneEntity> {
            // The string id is sent under the key userRecordId.
            val requestBody = RequestConverter.mapToJsonRequestBody(
                mapOf("userRecordId" to userId)
            )
            return domainAiService.postUserFateDaily(requestBody)
        }

        suspend fun bindUser(userInfo: BindUserRequest): BaseGenericResponse<Boolean> {
            // Converted with the two-argument form and posted to bindOpenId.
            val requestBody = RequestConverter.entityToRequestBody(userInfo, true)
            return domainAiService.bindOpenId(requestBody)
        }

        fun observeRequestEvents(request: RequestBody): Flow<Event> {
            // Streams fateWeek events for a body the caller has already built.
            return defaultAiService.streamFateWeek(request)
        }

        suspend fun submitFeedback(feedback: String, feedback1: String): BaseGenericResponse<Any> {
            // changePhone receives the logged-in user id, then feedback1, then feedback: the
            // second parameter comes before the first.
            return domainAiService.changePhone(
                LoginUtils.getUserId(),
                feedback1,
                feedback
            )
        }

        suspend fun fetchLoginDocument(): BaseGenericResponse<LoginDocumentRecord> {
            // Returns the server's LoginDocumentRecord from checkUserRecord.
            return domainAiService.checkUserRecord()
        }

        suspend fun reportComplaint(request: ComplaintRequest): BaseGenericResponse<Any> {
            val requestBody = RequestConverter.entityToRequestBody(request)
            return domainAiService.createAiComplaint(requestBody)
        }

        suspend fun submitStringList(ids: List<String>): BaseGenericResponse<Any> {
            // The id list itself is serialized as the body for deleteRecord.
            val requestBody = RequestConverter.entityToRequestBody(ids)
            return domainAiService.deleteRecord(requestBody)
        }

        suspend fun fetchDocumentItem(documentId: String): BaseGenericResponse<DocumentEntityItem> {
            // The !! throws NullPointerException if the service returns null instead of a
            // response.
            return domainAiService.getRecordDetail(documentId)!!
        }

        suspend fun fetchDemoDocument(): BaseGenericResponse<DocumentEntity> {
            val data = HashMap<String, Any>()
            // No name or label filter: all of the user's records.
            data["name"] = ""
            val requestBody = RequestConverter.mapToJsonRequestBody(data)
            // Same !! behaviour as fetchDocumentItem: a null service result throws.
            return domainAiService.listRecords(requestBody)!!
        }

        suspend fun getDocumentList(): BaseGenericResponse<List<DocumentEntityItem>> {
            val requestBody = RequestConverter.mapToJsonRequestBody(mapOf("name" to ""))
            // Same filter body as fetchDemoDocument; this method flattens the result instead of
            // returning the wrapper.
            val response = domainAiService.listRecords(requestBody)
            // The list sends the user's own record (relation 0) apart, as self: it goes first,
            // ahead of the others.
            val records = listOfNotNull(response.data?.self) + response.data?.data.orEmpty()
            // Code and msg are copied unchanged and only the payload is rebuilt, so a failed
            // response still yields a non-null, possibly empty, list.
            return BaseGenericResponse(response.code, records, response.msg)
        }

        suspend fun updateUserField(key: String, value: String): BaseGenericResponse<Any> {
            // userId goes in first and the caller's key after it, so updateUserField("nickname",
            // v) sends {userId, nickname}, while the key "userId" would replace the id with the
            // string value.
            val data = HashMap<String, Any>()
            data["userId"] = LoginUtils.getUserId()
            data[key] = value
            val requestBody = RequestConverter.mapToJsonRequestBody(data)
            return domainAiService.updateUserInfo(requestBody)
        }

        fun observeMessages(request: RequestBody): Flow<Event> {
            // Streams daily fate events for a caller-built body.
            return defaultAiService.streamFateDaily(request)
        }

        suspend fun fetchDailyFortune(): BaseGenericResponse<FortuneEntity> {
            return domainAiService.getFateDaily()
        }

        suspend fun fetchWeeklyFortune(): BaseGenericResponse<FortuneEntity> {
            return domainAiService.getFateWeek()
        }

        suspend fun fetchStringResult(): BaseGenericResponse<String> {
            // Returns the string payload from getLastChatMessage.
            return domainAiService.getLastChatMessage()
        }

        suspend fun fetchStringById(id: Int, request: String): BaseGenericResponse<String> {
            // Forwards id and request to sendSmsReceipt.
            return domainAiService.sendSmsReceipt(id, request)
        }

        suspend fun fetchPreference(): BaseGenericResponse<PreferenceEntity> {
            return domainAiService.getConstellationTags()
        }

        suspend fun saveHistory(documentId: History): BaseGenericResponse<String> {
            val requestBody = RequestConverter.entityToRequestBody(documentId)
            // Serializes the History entity and posts it to listChatHistory.
            return domainAiService.listChatHistory(requestBody)
        }

        suspend fun fetchProvinces(): BaseGenericResponse<List<Province>> {
            // The one call through API's chart-host service, so unlike the rest it follows
            // API.reloadServices; the !! throws if the service returns null.
            return API.mAsService.getLocations()!!
        }

        suspend fun fetchMessageCount(): BaseGenericResponse<MessageCountBean> {
            // Sends the logged-in user id from LoginUtils.
            return domainAiService.getCommunityMsgCount(LoginUtils.getUserId())
        }

        suspend fun fetchTagPreferences(): BaseGenericResponse<List<TagCategoryPreference>> {
            return domainAiService.getNewContentCategories()
        }

        suspend fun fetchPrologueQuestions(): BaseGenericResponse<List<PrologueQuestionEntity>> {
            return domainAiService.getPrologueQuestions()
        }

        suspend fun fetchUserPreference(): BaseGenericResponse<PreferenceEntity> {
            return domainAiService.getUserPreferences()
        }

        suspend fun fetchSettingInfo(): BaseGenericResponse<SettingInfoEntity> {
            return domainAiService.getSettingsInfo()
        }

        suspend fun fetchUserLogin(): BaseGenericResponse<UserLoginEntity> {
            return domainAiService.getAppUserInfo()
        }

        suspend fun loginV2(request: V2LoginRequest): BaseGenericResponse<UserLoginEntity> {
            // The request object is passed as is, not converted to a RequestBody.
            return domainAiService.loginV2(request)
        }

        suspend fun getAiChatHistory(request: AiChatMsgHistoryRequest): BaseGenericResponse<BasePageData<AiChatMsg>> {
            // History requests, messages and traces below are converted with the one-argument form
            // before posting.
            return domainAiService.getAiChatHistory(RequestConverter.entityToRequestBody(request))
        }

        suspend fun getAiChatPaaList(paaType: Int): BaseGenericResponse<List<AiChatPaa>> {
            return domainAiService.getAiChatPaaList(paaType)
        }

        suspend fun sendAiChatMsg(msg: AiChatMsg): BaseGenericResponse<AiChatMsgResponse> {
            return domainAiService.sendAiChatMsg(RequestConverter.entityToRequestBody(msg))
        }

        suspend fun saveAiTrace(trace: AiTraceSave): BaseGenericResponse<Any> {
            return domainAiService.saveAiTrace(RequestConverter.entityToRequestBody(trace))
        }

        suspend fun getAiSayHello(): BaseGenericResponse<AiSayHello> = domainAiService.getAiSayHello()

        suspend fun getAiAppCapsules(): BaseGenericResponse<List<CapsuleBean>> = domainAiService.getAiAppCapsules()

        fun streamUserChatV2(userChat: UserChatV2): Flow<Event> {
            // Sends the converted V2 chat entity over the SSE service and returns its event flow.
            return defaultAiService.streamUserChatV2(RequestConverter.entityToRequestBody(userChat))
        }


    }


}
