/*
 * Room database holding nine entity tables, with one accessor per DAO that Room implements.
 * getDatabase lazily builds a single instance per process with double-checked locking.
 */
package com.evdavo.whitepeachplanet.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's local database; UserDatabase_Impl is its Room implementation.
 */
@Database(
    entities = [
        TableUserFate::class, TableFateCard::class, TableFateTag::class, BrowserPlanetCount::class,
        HXSystemMessage::class, FollowUserInfo::class, UserList::class, PreferenceLabelEntity::class,
        BlacklistedWordsEntity::class
    ],
    version = 13,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {

    abstract fun UserListDao(): UserListDao

    abstract fun blacklistedWordsDao(): BlacklistedWordsDao

    abstract fun browserPlanetDao(): BrowserPlanetCountDao

    abstract fun fateDao(): FateDao

    abstract fun followUserInfoDao(): FollowUserInfoDao

    abstract fun preferenceLabelDao(): PreferenceLabelEntityDao

    abstract fun systemMessageDao(): SystemMessageDao

    companion object {
        /**
         * Volatile makes an instance published by one thread visible to the others before they
         * enter the lock.
         */
        @Volatile
        private var instance: UserDatabase? = null

        /**
         * One database per process. Callers also query it from the main thread (from view-model
         * coroutines), so that is allowed.
         */
        fun getDatabase(context: Context): UserDatabase =
            instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null from building two
                // databases. Using the application context keeps the singleton from holding an
                // Activity. No migrations are added, so changing an entity needs a version bump
                // plus a migration registered here.
                instance ?: Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, "user_database")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
