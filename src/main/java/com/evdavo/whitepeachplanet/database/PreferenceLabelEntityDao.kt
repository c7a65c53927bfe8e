/*
 * Room data access for the preference_label table: reads every row or one by id, and writes labels
 * singly or as lists; inserts overwrite rows with a clashing key.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 偏好标签表Dao
 */
@Dao
interface PreferenceLabelEntityDao {
    @Query("SELECT * FROM preference_label")
    fun getAllLabel(): List<PreferenceLabelEntity>

    /**
     * REPLACE swaps out an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(labelEntity: PreferenceLabelEntity)

    /**
     * Changes only a row whose primary key already exists.
     */
    @Update
    fun update(labelEntity: PreferenceLabelEntity)

    @Delete
    fun deleteUser(labelEntity: PreferenceLabelEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM preference_label WHERE id = :id")
    fun getById(id: String): PreferenceLabelEntity?

    @Update
    fun update(labelList: List<PreferenceLabelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(labelList: List<PreferenceLabelEntity>)
}
