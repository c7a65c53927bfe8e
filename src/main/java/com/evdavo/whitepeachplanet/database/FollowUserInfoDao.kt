/*
 * Room access for the follow_userinfo list: bulk or single inserts, lookup or removal by user id,
 * and clearing the table. resetPrimaryKey deletes the table's sqlite_sequence entry so generated
 * ids start over.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FollowUserInfoDao {

    @Insert
    fun insert(user: List<FollowUserInfo>)

    /**
     * IGNORE skips a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInfo(user: FollowUserInfo)

    @Query("DELETE FROM follow_userinfo")
    fun clearTable()

    @Query("SELECT * FROM follow_userinfo WHERE userId = :mUserId ORDER BY userId")
    fun getCheckUserId(mUserId: String): FollowUserInfo?

    @Query("SELECT * FROM follow_userinfo")
    fun getAllUserId(): List<FollowUserInfo>

    @Query("DELETE FROM follow_userinfo WHERE userId = :userId")
    fun deleteInfo(userId: String)

    @Query("DELETE FROM sqlite_sequence WHERE name='follow_userinfo'")
    fun resetPrimaryKey()
}
