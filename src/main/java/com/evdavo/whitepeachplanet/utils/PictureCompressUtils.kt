/*
 * Compresses one image with the Luban library, either handing the outcome to a callback or
 * blocking the calling thread until the outcome arrives. compressPicture does the work, and
 * compressAsync and compressSync only fix its sync flag. In sync mode, a CountDownLatch makes the
 * caller wait until either listener callback counts it down, and only then is the shared
 * returnFile read.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PictureCompressUtils {

    companion object {

        /**
         * Picture compress tool
         * @param sync sync or async
         * @param result would return the compressed file to user after compress successfully, error will return null
         */
        fun compressPicture(
            context: Context,
            path: String,
            maxSize: Int,
            sync: Boolean,
            result: ((isSuccess: Boolean, compressResult: File?) -> Unit)? = null
        ): File? {
            // Sync mode blocks on the latch, so calling it on the main looper's thread would
            // freeze the UI. This check throws instead.
            if (sync && Looper.getMainLooper() === Looper.myLooper()) {
                throw RuntimeException("can not use compress sync function on main thread")
            }

            // This is written by onSuccess and read only after the optional await.
            var returnFile: File? = null

            val lock: CountDownLatch? = if (sync) CountDownLatch(1) else null

            // Skip empty paths and gif pictures
            Luban.with(context).load(path).ignoreBy(maxSize).filter { candidate ->
                !TextUtils.isEmpty(candidate) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    returnFile = file
                    result?.invoke(true, file)
                    lock?.countDown()
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    result?.invoke(false, returnFile)
                    lock?.countDown()
                }
            }).launch()

            // Only sync mode waits here. onSuccess and onError each count down once, so either one
            // releases the caller.
            lock?.await()

            // In async mode this returns straight after launch, so the callback carries the
            // result.
            return returnFile
        }

        fun compressAsync(
            context: Context,
            path: String,
            maxSize: Int,
            result: (isSuccess: Boolean, compressResult: File?) -> Unit
        ) {
            compressPicture(context, path, maxSize, false, result)
        }

        /**
         * This must run off the main thread. It returns the file from onSuccess, or null when only
         * onError fired.
         */
        fun compressSync(
            context: Context,
            path: String,
            maxSize: Int
        ): File? {
            return compressPicture(context, path, maxSize, true)
        }

    }

}
