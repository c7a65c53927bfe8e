/*
 * Holds the state of a preference-setting screen: the fetched constellations, tag categories and
 * recommendation strings, plus the user's current selections. loadPreferences fetches the user's
 * preference data and posts each list to its LiveData. When the shared flag "isAddLabel" is set,
 * it also stores tag categories that are missing from the local label table and publishes the
 * newly stored ones in addedTags. The list-editing methods change a copy of their list and then
 * reassign it, so observers receive a new list. submitPreferences bundles the three selection
 * lists with the user id and hands them to UserManager, which reports back through resultEvent.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.database.PreferenceLabelEntity
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.evdavo.whitepeachplanet.model.entity.TagCategoryPreference
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserRequestBean
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.UserManager
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferenceSettingViewModel : BaseViewModel(Utils.getApp()) {
    var starIndex = 0
    var tagIndex = 0
    var starConstellations = MutableLiveData<List<StarConstellationItem>>()
    var tagCategories = MutableLiveData<List<TagCategoryPreference>>()
    var recommendPreferences = MutableLiveData<List<String>>()

    var selectedRecommendations = mutableListOf<String>()
    var selectedTags = mutableListOf<TagCategoryPreference>()
    var selectedCategoryIds = mutableListOf<String>()
    var labelSelections = MutableLiveData<List<LabelSelectBean>>(listOf())

    var addedTags = MutableLiveData<List<TagCategoryPreference>>(listOf())
    var isEditing = mutableStateOf(false)  // 是否处于编辑模式
    val userEvent = SingleLiveEvent<User>()
    val resultEvent = SingleLiveEvent<Boolean>()
    var hasChanges = MutableLiveData<Boolean>(true) // 用于标识 item 是否有改動

    val shared: IShare
        get() = SharedPreferencesUtil.getInstance()

    /**
     * Removes every entry whose categoryName equals the argument, so a null argument removes
     * entries with a null name. The value is reassigned even when nothing matched, so observers
     * are notified either way.
     */
    fun removeTagCategory(categoryName: String?) {
        val currentList = addedTags.value?.toMutableList() ?: mutableListOf()

        // 查找要删除的 TagCategoryPreference 项
        val hasMatchingCategory = currentList.any { it.categoryName == categoryName }
        if (hasMatchingCategory) {
            // 如果存在匹配的 TagCategoryPreference 项，删除
            currentList.removeIf { it.categoryName == categoryName }
        }

        // 更新 LiveData
        addedTags.value = currentList
    }

    /**
     * Matches by value only and ignores labelType, so an existing label is removed whatever type
     * it was added with. For example, toggling "a" on [a] gives [], and toggling "b" on [] gives
     * [b] with the given type. A null value is stored as "".
     */
    fun toggleLabel(labelValue: String?, labelType: LabelTypeEnums = LabelTypeEnums.LABEL_TYPE_OTHER) {
        val currentList = labelSelections.value?.toMutableList() ?: mutableListOf()

        val isLabelExists = currentList.any { it.value == labelValue }
        if (isLabelExists) {
            // 如果标签已选择，移除
            currentList.removeIf { it.value == labelValue }
        } else {
            // 如果标签未选择，添加
            currentList.add(LabelSelectBean(labelValue ?: "", labelType))
        }


        labelSelections.value = currentList
    }

    /**
     * Reads all stored labels once, then inserts each tag whose categoryName is not among them,
     * writing a null id or name as "". Only the tags inserted in this call are posted, and they
     * replace addedTags rather than extending it. postValue is used because this runs on the IO
     * dispatcher.
     */
    private suspend fun insertMissingLabels(tagList: List<TagCategoryPreference>) {
        withContext(Dispatchers.IO) {
            val reallyAdd = arrayListOf<TagCategoryPreference>()
            val preferenceLabelDao = UserDatabase.getDatabase(getAppContext()).preferenceLabelDao()
            val allData = preferenceLabelDao.getAllLabel()
            tagList.forEach {
                val find = allData.find { data -> it.categoryName == data.categoryName }
                if (find == null) {
                    reallyAdd.add(it)
                    preferenceLabelDao.insert(
                        PreferenceLabelEntity(
                            it.id ?: "",
                            it.categoryName ?: ""
                        )
                    )
                }
            }

            if (reallyAdd.isNotEmpty()) {
                addedTags.postValue(reallyAdd)
            }
        }

    }

    /**
     * 比较当前选中项与传入值，更新是否有改动
     */
    fun updateEditState(starId: Int, tagId: Int) {
        // For example, with starIndex 2 and tagIndex 0, calling updateEditState(2, 1) sets true,
        // and calling updateEditState(2, 0) sets false.
        hasChanges.value = this.starIndex != starId || this.tagIndex != tagId
    }


    /**
     * 数据加载实现
     */
    fun loadPreferences() {
        launchWithNullableResult({
            ApiRepository.fetchUserPreference()
        }, { start ->
            tagCategories.postValue(start?.tagsCategoryList ?: emptyList())
            recommendPreferences.postValue(start?.recommendPreferencesList ?: emptyList())
            // Sets the first constellation to expanded in place before the list is posted, so the
            // posted list already contains the change.
            start?.starConstellations?.firstOrNull()?.isExpand = true
            starConstellations.postValue(start?.starConstellations ?: emptyList())
            // The local label sync runs only when this flag is true. It is launched separately,
            // after the three lists have been posted.
            if (shared.getBoolean("isAddLabel", false)) {
                launchIO {
                    start?.tagsCategoryList?.let { insertMissingLabels(it) }
                }
            }
        })
    }

    fun observeUserChanges() {
        UserManager.getInstance().getUserInfo(this, userEvent)
    }

    /**
     * Sends the selection lists as they are at call time, together with the id from LoginUtils.
     */
    fun submitPreferences() {
        val userRequestBean = UserRequestBean(
            recommendPreferences = selectedRecommendations, tagCategoryPreferences = selectedTags,
            constellationPreferences = selectedCategoryIds, userId = LoginUtils.getUserId()
        )
        UserManager.getInstance().uploadUserInfo(userRequestBean, this, resultEvent)
    }
}
