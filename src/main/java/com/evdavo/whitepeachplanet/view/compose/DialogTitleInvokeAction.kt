/*
 * Wraps a no-argument callback so it can be passed as a Function0. Each call to invoke or
 * invokeAction runs the wrapped action once.
 */
package com.evdavo.whitepeachplanet.view.compose

internal class DialogTitleInvokeAction(public val action: Function0<Unit>) : Function0<Unit> {
    public fun invokeAction(): Unit {
        return action.invoke()
    }

    public override fun invoke(): Unit {
        return invokeAction()
    }
}
