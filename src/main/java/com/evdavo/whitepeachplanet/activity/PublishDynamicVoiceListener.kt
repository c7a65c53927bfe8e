/*
 * Drives the publish content view from RecordVoiceFragment's recording callbacks. A start stops
 * playback and clears media, then posts false to saveResult. Every finish applies the outcome,
 * then posts true.
 */
package com.evdavo.whitepeachplanet.activity

import android.view.View
import com.evdavo.whitepeachplanet.databinding.ActivityPublishDynamicBinding
import com.evdavo.whitepeachplanet.`fun`.showCenterToast
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment

class PublishDynamicVoiceListener(
    private val binding: ActivityPublishDynamicBinding,
    private val activity: PublishDynamicActivity,
    private val fragment: RecordVoiceFragment
) : RecordVoiceFragment.VoiceClickListener {

    override fun onRecordStarted() {

        binding.publishContent.stopVoicePlayback()
        // While recording, each level reading from the content view is forwarded to the fragment's
        // updateDb.
        binding.publishContent.setDbListener { db -> fragment.updateDb(db) }
        binding.publishContent.clearMedia()
        activity.currentViewModel.saveResult.postValue(false)
    }

    override fun onRecordFinished(state: Int, duration: Int) {

        // State codes reported by RecordVoiceFragment
        when(state){
            RecordVoiceFragment.SAVE -> {
                // The recorded duration is kept on the activity as pendingCount before the view
                // shows the voice clip.
                activity.pendingCount = duration
                binding.publishContent.setRecording(false)
                binding.publishContent.setVoice(duration)
            }
            RecordVoiceFragment.CANCEL -> {
                binding.publishContent.setRecording(true)
            }
            RecordVoiceFragment.TOO_SHORT -> {
                binding.publishContent.setRecording(true)
                showCenterToast()
            }
            // Handled the same as SAVE, storing and showing the duration.
            RecordVoiceFragment.TIMEOUT -> {
                activity.pendingCount = duration
                binding.publishContent.setRecording(false)
                binding.publishContent.setVoice(duration)
            }
            RecordVoiceFragment.ERROR -> {
                binding.publishContent.setRecording(true)
            }
        }

        // Runs after the when for every state, including any code that no branch lists, so the
        // bottom container is always hidden.
        activity.binding?.bottomContainerView?.visibility = View.GONE
        activity.currentViewModel.saveResult.postValue(true)
    }
}
