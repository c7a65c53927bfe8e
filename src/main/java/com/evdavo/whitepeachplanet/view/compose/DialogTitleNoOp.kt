/*
 * Provides a shared Function0 that does nothing when invoked, for use as an empty callback.
 */
package com.evdavo.whitepeachplanet.view.compose

internal object DialogTitleNoOp : Function0<Unit> {
    public fun doNothing():
            Unit {
        return Unit
    }

    public override fun invoke(): Unit {
        return doNothing()
    }
}
