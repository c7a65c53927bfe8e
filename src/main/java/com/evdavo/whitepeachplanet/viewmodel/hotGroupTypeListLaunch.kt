/*
 * Starts a hot group type load through handleResponseException, wiring in the request, success,
 * error and completion steps from the sibling files. isAll sets both isShowDialog and whether
 * completion dismisses the loading indicator, so the dialog and its dismissal stay paired.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun GroupViewModel.loadHotGroupTypeListWithLaunch(
    isAll: Boolean,
    groupViewModel: GroupViewModel,
    errorModelWrapper: BaseViewModel,
) {
    handleResponseException(
        block = { hotGroupTypeListRequestBlock() },
        success = { hotGroupTypeListHandle(it, this@loadHotGroupTypeListWithLaunch, groupViewModel) },
        error = { error -> hotGroupTypeListError(error, errorModelWrapper) },
        complete = { hotGroupTypeListFinally(isAll, this@loadHotGroupTypeListWithLaunch) },
        isShowDialog = isAll
    )
}
