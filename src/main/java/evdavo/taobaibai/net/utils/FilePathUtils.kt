/*
 * Context extensions and helpers that create a named folder under the app cache directory and
 * return it. Each one calls mkdirs and ignores the result, so an existing folder is reused, and
 * the returned File may not exist if creation fails. The extensions live in the companion, so
 * callers import them by name.
 */
package evdavo.taobaibai.net.utils

import android.content.Context
import java.io.File

/**
 *
 * Context的扩展
 */
class FilePathUtils {
    companion object {

        fun Context.getApkDir(): File {
            File(cacheDir, "apk").mkdirs()
            return File(cacheDir, "apk")
        }

        fun Context.getLogDir(): File {
            File(cacheDir, "log").mkdirs()
            return File(cacheDir, "log")
        }

        fun Context.getMediaDir(): File {
            File(cacheDir, "media").mkdirs()
            return File(cacheDir, "media")
        }

        fun Context.getCoverDir(): File {
            File(cacheDir, "cover").mkdirs()
            return File(cacheDir, "cover")
        }

        fun Context.getVoiceDir(): File {
            File(cacheDir, "voice").mkdirs()
            return File(cacheDir, "voice")
        }

        fun Context.getHttpCacheDir(domainKey: String): File {
            // For example, "PROD" gives cacheDir/http_PROD.
            val dirName = "http_$domainKey"
            File(cacheDir, dirName).mkdirs()
            return File(cacheDir, dirName)
        }

        fun getDownloadDir(context: Context): File = getDirectory(context, "download")

        fun getDirectory(context: Context, name: String): File {
            File(context.cacheDir, name).mkdirs()
            return File(context.cacheDir, name)
        }

        fun Context.getImagePlanetDir(subPath: String? = null): File {
            // A subPath such as "a/b" gives nested folders under image_planet, which mkdirs
            // creates together.
            val dirName = if (subPath == null) {
                "image_planet"
            } else {
                "image_planet/$subPath"
            }
            File(cacheDir, dirName).mkdirs()
            return File(cacheDir, dirName)
        }
    }
}
