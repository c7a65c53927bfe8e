/*
 * Builds file names from URLs by hashing the URL with MD5 into lowercase hex and adding the URL's
 * extension when it is short enough to keep. The companion adds a helper for random four-character
 * hex strings and an upload root folder name.
 */
package com.evdavo.whitepeachplanet.utils

import android.text.TextUtils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.random.Random

class Md5FileNameGenerator : FileNameGenerator {


    override fun generateFileName(url: String): String {
        val fileExtension = getFileExtension(url)
        val fileName = md5Hex(url)
        // For example, ".../photo.png" gives the hash followed by ".png", and a URL with no usable
        // extension gives the bare hash.
        return if (!TextUtils.isEmpty(fileExtension)) "$fileName.$fileExtension" else fileName
    }

    /**
     * 获得文件后缀名
     */
    private fun getFileExtension(url: String): String {
        // The extension is dropped when there is no dot, when the last dot comes before the last
        // slash, or when more than four characters follow the dot. For "a/b.jpeg" the dot is at 3
        // and 3 + 6 = 9 > 8, so "jpeg" is kept; "a/b.abcde" gives 9 <= 9, so the result is empty.
        return if (url.lastIndexOf('.') == -1 || url.lastIndexOf('.') <= url.lastIndexOf('/') || url.lastIndexOf(
                '.'
            ) + 2 + HEX_LENGTH <= url.length
        ) "" else url.substring(url.lastIndexOf('.') + 1)
    }

    companion object {
        const val HEX_LENGTH = 4

        /** The folder of the upload bucket that every object key starts with (root/type/name). */
        fun getRootPath(): String = "upload"

        @OptIn(ExperimentalStdlibApi::class)
        fun randomHexString(): String {
            // nextInt(65536) yields 0..65535, and toShort wraps values above 32767 into negative
            // Shorts before the hex conversion; zeros are prepended until the string has
            // HEX_LENGTH characters.
            var s = Random.nextInt(65536).toShort().toHexString()
            while (s.length < HEX_LENGTH) {
                s = "0$s"
            }
            return s
        }

        @OptIn(ExperimentalStdlibApi::class)
        fun printHexTable(): String {
            val hexString = "hexString"
            (0..65535).forEach { i ->
                var s = i.toShort().toHexString()
                while (s.length < HEX_LENGTH) {
                    s = "0$s"
                }
                println("randomHex i $i : $s")
            }
            return hexString
        }

    }


}

/**
 * 将字节数组转换为十六进制字符串
 */
private fun ByteArray.toHexString(): String {
    val sb = StringBuffer()
    for (b in this) {
        // %02x prints a negative Byte as its unsigned value, so every byte gives exactly two
        // characters (-1 gives "ff") and a 16-byte MD5 digest yields 32.
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}


/**
 * MD5加密
 */
fun md5Hex(string: String): String {
    try {
        // 得到一个信息摘要器
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes with UTF-8, so the same text always hashes to the same
        // digest.
        val result = digest.digest(string.toByteArray())
        return result.toHexString()
    } catch (e: NoSuchAlgorithmException) {
        throw IllegalStateException(e)
    }
}

/**
 * MD5加密，返回摘要字节
 */
fun md5Bytes(string: String): ByteArray {
    try {
        // 得到一个信息摘要器
        val digest = MessageDigest.getInstance("MD5")
        return digest.digest(string.toByteArray())
    } catch (e: NoSuchAlgorithmException) {
        throw IllegalStateException(e)
    }
}
