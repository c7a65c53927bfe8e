// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player; JCenter-era, not served,
// its decoder is native). It decodes nothing: prepareAsync reads duration, size and tracks through
// Android's MediaMetadataRetriever and reports prepared; playback is a clock that reports
// completion when the position reaches the duration (at once when the duration is unknown).
// Events arrive on the looper of the thread that created the player.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static int logLevel = IJK_LOG_INFO;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final Handler handler;
    private final Map<String, Long> options = new HashMap<>();
    private final Runnable completion = this::onReachedEnd;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnNativeInvokeListener onNativeInvokeListener;

    /** Reads the metadata of the current source; null before a source is set. */
    private MetadataSource source;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private IjkTrackInfo[] trackInfo;
    private long position;
    private long startedAt;
    private float speed = 1f;
    private Surface surface;
    private SurfaceHolder display;

    private interface MetadataSource {
        void apply(MediaMetadataRetriever retriever) throws Exception;
    }

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * The level is only stored and nothing reads it, unlike ijkplayer, which passes it to its
     * native logger.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Options are only stored and never read, unlike ijkplayer, which hands them to its native
     * player to configure decoding and buffering.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * Never called in this stub, unlike ijkplayer, which reports buffering progress through it.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Never called in this stub, so MEDIA_INFO_VIDEO_RENDERING_START never arrives, unlike
     * ijkplayer, which reports it when the first video frame is drawn.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Never called here, unlike ijkplayer, whose native layer invokes it.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    public void setDataSource(FileDescriptor fd) {
        source = retriever -> retriever.setDataSource(fd);
    }

    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Map<String, String> h = headers == null ? new HashMap<>() : headers;
            source = retriever -> retriever.setDataSource(uri.toString(), h);
        } else {
            source = retriever -> retriever.setDataSource(context, uri);
        }
    }

    /**
     * The holder is only kept and nothing is drawn on it, unlike ijkplayer, which renders the
     * video there.
     */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    /**
     * The surface is only kept and nothing is drawn on it, unlike ijkplayer, which renders the
     * video frames to it.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Reads the metadata and then reports prepared (and the video size, when known). */
    public void prepareAsync() {
        if (source == null) throw new IllegalStateException("prepareAsync called without a data source");
        MetadataSource current = source;
        handler.post(() -> {
            if (source != current) return;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                current.apply(retriever);
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                List<IjkTrackInfo> tracks = new ArrayList<>();
                if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                    tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
                }
                if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                    tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
                }
                trackInfo = tracks.toArray(new IjkTrackInfo[0]);
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(this, 1, 0);
                return;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
            }
        });
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        if (!prepared) throw new IllegalStateException("start called before prepared");
        if (playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (!prepared) throw new IllegalStateException("pause called before prepared");
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void stop() {
        if (!prepared) throw new IllegalStateException("stop called before prepared");
        playing = false;
        position = 0;
        handler.removeCallbacks(completion);
    }

    public void seekTo(int msec) {
        if (!prepared) throw new IllegalStateException("seekTo called before prepared");
        position = duration > 0 ? Math.min(Math.max(msec, 0), duration) : Math.max(msec, 0);
        startedAt = SystemClock.uptimeMillis();
        if (playing) scheduleCompletion();
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        prepared = false;
        playing = false;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        trackInfo = null;
        position = 0;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onNativeInvokeListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        long now = position;
        if (playing) now += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    /** Nothing is downloaded by a decoder here. */
    public long getTcpSpeed() {
        return 0;
    }

    /**
     * Empty here, unlike ijkplayer, which sets the audio output volume.
     */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setSpeed(float speed) {
        if (playing) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Null until prepared. */
    public IjkTrackInfo[] getTrackInfo() {
        return trackInfo;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long remaining = duration > position ? (long) ((duration - position) / speed) : 0;
        handler.postDelayed(completion, remaining);
    }

    private void onReachedEnd() {
        if (!playing) return;
        if (looping && duration > 0) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        playing = false;
        position = duration;
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    }
}
