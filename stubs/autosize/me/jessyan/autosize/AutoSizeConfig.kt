// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served): reads the
// design width from the manifest meta-data and adapts every activity's density to it.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle

class AutoSizeConfig private constructor() {

    var application: Application? = null
        private set

    /** Design width in dp from the meta-data design_width_in_dp. */
    var designWidthInDp = 0
        private set

    /** The system's own density and scaled density, before any conversion. */
    var initDensity = 0f
        private set
    var initScaledDensity = 0f
        private set

    /** Font scale used instead of the system one; 0 follows the system. */
    var privateFontScale = 0f

    internal fun init(application: Application) {
        this.application = application
        val metrics = Resources.getSystem().displayMetrics
        initDensity = metrics.density
        initScaledDensity = metrics.scaledDensity
        val metaData = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        designWidthInDp = metaData?.getInt(DESIGN_WIDTH_IN_DP) ?: 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                AutoSize.autoConvertDensityOfGlobal(activity)
            override fun onActivityStarted(activity: Activity) = AutoSize.autoConvertDensityOfGlobal(activity)
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    companion object {
        private const val DESIGN_WIDTH_IN_DP = "design_width_in_dp"
        private val INSTANCE = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = INSTANCE
    }
}
