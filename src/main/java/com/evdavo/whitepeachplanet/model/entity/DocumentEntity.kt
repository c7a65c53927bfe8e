/*
 * A list of document items together with an optional item held apart as self.
 */
package com.evdavo.whitepeachplanet.model.entity

data class DocumentEntity(var data: List<DocumentEntityItem>, var self: DocumentEntityItem?)
