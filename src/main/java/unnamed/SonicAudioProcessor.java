package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {

    private AudioFormat pendingFormat;
    private TimeStretcher sonic;

    private ShortBuffer outputShortBuffer;
    private ByteBuffer outputBuffer;

    private float pitch;
    private float speed;

    private boolean pendingUpdate;
    private long inputSize;
    private long outputSize;

    private AudioFormat inputFormat;
    private int sampleRateOverride;
    private ByteBuffer pendingOutput;
    private boolean inputEnded;

    private AudioFormat activeInputFormat;
    private AudioFormat activeOutputFormat;

    public SonicAudioProcessor() {
        speed = 1.0f;
        pitch = 1.0f;
        inputFormat = AudioFormat.NOT_SET;
        pendingFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        outputShortBuffer = outputBuffer.asShortBuffer();
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        sampleRateOverride = -1;
    }

    /**
     * Scales the timestamp according to the configured speed change.
     *
     * @param timeUs The timestamp to scale.
     * @return The scaled timestamp.
     */
    public long scaleTimestamp(long timeUs) {
        if (outputSize >= 1024) {
            long consumedInputBytes = inputSize - Assertions.e(sonic).getInputByteCount();
            int scaledOutputSampleRate = activeOutputFormat.sampleRate;
            int inputSampleRate = activeInputFormat.sampleRate;
            return scaledOutputSampleRate == inputSampleRate
                    ? s84.O0(timeUs, consumedInputBytes, outputSize)
                    // Differing sample rates also scale by their ratio.
                    : s84.O0(timeUs, consumedInputBytes * scaledOutputSampleRate,
                            outputSize * inputSampleRate);
        } else {
            return (long) ((double) speed * timeUs);
        }
    }

    /**
     * Sets the playback speed.
     *
     * @param speed The factor by which playback will be sped up.
     */
    public void setSpeed(float speed) {
        if (this.speed != speed) {
            this.speed = speed;
            pendingUpdate = true;
        }
    }

    /**
     * Sets the playback pitch.
     *
     * @param pitch The factor by which playback pitch will be adjusted.
     */
    public void setPitch(float pitch) {
        if (this.pitch != pitch) {
            this.pitch = pitch;
            pendingUpdate = true;
        }
    }


    @Override
    public boolean isActive() {
        return pendingFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= 1e-4f
                || Math.abs(pitch - 1f) >= 1e-4f
                || pendingFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public AudioFormat configure(AudioFormat audioFormat)
            throws UnhandledAudioFormatException {
        if (audioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(audioFormat);
        }
        int outputSampleRate =
                sampleRateOverride == -1 ? audioFormat.sampleRate : sampleRateOverride;
        inputFormat = audioFormat;
        pendingFormat = new AudioFormat(outputSampleRate, audioFormat.channelCount, 2);
        pendingUpdate = true;
        return pendingFormat;
    }

    @Override
    public void queueEndOfStream() {
        if (sonic != null) {
            sonic.flushInput();
        }
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        return inputEnded
                && (sonic == null || sonic.getOutputByteCount() == 0);
    }

    @Override
    public ByteBuffer getOutput() {
        TimeStretcher temp = sonic;
        if (temp != null) {
            int outputByteCount = temp.getOutputByteCount();
            if (outputByteCount > 0) {
                if (outputBuffer.capacity() < outputByteCount) {
                    outputBuffer =
                            ByteBuffer.allocateDirect(outputByteCount).order(ByteOrder.nativeOrder());
                    outputShortBuffer = outputBuffer.asShortBuffer();
                } else {
                    outputBuffer.clear();
                    outputShortBuffer.clear();
                }
                // Output an output buffer.
                temp.readOutput(outputShortBuffer);
                outputSize += outputByteCount;
                outputBuffer.limit(outputByteCount);
                pendingOutput = outputBuffer;
            }
        }

        ByteBuffer oldValue = pendingOutput;
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return oldValue;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }

        TimeStretcher sonic = Assertions.e(this.sonic);
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        this.inputSize += inputSize;
        sonic.writeInput(shortBuffer);
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    @Override
    public void flush() {
        if (isActive()) {
            activeInputFormat = inputFormat;
            activeOutputFormat = pendingFormat;

            if (pendingUpdate) {
                sonic =
                        new TimeStretcher(
                                activeInputFormat.sampleRate,
                                activeInputFormat.channelCount,
                                speed,
                                pitch,
                                activeOutputFormat.sampleRate);
            } else if (sonic != null) {
                sonic.reset();
            }
        }

        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        inputSize = 0;
        outputSize = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        inputFormat = AudioFormat.NOT_SET;
        pendingFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        outputShortBuffer = outputBuffer.asShortBuffer();
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        sampleRateOverride = -1;
        pendingUpdate = false;
        sonic = null;
        inputSize = 0;
        outputSize = 0;
        inputEnded = false;
    }


}
