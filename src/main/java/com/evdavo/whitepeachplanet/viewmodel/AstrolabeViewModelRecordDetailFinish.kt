/*
 * Dismisses the loading dialog only when the flag is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel as BaseMvvmViewModel

/**
 * 结束时按需关闭加载框
 */
private fun finishRecordDetail(flag: Boolean, model: BaseMvvmViewModel) {
    if (flag) {
        model.uiChange.dismissDialog.call()
    }
}
