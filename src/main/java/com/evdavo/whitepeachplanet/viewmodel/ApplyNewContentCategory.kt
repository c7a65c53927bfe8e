/*
 * Hands a tag category preference list to the view model's insertion, skipping a null list.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference

private suspend fun applyNewContentCategory(List: List<TagCategoryPreference>?, viewModel: MainViewModel) {
    if (List != null) {
        viewModel.insertPreferenceList(List)
    }
}
