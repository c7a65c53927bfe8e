/*
 * Runs paged search requests for articles, dynamics, teams, topics and users, plus one extra
 * lookup, and exposes each result through its own LiveData. Callers build a request body with
 * buildSearchBody, or let searchUsers build it. Each search method then hands a request lambda and
 * a result callback to the inherited launchWithResult. The matching private handler logs the page
 * and posts it, and each LiveData is written only by its own handler.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean
import com.evdavo.whitepeachplanet.model.entity.XingZuoAndDirection
import okhttp3.RequestBody

class SearchDynamicAllViewMode: GroupViewModel() {

    /**
     * Written only by onDynamicListLoaded and holds the latest posted page, not an accumulation of
     * pages.
     */
    val dynamicList = MutableLiveData<BasePageData<ArticleResponse.Article>>()
    val articleList = MutableLiveData<BasePageData<ArticleResponse.Article>>()
    val teamList = MutableLiveData<BasePageData<SearchTeamBean>>()
    val topicList = MutableLiveData<BasePageData<SearchTopicBean>>()
    val userList = MutableLiveData<BasePageData<SearchUserBean>>()


    private fun onArticleListLoaded(data: BasePageData<ArticleResponse.Article>) {
        Log.i(Constants.appName,"getContactsList.Article = " + data)
        // postValue can be called off the main thread; if several posts land before the main
        // thread runs, observers see only the last one.
        articleList.postValue(data)
    }

    private fun onDynamicListLoaded(data: BasePageData<ArticleResponse.Article>) {
        Log.i(Constants.appName,"getContactsList.dyn = " + data)
        dynamicList.postValue(data)
    }

    private fun onTeamListLoaded(data: BasePageData<SearchTeamBean>) {
        Log.i(Constants.appName,"getContactsList.team = " + data.records)
        teamList.postValue(data)
    }

    private fun onTopicListLoaded(data: BasePageData<SearchTopicBean>) {
        Log.i(Constants.appName,"getContactsList.topic = " + data.records)
        topicList.postValue(data)
    }
    private fun onUserListLoaded(data: BasePageData<SearchUserBean>) {
        Log.i(Constants.appName,"getContactsList.topic = " + data.records)
        userList.postValue(data)
    }
    val xingZuoAndDirection = MutableLiveData<XingZuoAndDirection>()
    private fun onXingZuoAndDirectionLoaded(data: XingZuoAndDirection) {
        xingZuoAndDirection.postValue(data)
    }


    // Paged search request body; page size is fixed at 10.
    fun buildSearchBody(current: Int, searchCriteria: String): RequestBody {
        // The keys current, size and searchCriteria form the paged query; for example current = 2
        // and searchCriteria = "moon" give {current=2, size=10, searchCriteria=moon}.
        val param = HashMap<String, Any>()
        param["current"] = current
        param["size"] = 10
        param["searchCriteria"] = searchCriteria
        return createRequestBody(param)
    }

    fun searchArticles(body: RequestBody) {
        launchWithResult(
            { API.service.searchArticle(body) },
            { onArticleListLoaded(it) }
        )
    }

    fun searchDynamics(body: RequestBody) {
        // Sends the same searchArticle request as searchArticles; only the target LiveData,
        // dynamicList, differs.
        launchWithResult(
            { API.service.searchArticle(body) },
            { onDynamicListLoaded(it) }
        )
    }

    fun searchTeams(body: RequestBody) {
        launchWithResult(
            { API.service.searchTeam(body) },
            { onTeamListLoaded(it) }
        )
    }

    fun searchTopics(body: RequestBody) {
        launchWithResult(
            { API.service.searchSubjectTalk(body) },
            { onTopicListLoaded(it) }
        )
    }

    fun searchUsers(current: Int, searchCriteria: String) {
        // Unlike the other searches, this builds its own body, so callers pass the page number and
        // criteria directly.
        val body = buildSearchBody(current, searchCriteria)
        launchWithResult(
            { API.service.searchUser(body) },
            { onUserListLoaded(it) }
        )
    }



    fun loadXingZuoAndDirection() {
        launchWithResult(
            { API.service.getXingZuoAndDirection() },
            { onXingZuoAndDirectionLoaded(it) }
        )
    }
}
