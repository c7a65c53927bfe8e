/*
 * Sends favorite requests through launchWithResult and publishes the outcomes as LiveData.
 * loadCollection posts one page's records to collections, which is also exposed as collectionFlow.
 * addToFavorite only pings favoriteDone on success. Both request bodies carry LoginUtils.userId.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel

class CollectionViewModel : BaseViewModel() {
    /**
     * Starts as an empty list, so observers and collectionFlow see a non-null value before any
     * load.
     */
    val collections = MutableLiveData(emptyList<CollectionResponse.Collection>())
    var favoriteDone = MutableLiveData<Unit>()
    /**
     * Discards the response, so observers learn only that the call succeeded.
     */
    private fun notifyFavoriteDone(it: Any) {
        favoriteDone.postValue(Unit)
    }

    private fun postCollectionRecords(it: BasePageData<CollectionResponse.Collection>) {
        // Replaces the list with this page's records instead of appending, so loading page 2 drops
        // page 1's items.
        collections.postValue(it.records)
    }

    fun addToFavorite(articleId: String, scFavoriteId: String) {
        val map: Map<String, Any> = mapOf(
            "scFavoriteId" to scFavoriteId,
            "scContentId" to articleId,
            "userId" to LoginUtils.userId,
        )
        val body = mapToRequestBody(map)
        launchWithResult(
            block = { API.service.addToFavorite(body) },
            success = ::notifyFavoriteDone,
        )
    }

    fun loadCollection(page: Int) {
        val map = HashMap<String, Any>()
        map["current"] = page
        map["size"] = 30
        map["userId"] = LoginUtils.userId
        val body = mapToRequestBody(map)
        launchWithResult(
            block = { API.service.getFavoriteList(body) },
            success = ::postCollectionRecords,
        )
    }

    val collectionFlow = collections.asFlow()
}
