/*
 * Carries only a session id string, fixed once the event is built.
 */
package com.evdavo.whitepeachplanet.model.event

class ChatCustomEvent(val sessionId: String)
