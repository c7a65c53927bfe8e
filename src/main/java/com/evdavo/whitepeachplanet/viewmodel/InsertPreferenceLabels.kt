/*
 * Turns tag category preferences into label rows. While the isAddLabel flag is false, it inserts
 * them into the user database and sets the flag. Once the flag is set, it reads the stored labels
 * and hands them, with the new list, to checkPreferenceLabels.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.database.PreferenceLabelEntity
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference

private fun insertPreferenceLabels(list: List<TagCategoryPreference>, viewModel: MainViewModel) {
    val labelList = ArrayList<com.evdavo.whitepeachplanet.database.PreferenceLabelEntity>(list.size)
    // A null id or category name becomes an empty string, so each entity gets non-null values.
    list.forEachIndexed { _, tagCategoryPreference ->
        labelList.add(com.evdavo.whitepeachplanet.database.PreferenceLabelEntity(id = tagCategoryPreference.id ?: "", categoryName = tagCategoryPreference.categoryName ?: ""))
    }
    val isAddLabel = viewModel.sharedPreferences.getBoolean("isAddLabel", false)
    val preferenceLabelDao = UserDatabase
        .getDatabase(evdavo.taobaibai.net.utils.Utils.getApp()).preferenceLabelDao()
    when (isAddLabel) {
        false -> {
            // An empty list leaves the flag unset, so the next call tries the first insert again.
            if (labelList.isNotEmpty()) {
                preferenceLabelDao.insert(labelList)
                viewModel.sharedPreferences
                    .putBoolean("isAddLabel", true)
            }
        }
        true -> {
            val dbLabelList = preferenceLabelDao.getAllLabel()
            viewModel.checkPreferenceLabels(dbLabelList,list)
        }
    }
}
