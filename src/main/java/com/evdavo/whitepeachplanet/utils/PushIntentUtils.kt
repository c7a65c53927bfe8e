/*
 * Turns a tapped push notification into a screen change. handlePushPayload parses the JSON payload
 * into a NotificationBean and passes its anchor URI to handleScheme. handleScheme accepts only the
 * app's own scheme and splits the URI into host, path and a decoded query map. dispatchPush maps
 * the host to a PushTypeEnum and calls one open or handle method, which reads String values from
 * the map and starts an activity. For calls, that method updates the shared CallManager state and
 * either shows the incoming-call screen or replies busy. Parse failures in handlePushPayload and
 * handleScheme are caught and printed, so a malformed push opens nothing.
 */
package com.evdavo.whitepeachplanet.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.FateArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.activity.MessageDetailActivity
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.activity.ReportActivity
import com.evdavo.whitepeachplanet.activity.ReportDetailActivity
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.PhoneState
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.FateTagInfo
import com.evdavo.whitepeachplanet.model.entity.GTPushCallBean
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.MessageTypeEnum
import com.evdavo.whitepeachplanet.model.entity.NotificationBean
import com.evdavo.whitepeachplanet.model.entity.PushTypeEnum
import com.evdavo.whitepeachplanet.model.entity.replyIdCheck
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.PlantLogUtils
import evdavo.taobaibai.net.utils.Utils
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder

/**
 * 处理推送通知点击后的路由跳转
 */
