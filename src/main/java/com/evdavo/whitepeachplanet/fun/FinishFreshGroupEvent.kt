/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.evdavo.whitepeachplanet.`fun`

class FinishFreshGroupEvent
