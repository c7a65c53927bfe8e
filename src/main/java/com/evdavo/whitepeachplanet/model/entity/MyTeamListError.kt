/*
 * Passes a team-list failure's message and code, unchanged, to the view model's
 * defaultErrorHandler2.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

fun CommunityViewModel.handleMyTeamListError(it: ResponseThrowable) {
    defaultErrorHandler2(it.msg, it.code)
}
