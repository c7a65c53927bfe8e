package com.evdavo.whitepeachplanet.model.entity

/**
 * 文件名称：IMMenuActionEnum
 * 功 能：IM扩展菜单动作枚举
 */
enum class IMMenuActionEnum {
    /**
     * 拨打电话按钮动作对应枚举
     */
    PHONE_CALL,

    /**
     * 打开相册功能
     */
    ALBUM,

    /**
     * 相机功能
     */
    CAMERA
}
