/*
 * Loads system messages for the logged-in user. It seeds the view model's current message id from
 * the local database, issues the network request through the view model, and hands the response
 * bean to saveSystemMessages in a coroutine started with launchIO, along with the DAO, live data
 * and refresh type. The two private helpers only wrap these calls as suspend lambdas with a
 * CoroutineScope receiver.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.database.SystemMessageDao
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import kotlinx.coroutines.CoroutineScope

suspend fun loadSystemMessage(
    context: Context,
    model: MessageViewModel,
    data: MutableLiveData<List<SystemMessageItemBean>>,
    rte: RefreshTypeEnum,
) {
    val dao = UserDatabase.getDatabase(context).systemMessageDao()
    // Seed the message id from the first locally stored message of the current user
    if (model.currentMsgId == null) {
        val allMessage = dao.getAllMessage(LoginUtils.getUserId().toLong())
        model.currentMsgId = allMessage.firstOrNull()?.id
    }
    model.launchRequest<MessageSystemBean>(
        systemMessageRequest(model),
        { bean ->
            model.launchIO(systemMessageDispatchBlock(bean, dao, model, data, rte))
        }
    )
}

private fun systemMessageRequest(model: MessageViewModel): suspend CoroutineScope.() -> BaseGenericResponse<MessageSystemBean> =
    { getSystemMessageRequest(model) }

private fun systemMessageDispatchBlock(
    bean: MessageSystemBean,
    dao: SystemMessageDao,
    model: MessageViewModel,
    data: MutableLiveData<List<SystemMessageItemBean>>,
    rte: RefreshTypeEnum,
): suspend CoroutineScope.() -> Unit = { saveSystemMessages(bean, dao, model, data, rte) }
