/*
 * Shows the message of an edit-URL response as a toast.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.utils.ToastUtils

private fun showEditUrlMessage(response: BaseGenericResponse<Any>) {
    ToastUtils().showToast(response.msg)
}
