/*
 * The outcome kinds that an EventRefreshOrder event can carry as its type.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class EventAction {
    FINISH_SERVICE,
    SIGN_COMPLETE,
    REFUND_SUCCESS,
    CANCEL_SUCCESS,
    DELETE_SUCCESS
}
