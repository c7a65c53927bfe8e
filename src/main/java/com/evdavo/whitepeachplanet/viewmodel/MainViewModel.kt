/*
 * MainViewModel backs the main screen. It loads articles, home page data, AI capsules and
 * greetings, version info, follow lists and preference labels, and hands each result to the UI
 * through LiveData or SingleLiveEvent fields. Its longest path is the chat SDK setup.
 * requestHxToken fetches credentials and loginHxWithToken logs in, or skips the login when already
 * connected. initUserInfo then works on an IO coroutine: it updates the user's own profile,
 * collects conversations and groups, queries app users for the conversation partners, and finally
 * posts hxInitialized. For preference labels, loadNewContentCategory compares the server's tags
 * against the local UserDatabase and raises preferenceMissing.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.PreferenceSettingActivity
import com.evdavo.whitepeachplanet.database.FollowUserInfo
import com.evdavo.whitepeachplanet.database.PreferenceLabelEntity
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.FindThesaurus
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.HomePageSetting
import com.evdavo.whitepeachplanet.model.entity.HomeReportBean
import com.evdavo.whitepeachplanet.model.entity.HxToMineUserRequest
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.CapsuleBean
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.aichat.AIChatImpl
import com.evdavo.whitepeachplanet.viewmodel.aichat.IAiChat
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMUserInfo
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.utils.DateUtils
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * IAiChat members are delegated to a new AIChatImpl instance created along with each view model.
 */
class MainViewModel : BaseViewModel(), IAiChat by AIChatImpl() {

    // ========== 常量定义 ==========
    val refreshTimeKey = "mainRefreshTime"

    // ========== 基础数据 ==========
    val followUserIds = MutableLiveData<List<String>>()
    val findThesaurus = MutableLiveData<FindThesaurus>()
    /**
     * Replaced, not mutated, on each successful loadFollowList; the same list is what gets written
     * to the follow-user table.
     */
    var followUserList: List<FollowUserInfo> = mutableListOf()

    /**
     * Starts false; only checkPreferenceLabels sets it true, and only resetPreferenceMissing
     * (directly or via openPreferenceSettings) sets it back to false.
     */
    val preferenceMissing = MutableLiveData(false)

    /**
     * The getter calls SharedPreferencesUtil.getInstance() on every access instead of keeping a
     * reference.
     */
    val sharedPreferences: IShare get() = SharedPreferencesUtil.getInstance()

    // ========== 文章列表 ==========
    var teenArticles = MutableLiveData<List<ArticleResponse.Article>>()
    /**
     * Kept apart from teenArticles so a load-more page reaches its own observers; loadArticleList
     * fires startEvent only for teenArticles.
     */
    var moreTeenArticles = MutableLiveData<List<ArticleResponse.Article>>()

    // ========== 环信 ==========
    /** 环信登录并初始化完成 */
    var hxInitialized = MutableLiveData<Boolean>()

    // ========== 版本升级 ==========
    var versionUpgrade: VersionUpgradeEntity? = null
    val versionUpgradeLiveData = MutableLiveData<VersionUpgradeEntity>()

    // ========== 其他 ==========
    var loginOutMessage = MutableLiveData<String>()
    /** 连线恢复检查结果：(是否在排麦中, 是否已接通) */
    val pairEvent = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Set true only at the end of initUserInfo and never reset in this class.
     */
    var initialized = false
    /** 本地会话少于该数量时从服务器获取，也是每次获取的会话数量 */
    val conversationFetchLimit = 50
    /** 每次从服务器获取的已加入群组数量 */
    val groupPageSize = 20

    // ========== 首页数据 ==========
    val individualityReports = SingleLiveEvent<List<HomeReportBean>?>()
    val onlineRooms = SingleLiveEvent<MutableList<HomeOnLineRoom>?>()
    /**
     * One-based page index for loadHomeOnlineRooms, changed inside the request block before each
     * call.
     */
    var onlineRoomPage = 1
    var documents = SingleLiveEvent<List<DocumentEntityItem>?>()
    var homePageSetting = SingleLiveEvent<HomePageSetting?>()

