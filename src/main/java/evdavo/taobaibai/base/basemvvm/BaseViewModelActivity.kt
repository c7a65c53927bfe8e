/*
 * Activity base that pairs a data binding with a ViewModel: initBinding creates the real ViewModel
 * by reflection, registers it as a lifecycle observer, then links its uiChange events to loading,
 * dismiss and toast calls. Which instance callers get is decided once by clickEnabled, and
 * viewModel, getViewModel and getCurrentViewModel all return that choice.
 */
package evdavo.taobaibai.base.basemvvm

import androidx.databinding.ViewDataBinding
import evdavo.taobaibai.base.utils.CommonToast
import evdavo.taobaibai.base.utils.clickEnabled

/**
 * ViewModel 的基类Activity ViewModelActivity
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModelActivity<VDB : ViewDataBinding, VM : BaseViewModel> :
    BaseActivity<VDB>() {
    /**
     * 通过反射获取当前的ViewModel实例
     */
    private lateinit var realViewModel: VM

    /**
     * Lazy, so the preview instance is only built when something reads it.
     */
    val previewViewModel by lazy { ViewModelFactory.createViewModelWithPreview<BaseViewModel>(javaClass, 1) as VM }

    val viewModel: VM @JvmName("viewModelValue") get() = currentViewModel

    fun getViewModel(): VM = currentViewModel

    fun getCurrentViewModel(): VM = currentViewModel

    @get:JvmName("currentViewModelValue")
    val currentViewModel by lazy {
        if (clickEnabled) {
            previewViewModel
        } else {
            realViewModel
        }
    }

    /**
     * initViewModel must run first, because observeViewModel reads currentViewModel, which may
     * need realViewModel.
     */
    override fun initBinding() {
        super.initBinding()
        initViewModel()
        observeViewModel()
    }

    /**
     * 创建baseViewModel
     */
    private fun initViewModel() {
        realViewModel = createViewModel()
        lifecycle.addObserver(realViewModel)
    }

    /**
     * 注册UI事件
     */
    private fun observeViewModel() {
        currentViewModel.run {
            uiChange.dialogEvent.observe(this@BaseViewModelActivity) { message ->
                message.let { showLoading(it) }
            }
            uiChange.dismissDialogEvent.observe(this@BaseViewModelActivity) {
                dismissLoading()
            }
            uiChange.toastEvent.observe(this@BaseViewModelActivity) {
                CommonToast.showToast(it)
            }
            uiChange.finishEvent.observe(this@BaseViewModelActivity) {
                dismissLoading()
            }
        }
    }

    /**
     * 通过反射创建viewModel
     */
    fun createViewModel(): VM =
        ViewModelFactory().createViewModelForTarget<BaseViewModel>(viewModelStore, javaClass, 1)!! as VM

    /**
     * 是否包含 BaseViewModel
     */
    fun hasViewModel(): Boolean = ::realViewModel.isInitialized

    /**
     * Only the lambda chosen by clickEnabled is run.
     */
    fun <T> chooseByPreview(preview: () -> T, truth: () -> T): T {
        return if (clickEnabled) preview() else truth()
    }
}
