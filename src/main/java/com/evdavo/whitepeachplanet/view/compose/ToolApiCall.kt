/*
 * Callbacks ToolApi uses to deliver parsed dice results and cancellation.
 */
package com.evdavo.whitepeachplanet.view.compose

import com.evdavo.whitepeachplanet.model.entity.Dice

interface ToolApiCall {
    fun onAstroDiceRolled(dice: List<Dice>)
    fun onLuckyCardPicked(dice: List<Dice>)
    fun onLuckyCardCancelled()
}
