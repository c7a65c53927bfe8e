/*
 * Handles start and stop events from the voice recording fragment for the publish screen. On start
 * it halts any playback, forwards decibel readings from the content view to the fragment, clears
 * existing media and posts false to recordFinished. On stop it ends recording according to the
 * reported code and posts true.
 */
package com.evdavo.whitepeachplanet.activity

import android.view.View
import com.evdavo.whitepeachplanet.databinding.ActivityPublishDynamicBinding
import com.evdavo.whitepeachplanet.`fun`.showCenterToast
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment

class PublishVoiceClickListener(
    private val binding: ActivityPublishDynamicBinding,
    private val activity: PublishDynamicActivity,
    private val fragment: RecordVoiceFragment
) : RecordVoiceFragment.VoiceClickListener {
    override fun onRecordStart() {
        binding.publishContent.stopVoicePlayback()
        // Each decibel reading reported by the content view reaches the fragment as a Double.
        binding.publishContent.setDbListener { db ->
            applyDecibel(fragment, db)
        }
        binding.publishContent.clearMedia()
        (activity.viewModel).recordFinished.postValue(false)
    }

    private fun applyDecibel(
        recordFragment: RecordVoiceFragment,
        db: Float,
    ) {
        recordFragment.updateDecibel(db.toDouble())
    }

    override fun onRecordStop(type: Int, time: Int) {
        // Stop reason codes reported by RecordVoiceFragment
        when (type) {
            // Codes 0 and 3 take the same path: the time goes to the activity count and to the
            // voice view, and recording stops with false.
            0 -> {
                activity.setSelectedCount(time)
                binding.publishContent.stopVoiceRecording(false)
                binding.publishContent.setVoice(time)
            }
            3 -> {
                activity.setSelectedCount(time)
                binding.publishContent.stopVoiceRecording(false)
                binding.publishContent.setVoice(time)
            }
            // Codes 1, 2 and 4 stop with true and set no voice; only code 2 shows a toast.
            1 -> {
                binding.publishContent.stopVoiceRecording(true)
            }
            2 -> {
                binding.publishContent.stopVoiceRecording(true)
                showCenterToast()
            }
            4 -> {
                binding.publishContent.stopVoiceRecording(true)
            }
        }
        // This runs for every code, even an unlisted one, and the hide is skipped if no binding is
        // found.
        PublishDynamicActivity.getBindingOf(activity)?.bottomContainerView?.visibility = View.GONE
        (activity.viewModel).recordFinished
            .postValue(true)
    }
}
