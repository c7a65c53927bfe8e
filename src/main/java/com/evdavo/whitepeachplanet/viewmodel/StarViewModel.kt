/*
 * Loads planet lists from the API and publishes them through LiveData for the UI to observe.
 * loadAllStar, loadHomeStar and loadMyStar each fill one field. queryPlanet fetches my planets and
 * all planets concurrently and hands both to postStarDiff, which drops from the second list any
 * item already in the first and posts the pair to starDiff. sortMyStar ranks a list by per-user
 * browse counts read from the local database and posts the result to homeStar, the same field
 * loadHomeStar fills. The top-level functions hold the success, error and completion steps used by
 * loadAllStar.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class StarViewModel : com.evdavo.whitepeachplanet.viewmodel.BaseViewModel() {

    val myStar = MutableLiveData<List<StarResponseItem>>()
    val allStar = MutableLiveData<List<StarResponseItem>>()
    /**
     * First holds my planets, second holds the full planet list with those planets removed; either
     * side may be null.
     */
    val starDiff = MutableLiveData<Pair<List<StarResponseItem>?, List<StarResponseItem>?>>()
    val homeStar = MutableLiveData<List<StarResponseItem>>()
    fun loadAllStar() {
        launchUI {
            // The fetch runs on Dispatchers.IO and a successful response reaches allStar; because
            // hideLoadingIfShown gets false, no dialog is dismissed on completion.
            handleResponseException(
                { fetchAllStarOnIo() },
                { resp -> coroutineScope { handleAllStarResponse(resp, this@StarViewModel, this@StarViewModel) } },
                { err -> handleAllStarError(err, this@StarViewModel) },
                { hideLoadingIfShown(false, this@StarViewModel) },
                false
            )
        }
    }

    fun loadHomeStar() {
        launchWithNullableResult({ withContext(Dispatchers.IO) { API.instance.getService().getHomeStarList() } }, {
            homeStar.postValue(it)
        })
    }


    fun loadMyStar() {
        launchWithNullableResult({ withContext(Dispatchers.IO) { API.instance.getService().getMyStar() } }, {
            myStar.postValue(it)
        })
    }

    /**
     * Posts to starDiff rather than returning the pair, so it can be called from any thread.
     */
    fun postStarDiff(l1: List<StarResponseItem>?, l2: List<StarResponseItem>?) {
        // 从全部星球中去掉已在我的星球中的数据
        val l = if (!l1.isNullOrEmpty() && !l2.isNullOrEmpty()) {
            // Convert to map for faster lookup and deduplication
            val l1Ids = l1.associateBy { it.id }
            // Filtering happens only when both lists are non-empty; otherwise both go out
            // unchanged. Example: l1 ids [1, 2] and l2 ids [2, 3] give Pair(l1, [item 3]).
            val filteredL2 = l2.filter { !l1Ids.containsKey(it.id) }
            Pair(l1, filteredL2)
        } else {
            Pair(l1, l2)
        }
        starDiff.postValue(l)
    }

    fun queryPlanet() {
        launchUI {
            try {
                // Both requests start before either is awaited; if one throws, coroutineScope
                // cancels the other and the exception reaches the catch below.
                coroutineScope {
                    // 两个请求并发执行
                    val myStarDeferred = async { API.instance.getService().getMyStar() }
                    val allStarDeferred = async { fetchAllStar() }
                    val myStarResult = extractData(myStarDeferred.await())
                    val allStarResult = extractData(allStarDeferred.await())
                    postStarDiff(myStarResult, allStarResult)
                }
            } catch (e: Throwable) {
                commonExHandle(e) { showError(it.msg, it.code) }
            }
        }
    }

    fun sortMyStar(list: MutableList<StarResponseItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Items with a null id are left out of the lookup and end with browserCount 0.
            val teamIds = list
                .filter { it.id != null }
                .map { it.id.toString() }

            val dao = UserDatabase.getDatabase(getAppContext()).browserPlanetDao()
            // Counts are read for the current user only and keyed by teamId, which is matched
            // against the string form of each item's id.
            val counts = dao.getById(LoginUtils.getUserId(), teamIds)
                .associateBy { it.teamId }

            // The items of the passed list are changed in place on the IO thread.
            list.forEach {
                // Example: ids 5 and 7 with 2 views each and id 3 with 4 views end ordered 3, 7,
                // 5.
                it.browserCount = counts[it.id?.toString()]?.count ?: 0
            }
            // Both sorts are stable, so the second one decides the order: items go by browserCount
            // descending, and id only orders items sharing the same count.
            val sorted = list.sortedByDescending { it.id }.sortedByDescending { it.browserCount }
            // The result replaces whatever loadHomeStar last posted to homeStar.
            homeStar.postValue(sorted)
        }
    }

}

private suspend fun fetchAllStar() = API.instance.getService().getAllStar()

/**
 * Same request as fetchAllStar but switched to Dispatchers.IO; queryPlanet calls fetchAllStar
 * directly.
 */
internal suspend fun fetchAllStarOnIo(): BaseGenericResponse<List<StarResponseItem>> {
    return withContext(Dispatchers.IO) {
        fetchAllStar()
    }
}

// 全部星球请求的成功与失败处理
internal suspend fun handleAllStarResponse(resp: BaseGenericResponse<List<StarResponseItem>>, self: BaseViewModel, vm: StarViewModel) {
    // A success with null data posts nothing. A token error sends a broadcast instead of showing
    // an error, and any other failure throws a ResponseThrowable built from the response.
    if (resp.success)
        resp.data?.let { vm.allStar.postValue(it) }
    else if (resp.code == ERROR.TOKEN_ERROR.code) {
        self.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(resp)
    }
}

internal suspend fun handleAllStarError(err: ResponseThrowable, self: BaseViewModel) {
    self.showError(err.msg, err.code)
}

internal fun hideLoadingIfShown(
    showLoading: Boolean,
    self: BaseViewModel
) {
    // loadAllStar passes false, so it never reaches the dismiss call.
    if (showLoading) {
        self.uiChange.dismissDialog.call()
    }
}
