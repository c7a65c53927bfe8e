/*
 * Hashes a string's UTF-8 bytes with MD5, returning the 16-byte digest or its 32-character
 * lowercase hex form.
 */
@file:JvmName("Md5FileNameGeneratorKt")

package com.evdavo.whitepeachplanet.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(string: String): String {
    try {
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray always encodes as UTF-8, so the digest does not depend on the
        // platform charset.
        val digestBytes = digest.digest(string.toByteArray())
        return toHexString(digestBytes!!)
    } catch (e: NoSuchAlgorithmException) {
        // Rethrows as unchecked so callers need no handling.
        throw IllegalStateException(e)
    }
}

fun md5Bytes(string: String): ByteArray {
    try {
        val digest = MessageDigest.getInstance("MD5")
        val digestBytes = digest.digest(string.toByteArray())
        return digestBytes
    } catch (e: NoSuchAlgorithmException) {
        throw IllegalStateException(e)
    }
}

private fun toHexString(bytes: ByteArray): String {
    val asHex = StringBuffer()
    for (i in 0 until bytes.size) {
        // Pads each byte to two digits and prints negative bytes unsigned, e.g. -1 gives "ff" and
        // 10 gives "0a".
        val appendHex = String.format("%02x", bytes[i])
        asHex.append(appendHex)
    }
    return asHex.toString()
}
