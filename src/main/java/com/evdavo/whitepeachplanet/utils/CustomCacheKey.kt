/*
 * Wraps a string as a Glide cache key. The disk-cache digest takes the string's bytes, and
 * equality and hashing use the same string, so equal strings map to the same cached entry.
 */
package com.evdavo.whitepeachplanet.utils

import com.bumptech.glide.load.Key
import java.security.MessageDigest

class CustomCacheKey(private val customKey: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(customKey.toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomCacheKey) return false

        return customKey == other.customKey
    }

    override fun hashCode(): Int {
        return customKey.hashCode()
    }
}
