/*
 * Reports a failed record-detail request by passing the error's message and code on for display.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.BaseViewModel as BaseMvvmViewModel

/**
 * 获取星盘详情失败后的处理
 */
private fun handleRecordDetailError(model: BaseMvvmViewModel, e: ResponseThrowable) {
    model.showErrorMessage(e.msg, e.code)
}
