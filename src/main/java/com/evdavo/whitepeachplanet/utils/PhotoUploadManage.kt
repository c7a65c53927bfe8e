/*
 * Uploads images, avatars, videos and voice clips through AliUploadUtil and reports the results
 * through the nested callback interfaces. Image batches run one file at a time. uploadPhotos fills
 * pathQueue, uploadNext pops a path, and uploadPhoto compresses it with Luban, converting AVATAR
 * output to PNG first. uploadFile then uploads it, appends an Image to images and calls uploadNext
 * again, until the queue is empty and onSuccess receives the whole list. pathQueue, images and
 * uploadCallback live on the single object returned by obtain, so starting a new batch clears the
 * previous one. Video and voice uploads skip the queue and answer their own callback directly.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.model.entity.DetailsInfo
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import evdavo.taobaibai.net.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener


@Deprecated("upload manager")
class PhotoUploadManage private constructor(private val context: Context) {


    /**
     * onSuccess fires once, after the last path is uploaded. onFailure3 fires on the first
     * compression or upload error, and at that point the batch stops with any remaining paths
     * still left in pathQueue.
     */
    interface OnUploadImageCallBack {
        fun onSuccess(images: List<Image>?)
        fun onFailure3(errorMsg: String?)
    }

    interface OnUploadFileCallBack {
        fun onSuccess(url: String, objectKey: String, time: String)
        fun onFailure2(errorMsg: String?)
    }

    interface OnVoiceCallBack {
        fun onSuccess(video: Audio)
        fun onFailure4(errorMsg: String?)
    }

    var uploadCallback: OnUploadImageCallBack? = null
    var voiceCallback: OnVoiceCallBack? = null
    /**
     * Only one upload runs at a time, and each starts after the previous one succeeds, so images
     * fills in the same order as the paths given.
     */
    var pathQueue: LinkedList<String> = LinkedList<String>()
    var images: ArrayList<Image> = ArrayList()


    companion object {

        private var instance: PhotoUploadManage? = null

        // Creates the instance lazily. The Context passed by the first caller is kept, and the
        // contexts of later callers are ignored.
        fun obtain(context: Context): PhotoUploadManage? {
            if (instance == null) {
                synchronized(PhotoUploadManage::class.java) {
                    instance = PhotoUploadManage(context)
                }
            }
            return instance
        }

    }

    /**
     * Uploads one file. On success it records an Image whose size is the local file length in
     * bytes and whose type comes from the file extension, then continues the batch.
     */
    fun uploadFile(file: File, type: ResourceTypeEnums) {
        AliUploadUtil.getInstance().uploadString(context,
            file.absolutePath, type,
            object : AliUploadUtil.OnAsyncUpLoadListener {
                override fun onUploadSuccess(url: String, objectName: String, lastModified: Long) {
                    // The pattern turns lastModified, in milliseconds, into a 19-character
                    // year-to-second string in the device's default time zone.
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(lastModified))

                    images.add(
                        Image(
                            DetailsInfo(0),
                            objectName,
                            file.length().toDouble(),
                            1,
                            ResourceTypeEnums.checkFileExtension(file.absolutePath),
                            time, url
                        )
                    )
                    uploadNext(type)
                    Log.i(
                        "TAG",
                        "result>>>$url"
                    )
                }

                override fun onFailure(errorMsg: String?) {
                    Log.i(
                        "TAG",
                        "request>>>$errorMsg"
                    )
                    // uploadNext is not called on failure, so the chain ends here.
                    uploadCallback?.onFailure3(errorMsg)
                }
            })
    }


    private fun uploadNext(enums: ResourceTypeEnums) {

        // An empty queue means the batch is done. The callback receives the images list object
        // itself, which the next uploadPhotos call clears.
        if (pathQueue.size == 0) {
            uploadCallback?.onSuccess(images)
        } else {
            uploadPhoto(pathQueue.pop(), enums)
        }

    }

    fun uploadPhotos(
        paths: List<String>?,
        type: ResourceTypeEnums,
        callback: OnUploadImageCallBack?
    ) {
        // A null or empty list does nothing, and no callback fires at all.
        if (!paths.isNullOrEmpty()) {
            uploadCallback = callback
            images.clear()
            pathQueue.clear()
            for (path in paths) {
                pathQueue.add(path.toString())
            }
            uploadNext(type)
        }

    }

    fun uploadPhoto(path: String, enums: ResourceTypeEnums) {
        // ignoreBy(100) leaves files of 100 KB or less uncompressed. The filter returns false for
        // empty paths and for names ending in .gif, so those files are passed on as they are.
        Luban.with(this.context).load(path).ignoreBy(100)
            // gif 图片不压缩
            .filter { path: String? ->
                if (TextUtils.isEmpty(path)) {
                    false
                } else {
                    !path!!.lowercase(Locale.getDefault())
                        .endsWith(".gif")
                }
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {

                    if (enums == ResourceTypeEnums.AVATAR) {
                        // Example: a compressed file /x/abc.jpg gives /x/abc.png in the same
                        // folder.
                        val outputPngPath = file.absolutePath.substringBeforeLast('.') + ".png"
                        convertToPng(file.absolutePath, outputPngPath,
                            object : ImageConversionListener {
                                override fun onConversionSuccess(outputPngPath: String) {
                                    uploadFile(File(outputPngPath), enums)
                                }

                                override fun onConversionFailure(outputPngPath: String) {
                                }

                            })

                    } else
                        uploadFile(file, enums)
                }

                override fun onError(e: Throwable) {
                    uploadCallback?.onFailure3(e.message)
                }
            }).launch()
    }

    /**
     * Uses uploadFile instead of uploadString and doesn't compress the file or touch the batch
     * state. The callback receives the url, the object key and the formatted time.
     */
    fun uploadVideo(path: String, onUploadImageCallBack: OnUploadFileCallBack) {
        AliUploadUtil.getInstance().uploadFile(
            Utils.getAppContext(),
            path,
            ResourceTypeEnums.VIDEO,
            object : AliUploadUtil.OnAsyncUpLoadListener {
                override fun onUploadSuccess(url: String, objectName: String, lastModified: Long) {
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(lastModified))

                    onUploadImageCallBack.onSuccess(url, objectName, time)

                }

                override fun onFailure(errorMsg: String?) {
                    Log.i(
                        "uploadVideo",
                        "request>>>$errorMsg"
                    )
                    onUploadImageCallBack.onFailure2(errorMsg)

                }
            })


    }

    /**
     * An empty path is ignored, and no callback fires. On success an Audio is built with
     * DetailsInfo(detailsType), the local file size and the fixed value 2 in the place where image
     * entries use 1.
     */
    fun uploadVoiceTask(path: String, detailsType: Int, back: OnVoiceCallBack?) {
        if (!TextUtils.isEmpty(path)) {

            AliUploadUtil.getInstance().uploadString(Utils.getAppContext(),
                path,
                ResourceTypeEnums.VOICE,
                object : AliUploadUtil.OnAsyncUpLoadListener {
                    override fun onUploadSuccess(
                        url: String,
                        objectName: String,
                        lastModified: Long
                    ) {
                        val time =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                Date(
                                    lastModified
                                )
                            )

                        back?.onSuccess(
                            Audio(
                                DetailsInfo(detailsType),
                                objectName,
                                File(path).length().toDouble(),
                                2,
                                ResourceTypeEnums.checkFileExtension(path),
                                time,
                                url
                            )
                        )
                    }

                    override fun onFailure(errorMsg: String?) {
                        Log.i(
                            "zhangsan",
                            "request>>>$errorMsg"
                        )
                        back?.onFailure4(errorMsg)
                    }
                })
        }


    }
}
