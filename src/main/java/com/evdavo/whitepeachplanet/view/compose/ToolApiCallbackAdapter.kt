/*
 * Routes the three ToolApiCall events into one callback. A dice roll or a card pick passes its
 * dice list, and a cancelled card pick passes null.
 */
package com.evdavo.whitepeachplanet.view.compose

import com.evdavo.whitepeachplanet.model.entity.Dice

internal class ToolApiCallbackAdapter(
    private val callback: (List<Dice>?) -> Unit,
) : ToolApiCall {
    override fun onAstroDiceRolled(dices: List<Dice>) {
        callback(dices)
    }

    override fun onLuckyCardPicked(dices: List<Dice>) {
        callback(dices)
    }

    override fun onLuckyCardCancelled() {
        callback(null)
    }
}
