package com.evdavo.whitepeachplanet.model.enums

import android.Manifest

/**
 * The explanation shown before or after asking for a permission.
 */
enum class PermissionDescEnum(val permissionName: String, val description: String, vararg val permissions: String) {
    STORAGE("存储", "用于保存和选择图片、文件", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    CAMERA("相机", "用于拍摄照片、上传头像", Manifest.permission.CAMERA),
    MICROPHONE("麦克风", "用于发送语音消息和语音连线", Manifest.permission.RECORD_AUDIO),
    PHONE("电话", "用于语音通话时识别来电状态", Manifest.permission.READ_PHONE_STATE),
    BLUETOOTH("蓝牙", "用于语音通话时连接蓝牙耳机", Manifest.permission.BLUETOOTH_CONNECT);

    companion object {
        /**
         * The entry of the first permission asked for; storage when none matches.
         */
        fun fromPermissions(vararg permissions: String): PermissionDescEnum =
            permissions.firstNotNullOfOrNull { permission -> entries.firstOrNull { permission in it.permissions } } ?: STORAGE
    }
}
