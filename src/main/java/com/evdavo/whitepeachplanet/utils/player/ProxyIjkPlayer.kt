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
 * events through a.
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
   * Each call builds a new native player. Logging is info when VideoViewManager.c().d is true,
   * silent otherwise. Options from q() are set before listeners are attached.
   */
  override fun f() {
    mMediaPlayer = IjkMediaPlayer()
    IjkMediaPlayer.native_setLogLevel(if (VideoViewManager.c().d) IjkMediaPlayer.IJK_LOG_INFO else IjkMediaPlayer.IJK_LOG_SILENT)
    q()
    mMediaPlayer?.setOnErrorListener(this)
    mMediaPlayer?.setOnCompletionListener(this)
    mMediaPlayer?.setOnInfoListener(this)
    mMediaPlayer?.setOnBufferingUpdateListener(this)
    mMediaPlayer?.setOnPreparedListener(this)
    mMediaPlayer?.setOnVideoSizeChangedListener(this)
    mMediaPlayer?.setOnNativeInvokeListener(this)
  }

  /**
   * A null descriptor is ignored without any report.
   */
  override fun m(fd: AssetFileDescriptor?) {
    try {
      if (fd != null) {
        mMediaPlayer?.setDataSource(fd.fileDescriptor)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * A failing source is reported through a.a(), the same call onError uses.
   */
  override fun n(path: String?, headers: Map<String?, String?>?) {
    try {
      val uri = Uri.parse(path)
      mMediaPlayer?.setDataSource(context, uri, headers)
    } catch (e: Exception) {
      a.a()
    }
  }

  override fun o(holder: SurfaceHolder?) {
    mMediaPlayer?.setDisplay(holder)
  }

  override fun t(surface: Surface?) {
    mMediaPlayer?.setSurface(surface)
  }

  override fun v() {
    try {
      mMediaPlayer?.start()
    } catch (e: IllegalStateException) {
      a.a()
    }
  }

  override fun h() {
    try {
      mMediaPlayer?.pause()
    } catch (e: IllegalStateException) {
      a.a()
    }
  }

  override fun w() {
    try {
      mMediaPlayer?.stop()
    } catch (e: IllegalStateException) {
      a.a()
    }
  }

  /**
   * Listeners are detached first so no callback arrives during teardown; release runs on its own
   * thread and this call returns without waiting.
   */
  override fun j() {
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
   * After reset the size listener is registered again and the options from q() reapplied.
   */
  override fun k() {
    mMediaPlayer?.reset()
    mMediaPlayer?.setOnVideoSizeChangedListener(this)
    q()
  }

  override fun g(): Boolean {
    return mMediaPlayer != null && mMediaPlayer!!.isPlaying
  }

  override fun l(time: Long) {
    try {
      // The position is narrowed to Int milliseconds; past 2,147,483,647 ms (about 24.8 days) it
      // wraps.
      mMediaPlayer?.seekTo(time.toInt())
    } catch (e: IllegalStateException) {
      a.a()
    }
  }

  override fun u(leftVolume: Float, rightVolume: Float) {
    mMediaPlayer?.setVolume(leftVolume, rightVolume)
  }

  override fun s(speed: Float) {
    mMediaPlayer?.setSpeed(speed)
  }

  override fun p(isLooping: Boolean) {
    mMediaPlayer?.setLooping(isLooping)
  }

  /**
   * 设置播放器参数
   */
  override fun q() {
    // Hardware decoding on, frame dropping on, frame rate capped at 30, accurate seek off, so a
    // seek may land near rather than on the target.
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto", 1)

    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30)
    mMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 0)

  }

  /**
   * 获取当前播放的位置
   */
  override fun b(): Long {
    // With no player, position, duration, tcp speed and speed all read as 0.
    return mMediaPlayer?.currentPosition ?: 0
  }

  /**
   * 获取缓冲百分比
   */
  override fun a(): Int {
    // Last value from onBufferingUpdate; 0 until the first update arrives.
    return bufferPercent
  }

  override fun c(): Long {
    return mMediaPlayer?.duration ?: 0
  }

  override fun e(): Long {
    return mMediaPlayer?.tcpSpeed ?: 0
  }

  override fun d(): Float {
    return mMediaPlayer?.getSpeed(0f) ?: 0f
  }

  override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
    a.g()
  }

  /**
   * Media without a video track gets a rendering-start info right after preparation, so waiters
   * for it are not left hanging.
   */
  override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
    a.b()
    if (!hasVideoTrack()) {
      a.c(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
    }
  }

  override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
    a.c(what, extra)
    return true
  }

  override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
    a.a()
    // Returning true marks the error handled, so no completion callback follows it.
    return true
  }

  override fun onBufferingUpdate(iMediaPlayer: IMediaPlayer?, percent: Int) {
    bufferPercent = percent
  }

  private var bufferPercent = 0

  override fun onVideoSizeChanged(iMediaPlayer: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
    // Size is read from the player, not the arguments; a zero width or height is not reported.
    val videoWidth = iMediaPlayer.videoWidth
    val videoHeight = iMediaPlayer.videoHeight
    if (videoWidth != 0 && videoHeight != 0) {
      a.d(videoWidth, videoHeight)
    }
  }

  override fun onNativeInvoke(what: Int, bundle: Bundle?): Boolean {
    return false
  }

  /**
   * 是否有视频轨道
   * @return
   */
  private fun hasVideoTrack(): Boolean {
    // Returns false when track info is null; throws if called before f() created the player.
    val trackInfo: Array<IjkTrackInfo> = mMediaPlayer!!.trackInfo ?: return false
    for (tai in trackInfo) {
      if (tai.trackType == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
        return true
      }
    }
    return false
  }
}
