/*
 * Binds a ViewModel to the Compose fragment. onPreCreate, called from the base onCreate, gets an
 * instance scoped to this fragment's viewModelStore and registers it as a lifecycle observer.
 */
package evdavo.taobaibai.base.basemvvm

abstract class BaseComposeViewModelFragment<VM : BaseViewModel> : BaseComposeFragment() {


    lateinit var viewModel: VM

    val activeViewModel: VM @JvmName("activeViewModelValue") get() = viewModel
    fun getActiveViewModel(): VM = viewModel

    override fun onPreCreate() {
        super.onPreCreate()
        bindViewModel()
    }

    fun bindViewModel() {
        val model = ViewModelFactory().createViewModelForTarget<BaseViewModel>(this.viewModelStore, javaClass) as VM?
        if (model != null) {
            viewModel = model
        }
        // If the factory returned null and viewModel was never set, this read throws
        // UninitializedPropertyAccessException.
        lifecycle.addObserver(viewModel)
    }

    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized
}
