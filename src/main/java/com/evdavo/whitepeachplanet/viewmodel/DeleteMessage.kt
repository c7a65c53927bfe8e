/*
 * Looks up the stored system messages matching the given items, applies deleteMark to each and
 * writes them back with update, then posts true to the view model's blackRemoved.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import com.evdavo.whitepeachplanet.database.HXSystemMessage
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.utils.LoginUtils

internal fun deleteMessage(
    value: MutableList<SystemMessageItemBean>,
    context: Context,
    viewModel: MessageViewModel,
) {
    val systemMessageDao =
        UserDatabase.getDatabase(context).systemMessageDao()
    // Each stored id is derived through generateMsgId from the item id paired with the logged-in
    // user id.
    val idList = value.map { it ->
        HXSystemMessage.generateMsgId(it.id, LoginUtils.userId.toLong())
    }
    val deletEntity = systemMessageDao.getMessageById(idList.toMutableList())
    systemMessageDao.update(deletEntity.map { it.deleteMark() }.toMutableList())
    // postValue lets this run off the main thread; observers receive the value later on the main
    // thread.
    viewModel.blackRemoved.postValue(true)
}
