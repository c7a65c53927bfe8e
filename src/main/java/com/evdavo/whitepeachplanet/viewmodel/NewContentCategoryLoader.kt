/*
 * Fetches the list of tag category preferences through ApiRepository and returns the wrapped
 * response without change.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference

suspend fun loadNewContentCategory(): BaseGenericResponse<List<TagCategoryPreference>> {
    return ApiRepository.fetchTagPreferences()
}
