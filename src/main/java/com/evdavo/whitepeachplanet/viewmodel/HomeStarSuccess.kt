/*
 * Reads a home star response. On success the data goes to viewModel.sortMyStar, a token-error code
 * sends the token broadcast, and any other failure is thrown.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

class  HomeStarSuccess(private val response: BaseGenericResponse<List<StarResponseItem>>,
                       private val model: BaseViewModel, private val viewModel: StarViewModel) {
    suspend operator fun invoke() {
        // The checks run in order: success first, then the token-error code, then everything else.
        if (response.success) {

            (response.data as? MutableList<StarResponseItem>)?.let {
                // Sorting is skipped when data is null, and no error is raised.
                viewModel.sortMyStar(it)
            }
        } else if (response.code == ERROR.TOKEN_ERROR.code) {
            // 401: the login token is no longer valid
            model.sendTokenErrorBroadcast()
        } else {
            // The whole response goes into the ResponseThrowable, so its code and message travel
            // up to the caller.
            throw ResponseThrowable(response)
        }
    }

}
