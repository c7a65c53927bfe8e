/*
 * Room data-access interface for the blacklisted_word table. Writes replace rows on a primary-key
 * conflict, reads return the whole table or only one type's words, and deletes work either on one
 * entity or on every word of a type.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BlacklistedWordsDao {
    /**
     * REPLACE overwrites the stored row with the same id; an entity left at id 0 gets a new
     * generated key instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BlacklistedWordsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entityList: List<BlacklistedWordsEntity>)


    @Query("SELECT * FROM blacklisted_word")
    fun getAllList(): List<BlacklistedWordsEntity>

    @Query("SELECT * FROM blacklisted_word WHERE type = :type")
    fun getByType(type: Int): List<BlacklistedWordsEntity>

    @Delete
    fun deleteList(labelEntity: BlacklistedWordsEntity)

    @Query("DELETE FROM blacklisted_word WHERE type = :type")
    fun deleteWordsByType(type: Int)

    @Update
    fun update(entity: BlacklistedWordsEntity)

    @Update
    fun update(entityList: List<BlacklistedWordsEntity>)


}
