/*
 * Turns a throwable and its whole cause chain into one text trace. getFullStackTrace collects the
 * chain and renders each throwable's frames with getStackTraceLines. removeCommonFrames trims from
 * each cause the tail of frames it shares with the throwable that wraps it. Lines are split and
 * joined with the system line separator.
 */
package com.evdavo.whitepeachplanet.utils

import java.io.PrintWriter
import java.io.StringWriter
import java.util.StringTokenizer

class ThrowableUtils {
    companion object {
        private val lineSeparator = System.getProperty("line.separator")

        private fun forbidInstantiation() {
            throw UnsupportedOperationException("u can't instantiate me...")
        }

        /**
         * Return the stack trace information.
         *
         * @param tr A throwable.
         * @return the stack trace information
         */
        fun getFullStackTrace(tr: Throwable?): String {
            var t: Throwable? = tr

            val throwableList = ArrayList<Throwable>()
            // Stops at the end of the chain or at the first throwable seen twice, so a cyclic
            // cause chain ends instead of looping.
            while (t != null && !throwableList.contains(t)) {
                throwableList.add(t)
                t = t.cause
            }
            var frames = throwableList.size
            // A null throwable gives an empty string.
            if (frames == 0) return ""
            val framesList = ArrayList<String>()
            var nextTrace = getStackTraceLines(throwableList[frames - 1])
            // Walks from the deepest cause out to tr, so the deepest cause comes first with no
            // prefix and each outer throwable follows with the " Caused by: " prefix. For example,
            // tr wrapping c gives c's line and c's unique frames, then " Caused by: " with tr and
            // all of tr's frames.
            for (i in frames - 1 downTo 0) {
                val trace = nextTrace
                if (i != 0) {
                    nextTrace = getStackTraceLines(throwableList[i - 1])
                    // Only inner throwables are trimmed, against the frames of the next outer one;
                    // the outermost (i == 0) keeps all its frames.
                    removeCommonFrames(trace, nextTrace)
                }
                if (i == frames - 1) {
                    framesList.add(throwableList[i].toString())
                } else {
                    framesList.add(" Caused by: " + throwableList[i])
                }
                framesList.addAll(trace)
            }

            val stackTraceBuilder = StringBuilder()
            for (item in framesList) {
                stackTraceBuilder.append(item).append(lineSeparator)
            }
            return stackTraceBuilder.toString()
        }

        /**
         * Prints the trace into a string and keeps the first run of lines whose text before the
         * first "at" is blank. It stops at the first other line after that run, so frames printed
         * under the throwable's own causes are left out.
         */
        fun getStackTraceLines(throwable: Throwable): MutableList<String> {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter, true)
            throwable.printStackTrace(printWriter)
            val stackTraceLines = stringWriter.toString()
            val lines = StringTokenizer(stackTraceLines, lineSeparator)
            val framesList = ArrayList<String>()
            var traceStarted = false
            while (lines.hasMoreTokens()) {
                val line = lines.nextToken()
                val atIndex = line.indexOf("at")
                if (atIndex != -1 &&
                    line.substring(0, atIndex)
                        .trim { it <= ' ' }.isEmpty()
                ) {
                    traceStarted = true
                    framesList.add(line)
                } else if (traceStarted) {
                    break
                }
            }
            return framesList
        }

        private fun removeCommonFrames(causeFrames: MutableList<String>, wrapperFrames: MutableList<String>) {
            // Compares both lists from their ends, one step at a time, and removes each cause
            // frame equal to the wrapper frame at the same distance from the end. Removing at the
            // current index leaves the earlier indices still to be visited unchanged.
            var causeFrameIndex = causeFrames.size - 1
            var wrapperFrameIndex = wrapperFrames.size - 1
            while (causeFrameIndex >= 0 && wrapperFrameIndex >= 0) {
                //Remove the frame from the cause trace if it is the same
                //as in the wrapper trace
                val causeFrame = causeFrames[causeFrameIndex]
                val wrapperFrame = wrapperFrames[wrapperFrameIndex]
                if (causeFrame == wrapperFrame) {
                    causeFrames.removeAt(causeFrameIndex)
                }
                causeFrameIndex--
                wrapperFrameIndex--
            }
        }
    }
}
