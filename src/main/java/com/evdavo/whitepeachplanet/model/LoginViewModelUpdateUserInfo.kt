/*
 * Shows the msg of an update-user-info response as a toast.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.utils.ToastUtils

/**
 * 提示更新用户信息返回的消息
 */
internal fun showUpdateUserInfoToast(it: BaseGenericResponse<Any>) {
    ToastUtils().showToast(it.msg)
}
