/*
 * Describes a file by name, size, type code, suffix, upload time and URL; Serializable, with
 * optional details.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Image(
    var detailsInfo: DetailsInfo?=null,
    var fileName: String,
    var fileSize: Double,
    var fileType: Int,
    var suffix: String,
    var uploadTime: String,
    var url: String
):Serializable
