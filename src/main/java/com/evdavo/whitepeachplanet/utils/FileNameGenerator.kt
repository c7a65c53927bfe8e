/*
 * Contract for turning a given name into a generated file name.
 */
package com.evdavo.whitepeachplanet.utils

interface FileNameGenerator {
    fun generateFileName(name: String): String
}
