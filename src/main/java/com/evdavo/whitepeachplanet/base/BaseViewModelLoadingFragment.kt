/*
 * Fragment counterpart that forwards the view model's error, finish and start events to abstract
 * hooks once the view exists, and routes initData straight to initViews.
 */
package com.evdavo.whitepeachplanet.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel

@Deprecated("后续统一")
abstract class BaseViewModelLoadingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseViewModelFragment<T, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so each new view gets fresh observers and old ones go with
        // the destroyed view.
        viewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            onLoadError(it!!)
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            onLoadingHidden()
        }
        viewModel.startEvent.observe(viewLifecycleOwner) {
            onLoadingShown()
        }
    }

    abstract fun onLoadingShown()
    abstract fun onLoadError(e: Throwable)
    abstract fun onLoadingHidden()
    abstract override fun initViews()

    override fun initData(savedInstanceState: Bundle?) = initViews()
}
