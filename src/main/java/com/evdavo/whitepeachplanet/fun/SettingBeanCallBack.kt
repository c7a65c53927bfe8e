/*
 * Callback that receives one AstrolabeSettingResponse.AstrolabeSettingBean as its single argument.
 */
package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse

interface SettingBeanCallBack {
    fun onSettingBeanReceived(settingBean: AstrolabeSettingResponse.AstrolabeSettingBean)
}
