/*
 * Base for data-binding screens: it replaces the window content with a vertical LinearLayout that
 * holds an optional title view followed by the page layout. onCreate calls initBinding, which
 * finds the binding type from the subclass's generic argument. It then either inflates a data
 * binding into that root or falls back to plain inflation through the overridden setContentView.
 * initView, onRestoreState, initData and status-bar setup follow in that order. A lazily created
 * LoadingProgressBar is shared by showLoading and dismissLoading and is released in onDestroy.
 */
package evdavo.taobaibai.base.basemvvm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.setViewTreeLifecycleOwner

import com.gyf.immersionbar.ImmersionBar

import evdavo.taobaibai.base.utils.CommonToast
import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.base.widget.TitleBar
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VDB : ViewDataBinding> : EventBusActivity(){

    @JvmName("toContextOf")
    fun Activity.toContext(): Context {
        return this
    }
    /**
     * Null when the layout was inflated without data binding; getBinding and mBinding return this
     * same field.
     */
    @JvmField
    var binding: VDB? = null
    fun getBinding(): VDB? = binding
    val mBinding: VDB? get() = binding
    /**
     * Set by createRootLayout; the overridden setContentView throws if it is called before that.
     */
    lateinit var parentLinearLayout: LinearLayout
    var titleBar: TitleBar? = null
        private set
    private var customTitleView: View? = null
    var loadingBar: LoadingProgressBar? = null

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun getLayoutResId():Int

    protected open fun hasTitleBar(): Boolean {
        return true // 默认显示标题栏
    }

    protected open fun hasCustomTitle(): Boolean {
        return false
    }

    protected open fun createCustomTitleView(): View? {
        return null
    }

    protected open fun isStatusBarDarkFont(): Boolean {
        return true // 默认状态栏字体为黑色
    }
    protected open fun setStatusBarTransparent() {
        val decor = window.decorView
        decor.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun shouldSetTransparentStatus(): Boolean {
        return true
    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())    // 根据需求设置状态栏字体颜色
            .navigationBarColor(evdavo.taobaibai.base.R.color.o)
            .init()
    }

    protected open fun getContentBackgroundRes(): Int {
        return evdavo.taobaibai.base.R.drawable.j
    }

    protected open fun getLayoutBackground(): Int {
        return evdavo.taobaibai.base.R.color.b
    }

    protected fun showToast(message:String){
        CommonToast.showToast(message)
    }

    /**@see hasCustomTitle 可以手动创建*/
    private fun createRootLayout():LinearLayout{
        // All existing content views are removed so the root LinearLayout is the only child. The
        // title view, when present, becomes its child 0 and the page becomes child 1.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        rootView.removeAllViews()
        parentLinearLayout = LinearLayout(this).apply {
            setBackgroundResource(getLayoutBackground())
            // Gives views inside this tree access to the activity as their lifecycle owner.
            setViewTreeLifecycleOwner(this@BaseActivity)
        }
        parentLinearLayout.orientation = LinearLayout.VERTICAL
        rootView.addView(parentLinearLayout)
        if(hasTitleBar()){
            if(hasCustomTitle()){
                customTitleView = createCustomTitleView()
                parentLinearLayout.addView(customTitleView)
            }else{
                titleBar = TitleBar(this, null)
                parentLinearLayout.addView(titleBar)
            }
        }
        return parentLinearLayout
    }
    private fun setContentLayout(){
        createRootLayout()
        setContentView(getLayoutResId())
    }
    protected open fun getFontScale(): Float {
        // Maps the stored scale linearly: 0 gives 1.0 and 1 gives 1.3.
        return 1f + SharedPreferencesUtil.getInstance().getFontSizeScale()*0.3f
    }
    protected open fun onRestoreState(savedInstanceState: Bundle?){}
    protected open fun onMessage(msg:String){}
    protected fun showLoading(title:String?=null) {
        if (!isFinishing && !isDestroyed) {
            // Created once and reused; nothing is shown for a finishing or destroyed activity.
            if (loadingBar == null) {
                loadingBar = LoadingProgressBar(this)
            }
            loadingBar?.showLoading(title)
        }
    }

    protected fun dismissLoading(){
        if(loadingBar?.isShowing==true && !isFinishing && !isDestroyed) {
            loadingBar?.dismiss()
        }
    }

    protected open fun initBinding() {
        var dbcls:Class<*>? = null
        var jc: Class<*> = javaClass;
        // A ClassCastException from findBindingClass means this class has no usable generic
        // argument, so the search moves up to its superclass. For example, with A : MyBase() and
        // MyBase : BaseActivity<XBinding>, the lookup fails on A and resolves XBinding from
        // MyBase.
        while (dbcls==null){
            try {
                dbcls = findBindingClass(jc)
            }catch (ex:ClassCastException){
                jc = jc.superclass as Class<*>
            }
        }
        if(ViewDataBinding::class.java==dbcls || !ViewDataBinding::class.java.isAssignableFrom(dbcls)){
            setContentLayout();
        }
        else{
            val parentLayout = createRootLayout()
            // Inflated with attachToRoot set to true, so the page view lands after the title view
            // inside the root.
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutResId(),parentLayout,true)
            binding?.lifecycleOwner = this
            if (getContentBackgroundRes() != 0) {
                if (hasTitleBar()){
                    // Index 1 is the page only when a title view occupies index 0, which is why
                    // hasTitleBar is checked.
                    val contentLayout = parentLayout.getChildAt(1)
                    contentLayout?.setBackgroundResource(getContentBackgroundRes())
                }
            }
        }
    }

    // 沿父类查找泛型参数中的ViewDataBinding类型
    private fun findBindingClass(jc:Class<*>):Class<*>{
        // Throws ClassCastException when the superclass is not generic or its first type argument
        // is not a plain class; initBinding catches it and retries further up the hierarchy.
        val pt = jc.genericSuperclass as ParameterizedType
        val cls = (pt.actualTypeArguments[0] as Class<*>);
        if(!ViewDataBinding::class.java.isAssignableFrom(cls)){
            return findBindingClass(jc.superclass)
        }
        return cls
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs. onRestoreState comes after initView so
        // restored state can reach the created views, and initData comes last.
        initBinding()
        initView()
        onRestoreState(savedInstanceState)
        initData()
        if(shouldSetTransparentStatus()){
            setStatusBarTransparent()
        }
        // Runs after setStatusBarTransparent, so ImmersionBar's font and navigation-bar settings
        // are applied on top of it.
        initImmersionBar()

    }

    interface OnBackListener {
        fun onBack()
    }

    @JvmField
    var backListener: OnBackListener? = null

    fun setBackListener(listener: OnBackListener?) {
        backListener = listener
    }

    /**
     * onBack returns Unit, which is never null, so super only runs when no listener is set.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A set listener takes over the back key.
        backListener?.onBack() ?: super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingBar?.dismiss()
        loadingBar = null
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates into parentLinearLayout instead of replacing the window content, which keeps
        // the title view above the page.
        LayoutInflater.from(this).inflate(layoutResID,parentLinearLayout,true)
    }
}
