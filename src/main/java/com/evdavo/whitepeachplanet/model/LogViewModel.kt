/*
 * Reads and deletes the log file whose path PlantLogUtils supplies, doing file work on the IO
 * dispatcher and publishing results through LiveData. loadLog keeps non-empty lines outside blocks
 * bounded by logHead lines and posts them to logLines. deleteLog posts whether deletion succeeded
 * to deleteResult. Both show a loading indicator first and dismiss it on the main dispatcher when
 * done.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.LogEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.PlantLogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogViewModel : BaseViewModel() {

    /**
     * Any line starting with this text toggles skipping in loadLog, and that line is never kept
     * itself.
     */
    val logHead = "Log Head"

    val logLines = MutableLiveData<List<String>>()
    val deleteResult = MutableLiveData<Boolean>()


    val requestStart = "V/OkHttp: -->"
    val requestEnd = "V/OkHttp: --> END"
    val responseStart = "V/OkHttp: <--"
    val responseEnd = "V/OkHttp: <-- END"
    val startMarker = "------start------"
    val endMarker = "------end------"

    fun deleteLog() {
        showLoading()
        launchUI {
            withContext(Dispatchers.IO) {
                val filePath = PlantLogUtils.getLogFilePath()
                try {
                    val file = File(filePath)
                    // A missing file also yields false, so observers see the same result for
                    // "nothing to delete" and "delete failed".
                    val deleteResult = if (file.exists()) file.delete() else false
                    this@LogViewModel.deleteResult.postValue(deleteResult)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    withContext(Dispatchers.Main) {
                        dismissDialog()
                    }
                }
            }
        }
    }

    fun loadLog() {
        showLoading()
        launchUI {
            withContext(Dispatchers.IO) {
                val filePath = PlantLogUtils.getLogFilePath()

                val file = File(filePath)
                if (!file.exists()) {
                    withContext(Dispatchers.Main) {
                        dismissDialog()
                        logLines.postValue(emptyList()) // 即使文件不存在也清空 content
                    }
                    // Leaves only the withContext block, so no reader is opened for a missing
                    // file.
                    return@withContext
                }

                val fileReader = FileReader(filePath)
                val reader = BufferedReader(fileReader)

                try {
                    try {
                        var line: String?
                        // Lines between log head markers are skipped
                        var isRecording = false

                        val lines = mutableListOf<String>()
                        var logEntity = LogEntity()

                        while (true) {
                            line = reader.readLine()
                            // Example: lines "a", "Log Head 1", "b", "Log Head 2", "c" give
                            // ["a\n", "c\n"]; both head lines and everything between them are
                            // dropped.
                            if (isRecording) {
                                if (line != null && line.startsWith(logHead)) {
                                    isRecording = false
                                }
                            } else {
                                if (line != null && line.startsWith(logHead)) {
                                    isRecording = true
                                    continue
                                }


                                if (line != null && line.isNotEmpty()) {
                                    // readLine strips line terminators, so one is added back to
                                    // each kept line.
                                    lines.add("$line\n")
                                }
                            }

                            // The null check comes after the branches, so end of file simply stops
                            // the loop; if it arrives inside an open block, the rest of that block
                            // is already dropped.
                            if (line == null) break
                        }

                        reader.close()

                        withContext(Dispatchers.Main) {
                            dismissDialog()
                            logLines.postValue(lines)
                        }


                    } catch (e: IOException) {
                        // logLines is not posted here, so observers keep whatever list they had
                        // before.
                        e.printStackTrace()
                        reader.close()
                        withContext(Dispatchers.Main) {
                            dismissDialog()
                        }
                    }
                } finally {
                    fileReader.close()
                }

            }
        }
    }

}
