/*
 * Adds a ViewModel to the Compose activity base. onPreCreate creates the real ViewModel from the
 * activity's viewModelStore, registers it as a lifecycle observer and routes its uiChange events
 * to loading, toast and dismiss calls. Every viewModel accessor returns one lazily chosen active
 * instance: the preview ViewModel if clickEnabled is true at first access, otherwise the real one,
 * and that choice is then cached. onActivityDispose clears the store unless the activity is only
 * being recreated for a configuration change.
 */
package evdavo.taobaibai.base.basemvvm

import evdavo.taobaibai.base.utils.CommonToast
import evdavo.taobaibai.base.utils.clickEnabled

abstract class BaseComposeViewModelActivity<VM : BaseViewModel> : BaseComposeActivity() {

    lateinit var realViewModel: VM

    // Preview
    private val previewViewModelLazy: Lazy<VM> = lazy { ViewModelFactory.createViewModelWithPreview<BaseViewModel>(javaClass) as VM }

    /**
     * Fixed on first read. Because observeEvents reads it inside onPreCreate, clickEnabled at that
     * moment decides for the whole activity.
     */
    private val activeViewModelLazy: Lazy<VM> = lazy {
        if (clickEnabled) {
            getPreviewViewModel()
        } else {
            realViewModel
        }
    }

    /**
     * realViewModel must be assigned before observeEvents, since observeEvents resolves the active
     * lazy, which may return realViewModel.
     */
    override fun onPreCreate() {
        realViewModel = createViewModel()
        lifecycle.addObserver(realViewModel)
        observeEvents()
    }


    override fun onActivityDispose() {
        // Skipping the clear on configuration changes keeps ViewModels across rotation, and the
        // initialized check avoids touching realViewModel if onPreCreate never ran.
        if (isViewModelInitialized() && !isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    /**
     * 创建viewModel
     */
    fun createViewModel(): VM {
        // The !! throws NullPointerException if the factory finds no ViewModel type for this
        // class.
        return ViewModelFactory().createViewModelForTarget<BaseViewModel>(viewModelStore, javaClass)!! as VM
    }

    fun getPreviewViewModel(): VM = previewViewModelLazy.value
    // 返回当前在使用的 activeViewModel 对象
    fun getActiveViewModel(): VM = activeViewModelLazy.value
    val activeViewModel: VM @JvmName("activeViewModelValue") get() = activeViewModelLazy.value
    val viewModel: VM @JvmName("viewModelValue") get() = activeViewModelLazy.value
    val mViewModel: VM get() = activeViewModelLazy.value
    fun getViewModel(): VM = activeViewModelLazy.value

    /**
     * lateinit 修饰的属性：
     * lateinit 关键字告诉编译器，这个属性是非空的 (non-null)，但允许它稍后再初始化 (late-initialized)。我们之所以能直接使用它，而不需要像使用 null 一样进行 ?. 或 ?.let 判空操作，是因为：
     * 非空承诺：lateinit 承诺：一旦初始化，该属性就有值，不会为 null。
     * 未初始化时的行为：如果真的没有初始化，访问这个属性才会抛出 UninitializedPropertyAccessException，而不是返回 null。
     */
    fun isViewModelInitialized(): Boolean = ::realViewModel.isInitialized

    /**
     * Unlike the cached active ViewModel, this reads clickEnabled on every call.
     */
    fun <T> choosePreviewOrTruth(preview: () -> T, truth: () -> T): T =
        if (clickEnabled) {
            preview()
        } else {
            truth()
        }

    /**
     * The activity is the LifecycleOwner, so events arrive only while it is started and the
     * observers are removed on destroy.
     */
    fun observeEvents() {
        getActiveViewModel().uiChange.dialogEvent.observe(this) {
            showLoading(it)
        }
        getActiveViewModel().uiChange.dismissDialogEvent.observe(this) {
            dismissLoading()
        }
        getActiveViewModel().uiChange.toastEvent.observe(this) {
            CommonToast.showToast(it)
        }
        // A finish event only hides the loading dialog here.
        getActiveViewModel().uiChange.finishEvent.observe(this) {
            dismissLoading()
        }
    }
}
