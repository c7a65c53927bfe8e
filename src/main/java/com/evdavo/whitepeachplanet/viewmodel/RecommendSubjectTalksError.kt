/*
 * Takes a ResponseThrowable and posts null to the view model's team list, so its observers receive
 * null.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable

suspend fun handleRecommendSubjectTalksError(
    error: ResponseThrowable,
    viewModel: CommunityViewModel,
) {
    viewModel.teamList.postValue(null)
}
