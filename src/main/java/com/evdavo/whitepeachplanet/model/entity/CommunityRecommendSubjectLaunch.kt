/*
 * Fetches recommended subject talks and posts the list to subjectTalkList, posting null on error
 * so observers still get a value.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.evdavo.whitepeachplanet.viewmodel.loadRecommendSubjectTalks

fun CommunityViewModel.recommendSubjectLaunch(refresh: Boolean) {
    launchWithNullableResult(
        block = { loadRecommendSubjectTalks() },
        success = { listData ->
            subjectTalkList.postValue(listData)
        },
        error = {
            subjectTalkList.postValue(null)
        },
        complete = {
            if (refresh) {
                // Runs only for refresh calls, matching isShowDialog below.
                uiChange.finishEvent.call()
            }
        },
        isShowDialog = refresh
    )
}
