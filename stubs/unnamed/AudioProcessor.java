// Stands in for media3's AudioProcessor (androidx.media3.common.audio): the interface with its format
// and exception types.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat configure(AudioFormat inputAudioFormat) throws AudioProcessingException;

    boolean isActive();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();

    final class AudioFormat {
        public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);
        public final int sampleRate;
        public final int channelCount;
        /**
         * No bytesPerFrame here; media3's AudioFormat also derives that from encoding and channel
         * count, unset for non-PCM encodings.
         */
        public final int encoding;

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
        }

        @Override
        public String toString() {
            return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + ']';
        }
    }

    class AudioProcessingException extends Exception {
        public AudioProcessingException(String message) {
            super(message);
        }
    }

    final class UnhandledAudioFormatException extends AudioProcessingException {
        public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
            super("Unhandled input format: " + inputAudioFormat);
        }
    }
}
