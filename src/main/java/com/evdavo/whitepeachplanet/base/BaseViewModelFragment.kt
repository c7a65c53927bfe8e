/*
 * Gives fragments a view model obtained through ViewModelFactory and wires its UI events to
 * loading, toast and message handling. During onCreateView the model is built and attached to the
 * fragment lifecycle. Its uiChange streams are then observed against the view lifecycle, so these
 * observers end with the view.
 */
package com.evdavo.whitepeachplanet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.basemvvm.ViewModelFactory
import evdavo.taobaibai.base.utils.CommonToast

@Deprecated("后续统一")
abstract class BaseViewModelFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment<T>() {

    /**
     * Set only by initViewModel; hasViewModel lets callers check before touching it, since reading
     * it unset throws.
     */
    lateinit var viewModel: VM

    fun hasViewModel(): Boolean = ::viewModel.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must run before observeViewModelEvents, which reads viewModel.
        initViewModel()
        observeViewModelEvents()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observeViewModelEvents() {
        viewModel.uiChange.showLoadingEvent.observe(viewLifecycleOwner) {
            showLoading()
        }
        viewModel.uiChange.hideLoadingEvent.observe(viewLifecycleOwner) {
            dismissLoading()
        }

        viewModel.uiChange.toastEvent.observe(viewLifecycleOwner) {
            CommonToast.showToast(it)
        }
        viewModel.uiChange.messageEvent.observe(viewLifecycleOwner) {
            onLoadingMessage(it)
        }
    }

    private fun initViewModel() {
        // Keyed on this fragment's own viewModelStore and concrete class.
        val model = ViewModelFactory().createViewModelForTarget<BaseViewModel>(viewModelStore, javaClass, 1)
        if (model != null) {
            @Suppress("UNCHECKED_CAST")
            viewModel = model as VM
        }
        lifecycle.addObserver(viewModel)
    }
}
