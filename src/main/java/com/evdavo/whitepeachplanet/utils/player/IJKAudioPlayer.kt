/*
 * Implements IAudioPlayer with one ijk media player created at construction and configured by
 * initOptions. Completion and prepared listeners are handed straight to the ijk player, while the
 * start listener is kept here and fired by start() only after the player accepts the call. Most
 * state calls catch IllegalStateException and only print it, so a call made in the wrong state is
 * ignored.
 */
package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import android.net.Uri
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Description: 使用 ijk 解码器,实现播放器功能
 */
@Deprecated(message = "wav 文件播放异常 后期优化 ")
class IJKAudioPlayer(context: android.content.Context) : IAudioPlayer {
    val context = context
    private var player:IjkMediaPlayer                   = IjkMediaPlayer()
    private var startListener : (() -> Unit)? = null

    init {
        initOptions()
    }

    override fun setOnCompletionListener(listener: () -> Unit) {
        this.player.setOnCompletionListener { listener() }
    }

    override fun setOnPreparedListener(listener: () -> Unit) {
        this.player.setOnPreparedListener { listener() }
    }

    override fun setOnStartListener(listener: () -> Unit) {
        startListener = listener
    }

    override fun play() = player.start()
    override fun isPlaying(): Boolean = player.isPlaying
    private fun initOptions() {
        // mediacodec 0 keeps hardware decoding off, so audio is decoded in software.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5)

    }
    override fun pause() {
        try {
            player.pause()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
    override fun prepareAsync() {
        try {
            player.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
    override fun release() = player.release()
    override fun reset() {
        player.reset()
        // Options are applied again after reset so the reused player carries the same settings as
        // a newly built one.
        initOptions()
    }
    override fun setDataSource(path: String) {
        try {
            val uri = Uri.parse(path)
            player.setDataSource(context, uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun start() {
        try {
            player.start()
            startListener?.invoke()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        try {
            player.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
