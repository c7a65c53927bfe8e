/*
 * Holds the address book screen's state. getContactsList and unAddFollow each run an API.service
 * call through BaseViewModel's launchRequest, and the second lambda hands the call's result to a
 * private post helper. Results are published with postValue, which LiveData accepts from any
 * thread.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ContactsList

class AddressBookViewMode : BaseViewModel() {
    // 取消关注的结果（是否成功，环信用户名）
    val unfollowResult =  MutableLiveData<Pair<Boolean, String>>()
    val contactsLiveData = MutableLiveData<List<ContactsList>>()
    // 发送通讯录列表的 LiveData 到主线程
    private fun postContactsList(contactsList: List<ContactsList>) {
        Log.i(Constants.TAG, "getContactsList = $contactsList")
        contactsLiveData.postValue(contactsList)
    }
    /**
     * The result is packed as (success, hxUsername) so an observer can tell which contact the
     * unfollow applied to.
     */
    private fun postUnfollowResult(huanxinId:String,success: Boolean) {
        unfollowResult.postValue(Pair(success,huanxinId))
    }
    // 获取通讯录列表
    fun getContactsList(userId: Long) {
        launchRequest({
            API.service.getContactsList(userId.toString())
        }, {
            // 发送通讯录列表
            postContactsList(it)
        })
    }

    /**
     * 取消关注
     * @param userId 用户ID
     * @param hxUsername 环信用户名
     */
   fun unAddFollow(userId: String, hxUsername: String) {
        // followerTeamId is always sent as 2; only userId comes from the caller.
        val  params = hashMapOf(
            "userId" to userId,
            "followerTeamId" to 2
        )
        val body = mapToRequestBody(params)
        launchRequest({
            API.service.unfollow(body)
        }, {
            // hxUsername is never sent to the server; it is only carried through to
            // unfollowResult.
            postUnfollowResult(hxUsername, it)
        })
    }
}
