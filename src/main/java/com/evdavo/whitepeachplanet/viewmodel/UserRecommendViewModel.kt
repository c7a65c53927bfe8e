/*
 * Fetches user tag categories, recommended users for chosen categories, and batch follows, each
 * through launchRequest, and publishes results by posting to LiveData, which is allowed from any
 * thread. Callers usually load categories first, then pass the selected ones to recommendUserList,
 * then follow chosen bloggers.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BatchFollowerRequest
import com.evdavo.whitepeachplanet.model.entity.RecommendListRequest
import com.evdavo.whitepeachplanet.model.entity.UserRecommendBean

class UserRecommendViewModel : BaseViewModel() {
    var tagTypes: MutableMap<Int, String> = mutableStateMapOf()
    var recommendBean = MutableLiveData<UserRecommendBean>()
    var recommendList = MutableLiveData<List<UserRecommendBean.RecommendListBeanItem>>()
    var batchFollowSuccess = MutableLiveData<Boolean>()
    fun batchFollower(bloggerList: List<UserRecommendBean.Item>) {
        // Only each blogger's id goes into the request; duplicates in bloggerList are kept as is.
        val followerRequest = BatchFollowerRequest(bloggerList.map { it.id })
        launchRequest({
            API.service.batchFollow(followerRequest)
        }, {
            batchFollowSuccess.postValue(true)
        }, showLoading = false)
    }

    fun getTagTypeList() {
        launchRequest({ API.service.getUserTagCategory() }, {
            // A fresh bean replaces the earlier value instead of merging, so only bloggerTypes is
            // set on what observers receive.
            val userRecommendBean = UserRecommendBean()
            userRecommendBean.bloggerTypes = it.toMutableList()
            recommendBean.postValue(userRecommendBean)
        }, showLoading = true)
    }

    fun recommendUserList(bloggerList: List<UserRecommendBean.UserTagCategoryItem>) {
        // Only categories with a non-empty id are sent
        val list = bloggerList.filter { !it.categoryId.isNullOrEmpty() }.map { it.categoryId ?: "" }
        // With no usable ids this still sends a request carrying an empty list.
        val listRequest = RecommendListRequest(list.toMutableList())
        launchRequest({ API.service.getRecommendUserList(listRequest) }, {
            recommendList.postValue(it)
        }, showLoading = true)
    }
}
