/*
 * Wraps the server's shield endpoints for users, groups and labels and reports outcomes through
 * two SingleLiveEvent streams. requestShieldFilter and existBatch query shield status. When
 * checkFirst is set and the target is shielded, they show a confirm dialog on the top activity,
 * and its confirm button removes the shield through unshieldedV2 or deleteBatchByContent.
 * shieldUser chains these steps: it checks first, and on confirm it unshields with shieldAgain
 * set, which re-enters shieldUser with checkFirst false. messageEvent carries a status flag with
 * the target id, and filterTypeEvent carries the filter type code after a change or check.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.RequestShieldBody
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel

import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.utils.Utils

/**
 * 此类用于统一管理拉黑的逻辑
 */
class ShieldManager {

    // 触发得出是否拉黑成功的事件通知
    val messageEvent = SingleLiveEvent<Pair<Boolean, String>>()

    // 通知拉黑消息触发，后面想监听这个事件，就添加等于这个值
    val filterTypeEvent = SingleLiveEvent<Int>()

    // **** 公开方法，用于调用 *****
    // 请求用户是否已经拉黑
    fun requestShieldFilter(viewModel: UserViewModel, shieldingEnums: ShieldingTypeEnums, targetId: String = "", tags: String = "",
                            checkFirst: Boolean = false, shieldAgain: Boolean = false, function: (() -> Unit)? = null) {
        // The body always has filterType, plus tags for LABEL or targetId otherwise, never both.
        val map = HashMap<String, Any?>()
        map["filterType"] = shieldingEnums.code
        if (shieldingEnums == ShieldingTypeEnums.LABEL)
            map["tags"] = tags
        else
            map["targetId"] = targetId
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.launchWithNullableResult(
            block = { API.service.isFilter(body) },
            success = { flag ->
                // 是否加入了拉黑
                if (flag == true && checkFirst) { // 当弹出是否前置False的时候没有弹
                    // The dialog opens only for a true flag with checkFirst set; a null flag
                    // counts as not shielded. For LABEL the tags string travels as the id.
                    shieldWithDialog(viewModel, shieldingEnums, if (shieldingEnums == ShieldingTypeEnums.LABEL) tags else targetId, shieldAgain)
                } else {
                    // Here a null or false flag posts Pair(false, targetId). The callback also
                    // runs when the target is shielded but checkFirst was false.
                    messageEvent.postValue(Pair(flag == true, targetId))
                    // 执行某个条件逻辑
                    function?.invoke()
                }
            }
        )
    }

    // 拉黑提示
    fun shieldWithDialog(viewModel: UserViewModel, shieldingEnums: ShieldingTypeEnums, targetId: String, shieldAgain: Boolean = false) =
        showShieldDialogView(buildConfirmMessage(shieldingEnums, listOf(targetId))) {
            // The same string goes in as both targetId and tags, so unshieldedV2 uses whichever
            // key its filterType selects.
            unshieldedV2(viewModel, shieldingEnums.code, targetId, targetId, shieldAgain = shieldAgain)
        }

    // 用户的拉黑
    fun shieldUser(userViewModel: UserViewModel, shieldingEnums: ShieldingTypeEnums, targetId: String = "", checkFirst: Boolean = true) {
        // shieldAgain is fixed to true, so confirming the dialog leads back here. The follow
        // callback runs only if the id parses as a Long: "123" follows 123, "" does nothing.
        requestShieldFilter(userViewModel, shieldingEnums, targetId, "", checkFirst, true) {
            targetId.toLongOrNull()?.let {
                userViewModel.follow(it)
            }
        }
    }

    // 加入屏蔽
    fun addShield(viewModel: BaseViewModel, filterType: Int, targetId: String) {
        val map = HashMap<String, Any?>()
        // Here filterType is sent as its string form.
        map["filterType"] = filterType.toString()
        map["targetId"] = targetId
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.launchWithNullableResult(
            block = { API.service.addShielding(body) },
            success = { filterTypeEvent.postValue(filterType) }
        )
    }

