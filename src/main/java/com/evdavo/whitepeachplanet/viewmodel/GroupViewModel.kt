/*
 * Exposes one MutableLiveData per screen result, and each public method fills one of them. A
 * method builds its request parameters, starts a coroutine through a base launcher
 * (launchWithResult, launchWithBase, launchUI or launchIO), and posts the response to its matching
 * LiveData for the UI to observe. Three list loaders share the single `page` counter, so
 * interleaving them advances one another's paging. `teamContents` is also rewritten locally,
 * without a request, to reflect join changes. Server errors either go through `errorHandler` or
 * through per-call lambdas that pick out specific error codes.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.database.BrowserPlanetCount
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse.Article
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.MemberData
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.Statistic
import com.evdavo.whitepeachplanet.model.entity.Tag
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.model.entity.TeamRequest
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.net.utils.DebugConstant
import okhttp3.RequestBody
import java.util.Date

open class GroupViewModel : BaseViewModel() {

    val teamRequest = MutableLiveData<TeamRequest>()
    val errorMessage = MutableLiveData<String>()
    val articles = MutableLiveData<List<Article>>()
    val moreArticles = MutableLiveData<List<Article>>()

    val teamMembershipState = MutableLiveData<Int>()//成员状态
    val editResult = MutableLiveData<Int>()
    val removeAdminResult = MutableLiveData<Int>()
    val setAdminResult = MutableLiveData<Int>()
    val teamSettings = MutableLiveData<TeamDetails>()
    val teamStatistic = MutableLiveData<Statistic>()
    val member = MutableLiveData<MemberData>()
    val tags = MutableLiveData<List<Tag>>()
    val createdTeamId = MutableLiveData<String>()
    var teamTypes = MutableLiveData<List<TeamTypeEntity>>()
    /**
     * The timestamp is refreshed on every local edit below, so each posted Triple carries a new
     * update time even when the list content is unchanged.
     */
    var teamContents = MutableLiveData<Triple<List<TeamContentEntity>, Boolean, Long?>>()    //列表数据、标志位、更新时间
    val teamInfo = MutableLiveData<TeamInfo>()
    val pendingState = MutableLiveData<Boolean>()
    val shieldedTeam = MutableLiveData<Pair<String?, String>>()
    val applyCount = MutableLiveData<Int>() //待审核数
    val refreshResult = MutableLiveData<RefreshResult>() //刷新返回
    val teamListResult = MutableLiveData<Pair<RefreshTypeEnum, List<TeamInfo>>>() //团队列表
    val groupListResult = MutableLiveData<Pair<RefreshTypeEnum, List<Group>?>>() //星球列表
    val busy = MutableLiveData<Boolean>()
    val policyInfo = MutableLiveData<Pair<Boolean, UserPolicyInfo>>() //用户信息
    val codeSent = MutableLiveData<Pair<String, String?>>() //是否发送了code
    val selectedTeam = MutableLiveData<TeamInfo>()
    val errorTip = MutableLiveData<String>()
    /**
     * Shared by loadTeamList, getTeamList and getApplyTeam: REFRESH resets it to 1 and LOAD_MORE
     * increments it before the request, so refresh then two load-mores send current=1, 2, 3;
     * setPageValue can override it from outside.
     */
    var page = 1
        private set

    /**
     * Hands the message and code to defaultErrorHandler with an extra lambda that posts the
     * message (or an empty string when it is null) to errorMessage, but only for the GROUP_BANNED
     * and GROUP_STOP codes; used by getArticleList and getTeamDetail.
     */
    private val errorHandler: (ResponseThrowable) -> Unit = {
        defaultErrorHandler(it.msg, it.code) {
            if (it.code == ERROR.GROUP_BANNED.code || it.code == ERROR.GROUP_STOP.code) {
                errorMessage.postValue(it.msg ?: "")
            }
        }
    }

    /**
     * Pages of 20; the refresh type and size are passed on to loadTeamListLaunch along with the
     * encoded body, which carries the current page number.
     */
    fun loadTeamList(
        type: RefreshTypeEnum = RefreshTypeEnum.REFRESH,
        identity: Int,
        condition: String,
        teamType: String = "1"
    ) {
        when (type) {
            RefreshTypeEnum.REFRESH -> page = 1
            RefreshTypeEnum.LOAD_MORE -> page++
        }
        val params = HashMap<String, Any>()
        params["current"] = page
        params["type"] = identity
        params["size"] = 20
        params["condition"] = condition
        params["teamType"] = teamType
        val body = mapToRequestBody(params)
        launchUI { loadTeamListLaunch(body, type, 20, false) }
    }

    /**
     * Same query as refreshArticleList; the only difference is that the records land in
     * moreArticles instead of articles, so observers can tell the two results apart.
     */
    fun loadMoreArticleList(
        page: Int, teamId: String,
        partition: String? = null,
        sortType: Int? = null,
        replyStatus: Int? = null
    ) {
        getArticleList(page, teamId, partition, sortType, moreArticles, replyStatus)
    }

    fun refreshArticleList(
        page: Int, teamId: String,
        partition: String? = null,
        sortType: Int? = null,
        replyStatus: Int? = null
    ) {
        getArticleList(page, teamId, partition, sortType, articles, replyStatus)
    }

    fun newHotGroupList(teamType: TeamTypeEntity?, tagName: String? = null) {
        launchUI { newHotGroupListLaunch(this@GroupViewModel, tagName ?: "", teamType, this@GroupViewModel, false) }
    }

    /**
     * Page size is fixed at 10 and the user id is always taken from LoginUtils; partition,
     * replyStatus and sortType are left out of the map entirely when null rather than sent as null
     * values. On success only `records` is posted, to whichever LiveData the caller supplied.
     */
    fun getArticleList(
        current: Int, teamId: String, partition: String?,
        sortType: Int?, results: MutableLiveData<List<Article>>,
        replyStatus: Int? = null
    ) {
        val params = HashMap<String, Any>()
        params["current"] = current
        params["size"] = 10
        params["userId"] = LoginUtils.getUserId()
        params["teamId"] = teamId
        if (partition != null) {
            params["partitionId"] = partition
        }
        if (replyStatus != null) {
            params["replyStatus"] = replyStatus
        }
        if (sortType != null) {
            params["sortType"] = sortType
        }
        val body = mapToRequestBody(params)
        launchWithResult(
            block = { fetchArticleList(body) },
            success = { results.postValue(it.records) },
            error = errorHandler
        )
    }

    fun getMemberList(params: RequestBody) {
        launchWithResult(block = { fetchMemberList(params) }, success = { member.postValue(it) })
    }

    fun removeTeamAdmin(teamId: String, memberId: Long) {
        launchWithResult(
            block = { removeTeamAdminRequest(teamId, memberId) },
            success = { removeAdminResult.postValue(1) }
        )
    }

    /**
     * The server message is passed through with the phone number only in debug builds; release
     * builds always post null as the second value. On failure, a toast appears only if the error
     * has a message.
     */
    fun sendCode(phone: String, type: Int = 0) {
        launchWithBase(
            { sendCodeRequest(type, phone) },
            success = {
                val msg = if (!DebugConstant.isDebug()) null else it.msg
                codeSent.postValue(Pair(phone, msg))
            },
            error = { it.msg?.let {msg-> ToastUtils().showToast(msg) } },
            isShowDialog = true)
    }

    /**
     * Lets a screen restore or reset the shared counter used by the paged loaders.
     */
    fun setPageValue(page: Int) {
        this.page = page
    }

    fun setTeamAdmin(teamId: String, memberId: Long, administrationId: Int) {
        launchWithResult(
            block = { setTeamAdminRequest(teamId, memberId, administrationId) },
            success = { setAdminResult.postValue(1) }
        )
    }

    fun getTag() {
        launchWithResult(block = { fetchTags() }, success = { tags.postValue(it) })
    }

    fun transferLeaderSent(teamId: String, userId: String) {
        launchUI { transferLeaderSentInlined(false, teamId, userId, this@GroupViewModel) }
    }

    /**
     * The footprint update is launched before the detail is posted, and is skipped for any team
     * whose type does not resolve to STAR (including a null response type).
     */
    fun getTeamDetail(uuid: String) {
        launchWithResult(block = {
            requestTeamDetail(uuid)
        }, success = {
            if (TeamTypeEnum.find(it?.teamType) == TeamTypeEnum.STAR) {
                //星球才记录足迹
                updateHistoryCount(uuid)
            }
            teamRequest.postValue(it)
        },
            error = errorHandler)
    }

    /**
     * Runs on the IO launcher: looks up the row for the logged-in user and this uuid, increments
     * and updates it if found, and otherwise inserts a new row starting at 1, so a first visit
     * records count 1 and a second visit records 2.
     */
    fun updateHistoryCount(uuid: String) {
        launchIO {
            UserDatabase.getDatabase(getApplication()).browserPlanetDao()
                .getById(LoginUtils.getUserId(), uuid)?.let {
                    it.count += 1
                    UserDatabase.getDatabase(getApplication()).browserPlanetDao().update(it)
                } ?: run {
                UserDatabase.getDatabase(getApplication()).browserPlanetDao()
                    .insert(BrowserPlanetCount.create(uuid, 1))
            }
        }
    }

    fun getTeamInfo(teamId: String) {
        launchUI { launchTeamInfo(this@GroupViewModel, false, teamId, this@GroupViewModel, this@GroupViewModel) }
    }

    /**
     * Same request as loadTeamList, including the size of 20 and the shared page counter.
     */
    fun getTeamList(
        type: RefreshTypeEnum = RefreshTypeEnum.REFRESH,
        identity: Int,
        condition: String,
        teamType: String = "1"
    ) {
        when (type) {
            RefreshTypeEnum.REFRESH -> page = 1
            RefreshTypeEnum.LOAD_MORE -> page++
        }
        val params = HashMap<String, Any>()
        params["current"] = page
        params["type"] = identity
        params["size"] = 20
        params["condition"] = condition
        params["teamType"] = teamType
        val body = mapToRequestBody(params)
        launchUI { loadTeamListLaunch(body, type, 20, false) }
    }

    /**
     * The raw map is handed to ApplyTeamLaunch without RequestBody conversion, and the launcher is
     * run inside the coroutine scope.
     */
    fun applyTeam(teamId: String, applyContent: String) {
        val params = HashMap<String, Any>()
        params["teamId"] = teamId
        params["applyContent"] = applyContent
        launchUI { ApplyTeamLaunch(this@GroupViewModel, false, params, this@GroupViewModel, teamId).run(this) }
    }

    fun auditApply(info: TeamInfo, params: RequestBody) {
        launchUI { auditApply(this@GroupViewModel, false, params, this@GroupViewModel, info, this@GroupViewModel) }
    }

    /**
     * Calls the API service directly instead of a helper, posting the settings on success.
     */
    fun getTeamSettingInfo(id: String) {
        launchWithResult(
            block = { API.instance.service.getTeamSettingInfo(id) },
            success = { teamSettings.postValue(it) })
    }

    fun createTeam(request: TeamRequest) {
        launchWithResult(
            block = { createTeamRequest(request) },
            success = { createdTeamId.postValue(it) })
    }

    fun getTeamStatistic(teamId: String, teamType: Int) {
        launchWithResult(
            block = { requestTeamStatistic(teamId, teamType) },
            success = { teamStatistic.postValue(it) })
    }

    fun editTeam(request: TeamDetails) {
        launchWithResult(block = { editTeamRequest(request) }, success = { editResult.postValue(1) })
    }

    /**
     * Success posts 1 to teamMembershipState; exitTeam posts 0 to the same LiveData, so observers
     * read it as joined versus left.
     */
    fun joinTeam(teamId: String, joinId: Long) {
        launchWithResult(
            block = { joinTeamIo(teamId, joinId) },
            success = { teamMembershipState.postValue(1) },
            error = {
                if (it.code == ERROR.SHIELD_GROUP_CODE.code) {
                    shieldedTeam.postValue(Pair(it.msg, teamId))
                    return@launchWithResult
                }
                defaultErrorHandler(it.msg, it.code)
            })
    }

    /**
     * Reads the current value synchronously and replaces only matching entries with copies where
     * isJoin is false. When nothing has been posted yet, this posts an empty list with the flag
     * set to false.
     */
    fun markTeamNotJoined(joinTeamId: String) {
        val old = teamContents.value
        val contents = old?.first?.map {
            if (it.teamId == joinTeamId) {
                it.copy(isJoin = false)
            } else it
        }.orEmpty()
        teamContents.postValue(Triple(contents, old?.second ?: false, Date().time))
    }

    /**
     * Each matching entry is copied before it is changed, so items in the previous list are not
     * mutated. When joined is true, isJoin is set; otherwise only auditFlag is set, leaving isJoin
     * as it was (pending review). As in markTeamNotJoined, a null current value yields an empty
     * list and a false flag.
     */
    fun updateTeamJoinStatus(joinTeamId: String, joined: Boolean) {
        val old = teamContents.value
        val contents = old?.first?.map {
            if (it.teamId == joinTeamId) {
                //已加入则标记加入,否则标记待审核
                it.copy().apply {
                    if (joined) {
                        isJoin = true
                    } else {
                        auditFlag = true
                    }
                }
            } else it
        }.orEmpty()
        teamContents.postValue(Triple(contents, old?.second ?: false, Date().time))
    }

    fun exitTeam(teamId: String, joinId: Long) {
        launchWithResult(
            block = { exitTeamRequest(teamId, joinId) },
            success = { teamMembershipState.postValue(0) })
    }

    /**
     * The loading dialog event fires before the coroutine starts, and true is passed to the
     * launcher here, whereas the other launchUI calls pass false.
     */
    fun getVerifyInfo() {
        uiChange.showDialogEvent.call()
        launchUI { loadVerifyInfo(this@GroupViewModel, true, this@GroupViewModel, this@GroupViewModel) }
    }

    fun getApplyCount(teamId: String) {
        launchUI { applyCountLaunch(this@GroupViewModel, false, teamId, this@GroupViewModel, this@GroupViewModel) }
    }

    /**
     * Pages of 10, using the same shared counter as the team lists; the parameter map is passed
     * unencoded along with the refresh type.
     */
    fun getApplyTeam(
        type: RefreshTypeEnum = RefreshTypeEnum.REFRESH,
        teamId: String,
        auditType: String,
        searchName: String
    ) {
        when (type) {
            RefreshTypeEnum.REFRESH -> page = 1
            RefreshTypeEnum.LOAD_MORE -> page++
        }
        val params = HashMap<String, Any>()
        params["current"] = page
        params["size"] = 10
        params["condition"] = searchName
        params["type"] = auditType
        params["teamId"] = teamId
        launchUI { launchApplyTeam(this@GroupViewModel, false, params, type, this@GroupViewModel, this@GroupViewModel) }
    }

    /**
     * Fetches hot group types through the launcher, passing this view model twice as its
     * receivers.
     */
    fun hotGroupTypeList() {
        launchUI { loadHotGroupTypeListWithLaunch(false, this@GroupViewModel, this@GroupViewModel) }
    }
}
