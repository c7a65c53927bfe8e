/*
 * Runs one request through model.handleResponseException, passing a fetch lambda, three follow-up
 * lambdas and the showLoading flag.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class AllStarBlock(private val model: BaseViewModel,
                   private val showLoading: Boolean,
                   private val viewModel: StarViewModel,
                   private val errorModel: BaseViewModel) {
    /**
     * 发起请求
     */
    suspend operator fun invoke() {
        // Results go to viewModel and errors to errorModel, which may be a different model.
        model.handleResponseException({ fetchAllStarOnIo() },
            { handleAllStarResponse(it, model, viewModel) },
            { handleAllStarError(it, errorModel) },
            { hideLoadingIfShown(showLoading, model) },
            showLoading)
    }

}
