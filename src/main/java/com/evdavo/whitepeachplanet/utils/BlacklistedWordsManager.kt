/*
 * Keeps per-type lists of blocked words in a local database and checks user text against them.
 * getServiceBlacklistedWords sends the last saved update stamp to the server, saves the new stamp
 * and replaces each type's stored words on an IO coroutine. Each check method passes one fixed
 * type to checkWordsByType, which loads that type's words, looks for any of them inside the text,
 * reports the first hit to the server and posts true or false to optional LiveData. Callers share
 * one lazily created instance.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.database.BlacklistedWordsEntity
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.ext.toUnicodeEscaped
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BlacklistedWordRequest
import com.evdavo.whitepeachplanet.model.enums.BlacklistedWordsEnums
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlacklistedWordsManager {

    /**
     * A null data drops the result; postValue is used so this can be called from the IO thread the
     * check runs on.
     */
    private fun postBooleanValue(data: MutableLiveData<Boolean>?, default: Boolean) {
        data?.postValue(default)
    }

    /**
     * The report is fire-and-forget: its success handler is empty, so the check result does not
     * wait for or depend on it.
     */
    private fun reportSensitiveWord(model: BaseViewModel, word: String) {
        val request = BlacklistedWordRequest().apply {
            this.sensitiveWord = word
        }
        model.launchWithResult({
            API.service.reportSensitiveWord(request)
        }, { })
    }

    /**
     * An empty list is skipped, so a type the server sent nothing for keeps its stored rows;
     * otherwise the type's rows are deleted before the insert so the new list replaces them
     * instead of adding to them.
     */
    private suspend fun addBlacklistedWords(list: List<BlacklistedWordsEntity>, type: Int) {
        withContext(Dispatchers.IO) {
            if (list.isNotEmpty()) {
                val dao = UserDatabase.getDatabase(Utils.getAppContext()).blacklistedWordsDao()
                dao.deleteWordsByType(type)
                dao.insert(list)
            }
        }
    }

    suspend fun checkWordsByType(model: BaseViewModel, type: Int, keyword: String, data: MutableLiveData<Boolean>? = null) {
        getBlacklistedWordsListByTypeWithCallBack(model, type, keyword) {
            postBooleanValue(data, it)
        }
    }

    /**
     * The match is a plain substring test, so text "hello badword" matches stored word "badword";
     * block runs once per call, on the IO dispatcher, with true for the first match or false if
     * none.
     */
    suspend fun getBlacklistedWordsListByTypeWithCallBack(model: BaseViewModel, type: Int, keyword: String, block: (Boolean) -> Unit) {
        // The text and every stored word are compared in their unicode-escaped form
        val escapedKeyword = keyword.toUnicodeEscaped()
        withContext(Dispatchers.IO) {
            val list = UserDatabase.getDatabase(Utils.getAppContext()).blacklistedWordsDao().getByType(type)
            list.forEach { bean ->
                if (escapedKeyword.contains(bean.word.toUnicodeEscaped())) {
                    reportSensitiveWord(model, bean.word)
                    block(true)
                    // Leaving the withContext block here stops the loop and keeps block(false)
                    // from running after block(true).
                    return@withContext
                }
            }
            block(false)
        }
    }

    suspend fun checkCustomTagWords(model: BaseViewModel, keyword: String, data: MutableLiveData<Boolean>? = null) {
        checkWordsByType(model, BlacklistedWordsEnums.CUSTOM_TAG_TYPE.type, keyword, data)
    }

    suspend fun checkImWords(model: BaseViewModel, keyword: String, data: MutableLiveData<Boolean>? = null) {
        checkWordsByType(model, BlacklistedWordsEnums.IM_TYPE.type, keyword, data)
    }

    suspend fun checkNicknameWords(model: BaseViewModel, keyword: String, data: MutableLiveData<Boolean>? = null) {
        checkWordsByType(model, BlacklistedWordsEnums.NICKNAME_TYPE.type, keyword, data)
    }

    suspend fun checkProfileWords(model: BaseViewModel, keyword: String, data: MutableLiveData<Boolean>? = null) {
        checkWordsByType(model, BlacklistedWordsEnums.PROFILE_TYPE.type, keyword, data)
    }

    suspend fun checkTeamNameWords(model: BaseViewModel, keyword: String, data: MutableLiveData<Boolean>? = null) {
        checkWordsByType(model, BlacklistedWordsEnums.TEAM_NAME_TYPE.type, keyword, data)
    }

    fun getServiceBlacklistedWords(viewModel: BaseViewModel) {
        // The saved stamp is sent with the request, or an empty string when none has been saved
        // yet.
        val updateTime = getSharePreference().getString("sensitiveWordUpdateTime", "")
        viewModel.launchWithResult({ API.service.getSensitiveWordList(updateTime) }, { bean ->
            getSharePreference().putString("sensitiveWordUpdateTime", bean.updateTimestamp ?: "")
            val imArr: List<BlacklistedWordsEntity> =
                bean.scopeIm?.map { BlacklistedWordsEntity(word = it, type = BlacklistedWordsEnums.IM_TYPE.type) } ?: emptyList()
            val profileArr: List<BlacklistedWordsEntity> =
                bean.scopeProfile?.map { BlacklistedWordsEntity(word = it, type = BlacklistedWordsEnums.PROFILE_TYPE.type) }
                    ?: emptyList()
            val nicknameArr: List<BlacklistedWordsEntity> =
                bean.scopeNickName?.map { BlacklistedWordsEntity(word = it, type = BlacklistedWordsEnums.NICKNAME_TYPE.type) }
                    ?: emptyList()
            val teamArr: List<BlacklistedWordsEntity> =
                bean.scopeTeamName?.map { BlacklistedWordsEntity(word = it, type = BlacklistedWordsEnums.TEAM_NAME_TYPE.type) }
                    ?: emptyList()
            val customTagArr: List<BlacklistedWordsEntity> =
                bean.scopeCustomTag?.map { BlacklistedWordsEntity(word = it, type = BlacklistedWordsEnums.CUSTOM_TAG_TYPE.type) }
                    ?: emptyList()
            // A scope list that comes back null becomes empty, so addBlacklistedWords skips it and
            // that type's stored words stay as they were.
            viewModel.launchIO {
                addBlacklistedWords(imArr, BlacklistedWordsEnums.IM_TYPE.type)
                addBlacklistedWords(profileArr, BlacklistedWordsEnums.PROFILE_TYPE.type)
                addBlacklistedWords(nicknameArr, BlacklistedWordsEnums.NICKNAME_TYPE.type)
                addBlacklistedWords(teamArr, BlacklistedWordsEnums.TEAM_NAME_TYPE.type)
                addBlacklistedWords(customTagArr, BlacklistedWordsEnums.CUSTOM_TAG_TYPE.type)
            }
        })
    }

    private fun getSharePreference(): IShare {
        return SharedPreferencesUtil.getInstance()
    }

    companion object {
        /**
         * The default lazy delegate is synchronized, so concurrent first reads of instance still
         * get the same single object.
         */
        private val lazyInstance by lazy { createInstance() }

        val instance: BlacklistedWordsManager
            get() = lazyInstance

        private fun createInstance(): BlacklistedWordsManager {
            return BlacklistedWordsManager()
        }
    }
}
