/*
 * Shared base for IVoiceRecorder implementations that holds the output file path and the amplitude
 * callback that subclasses feed.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

abstract class BaseAudioRecord : IVoiceRecorder {

    var filePath: String = ""

    var levelCallback: ((Double) -> Unit)? = null

    @SuppressLint("SimpleDateFormat")
    fun createFileName(): String {
        val dfs = SimpleDateFormat("yyyyMMddHHmmssSSS")
        val date = dfs.format(Date(System.currentTimeMillis()))
        // Produces a name such as android_<userId>_<17-digit timestamp down to milliseconds>.wav
        // for the current user.
        return "android_" + LoginUtils.userId + "" + "_" + date + ".wav"
    }


    override fun cancelRecording() {
        // Clears the path, so getRecordPath returns an empty string afterwards.
        filePath = ""
    }

    override fun setAmplitudeListener(db: (Double) -> Unit) {
        levelCallback = db
    }

    override fun getRecordPath(): String {
        return filePath
    }

}
