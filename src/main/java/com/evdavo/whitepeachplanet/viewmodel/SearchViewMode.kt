/*
 * Requests the hot search list from the API service and publishes the result through hotLists for
 * observers.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.SearchHotList

class SearchViewMode : BaseViewModel() {

    val hotLists: MutableLiveData<List<SearchHotList>> = MutableLiveData()
    /**
     * 获取热门搜索内容
     */
    fun fetchHotList() {
        launchWithResult({
            API.instance.getService().getSearchHotList()
        }, {
            // postValue can be called from any thread; observers receive the list on the main
            // thread.
            hotLists.postValue(it)
        }
        )
    }

}
