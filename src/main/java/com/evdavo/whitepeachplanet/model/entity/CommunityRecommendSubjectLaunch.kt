package com.evdavo.whitepeachplanet.model.entity

fun CommunityViewModel.recommendSubjectLaunch(refresh: Boolean) {
    launchWithNullableResult(
        response = { getCommunityRecommendSubject() },
        success = { listData ->
            getList(listData)
        },
        error = {
            getList(null)
        },
        complete = {
            if (refresh) {
                // Only a refresh signals finishEvent, and it fires whether the request succeeded
                // or failed.
                uiChange.finishEvent.call()
            }
        },
        isRefresh = refresh
    )
}
