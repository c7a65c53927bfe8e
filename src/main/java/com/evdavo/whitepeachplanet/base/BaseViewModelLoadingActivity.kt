/*
 * Lets activities react to a view model's load start, finish and error by forwarding each LiveData
 * event to an abstract hook the subclass implements.
 */
package com.evdavo.whitepeachplanet.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

@Deprecated("后续统一")
abstract class BaseViewModelLoadingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseViewModelActivity<T, VM>() {

    abstract fun onLoadingShown()
    abstract fun onLoadError(e: Throwable)
    abstract fun onLoadingHidden()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The observers below read viewModel, so they are registered only after the superclass
        // setup.
        super.onCreate(savedInstanceState)

        viewModel.exceptionLiveData.observe(this) {
            onLoadError(it!!)
        }
        viewModel.finishEvent.observe(this) {
            onLoadingHidden()
        }
        viewModel.startEvent.observe(this) {
            onLoadingShown()
        }
    }
}
