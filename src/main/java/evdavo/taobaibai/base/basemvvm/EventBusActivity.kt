/*
 * Activity base that locks portrait orientation and keeps font scale at 1.0, so the system font
 * size does not resize text. It can also register with the default EventBus from onCreate to
 * onDestroy. Font scale is reset when the base context attaches and again on each configuration
 * change, and AutoSize density is then recomputed. It also remaps shared-element return
 * transitions from an image viewer and offers LiveData and context helpers.
 */
package evdavo.taobaibai.base.basemvvm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.SharedElementCallback
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import evdavo.taobaibai.base.utils.ImageViewerSpec
import evdavo.taobaibai.base.utils.observeWithLifecycle
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.mockito.Mockito

@Suppress("DEPRECATION")
abstract class EventBusActivity : AppCompatActivity(), EventBusInit {

    /**
     * Subclasses return true to be registered; the default keeps EventBus off.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 字体与系统字体大小分开设置
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        if (newBase != null) {
            adjustFontScale(newBase)
        }
    }

    /**
     * -> 设置共享元素过渡
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Only result code 1 with non-null data changes the transition; any other return keeps the
        // default shared elements.
        if (1 != resultCode || null == data) return

        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {

                // The extra chooses which entry of ImageViewerSpec.views becomes the shared
                // element and defaults to 0. For example, PREVIEW_INDEX 3 maps the first
                // transition name to the fourth view.
                val previewIndex = data.getIntExtra("PREVIEW_INDEX", 0)

                // Nothing is changed when no name is given or the index is past the end of the
                // list.
                val name = names.getOrNull(0) ?: return
                val view = ImageViewerSpec.views.getOrNull(previewIndex) ?: return

                names.clear()
                sharedElements.clear()

                sharedElements[name] = view

                // The callback removes itself after one mapping, so later exits use the default
                // mapping again.
                setExitSharedElementCallback(null as SharedElementCallback?)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFontScale(this@EventBusActivity)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // onDestroy asks again, so the answer must not change between the two calls or register
        // and unregister will not pair up.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 使用 Mockito 模拟 Application
    fun createMockApplication(): Application {
        return Mockito.mock(Application::class.java)
    }

    /************************************ LiveData****************************************************/


    fun <T> LiveData<T>.observeLiveData(
        block: (T) -> Unit
    ) {
        // This activity is the lifecycle owner for the observation.
        observeWithLifecycle(this@EventBusActivity, block)
    }

    // Other forms callers use for the helpers above.
    @JvmName("observeLiveDataOf")
    fun <T> observeLiveData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeLiveData(block)

    fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeLiveData(block)

    fun toContext(): Context = this

    fun toContext(activity: Activity): Context = activity

    fun getActivityContext(activity: Activity): Context = activity

    fun asLifecycleOwner(owner: LifecycleOwner = this): LifecycleOwner = owner

    fun toLifecycleOwner(owner: LifecycleOwner): LifecycleOwner = owner

    fun adjustFontScale(context: Context) {
        val configuration: Configuration = context.resources.configuration
        // Only acts when the scale is not already 1.0.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            try {
                applyOverrideConfiguration(configuration)
            } catch (e: IllegalStateException) {
                // Resources already exist, so the override can no longer be applied; update them in place.
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            AutoSizeConfig.getInstance().privateFontScale = 1.0f
            // After AutoSize's own font scale is also forced to 1.0, density is recomputed on the
            // base resources from super.getResources.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
    }

}
