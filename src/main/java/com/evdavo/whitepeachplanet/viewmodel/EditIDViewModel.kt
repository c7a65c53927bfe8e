/*
 * Lets an ID editing screen check a group name or a user nickname against blacklisted words. Each
 * check runs in an IO coroutine and hands this view model and the shared blacklistResult to
 * BlacklistedWordsManager.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager

open class EditIDViewModel : BaseViewModel() {

    var blacklistResult: MutableLiveData<Boolean> = MutableLiveData()

    // < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < 黑名单

    // 检查群昵称是否含有黑名单词
    fun groupNameIsExistBlacklistedWord(content: String) {
        // Both checks pass the same blacklistResult, so an observer of it alone cannot tell which
        // check ran last.
        launchIO {
            BlacklistedWordsManager.instance.checkTeamNameWords(this@EditIDViewModel, content, blacklistResult)
        }
    }

    // 检查用户昵称是否含有黑名单词
    fun userNameIsExistBlacklistedWord(content: String) {
        launchIO {
            BlacklistedWordsManager.instance.checkNicknameWords(this@EditIDViewModel, content, blacklistResult)
        }

    }

    // < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < < 黑名单
}
