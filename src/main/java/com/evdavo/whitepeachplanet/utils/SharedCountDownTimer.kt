/*
 * Counts whole seconds on a background thread and reports each tick, and the end, to one listener
 * through MyApplication.handler. One instance is shared across the app. Callers set the listener
 * and then call start2 with a number of seconds. A later start2 replaces the running thread, and
 * the old thread then exits without reporting finish. stop ends the loop at its next check, and
 * finish is still posted.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.Constants

class SharedCountDownTimer private constructor() {

    companion object {



        // 双重检查锁定单例模式
        @Volatile
        private var instance: SharedCountDownTimer? = null

        fun getInstance(): SharedCountDownTimer {
            return instance ?: synchronized(this) {
                instance ?: SharedCountDownTimer().also { instance = it }
            }
        }
    }

    /**
     * Callbacks run on whatever thread MyApplication.handler posts to, not on the counting thread.
     */
    interface TimerListener {
        fun onTick2(millisUntilFinished: Long)

        fun onFinish2()
    }

    @Volatile
    private var thread: Thread? = null
    private var running: Boolean = false
    private var listener: TimerListener? = null

    fun stop() {
        running = false
    }

    fun setListener(listener: TimerListener) {
        this.listener = listener
    }

    fun start2(totalDuration: Long) {
        if (running) {
            running = false
        }
        synchronized(SharedCountDownTimer::class.java) {
            // Seconds elapsed, shared with the posted tick callbacks
            var elapsed = 0L
            this.thread = Thread {

                // For totalDuration 3, elapsed goes 0 to 3, so there are four ticks carrying 1, 2,
                // 3 and 4, about a second apart.
                while (running && thread === Thread.currentThread() && elapsed <= totalDuration) {
                    Log.e(Constants.appName, "totalDuration "+elapsed)
                    elapsed++
                    MyApplication.handler.post {
                        notifyTick(elapsed)
                    }
                    Thread.sleep(1000)
                }
                // Finish is posted both when stop() ends the loop and when the count runs out,
                // unless a later start2 has replaced this thread.
                if (thread === Thread.currentThread()) {
                    MyApplication.handler.post {
                        notifyFinish()
                    }
                }
            }
            // Set before start so the new thread passes its first loop check.
            running = true
            thread?.start()
        }
        running = true
    }

    /**
     * The value is the elapsed-second count, passed as onTick2's millisUntilFinished argument.
     */
    private fun notifyTick(totalDuration: Long) {
        listener?.onTick2(totalDuration)
    }

    private fun notifyFinish() {
        listener?.onFinish2()
    }
}
