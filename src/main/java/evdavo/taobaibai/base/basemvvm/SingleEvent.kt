/*
 * Wraps a value so getContentIfNotHandled returns it once and null after that. peekContent returns
 * it whether or not it has been handled.
 */
package evdavo.taobaibai.base.basemvvm

open class SingleEvent<T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {

        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    fun hasBeenHandled(): Boolean {

        return handled
    }

    fun peekContent(): T {

        return content
    }
}
