/*
 * Loads the prologue questions on the IO dispatcher and, on success, stores them on the given
 * message and then saves the chat. The request and its success, error and completion handling all
 * go through model.handleNullableResponseException. A token-error code sends a broadcast, and any
 * other failed response is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 拉取预问列表并写入 [wrapMsg]。
 * [model] 为承载请求的 ViewModel；[chatModel] 在写入预问后交给 [AIChatViewModel.saveChatDate]；[errorModel] 用于展示错误；[showLoadingWhenEmpty] 为 true 时请求期间显示 loading，完成后关闭。
 */
internal suspend fun AIChatViewModel.loadPreQuestions(
    model: BaseViewModel,
    showLoadingWhenEmpty: Boolean,
    wrapMsg: WrapMsg,
    chatModel: AIChatViewModel,
    errorModel: BaseViewModel,
) {
    model.handleNullableResponseException(block = {
        withContext(Dispatchers.IO) { ApiRepository.fetchPrologueQuestions() }
    }, success = { base ->
        coroutineScope {
            if (base.success) {
                val raw = base.data
                // Data that is not a list, including null, is skipped: nothing is stored and the
                // chat is not saved.
                if (raw is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (raw as? List<PrologueQuestionEntity>)?.let {
                        wrapMsg.preQuestion = it
                        chatModel.saveChatDate()
                    }
                }
            } else if (base.code == ERROR.TOKEN_ERROR.code) {
                model.sendTokenErrorBroadcast()
            } else {
                // A response that is neither a success nor a token error is wrapped whole and
                // thrown.
                throw ResponseThrowable(base)
            }
        }
    }, error = {
        errorModel.showError(it.msg, it.code)
    }, complete = {
        if (showLoadingWhenEmpty) {
            // isShowDialog gets the same flag, so this dismissal is paired with that dialog.
            model.uiChange.dismissDialogEvent.call()
        }
    }, isShowDialog = showLoadingWhenEmpty
    )
}
