/*
 * Uploads files or strings to Alibaba Cloud OSS and reports a public object URL, or an error
 * message, to a listener on the main thread. uploadFile and uploadString first call
 * initClientAsync, which runs initOssClient on a new thread; its result is either (true, bucket
 * name) or (false, error message). On success, uploadFile goes on to multipartUpload and
 * uploadString goes on to putObject, and each keeps its SDK task in uploadTask so that
 * cancelUpload can stop it. The singleton shares ossClient and uploadTask, and the companion holds
 * tokenEntity, which supplies the endpoint and bucket name. reset clears the client and the token,
 * so the next upload builds a new client.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import evdavo.taobaibai.net.bean.ImageTokenEntity
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.DomainUtils
import java.util.Locale
import java.util.Random

class AliUploadUtil private constructor() {

    companion object {
        const val TAG = "AliUploadUtil"

        /**
         * Supplies the endpoint and bucket name to initOssClient; while it is null, the endpoint
         * falls back to DomainUtils.ossEndpoint and the bucket name to an empty string.
         */
        var tokenEntity: ImageTokenEntity? = null
        @Volatile
        private var instance: AliUploadUtil? = null

        /** Keeps the credentials that ChatOSSAuthTokenProvider fetched last. */
        fun initAliOssConfig(entity: ImageTokenEntity) {
            tokenEntity = entity
        }

        fun getInstance(): AliUploadUtil {
            if (instance == null) {
                synchronized(AliUploadUtil::class.java) {
                    if (instance == null) {
                        instance = AliUploadUtil()
                    }
                }
            }

            return instance!!
        }
    }
    /**
     * Built once on first use and then reused by every upload until reset sets it to null.
     */
    private var ossClient: OSSClient? = null
    /**
     * Holds only the task started most recently, because each new upload overwrites it, so
     * cancelUpload cancels only the latest upload.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

    private fun initOssClient(
        context: Context,
        function: (Pair<Boolean, String>) -> Unit
    ) {
        try {
            // An existing client is reused as is, but the bucket name is still read from the
            // current tokenEntity on each call.
            if (ossClient == null) {
                // OSS配置信息
                val conf = ClientConfiguration()
                // Connect and socket timeouts are 15 s each (15 * 1000 ms), with at most 5
                // parallel requests and 2 retries per failed request.
                conf.connectionTimeout = 15 * 1000
                conf.socketTimeout = 15 * 1000
                conf.maxConcurrentRequest = 5
                conf.maxErrorRetry = 2
                if (DebugConstant.isDebug()) {
                    OSSLog.enableLog()
                }
                val provider: OSSFederationCredentialProvider = ChatOSSAuthTokenProvider(DomainUtils.tokenUrl)
                // Requests a token before the client exists, so if fetching it throws, the catch
                // reports (false, message) instead of the failure surfacing later during the
                // upload.
                provider.getValidFederationToken()
                ossClient = OSSClient(context, tokenEntity?.endpoint ?: DomainUtils.ossEndpoint, provider, conf)
                function.invoke(Pair<Boolean, String>(true, tokenEntity?.bucketName ?: ""))
            } else {
                function.invoke(Pair<Boolean, String>(true, tokenEntity?.bucketName ?: ""))
            }
        } catch (e: Exception) {
            // A null exception message becomes an empty string, so the failure path always passes
            // a non-null String.
            function.invoke(Pair<Boolean, String>(false, e.message.orEmpty()))
        }

    }

    /**
     * The callback runs on this new thread, so failures from it are posted to the main thread
     * before they reach the listener.
     */
    private fun initClientAsync(context: Context, initResult: (Pair<Boolean, String>) -> Unit) {
        Thread {
            initOssClient(context, initResult)
        }.start()

    }

    private fun putObject(
        uploadFilePath: String?,
        bucketName: String,
        resourceEnums: ResourceTypeEnums,
        listener: OnAsyncUpLoadListener?
    ) {
        // The pair's first value is used as the object key and its second as the size reported on
        // success.
        val uploadKeyPair = resourceEnums.generateObjectKey(uploadFilePath.orEmpty())
        val objectKey = uploadKeyPair.first
        val uploadFileSize = uploadKeyPair.second
        // This early return calls no listener method, so the caller gets neither success nor
        // failure.
        if (objectKey.isNullOrEmpty() || uploadFilePath.isNullOrEmpty() || ossClient == null) return
        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath)
        //设置CRC64校验
        put.crC64 = OSSRequest.CRC64Config.YES
        val metadata = ObjectMetadata().apply {
            contentType = getMimeType(uploadFilePath)
        }
        put.metadata = metadata
        put.setProgressCallback { _, _, _ ->
        }

        // The SDK invokes these callbacks off the main thread, which is why both branches post to
        // the main looper.
        uploadTask = ossClient?.asyncPutObject(put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    // With no listener, a successful upload does nothing here, not even build the
                    // URL.
                    if (listener != null) {
                        //上传成功回调
                        Handler(Looper.getMainLooper()).post {
                            try {
                                // If building the public URL throws a ClientException, it is only
                                // printed, and the listener receives neither callback.
                                val url = ossClient!!.presignPublicObjectURL(bucketName, objectKey)
                                Log.i(TAG, "url>>>$url")
                                listener.onUploadSuccess(url!!, objectKey, uploadFileSize)
                            } catch (e: ClientException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }


                override fun onFailure(
                    request: PutObjectRequest?, clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    //上传失败回调
                    Handler(Looper.getMainLooper()).post {
                        // Joins both messages with "..."; a missing side prints as "null", for
                        // example "timeout...null" for a client-only failure.
                        listener?.onFailure("${clientExcepion?.message}...${serviceException?.rawMessage}")
                    }
                    clientExcepion?.printStackTrace()
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })
    }

    fun cancelUpload() {
        uploadTask?.cancel()
    }

    /**
     * Pads a number from 0 to 9999 on the left to four digits, for example 7 becomes "0007" and
     * 123 becomes "0123".
     */
    fun generateRandomSuffix(): String {
        var suffix = Random().nextInt(10000).toString()
        while (suffix.length < 4) {
            suffix = "0$suffix"
        }
        return suffix
    }

    fun uploadString(
        context: Context,
        fileContent: String?,
        resourceEnums: ResourceTypeEnums,
        listener: OnAsyncUpLoadListener?
    ) {
        // Null or empty content returns without any callback.
        if (fileContent.isNullOrEmpty()) return
        try {
            // initClientAsync returns as soon as the thread starts, so this catch only covers
            // starting the thread; errors inside it arrive through the lambda.
            initClientAsync(context) {

                if (it.first) {
                    putObject(fileContent, it.second, resourceEnums, listener)
                } else {
                    val errorMsg = it.second
                    Handler(Looper.getMainLooper()).post {
                        listener?.onFailure(errorMsg)
                    }
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            listener?.onFailure(e.message)
        }
    }

    fun uploadFile(
        context: Context,
        uploadFilePath: String,
        resourceEnums: ResourceTypeEnums,
        listener: OnAsyncUpLoadListener?
    ) {
        if (uploadFilePath.isEmpty()) return
        // Failures during initialisation are posted to the main thread, so listener.onFailure runs
        // there on both paths.
        initClientAsync(context) {

            if (it.first) {
                multipartUpload(uploadFilePath, it.second, resourceEnums, listener)
            } else {
                val errorMsg = it.second
                Handler(Looper.getMainLooper()).post {
                    listener?.onFailure(errorMsg)
                }
            }
        }

    }

    private fun multipartUpload(
        uploadFilePath: String,
        bucketName: String,
        resourceEnums: ResourceTypeEnums,
        listener: OnAsyncUpLoadListener?
    ) {

        val metadata = ObjectMetadata().apply {
            // Stores the object as public-read, so the unsigned public URL built on success can be
            // opened.
            setHeader("x-oss-object-acl", "public-read")
        }

        val uploadKeyPair = resourceEnums.generateObjectKey(uploadFilePath)
        val objectKey = uploadKeyPair.first
        val uploadFileSize = uploadKeyPair.second

        val request = MultipartUploadRequest<MultipartUploadRequest<*>>(bucketName, objectKey, uploadFilePath, metadata)
        // Splits the file into 1 MiB parts; for example, a 3.5 MiB file is sent as 4 parts.
        request.partSize = 1 * 1024 * 1024L
        // Logs an integer percentage; for example, 512 KiB of 2 MiB gives 100 * 524288 / 2097152 =
        // 25.
        request.setProgressCallback { _, currentSize, totalSize ->
            Log.d(
                TAG,
                "progress $currentSize $totalSize progress:" + 100 * currentSize / totalSize + "%"
            )
        }
        uploadTask = ossClient?.asyncMultipartUpload(
            request,
            object : OSSCompletedCallback<MultipartUploadRequest<*>, CompleteMultipartUploadResult> {
                override fun onSuccess(
                    request: MultipartUploadRequest<*>?,
                    result: CompleteMultipartUploadResult?
                ) {
                    // Unlike putObject, this builds and logs the URL even when no listener is set.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            val url = ossClient!!.presignPublicObjectURL(bucketName, objectKey)
                            Log.i(TAG, "url>>>$url")
                            if (listener != null) {
                                listener.onUploadSuccess(url!!, objectKey, uploadFileSize)
                            }
                        } catch (e: ClientException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(
                    request: MultipartUploadRequest<*>?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    Handler(Looper.getMainLooper()).post {
                        listener?.onFailure("${clientException?.message}...${serviceException?.rawMessage}")
                    }
                    Log.e(TAG, "onFailure")
                    clientException?.printStackTrace()
                    if (serviceException != null) {
                        serviceException.printStackTrace()
                        Log.e(TAG, "ErrorCode " + serviceException.errorCode)
                        Log.e(TAG, "RequestId " + serviceException.requestId)
                        Log.e(TAG, "HostId " + serviceException.hostId)
                        Log.e(TAG, "RawMessage " + serviceException.rawMessage)
                    }
                }
            })
    }

    /**
     * After this, the next upload creates a new client, which uses the fallback endpoint and an
     * empty bucket name until initAliOssConfig is called again.
     */
    fun reset() {
        ossClient = null
        tokenEntity = null
    }

    /**
     * The extension is parsed URL-style and lowercased, so "dir/Photo.JPG" gives "jpg", which maps
     * to "image/jpeg"; an unknown extension returns "".
     */
    fun getMimeType(filePath: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: ""
    }

    /**
     * Only source is lowercased, so elements match only if they are already lowercase: "Photo.PNG"
     * matches ["png"] but not ["PNG"].
     */
    private fun containsAny(source: String?, elements: Array<String>?): Boolean {
        if (source.isNullOrEmpty() || elements.isNullOrEmpty()) return false
        for (element in elements) {
            if (source.lowercase(Locale.getDefault()).contains(element)) {
                return true
            }
        }
        return false
    }

    /**
     * Both upload paths call these methods on the main thread.
     */
    interface OnAsyncUpLoadListener {
        fun onUploadSuccess(url: String, fileName: String, uploadFileSize: Long)
        fun onFailure(errorMsg: String?)
    }
}
