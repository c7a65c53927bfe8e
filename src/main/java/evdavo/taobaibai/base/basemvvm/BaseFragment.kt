/*
 * Base for XML-layout fragments. onCreateView finds the binding type from the generic arguments
 * and inflates either through DataBindingUtil or plainly, using getLayoutId. onViewCreated then
 * runs its hooks in a fixed order: first-load check, onPreInit, initObservers, initData (which
 * defaults to initViews), initView, initListeners, onPostInit. onFirstLoad fires once per view
 * while the lifecycle reads STARTED, and the flag is reset in onDestroyView. Loading dialogs are
 * shown and dismissed only while the host activity is alive.
 */
package evdavo.taobaibai.base.basemvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import evdavo.taobaibai.base.utils.observeWithLifecycle
import evdavo.taobaibai.base.widget.LoadingProgressBar
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VDB : ViewDataBinding> : Fragment() {

    private var loadingBar: LoadingProgressBar? = null

    @JvmField
    var binding: VDB? = null
    fun getBinding(): VDB? = binding
    val mBinding: VDB? get() = binding

    // Subclasses give their layout either here or through getLayoutId2().
    protected open fun getLayoutId(): Int = getLayoutId2()
    /**
     * Returns 0 unless overridden, so subclasses must supply a real layout through this method or
     * getLayoutId.
     */
    open fun getLayoutId2(): Int = 0
    val vb: VDB? get() = binding
    /**
     * 在fragment可见时回调用，第一次回调时判断该值决定是否继续执行onFirstLoad.
     */
    private var firstLoad = true
    protected open fun initData(savedInstanceState: Bundle?) = initViews()
    open fun initViews() {}

    override fun onResume() {
        super.onResume()
        dispatchFirstLoad()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用 super，不保存实例状态
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchFirstLoad()
        onPreInit()
        initObservers()
        initData(savedInstanceState)
        initView()
        initListeners()
        onPostInit()
    }

    protected abstract fun initView()
    protected open fun onPostInit() {}
    private fun onPreInit() {}
    protected open fun initListeners() {}

    protected open fun initObservers() {}
    protected open fun isEventBusEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 尝试获取自定义类上被泛型修饰的类型。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var clazz: Class<*>? = null
        var clazzTemp: Class<*> =
            javaClass // 这段代码的目的是在运行时*根据*对象的实际类型来决定使用哪个特定的 ViewDataBinding 生成类。
        // Climbs the class chain until a superclass is parameterized with a concrete class. For
        // example, with Child : MyFragment() and MyFragment : BaseFragment<FooBinding>(), the
        // first cast fails and the second yields FooBinding. Some class in the chain must supply
        // that argument.
        while (clazz == null) {
            try {
                clazz =
                    (clazzTemp.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            } catch (e: ClassCastException) {
                clazzTemp =
                    clazzTemp.superclass!! // 因为不是每一层都有泛型直接通过!!跳过实现
            }
        }
        // When the argument is ViewDataBinding itself or not a binding type, the view is inflated
        // plainly and binding stays null.
        if (clazz != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
                clazz
            )
        ) {
            binding = DataBindingUtil.inflate<VDB>(inflater, getLayoutId(), container, false)
            return binding?.root
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun showLoading(message: String? = null) {
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        // One LoadingProgressBar is created on first use and reused afterwards.
        if (loadingBar == null) {
            loadingBar = LoadingProgressBar(activity!!)
        }
        loadingBar?.showLoading(message)
    }

    protected open fun onLoadingMessage(string: String?) {}


    fun dismissLoading() {
        loadingBar?.let {
            // If activity is null, both comparisons are false, so nothing is dismissed.
            if (it.isShowing() && activity?.isFinishing == false && activity?.isDestroyed == false) {
                it.dismiss()
            }
        }
    }

    /**
     * 懒加载。
     * 在第一次执行[onResume]时才会回调父类的onFirstLoad方法，
     * 初始化时懒加载开始。与[onResume]联系紧密呢，
     */
    protected open fun onFirstLoad() {}

    /**
     * 仅在生命周期处于 [Lifecycle.State.STARTED] 且为首次时触发 [onFirstLoad]。
     */
    private fun dispatchFirstLoad() {
        // During onResume the state still reads STARTED, because RESUMED is reached only after the
        // callback returns, so that is where this usually fires.
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstLoad) {
            onFirstLoad()
            firstLoad = false
        }
    }

    override fun onDestroyView() {
        // Clearing the binding stops it from holding the destroyed view. The getters return null
        // until the next onCreateView.
        binding = null
        super.onDestroyView()
        // Resetting the flag lets onFirstLoad run again for the next view.
        firstLoad = true
    }

    /**
     * 根据类型，自动观察不同类型的LiveData
     *
     * @param block
     */
    protected open fun <T> LiveData<T>.observeData(block: (T) -> Unit,) {
        // The fragment itself is passed as the owner, so observation follows the fragment's
        // lifecycle rather than its view's.
        observeWithLifecycle(this@BaseFragment, block = block)
    }

    @JvmName("observeDataOf")
    protected fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeData(block)

    open fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) = observeWithLifecycle(this@BaseFragment, block)

    @JvmName("observeLiveDataOf")
    fun <T> observeLiveData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeLiveData(block)
}
