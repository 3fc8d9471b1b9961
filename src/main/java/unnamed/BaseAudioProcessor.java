/*
 * Base for audio processors that stages format changes. configure records a pending input and
 * output format, and flush makes them current, so a new format only takes effect after flush.
 * Subclasses supply onConfigure and fill output through replaceOutputBuffer, which reuses one
 * direct buffer. Callers drain that buffer with getOutput and end the stream with
 * queueEndOfStream.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    private AudioFormat pendingInputFormat;
    private AudioFormat pendingOutputFormat;
    protected AudioFormat inputFormat;
    protected AudioFormat outputFormat;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = buffer;
    private boolean inputEnded;

    public BaseAudioProcessor() {
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws AudioProcessingException {
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = onConfigure(inputAudioFormat);
        // Returning NOT_SET tells the caller this processor passes audio through unchanged.
        // isActive reads the pending output format, so it reflects the last configure even before
        // flush.
        return isActive() ? pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Ended only once end of stream was queued and getOutput has handed back the last output,
        // because getOutput swaps in EMPTY_BUFFER after returning it.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    protected void onQueueEndOfStream() {
    }

    protected void onFlush() {
    }

    protected void onReset() {
    }

    protected abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessingException ;

    protected final boolean hasPendingOutput() {
        return outputBuffer.hasRemaining();
    }

    protected final ByteBuffer replaceOutputBuffer(int count) {
        // The buffer grows only when too small. For example, capacity 4096 with count 8192
        // allocates a new 8192-byte native-order buffer. Otherwise clear resets position and limit
        // so the old bytes are overwritten.
        if (buffer.capacity() < count) {
            buffer = ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
