/*
 * Decides whether to show an ad. It uses the locally stored ad data when there is some, and
 * otherwise the server setting. It records each showing in shared preferences and posts the
 * decision, together with the setting, to the view model.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.LocalAdData
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

internal fun checkAdState(
    entity: SettingInfoEntity,
    mViewModel: LoginViewModel
) {
    val spUtil = SharedPreferencesUtil.getInstance()
    val localData = spUtil.getObject("local_ad_data", LocalAdData::class.java)
    // With no stored data the count starts at 0, so a first showing stores 1.
    val (needToShow, closeTimes) = localData?.let { entity.localCheck(it) }
        ?: Pair(entity.check2Show(), 0)
    // Only a showing is recorded; for example, closeTimes 2 stores 3 along with the setting's
    // systemTime.
    if (needToShow) {
        spUtil.putObject(
            "local_ad_data",
            LocalAdData(closeTimes + 1, entity.systemTime)
        )
    }
    mViewModel.settingResultLive.postValue(Pair(needToShow, entity))
}
