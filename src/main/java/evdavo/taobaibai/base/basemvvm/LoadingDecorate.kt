package evdavo.taobaibai.base.basemvvm

import android.content.Context
import evdavo.taobaibai.base.widget.LoadingProgressBar

/**
 * The loading dialog of a BaseVMNiceDialog; init must run first, once a context exists.
 */
class LoadingDecorate {

    private var loadingBar: LoadingProgressBar? = null

    fun init(context: Context) {
        loadingBar = LoadingProgressBar(context)
    }

    fun showLoading() {
        loadingBar?.showLoading()
    }

    fun hideLoading() {
        loadingBar?.dismissSafely()
    }
}
