/*
 * Turns loading-state events from the view model's state stream into calls on four abstract UI
 * hooks that each activity subclass implements. Observation is set up in onCreate right after
 * super.onCreate, and an event whose content getContentIfNotHandled returns as null is skipped.
 */
package evdavo.taobaibai.base.basemvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import evdavo.taobaibai.base.utils.observeWithLifecycle

abstract class BaseLoadingActivity<VDB : ViewDataBinding, VM : BaseLoadingViewModel> :
    BaseViewModelActivity<VDB, VM>() {

    abstract fun showEmpty(msg: String)

    abstract fun showError(withFlag: Boolean, msg: String)

    abstract fun showLoading2(msg: String)

    abstract fun setLoadingVisible(visible: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getCurrentViewModel().state.observeWithLifecycle(this, ::handleStateLoadState)
    }

    /**
     * The pair's first value picks the hook and its second is the message, so a
     * (STATE_ERROR_WITH_FLAG, "timeout") event ends in showError(true, "timeout"). Codes outside
     * the six constants fall into else and are ignored.
     */
    private fun handleStateLoadState(event: SingleEvent<Pair<Int, String>>) {
        event.getContentIfNotHandled()?.let {
            when (it.first) {
                BaseLoadingViewModel.STATE_HIDE_LOADING -> {
                    setLoadingVisible(true)
                }
                BaseLoadingViewModel.STATE_HIDE_LOADING_FLAG -> {
                    setLoadingVisible(false)
                }
                BaseLoadingViewModel.STATE_ERROR_WITH_FLAG -> {
                    showError(true, it.second)
                }
                BaseLoadingViewModel.STATE_ERROR -> {
                    showError(false, it.second)
                }
                BaseLoadingViewModel.STATE_EMPTY -> {
                    showEmpty(it.second)
                }
                BaseLoadingViewModel.STATE_LOADING -> {
                    // In the activity, loading events go to showLoading2, while the fragment base
                    // uses showLoading3, so each subclass must implement the name its base
                    // declares.
                    showLoading2(it.second)
                }
                else -> {}
            }
        }
    }
}
