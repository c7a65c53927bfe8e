/*
 * Downloads an APK through the system DownloadManager into a folder under the app cache, listens
 * for the download-complete broadcast, and on success hands the file to the package installer
 * through a FileProvider content URI. The destination path is built from getCacheRoot, then
 * getDownloadDir, then getApkFilePath. startDownload sets downloadManager and downloadId.
 * queryDownloadStatus and the receiver read both fields, so registerReceiver and startDownload
 * must run before a completion can be handled. unregisterReceiver should follow, using the same
 * constructor context.
 */
package evdavo.taobaibai.base.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.evdavo.whitepeachplanet.utils.Md5FileNameGenerator
import evdavo.taobaibai.net.utils.Utils
import java.io.File

class UpgradeManager(var context: Context) {
    /**
     * A value of -1 means nothing is enqueued. It also stays -1 if enqueue returns nothing, so the
     * receiver never matches a real download.
     */
    private var downloadId: Long = -1L
    /**
     * This stays null until startDownload runs. Before then, queryDownloadStatus gets a null
     * cursor and does nothing.
     */
    private var downloadManager: DownloadManager? = null
    private var downloadReceiver: BroadcastReceiver? = null

    companion object {
        var apkMimeType: String =
            "application/vnd.android.package-archive"

        /**
         * filePath is the local URI string from DownloadManager, for example a file: URI. It is
         * reduced to a plain path and wrapped as a content URI under the
         * "<packageName>.fileProvider" authority.
         */
        fun installApk(filePath: String, context: Context) {
            val packageName = context.packageName
            val intent = Intent(Intent.ACTION_VIEW)
            // The context may not be an Activity, so the installer must start in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val apkUri = Uri.parse(filePath)
            val apkPath = apkUri.path
            val apkFile = File("$apkPath")
            // This grants the installer read access to the content URI built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val fileUri = FileProvider.getUriForFile(
                context,
                "$packageName.fileProvider",
                apkFile
            )
            intent.setDataAndType(fileUri, apkMimeType)
            context.startActivity(intent)
        }

        /**
         * The same URL always maps to the same file name under <download dir>/APKS, so repeat
         * downloads of one URL target one path.
         */
        fun getApkFilePath(url: String): String {
            val root = getDownloadDir()
            val apkDir = File("$root/APKS")
            if (!apkDir.exists() || !apkDir.isDirectory) {
                apkDir.mkdirs()
            }
            return apkDir.path + File.separator + Md5FileNameGenerator().generateFileName(url)
        }

        /**
         * Creates <cache root>/baitao if it is missing and returns that path.
         */
        fun getDownloadDir(): String {
            val root = getCacheRoot()
            val downloadDir = File("$root/$cacheFolderName")
            if (!downloadDir.exists() || !downloadDir.isDirectory) {
                downloadDir.mkdirs()
            }
            return getCacheRoot() + "/$cacheFolderName"
        }

        /**
         * Uses the internal cache when external storage is not mounted or externalCacheDir is
         * null.
         */
        fun getCacheRoot(): String {
            return if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Utils.getAppContext().cacheDir.absolutePath
            } else {
                Utils.getAppContext().externalCacheDir?.absolutePath
                    ?: Utils.getAppContext().cacheDir.absolutePath
            }
        }

        const val cacheFolderName = "baitao"
    }

    @SuppressLint("Range")
    fun queryDownloadStatus(context: Context) {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor: Cursor? = downloadManager?.query(query)
        if (cursor != null) {
            // An empty cursor means DownloadManager no longer knows this id, so there is nothing
            // to report.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return
            }
            query.setFilterById(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_ID)).toLong())
            // The local URI is read here and later passed to installApk when the status is
            // successful.
            val localFilePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            try {
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                Log.e("status", "status $status")
                // Pending and paused statuses match no branch and are ignored.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        installApk(localFilePath, context)
                        cursor.close()
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        val sofar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        // Percent done is computed in Long, because sofar * 100L widens the
                        // product. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        val progressChange = sofar * 100L / total
                        Log.e("progressChange","progressChange $progressChange")
                    }

                    DownloadManager.STATUS_FAILED -> {
                        cursor.close()
                    }
                }
            }
            } finally {
                // The cursor is closed on every path through the try block.
                cursor.close()
            }
        }
    }

    //注册的广播
    fun registerReceiver() {
        // The system sends this broadcast when any download finishes, whether it succeeded or
        // failed. The outcome is decided by the status query.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // Broadcasts for other downloads are skipped by comparing against the id saved
                    // in startDownload.
                    if (downloadId != -1L && downloadId == this@UpgradeManager.downloadId && context != null) {

                        queryDownloadStatus(context)
                    }
                }
            }

        }
        // The receiver is registered on the constructor context, which unregisterReceiver also
        // uses.
        ContextCompat.registerReceiver(context, downloadReceiver, filter, ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS or ContextCompat.RECEIVER_EXPORTED)

    }

    /**
     * Does nothing if registerReceiver was never called.
     */
    fun unregisterReceiver() {
        if (downloadReceiver != null) {
            context.unregisterReceiver(downloadReceiver)
        }
    }
    
    
    /** * app 开始下载
     */
    fun startDownload(
        url: String,
        title: String,
        content: String
    ) {
        // The system notification stays visible after completion, and the file is written to the
        // computed APK path as a file: URI.
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle(title)
        request.setDescription(content)
        val uri = Uri.fromFile(File(getApkFilePath(url)))
        request.setDestinationUri(uri)
        // The manager is obtained here, so status queries only work after a download has been
        // started.
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager?.enqueue(request) ?: -1L
    }

}
