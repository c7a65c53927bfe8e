/*
 * Shows the message of a create-document response as a toast, whether or not the request
 * succeeded.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import evdavo.taobaibai.base.utils.ToastUtils

private fun showCreateDocumentMessage(response: BaseGenericResponse<DocumentEntityItem>) {
    ToastUtils().showToast(response.msg)
}
