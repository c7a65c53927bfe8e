/*
 * Routes a recommended-topic response. On success the list goes to the view model's
 * subjectTalkList, a token error triggers the base view model's broadcast, and any other failure
 * is thrown as a ResponseThrowable for the caller's error path.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

import kotlinx.coroutines.coroutineScope

suspend fun handleRecommendSubjectTalks(
    response: BaseGenericResponse<List<SubjectTalkItem>>,
    model: BaseViewModel,
    viewModel: CommunityViewModel,
) {
    coroutineScope {
        if (response.success) {
            val data = response.data
            // A success whose data is null fails this check, so observers receive null instead of
            // a list.
            if (data is List<*>) {
                viewModel.subjectTalkList.postValue(data)
            } else {
                viewModel.subjectTalkList.postValue(null)
            }
        } else {
            // Code 401 is handled by the base view model; any other failure is thrown
            if (response.code != ERROR.TOKEN_ERROR.code) {
                throw ResponseThrowable(response)
            }
            // Reached only for the token error code, after which the function returns normally
            // without posting anything.
            model.sendTokenErrorBroadcast()
        }
    }
}
