/*
 * A no-argument click callback that reports SeatType.RIGHT to the activity's view model through
 * onSeatClick.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.model.enums.SeatType

class UserConnectionViewSelectRightSeat(private val activity: ConnectionMainOldActivity) :
    Function0<Unit> {
    override fun invoke() {
        ConnectionMainOldActivity.viewModelOf(activity).onSeatClick(
            SeatType.RIGHT
        )
    }
}
