/*
 * Carries one message string that cannot change once the event is built.
 */
package com.evdavo.whitepeachplanet.model.event

class ClearInputEvent(val msg: String)
