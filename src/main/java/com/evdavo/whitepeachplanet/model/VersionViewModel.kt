/*
 * Asks the server whether a newer app version exists and publishes the answer as observable bind
 * data. checkVersion reads the installed version name, launches a UI coroutine, fetches upgrade
 * info on the IO dispatcher and passes the response to a success block. That block posts a
 * VersionUpgradeBindData, sends a token-error broadcast or throws, and the error block forwards
 * the message and code to handleError.
 */
package com.evdavo.whitepeachplanet.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeBindData
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class VersionViewModel : BaseViewModel() {

    /**
     * Observers receive upgrade results here; postValue lets the value be set from any thread, and
     * only non-null values are posted by checkVersion.
     */
    var versionBindData=MutableLiveData<VersionUpgradeBindData?>()

    @SuppressLint("SimpleDateFormat")
    fun checkVersion() {
        val (versionCode,versionName) = Utils.getVersionInfo()
        launchUI {
                handleResponseException(
                    {
                        // The request runs on the IO dispatcher so the UI coroutine is not blocked
                        // while waiting on the network.
                        withContext(Dispatchers.IO){
                            ApiRepository.checkVersionUpgrade(versionName)
                        }
                    },
                    {
                        coroutineScope {
                            if (it.success) {
                                if(it.data is VersionUpgradeEntity?){
                                    // A null payload posts nothing, so observers keep their
                                    // previous value; isUpdate is computed by comparing the
                                    // installed version against the server's version.
                                    it.data?.let { upgradeData ->
                                        versionBindData.postValue(
                                            VersionUpgradeBindData(
                                                latestVersion =upgradeData.version,
                                                currentVersion = Utils.getVersionInfo().second,
                                                isUpdate = Utils.isCurrentVersionBelow(upgradeData.version.orEmpty()),
                                                jumpUrl = upgradeData.linkUrl
                                            )
                                        )
                                    }
                                }
                            } else {
                                // A token error sends a broadcast instead of throwing; any other
                                // failure code is thrown as a ResponseThrowable carrying the
                                // response.
                                when (it.code) {
                                    ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                                    else -> {
                                        throw ResponseThrowable(it)
                                    }
                                }
                            }
                        }
                    },
                    {
                        handleError(it.msg, it.code)
                    },
                    {
                        if (1 == 2)
                            uiChange.dismissDialog.call()
                    },
                    isShowDialog = 1 == 2
                )
        }
    }

}
