/*
 * Holds one LiveData stream of loading-state events, each a SingleEvent wrapping a state code and
 * a message, which the loading activity and fragment bases observe. The open show and set methods
 * build the pair and publish it with postValue, so they may run on any thread and the value is
 * applied on the main thread. If several posts land before that happens, only the last one reaches
 * observers.
 */
package evdavo.taobaibai.base.basemvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class BaseLoadingViewModel : BaseViewModel() {

    companion object {
        /**
         * The codes run consecutively from 0: loading 0, empty 1, error 2, error with flag 3, hide
         * loading 4 and hide loading flag 5.
         */
        const val STATE_LOADING = 0
        const val STATE_EMPTY = STATE_LOADING + 1
        const val STATE_ERROR = STATE_EMPTY + 1
        const val STATE_ERROR_WITH_FLAG = STATE_ERROR + 1

        /**
         * 隐藏加载框
         */
        const val STATE_HIDE_LOADING = STATE_ERROR_WITH_FLAG + 1

        const val STATE_HIDE_LOADING_FLAG = STATE_HIDE_LOADING + 1

    }

    /**
     * Only this class writes to it; state exposes the same object read-only as LiveData.
     */
    private val mutableState: MutableLiveData<SingleEvent<Pair<Int, String>>> = MutableLiveData()

    val state: LiveData<SingleEvent<Pair<Int, String>>> = mutableState

    /**
     * 显示无数据的页面
     */
    open fun showStateEmpty(msg: String = "") {
        mutableState.postValue(SingleEvent(Pair(STATE_EMPTY, msg)))
    }

    /**
     * 显示错误
     */
    open fun showStateError(withFlag: Boolean, msg: String = "") {
        // withFlag only chooses the code, so showStateError(false) posts (2, "") and
        // showStateError(true, "x") posts (3, "x").
        mutableState.postValue(
            SingleEvent(
                Pair(
                    if (withFlag) STATE_ERROR_WITH_FLAG else STATE_ERROR,
                    msg
                )
            )
        )
    }

    /**
     * 显示加载
     */
    open fun showStateLoading(msg: String = "") {
        mutableState.postValue(SingleEvent(Pair(STATE_LOADING, msg)))
    }

    /**
     * 设置隐藏
     */
    open fun setStateVisible(visible: Boolean) {
        // The message is always empty here; true posts STATE_HIDE_LOADING_FLAG (5) and false posts
        // STATE_HIDE_LOADING (4).
        mutableState.postValue(
            SingleEvent(
                Pair(
                    if (visible) STATE_HIDE_LOADING_FLAG else STATE_HIDE_LOADING,
                    ""
                )
            )
        )
    }
}
