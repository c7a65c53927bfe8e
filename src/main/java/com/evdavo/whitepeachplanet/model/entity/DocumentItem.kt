/*
 * A named document entry with its action and a value that defaults to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum

data class DocumentItem(var name: String, var action: DocumentActionEnum, var value: String = "")
