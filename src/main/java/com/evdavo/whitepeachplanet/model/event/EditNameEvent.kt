/*
 * Carries a name string that can be reassigned after construction.
 */
package com.evdavo.whitepeachplanet.model.event

class EditNameEvent(var name: String)
