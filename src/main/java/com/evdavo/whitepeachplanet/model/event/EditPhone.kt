/*
 * Carries a phone string that can be reassigned after construction.
 */
package com.evdavo.whitepeachplanet.model.event

class EditPhone(var phone: String)
