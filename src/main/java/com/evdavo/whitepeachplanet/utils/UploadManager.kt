/*
 * Uploads local media files through AliUploadUtil, optionally running
 * PictureCompressUtils.compressSync on them first. upload hands the outcome to the caller's
 * listener. uploadSync blocks the calling thread until that listener fires, and buildImages calls
 * uploadSync for each path to build Image entries.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import com.evdavo.whitepeachplanet.model.entity.DetailsInfo
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * description : 负责媒体上传的统一封装
 */
class UploadManager {
    fun upload(
        context: Context,
        path: String,
        resourceTypeEnums: ResourceTypeEnums,
        compress: Boolean,
        onAsyncUpLoadListener: AliUploadUtil.OnAsyncUpLoadListener
    ) {
        var actualPath: String? = path
        if (compress) {
            val compressed = PictureCompressUtils.compressSync(context, path, 100)
            // If compression returns null, the path handed to the uploader becomes null.
            actualPath = compressed?.path
        }
        AliUploadUtil.getInstance().uploadString(context, actualPath, resourceTypeEnums, onAsyncUpLoadListener)
    }

    fun uploadSync(
        context: Context,
        path: String,
        resourceTypeEnums: ResourceTypeEnums,
        compress: Boolean
    ): Triple<String, String, Long>? {
        var actualPath: String? = path
        if (compress) {
            val compressed = PictureCompressUtils.compressSync(context, path, 100)
            actualPath = compressed?.path
        }
        var result: Triple<String, String, Long>? = null
        // Either callback releases the latch, so await returns after success or failure. result
        // stays null on failure, and that null is what the caller gets.
        val latch = CountDownLatch(1)
        AliUploadUtil.getInstance().uploadString(
            context,
            actualPath,
            resourceTypeEnums,
            object : AliUploadUtil.OnAsyncUpLoadListener {
                override fun onUploadSuccess(url: String, objectKey: String, date: Long) {
                    result = Triple(url, objectKey, date)
                    latch.countDown()
                }

                override fun onFailure(msg: String?) {
                    latch.countDown()
                }
            })
        latch.await()
        return result
    }

    fun buildImages(
        context: Context,
        pathList: List<String>,
        resourceTypeEnums: ResourceTypeEnums,
        compress: Boolean
    ): java.util.ArrayList<Image>? {
        val imageList = java.util.ArrayList<Image>()
        pathList.forEach { path ->
            val uploadPath = if (compress) {
                // Compression happens here, and uploadSync is then called with compress false so
                // no file is compressed twice. A failed compression or upload returns null from
                // buildImages, and any images already uploaded are left out of the result.
                PictureCompressUtils.compressSync(context, path, 100)?.path ?: return null
            } else {
                path
            }
            val uploadResult = uploadSync(context, uploadPath, resourceTypeEnums, false) ?: return null
            val file = File(path)
            // The date from the upload callback is read by Date as epoch milliseconds and
            // formatted in the device's default time zone.
            val updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date(uploadResult.third))
            // Size comes from the uploaded, possibly compressed file, while the type is checked on
            // the original path. The second value of uploadResult is the object key and the first
            // is the URL.
            val image = Image(
                DetailsInfo(0),
                uploadResult.second,
                File(uploadPath).length().toDouble(),
                1,
                ResourceTypeEnums.checkFileExtension(file.absolutePath),
                updateTime,
                uploadResult.first
            )
            imageList.add(image)
        }
        return imageList
    }

    companion object {
        /**
         * getInstance and getDefaultInstance both return the one lazily created instance;
         * createInstance makes a new one on each call.
         */
        val lazyInstance: Lazy<UploadManager> = lazy { createInstance() }
        fun createInstance(): UploadManager = UploadManager()
        fun getInstance(): UploadManager = lazyInstance.value
        fun getDefaultInstance(): UploadManager = getInstance()
    }
}
