/*
 * Drives a tap-to-record voice panel without capturing audio itself. A ValueAnimator running from
 * 0 to the maximum length in seconds advances the RecordVoiceView progress and the elapsed-time
 * label. Taps on that view start or stop a recording, and a cancel label abandons one. Outcomes
 * reach the host through VoiceClickListener as one of the companion's result codes plus a duration
 * in whole seconds. Every finish path calls resetState before notifying the listener, and the host
 * pushes level readings in through updateDb.
 */
package com.evdavo.whitepeachplanet.view

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentRecordVoiceBinding
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.vibrate
import com.evdavo.whitepeachplanet.utils.VoiceIncreaseWidthUtils

class RecordVoiceFragment : BaseFragment<FragmentRecordVoiceBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_record_voice
    override fun initView() {}

    companion object {
        /**
         * Result codes passed as the first argument of onRecordFinished.
         */
        const val SAVE = 0
        const val CANCEL = 1
        const val TOO_SHORT = 2
        const val TIMEOUT = 3
        const val ERROR = 4

        fun newInstance(): RecordVoiceFragment {
            return RecordVoiceFragment()
        }
    }

    /**
     * Created in initViews; resetState and onDestroy use it, so they must not run before
     * initViews.
     */
    private lateinit var valueAnimator: ValueAnimator
    /**
     * Length limit in seconds. The default of 60 is replaced by a nonzero "max_length" argument.
     */
    private var maxRecordTime = 60f
    private var clickListener: VoiceClickListener? = null

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initViews() {
        val voiceIncreaseWidthUtils =
            VoiceIncreaseWidthUtils(requireContext())
        val recordVoiceView = binding?.recordVoiceView
        binding?.dbVoiceRight?.setCurrentDirection(DbVoiceView.Direction.RIGHT)


        // A missing or zero argument keeps the current value; otherwise the view's maximum is
        // updated too, so its sweep angle uses the same limit as the timer.
        val length = arguments?.getInt("max_length")
        if (length != null && length != 0) {
            maxRecordTime = length.toFloat()
            recordVoiceView?.setMaxProgress(maxRecordTime)
        }
        // A null interpolator makes the animation linear, so the animated value equals elapsed
        // seconds: a limit of 30 gives a duration of 30000 ms and a value of 15 halfway through.
        valueAnimator = ValueAnimator.ofFloat(0f, maxRecordTime)
        valueAnimator.interpolator = null
        valueAnimator.duration = (1000 * maxRecordTime).toLong()
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            recordVoiceView?.setProgress(value)
            binding?.recordTimeTv?.text = voiceIncreaseWidthUtils.formatDuration(value.toInt())

            // The final frame carries exactly the end value, so reaching the limit ends as TIMEOUT
            // with the full length as duration.
            if (value == maxRecordTime) {
                resetState()
                clickListener?.onRecordFinished(TIMEOUT, maxRecordTime.toInt())
            }
        }


        // Each tap vibrates and then acts on the view's current state; other states do nothing.
        recordVoiceView?.setDebouncedClickWithDefaults {
            vibrate()
            when (recordVoiceView.getState()) {
                RecordVoiceView.STATE_IDLE -> {
                    //request permission
                    requestPermissionsThen(
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ),
                    ) {
                        // Runs only after the permission request completes, switching the views,
                        // the timer and the listener to recording together.
                        recordVoiceView.setState(RecordVoiceView.STATE_RECORDING)
                        binding?.tipsTextView?.visibility = View.GONE
                        binding?.recordTimeTv?.visibility = View.VISIBLE
                        binding?.cancelTextView?.visibility = View.VISIBLE
                        binding?.dbVoiceLeft?.visibility = View.VISIBLE
                        binding?.dbVoiceRight?.visibility = View.VISIBLE
                        valueAnimator.start()
                        clickListener?.onRecordStarted()
                    }
                }


                RecordVoiceView.STATE_RECORDING -> {
                    // Read before resetState, because setState(STATE_IDLE) inside it sets the
                    // view's progress back to 0.
                    val progress = recordVoiceView.getProgress()
                    resetState()
                    // Progress is truncated to whole seconds, so stopping at 0 or 1 second reports
                    // TOO_SHORT with duration 0.
                    if (progress < 2) {
                        clickListener?.onRecordFinished(TOO_SHORT, 0)
                    } else {
                        clickListener?.onRecordFinished(SAVE, progress)
                    }
                }
            }
        }
        // Cancelling reports CANCEL with duration 0, whatever the elapsed time.
        binding?.cancelTextView?.setDebouncedClickWithDefaults {
            resetState()
            clickListener?.onRecordFinished(CANCEL, 0)
        }
    }

    /**
     * The same level goes to both level views.
     */
    fun updateDb(db: Double) {
        binding?.dbVoiceLeft?.setDb(db)
        binding?.dbVoiceRight?.setDb(db)
    }

    fun getMaxRecordTime(): Float {
        return maxRecordTime
    }

    /**
     * Changes only the field. The animator's range and duration, and the view's maximum, are fixed
     * in initViews, so this has effect only if called earlier.
     */
    fun setMaxRecordTime(time: Float) {
        this.maxRecordTime = time
    }


    fun getClickListener(): VoiceClickListener? {
        return clickListener
    }

    fun setClickListener(listener: VoiceClickListener?) {
        this.clickListener = listener
    }

    /**
     * Returns to idle. Setting the view's state also zeroes its progress, and cancelling the
     * animator stops further update callbacks.
     */
    fun resetState() {
        binding?.recordVoiceView?.setState(RecordVoiceView.STATE_IDLE)
        binding?.tipsTextView?.visibility = View.VISIBLE
        binding?.recordTimeTv?.visibility = View.GONE
        binding?.dbVoiceLeft?.visibility = View.GONE
        binding?.dbVoiceRight?.visibility = View.GONE
        binding?.cancelTextView?.visibility = View.INVISIBLE
        valueAnimator.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animator so its update listener no longer touches the views after the fragment
        // is destroyed.
        valueAnimator.cancel()
    }

    interface VoiceClickListener {
        fun onRecordFinished(result: Int, duration: Int)
        fun onRecordStarted()
    }
}
