/*
 * Two singleton event kinds under one sealed type, so a when over them can be exhaustive.
 */
package com.evdavo.whitepeachplanet.model.entity

sealed class XPEvent {
    data object TimeEvent : XPEvent()
    data object ClassicsEvent : XPEvent()
}
