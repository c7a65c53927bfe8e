/*
 * Implements IAudioPlayer on one ExoPlayer instance built at construction. Playback-state changes
 * are turned into the three callbacks: reaching ready fires the start listener and, while playback
 * is not running, the prepared listener, and reaching ended or idle fires the completion listener.
 * Callers set a source, call prepareAsync, then play or start, and call release last.
 */
package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class ExoAudioPlayer(context: android.content.Context) : IAudioPlayer {
    var context = context
    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    var completionListener : (() -> Unit)? = null
    var preparedListener : (() -> Unit)? = null
    var startListener : (() -> Unit)? = null

    init {
        player.addListener(object : Player.Listener{
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                showToastWithDefaults("播放失败")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // READY can be reached more than once, for example after buffering or a seek, so
                // startListener may fire repeatedly; preparedListener fires only when ready but
                // not playing, as after prepare without play.
                when(player.playbackState){
                    com.google.android.exoplayer2.Player.STATE_READY -> {
                        startListener?.invoke()
                        // 再次回调
                        if (!player.isPlaying){
                            preparedListener?.invoke()
                        }
                    }
                    com.google.android.exoplayer2.Player.STATE_ENDED,
                    Player.STATE_IDLE ->{
                        completionListener?.invoke()
                    }
                }
            }
        })
    }

    override fun setOnCompletionListener(listener: () -> Unit) {
        this.completionListener = listener
    }

    override fun setOnPreparedListener(listener: () -> Unit) {
        this.preparedListener = listener
    }

    override fun setOnStartListener(listener: () -> Unit) {
        this.startListener = listener
    }

    override fun play() {
        // Setting play-when-ready before preparation finishes is allowed; playback then begins
        // once the player reaches ready.
        player.setPlayWhenReady(true)
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun pause() {
        player.pause()
    }

    override fun prepareAsync() {
        player.prepare()
    }

    override fun release() {
        player.release()
    }

    override fun reset() {
        player.clearMediaItems()
    }

    override fun setDataSource(path: String) {
        player.setMediaItem(
            MediaItem.fromUri(path)
        )
    }

    override fun start() {
        player.play()
    }

    override fun stop() {
        player.stop()
    }

}
