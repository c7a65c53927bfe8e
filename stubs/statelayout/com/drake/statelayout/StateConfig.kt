// Stand-in for StateLayout's StateConfig (com.drake.statelayout, JitPack-only, not served): the
// app-wide empty/error/loading layouts and the blocks run when a state is shown.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {

    @LayoutRes
    var emptyLayout = 0

    @LayoutRes
    var errorLayout = 0

    @LayoutRes
    var loadingLayout = 0

    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null
    internal var onContent: (View.(Any?) -> Unit)? = null

    @JvmStatic
    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    @JvmStatic
    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }

    @JvmStatic
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        onLoading = block
    }

    @JvmStatic
    fun onContent(block: View.(tag: Any?) -> Unit) {
        onContent = block
    }
}
