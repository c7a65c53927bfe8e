/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getCacheSizeText sums both trees with getFolderSize and formats
 * the total with formatSize. clearCache walks the same two roots with deleteRecursively.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

object CacheDataManager {
    fun clearCache(context: Context) {

        deleteRecursively(context.cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteRecursively(context.getExternalCacheDir())
        }
    }

    // Only files are deleted; the directories themselves are kept
    fun deleteRecursively(file: File?): Boolean {

        if (file == null) {
            return false
        }

        if (file.isDirectory) {
            // list() gives null when the directory can't be read, in which case nothing below it
            // is touched.
            val list = file.list()

            if (list == null) {
                return false
            }

            for (child in list) {
                deleteRecursively(File(file, child))
            }
            // A directory yields false whatever happened to its children; only a plain file
            // reports its own delete() result.
            return false
        } else {
            return file.delete()
        }
    }

    fun getFolderSize(file: File): Long {
        var size = 0L
        try {
            // A non-directory or unreadable path returns 0, and an exception midway keeps the size
            // summed so far.
            val fileList = file.listFiles() ?: return 0
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        // Any size under 1024 bytes is reported as 0K.
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // For 1536 bytes, kiloByte is 1.5 and megaByte is about 0.0015, so the result is
            // 1.50K, rounded half up to two decimals.
            val result1 = BigDecimal(kiloByte)
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte)
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte)
            return result3
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
    }

    fun getCacheSizeText(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir can be null, in which case only the internal size is counted.
            context.externalCacheDir?.let { cacheSize += getFolderSize(it) }
        }
        return formatSize(cacheSize.toDouble())
    }
}
