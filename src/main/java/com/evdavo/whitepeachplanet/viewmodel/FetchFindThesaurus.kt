/*
 * Fetches the thesaurus for the given id from the common service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

suspend fun fetchFindThesaurus(id: Long) =
    API.commonServices.findThesaurus(id)
