package com.evdavo.whitepeachplanet.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; adapters wrapping the same function are equal.
 *
 * @param function function invoked on every change
 */
internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality by wrapped function lets a new adapter around the same function match an already
     * registered observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    /**
     * The hash comes from the function, matching equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
