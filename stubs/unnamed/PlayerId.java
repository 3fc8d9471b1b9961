// Stands in for media3's PlayerId: identifies the player a component works for.
package unnamed;

public final class PlayerId {
}
