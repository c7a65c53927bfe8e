/*
 * Singleton image helper that decodes and encodes Base64 JPEG data, decodes files downsampled with
 * their EXIF rotation applied, recompresses JPEG bytes toward a size limit, creates MediaStore
 * entries for camera capture, resolves file paths from URIs and writes bitmaps to shared storage.
 * Sampled decoding runs decodeSampledBitmap through calculateInSampleSize and
 * computeRawSampleSize, then readExifRotation and rotateBitmap. Saving is stateful: a listener
 * registered with setOnImageSaveCallBack receives the save outcomes, and saveToDcimWithScan relies
 * on the activity field, which saveImage sets only for the length of that call. Because there is
 * one shared instance, every caller shares both fields.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

class PictureUtil private constructor() {
    /**
     * Used only to send the media-scan broadcast in saveToDcimWithScan; saveImage sets it just
     * before that call and clears it right after.
     */
    private var activity: Activity? = null
    /**
     * Holds a single listener for save outcomes, so a later registration replaces an earlier one
     * for every caller of the singleton.
     */
    private var saveCallback: OnImageSaveCallBack? = null
    val pendingPath = AtomicReference<String>("")
    private val LOG_TAG = "PictureUtil"
    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    fun decodeBase64ToBitmap(base64Str: String?): Bitmap? {
        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Encodes at JPEG quality 100; Base64.DEFAULT inserts line breaks into the result, so a caller
     * that needs a single-line string has to strip them.
     */
    fun encodeBitmapToBase64(bmp: Bitmap): String? {
        var output: ByteArrayOutputStream? = null
        var result: String? = null
        output = ByteArrayOutputStream()

        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val bytes = output.toByteArray()
        try {
            output.flush()
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        result = Base64.encodeToString(bytes, Base64.DEFAULT)
        return result
    }


    /**
     * Turns the raw ratio from computeRawSampleSize into the decoder's inSampleSize: up to 8 it
     * rounds up to a power of two, and above 8 it rounds up to a multiple of 8. For example, a
     * 4000x3000 image with a 960x640 request gives a raw size of 4, which stays 4; a raw 5 becomes
     * 8 and a raw 10 becomes 16. The options must already hold outWidth and outHeight from a
     * bounds-only decode.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        val SIDE = min(reqWidth, reqHeight)
        val PIXEL = reqWidth * reqHeight
        val MAX_NUM_PIXELS_THUMBNAIL = PIXEL
        val MIN_SIDE_LENGTH = SIDE

        var roundedSize: Int
        val initialSize = computeRawSampleSize(options, MIN_SIDE_LENGTH, MAX_NUM_PIXELS_THUMBNAIL)
        if (initialSize <= 8) {
            roundedSize = 1
            while (roundedSize < initialSize) {
                roundedSize = roundedSize shl 1
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8
        }

        return roundedSize
    }

    /**
     * Uses a fixed 960x640 target and JPEG quality 70, and returns null when the file cannot be
     * decoded.
     */
    fun compressImagePath(path: String?): ByteArray? {
        val w = 960
        val h = 640
        return compressImageToBytes(path, w, h, 70)
    }


    fun compressImageToBytes(
        path: String?, width: Int, height: Int,
        quality: Int
    ): ByteArray? {
        // A failed decode ends the method with null before any stream is created.
        val resultBitmap: Bitmap = decodeSampledBitmap(path, width, height) ?: return null
        var outputStream: ByteArrayOutputStream? = null
        outputStream = ByteArrayOutputStream()
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        try {
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The bitmap is recycled once its bytes are in the stream, so it must not be used after
        // this point.
        resultBitmap.recycle()
        return outputStream.toByteArray()
    }


    /**
     * Returns the input unchanged when it is null, empty or already within maxImageSize. Otherwise
     * it decodes with a sample size aimed at 200x200, re-encodes as JPEG and lowers the quality
     * until the bytes fit; the result can still exceed the limit if even the lowest quality tried
     * is too large.
     */
    fun compressBytesToMaxSize(imageBytes: ByteArray?, maxImageSize: Long): ByteArray? {
        var imageBytes = imageBytes
        if (imageBytes == null || imageBytes.isEmpty()
            || imageBytes.size <= maxImageSize
        ) {
            return imageBytes
        }


        var myBitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        options.inSampleSize = calculateInSampleSize(options, 200, 200)
        options.inJustDecodeBounds = false
        myBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        var outputStream = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        var quality = 100
        // Trace: the first pass re-encodes at 100, then at 90, 80 and so on down to 20; once
        // quality has dropped to 10 the loop stops, so 20 is the lowest quality ever written.
        while (outputStream.toByteArray().size > maxImageSize) {
            if (quality == 10) {
                break
            }
            outputStream.reset()
            myBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        }
        myBitmap.recycle()
        try {
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        imageBytes = outputStream.toByteArray()
        return imageBytes
    }

    /**
     * Picks a raw downscale factor from two bounds: the lower bound comes from the pixel limit,
     * round(sqrt(w*h/MAX_NUM_PIXELS)), and the upper bound from the side limit, the smaller of
     * floor(w/side) and floor(h/side). With both limits set the upper bound is returned, unless it
     * is below the lower bound. For example, 1000x4000 with side 640 and 614400 pixels gives a
     * lower bound of 3 and an upper bound of 1, so 3 is returned.
     */
    fun computeRawSampleSize(
        options: BitmapFactory.Options, MIN_SIDE_LENGTH: Int,
        MAX_NUM_PIXELS: Int
    ): Int {
        // -1 means the bound is not constrained
        val UNCONSTRAINED = -1
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()
        val lowerBound: Int = if (MAX_NUM_PIXELS
            == UNCONSTRAINED
        ) 1 else Math.round(sqrt(w * h / MAX_NUM_PIXELS)).toInt()
        val upperBound: Int =
            if (MIN_SIDE_LENGTH == UNCONSTRAINED) 128 else min(floor(w / MIN_SIDE_LENGTH), floor(h / MIN_SIDE_LENGTH)).toInt()
        if (upperBound < lowerBound) {
            return lowerBound
        }
        return if (MAX_NUM_PIXELS == UNCONSTRAINED && MIN_SIDE_LENGTH == UNCONSTRAINED) {
            1
        } else if (MIN_SIDE_LENGTH == UNCONSTRAINED) {
            lowerBound
        } else {
            upperBound
        }
    }

    /***
     * Inserts a new image entry into MediaStore
     * @return Uri of the new entry
     */
    fun createMediaStoreUri(context: Context): Uri? {
        var state = Environment.getExternalStorageState()
        // Names the entry with a timestamp accurate to the second, so two captures within the same
        // second share a display name.
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val now = System.currentTimeMillis()
        val date: String = dateFormat.format(Date(now))
        val captureFileName: String = date
        val values = ContentValues(3).apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, captureFileName)
            put(
                MediaStore.MediaColumns.DATE_TAKEN,
                now
            )
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }


        // Uses the external images collection when storage is mounted and the internal one
        // otherwise; insert returns null if the provider rejects the entry.
        if (state == Environment.MEDIA_MOUNTED) {
            return context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            return context.contentResolver
                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * Stacks the bitmaps top to bottom, left-aligned at x=0, into one ARGB_8888 bitmap as wide as
     * the widest input and as tall as all inputs together; the list must not be empty. For
     * example, 100x50 and 80x30 give 100x80, with the second bitmap drawn at top 50 and a 20-pixel
     * strip to its right left as background.
     */
    fun mergeBitmapsVertically(bgColor: String?, bitmapList: List<Bitmap>): Bitmap? {
        var width = bitmapList[0].width
        var height = bitmapList[0].height
        for (i in 1 until bitmapList.size) {
            if (width < bitmapList[i].width) {
                width = bitmapList[i].width
            }
            height += bitmapList[i].height
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Without a color the background stays transparent; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (bgColor != null && !bgColor.isEmpty()) {
            canvas.drawColor(Color.parseColor(bgColor))
        }
        val paint = Paint()
        paint.isDither = true

        var top = 0f
        canvas.drawBitmap(bitmapList[0], 0f, 0f, paint)
        for (i in 1 until bitmapList.size) {
            // each bitmap starts below the previous one
            top += (bitmapList[i - 1].height.toFloat())
            canvas.drawBitmap(bitmapList[i], 0f, top, paint)
        }
        return result
    }


    /**
     * Decodes in two passes: the bounds-only first pass fills in outWidth and outHeight, which
     * calculateInSampleSize needs, and the second pass decodes the downsampled pixels. Returns
     * null if decoding fails; otherwise the bitmap is turned upright using the file's EXIF
     * orientation.
     */
    fun decodeSampledBitmap(pathName: String?, reqWidth: Int, reqHeight: Int): Bitmap? {

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        val src = BitmapFactory.decodeFile(pathName, options) ?: return null
        return rotateBitmap(src, readExifRotation(pathName))
    }

    /**
     * CursorLoader.loadInBackground runs the query synchronously on the calling thread. A null
     * cursor throws through !!, an empty result gives null, and use closes the cursor either way.
     */
    fun getDataColumnPath(context: Context?, uri: Uri?): String? {
        // 通过 _data 列获取文件路径
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, uri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        return cursor!!.use {
            val column_index = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.moveToFirst()) it.getString(column_index) else null
        }
    }

    /**
     * For content URIs it queries the _data column and returns null when there is no row or when
     * any exception is thrown, since exceptions are swallowed. For every other scheme it returns
     * the URI's path component, so a file URI ending in /x/a.jpg yields /x/a.jpg.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            return null
        } else {
            return uri.path
        }
    }

    /***
     * Reads the EXIF orientation of the image as rotation degrees
     */
    fun readExifRotation(path: String?): Int {
        // A null or empty path gives 0 without touching the file. An unreadable file also gives 0,
        // and so does a missing tag, through the default value 1, which means normal orientation.
        if (TextUtils.isEmpty(path)) return 0
        var degree = 0
        try {
            val exifInterface = ExifInterface(path!!)
            var orientation =
                exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            // Only the three pure rotations map to degrees; mirrored and transposed orientations
            // fall through to 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> degree = 0
            }
        } catch (e: Exception) {
        }

        return degree
    }

    /**
     * Degree 0 returns the same instance. Any other angle returns a new filtered bitmap, with
     * width and height swapped for 90 and 270, and leaves the source for the caller to recycle.
     */
    fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree == 0) return bitmap
        val m = Matrix()
        m.postRotate(degree.toFloat())
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            m,
            true
        )
    }

    /**
     * 根据URL下载图片并保存
     */
    fun saveImage(
        context: Activity,
        imageUrl: String?,
        useScan: Boolean
    ) {

        // Glide loads asynchronously and calls the target on the main thread, so the saving and
        // the listener callbacks run there.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // With useScan the bitmap goes to DCIM and activity is set only around that
                    // call, because saveToDcimWithScan sends its scan broadcast through it.
                    // Otherwise the bitmap goes to the app folder, which sends no broadcast.
                    if (useScan) {
                        activity = context
                        saveToDcimWithScan(resource)
                        activity = null
                    } else {
                        saveToAppFolder(resource)
                    }
                }

                // Failure is reported only when a listener is registered.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 加载清除时的处理
                    saveCallback?.onSaveFailed()
                }
            })
    }


    @SuppressLint("CheckResult")
    fun saveBitmap(context: Context, bmp: Bitmap, callBack: OnSuccessSave) {

    }

    /**
     * Writes a JPEG at quality 90, named by the current time in milliseconds, into a fixed folder
     * under the external storage root. It creates the folder if it is absent and replaces a file
     * with the same name. An IOException reports failure; otherwise it reports success with the
     * absolute path.
     */
    fun saveToAppFolder(bmp: Bitmap) {
        val sdkVersion: String = Build.BRAND
        Log.d(
            LOG_TAG,
            "Build.BRAND============$sdkVersion"
        )

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val appDir = File(Environment.getExternalStorageDirectory(), "ddjk");
        if (!appDir.exists()) appDir.mkdir()

        val targetPath: String = appDir.toString() + "/" + fileName
        val file = File(targetPath)
        if (file.exists()) file.delete()
        try {
            val out = FileOutputStream(file)
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush()
                out.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            saveCallback?.onSaveFailed()
            return
        }

        saveCallback?.onSaveSuccess(file.getAbsolutePath(), bmp)
    }

    /**
     * Does the same write as saveToAppFolder but into DCIM, then registers the file through
     * MediaStore.Images.Media.insertImage and falls back to a scan broadcast when that call yields
     * null.
     */
    fun saveToDcimCamera(mActivity: Activity, bmp: Bitmap) {
        val sdkVersion: String = Build.BRAND
        Log.d(
            LOG_TAG,
            "Build.BRAND============$sdkVersion"
        )

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val targetPath: String;
        // Two exact, case-sensitive brand values select DCIM/Camera; every other brand writes to
        // the DCIM root.
        if (sdkVersion == "Xiaomi") targetPath =
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
        else if (sdkVersion == "HUAWEI") targetPath =
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
        else targetPath = Environment.getExternalStorageDirectory().path + "/DCIM/" + fileName
        val file = File(targetPath)
        if (file.exists()) file.delete()
        // Stays null when compression returns false or insertImage returns null, and either case
        // triggers the broadcast below.
        var insertedUri: String? = null
        try {
            val out = FileOutputStream(file)
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush()
                out.close()
                insertedUri = MediaStore.Images.Media.insertImage(
                    mActivity.getContentResolver(),
                    file.absolutePath, fileName, null
                )
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            saveCallback?.onSaveFailed()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            saveCallback?.onSaveFailed()
            return
        }
        // Asks the media scanner to add the file to the media database when it was not inserted above.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$targetPath"))
        if (insertedUri == null) mActivity.sendBroadcast(intent)
        saveCallback?.onSaveSuccess(file.getAbsolutePath(), bmp)
    }

    /**
     * Writes without MediaStore insertion and, after a write with no exception, broadcasts a scan
     * of the file. It needs activity to be set, as saveImage does, or !! throws
     * NullPointerException.
     */
    fun saveToDcimWithScan(bmp: Bitmap) {
        val sdkVersion: String = Build.BRAND
        Log.d(
            LOG_TAG,
            "Build.BRAND============$sdkVersion"
        )

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val targetPath: String;
        if (sdkVersion == "Xiaomi") targetPath =
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
        else if (sdkVersion == "HUAWEI") targetPath =
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
        else targetPath = Environment.getExternalStorageDirectory().path + "/DCIM/" + fileName
        val file = File(targetPath)
        if (file.exists()) file.delete()
        try {
            val out = FileOutputStream(file)
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush()
                out.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            saveCallback?.onSaveFailed()
            return
        }


        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$targetPath"))
        activity!!.sendBroadcast(intent)
        saveCallback?.onSaveSuccess(file.getAbsolutePath(), bmp)
    }

    /**
     * Passing null stops save outcomes from being delivered.
     */
    fun setOnImageSaveCallBack(callback: OnImageSaveCallBack?) {
        saveCallback = callback
    }


    interface OnSuccessSave {
        fun onSaveSucceeded(str: String?)
    }

    /**
     * onSaveSuccess receives the absolute path of the written file and the bitmap that was
     * written.
     */
    interface OnImageSaveCallBack {
        fun onSaveSuccess(internalPath: String?, bitmap: Bitmap?)
        fun onSaveFailed()
    }

    companion object {
        @Volatile
        private var instance: PictureUtil? = null

        val getInstance: PictureUtil
            get() {
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance = PictureUtil()
                        }
                    }
                }
                return instance!!
            }
    }

    /**
     * Creates the MediaStore entry first so the camera writes its picture there; the returned URI
     * is what the caller reads once the activity result arrives. The context must be an Activity
     * or the cast throws ClassCastException, and a null URI from a failed insert is still passed
     * to the camera.
     */
    fun launchCamera(context: Context): Uri? {
        val uri = createMediaStoreUri(context);
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        (context as Activity).startActivityForResult(intent, Constants.requestCode)
        return uri
    }

    /**
     * Asks the media scanner to index one file; filePath must be non-null, because the File
     * constructor throws NullPointerException on null.
     */
    fun scanMediaFile(context: Context, filePath: String?) {
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(filePath))
            )
        )
    }
}
