/*
 * Room data-access methods for the user_list_use table: read every row, insert or replace one or
 * many rows, update, delete, and fetch a single row by userId or by HXUserName.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserListDao {

    @Query("SELECT * FROM user_list_use")
    fun getAllUsers(): List<UserList>

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserList)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: List<UserList>)

    @Update
    fun update(user: UserList)

    @Update
    fun update(messages: List<UserList>)

    @Delete
    fun deleteUser(user: UserList)

    @Query("SELECT * FROM user_list_use WHERE userId = :id")
    fun getByUserId(id: String): UserList

    /**
     * Despite its name, this matches the HXUserName column, not userId; getByUserId does the
     * userId lookup.
     */
    @Query("SELECT * FROM user_list_use WHERE HXUserName = :id")
    fun getById(id: String): UserList

}
