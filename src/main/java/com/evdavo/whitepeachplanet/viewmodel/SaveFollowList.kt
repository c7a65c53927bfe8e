/*
 * Replaces the stored followed users with the view model's followUserList inside one database
 * transaction.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import com.evdavo.whitepeachplanet.database.UserDatabase

private fun saveFollowList(context: Context, viewModel: MainViewModel) {
    val database = UserDatabase.getDatabase(context)
    val userInfoDao = database.followUserInfoDao()
    // If the insert throws, the clear and the key reset roll back with it.
    database.runInTransaction {
        userInfoDao.clearTable()
        userInfoDao.resetPrimaryKey()
        userInfoDao.insert(viewModel.followUserList)
    }
}
