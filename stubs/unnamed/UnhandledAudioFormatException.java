// Stands in for media3's AudioProcessor.UnhandledAudioFormatException.
package unnamed;

public final class UnhandledAudioFormatException extends AudioProcessingException {
    public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
        // Unlike media3, the format isn't kept in an inputAudioFormat field.
        super("Unhandled input format: " + inputAudioFormat);
    }
}
