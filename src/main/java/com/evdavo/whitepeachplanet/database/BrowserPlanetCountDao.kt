/*
 * Room reads and writes of BrowserCount rows scoped to one user: lookups take a single team id or
 * a list of them, and insert and update each write one row.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BrowserPlanetCountDao {
    /**
     * Returns null when no row matches; if several rows match, Room returns only the first.
     */
    @Query("SELECT * FROM BrowserCount WHERE belongUserId = :userId and teamId=:teamId ")
    fun getById(userId: String, teamId: String): BrowserPlanetCount?

    @Query("SELECT * FROM BrowserCount WHERE belongUserId = :userId and teamId in (:teamId) ")
    fun getById(userId: String, teamId: List<String>): List<BrowserPlanetCount>

    @Insert
    fun insert(messages: BrowserPlanetCount)

    @Update
    fun update(messages: BrowserPlanetCount)
}