    // ========== AI 聊天 ==========
    /** AI 输入框上方的胶囊 */
    val capsuleListLiveData = MutableLiveData<List<CapsuleBean>>()
    /** AI 问候语 */
    val aiSayHelloLiveData = MutableLiveData<AiSayHello>()

    val sharedPreferencesDate: String
        get() {
            // getTimeStampForSeconds gives seconds, so multiplying by 1000 yields the milliseconds
            // that formatTimestamp is given here.
            val lastLoginDate = LoginUtils.getTimeStampForSeconds() * 1000
            return DateUtils.formatTimestamp(lastLoginDate, "yyyy-MM-dd")
        }

    // ========== 刷新提示逻辑 ==========

    /**
     * 检查是否需要显示主页刷新提示
     * 如果距离上次刷新超过指定分钟数，显示刷新提示
     */
    fun refreshMainPageIfStale(minutes: Int = 10) {
        // The stored value is a millisecond timestamp as a string; this method only reads the key.
        val timeRecord = sharedPreferences.getString(refreshTimeKey, "")
        val currentTime = System.currentTimeMillis()
        // Integer division truncates: a gap of 660000 ms gives 660 s and then 11 minutes, while 10
        // min 59 s gives 10.
        val timeDiff = if (timeRecord.isEmpty()) 0L else (currentTime - timeRecord.toLong()) / 1000 / 60

        // An empty record means no refresh is recorded and never triggers the event; with the
        // default 10, only 11 or more whole minutes post MainPageRefresh.
        if (timeRecord.isNotEmpty() && timeDiff > minutes) {
            // 发送主页刷新事件
            EventBus.getDefault().post(MainPageRefresh(R.id.jc))
        }
    }

    /**
     * 刷新首页状态：重新比对偏好标签，有新标签时显示提示 (preferenceMissing)
     */
    fun refreshStatus() = loadNewContentCategory()

    // ========== 文章内容加载 ==========

    /**
     * 加载青少年内容列表
     */
    fun loadTeenContentList(body: LongTextRequest) {
        // The error branch posts an empty list, so observers receive a value whether or not the
        // request succeeds.
        launchOnlyResult({ API.service.getYouthPublicLongContentList(body) }, onSuccess = { data ->
            teenArticles.postValue(data.records)
        }, onError = {
            teenArticles.postValue(emptyList())
        }, isShowDialog = false)
    }

    /**
     * 加载更多青少年内容
     */
    fun loadMoreTeenContentList(body: LongTextRequest) {
        // Same request and empty-list fallback as loadTeenContentList; only the target LiveData
        // differs.
        launchOnlyResult({ API.service.getYouthPublicLongContentList(body) }, onSuccess = { data ->
            moreTeenArticles.postValue(data.records)
        }, onError = {
            moreTeenArticles.postValue(emptyList())
        }, isShowDialog = false)
    }

    // ========== 环信相关 ==========

    /**
     * 获取环信token并登录
     */
    fun requestHxToken() {
        // The token response supplies both the SDK user name and token; no onError is passed here,
        // so the chain stops after a failed request.
        launchOnlyResult({ API.service.getHxUserToken() }, onSuccess = { info ->
            loginHxWithToken(info.hxUsername, info.hxUserToken)
        })
    }

    /**
     * Login is attempted only when the SDK client is not connected; in both cases initUserInfo
     * runs once login is settled.
     */
    fun loginHxWithToken(hxUsername: String, hxUserToken: String) {
        if (!EMClient.getInstance().isConnected) {
            EMClient.getInstance().loginWithToken(hxUsername, hxUserToken, object : EMCallBack {
                override fun onSuccess() {
                    Log.i("环信SDK", "环信登录成功")
                    initUserInfo()
                }

                override fun onProgress(progress: Int, status: String) {}

                override fun onError(code: Int, error: String) {
                    // Error code 200 is handled like success and continues to initUserInfo; every
                    // other code is logged and passed to HXHelper.handleErrorCode.
                    if (code != 200) {
                        Log.i("环信SDK", "失败$code $error")
                        HXHelper.handleErrorCode(code, error, null)
                    } else {
                        // 已经登录
                        initUserInfo()
                    }
                }
            })
        } else {
            //已经登录
            initUserInfo()
        }
    }

