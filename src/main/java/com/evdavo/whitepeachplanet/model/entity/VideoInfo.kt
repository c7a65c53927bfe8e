/*
 * Plain, non-Parcelable value holding a video's duration, output path, screen type and pixel size.
 */
package com.evdavo.whitepeachplanet.model.entity

data class VideoInfo(
    val duration: Int,
    val outputPath: String,
    val screenType: Int,
    val width: Int,
    val height: Int
)