class PushIntentUtils {
    companion object {
        /**
         * Only URIs with this scheme are routed; handleScheme returns without doing anything for
         * any other scheme.
         */
        const val SCHEME = "baitaoplanet"

        /**
         * 处理推送内容
         * @param context 上下文
         * @param payload 推送内容（JSON）
         */
        fun handlePushPayload(context: Context, payload: String) {
            // The raw payload is written to the file log and to logcat before parsing, so a
            // payload that fails to parse still leaves a trace.
            PlantLogUtils.writeLog("PushIntentUtils", payload)
            Log.e("dealPushIntent", "dealPushIntent " + payload)
            try {
                // A Gson failure on malformed JSON lands in the catch below and is only printed.
                var gsonBean = Gson().fromJson(payload, NotificationBean::class.java)
                handleScheme(context, gsonBean.anchor, gsonBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 基于 Scheme 拦截、完整解析（支持中文等特殊字符）
         * @param scheme 完整Scheme字符串（如baitaoplanet://ARTICLE?topicId=1&name=热门话题）
         */
        fun handleScheme(context: Context, scheme: String, bean: NotificationBean? = null) {
            try {
                val uri = URI(scheme)
                if (uri.scheme != SCHEME) return
                // With no query string the map is empty, so every reader further down falls back
                // to its default.
                val queryParams = uri.query?.let { it.parseQueryParams() } ?: emptyMap()
                val type = uri.host
                var articleId = uri.path
                // The path is passed on as the article id; handleArticlePush keeps only the text
                // after its last "/".
                dispatchPush(context, type!!, articleId!!, queryParams, bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Routes on the URI host; any type not listed in this when falls to the empty else branch
         * and is ignored.
         */
        fun dispatchPush(
            context: Context, type: String, articleId: String, queryParams: Map<String, Any>,
            bean: NotificationBean?
        ) {
            when (PushTypeEnum.valueOfType(type)) {

                PushTypeEnum.ORDER -> openOrderDetail(queryParams)
                PushTypeEnum.GROUP_CHAT -> handleGroupChat(context, queryParams)
                PushTypeEnum.SINGLE_CHAT -> handleSingleChat(context, queryParams)
                PushTypeEnum.RTC_CALL -> handleRtcCall(context, queryParams)
                // ARTICLE passes the URI path so the id can come from it, while REPORT_ARTICLE
                // leaves articleId null so the id is read from the "articleId" query parameter.
                PushTypeEnum.ARTICLE -> handleArticlePush(queryParams, articleId, bean)
                PushTypeEnum.REPORT_ARTICLE -> handleArticlePush(queryParams, bean = bean)
                PushTypeEnum.SYSTEM_MSG -> openMessageDetail(queryParams)
                PushTypeEnum.TOPIC_DETAIL -> openTopicDetail(queryParams)
                PushTypeEnum.AT_USER -> openAstrologer(queryParams)
                PushTypeEnum.GROUP_MSG -> openNoticeMessage(queryParams)
                PushTypeEnum.REPORT_DETAIL -> openReportDetail(queryParams)
                PushTypeEnum.REPORT_MAIN -> openReportList(queryParams)
                else -> {

                }
            }
        }

        fun openReportDetail(queryParams: Map<*, *>) {
            // Values from parseQueryParams are always Strings, so a missing key still launches,
            // with an empty id.
            val reportId = queryParams.getOrDefault("reportId", "") as? String
            if (reportId != null) {
                ReportDetailActivity.launchById(reportId)
            }
        }

        fun openReportList(map: Map<*, *>) {
            // The default 0 is an Int, so the safe cast gives null and nothing happens when
            // "index" is absent; a value that is present is a String.
            var index = map.getOrDefault("index", 0) as? String
            if (index != null) {
                // A non-numeric index throws NumberFormatException, which handleScheme catches;
                // only 0, 1 and 2 pass the range check.
                val indexValue = index.toInt()
                if (indexValue >= 0 && indexValue < 3) {
                    ReportActivity.createIntent(index.toInt())
                }
            }
        }

        fun handleRtcCall(context: Context, queryParams: Map<String, Any>) {
            // The query map is round-tripped through JSON to fill a GTPushCallBean, so the bean's
            // field names must match the query keys.
            val message = Gson().toJson(queryParams)
            val callBean = Gson().fromJson(message, GTPushCallBean::class.java)
            Log.d("xiaoming", "个推 message handle " + callBean)
            // The call is accepted only if CallManager can move to WAITING; when the transition
            // fails, the else branch replies busy instead.
            if (CallManager.getInstance().transitionPhoneState(PhoneState.WAITING)) {
                CallManager.getInstance().currentRole = "answer"
                // When this check returns true the push is dropped; WAITING was already taken, so
                // the state is set back to FREE first so the phone is not left blocked.
                if (CallManager.getInstance().checkAndRecordCallMsgId(callBean.callMsgId)) {
                    CallManager.getInstance().transitionPhoneState(PhoneState.FREE)
                    Log.i("xiaoming", "state = " + CallManager.getInstance().getPhoneStateName())
                    return
                }
                // The caller's channel is recorded on the shared CallManager before the waiting
                // screen opens in the answering role.
                CallManager.getInstance().callSourceTag = callBean.channelId
                var mCallBean = createCallBean(callBean, CallAction.START_CALL)
                PhoneWaitActivity.launch("answer", mCallBean)
                Log.i("xiaoming", "state = " + CallManager.getInstance().getPhoneStateName())
            } else {
                Log.i("xiaoming", "111")
                // The same message-id check runs here, so a repeated push does not send a second
                // busy reply.
                if (CallManager.getInstance().checkAndRecordCallMsgId(callBean.callMsgId)) {
                    Log.i("xiaoming", "state = " + CallManager.getInstance().getPhoneStateName())
                    return
                }
                var mCallBean = createCallBean(callBean, CallAction.BUSY)
                val sendMessage =
                    ChatViewModel.createCallMsg(mCallBean)
                // The busy message goes back over the EMClient chat connection, addressed to the
                // caller's IM user name from the push.
                sendMessage.to = mCallBean.sourceHxUserName
                EMClient.getInstance().chatManager().sendMessage(sendMessage)
                Log.i("xiaoming", "state = " + CallManager.getInstance().getPhoneStateName())
            }
        }

        fun handleGroupChat(context: Context, map: Map<*, *>) {

        }

        fun handleSingleChat(context: Context, map: Map<*, *>) {

        }

        /**
         * Builds the IM call record from the caller's side: source fields come from the push, and
         * target fields come from the current EMClient user and LoginUtils. The timestamp is the
         * build time, not the push time.
         */
        fun createCallBean(bean: GTPushCallBean, action: CallAction): IMCallBean {
            return IMCallBean(
                callTimeStamp = System.currentTimeMillis(),
                callMsgId = bean.callMsgId,
                sourceHxUserName = bean.callerHxUsername,
                toHxUserName = EMClient.getInstance().currentUser,
                sourceId = bean.callerUserId.toString(),
                sourceNickName = bean.callerNickname,
                sourceHeadImage = bean.callerHeadImage,
                toId = LoginUtils.getUserId(),
                msgState = action,
                msgTime = 0,
                channelId = bean.channelId,
                token = bean.token,
                toNickName = LoginUtils.getNickname(),
                IMTEST = 0,
                chatType = bean.chatType,
                toHeadImage = ""
            )
        }

        /**
         * 文章类型推送 处理
         */
        fun handleArticlePush(
            queryParams: Map<*, *>,
            articleId: String? = null, bean: NotificationBean?
        ) {
            // The foreground activity is read first, so a push for the article already on screen
            // does nothing.
            val topActivity = Utils.getTopActivity<Activity>()
            // Example: path "/123" gives "123". A null path, or one without "/", falls back to the
            // "articleId" query value, or to "" when that is absent.
            val articleIdNew = if (articleId != null && articleId.contains("/")) {
                articleId.substring(articleId.lastIndexOf("/") + 1)
            } else {
                queryParams.getOrDefault("articleId", "") as String
            }
            if (topActivity is ArticleDetailActivity && articleIdNew == topActivity.articleId) {
                return
            }
            // toString().toInt() accepts both the Int default 1 and a String value such as "2"; a
            // non-numeric value throws.
            val aType = queryParams.getOrDefault("articleType", 1).toString().toInt()
            val cId = queryParams.getOrDefault("commentId", "") as String
            val rcId = queryParams.getOrDefault("replyCommentId", "") as String
            val pcId = queryParams.getOrDefault("parentCommentId", "") as String
            // The notification's messageType selects the MessageTypeEnum entry; with no bean or no
            // match, mtp is null and the generic article screen is used.
            val mtp = MessageTypeEnum.entries.find { it.data == bean?.messageType }
            val replyType = rcId.replyIdCheck(mtp?.data ?: "")
            val articleIntentBundle = ArticleIntentBundle(
                articleId = articleIdNew, articleType = aType,
                receiverCommentId = cId, parentCommentId = pcId,
                replyId = replyType
            )
            // Fate-type messages open the fate screen with tag info parsed from the bean's ext
            // JSON; a parse failure is swallowed and the screen receives null.
            if (mtp?.isFate() == true) {
                var fateInfo: FateTagInfo? = null
                try {
                    fateInfo = GsonUtils.parse(GsonUtils.formatJson(bean?.ext), FateTagInfo::class.java)
                } catch (e: Exception) {
                }
                FateArticleDetailActivity.start(Utils.getTopContextOrApp(), articleIntentBundle, fateInfo)
            } else if (mtp?.isXinPan() == true) {
                AstrolabeArticleDetailActivity.start(Utils.getTopContextOrApp(), articleIntentBundle)
            } else {
                ArticleDetailActivity.launch(Utils.getTopContextOrApp(), articleIntentBundle)
            }
        }


        /**
         * A missing orderId is passed on as "".
         */
        fun openOrderDetail(map: Map<*, *>) {
            val orderId = map.getOrDefault("orderId", "") as String
            OrderDetailActivity.start(Utils.getTopContextOrApp(), orderId)
        }

        fun openMessageDetail(map: Map<*, *>) {
            val mId = map.getOrDefault("msgId", "") as String
            MessageDetailActivity.launch(Utils.getTopContextOrApp(), mId)
        }

        fun openTopicDetail(map: Map<*, *>) {
            val name = map.getOrDefault("name", "") as String
            TopicDetailActivity.start(Utils.getTopContextOrApp(), name)
        }

        fun openAstrologer(queryParams: Map<*, *>) {
            val name = queryParams.getOrDefault("name", "") as String
            val userId = queryParams.getOrDefault("userId", "") as String
            // isMine tells the astrologer screen whether userId is the logged-in user.
            val isMine = LoginUtils.isCurrentUserId(userId)
            AstrologerActivity.start(Utils.getTopContextOrApp(), userId, isMine)
        }

        fun openNoticeMessage(map: Map<*, *>) {
            // The query map is not read; this always opens the message screen on its notice view.
            MessageActivity.start(Utils.getTopContextOrApp(), MessageViewEnum.NOTICE.value)
        }

        /**
         * 将Map转换为指定类型的对象
         * @param T 目标对象类型
         * @return 转换后的对象
         */
        inline fun <reified T> Map<String, Any>.mapToObject(): T {
            // Converts by serialising the map to JSON and reading it back as T, so the map keys
            // must match T's field names.
            val json = Gson().toJson(this)
            val gson = Gson()
            return gson.fromJson(json, T::class.java)
        }
    }
}

/**
 * Unlike Map.getOrDefault, this also returns the default when the key maps to null; the Map<*, *>
 * receiver allows String-key lookups on star-projected maps.
 */
private fun Map<*, *>.getOrDefault(key: String, defaultValue: Any): Any = this[key] ?: defaultValue

/**
 * 解析查询字符串（key=value&...），值按 UTF-8 解码
 */
@Throws(UnsupportedEncodingException::class)
fun String.parseQueryParams(): Map<String, Any> {
    // Duplicate keys keep the last value. Empty segments are skipped and a segment without "="
    // gets an empty value. For "a=b=c" only "b" is kept. URLDecoder turns "+" into
    // a space.
    return split("&").filter { it.isNotEmpty() }.associate {
        // Every value is a decoded String, so callers cast to String and convert numbers
        // themselves.
        val pair = it.split("=")
        pair[0] to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
    }
}
