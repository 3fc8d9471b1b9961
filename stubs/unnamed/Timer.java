// Stands in for media3's MediaClock: the media position that advances at the playback rate.
package unnamed;

public interface Timer {
    void setRate(PlaybackRate rate);

    long getElapsed();

    PlaybackRate getRate();
}
