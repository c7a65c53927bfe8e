/*
 * Success handler that hands the response to a new HomeStarSuccess.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

class  HomeStarResponse(private val model: BaseViewModel,private val viewModel: StarViewModel) {
    suspend operator fun invoke(response: BaseGenericResponse<List<StarResponseItem>>) {
        // coroutineScope returns only after HomeStarSuccess and any children it starts have
        // finished, and it rethrows their failures.
        coroutineScope {
            HomeStarSuccess(response, model,viewModel).invoke()
        }
    }

}
