/*
 * Downloads a URL into a file named after the URL's last path segment and reports progress and
 * completion through a callback. If the file already exists, download answers synchronously on the
 * caller's thread. Otherwise it queues downloadToFile on a two-thread pool, so callbacks then
 * arrive on a pool thread. downloadToFile makes a blocking OkHttp call, keeps an existing file
 * whose length equals Content-Length, and otherwise rewrites it in 4096-byte chunks.
 * getDownloadFile separately ensures the download directory and an empty file exist.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import evdavo.taobaibai.net.utils.FilePathUtils
import evdavo.taobaibai.net.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadUtils {
    interface DownloadCallback {
        /**
         * The empty default body means implementers only have to provide onComplete.
         */
        fun onProgress(current: Long, total: Long) {

        }

        fun onComplete(file: File?, success: Boolean)
    }

    private val client = OkHttpClient()
    private val executor: Executor = Executors.newFixedThreadPool(2)

    @Throws(IOException::class)
    fun getDownloadFile(fileName: String): File {
        val parent = FilePathUtils.getDownloadDir(Utils.getContext())
        if (!parent.exists()) {
            // mkdir creates only the last directory level, not missing parents.
            parent.mkdir()
        }
        val file = File(parent, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }


    fun download(
        url: String,
        callback: DownloadCallback,
        readCache: Boolean = true,
        directory: File = FilePathUtils.getDownloadDir(Utils.getContext())
    ) {
        if (readCache) {
            val fileName = fileNameFromUrl(url)
            val file = File(directory, fileName)
            // Any existing file counts as a cache hit whatever its length. Progress is reported as
            // length over length before completion.
            if (file.exists()) {
                callback.onProgress(file.length(), file.length())
                callback.onComplete(file, true)
                Log.i("download", "download $url cache exist")
                return
            }
        }
        Log.i("download", "download $url cache not exist")
        executor.execute {
            downloadToFile(url, directory, callback)
        }
    }

    fun fileNameFromUrl(url: String): String {
        // Keeps everything after the last "/", so "a/b/c.mp3" gives "c.mp3". With no slash,
        // lastIndexOf returns -1 and the whole string is kept.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    private fun downloadToFile(url: String, directory: File, callback: DownloadCallback) {
        val request = Request.Builder().url(url).build()
        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                // Null when the server sends no Content-Length. In that case no progress is
                // reported and an existing file is always rewritten.
                val contentLength = response.header("Content-Length")?.toLong()
                if (!directory.exists()) {
                    directory.mkdir()
                }
                val fileName = fileNameFromUrl(url)
                val file = File(directory, fileName)
                if (file.exists()) {
                    val cacheLength = file.length()
                    if (contentLength != null) {
                        // A matching length is taken as a complete earlier download, so the
                        // network body is not read.
                        if (cacheLength == contentLength) {
                            callback.onProgress(cacheLength, contentLength)
                            callback.onComplete(file, true)
                            return
                        }
                    }
                    file.delete()
                    file.createNewFile()
                } else {
                    file.createNewFile()
                }
                response.body?.let { body ->
                    val inputStream = body.byteStream()
                    val outputStream = FileOutputStream(file)
                    val buffer = ByteArray(4096)
                    var bytesRead = 0
                    var totalBytesRead: Long = 0
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead.toLong()
                        // Progress is reported only when the total is known and positive.
                        if (contentLength != null && contentLength > 0) {
                            callback.onProgress(totalBytesRead, contentLength)
                        }
                    }
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    callback.onComplete(file, true)
                }
            } else {
                // A non-success status reports failure and leaves any existing file untouched.
                callback.onComplete(null, false)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The partly written file is removed because download treats any existing file as a
            // finished cache hit.
            File(directory, fileNameFromUrl(url)).delete()
            callback.onComplete(null, false)
        }
    }
}
