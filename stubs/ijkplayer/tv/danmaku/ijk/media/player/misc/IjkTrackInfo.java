// Stand-in for ijkplayer's IjkTrackInfo (tv.danmaku.ijk.media.player.misc; JCenter-era, not served,
// native decoder): a track found in the media's metadata.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo implements ITrackInfo {
    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }
}
