/*
 * Holds one mutable teamId string and no other state or behaviour.
 */
package com.evdavo.whitepeachplanet.`fun`

class GroupJoin (var teamId: String)
