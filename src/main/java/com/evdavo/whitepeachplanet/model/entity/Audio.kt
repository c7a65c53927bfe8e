/*
 * Serializable record of an uploaded audio file's name, size, type, suffix, upload time and URL;
 * every field is nullable and mutable.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Audio(
        var detailsInfo: DetailsInfo?,
        var fileName: String?,
        var fileSize: Double?,
        var fileType: Int?,
        var suffix: String?,
        var uploadTime: String?,
        var url: String?
) : Serializable {
    companion object {
        /**
         * Returns an instance with every field null, for use as a placeholder.
         */
        fun emptyData() = Audio(null, null, null, null, null, null, null)
    }
}
