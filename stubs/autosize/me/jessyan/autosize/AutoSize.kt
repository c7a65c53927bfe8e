// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize, not served): sets the density so
// that the screen width equals the design width in dp.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.res.Resources

object AutoSize {

    /** Initializes AutoSizeConfig once per Application. */
    @JvmStatic
    fun checkAndInit(application: Application) {
        val config = AutoSizeConfig.getInstance()
        if (config.application !== application) config.init(application)
    }

    @JvmStatic
    fun autoConvertDensityOfGlobal(activity: Activity) {
        convert(activity.resources)
        AutoSizeConfig.getInstance().application?.let { convert(it.resources) }
    }

    internal fun convert(resources: Resources) {
        val config = AutoSizeConfig.getInstance()
        if (config.designWidthInDp <= 0 || config.initDensity <= 0f) return
        val metrics = resources.displayMetrics
        val density = Resources.getSystem().displayMetrics.widthPixels.toFloat() / config.designWidthInDp
        val fontScale = if (config.privateFontScale > 0f) config.privateFontScale
        else config.initScaledDensity / config.initDensity
        metrics.density = density
        metrics.densityDpi = (density * 160).toInt()
        metrics.scaledDensity = density * fontScale
    }
}
