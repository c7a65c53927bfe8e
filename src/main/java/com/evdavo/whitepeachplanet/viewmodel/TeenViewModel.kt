/*
 * Reads, opens and closes teen mode through the API and reports each outcome through LiveData.
 * Each request goes through launchWithNullableResult, and a private follow-up method updates the
 * teen flag and server timestamp kept by LoginUtils before posting. Closing also logs out and
 * stops the teen service through TeenServiceUtils.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.OpenTeenRequest
import com.evdavo.whitepeachplanet.model.entity.TeenData
import com.evdavo.whitepeachplanet.model.entity.TeenOpenData
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.TeenServiceUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class TeenViewModel : BaseViewModel() {

    val teenStatus = MutableLiveData<Pair<String, TeenData>>()
    val openResult = MutableLiveData<Boolean>()
    val closeResult = MutableLiveData<Boolean>()

    /**
     * pwd is not sent to the server; it is only paired with the returned status in teenStatus. A
     * null result posts nothing.
     */
    fun getTeenStatus(pwd: String = "") {
        launchWithNullableResult({
            API.getService().getTeenInfo()
        }, { it?.let { fetchTeenStatusThen(pwd, it) } })
    }

    /**
     * A null result leaves openResult unposted.
     */
    fun oepnTeenMode(password: String) {
        launchWithNullableResult({
            API.getService().openTeenMode(OpenTeenRequest(password))
        }, { it?.let { openTeenModeThen(it) } }, isShowDialog = true)
    }

    /**
     * The success step ignores the returned Boolean, so any successful call counts as closed.
     */
    fun closeTeenMode(password: String) {
        launchWithNullableResult({
            API.getService().closeTeenMode(OpenTeenRequest(password))
        }, { closeTeenModeThen(it) }, { closeTeenModeError(it) }, isShowDialog = true)
    }

    private fun fetchTeenStatusThen(
        pwd: String,
        it: TeenData
    ) {
        Log.i(Constants.TAG, "getTeenStatus = $it")
        // Only a flag of exactly 1 turns teen mode on; any other value turns it off.
        LoginUtils.setTeen(it.youthModeFlag == 1)
        it.serverTimeStamp?.let { time ->
            LoginUtils.setTimeStampForSeconds(time)
        }
        teenStatus.postValue(Pair(pwd, it))
    }

    private fun closeTeenModeThen(it: Boolean?) {
        // Logout runs before closeResult is posted, and the service is stopped last.
        TeenServiceUtils.getInstance().logout()
        closeResult.postValue(true)
        TeenServiceUtils.getInstance().stopTeenService()
    }

    private fun closeTeenModeError(it: ResponseThrowable) {
        // Only code 1000 produces a toast and a false result; other errors leave closeResult
        // unposted.
        if (it.code == 1000) {
            it.msg?.showToastWithDefaults()
            closeResult.postValue(false)
        }
    }

    private fun openTeenModeThen(it: TeenOpenData) {
        // A null timestamp skips the store, so the previously saved timestamp stays.
        LoginUtils.setTeen(true)
        it.tiemStampForSeconds?.let { time ->
            LoginUtils.setTimeStampForSeconds(time)
        }
        openResult.postValue(true)
    }
}
