/*
 * Stores one chat contact's UserList record through the user database's DAO, which it gets from
 * the given context.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.database.UserList

suspend fun saveChatPeopleInfo(context: Context, userInfo: UserList) {
    val userList = UserDatabase.getDatabase(context)
    userList.UserListDao().insert(userInfo)
}
