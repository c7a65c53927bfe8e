/*
 * Controls a single audio player for tapping voice messages. play toggles: tapping the path that
 * is playing stops it, and any other tap prepares that path asynchronously. Playback starts once
 * preparation finishes. The completion listener resets the player and fires successCallback.
 * currentPath keeps the last requested path between calls.
 */
package com.evdavo.whitepeachplanet.chat

import android.util.Log
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.utils.player.ExoAudioPlayer
import com.evdavo.whitepeachplanet.utils.player.IAudioPlayer

class VoicePlayControl{
    private val player: IAudioPlayer = ExoAudioPlayer(MyApplication.instance)

    private var currentPath: String? = null

    var successCallback: SuccessCallback? = null

    init {
        // The reset after completion returns the player to a state where the next prepare can set
        // a new data source.
        player.setOnCompletionListener {
            player.reset()
            successCallback?.onSuccess()
        }
    }

    fun isPlaying():Boolean {
        return player.isPlaying()
    }

    /**
     * For example, play(A) followed by play(A) while A plays stops it; a third play(A) prepares A
     * again. play(B) during A records B, stops A, then prepares B. Exceptions are logged and not
     * rethrown.
     */
    fun play(path:  String,function: ((Boolean) ->Unit)? = null) {
        try {
            if (path == currentPath) {
                if (player.isPlaying()){
                    stopAndReset()
                } else {
                    prepare(path,function)
                }
            } else {
                currentPath = path
                if (player.isPlaying()){
                    stopAndReset()
                }
                prepare(path,function)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("VoicePlayControl","音频播放失败:$e")
        }
    }

    fun prepare(path: String, function: ((Boolean) ->Unit)? = null) {
        // The listeners are replaced on every prepare, so only the most recent caller's function
        // is told when playback starts.
        player.setOnPreparedListener { player.start() }
        player.setOnStartListener {
            function?.invoke(true)
        }
        player.setDataSource(path)
        player.prepareAsync()
    }

    fun release() {
        player.release()
    }

    /**
     * Unlike stopAndReset, this leaves the player unreset.
     */
    fun stopIfPlaying(){
        if (player.isPlaying()){
            player.stop()
        }
    }

    fun stopAndReset() {
        player.stop()
        player.reset()

    }

}
