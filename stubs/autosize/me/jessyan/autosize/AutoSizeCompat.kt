// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, not served): applies the
// AutoSize density to a given Resources.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) = AutoSize.convert(resources)
}
