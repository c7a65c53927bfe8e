/*
 * Fragment counterpart of the loading-state dispatch: it routes the view model's state events to
 * the same abstract hooks, except that loading goes to showLoading3. It observes with
 * viewLifecycleOwner, so LiveData drops the observer when the fragment's view is destroyed, and a
 * recreated view registers a new one on the next onPostInit.
 */
package evdavo.taobaibai.base.basemvvm

import androidx.databinding.ViewDataBinding

abstract class BaseLoadingFragment<VDB : ViewDataBinding, VM : BaseLoadingViewModel> :
    BaseViewModelFragment<VDB, VM>() {

    private fun handleStateLoadState(event: SingleEvent<Pair<Int, String>>) {
        event.getContentIfNotHandled()?.let {
            // Matching is by the BaseLoadingViewModel constants, not literals, so an event with
            // code 2 and message "no network" becomes showError(false, "no network"). Any unknown
            // code does nothing.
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
                    showLoading3(it.second)
                }
                else -> {}
            }
        }
    }

    abstract fun showEmpty(msg: String)

    abstract fun showError(withFlag: Boolean, msg: String)

    abstract fun showLoading3(msg: String)

    abstract fun setLoadingVisible(visible: Boolean)

    override fun onPostInit() {
        super.onPostInit()

        // Observation starts only after super.onPostInit(), with the view lifecycle as owner, so
        // getViewModel() must already return a ready view model here.
        viewModel.state.observe(viewLifecycleOwner, ::handleStateLoadState)
    }

}
