/*
 * Builds one space-separated ffmpeg argument string that compresses a video or image and overlays
 * a watermark, and passes all other media questions straight to CompressUtils. buildFfmpegParams
 * reads width, height and rotation through getVideoDimensions, takes a resolution limit from
 * CompressSettings by media type, and adds a scale filter only when the short side exceeds a
 * nonzero limit. The watermark is the second input ([1:v]), which this string does not declare
 * with its own -i; it is resized relative to the frame and placed at 10,10.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.StringJoiner
import kotlin.math.max
import kotlin.math.min

class FfmpegParamsUtils(var context: Context) {
    /**
     * Created on first use with the constructor's context; every delegating method below shares
     * this one instance.
     */
    val compressUtils by lazy { CompressUtils(context) }
    val compressSettings by lazy { CompressSettings(context) }

    fun buildFfmpegParams(
        inputFile: Uri,
        inputPath: String?,
        outputMediaType: CompressUtils.MediaType,
        mediaType: CompressUtils.MediaType
    ): String {
        // Each add may carry several tokens, such as a flag and its value, joined by single
        // spaces.
        val cmd = StringJoiner(" ")
        cmd.add("-i " + inputPath)
        cmd.add("-preset ultrafast")

        // Rotation is in degrees.
        val (width,height,rotation) = getVideoDimensions(inputFile,mediaType)
        // Rotation of 90/270 swaps the displayed width and height
        val isPortrait=if(rotation==90||rotation==270) height < width else height > width
        // Example: a stored 1920x1080 frame with rotation 90 is portrait because height < width,
        // and its short side is 1080.
        val minimumValue = Math.min(width, height)

        // A limit of 0 turns scaling off, as both checks below show.
        val resolutionLimit = if (compressUtils.isVideo(mediaType)) compressSettings.videoResolution() else compressSettings.imageResolution()
        // Portrait fixes the width at the limit and landscape fixes the height; -1 keeps the
        // aspect ratio and setsar=1 makes pixels square. Example: landscape 1920x1080 at limit 720
        // gives scale=-1:720, which is 1280x720.
        val uniformedResolution =if (minimumValue > resolutionLimit && resolutionLimit != 0) {
            if (isPortrait) {
                "scale=" + resolutionLimit + ":-1,setsar=1"
            } else {
                "scale=-1:" + resolutionLimit + ",setsar=1"
            }
        } else null
        // The pair is the displayed frame as (width, height): the short side first when portrait,
        // the long side first when landscape.
        val pixPair = if (isPortrait) Pair(min(width,height),max(width,height)) else Pair(max(width,height),min(width,height))
        // Watermark size factor. Unscaled, it is the longer side of a landscape frame, or the
        // shorter side of a portrait one, over the limit: 1280x720 at limit 720 gives 1280/720, so
        // 224x57. Scaled landscape uses the short side: 1920x1080 at 720 gives 1.5, so 189x48.
        // Scaled portrait stays at 126x32.
        // With no limit, the short side stands in for the limit.
        val scaleBase = if (resolutionLimit == 0) minimumValue else resolutionLimit
        val scale=if(uniformedResolution==null) pixPair.first/scaleBase.toFloat() else if(isPortrait) 1f else pixPair.second/resolutionLimit.toFloat()
        // The watermark base of 126x32.5 is multiplied by scale and truncated toward zero.
        val scaleW=(scale*126).toInt()
        val scaleH=(scale*32.5).toInt()

        // The two filter graphs differ only in the scale step before format=yuv420p; both label
        // the frame main, size the watermark as water and overlay it at the top-left corner.
        if (uniformedResolution != null) {
            cmd.add("-filter_complex" +
                    " " +
                    "[0:v]"+uniformedResolution+",format=yuv420p[main];[1:v]scale="+"w="+scaleW+":h="+scaleH+"[water];[main][water]overlay=10:10")
        } else {
            cmd.add("-filter_complex" +
                    " " +
                    "[0:v]"+"format=yuv420p[main];[1:v]scale="+"w="+scaleW+":h="+scaleH+"[water];[main][water]overlay=10:10")
        }

        cmd.add("-r 25 ")
        // libx265 is set only for MP4 output, while the hvc1 tag below is added for every output
        // type.
        if (outputMediaType == CompressUtils.MediaType.MP4) {
            cmd.add("-c:v libx265")
        }
        cmd.add("-tag:v hvc1")
        cmd.add("-preset ultrafast")
        // Audio is AAC with dynamic normalization, two channels at 32 kHz and 128k; -maxrate caps
        // the bitrate at 2500k.
        cmd.add("-c:a aac")
        cmd.add("-af dynaudnorm")
        cmd.add("-maxrate 2500k")
        cmd.add("-ac 2")
        cmd.add("-ar 32000")
        cmd.add("-b:a 128k")
        return cmd.toString()
    }

    /**
     * The returned pair holds the converted file and the media type chosen by CompressUtils.
     */
    fun convertFile(inputFileUri:Uri, mediaType: CompressUtils.MediaType): Pair<File, CompressUtils.MediaType>{
        return compressUtils.convertFile(inputFileUri,mediaType)
    }

    fun resolvePath(inputFileUri:Uri):String?{
        return compressUtils.resolvePath(inputFileUri)
    }

    fun getVideoDimensions(inputFile: Uri, mediaType: CompressUtils.MediaType): Triple<Int, Int, Int> {
        return compressUtils.getVideoDimensions(inputFile,mediaType)
    }

    @Throws(IOException::class)
    fun detectMediaType(uri:Uri):CompressUtils.MediaType{
       return compressUtils.detectMediaType(uri)
    }

    fun detectMediaTypeByPath(path: String):CompressUtils.MediaType{
        return compressUtils.detectMediaTypeByPath(path)
    }

}
