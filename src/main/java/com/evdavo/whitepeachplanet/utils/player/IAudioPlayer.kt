/*
 * Common contract for the audio players here, so ExoPlayer or ijk playback can sit behind one set
 * of playback and listener calls.
 */
package com.evdavo.whitepeachplanet.utils.player

/**
 * Description: 自定义音频播放器
 */
interface IAudioPlayer {
    fun setOnCompletionListener(listener: () -> Unit) // 回调
    fun setOnPreparedListener(listener: () -> Unit) // 回调
    fun setOnStartListener(listener: () -> Unit) // 回调
    fun play()
    fun isPlaying(): Boolean
    fun pause()
    fun prepareAsync()
    fun release()
    fun reset()
    fun setDataSource(path: String)
    fun start()
    fun stop()

}
