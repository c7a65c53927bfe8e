package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * isAll both turns on the loading indicator and, in the finally block, turns it off, so the two
 * always match.
 */
internal suspend fun GroupViewModel.loadHotGroupTypeListWithLaunch(
    isAll: Boolean,
    groupViewModel: GroupViewModel,
    errorModelWrapper: BaseViewModel,
) {
    handleNullableResponseException(
        requestBlock = { hotGroupTypeListRequestBlock() },
        handleBlock = { hotGroupTypeListHandle(it, this@loadHotGroupTypeListWithLaunch, groupViewModel) },
        errBlock = { error -> hotGroupTypeListError(error, errorModelWrapper) },
        onFinallyBlock = { hotGroupTypeListFinally(isAll, this@loadHotGroupTypeListWithLaunch) },
        isShowLoading = isAll
    )
}
