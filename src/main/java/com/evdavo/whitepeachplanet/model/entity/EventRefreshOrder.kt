/*
 * An order-refresh event whose type defaults to FINISH_SERVICE when it is omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

data class EventRefreshOrder(var msg: String, var type: EventAction = EventAction.FINISH_SERVICE)
