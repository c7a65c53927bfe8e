/*
 * Passes f to g unchanged and does not suspend.
 */
package evdavo.taobaibai.base.basemvvm

internal suspend fun launchWithResult321(g: (Any?) -> Unit, f: Any?) {
    g.invoke(f)
}
