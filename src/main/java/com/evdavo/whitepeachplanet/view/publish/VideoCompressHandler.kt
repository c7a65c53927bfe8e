/*
 * Turns the local video at filePath into a watermarked, compressed copy with FFmpegKit and passes
 * its duration, path, size and orientation to complete. handlePublish calls compressVideo up to
 * MAX_RETRY_COUNT times and stops at the first non-null result. compressVideo starts FFmpegKit
 * asynchronously and waits on a CompletableDeferred that only the FFmpegKit callbacks complete. A
 * null result means an ordinary failure, which handlePublish retries. A user cancel completes the
 * deferred exceptionally, so the error leaves handlePublish with no further attempt.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.core.content.FileProvider

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFprobeKit
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.model.entity.VideoInfo
import com.evdavo.whitepeachplanet.utils.CompressUtils
import com.evdavo.whitepeachplanet.utils.FfmpegParamsUtils
import com.evdavo.whitepeachplanet.utils.LogUtils

import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getMediaDir

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

/**
 * 视频处理handler
 */
class VideoCompressHandler(
    var filePath: String,
    var progressUpdate: (Float) -> Unit,
    var complete: (info: VideoInfo) -> Unit
) : PublishHandler() {

    companion object {
        const val TAG3 = "VideoCompress"
        /**
         * Number of compression attempts handlePublish makes before giving up.
         */
        const val MAX_RETRY_COUNT = 3
    }

    /**
     * FFmpegKit.cancel() without a session id cancels every running FFmpegKit session. The running
     * attempt's completion callback then sees a cancel return code and fails its deferred.
     */
    override fun cancel() {
        cancelAllFfmpeg()
        super.cancel()
    }

    /**
     * Any exception thrown by compressVideo, such as a cancel or missing probe data, leaves this
     * method on the first attempt without a retry. Only null results are retried, and three nulls
     * end in the generic exception.
     */
    override suspend fun handlePublish() {

        notifyText("正在压缩视频...")

        var result : VideoInfo? = null

        for (i in 0 until MAX_RETRY_COUNT) {
            android.util.Log.e("VideoCompressHandler", "try times i:$i")
            result = compressVideo(true)
            if (result != null) break
        }

        if (result == null) {
            throw Exception("error")
        } else {
            complete(result)
        }

    }

    // 取消压缩操作的方法
    fun cancelAllFfmpeg() {
        LogUtils.logInfo("Canceling all ffmpeg operations")
        FFmpegKit.cancel() // 使用 FFmpegKit 的 cancel 方法取消所有操作
    }

    /**
     * With compress false, the original file is only probed and returned as is. With true, the
     * method suspends until the FFmpegKit completion callback settles compressResult.
     */
    suspend fun compressVideo(compress: Boolean): VideoInfo? {
        val compressResult = CompletableDeferred<VideoInfo?>()

        // The watermark PNG is written again on every attempt. If writing fails,
        // encodedWatermarkPath stays null and is passed to buildFfmpegParams as null.
        val watermarkPath = saveWatermark(R.mipmap.od, context, "watermark.png")
        var watermarkUri: Uri? = null
        var encodedWatermarkPath: String? = null
        if (watermarkPath != null) {
            watermarkUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.fileprovider",
                File(watermarkPath)
            )
            // FFmpegKit cannot open a content Uri directly, so the FileProvider Uri is turned into
            // a SAF parameter that ffmpeg can read.
            encodedWatermarkPath = FFmpegKitConfig.getSafParameterForRead(context, watermarkUri)
        }

        // 获取所需的参数
        val ffmpegUtils = FfmpegParamsUtils(context)
        val uri = Uri.fromFile(File(filePath))
        val type = ffmpegUtils.detectMediaTypeByPath(filePath)

        ffmpegUtils.resolvePath(uri)

        if (!compress) {
            val info = probeVideoInfo(uri, type, ffmpegUtils)
            compressResult.complete(info)
        } else {
            val single = ffmpegUtils.convertFile(uri, type)
            val outputFile = single.first
            val outputType = single.second
            val outFileUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.fileprovider",
                outputFile
            )

            // The source file is probed here because its duration is needed to turn progress time
            // into a percentage. Missing data throws rather than returning null, so this case is
            // not retried.
            val session = FFprobeKit.getMediaInformation(filePath).mediaInformation
            var duration = 0
            if (session == null || session.duration == null || session.size == null) {
                android.util.Log.d(
                    "VideoCompress",
                    "Unable to get size & duration for media, throwing error"
                )
                throw Exception("Unable to get size & duration for media")
            }
            // FFprobe reports duration in seconds as text; for example, "12.5" becomes 12500
            // milliseconds.
            val time = session.duration.toFloat() * 1000

            duration = time.toInt()

            android.util.Log.d("VideoCompress", "the media file duration is $duration")

            val argsString = ffmpegUtils.buildFfmpegParams(uri, encodedWatermarkPath, outputType, type)

            val inputPath = FFmpegKitConfig.getSafParameterForRead(context, uri)
            val outputPath = FFmpegKitConfig.getSafParameterForWrite(context, outFileUri)

            val command =
                "-y -i $inputPath $argsString $outputPath"
            LogUtils.logDebug(TAG3, "prettyCommand :$command")
            // Three callbacks are passed: completion, log lines and statistics. Only the
            // completion callback settles compressResult.
            FFmpegKit.executeAsync(command, { session ->

                if (!session.returnCode.isValueSuccess) {
                    deleteOutput(outputFile)
                    if (!session.returnCode.isValueCancel) {
                        compressResult.complete(null)
                    } else {
                        compressResult.completeExceptionally(Throwable("ffmpeg cancel by user"))
                    }
                } else if (session.returnCode.isValueSuccess) {

                    val videoDimensionResult = ffmpegUtils.getVideoDimensions(outFileUri!!, type)

                    val videoWidth = videoDimensionResult.first
                    val videoHeight = videoDimensionResult.second
                    val videoRotation = videoDimensionResult.third
                    var videoOrientation = Video.LANDSCAPE
                    // At a rotation of 90 or 270, the stored width and height are swapped on
                    // screen, so 1920x1080 is shown as portrait. At other rotations, only a frame
                    // taller than wide is portrait, and a square frame stays landscape.
                    if (videoRotation == 90 || videoRotation == 270) {
                        //旋转角度为90或者270，表示视频是竖屏视频
                        if (videoWidth > videoHeight) {
                            videoOrientation = Video.PORTRAIT
                        }
                    } else {
                        if (videoHeight > videoWidth) {
                            videoOrientation = Video.PORTRAIT
                        }
                    }
                    notifyText("压缩视频完成")
                    compressResult.complete(
                        VideoInfo(
                            duration = duration,
                            outputPath = outputFile.path,
                            screenType = videoOrientation,
                            width = videoWidth,
                            height = videoHeight
                        )
                    )

                }

            }, { log ->
                LogUtils.logDebug(TAG3, "log :$log")
            }, {
                // Statistics time is in milliseconds, like duration. For example, 6250 of 12500
                // reports 50. The value is not clamped to 100.
                val time = it.time.toFloat()
                var percentage = (time / duration) * 100
                progressUpdate.invoke(percentage)
            })
        }
        // In the compress-false path the deferred is already complete, so this returns at once.
        return compressResult.await()
    }

    /**
     * 如果压缩视频是用于上传，则传入的uri为本地的文件路径公共区域使用，如果为预览则只需要返回原来的数据即可
     */

    private fun probeVideoInfo(
        outFileUri: Uri,
        type: CompressUtils.MediaType,
        ffmpegUtils: FfmpegParamsUtils
    ): VideoInfo {
        // The same orientation rule as in compressVideo is applied to the source file.
        val videoDimensionResult = ffmpegUtils.getVideoDimensions(outFileUri, type)

        val videoWidth = videoDimensionResult.first
        val videoHeight = videoDimensionResult.second
        val videoRotation = videoDimensionResult.third
        var videoOrientation = Video.LANDSCAPE
        if (videoRotation == 90 || videoRotation == 270) {
            //旋转角度为90或者270，表示视频是竖屏视频
            if (videoWidth > videoHeight) {
                videoOrientation = Video.PORTRAIT
            }
        } else {
            if (videoHeight > videoWidth) {
                videoOrientation = Video.PORTRAIT
            }
        }

        val session = FFprobeKit.getMediaInformation(filePath).mediaInformation
        if (session.duration == null || session.size == null) {
            android.util.Log.d(
                "VideoCompress",
                "Unable to get size & duration for media, throwing error"
            )
        }
        // The duration is converted to milliseconds the same way as in compressVideo.
        val time = session.duration.toFloat() * 1000

        val duration = time.toInt()

        notifyText("压缩视频完成")

        // outputPath is the untouched source path, because this path writes no new file.
        return VideoInfo(
            duration = duration,
            outputPath = filePath,
            screenType = videoOrientation,
            width = videoWidth,
            height = videoHeight
        )
    }

    /**
     * File.delete on a directory succeeds only when it is empty, so the folder goes only if the
     * output was its last file.
     */
    private fun deleteOutput(outputFile: File) {
        val folder = outputFile.parentFile
        outputFile.delete()
        folder?.delete()
    }

    /**
     * The bundled image is decoded, halved on each side (200x100 becomes 100x50) and written as
     * PNG to a fixed name in the media directory. Each call overwrites the file from the previous
     * call. It returns the path, or null after an IOException.
     */
    private fun saveWatermark(resourceId: Int, context: Context, fileName: String): String? {
        val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
        val file = File(context.getMediaDir(), fileName)
        var fileOutputStream: FileOutputStream? = null
        try {
            val matrix = Matrix()
            matrix.postScale(0.5f, 0.5f)
            fileOutputStream = FileOutputStream(file)
            val output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // PNG is lossless, so the quality value of 100 has no effect here.
            output.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream?.flush()
            return file.path
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The stream is closed in finally, so it is released whether writing succeeded or
            // threw.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

}
