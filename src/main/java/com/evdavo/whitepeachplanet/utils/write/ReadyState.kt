/*
 * Entering ready clears the current message and resets charIndex to zero.
 */
package com.evdavo.whitepeachplanet.utils.write

class ReadyState(var printer: PrintMachine) : IWriterState {

    override fun execute() {
        printer.currentMsg = null
        printer.charIndex = 0
    }
}
