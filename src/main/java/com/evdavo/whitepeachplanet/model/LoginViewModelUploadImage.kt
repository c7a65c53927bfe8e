/*
 * Shows a fixed upload-failure toast through a new ToastUtils instance.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.utils.ToastUtils

internal fun showUploadImageFailToast() {
    ToastUtils().showToast("图片上传失败")
}
