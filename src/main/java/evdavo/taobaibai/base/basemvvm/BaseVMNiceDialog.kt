/*
 * Dialog base that adds a view model, data binding and a loading overlay to FixNiceDialog.
 * onCreateView inflates the layout through DataBindingUtil when the second type argument is a
 * concrete ViewDataBinding subclass. Otherwise it inflates the layout plainly and hands it to
 * convertView. onViewCreated then creates the view model, adds it as a lifecycle observer and
 * wires its UI-change LiveData to loading, toast and message handling, before calling initData and
 * then onViewReady. onAttach prepares loadingDecorate with the context, and onDismiss runs the
 * optional dismiss action.
 */
package evdavo.taobaibai.base.basemvvm

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.othershe.nicedialog.ViewHolder
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.dialog.FixNiceDialog
import evdavo.taobaibai.base.utils.CommonToast
import java.lang.reflect.ParameterizedType

abstract class BaseVMNiceDialog<VM : BaseViewModel, VDB : ViewDataBinding> : FixNiceDialog() {

    /**
     * This is cleared after onFirstStart runs, so that hook fires at most once even though both onResume
     * and onViewCreated try it.
     */
    private var pendingStart = true
    /**
     * It is set through setDismissAction, and a later call replaces the earlier action. It runs
     * after super.onDismiss, and nothing runs if it was never set.
     */
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissAction(action: () -> Unit) {
        dismissCallback = action
    }

    override fun onResume() {
        super.onResume()
        triggerFirstStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        triggerFirstStart()
        // The view model must exist before it is handed to lifecycle.addObserver() and observed, because reading
        // the lateinit field earlier throws.
        initViewModel()
        // The view model receives this dialog's lifecycle events even when its store is the
        // activity's.
        lifecycle.addObserver(getViewModel())
        initCommonDataObserve()
        initData(savedInstanceState)
        onViewReady()
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun onViewReady() = Unit

    open fun isFullScreen(): Boolean {
        return false
    }

    open fun shouldShareActivityStore(): Boolean = false

    // 仅在生命周期处于 STARTED 时首次触发
    private fun triggerFirstStart() {
        // This does nothing unless lifecycle.currentState reports exactly STARTED. Any other state leaves the
        // hook pending for the next attempt.
        if (lifecycle.currentState == Lifecycle.State.STARTED && pendingStart) {
            onFirstStart()
            pendingStart = false
        }
    }

    /**
     * 创建ViewModel  V-ViewModel
     */
    fun initViewModel() {
        // With sharing on, the store comes from requireActivity(), so the view model outlives this dialog.
        // Otherwise it is scoped to the dialog.
        val owner = if (shouldShareActivityStore()) requireActivity() else this
        val viewModelStore = owner.viewModelStore
        (ViewModelFactory().createViewModelForTarget<BaseViewModel>(viewModelStore, javaClass, 0) as VM?)?.also {
            viewModel = it
        }
    }

    fun getLoadingDecorate(): LoadingDecorate {
        return loadingDecorate
    }

    fun setLoadingDecorate(loadingDecorate: LoadingDecorate) {
        this.loadingDecorate = loadingDecorate
    }

    fun getBinding(): VDB? {
        return binding
    }

    fun setBinding(binding: VDB?) {
        this.binding = binding
    }

    fun getViewModel(): VM {
        return viewModel
    }

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    private var loadingDecorate: LoadingDecorate = LoadingDecorate()
    private var binding: VDB? = null

    private lateinit var viewModel: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The overlay gets its context on attach, before any view exists, so it is ready before
        // initCommonDataObserve routes loading events to it.
        loadingDecorate.init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // This runs in onCreate because DialogFragment needs setStyle before the dialog is built.
        // A subclass returning true gets R.style.DialogFullScreen with no title.
        if (isFullScreen()) {
            setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        }
    }

    /**
     * VDB is read as actualTypeArguments[1] of the direct superclass, so the concrete class must
     * extend BaseVMNiceDialog directly with real type arguments. Through an intermediate class the
     * cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //拿到ViewBinding泛型
        val cls: Class<VDB> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VDB>
        var v: View
        //判断是否是ViewBinding
        if (ViewDataBinding::class.java != cls && ViewDataBinding::class.java.isAssignableFrom(cls)) {
            this.binding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                container,
                false
            )
            v = binding!!.root
        } else {
            v = inflater.inflate(layoutId, container, false)
            convertView(ViewHolder.create(v), this)
        }
        return v
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * 创建LiveData数据观察者
     */
    private fun initCommonDataObserve() {
        // All four observers are tied to viewLifecycleOwner. dismissDialogEvent hides the overlay,
        // dialogEvent shows it, toastEvent values go to CommonToast and messageEvent values go to
        // onMessage.
        viewModel.getUiChange().dismissDialogEvent.observe(viewLifecycleOwner, {
            hideLoading()
        })
        viewModel.getUiChange().dialogEvent.observe(viewLifecycleOwner, {
            showLoading()
        })
        viewModel.getUiChange().toastEvent.observe(viewLifecycleOwner, {
            CommonToast.showToast(it)
        })
        viewModel.getUiChange().messageEvent.observe(viewLifecycleOwner, {
            onMessage(it)
        })
    }

    /**
     * Empty by default; a subclass overrides it to react to messageEvent values.
     */
    open fun onMessage(msg: String) {}

    open fun onFirstStart() {
    }

    private fun showLoading() {
        loadingDecorate.showLoading()
    }

    private fun hideLoading() {
        loadingDecorate.hideLoading()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
