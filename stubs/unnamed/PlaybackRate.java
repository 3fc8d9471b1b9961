// Stands in for media3's PlaybackParameters: the playback speed.
package unnamed;

public final class PlaybackRate {
    public static final PlaybackRate DEFAULT = new PlaybackRate(1.0f);
    public final float speed;
    private final int scaledUsPerMs;

    public PlaybackRate(float speed) {
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }

    /** The media time in microseconds that passes in timeMs of playout. */
    public long scaleToMediaTime(long timeMs) {
        return timeMs * scaledUsPerMs;
    }
}
