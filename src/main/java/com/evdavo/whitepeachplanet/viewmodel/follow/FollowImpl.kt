/*
 * Follows and unfollows users through the API, and mirrors each confirmed change into a local
 * follow table that checkIsCare reads to answer whether a user is followed. The interface methods
 * pass the application-wide view model as the coroutine host. A server reply is posted to the
 * matching LiveData along with a RefreshMyFollow event. On success, a background insert or delete
 * keeps the local table in step. The three LiveData fields are shared by every caller of one
 * instance.
 */
package com.evdavo.whitepeachplanet.viewmodel.follow

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.database.FollowUserInfo
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.event.RefreshMyFollow
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import org.greenrobot.eventbus.EventBus

class FollowImpl : IFollow{
    override val addFollowResult:MutableLiveData<Boolean> =  (MutableLiveData<Boolean>())
    override val unFollowResult = MutableLiveData<Boolean>()
    override val careStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * 关注 - 处理响应
     */
    private fun onAddFollowResult(model:BaseViewModel,userId:Long,result:Boolean){
        Log.i(Constants.appName, "it = $result")
        addFollowResult.postValue(result)
        // The refresh event is posted whether the follow succeeded or failed.
        EventBus.getDefault().post(RefreshMyFollow)
        // The local row is written only on server success, so a failed follow keeps checkIsCare
        // answering false.
        if (result) {
            model.launchIO {
                // The user id is stored as a string, the same form that getCheckUserId and
                // deleteInfo look up.
                UserDatabase.getDatabase(model.getAppContext()).followUserInfoDao().insertInfo(
                    FollowUserInfo(0, userId.toString())
                )
            }
        }
    }

    /**
     * 取消关注 - 处理响应
     */
    private fun onUnAddFollowResult(model:BaseViewModel,userId:Long,result:Boolean){
        Log.i(Constants.appName, "it = $result")
        unFollowResult.postValue(result)
        EventBus.getDefault().post(RefreshMyFollow)
        // Only a confirmed unfollow removes the local row; after a failure the user still reads as
        // followed.
        if (result) {
            model.launchIO {
                UserDatabase.getDatabase(model.getAppContext()).followUserInfoDao().deleteInfo(
                    userId.toString()
                )
            }
        }
    }

    /**
     * 关注
     */
    fun addFollow(model:BaseViewModel,userId:Long) {
        val request = hashMapOf<String, Any>().apply {
            this["userId"] = userId
            // followerTeamId is sent as the same fixed value for both follow and unfollow.
            this["followerTeamId"] = 2
        }
        val json = BaseViewModel.createRequestBody(request)
        model.launchOnlyResult({ API.service.follow(json) }, {
            onAddFollowResult(model,userId,it)
        }) }

    override fun checkFollowStatus(userId: Long) {
        // Uses the application's shared view model rather than a screen's, since the interface
        // methods take no model.
        checkIsCare(model = MyApplication.instance.viewModel,userId)
    }

    /**
     * 检查是否已经关注了
     */
    fun checkIsCare(model:BaseViewModel,userId: Long) {
        model.launchIO {
            // The current user is reported as not followed without touching the database.
            if (LoginUtils.isCurrentUser(userId)) {
                careStatus.postValue(false)
                return@launchIO
            }
            val checkUserId =
                UserDatabase.getDatabase(model.getAppContext()).followUserInfoDao()
                    .getCheckUserId(userId.toString())
            // No matching row means not followed. No server check is made here, so the status
            // reflects only what the local table holds.
            if (checkUserId == null) {
                Log.i(Constants.appName, "未关注-it.userId null")
                careStatus.postValue(false)
            } else {
                Log.i(Constants.appName, "已关注-it.userId =" + checkUserId.userId)
                careStatus.postValue(true)
            }
        }
    }

    /**
     * 取消关注
     */
    fun unAddFollow(model:BaseViewModel,userId:Long) {
        val request = hashMapOf<String, Any>().apply {
            this["userId"] = userId
            this["followerTeamId"] = 2
        }
        val json = BaseViewModel.createRequestBody(request)
        model.launchOnlyResult({ API.service.unfollow(json) }, {
            onUnAddFollowResult(model,userId,it)
        }) }

    override fun unfollow(userId: Long) {
        unAddFollow(model = MyApplication.instance.viewModel,userId)
    }

    override fun follow(userId: Long) {
        addFollow(model = MyApplication.instance.viewModel,userId)
    }
}
