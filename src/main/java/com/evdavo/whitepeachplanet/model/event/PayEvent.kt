/*
 * Wraps one Boolean, and component1 allows destructuring such as val (ok) = payEvent.
 */
package com.evdavo.whitepeachplanet.model.event

class PayEvent(val event: Boolean) {
    operator fun component1(): Boolean = event
}
