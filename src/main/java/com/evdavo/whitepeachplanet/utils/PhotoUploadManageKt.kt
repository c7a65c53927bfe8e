/*
 * Re-encodes an image file as a PNG at pngPath and reports the outcome to the listener. It decodes
 * the image, draws it onto a new ARGB_8888 bitmap and compresses that bitmap. A missing file,
 * undecodable data or a write error each end in onConversionFailure with a message instead of an
 * exception.
 */
@file:JvmName("PhotoUploadManageKt")

package com.evdavo.whitepeachplanet.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream

fun convertToPng(jpegPath: String, pngPath: String, listener: ImageConversionListener) {
    val jpegFile = File(jpegPath)
    val pngFile = File(pngPath)

    if (jpegFile.exists()) {
        val bitmap = BitmapFactory.decodeFile(jpegPath)
        if (bitmap == null) {
            listener.onConversionFailure("Unable to decode image")
            return
        }
        // Drawing into a new ARGB_8888 bitmap gives a copy with an alpha channel, whatever config
        // the decoder picked.
        val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        try {
            // use closes the stream even if compress throws. The quality value 100 has no effect
            // for lossless PNG.
            FileOutputStream(pngFile).use { outputStream ->
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            listener.onConversionSuccess(pngPath)
        } catch (e: Exception) {
            listener.onConversionFailure(e.message?:"Unknown error occurred")
        }
    } else {
        listener.onConversionFailure("JPEG file does not exist")
    }
}
