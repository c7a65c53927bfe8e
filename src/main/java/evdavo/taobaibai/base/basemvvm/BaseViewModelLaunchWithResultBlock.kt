/*
 * Invoking it fires the dialog-dismiss event only when flag is true, before the callback.
 */
package evdavo.taobaibai.base.basemvvm

/**
 * launchWithResult 收尾:按需关闭加载对话框后执行回调
 */
internal class BaseViewModelLaunchWithResultBlock(
    private val flag: Boolean,
    private val model: BaseViewModel,
    private val callback: () -> Unit
) {
    operator fun invoke() {
        if (flag)
            model.uiChange.dismissDialog.call()
        // Runs regardless of flag.
        callback()
    }
}
