/*
 * Contract for following, unfollowing and checking follow status by user id, with outcomes
 * delivered through three LiveData fields rather than return values.
 */
package com.evdavo.whitepeachplanet.viewmodel.follow

import androidx.lifecycle.MutableLiveData

// 定义一个接口
interface IFollow {
    val addFollowResult: MutableLiveData<Boolean>
    val unFollowResult: MutableLiveData<Boolean>
    val careStatus: MutableLiveData<Boolean>
    fun follow(userId: Long)
    fun unfollow(userId: Long)
    fun checkFollowStatus(userId: Long)
}
