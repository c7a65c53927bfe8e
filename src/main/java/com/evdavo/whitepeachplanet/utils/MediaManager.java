/*
 * Holds one static MediaPlayer, shared by every caller, that plays audio files by path. play
 * creates or resets it, pause and resume toggle it through the pausedByUser flag, and release
 * frees it so the next play builds a new one.
 */
package com.evdavo.whitepeachplanet.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {
    public static MediaPlayer player;
    /**
     * True only between pause() and resume(); resume restarts playback only in that state.
     */
    public static boolean pausedByUser = false;

    public static MediaPlayer getPlayer() {
        return player;
    }

    // 判断当前MediaPlay是否在播放中
    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    // 暂停MediaPlayer
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedByUser = true;
        }
    }

    // 播放MediaPlayer
    public static void play(String filePath, MediaPlayer.OnCompletionListener completionListener) {
        if (player == null) {
            player = new MediaPlayer();
            // Returning false after the reset makes MediaPlayer also call the
            // OnCompletionListener, so callers learn that playback ended.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    getPlayer().reset();// 出错时重置
                    return false;
                }
            });
        } else {
            // A reused player is reset to the idle state, since a new data source can only be set
            // there.
            player.reset();
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(completionListener);
        try {
            player.setDataSource(filePath);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the player is reset and the completion listener is called
            // directly, so callers see playback end. Other exceptions are not caught here.
            player.reset();
            if (completionListener != null) {
                completionListener.onCompletion(player);
            }
        }
    }

    // 释放MediaPlay
    public static void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes the next play create a fresh player and attach its error
            // listener again.
            player = null;
        }
    }

    // 恢复被暂停的播放
    public static void resume() {
        if (player != null && pausedByUser) {
            player.start();
            pausedByUser = false;
        }
    }
}
