/*
 * Keeps star lists in LiveData for the UI and fills them from the remote service using coroutines.
 * Each load method fetches one list and posts it; queryPlanet starts the user's request and the
 * all-stars request together and posts both lists as a pair. The top-level helpers handle the
 * all-stars response: success posts its data, code 401 sends a token error broadcast, and any
 * other code throws ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class StarViewModel : BaseViewModel() {

    val myStar = MutableLiveData<List<StarResponseItem>>()
    val allStar = MutableLiveData<List<StarResponseItem>>()
    /**
     * The first list holds the user's stars; the second holds all stars, minus those whose id is
     * already in the first when both lists have items.
     */
    val starDiff = MutableLiveData<Pair<List<StarResponseItem>?, List<StarResponseItem>?>>()
    val homeStar = MutableLiveData<List<StarResponseItem>>()
    fun loadAllStar() {
        launchUI {
            handleException(
                { fetchAllStarOnIo() },
                { resp -> coroutineScope { handleAllStarResponse(resp, this@StarViewModel, this@StarViewModel) } },
                { err -> handleAllStarError(err, this@StarViewModel) },
                { hideLoadingIfShown(false, this@StarViewModel) }
            )
        }
    }

    fun loadHomeStar() {
        launchWithNullableResult({ withContext(Dispatchers.IO) { API.instance.getService().getHomeStarList() } }) {
            homeStar.postValue(it)
        }
    }


    fun loadMyStar() {
        launchWithNullableResult({ withContext(Dispatchers.IO) { API.instance.getService().getMyStar() } }) {
            myStar.postValue(it)
        }
    }

    fun postStarDiff(l1: List<StarResponseItem>?, l2: List<StarResponseItem>?) {
        // 从全部星球中去掉已在我的星球中的数据
        val l = if (!l1.isNullOrEmpty() && !l2.isNullOrEmpty()) {
            // Convert to map for faster lookup and deduplication
            val l1Ids = l1.associateBy { it.id }
            // For user ids {1,2} and all ids {2,3}, the pair becomes (user list, [item 3]). If
            // either list is null or empty, both pass through unchanged.
            val filteredL2 = l2.filter { !l1Ids.containsKey(it.id) }
            Pair(l1, filteredL2)
        } else {
            Pair(l1, l2)
        }
        starDiff.postValue(l)
    }

    fun queryPlanet() {
        launchUI {
            // 两个请求并发执行
            val myStarDeferred = async { API.instance.getService().getMyStar() }
            // Both requests start before either await, so they run at the same time.
            val allStarDeferred = async { fetchAllStar() }
            try {
                // A failed result from either executeResponse goes to the catch, and nothing is
                // posted.
                val myStarResult = executeResponse(myStarDeferred.await())
                val allStarResult = executeResponse(allStarDeferred.await())
                postStarDiff(myStarResult, allStarResult)
            } catch (e: Throwable) {
                handleCommonException(e) { showError(it.msg, it.code) }
            }
        }
    }

    // Sorting operation
    fun sortMyStar(origin: List<StarResponseItem>) {
        launchIO {
            // The list is posted as given; nothing here reorders it.
            myStar.postValue(origin)
        }
    }

}

private suspend fun fetchAllStar() = API.instance.getService().getAllStar()

private suspend fun fetchAllStarOnIo(): BaseGenericResponse<List<StarResponseItem>> {
    return withContext(Dispatchers.IO) {
        fetchAllStar()
    }
}

// 全部星球请求的成功与失败处理
private suspend fun handleAllStarResponse(resp: BaseGenericResponse<List<StarResponseItem>>, self: BaseViewModel, vm: StarViewModel) {
    if (resp.success)
        // A successful response with null data posts nothing.
        resp.data?.let { vm.allStar.postValue(it) }
    else if (resp.code == 401) {
        self.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(resp)
    }
}

private suspend fun handleAllStarError(err: ResponseThrowable, self: BaseViewModel) {
    self.showError(err.msg, err.code)
}

private fun hideLoadingIfShown(
    showLoading: Boolean,
    self: BaseViewModel
) {
    if (showLoading) {
        self.uiChange.dismissDialog.call()
    }
}
