/*
 * Captures the generic type List<DocumentEntityItem> so Gson can deserialize such lists.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.google.gson.reflect.TypeToken

class DocumentItemListTypeToken : TypeToken<List<DocumentEntityItem>>() {

}
