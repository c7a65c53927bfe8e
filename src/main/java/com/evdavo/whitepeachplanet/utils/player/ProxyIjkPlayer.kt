/*
 * Adapts an ijk media player to the video library's AbstractPlayer; ProxyIjkPlayerFactory creates
 * one per call. initPlayer must run first, since it builds the native player; before that,
 * commands sent to the player are skipped and its getters return 0 or false. Commands that throw
 * IllegalStateException and data-source failures all become mPlayerEventListener.onError(), while
 * the buffering percent is cached locally instead of being forwarded.
 */
package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Ijk-backed player for the video view: it registers itself as every ijk listener and forwards the
 * events through mPlayerEventListener.
 */
class ProxyIjkPlayer (mAppContext: Context):
  AbstractPlayer(),
  IMediaPlayer.OnErrorListener,
  IMediaPlayer.OnCompletionListener,
  IMediaPlayer.OnInfoListener,
  IMediaPlayer.OnBufferingUpdateListener,
  IMediaPlayer.OnPreparedListener,
  IMediaPlayer.OnVideoSizeChangedListener,
  IjkMediaPlayer.OnNativeInvokeListener {

  private var mMediaPlayer: IjkMediaPlayer? = null

  /* 应用上下文 */
  var context: Context

  init {
    this.context = mAppContext
  }

  /**
   * Each call builds a new native player. Logging is info when VideoViewManager.getConfig().mIsEnableLog is true,
   * silent otherwise. Options from setOptions() are set before listeners are attached.
   */
  override fun initPlayer() {
    mMediaPlayer = IjkMediaPlayer()
    IjkMediaPlayer.native_setLogLevel(if (VideoViewManager.getConfig().mIsEnableLog) IjkMediaPlayer.IJK_LOG_INFO else IjkMediaPlayer.IJK_LOG_SILENT)
    setOptions()
    mMediaPlayer?.setOnErrorListener(this)
    mMediaPlayer?.setOnCompletionListener(this)
    mMediaPlayer?.setOnInfoListener(this)
    mMediaPlayer?.setOnBufferingUpdateListener(this)
    mMediaPlayer?.setOnPreparedListener(this)
    mMediaPlayer?.setOnVideoSizeChangedListener(this)
    mMediaPlayer?.setOnNativeInvokeListener(this)
  }

  override fun setDataSource(fd: AssetFileDescriptor?) {
    try {
      // A null descriptor is ignored without reporting an error.
      if (fd != null) {
        mMediaPlayer?.setDataSource(fd.fileDescriptor)
      }
    } catch (e: Exception) {
      mPlayerEventListener.onError()
    }
  }

  /**
   * A failing source is reported through mPlayerEventListener.onError(), the same call onError uses.
   */
  override fun setDataSource(path: String?, headers: Map<String?, String?>?) {
    try {
      // Uri.parse throws on a null path, which lands in the catch and is reported as an error.
      val uri = Uri.parse(path)
      mMediaPlayer?.setDataSource(context, uri, headers)
    } catch (e: Exception) {
      mPlayerEventListener.onError()
    }
  }

  override fun setDisplay(holder: SurfaceHolder?) {
    mMediaPlayer?.setDisplay(holder)
  }

  override fun setSurface(surface: Surface?) {
    mMediaPlayer?.setSurface(surface)
  }

  override fun prepareAsync() {
    try {
      mMediaPlayer?.prepareAsync()
    } catch (e: IllegalStateException) {
      mPlayerEventListener.onError()
    }
  }

  override fun start() {
    try {
      mMediaPlayer?.start()
    } catch (e: IllegalStateException) {
      mPlayerEventListener.onError()
    }
  }

  override fun pause() {
    try {
      mMediaPlayer?.pause()
    } catch (e: IllegalStateException) {
      mPlayerEventListener.onError()
    }
  }

  override fun stop() {
    try {
      mMediaPlayer?.stop()
    } catch (e: IllegalStateException) {
      mPlayerEventListener.onError()
    }
  }

  override fun release() {
    // Listeners are cleared first so that no callback reaches mPlayerEventListener while the
    // native release is still running.
    mMediaPlayer?.setOnErrorListener(null)
    mMediaPlayer?.setOnCompletionListener(null)
    mMediaPlayer?.setOnInfoListener(null)
    mMediaPlayer?.setOnBufferingUpdateListener(null)
    mMediaPlayer?.setOnPreparedListener(null)
    mMediaPlayer?.setOnVideoSizeChangedListener(null)
    // 在单独线程中释放播放器
    object : Thread() {
      override fun run() {
        try {
          mMediaPlayer?.release()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }.start()
  }

  /**
   * After reset the size listener is registered again and the options from setOptions() reapplied.
   */
  override fun reset() {
    mMediaPlayer?.reset()
    mMediaPlayer?.setOnVideoSizeChangedListener(this)
    setOptions()
  }

  override fun isPlaying(): Boolean {
    // Checked against null explicitly because no player exists before initPlayer.
    return mMediaPlayer != null && mMediaPlayer!!.isPlaying
  }

  override fun seekTo(time: Long) {
    try {
      // The Long is narrowed to Int, so a value above 2147483647 wraps around instead of seeking
      // that far.
      mMediaPlayer?.seekTo(time.toInt())
    } catch (e: IllegalStateException) {
      mPlayerEventListener.onError()
    }
  }

  override fun setVolume(leftVolume: Float, rightVolume: Float) {
    mMediaPlayer?.setVolume(leftVolume, rightVolume)
  }

  override fun setSpeed(speed: Float) {
    mMediaPlayer?.setSpeed(speed)
  }

  override fun setLooping(isLooping: Boolean) {
    mMediaPlayer?.setLooping(isLooping)
  }

  /**
   * 设置播放器参数
   */
  override fun setOptions() {
    // mediacodec 1 turns on hardware decoding, framedrop 1 allows frames to be dropped when video
    // falls behind, max-fps caps the frame rate at 30, and enable-accurate-seek 0 lets seeks land
    // on a nearby keyframe instead of the exact time. Runs from both initPlayer and reset, and
    // does nothing while no player exists.
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto", 1)

    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 0)

  }

  /**
   * 获取当前播放的位置
   */
  override fun getCurrentPosition(): Long {
    return mMediaPlayer?.currentPosition ?: 0
  }

  /**
   * 获取缓冲百分比
   */
  override fun getBufferedPercentage(): Int {
    // Returns the last percent stored by onBufferingUpdate, which is 0 until the first update.
    return bufferPercent
  }

  override fun getDuration(): Long {
    return mMediaPlayer?.duration ?: 0
  }

  override fun getTcpSpeed(): Long {
    return mMediaPlayer?.tcpSpeed ?: 0
  }

  override fun getSpeed(): Float {
    // With no player this returns 0f rather than a normal speed.
    return mMediaPlayer?.getSpeed(0f) ?: 0f
  }

  override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
    mPlayerEventListener.onCompletion()
  }

  override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
    mPlayerEventListener.onPrepared()
    // Audio-only media never reports video rendering start, so the same event is sent with extra 0
    // right after prepared, letting listeners that wait for it proceed for audio too.
    if (!hasVideoTrack()) {
      mPlayerEventListener.onInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
    }
  }

  override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
    mPlayerEventListener.onInfo(what, extra)
    return true
  }

  override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
    mPlayerEventListener.onError()
    // Returning true marks the error handled, which in ijk's MediaPlayer-style convention keeps a
    // completion callback from also firing.
    return true
  }

  override fun onBufferingUpdate(iMediaPlayer: IMediaPlayer?, percent: Int) {
    bufferPercent = percent
  }

  /**
   * Written only by onBufferingUpdate and read by getBufferedPercentage; reset and initPlayer
   * leave it unchanged.
   */
  private var bufferPercent = 0

  override fun onVideoSizeChanged(iMediaPlayer: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
    // The size is read from the player rather than from the callback arguments, and forwarded only
    // when both sides are non-zero, so an update of 0x720 is dropped.
    val videoWidth = iMediaPlayer.videoWidth
    val videoHeight = iMediaPlayer.videoHeight
    if (videoWidth != 0 && videoHeight != 0) {
      mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight)
    }
  }

  override fun onNativeInvoke(what: Int, bundle: Bundle?): Boolean {
    // Returning false leaves every native invoke event to ijk's default handling.
    return false
  }

  /**
   * 是否有视频轨道
   * @return
   */
  private fun hasVideoTrack(): Boolean {
    // Returns false when track info is null; throws if called before initPlayer() created the player.
    val trackInfo: Array<IjkTrackInfo> = mMediaPlayer!!.trackInfo ?: return false
    // Stops at the first video track; an empty array gives false.
    for (tai in trackInfo) {
      if (tai.trackType == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
        return true
      }
    }
    return false
  }
}
