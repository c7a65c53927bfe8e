/*
 * Fragment base that builds a ViewModel from its own second type argument and turns that
 * ViewModel's UI events into loading and toast calls. In initObservers it creates the ViewModel,
 * adds it as a lifecycle observer and then subscribes to uiChange, so viewModel must be set before
 * the last two steps.
 */
package evdavo.taobaibai.base.basemvvm

import androidx.databinding.ViewDataBinding
import evdavo.taobaibai.base.utils.CommonToast

/**
 * [VM] this own ViewModel , Default [BaseViewModel]
 */
abstract class BaseViewModelFragment<VDB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<VDB>() {

    lateinit var viewModel: VM

    val mViewModel: VM get() = viewModel

    override fun initObservers() {
        super.initObservers()
        initViewModel()
        lifecycle.addObserver(viewModel)
        observeEvents()
    }

    /**
     * 初始化ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        // 第二个泛型参数即 VM
        val model = ViewModelFactory()
            .createViewModelForTarget<BaseViewModel>(viewModelStore, javaClass, 1)
        // Index 1 picks VM from <VDB, VM>. When that argument is not a class, viewModel stays
        // unset and reading it throws; hasViewModel lets callers test for this.
        if (model != null) {
            viewModel = model as VM
        }
    }

    /**
     * 是否使用懒加载
     */
    open fun isLazyLoad(): Boolean = false

    /**
     * 使用 lateinit var viewModel
     * 制作辅助函数以检查是否已初始化viewModel
     */
    fun hasViewModel() = ::viewModel.isInitialized

    fun observeEvents() {
        // These observers are bound to viewLifecycleOwner, so they need an existing view. Both
        // finishEvent and dismissDialogEvent close the loading indicator.
        viewModel.uiChange.dialogEvent.observe(viewLifecycleOwner) { showLoading() }
        viewModel.uiChange.finishEvent.observe(viewLifecycleOwner) { dismissLoading() }
        viewModel.uiChange.toastEvent.observe(viewLifecycleOwner) { CommonToast.showToast(it) }
        viewModel.uiChange.dismissDialogEvent.observe(viewLifecycleOwner) { dismissLoading() }
    }

}
