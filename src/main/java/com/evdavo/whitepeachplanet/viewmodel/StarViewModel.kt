package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarViewModel : BaseViewModel() {

    fun sortMyStar(list: MutableList<StarResponseItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            val teamIds = list
                .filter { it.id != null }
                .map { it.id.toString() }

            val dao = UserDatabase.getDatabase(getContext()).browserPlanetDao()
            val counts = dao.getById(LoginUtils.getUserId(), teamIds)
                .associateBy { it.teamId }

            list.forEach {
                // Items with a null id or no stored row get a count of 0.
                it.browserCount = counts[it.id?.toString()]?.count ?: 0
            }
            // Both sorts are stable, so the second one decides the order: items go by id
            // descending, and browserCount only orders items sharing the same id.
            val sorted = list.sortedByDescending { it.browserCount }.sortedByDescending { it.id }
            homeStar.postValue(sorted)
        }
    }

}
