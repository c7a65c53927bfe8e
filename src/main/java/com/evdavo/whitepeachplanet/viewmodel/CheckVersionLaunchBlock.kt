/*
 * Runs the launch-time version check by fetching upgrade metadata on the IO dispatcher through the
 * model's handleResponseException, then deciding whether to post the upgrade to
 * mainViewModel.versionUpgradeLiveData. A forced upgrade for a newer version is posted directly. A
 * toast-flagged one is posted at once when the interval is zero, and otherwise only when the
 * stored upgrade record is empty or has grown past a threshold. Token errors become a broadcast,
 * other failures reach errorModel, and finishLoading drives both the dialog and the finish event.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun checkVersionLaunchBlock(
    model: BaseViewModel,
    finishLoading: Boolean,
    version: String,
    mainViewModel: MainViewModel,
    errorModel: BaseViewModel
) {
    model.handleResponseException(
        block = {
            withContext(Dispatchers.IO) {
                // fetch upgrade metadata
                ApiRepository.checkVersionUpgrade(version)
            }
        },
        success = { resp ->
            coroutineScope {
                // A failed response is either turned into a token broadcast or rethrown so that
                // the error callback handles it.
                if (resp.success) {
                    resp.data?.let { upgrade ->
                        mainViewModel.versionUpgrade = upgrade
                        // The upgrade is stored on mainViewModel even when no reminder follows,
                        // but it is only shown when the installed version is older.
                        if (Utils.isCurrentVersionBelow(upgrade.version)) {
                            when {
                                // forceUpdateFlag is checked first, so it wins when both flags are
                                // 1.
                                upgrade.forceUpdateFlag == 1 -> {
                                    mainViewModel.versionUpgradeLiveData.postValue(upgrade)
                                }
                                upgrade.toastFlag == 1 -> {
                                    val interval = upgrade.alertIntervalDays
                                    if (interval == 0) {
                                        // active upgrade reminder
                                        mainViewModel.versionUpgradeLiveData.postValue(upgrade)
                                    } else {
                                        // passive upgrade reminder
                                        var toast = false
                                        // get upgrade record
                                        val upgradeRecord = SharedPreferencesUtil.getInstance().getUpgradeRecord()

                                        // An empty record means no reminder has been counted yet,
                                        // so the first launch always shows one.
                                        if (upgradeRecord.isEmpty()) {
                                            toast = true
                                        }
                                        // add upgrade record
                                        SharedPreferencesUtil.getInstance().addUpgradeRecord(Date())
                                        // read the record again, now including the entry just added
                                        val updatedRecord = SharedPreferencesUtil.getInstance().getUpgradeRecord()
                                        // Each launch appends one date. With interval 3, a
                                        // reminder needs at least 4 entries. With interval 1, it
                                        // needs more than 2, which is the same 3 entries as
                                        // interval 2.
                                        toast = (if (interval == 1) {
                                            updatedRecord.size > (interval + 1)
                                        } else {
                                            updatedRecord.size >= (interval + 1)
                                        }) || toast

                                        // Clearing and re-adding one date restarts the count from
                                        // this reminder.
                                        if (toast) {
                                            mainViewModel.versionUpgradeLiveData.postValue(upgrade)
                                            SharedPreferencesUtil.getInstance().clearUpgradeRecord()
                                            // add upgrade record again
                                            SharedPreferencesUtil.getInstance().addUpgradeRecord(Date())
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A token error is not thrown, so handleError is skipped for it.
                    if (resp.code == ERROR.TOKEN_ERROR.code) {
                        model.sendTokenErrorBroadcast()
                    } else
                        throw ResponseThrowable(resp)
                }
            }

        },
        error = { e ->
            errorModel.handleError(e.msg, e.code)
        },
        complete = {
            if (finishLoading) model.uiChange.finishEvent.call()
        },
        isShowDialog = finishLoading
    )
}
