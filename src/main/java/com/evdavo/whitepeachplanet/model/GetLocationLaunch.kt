/*
 * Runs one location request through the view model's launch, linking the request, the response
 * handler, the error display and the dialog dismissal. Errors are shown on errorViewModel, which
 * may differ from viewModel.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel

class GetLocationLaunch(
    private val viewModel: BaseViewModel,
    private val loading: Boolean,
    private val documentViewModel: DocumentViewModel,
    private val action: DocumentActionEnum,
    private val errorViewModel: BaseViewModel,
) {
    suspend operator fun invoke() {
        viewModel.launch(
            { GetLocationRequest()() },
            { GetLocationHandler(viewModel, documentViewModel, action)(it) },
            { GetLocationError(errorViewModel)(it) },
            { GetLocationFinish(loading, viewModel)() },
            loading
        )
    }
}
