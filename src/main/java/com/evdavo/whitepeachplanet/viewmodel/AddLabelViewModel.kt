/*
 * Holds the state for a label-picking screen. Constellation tags and label contents are fetched
 * through ApiRepository and posted to LiveData, while the user's chosen labels live in
 * selectedLabels. addOrRemoveLabel edits a copy of that list, capped by maxLabelCount, and then
 * updates toggleState. updateUserLabel sends the chosen labels as an IntroductionRequest, and its
 * second callback copies them onto the cached user and posts RefreshUserInfo.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.IntroductionRequest
import com.evdavo.whitepeachplanet.model.entity.LabelContentEntity
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.PreferenceEntity
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.model.event.RefreshUserInfo
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.TextRequestHandler
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus

class AddLabelViewModel : BaseViewModel(Utils.getAppContext()) {
    var selectedIndex = 0

    //星座标签集合
    var constellationTags = MutableLiveData<List<StarConstellationItem>>()

    //添加标签集合
    var labelContents = MutableLiveData<List<LabelContentEntity>>()

    var selectedLabels = MutableLiveData<List<LabelSelectBean>>(emptyList())
    var visible = mutableStateOf(true)
    var selectedTitle = mutableStateOf("已选择标签")
    var maxLabelCount: MutableState<Int> = mutableIntStateOf(10)
    var enabled = mutableStateOf(true)

    /**
     * Never null, so callers can iterate without a null check.
     */
    val selectedLabelList: List<LabelSelectBean>
        get() = selectedLabels.value ?: emptyList()

    var toggleState: MutableLiveData<Boolean> = MutableLiveData(false)

    // 与当前记录的值相同时为 false，否则为 true
    fun updateExpandedState(newIndex: Int) {
        // For example, with selectedIndex 0, passing 0 sets toggleState to false and passing 5
        // sets it to true.
        val isExpanded = selectedIndex == newIndex
        toggleState.value = !isExpanded
    }

    //初始格式化星座标签
    fun getConstellationsTags() {
        launchRequest({ ApiRepository.fetchPreference() }, { preference: PreferenceEntity? ->
            preference?.let {
                // Only the first constellation group is marked expanded, and this happens on the
                // fetched entity before it is posted; a null preference or list posts an empty
                // list.
                it.starConstellations?.firstOrNull()?.isExpand = true
            }
            constellationTags.postValue(preference?.starConstellations ?: emptyList())
        })
    }

    //加载用户标签列表
    fun getUserTagCategory(categoryId: Int) {
        launchRequest({ ApiRepository.fetchLabelContents(categoryId) }, { tags ->
            this.labelContents.postValue(tags)
        })
    }

    var blacklistResult = MutableLiveData<Boolean>()

    // 检查标签内容是否符合黑名单
    fun isExistBlacklistedWord(content: String) {
        launchIO {
            val blacklistManager = BlacklistedWordsManager.instance
            // The outcome is delivered through blacklistResult rather than returned, so callers
            // must observe that LiveData.
            blacklistManager.checkCustomTagWords(this@AddLabelViewModel, content, blacklistResult)
        }
    }

    //添加或删除标签
    fun addOrRemoveLabel(labelName: String?, labelTypeEnums: LabelTypeEnums = LabelTypeEnums.LABEL_TYPE_OTHER) {
        val maxLabelCount = maxLabelCount.value
        // Labels match by value alone, so the same name under a different type counts as already
        // selected and is removed.
        val isSelected = selectedLabels.value?.any { it.value == labelName } ?: false

        val currentCount = selectedLabels.value?.size ?: 0
        // A copy is edited and then assigned, so observers receive a new list. With 10 labels and
        // a cap of 10, an unselected name shows the toast and changes nothing, while a selected
        // name is still removed.
        val updatedLabels = selectedLabels.value?.toMutableList() ?: mutableListOf()

        if (isSelected) {
            updatedLabels.removeIf { it.value == labelName }
        } else if (currentCount < maxLabelCount) {
            // A null name is stored as an empty string.
            updatedLabels.add(LabelSelectBean(labelName ?: "", labelTypeEnums))
        } else {
            showToastWithDefaults("最多添加${maxLabelCount}个标签")
            return
        }
        // Assigning value rather than posting means this method must run on the main thread.
        selectedLabels.value = updatedLabels
        // The list's hash code is passed as the index, so toggleState is true unless that hash
        // equals selectedIndex; an empty list hashes to 1, which gives true while selectedIndex is
        // 0.
        updateExpandedState(selectedLabels.value.hashCode())
    }

    //更新用户标签
    fun updateUserLabel() {
        val customTags: List<String> = emptyList()
        // Only system, star and custom labels are sent as sysTags, so labels of the default
        // LABEL_TYPE_OTHER are dropped, and customTags is always empty.
        val sysTags = selectedLabels.value?.filter { it.labelType == LabelTypeEnums.LABEL_TYPE_SYSTEM || it.labelType == LabelTypeEnums.LABEL_TYPE_STAR || it.labelType == LabelTypeEnums.LABEL_TYPE_CUSTOM }?.map { it.value } ?: emptyList()
        launchWithDefaults {
            showLoading()
            val request = IntroductionRequest().apply {
                userId = LoginUtils.getUserId()
                this.customTags = customTags
                this.sysTags = sysTags
            }
            PublishHandler.Builder(Utils.getTopContextOrApp(), 0).add(TextRequestHandler(
                API.getService().updateIntroduction(request), { hideLoading() }, {
                    hideLoading()
                    var userInfo = LoginUtils.getUserInfo()
                    // With no cached user, a blank User is posted instead of the new tags.
                    if (userInfo != null) {
                        userInfo.customTags = request.customTags
                        userInfo.sysTags = request.sysTags
                    } else {
                        userInfo = User()
                    }
                    EventBus.getDefault().post(RefreshUserInfo(userInfo))
                })).executeAll()
        }
    }
}
