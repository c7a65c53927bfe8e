/*
 * Dismisses the dialog when f is true, then runs h.
 */
package evdavo.taobaibai.base.basemvvm

suspend fun launchWithNullableResult34(
    f: Boolean,
    model: BaseViewModel,
    h: () -> Unit,
) {
    if (f) {
        model.uiChange.dismissEvent.call()
    }
    h.invoke()
}