    /**
     * 初始化用户信息
     */
    fun initUserInfo() {
        // Runs on an IO coroutine because the body makes blocking SDK calls
        // (runRefreshJoinedGroups) and suspends in fetchConversations.
        launchIO {
            HXHelper.getInstance().bindVivoDeviceToken()
            // 更新自己的环信用户信息
            val userInfo = EMUserInfo()
            // currentUser is read after login, so the profile update targets the logged-in
            // account.
            userInfo.userId = EMClient.getInstance().currentUser

            userInfo.nickname = LoginUtils.getNickname()
            userInfo.avatarUrl = LoginUtils.getAvatar()
            // updateHxUserInfo returns immediately; the rest of this block does not wait for its
            // callback.
            updateHxUserInfo(userInfo)

            // 发布presence
            if(LoginUtils.isAstrologerVoiceEnabled()) {
                // The "VC_END" presence is published only when
                // LoginUtils.isAstrologerVoiceEnabled() is true.
                val pm = EMClient.getInstance().presenceManager()
                pm.publishPresence("VC_END", object : EMCallBack {
                    override fun onSuccess() {
                        Log.i("环信SDK", "发布上线信息成功")
                    }

                    override fun onProgress(progress: Int, status: String) {}

                    override fun onError(code: Int, error: String) {
                        Log.e("环信SDK", "发布上线信息失败$code $error")
                    }
                })
            }
            // The local conversation map is used when it holds at least conversationFetchLimit
            // entries. For example, 30 local conversations fall below 50, so up to 50 are fetched
            // from the server instead, and the local ones are not merged in.
            val allConversations = EMClient.getInstance().chatManager().allConversations
            // 本地会话足够时直接使用，否则从服务器获取
            val conversations = if (!allConversations.isNullOrEmpty() && allConversations.size >= conversationFetchLimit) {
                allConversations.values.toList()
            } else {
                fetchConversations()
            }
            val allGroups = EMClient.getInstance().groupManager().allGroups
            // An empty group list always has size 0, which is below 20, so in effect the joined
            // groups are refreshed only when no groups are stored locally.
            if(allGroups.isNullOrEmpty() && allGroups.size < groupPageSize) {
                runRefreshJoinedGroups()
            }
            // The user lookup starts its own request, so initialized and hxInitialized are posted
            // before those user records are saved.
            queryUsersFromConversations(conversations)
            initialized = true
            hxInitialized.postValue(initialized)
        }
    }

    /**
     * 后台刷新环信已经加入组信息
     */
    private fun runRefreshJoinedGroups() {
        val groupManager = EMClient.getInstance().groupManager()
        // Synchronous server call for page 0 with groupPageSize entries; each group is then
        // fetched again by id, one blocking call per group.
        val groups = groupManager.getJoinedGroupsFromServer(0, groupPageSize, false, false)
        groups.forEach {
            groupManager.getGroupFromServer(it.groupId)
        }
    }

    /**
     * 从消息列表中查询用户信息到本地数据库
     */
    private fun queryUsersFromConversations(conversations: List<EMConversation>) {
        // Conversations without a last message are dropped here because the next loop dereferences
        // lastMessage.
        val filter = conversations.filter { item ->
            // 系统用户从列表中删除
            !Constants.isSystemConversation(item.conversationId()) && item.lastMessage != null
        }
        val users: MutableList<String> = mutableListOf()
        filter.forEach {
            // One id per conversation, taken from its last message's userName; duplicates are not
            // removed before the batch query.
            users.add(it.lastMessage.userName)
        }
        if(users.isNotEmpty()) {
            queryAndSaveUserInfo(users)
        }
    }

    /**
     * suspend协程从服务器获取会话列表
     */
    private suspend fun fetchConversations(): List<EMConversation> = suspendCoroutine { cont ->
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(conversationFetchLimit, "",
            object : EMValueCallBack<EMCursorResult<EMConversation>> {
                override fun onSuccess(value: EMCursorResult<EMConversation>?) {
                    // A null cursor result also becomes an empty list.
                    cont.resume(value?.data ?: emptyList())
                }

                override fun onError(error: Int, errorMessage: String?) {
                    cont.resume(emptyList())
                }
            })
    }

