/*
 * Backs the community page by running network requests through launchWithResult and posting each
 * result into a MutableLiveData that the screen observes. refreshCommunityPage starts the banner
 * request in its own coroutine and also starts the group list, star, recommended team and subject
 * loads, and none of them waits for another. loadRankingList reads the shared pageIndex to choose
 * a page. The join and exit handlers rewrite teamList in place and then reload groupList.
 * maybeRequestRefresh compares a stored timestamp with the clock and, once enough time has passed,
 * asks the main page to refresh through EventBus.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.CommunityHotClass
import com.evdavo.whitepeachplanet.model.entity.CommunityHotTopic
import com.evdavo.whitepeachplanet.model.entity.CommunityMyTeam
import com.evdavo.whitepeachplanet.model.entity.CommunityStar
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.myTeamListRequest
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class CommunityViewModel : StarViewModel() {

    /**
     * maybeRequestRefresh reads the string stored under this key and parses it with toLong as
     * epoch milliseconds.
     */
    val refreshTimeKey = "communityRefreshTime"

    //我的队伍列表
    @Deprecated(message = "废弃")
    val myTeamList = MutableLiveData<List<CommunityMyTeam>>()

    //星球管理员列表
    @Deprecated(message = "废弃")
    val starList = MutableLiveData<List<CommunityStar>>()

    //热门班级列表
    @Deprecated(message = "废弃")
    val hotClassPage = MutableLiveData<BasePageData<CommunityHotClass>>()

    //热门话题列表
    @Deprecated(message = "废弃")
    val hotTopicPage = MutableLiveData<BasePageData<CommunityHotTopic>>()

    //banner列表
    val banners = MutableLiveData<List<CommunityBanner>>()

    //榜单第一页的数据
    val rankingArticlePage = MutableLiveData<BasePageData<ArticleResponse.Article>>()

    //榜单下一页的数据
    val rankingArticleNextPage = MutableLiveData<BasePageData<ArticleResponse.Article>>()

    //推荐队伍
    val teamList = MutableLiveData<List<TeamContentEntity>>()

    // 推荐小组/话题标题的展开状态，由 RecommendGroupHeaderRenderer、TopicHeaderContent 点击写入
    val showAll = MutableLiveData<Boolean>()
    /**
     * postValue can be called from any thread and delivers on the main thread; if several posts
     * arrive before delivery, LiveData dispatches only the last one.
     */
    fun setShowAll(show: Boolean) = showAll.postValue(show)

    val subjectTalkList = MutableLiveData<List<SubjectTalkItem>>()

    //我所有的群聊
    val groupList = MutableLiveData<List<Group>>()

    /**
     * Callers set this before calling loadRankingList. Page 1 goes to rankingArticlePage and every
     * other page goes to rankingArticleNextPage.
     */
    var pageIndex = 1
        set(value) {
            field = value
        }

    //tab 头文本类型, 默认关注，推荐
    val tabNames = listOf("关注", "推荐")

    /**
     * 获取 Share
     */
    fun getShareStore(): IShare {
        return SharedPreferencesUtil.getInstance()
    }

    /**
     * 我的队伍列表
     */
    @Deprecated(message = "废弃")
    fun loadCommunityMyTeam(isRefresh: Boolean) {
        launchWithResult({
            requestCommunityMyTeam()
        }, {
            myTeamList.postValue(it)
        }, {
            //不是刷新状态时，不走统一的错误提示
            if (isRefresh) myTeamList.postValue(null)
        })
    }


    /**
     * 星球管理员列表
     */
    @Deprecated(message = "废弃")
    fun loadStars(isRefresh: Boolean) {
        launchWithResult({
            API.service.getCommunityStarList()
        }, {
            Log.i(Constants.appName, "getContactsList = $it")
            starList.postValue(it)
        }, {
            //不是刷新状态时，不走统一的错误提示
            if (isRefresh) starList.postValue(null)
        })
    }

    /**
     * 榜单列表，按当前页码分页
     */
    fun loadRankingList() {
        // Builds the paging body. With pageIndex = 3 it sends current = 3 and size = 10, and the
        // result goes to rankingArticleNextPage.
        val reqMap: MutableMap<String, Any> = HashMap()
        reqMap["current"] = pageIndex
        reqMap["size"] = 10
        val body = BaseViewModel.mapToRequestBody(reqMap)
        // Captures the page at request time, so the result is routed by the page that was asked
        // for even if pageIndex changes before the response arrives.
        val requestPage = pageIndex
        launchWithResult({
            requestCommunityRankingList(body)
        }, {
            if (requestPage == 1) rankingArticlePage.postValue(it)
            else rankingArticleNextPage.postValue(it)
        })
    }

    /**
     * 热门班级列表
     */
    @Deprecated(message = "废弃")
    fun loadHotClassPage(body: RequestBody, isRefresh: Boolean) {
        launchWithResult({
            requestCommunityHotClass(body)
        }, {
            Log.i(Constants.appName, "getContactsList = $it")
            hotClassPage.postValue(it)
        }, {
            //不是刷新状态时，不走统一的错误提示
            if (isRefresh) hotClassPage.postValue(null)
        })
    }

    /**
     * 热门话题列表
     */
    @Deprecated(message = "废弃")
    fun loadHotTopicPage(body: RequestBody, isRefresh: Boolean) {
        launchWithResult({
            requestCommunityHotTopic(body)
        }, {
            Log.i(Constants.appName, "getContactsListopic = $it")
            hotTopicPage.postValue(it)
        }, {
            //不是刷新状态时，不走统一的错误提示
            if (isRefresh) hotTopicPage.postValue(null)
        })
    }


    /**
     * 推荐队伍列表
     */
    fun loadRecommendTeams(isShowLoading: Boolean) {
        launchWithResult({
            API.service.getTeamRecommendList()
        }, {
            teamList.postValue(it)
        }, {
            // Posting null on failure lets observers clear the recommended section instead of
            // keeping stale teams.
            teamList.postValue(null)
        }, isShowDialog = isShowLoading)
    }

    /**
     * Checks run in order, so a short article is always TYPE_VIDEO or TYPE_SHORT whatever its
     * images are. A long article with no images (null or empty) gets TYPE_NO_IMAGE, one image gets
     * TYPE_RIGHT_IMAGE, and two or more get TYPE_BOTTOM_IMAGE. For example, a long article with 3
     * images maps to TYPE_BOTTOM_IMAGE.
     */
    fun resolveArticleType(article: ArticleResponse.Article): Int {
        return when {
            article.shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type -> {
                if (article.isVideo) MultiArticleAdapter.TYPE_VIDEO
                else MultiArticleAdapter.TYPE_SHORT
            }
            article.images.isNullOrEmpty() -> {
                // 无图
                MultiArticleAdapter.TYPE_NO_IMAGE
            }
            article.images?.size == 1 -> {
                // 单图
                MultiArticleAdapter.TYPE_RIGHT_IMAGE
            }
            else -> {
                // 九宫格
                MultiArticleAdapter.TYPE_BOTTOM_IMAGE
            }
        }
    }

    /**
     * Only the entry whose teamId matches is replaced by a copy. A successful join sets isJoin,
     * and any other outcome sets auditFlag. If teamList has no value yet, an empty list is posted.
     */
    fun getTeamJoinSuccess(joinTeamId: String, isJoinSuccessful: Boolean) {
        //更新当前teamId对应队伍的状态
        val currentList = teamList.value?.map {
            if (it.teamId == joinTeamId){
                it.copy().apply {
                    if (isJoinSuccessful) isJoin = true
                    else auditFlag = true
                }
            }else it
        } ?: emptyList()

        // Only a successful join changes membership, so only then is the group list reloaded.
        if (isJoinSuccessful) loadMyTeamListAsync(isRefresh = false)

        //不管提交成功还是失败，都更新当前的按钮状态
        teamList.postValue(currentList)
    }

    // A failed page refresh leaves the banners empty, as a failed loadBanners does.
    private fun refreshCommunityPageError() = banners.postValue(null)

    /**
     * 加载banner
     */
    fun loadBanners(isShowLoading: Boolean) {
        launchWithResult({
            API.service.getCommunityBanners()
        }, {
            banners.postValue(it)
        }, {
            banners.postValue(null)
        }, isShowDialog = isShowLoading)
    }

    /**
     * The loading event fires only on refresh. No error callback is passed here.
     */
    fun loadRecommendSubjects(isRefresh: Boolean) {
        if (isRefresh)
            uiChange.showLoadingEvent.call()
        launchWithResult({ loadRecommendSubjectTalks() }, { subjectTalkList.postValue(it) })
    }

    fun loadMyTeamListAsync(isRefresh: Boolean) {
        // Only the records of the returned page are posted, not the page wrapper.
        launchWithResult({ myTeamListRequest() }, { groupList.postValue(it.records) })
    }

    fun exitTeam(exitTeamId: String) {
        launchWithResult({
            // The current user id is converted with toLong, so it must be a numeric string.
            API.service.exitTeam(exitTeamId, LoginUtils.getUserId().toLong())
        }, {
            // On success, the matching team is copied with isJoin cleared, which mirrors the
            // update in getTeamJoinSuccess.
            val currentList = teamList.value?.map {
                if (it.teamId == exitTeamId) it.copy().apply { isJoin = false }
                else it
            } ?: emptyList()
            teamList.postValue(currentList)
            //加入成功或退出队伍成功时，需要重新请求我的队伍数据
            loadMyTeamListAsync(isRefresh = false)
        })
    }

    fun loadGroups() {}

    fun refreshCommunityPage() {
        launchUI {
            // supervisorScope returns only after the async child finishes, and a failure does not
            // cancel the launching coroutine. The error is kept in the Deferred and rethrown by
            // await, which the catch below handles.
            val bannerRep = supervisorScope {
                async {
                    API.service.getCommunityBanners()
                }
            }
            try {
                executeResponseWithNull(bannerRep.await(), {
                    banners.postValue(it)
                })
            } catch (e: Throwable) {
                // Shared handling of the failure, followed by clearing the banners through
                // refreshCommunityPageError.
                handleCommonException(e, {
                    refreshCommunityPageError()
                })
            }
        }
        // 页面各区块（我的小组、我的星球、推荐小组、推荐话题）随页面一起刷新
        loadMyTeamListAsync(true)
        loadMyStar()
        loadRecommendTeams(false)
        loadRecommendSubjects(false)
    }

    fun maybeRequestRefresh(refreshDuration: Int = 10) {
        val time = getShareStore().getString(
            refreshTimeKey,
            ""
        )
        if (time.isNotEmpty()) {
            // Elapsed whole minutes use integer division. With a stored value 660000 ms in the
            // past this gives 11, which is more than the default 10, so MainPageRefresh is posted.
            // At exactly 10 minutes nothing is posted because the test is strict. If the stored
            // string is empty, nothing happens.
            val refreshMin = (System.currentTimeMillis() - time.toLong()) / (1000 * 60)
            if (refreshMin > refreshDuration) {
                EventBus.getDefault().post(
                    MainPageRefresh(R.id.ic)
                )
            }
        }
    }
}