    // 批量移除屏蔽
    fun deleteBatchByContent(viewModel: BaseViewModel, shieldingEnums: ShieldingTypeEnums,
                             targetIds: List<String>? = null, tags: List<String>? = null) {

        // A null list becomes an empty list, and only the list matching the type is set.
        val entity = RequestShieldBody().apply {
            this.filterType = shieldingEnums.code
            if (shieldingEnums == ShieldingTypeEnums.LABEL) {
                this.tags = tags ?: emptyList()
            } else {
                this.targetIds = targetIds ?: emptyList()
            }
        }
        viewModel.launchWithNullableResult(
            block = { API.service.deleteShieldBatchByContent(entity) },
            success = {
                filterTypeEvent.postValue(shieldingEnums.code)
            }
        )
    }

    // 取消用户拉黑
    fun unshieldedV2(viewModel: UserViewModel,  filterType: Int = 0, targetId: String = "",  tags: String = "", shieldAgain: Boolean = false) {
        val map = HashMap<String, Any?>()
        map["filterType"] = filterType.toString()
        if (filterType == ShieldingTypeEnums.LABEL.code) {
            map["tags"] = tags
        } else {
            map["targetId"] = targetId
        }
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.launchWithBase(
            block = { API.service.deleteShieldByContent(body) },
            success = {
                showToastWithDefaults(it.msg)
                if (shieldAgain) { // 需要回调
                    // The re-check always uses USER with checkFirst false, so requestShieldFilter
                    // posts messageEvent and runs follow instead of opening another dialog. The
                    // chain ends after one round.
                    shieldUser(viewModel, ShieldingTypeEnums.USER, targetId, false)
                } else {
                    // Without shieldAgain, listeners get the filter type that was just removed.
                    filterTypeEvent.postValue(filterType)
                }
            }
        )
    }

    /**
     * Batch form of the status check. The response is treated as the list of ids or tags that are
     * still shielded.
     */
    fun existBatch(viewModel: BaseViewModel, shieldingEnums: ShieldingTypeEnums,
               targetIds: List<String>? = null, tags: List<String>? = null,
               checkFirst: Boolean = false, flag: Boolean = false, callback: (() -> Unit)? = null) {
        // 查询时检测拉黑状态
        val body: RequestShieldBody = RequestShieldBody().apply {
            this.filterType = shieldingEnums.code
            if (shieldingEnums == ShieldingTypeEnums.LABEL) {
                this.tags = tags ?: emptyList()
            } else {
                this.targetIds = targetIds ?: emptyList()
            }
        }
        // A null or empty result skips the dialog and posts the type code.
        viewModel.launchWithNullableResult(
            block = { API.service.checkShieldExistBatch(body) }, // 检测拉黑状态的接口
            success = {
                // 前置，执行dialog
                if (checkFirst && !it.isNullOrEmpty()) {
                    buildConfirmMessage(shieldingEnums, it).let { msg ->
                        showShieldDialogView(msg) {
                            // The original targetIds are passed, but the returned list fills the
                            // tags slot. For LABEL, only the tags the server reported are removed.
                            deleteBatchByContent(viewModel, shieldingEnums, targetIds, it)
                        }
                    }
                } else {
                    filterTypeEvent.postValue(shieldingEnums.code)
                }
            }
        )
    }

    // 构建提示信息
    private fun buildConfirmMessage(enums: ShieldingTypeEnums, list: List<String>? = null): String {
        return when (enums) {
            // Only GROUP and LABEL have their own text; every other type gets the user message.
            // LABEL joins with "、", so ["a","b"] reads "a、b…"; a null list prints as "null".
            ShieldingTypeEnums.GROUP -> "该小组在您的屏蔽设置中，确认申请加入将会移出屏蔽"
            ShieldingTypeEnums.LABEL -> {
                "${list?.joinToString("、") ?: list}在您的屏蔽设置中，确认保存将会移除屏蔽"
            }
            else -> "该用户在您的屏蔽设置中，确认关注将会移出屏蔽"
        }
    }

    // Dialog弹出
    fun showShieldDialogView(content: String, callback: () -> Unit = {}
    ) {
        // The dialog is built on the top activity, and callback runs only from the confirm
        // button.
        Utils.getTopFragmentActivity()?.let {
            // If there is no top activity, no dialog appears and the callback never runs.
            DialogUtils.instance.showConfirmDialog(it, content) { callback.invoke() }
        }
    }

}
