package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.HistoryListRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils

class HistoryViewModel : BaseViewModel() {

    //页数，默认从1开始
    var page = 1

    //历史记录
    val historyList = MutableLiveData<List<ArticleResponse.Article>>()

    //加载更多数据
    val moreHistoryList = MutableLiveData<List<ArticleResponse.Article>>()


    /**
     * 功能：获取历史记录
     */
    fun getBrowserHistory(pageNum: Int, data: MutableLiveData<List<ArticleResponse.Article>>) {
        val request = HistoryListRequest(
            current = pageNum, size = 20,
            userId = LoginUtils.getUserId().toLong()
        )
        launchRequest({
            API.service.getHistoryList(request)
        }, {
            data.postValue(it.records)
        }, {
            if (data === moreHistoryList) page--
        })
    }

    /**
     * 功能：加载下一页
     */
    fun loadNextPage() {
        // Pre-increment advances page before the request, so right after refresh this asks for
        // page 2 and its results go to moreHistoryList; a failed page steps it back.
        getBrowserHistory(++page, moreHistoryList)
    }

    /**
     * 功能：重新加载
     */
    fun refresh() {
        // Reset to 1 so the next loadNextPage requests page 2.
        page = 1
        getBrowserHistory(page, historyList)
    }


}
