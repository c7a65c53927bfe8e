package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

/**
 * Media helpers behind FfmpegParamsUtils: type detection by file extension, output files in the
 * cache and the size and rotation read from the media itself.
 */
class CompressUtils(private val context: Context) {

    enum class MediaType(val extension: String) {
        JPEG("jpg"),
        MP4("mp4")
    }

    fun isVideo(mediaType: MediaType): Boolean = mediaType == MediaType.MP4

    fun detectMediaTypeByPath(path: String): MediaType =
        if (path.substringAfterLast('.', "").lowercase() in VIDEO_EXTENSIONS) MediaType.MP4 else MediaType.JPEG

    fun detectMediaType(uri: Uri): MediaType =
        if (context.contentResolver.getType(uri)?.startsWith("video/") == true) MediaType.MP4
        else detectMediaTypeByPath(resolvePath(uri) ?: uri.toString())

    fun resolvePath(uri: Uri): String? = if (uri.scheme == null || uri.scheme == "file") uri.path else null

    /**
     * The output keeps the input's type, in a fresh folder of the cache so a failed run can delete
     * the file and then the folder.
     */
    fun convertFile(uri: Uri, mediaType: MediaType): Pair<File, MediaType> {
        val folder = File(context.cacheDir, "compress_${System.currentTimeMillis()}").apply { mkdirs() }
        return Pair(File(folder, "output.${mediaType.extension}"), mediaType)
    }

    /**
     * Width, height and rotation in degrees; zeros when the media cannot be read.
     */
    fun getVideoDimensions(uri: Uri, mediaType: MediaType): Triple<Int, Int, Int> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val width = if (isVideo(mediaType)) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH
            val height = if (isVideo(mediaType)) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT
            val rotation = if (isVideo(mediaType)) MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION else MediaMetadataRetriever.METADATA_KEY_IMAGE_ROTATION
            Triple(
                retriever.extractMetadata(width)?.toIntOrNull() ?: 0,
                retriever.extractMetadata(height)?.toIntOrNull() ?: 0,
                retriever.extractMetadata(rotation)?.toIntOrNull() ?: 0
            )
        } catch (e: RuntimeException) {
            Triple(0, 0, 0)
        } finally {
            retriever.release()
        }
    }

    companion object {
        private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "3gp", "mkv", "avi", "webm")
    }
}

/**
 * Short-side resolution limits, in pixels, that FfmpegParamsUtils scales media down to (0 would
 * mean no limit).
 */
class CompressSettings(private val context: Context) {
    fun videoResolution(): Int = 720
    fun imageResolution(): Int = 1080
}
