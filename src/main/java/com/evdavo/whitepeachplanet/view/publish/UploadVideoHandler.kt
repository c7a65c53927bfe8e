/*
 * Compresses the picked video, optionally uploads its cover picture, then uploads the compressed
 * file and hands a filled Video to callBack. The compress and cover steps run as queued handlers
 * in a Builder whose callbacks fill a shared Video. executeAll must finish before the file upload,
 * which reads the output path set by the compress callback. A callback-based upload is bridged
 * into a suspend call through a CompletableDeferred.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.net.Uri
import android.util.Log
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getFileExtension
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.model.entity.VideoDetailsInfo
import com.evdavo.whitepeachplanet.utils.AliUploadUtil
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.ypx.imagepicker.bean.ImageItem
import java.io.File
import kotlinx.coroutines.CompletableDeferred

class UploadVideoHandler(
    var imageItem: ImageItem,
    var callBack: (Video) -> Unit,
    var progressUpdate: (Float, Float) -> Unit
) : PublishHandler() {


    companion object {
        const val TAG2 = "UploadVideoHandler"
    }

    /**
     * Set only once the video upload has been requested, so cancel reaches the upload service only
     * after that point.
     */
    private var uploadStarted = false

    lateinit var builder: Builder

    override fun cancel() {
        // cancel can arrive before handlePublish has created builder, and touching an unset
        // lateinit would throw.
        if (this::builder.isInitialized) {
            builder.cancelAll()
        }

        if (uploadStarted) {
            AliUploadUtil.getInstance().cancelUpload()
        }
        super.cancel()
    }

    override suspend fun handlePublish() {
        builder = Builder(context, publishCode)
        builder.withCallback { text ->
            notifyText(text)
        }
        val path = Uri.parse(imageItem.uriPath).path

        val videoRequest = Video()
        var outPutFilePath: String? = null

        builder.add(
            VideoCompressHandler(
                imageItem.path!!,
                {
                    // The second value is scaled to 80% of the first: 50 becomes 40.
                    progressUpdate(it, it * 0.8f)
                }, { response ->
                    Log.i(TAG2, " compress image ${response.width}:${response.height}")
                    // Integer division drops the remainder: 12345 becomes 12.
                    videoRequest.detailsInfo = VideoDetailsInfo(response.duration.toLong() / 1000)
                    videoRequest.screenType = response.screenType
                    videoRequest.fileType = Video.FILE_TYPE_VIDEO //视频
                    // Bytes divided by 1024 as a double: 2048 bytes gives 2.0.
                    videoRequest.fileSize = File(response.outputPath).length() / 1024.0
                    videoRequest.suffix = getFileExtension(response.outputPath)
                    videoRequest.width = response.width
                    videoRequest.height = response.height
                    outPutFilePath = response.outputPath
                    Log.i(TAG2, "video compress success")
                }
            )
        )

        // The cover is uploaded only when the URI's path is a file (a media store address's is
        // not, and its upload would never answer); otherwise coverUrl stays unset.
        path?.takeIf { File(it).isFile }?.let {
            builder.add(
                UploadPictureHandler(listOf(it)) { response ->
                    videoRequest.coverUrl = response[0].url
                    progressUpdate(100f,90f)
                    Log.i(TAG2, "cover upload success")
                }
            )
        }

        builder.executeAll()

        // If the compress callback never ran, the path stays null, so nothing is uploaded and
        // callBack is never called.
        outPutFilePath ?: return

        notifyText("正在上传视频...")
        val (url, fileName, time) = uploadVideoFile(outPutFilePath!!)

        videoRequest.url = url
        videoRequest.fileName = fileName
        videoRequest.uploadTime = time

        Log.i(TAG2, "upload video success $url")
        progressUpdate(100f, 100f)
        deleteFileAndParent(File(outPutFilePath!!))
        callBack(videoRequest)
    }

    private suspend fun uploadVideoFile(filePath: String): Triple<String, String, String> {
        val deferred = CompletableDeferred<Triple<String, String, String>>()
        Log.i(TAG2, "upload video success $filePath")
        PhotoUploadManage.obtain(context)?.uploadVideo(
            filePath,
            object : PhotoUploadManage.OnUploadFileCallBack {
                override fun onSuccess(url: String, fileName: String, uploadTime: String) {
                    notifyText("上传视频完成")
                    deferred.complete(Triple(url, fileName, uploadTime))
                }

                override fun onFailure2(msg: String?) {
                    showToastWithDefaults("视频上传失败")
                    // Makes await throw, so handlePublish ends early without deleting the file or
                    // calling callBack.
                    deferred.completeExceptionally(Throwable(msg))
                }

            })
        uploadStarted = true
        return deferred.await()
    }

    private fun deleteFileAndParent(file: File) {
        val parentDir = file.parentFile  // 获取文件的父目录
        file.delete()  // 删除文件
        // Deleting a directory succeeds only when it is empty, so the parent is removed only if
        // the file was its last entry.
        parentDir?.delete()  // 删除父目录
    }


}
