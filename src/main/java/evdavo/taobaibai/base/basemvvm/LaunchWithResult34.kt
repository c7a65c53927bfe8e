/*
 * Hides the dialog when f is true, then always runs h.
 */
package evdavo.taobaibai.base.basemvvm

internal suspend fun launchWithResult34(
    f: Boolean,
    model: BaseViewModel,
    h: () -> Unit,
) {
    if (f) {
        model.uiChange.dismissEvent.call()
    }
    h.invoke()
}
