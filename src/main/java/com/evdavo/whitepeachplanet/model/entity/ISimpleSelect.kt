package com.evdavo.whitepeachplanet.model.entity

/**
 * 简化选项 里面仅仅包含描述，可以用于提供显示。
 */
interface ISimpleSelect {
    /** 提供给列表显示的描述。*/
    fun provideDesc(): String
}
