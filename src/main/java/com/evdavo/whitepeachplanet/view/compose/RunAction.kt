/*
 * Stores a lambda and runs it each time runAction is called.
 */
package com.evdavo.whitepeachplanet.view.compose

class RunAction {
    private var action: () -> Unit
    constructor(action: () -> Unit) {
        this.action = action
    }

    fun runAction(){
        action.invoke()
    }
}
