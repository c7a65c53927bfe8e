/*
 * Starts the apply-count request through the model's response handler, passing in the fetch,
 * success, error and cleanup steps.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun applyCountLaunch(
    model: BaseViewModel,
    showLoading: Boolean,
    teamId: String,
    groupViewModel: GroupViewModel,
    errorModel: BaseViewModel
) {
    // Errors go to errorModel, while success and cleanup use model, and success posts the count
    // into groupViewModel.
    model.handleResponseException(
        { requestApplyCount(teamId) },
        { onRequestApplyCountSuccess(it, model, groupViewModel) },
        { onRequestApplyCountError(it, errorModel) },
        { onRequestApplyCountFinally(showLoading, model) },
        showLoading
    )
}
