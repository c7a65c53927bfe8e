package com.evdavo.whitepeachplanet.model.event

/**
 * What happened to the birth records named in a DocumentRefreshEvent.
 */
enum class DocumentAction {
    ADD,
    MODIFY,
    DELETE
}
