/*
 * Carries an optional team id that stays null when none is given.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MessageAuthenticationRequest(var teamId:String? = null)
