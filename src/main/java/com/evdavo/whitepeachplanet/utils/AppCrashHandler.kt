/*
 * Handles uncaught exceptions by appending the stack trace to a daily crash log, then opening an
 * error screen in debug builds or the welcome screen in release builds, and then ending the
 * process. showEnvError routes other errors in the same way: it shows details in debug builds and
 * calls onLoginElsewhere otherwise.
 */
package com.evdavo.whitepeachplanet.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evdavo.whitepeachplanet.activity.AppErrorActivity
import com.evdavo.whitepeachplanet.activity.WelcomeActivity
import com.evdavo.whitepeachplanet.`fun`.onLoginElsewhere
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getLogDir
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

class AppCrashHandler(var application: Application) :
    Thread.UncaughtExceptionHandler {

    /**
     * The log is written on a separate thread, and this waits until it is finished.
     */
    fun logCrash(ex: Throwable) {
        val writer = Thread {
            // runCatching swallows any failure while writing, so the handler still goes on to
            // start the next activity and exit.
            runCatching { writeCrashLog(application, ex) }
        }
        writer.start()
        // Waits for the write to finish, because System.exit below would otherwise end the process
        // before the log is saved.
        writer.join()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {

        logCrash(e)

        val errorIntent: Intent?

        if (DebugConstant.isDebug()) {
            errorIntent = Intent(application, AppErrorActivity::class.java)
            errorIntent.apply {

                // NEW_TASK is required because the activity is started from the Application
                // context and not from an Activity.
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("ERROR_MSG", Log.getStackTraceString(e))
            }

        } else {
            errorIntent = Intent(application, WelcomeActivity::class.java)
            errorIntent.apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        application.startActivity(errorIntent)
        // Ends the process right after the launch request, so nothing else runs on the broken
        // state.
        System.exit(0)
    }

    companion object {
        private fun writeCrashLog(application: Application, throwable: Throwable) {
            val dir = application.getLogDir()
            // The file name comes from DateUtils.getToday, and FileWriter opens in append mode, so
            // crashes on the same day are added to one file.
            val file = File(dir, "crash_${DateUtils.getToday()}.log")
            val pw = PrintWriter(FileWriter(file, true))
            pw.println("crash time:${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}")
            throwable.printStackTrace(pw)
            pw.close()
        }

        /**
         * 环信异常处理
         */
        fun showEnvError(context: Context, errorCode: Int, info: String, msg: String) {
            if (DebugConstant.isDebug()) {
                val errorIntent = Intent(context, AppErrorActivity::class.java)
                // NEW_TASK lets this start from a context that is not an Activity.
                errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                errorIntent.putExtra("ERROR_MSG", "环信异常 :\n$msg\ncode: $errorCode\ninfo:$info")
                errorIntent.putExtra("IS_HX_ERROR", true)
                context.startActivity(errorIntent)
            } else {
                // Release builds pass this to onLoginElsewhere with an empty
                // message and show no details.
                onLoginElsewhere(context, "")
            }
        }
    }
}
