/*
 * Passes the ResponseThrowable f to g, with no handling of its own.
 */
package evdavo.taobaibai.base.basemvvm

internal suspend fun launchWithResult33(g: (ResponseThrowable) -> Unit, f: ResponseThrowable) {
    g.invoke(f)
}
