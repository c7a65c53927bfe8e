/*
 * Bundles a nullable document request with an optional action, an optional array of ids and a flag
 * that defaults to false; every field stays reassignable.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.DocumentRequest

class DocumentRefreshEvent(
    var documentBean: DocumentRequest?,
    var action: DocumentAction? = null,
    var actionIds: Array<String>? = null,
    var isDocumentSelf: Boolean = false
)
