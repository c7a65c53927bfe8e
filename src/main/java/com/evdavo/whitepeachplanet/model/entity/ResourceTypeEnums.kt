/*
 * Builds upload object keys per resource kind: each constant sets a folder prefix and either keeps
 * the source file name or names the file by uuid, optional timestamp and extension.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.utils.Md5FileNameGenerator
import evdavo.taobaibai.net.network.config.ConfigUtils

enum class ResourceTypeEnums(private val prefix: String, private val useFileName: Boolean, private val withTime: Boolean, private val extValue: String? = null) {
  AVATAR("avatar", false, true),
  VIDEO("video", false, true),
  VOICE("voice", true, false), // 默认的：根路径/voice/文件名和扩展名
  IMAGE("image", false, true);

  /**
   * Returns the key with the timestamp taken at the start, also for VOICE, whose key omits it.
   */
  fun generateObjectKey(uploadFilePath: String): Pair<String, Long> {
    val timestamp = System.currentTimeMillis()
    val extension = checkFileExtension(uploadFilePath)
    val uuid = ConfigUtils.getUuid()
    val targetFilePath = StringBuilder(Md5FileNameGenerator.getRootPath()).apply {
      append("/").append(prefix).append("/")
      if (useFileName) {
        append(getFileNameFromOssUrl(uploadFilePath))
      } else {
        append(uuid)
        // For IMAGE with uuid u and photo.jpg this yields <root>/image/u_<millis>.jpg.
        if (withTime) append("_").append(timestamp)
        extValue?.let { append("_").append(it) }
        append(".").append(extension)
      }
    }.toString()
    return targetFilePath to timestamp
  }

  companion object {
    fun checkFileExtension(filePath: String): String {
      val dotIndex = filePath.lastIndexOf(".")
      // No dot gives an empty extension, so the key ends with a bare dot.
      return if (dotIndex != -1) filePath.substring(dotIndex + 1) else ""
    }

    fun getFileNameFromOssUrl(url: String): String {
      return url.substring(url.lastIndexOf("/") + 1)
    }
  }
}
