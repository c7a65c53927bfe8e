/*
 * Sends favorite create, edit, delete and paged-list requests through the inherited
 * launchWithResult and publishes each result to its own LiveData for observers. Each call pairs a
 * request lambda with a second lambda that receives the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import okhttp3.RequestBody

class FavoriteViewModel :BaseViewModel(){

    val collectionLiveData = MutableLiveData<CollectionResponse.Collection>()
    val editLiveData = MutableLiveData<Int>()
    val deleteLiveData = MutableLiveData<Int>()
    val collectionPageLiveData = MutableLiveData<BasePageData<CollectionResponse.Collection>>()


    //創建一則收藏
    fun createFavorite(body : RequestBody) {
        launchWithResult(
            { API.getService().createFavorite(body) },
            {
                // postValue can be called from any thread, unlike setValue.
                collectionLiveData.postValue(it)
            }
        )
    }

    fun deleteFavorite(id : String){
        launchWithResult(
            { API.getService().deleteFavorite(id) },
            {
                // The constant 1 carries no data; observers only learn that the delete callback
                // ran.
                deleteLiveData.postValue(1)
            }
        )
    }

    fun editFavorite(body : RequestBody){
        launchWithResult(
            { API.getService().editFavorite(body) },
            {
                // Same signal pattern as deleteLiveData, so the edited item itself is not
                // returned.
                editLiveData.postValue(1)
            }
        )
    }

    /**
     * 取得收藏
     */
    fun getCollection(page: Int){
        launchWithResult(
            {
                val map = HashMap<String, Any?>()
                map["current"] = page
                // The page size is fixed at 30, so a page value of 2 asks for the second block of
                // 30.
                map["size"] = 30
                map["userId"] = LoginUtils.getUserId()
                val body = mapToRequestBody(map)
                API.getService().getFavoriteList(body)
            },
            {
                collectionPageLiveData.postValue(it)
            }
        )
    }
}
