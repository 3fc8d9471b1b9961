// Stands in for media3's TransferListener (androidx.media3.datasource); no caller uses its members.
package unnamed;

public interface TransferListener {
}
