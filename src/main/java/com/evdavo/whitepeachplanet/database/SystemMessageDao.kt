package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 系统消息表数据访问实现
 */
@Dao
interface SystemMessageDao {
    //根据用户账号查找其所有系统消息
    @Query("SELECT * FROM system_message  WHERE userId = :userId order by time desc")
    fun getAllMessage(userId:Long): MutableList<HXSystemMessage>

    //根据用户账号查找其所有正常状态的系统消息
    @Query("SELECT * FROM system_message  WHERE userId = :userId and state = 0 order by time desc")
    fun getNormalMessage(userId:Long): MutableList<HXSystemMessage>

    //数据库消息总数
    @Query("SELECT count(1) FROM system_message")
    fun getCount(): Int

    //查询指定消息id是否存在
    @Query("SELECT * FROM system_message WHERE msgId IN (:msgIds)")
    fun getMessageById(msgIds:MutableList<String>): MutableList<HXSystemMessage>

    //向数据库中新增系统消息，已存在的忽略
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(messages:MutableList<HXSystemMessage>)
    //修改系统消息
    @Update
    fun update(messages:MutableList<HXSystemMessage>)
    //删除系统消息
    @Delete
    fun deleteMessage(messages:HXSystemMessage)

}
