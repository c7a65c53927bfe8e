/*
 * Sealed dialog events: a refresh with an optional data map, or one of three dismiss singletons.
 */
package com.evdavo.whitepeachplanet.model.event

sealed class DialogEvent {
    data class RefreshEvent(val refreshData: Map<String, Any>? = null): DialogEvent()
    data object DismissEvent: DialogEvent()
    data object DismissWaitingEvent: DialogEvent()
    data object DismissSecondSureEvent: DialogEvent()
}
