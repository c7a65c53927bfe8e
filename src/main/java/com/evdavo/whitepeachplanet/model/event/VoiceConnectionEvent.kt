/*
 * Plain class without fields, so instances compare equal only by identity.
 */
package com.evdavo.whitepeachplanet.model.event

class VoiceConnectionEvent
