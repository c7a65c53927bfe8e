/*
 * Callbacks an implementer receives for mode and settings clicks, double-mode and date updates,
 * view resets and enum-named actions.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import com.evdavo.whitepeachplanet.model.enums.ViewActionEnum
import com.nlf.calendar.Solar

interface ActionSupport {

    // 古典/现代模式切换
    fun onModeClick()

    // 设置按钮点击
    fun onSettingClick()

    fun updateDoubleMode(isShowDouble: Boolean, isClassic: Boolean = false)

    fun updateDate(solar:Solar)

    fun resetView()

    fun handleAction(action: ViewActionEnum)
}
