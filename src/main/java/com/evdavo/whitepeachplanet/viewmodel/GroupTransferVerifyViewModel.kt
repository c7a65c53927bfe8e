/*
 * Collects a real name and an ID number as editable entries and submits them either as a personal
 * identity check or as a group-leader transfer check, depending on the mode set by setUserVerify.
 * setUserVerify stores the mode and seeds two empty entries. Each edit replaces one entry's value
 * and recomputes submitEnabled. submit turns the entries into a parameter map and dispatches to
 * the matching upload, whose outcome is posted to the corresponding result LiveData.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.GroupTransferVerifyEntity
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo
import com.evdavo.whitepeachplanet.model.enums.VerifyType

class GroupTransferVerifyViewModel: BaseViewModel() {

    /**
     * Chooses both the parameter keys and the endpoint used by submit; until setUserVerify is
     * called it stays false, so transfer mode applies.
     */
    private var userVerify: Boolean = false
    var transferLeaderRecordId: String? = null
    /**
     * 验证信息实体列表
     */
    val entities = MutableLiveData<List<GroupTransferVerifyEntity>>()
    /**
     * 是否可以提交
     */
    var submitEnabled = MutableLiveData<Boolean>(false)
    val transferVerifyResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    /**
     * 身份证号与真实姓名均为空时 first 为 false
     */
    val userVerifyResult: MutableLiveData<Pair<Boolean, UserPolicyInfo>> = MutableLiveData()

    fun setUserVerify(userVerify: Boolean) {
        this.userVerify = userVerify
        this.loadDefaultEntities()
    }

    fun loadDefaultEntities() {
        val list = arrayOf(
            GroupTransferVerifyEntity("creatorRealName", "realName", "", title = "真实姓名", type = VerifyType.STRING),
            GroupTransferVerifyEntity("creatorSFZ", "idNumber", "", title = "身份证号", type = VerifyType.STRING)
        )
        entities.postValue(list.toList())
    }

    /**
     * Entries are matched by title, not key. A title that matches nothing still re-posts an
     * unchanged list and recomputes submitEnabled.
     */
    fun updateEntityValue(title: String, newValue: String) {
        val list: MutableList<GroupTransferVerifyEntity> = entities.value?.toMutableList() ?: mutableListOf()
        val newList = list.map { entity ->
            if (entity.title == title) GroupTransferVerifyEntity(entity.key, entity.verifyKey,  newValue, entity.title, entity.type)
            else entity
        }
        entities.postValue(newList)

        // Passes newList directly because postValue is applied later on the main thread, so
        // entities.value may still hold the old list here.
        updateSubmitEnabled(newList)
    }

    fun submit() {
        if (submitEnabled.value != true) return

        // User mode keys by verifyKey (realName, idNumber). Transfer mode keys by key
        // (creatorRealName, creatorSFZ) and adds the record id and a fixed flag of "1".
        val gData: Map<String, String?> = if (userVerify) {
            entities.value?.associate { it.verifyKey to it.value } ?: emptyMap()
        } else {
            val paramsData = entities.value?.associate { it.key to it.value } ?: emptyMap()

            val gData = paramsData.toMutableMap()
            gData["transferLeaderRecordId"] = transferLeaderRecordId.toString()
            gData["isAuthenticationFlag"] = "1"
            gData
        }
        if (userVerify) {
            this.uploadUserVerify(gData)
        } else {
            this.uploadTransferVerify(gData)
        }

    }

    fun uploadTransferVerify(g: Map<String, String?>) {
        launchRequest(
            request = {
                val requestBody = mapToRequestBody(g)
                API.instance.getService().transferLeader(
                    requestBody
                )
            },
            success = { result ->
                if (result == null) return@launchRequest
                if (result == 0) {
                    // A result code of 0 posts false and any other code posts true; a null result
                    // posts nothing.
                    transferVerifyResult.postValue(Pair(false, transferLeaderRecordId ?: ""))
                } else {
                    transferVerifyResult.postValue(Pair(true, transferLeaderRecordId ?: ""))
                }
            }
        )
    }

    fun uploadUserVerify(g: Map<String, String?>) {
        launchRequest(
            request = {
                val requestBody = mapToRequestBody(g)
                API.instance.getService().authenticate(requestBody)
            },
            success = { result ->
                if (result == null) return@launchRequest
                if (result.idNumber.isNullOrEmpty() && result.realName.isNullOrEmpty()) {
                    // Posts false only when both fields are null or empty; either one present
                    // posts true.
                    userVerifyResult.postValue(Pair(false, result))
                } else {
                    userVerifyResult.postValue(Pair(true, result))
                }
            }
        )
    }

    fun updateSubmitEnabled(newList: List<GroupTransferVerifyEntity>) {
        // For example, values "Li" and "" give any = true, so false is posted. Two filled values
        // post true, and an empty list also posts true.
        val submitEnabled1 = if (newList.isNotEmpty()) {
            newList.any { it.value.isNullOrEmpty() }
        } else {
            false
        }

        submitEnabled.postValue(!submitEnabled1)
    }
}
