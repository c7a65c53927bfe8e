/*
 * Starts the home star request by building the HomeStar callables into the four lambdas that
 * model.handleResponseException takes.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class HomeStarBlock(private val model: BaseViewModel,
                    private val showLoading: Boolean,
                    private val viewModel: StarViewModel,
                    private val errorModel: BaseViewModel) {
    /**
     * 发起请求
     */
    suspend operator fun invoke() {
        // Each lambda creates a new callable every time it runs. Only the error lambda uses
        // errorModel.
        model.handleResponseException({ HomeStarDispatch()() },
            { HomeStarResponse(model, viewModel)(it) },
            { HomeStarError(errorModel)(it) },
            { HomeStarFinally(showLoading, model)() },
            showLoading)
    }

}
