/*
 * Adapts a lambda into a LiveData Observer of Any?, with equality tied to the wrapped function so
 * two wrappers of one lambda match.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.lifecycle.Observer

class ConnectionPriceChangeDialogObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is ConnectionPriceChangeDialogObserver && function == other.function
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
