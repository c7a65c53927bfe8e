package com.evdavo.whitepeachplanet.model.entity

/**
 * Preference 选项
 */
interface ISelectPreference<T> {
    /**
     * 选项名称
     */
    fun name(): String?

    /** 选项 */
    fun item(): T
}
