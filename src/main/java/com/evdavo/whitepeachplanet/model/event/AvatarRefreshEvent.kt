/*
 * Carries one avatar string that cannot change once the event is built.
 */
package com.evdavo.whitepeachplanet.model.event

class AvatarRefreshEvent(val avatar: String)
