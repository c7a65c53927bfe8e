/*
 * Wraps one reassignable Boolean that the constructor argument sets.
 */
package com.evdavo.whitepeachplanet.model.event

class DocumentUpdateEvent(updateMsg: Boolean) {
    var updateMsg: Boolean

    init {
        this.updateMsg = updateMsg
    }
}
