/*
 * Models a recording session's states as a sealed hierarchy; only Recording and Success carry
 * data, so a when over RecordState can cover every case without an else branch.
 */
package com.evdavo.whitepeachplanet.model.entity

sealed class RecordState {
    /**
     * 空闲状态
     */
    data object INIT : RecordState()

    /**
     * 准备
     */
    data object Prepare : RecordState()

    /**
     * 录制中
     */
    data class Recording(val db: Double, val path: String) : RecordState()

    /**
     * 录制结束
     */
    data class Success(val path: String) : RecordState()

    /**
     * 录制错误
     */
    data object Error : RecordState()

    /**
     * and cancel this operation
     */
    data object Cancel : RecordState()
}
