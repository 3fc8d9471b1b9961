// Stands in for media3's audio processor exception: a format a processor cannot configure for.
package unnamed;

public class AudioProcessingException extends Exception {
    public AudioProcessingException(String message) {
        super(message);
    }
}
