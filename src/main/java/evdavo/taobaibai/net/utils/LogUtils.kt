/*
 * Forwards logging calls to the app's LogUtils at three levels. The info, debug and error aliases
 * each go through one private helper that splits the vararg array into a tag and the remaining
 * messages. Every argument, null included, is turned into a string before it is passed on.
 */
package evdavo.taobaibai.net.utils

import com.evdavo.whitepeachplanet.utils.LogUtils as AppLogUtils

/**
 * The base libraries' log calls, handed to the app's LogUtils. With more than one argument the
 * first is the tag; a lone argument is logged under the tag "LogUtils".
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * With no arguments the size is 0 and the tag "LogUtils" is used.
     */
    private fun tagOf(contents: Array<out Any?>): String =
        if (contents.size > 1) contents[0].toString() else TAG

    /**
     * Example: ("Net", "start", 3) gives tag "Net" and messages ["start", "3"]; a lone ("hello")
     * gives tag "LogUtils" and ["hello"]; a null argument becomes "null".
     */
    private fun messageOf(contents: Array<out Any?>): Array<Any> =
        (if (contents.size > 1) contents.drop(1) else contents.toList()).map { it.toString() }.toTypedArray()

    private fun toInfo(contents: Array<out Any?>) = AppLogUtils.logInfo(tagOf(contents), *messageOf(contents))

    private fun toDebug(contents: Array<out Any?>) = AppLogUtils.logDebug(tagOf(contents), *messageOf(contents))

    private fun toError(contents: Array<out Any?>) = AppLogUtils.logError(tagOf(contents), *messageOf(contents))

    /**
     * The names below differ only in which level they reach.
     */
    @JvmStatic fun i(vararg contents: Any?) = toInfo(contents)

    @JvmStatic fun info(vararg contents: Any?) = toInfo(contents)

    @JvmStatic fun log(vararg contents: Any?) = toInfo(contents)

    @JvmStatic fun print(vararg contents: Any?) = toInfo(contents)

    @JvmStatic fun d(vararg contents: Any?) = toDebug(contents)

    @JvmStatic fun debug(vararg contents: Any?) = toDebug(contents)

    @JvmStatic fun logDebug(vararg contents: Any?) = toDebug(contents)

    @JvmStatic fun trace(vararg contents: Any?) = toDebug(contents)

    @JvmStatic fun e(vararg contents: Any?) = toError(contents)

    @JvmStatic fun logException(vararg contents: Any?) = toError(contents)
}
