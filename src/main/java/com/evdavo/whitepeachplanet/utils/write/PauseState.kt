/*
 * Paused state; its execute does nothing, leaving animation and charIndex as they are.
 */
package com.evdavo.whitepeachplanet.utils.write

class PauseState(var printer: PrintMachine) : IWriterState {

    override fun execute() {}
}
