/*
 * Wraps a Kotlin lambda as a lifecycle Observer, so each value passed to onChanged goes straight
 * to that lambda. Exposing the lambda as the function delegate lets two adapters around the same
 * lambda count as equal.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(private val function: (T?)->Unit) : Observer<T>, FunctionAdapter {

    override  fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equal to another observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        val otherFunction = if (other is Observer<*> && other is FunctionAdapter) other.functionDelegate else null
        return thisFunction == otherFunction
    }

    /**
     * The hash comes from the delegate so that it agrees with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()

}