    private fun updateHxUserInfo(userInfo: EMUserInfo) {
        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, object : EMValueCallBack<String> {
            override fun onSuccess(value: String?) {
                // On success the same EMUserInfo object is passed to HXHelper.updateHXUserInfo as
                // a single-item list.
                HXHelper.getInstance().updateHXUserInfo(mutableListOf(userInfo))
            }

            override fun onError(error: Int, errorMessage: String?) {
                Log.e("环信SDK", "更新用户信息失败:$errorMessage" )
            }
        })
    }


    /**
     * 退出登录
     */
    fun loginOut() {
        // The result is turned into its string form, so a true response is posted as "true".
        launchOnlyResult({ API.service.logout() }, onSuccess = { success ->
            loginOutMessage.postValue(success.toString())
        })
    }

    // ========== 版本升级相关 ==========

    /**
     * 加载新的版本升级资料
     */
    @SuppressLint("SimpleDateFormat")
    fun checkVersion() {
        val (code, name) = Utils.getVersionInfo()
        // Runs on the UI coroutine; only the version name from getVersionInfo is passed, and the
        // view model itself fills the remaining three arguments.
        launchUI { checkVersionLaunchBlock(this@MainViewModel, false, name, this@MainViewModel, this@MainViewModel) }
    }

    // ========== 首页数据加载 ==========

    /**
     * 加载主页设置
     */
    fun loadAiAppCapsules() {
        // setValue is used here rather than postValue, and LiveData requires setValue to be called
        // on the main thread.
        launchOnlyResult({ ApiRepository.getAiAppCapsules() }, { capsuleListLiveData.value = it })
    }

    fun loadAiSayHello() {
        launchOnlyResult({ ApiRepository.getAiSayHello() }, { aiSayHelloLiveData.value = it })
    }

    fun loadHomePageSetting() {
        launchOnlyResult({ API.service.getHomePageSetting() }, onSuccess = { setting ->
            homePageSetting.value = setting
        }, onError = {
            homePageSetting.value = HomePageSetting()
        }, isShowDialog = false)
    }

    /**
     * 加载文档列表
     */
    fun loadDocumentList() {
        // A null result posts null, since it?.data short-circuits.
        launchWithNullableResult({ ApiRepository.fetchDemoDocument() }, {
            documents.postValue(it?.data)
        })
    }

    /**
     * 加载个性报告
     */
    fun loadIndividualityReports() {
        launchOnlyResult({ API.service.getAllReportGoods() },
            onSuccess = { reports ->
                individualityReports.postValue(reports)
            },
            onError = {
                individualityReports.postValue(mutableListOf())
            },
            isShowDialog = false)
    }

    /**
     * 加载首页在线房间
     */
    fun loadHomeOnlineRooms(isLoadMore: Boolean = false) {
        // A refresh sends current=1; starting from there, two load-more calls send current=2 and
        // then current=3, each with size 10.
        launchOnlyResult(
            {
                // Loading more advances to the next page; otherwise the page is reset to 1. Each
                // request asks for 10 rows.
                if (isLoadMore) onlineRoomPage++ else onlineRoomPage = 1
                val map: MutableMap<String, Any> = HashMap()
                map["current"] = onlineRoomPage
                map["size"] = 10
                val body = mapToRequestBody(map)
                API.service.getOnlineRoomPage(body)
            },
            onSuccess = { data ->
                onlineRooms.postValue(data.records as MutableList<HomeOnLineRoom>)
            },
            onError = {
                onlineRooms.postValue(mutableListOf())
            },
            isShowDialog = false
        )
    }

    // ========== 词库数据加载 ==========

    /**
     * 获取词库
     */
    fun loadFindThesaurus(id: Long) {
        launchOnlyResult(
            { API.service.findThesaurus(id) },
            onSuccess = { data ->
                findThesaurus.postValue(data)
            },
        )
    }

    // ========== 用户关注相关 ==========

    /**
     * 获取关注用户列表
     */
    fun loadFollowList(mContext: Context, userId: String) {
        // The ids are posted first, then mapped to FollowUserInfo rows with 0 as the first
        // argument, and written to the database in a separate IO coroutine.
        launchOnlyResult({ API.service.getFollowerIdList(userId) },
            onSuccess = { followUser ->
                followUserIds.postValue(followUser)
                followUserList = followUser.map {
                    FollowUserInfo(0, it)
                }
                launchIO {
                    UserDatabase.getDatabase(mContext).followUserInfoDao().insert(followUserList)
                }
            }
        )
    }

    /**
     * 插入偏好列表
     */
    suspend fun insertPreferenceList(list: List<TagCategoryPreference>) {
        withContext(Dispatchers.IO) {
            // Null ids or category names are stored as empty strings.
            UserDatabase.getDatabase(Utils.getApp()).preferenceLabelDao().insert(list.map { PreferenceLabelEntity(it.id ?: "", it.categoryName ?: "") })
        }
    }

    /**
     * 检查是否有本地没有的偏好标签
     */
    fun checkPreferenceLabels(
        localLabels: List<PreferenceLabelEntity>,
        preferenceLabels: List<TagCategoryPreference>
    ) {
        // Labels match by categoryName only. For example, with local {A, B} and server {A, C}, C
        // is missing, so true is posted once and the loop stops. An empty server list posts
        // nothing, and false is never posted here, so an earlier true stays until reset.
        for(preferenceTag in preferenceLabels) {
            if (!localLabels.any { preferenceTag.categoryName == it.categoryName }) {
                // 找到一个或者多个不相同的标签的，显示提示
                preferenceMissing.postValue(true)
                break // 找到首个不相同的标签即可退出循环
            }
        }
    }

    /**
     * 重置偏好缺失提示
     */
    fun resetPreferenceMissing() {
        preferenceMissing.postValue(false)
    }

    /**
     * 打开偏好设置界面
     */
    fun openPreferenceSettings(context: Context) {
        PreferenceSettingActivity.start(context, false)
        // The prompt is cleared as soon as the settings screen is started, before the user changes
        // anything.
        resetPreferenceMissing()
    }

    // ========== 新内容分类相关 ==========

    /**
     * 获取新内容分类列表
     */
    fun loadNewContentCategory() {
        launchOnlyResult({ ApiRepository.fetchTagPreferences() },
            onSuccess = { list ->
                launchIO {
                    // Local labels are read before the server list is inserted. In the reverse
                    // order every server label would already be stored, and checkPreferenceLabels
                    // could never report a missing one.
                    val localLabels = UserDatabase.getDatabase(Utils.getApp()).preferenceLabelDao().getAllLabel()
                    insertPreferenceList(list)
                    checkPreferenceLabels(localLabels, list)
                }
            }
        )
    }

    /**
     * 获取关注用户文章
     */
    fun loadArticleList(categoryId: Int, data: MutableLiveData<List<ArticleResponse.Article>>) {
        // startEvent is posted only when the target is teenArticles and the total is 0; every
        // other result, including empty load-more pages, posts finishEvent, and the records are
        // posted in all cases.
        launchOnlyResult({ fetchFellowArticleList(categoryId) },
            onSuccess = { article ->
                if(data == teenArticles && article.total == 0) {
                    startEvent.postValue(Unit)
                } else {
                    finishEvent.postValue(Unit)
                }
                data.postValue(article.records)
            }
        )
    }

    fun loadTeenArticles(categoryId: Int) {
        loadArticleList(categoryId, teenArticles)
    }

    fun loadMoreTeenArticles(categoryId: Int) {
        loadArticleList(categoryId, moreTeenArticles)
    }


    // ========== 查询用户信息 - 环信同步 ==========

    fun queryAndSaveUserInfo(hxIds: List<String>) {
        // The SDK ids are copied into a mutable list for the request; each value in the returned
        // map is then passed as a vararg to the app-wide view model's saveHXUerName.
        val request = HxToMineUserRequest(hxIds.toMutableList())
        launchOnlyResult({ API.service.batchQueryUserByHxAccount(request) },
            onSuccess = { map ->
                val appViewModel = (Utils.getApp() as MyApplication).getAppViewModel()
                appViewModel.saveHXUerName(*map.values.toTypedArray())
            }
        )
    }
}
