/*
 * Stores a fetched page of system messages for the logged-in user, rebuilds the visible list from
 * the database and publishes it. Each entry becomes an HXSystemMessage in the normal state and is
 * inserted through the DAO. Then all normal messages are read back and any whose id is in
 * cancelMsgIds is dropped. Finally the view model's current message id is updated and the list and
 * a RefreshResult are posted.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.database.HXSystemMessage
import com.evdavo.whitepeachplanet.database.SystemMessageDao
import com.evdavo.whitepeachplanet.`fun`.toSystemMessageItem
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSystemMessages(
    bean: MessageSystemBean,
    dao: SystemMessageDao,
    model: MessageViewModel,
    systemMessages: MutableLiveData<List<SystemMessageItemBean>>,
    rte: RefreshTypeEnum
) {
    val messages = ArrayList<HXSystemMessage>(bean.messageVoList.size)

    bean.messageVoList.forEach {
        val userId = LoginUtils.userId.toLong()
        // If pubTime cannot be parsed, the current time is used for the stored time.
        val time = DateUtils.parseDate(it.pubTime) ?: Date()
        val systemMessage = HXSystemMessage(
            msgId = HXSystemMessage.generateMsgId(
                it.id,
                userId
            ),
            id = it.id,
            userId = LoginUtils.userId.toLong(),
            content = it.content,
            messageType = it.messageType,
            pubTime = it.pubTime,
            title = it.title,
            time = time.time,
            state = HXSystemMessage.STATE_NORMAL,
            businessId = it.businessId
        )
        messages.add(systemMessage)
    }
    //存储所有的系统消息
    dao.insert(messages)
    //取出数据库中的消息，排除掉违规的变成大家都能看到的信息
    val allMessages = dao.getNormalMessage(LoginUtils.userId.toLong())
    val filterMessageList = ArrayList<HXSystemMessage>()
    allMessages.forEach {
        //先在黑名单中找出不是违规的消息
        val match = bean.cancelMsgIds.contains(it.id)
        if (!match) {
            //如果没有违规就加入过滤后的集合
            filterMessageList.add(it)
        }
    }

    val filteredList = ArrayList<SystemMessageItemBean>(filterMessageList.size)

    //遍历存入界面呈现的集合，用于刷新界面
    filterMessageList.forEach { hxSystemMessage ->
        filteredList.add(hxSystemMessage.toSystemMessageItem())
    }

    //刷新当前消息id
    bean.messageVoList.firstOrNull()?.let { message ->
        model.currentMsgId = message.id
    }

    withContext(Dispatchers.Main) {

        //放到界面集合中，使用livedata通知界面刷新
        systemMessages.postValue(
            filteredList
        )

        //刷新动作完毕
        model.refreshResult.postValue(
            RefreshResult(
                rte,
                false
            )
        )
    }
}
