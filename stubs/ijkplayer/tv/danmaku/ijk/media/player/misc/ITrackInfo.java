// Stand-in for ijkplayer's ITrackInfo (tv.danmaku.ijk.media.player.misc; JCenter-era, not served,
// native decoder): one track of the media.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;

    int getTrackType();
}
