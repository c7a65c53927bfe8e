/*
 * Decompresses Brotli input into a UTF-8 string. The byte array and okio Buffer entry points wrap
 * their data in a stream and delegate to decompressToString.
 */
package com.evdavo.whitepeachplanet.utils

import java.io.ByteArrayOutputStream
import java.io.InputStream

import okio.Buffer

import org.brotli.dec.BrotliInputStream

class BrDecodeUtils {

    companion object {
        fun decompressToString(inputStream: InputStream): String {
            val bis = BrotliInputStream(inputStream)
            val bos = ByteArrayOutputStream()
            val arr = ByteArray(1024)
            try {
                var len: Int
                // Reads up to 1024 bytes at a time until the stream reports -1 at its end.
                while (bis.read(arr).also { len = it } != -1) {
                    bos.write(arr, 0, len)
                }
            } finally {
                inputStream.close()
                bis.close()
                bos.close()
            }
            return bos.toString("UTF-8")
        }

        fun decompressBytes(content: ByteArray): String = decompressToString(content.inputStream())

        /**
         * readByteArray drains the Buffer, so it is empty after this call.
         */
        fun decompressBuffer(content: Buffer): String = decompressToString(content.readByteArray().inputStream())
    }

}
