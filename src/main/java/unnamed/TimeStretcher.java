package unnamed;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Changes tempo by copying, repeating or merging whole pitch periods, then resamples by linear
 * interpolation. Samples are 16-bit and interleaved by channel, and all counts are in frames.
 */
final class TimeStretcher {

    /**
     * Pitch scaling factor applied during playback.
     */
    private final float pitch;
    /**
     * Speed scaling factor for playback.
     */
    private final float speed;

    /**
     * Sample rate of the audio.
     */
    private final int sampleRate;

    /**
     * Number of audio channels (1 = mono, 2 = stereo).
     */
    private final int channelCount;

    /**
     * Minimum period, derived from sample rate (corresponds to ~400Hz).
     */
    private final int minPeriod;

    /**
     * Maximum period, derived from sample rate (corresponds to ~65Hz).
     */
    private final int maxPeriod;

    /**
     * Size of the analysis window in samples.
     */
    private final int windowSize;

    /**
     * Downsampled buffer used for autocorrelation analysis.
     */
    private final short[] decimatedBuffer;
    /**
     * Buffer for incoming input samples.
     */
    private short[] inputBuffer;

    /**
     * Buffer for final output samples.
     */
    private short[] outputBuffer;

    /**
     * Temporary buffer used during rate adjustments.
     */
    private short[] intermediateBuffer;

    /**
     * Number of frames currently in the input buffer.
     */
    private int inputCount;

    /**
     * Number of frames currently in the output buffer.
     */
    private int outputCount;

    /**
     * Number of frames currently in the intermediate buffer.
     */
    private int intermediateCount;

    /**
     * Ratio between the input sample rate and the output sample rate.
     */
    private final float rateScale;
    /**
     * Current position within the resampling interval on the input side.
     */
    private int phaseIndex;

    /**
     * Current position within the resampling interval on the output side.
     */
    private int rateCounter;

    /**
     * Number of input frames still to be copied unchanged to the output.
     */
    private int skipCount;

    /**
     * Previous pitch period for analysis.
     */
    private int previousPeriod;

    /**
     * Difference ratio measured for the previous pitch period.
     */
    private int olderPeriod;

    /**
     * Average difference at the best period of the last search.
     */
    private int periodDiffRatio;

    /**
     * Average difference at the worst period of the last search.
     */
    private int peakDiffRatio;

    /**
     * At 44100 Hz, minPeriod is 110, maxPeriod is 678 and windowSize is 1356 frames. When quality
     * equals sampleRate, rateScale is 1, so resampling runs only for a pitch other than 1.
     */
    public TimeStretcher(int sampleRate, int channelCount, float speed, float pitch, int quality) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        rateScale = (float) sampleRate / quality;
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        windowSize = maxPeriod * 2;
        decimatedBuffer = new short[windowSize];
        inputBuffer = new short[windowSize * channelCount];
        outputBuffer = new short[windowSize * channelCount];
        intermediateBuffer = new short[windowSize * channelCount];
    }

    /**
     * Clears all internal buffers and state for input, output, and analysis.
     */
    public void reset() {
        inputCount = 0;
        outputCount = 0;
        intermediateCount = 0;
        phaseIndex = 0;
        rateCounter = 0;
        skipCount = 0;
        previousPeriod = 0;
        olderPeriod = 0;
        periodDiffRatio = 0;
        peakDiffRatio = 0;
    }

    /**
     * Writes available processed output samples into the provided ShortBuffer.
     *
     * @param buffer The ShortBuffer to receive output data.
     */
    public void readOutput(ShortBuffer buffer) {
        // Only whole frames are copied, and whatever remains is moved to the front of
        // outputBuffer.
        int frameCount = Math.min(buffer.remaining() / channelCount, outputCount);
        buffer.put(outputBuffer, 0, frameCount * channelCount);
        outputCount -= frameCount;
        System.arraycopy(outputBuffer, frameCount * channelCount, outputBuffer, 0, outputCount * channelCount);
    }

    /**
     * Signals that no more input will be provided and processes remaining buffered input
     * to flush any final audio frames.
     */
    public void flushInput() {
        int remainingFrames = inputCount;
        float resampleRate = rateScale * pitch;
        // This is the length the flushed tail should produce. With speed 2, pitch 1, rateScale 1
        // and 1000 frames left, that is 1000 / 2 + 0 = 500 more frames.
        int expectedTotal = outputCount + (int) ((remainingFrames / (speed / pitch) + intermediateCount) / resampleRate + 0.5f);
        // Pads two windows of silence so processFrames can reach the last real frames. The output
        // is then cut back to expectedTotal so the padding does not lengthen it.
        inputBuffer = ensureCapacity(inputBuffer, remainingFrames, windowSize * 2 + remainingFrames);
        for (int i = 0; i < windowSize * 2 * channelCount; i++) {
            inputBuffer[remainingFrames * channelCount + i] = 0;
        }
        inputCount += windowSize * 2;
        processOutput();
        if (outputCount > expectedTotal) {
            outputCount = expectedTotal;
        }
        // Unread output stays for readOutput, and the resampling phase and pitch history are kept.
        inputCount = 0;
        skipCount = 0;
        intermediateCount = 0;
    }

    /**
     * Writes additional input samples from the provided ShortBuffer into the input buffer
     * for time stretching.
     *
     * @param buffer The ShortBuffer containing input audio samples.
     */
    public void writeInput(ShortBuffer buffer) {
        int inputFrameCount = buffer.remaining() / channelCount;
        inputBuffer = ensureCapacity(inputBuffer, inputCount, inputFrameCount);
        // Only whole frames are taken, so a trailing partial frame stays in the source buffer.
        buffer.get(inputBuffer, inputCount * channelCount, inputFrameCount * channelCount * 2 / 2);
        inputCount += inputFrameCount;
        processOutput();
    }

    /**
     * Returns the total byte size of frames written to the output buffer.
     *
     * @return The number of bytes processed for output.
     */
    public int getOutputByteCount() {
        return outputCount * channelCount * 2;
    }

    /**
     * Returns the total byte size of the input buffer.
     *
     * @return The number of bytes buffered for input.
     */
    public int getInputByteCount() {
        return inputCount * channelCount * 2;
    }

    /**
     * Processes all queued input samples, applying time-stretching and rate adjustments.
     */
    private void processOutput() {
        int oldOutputCount = outputCount;
        float tempoRate = speed / pitch;
        float resampleRate = rateScale * pitch;
        // A tempo within 1e-5 of 1 passes input straight to the output.
        if (tempoRate > 1.00001 || tempoRate < 0.99999) {
            processFrames(tempoRate);
        } else {
            appendFrames(inputBuffer, 0, inputCount);
            inputCount = 0;
        }
        // Only frames added by this call, from oldOutputCount on, are resampled.
        if (resampleRate != 1.0f) {
            applyRate(resampleRate, oldOutputCount);
        }
    }

    /**
     * Applies time stretching to the buffered input frames.
     *
     * @param rate The tempo factor.
     */
    private void processFrames(float rate) {
        int start = 0;
        // A period search compares two spans of up to maxPeriod frames, so a full window must be
        // buffered. Shorter input waits for the next call.
        if (inputCount < windowSize) {
            return;
        }
        do {
            int period;
            int consumed;
            if (skipCount > 0) {
                consumed = copyRemainingFrames(start);
            } else {
                period = findPeriod(inputBuffer, start);
                // The fast path consumes both merged periods, which is why one period is added. At
                // tempo 1.5 with period p, 2p merge into p and skipCount then copies p, so 3p go
                // in and 2p come out.
                consumed = rate > 1.0 ? mixFastRate(inputBuffer, start, rate, period) + period : mixSlowRate(inputBuffer, start, rate, period);
            }
            start += consumed;
        } while (start + windowSize <= inputCount);
        // Fewer than windowSize frames are left for the next call.
        discardConsumed(start);
    }

    /**
     * Appends up to "skipCount" frames from inputBuffer to outputBuffer.
     *
     * @param start Starting frame index in inputBuffer.
     * @return Number of frames appended.
     */
    private int copyRemainingFrames(int start) {
        // At most windowSize frames are copied per step, so the loop's bounds check still covers
        // the copy.
        int framesToCopy = Math.min(windowSize, skipCount);
        appendFrames(inputBuffer, start, framesToCopy);
        skipCount -= framesToCopy;
        return framesToCopy;
    }

    /**
     * Appends a block of audio frames to the output buffer, expanding capacity as needed.
     *
     * @param buffer Source buffer of audio frames.
     * @param start  Starting frame index within the source buffer.
     * @param count  Number of frames to append.
     */
    private void appendFrames(short[] buffer, int start, int count) {
        outputBuffer = ensureCapacity(outputBuffer, outputCount, count);
        System.arraycopy(buffer, start * channelCount, outputBuffer, outputCount * channelCount, count * channelCount);
        outputCount += count;
    }

    /**
     * Downsamples the input buffer by the given factor into the decimatedBuffer for analysis.
     *
     * @param buffer       The source buffer.
     * @param start        Starting frame index in the source buffer.
     * @param downSampling Downsampling factor.
     */
    private void downsample(short[] buffer, int start, int downSampling) {
        // Averages downSampling frames of all channels into one mono sample, truncating toward
        // zero. At 44100 Hz this gives 1356 / 11 = 123 samples.
        int downSampledTimeframe = windowSize / downSampling;
        int downSampledTimeframeLengthAccrossChannels = downSampling * channelCount;
        int startPositionAccrossChannels = start * channelCount;
        for (int timeframe = 0; timeframe < downSampledTimeframe; timeframe++) {
            int sum = 0;
            for (int channelFrame = 0; channelFrame < downSampledTimeframeLengthAccrossChannels; channelFrame++) {
                sum += buffer[timeframe * downSampledTimeframeLengthAccrossChannels + startPositionAccrossChannels + channelFrame];
            }
            sum /= downSampledTimeframeLengthAccrossChannels;
            decimatedBuffer[timeframe] = (short) sum;
        }
    }

    /**
     * Ensures the buffer is large enough to hold requiredFrames additional frames.
     * Reallocates with 1.5x growth if necessary.
     *
     * @param buffer     Current buffer to check.
     * @param frameCount Number of frames currently in buffer.
     * @param toAdd      Number of additional frames needed.
     * @return A buffer guaranteed to fit the requested frames.
     */
    private short[] ensureCapacity(short[] buffer, int frameCount, int toAdd) {
        int capacityFrames = buffer.length / channelCount;
        if (frameCount + toAdd <= capacityFrames) {
            return buffer;
        }
        // The new capacity is 1.5 times the old plus the request, which covers frameCount + toAdd
        // because frameCount fits in the old buffer. For example, 1356 frames plus a request for
        // 2000 gives 4034.
        int expandedFrames = capacityFrames * 3 / 2 + toAdd;
        return Arrays.copyOf(buffer, expandedFrames * channelCount);
    }

    /**
     * Determines the best pitch period for a window starting at the given index.
     *
     * @param buffer Source buffer containing samples.
     * @param start  Starting frame index.
     * @return The detected pitch period.
     */
    private int findPeriod(short[] buffer, int start) {
        // At 44100 Hz downSampling is 11. A coarse search covers periods 10 to 61 on the averaged
        // signal. A fine search then looks within 44 frames of eleven times that result, clamped
        // to minPeriod and maxPeriod.
        int downSampling = sampleRate > 4000 ? sampleRate / 4000 : 1;
        int bestPeriod;
        if (channelCount == 1 && downSampling == 1) {
            bestPeriod = findBestPeriod(buffer, start, minPeriod, maxPeriod);
        } else {
            downsample(buffer, start, downSampling);
            bestPeriod = findBestPeriod(decimatedBuffer, 0, minPeriod / downSampling, maxPeriod / downSampling);
            if (downSampling != 1) {
                int minP = Math.max(minPeriod, bestPeriod * downSampling - downSampling * 4);
                int maxP = Math.min(maxPeriod, bestPeriod * downSampling + downSampling * 4);
                if (channelCount == 1) {
                    bestPeriod = findBestPeriod(buffer, start, minP, maxP);
                } else {
                    downsample(buffer, start, 1);
                    bestPeriod = findBestPeriod(decimatedBuffer, 0, minP, maxP);
                }
            }
        }
        // The previous period is returned while the measure is stable, but previousPeriod always
        // takes the new best. isPeriodStable must read olderPeriod before it is overwritten below.
        int chosen = isPeriodStable(periodDiffRatio, peakDiffRatio) ? previousPeriod : bestPeriod;
        olderPeriod = periodDiffRatio;
        previousPeriod = bestPeriod;
        return chosen;
    }

    /**
     * Finds the period with the minimum sum of absolute differences within the allowed range using AMDF-style autocorrelation.
     *
     * @param buffer    Source buffer containing samples.
     * @param start     Starting frame index.
     * @param minPeriod Minimum allowed period.
     * @param maxPeriod Maximum allowed period.
     * @return The period with the minimal difference.
     */
    private int findBestPeriod(short[] buffer, int start, int minPeriod, int maxPeriod) {
        int stride = start * channelCount;
        int bestPeriod = 0;
        int eps = 1;
        int worstPeriod = 255;
        int peakDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int channelFrame = 0; channelFrame < period; channelFrame++) {
                diff += Math.abs(buffer[stride + channelFrame] - buffer[stride + period + channelFrame]);
            }
            // Compares diff/period with eps/bestPeriod by cross-multiplying. bestPeriod starts at
            // 0, so the first period always wins. peakDiff starts at 0, so the first nonzero
            // difference takes the worst slot.
            if (diff * bestPeriod < eps * period) {
                eps = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > peakDiff * period) {
                peakDiff = diff;
                worstPeriod = period;
            }
        }
        // Both ratios are the mean absolute difference per frame, truncated.
        periodDiffRatio = eps / bestPeriod;
        peakDiffRatio = peakDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * Slows down the audio by repeating a crossfaded period.
     *
     * @param buffer       Source buffer.
     * @param start        Starting frame index.
     * @param scaleFactor  Tempo factor.
     * @param windowLength Length of the window in frames.
     * @return Number of input frames consumed.
     */
    private int mixSlowRate(short[] buffer, int start, float scaleFactor, int windowLength) {
        int producedFrames;
        if (scaleFactor < 0.5f) {
            // Below 0.5, each period is copied and then followed by a crossfaded part. At tempo
            // 0.25, p/3 frames are consumed and p + p/3 are output, a ratio of 0.25.
            producedFrames = (int) (windowLength * scaleFactor / (1.0f - scaleFactor));
        } else {
            // From 0.5 to 1, one period is inserted and skipCount frames are then copied. At tempo
            // 0.75, skipCount is 2p, so 3p go in and 4p come out.
            skipCount = (int) (windowLength * (2.0f * scaleFactor - 1.0f) / (1.0f - scaleFactor));
            producedFrames = windowLength;
        }
        int totalLen = producedFrames + windowLength;
        outputBuffer = ensureCapacity(outputBuffer, outputCount, totalLen);
        System.arraycopy(buffer, start * channelCount, outputBuffer, outputCount * channelCount, windowLength * channelCount);
        // After the copied period, the output fades from the next period back into the one at
        // start.
        crossFade(producedFrames, channelCount, outputBuffer, outputCount + windowLength, buffer, start + windowLength, buffer, start);
        outputCount += totalLen;
        return producedFrames;
    }

    /**
     * Speeds up the audio by crossfading two consecutive periods into one.
     *
     * @param buffer       Source buffer.
     * @param start        Starting frame index.
     * @param scaleFactor  Tempo factor.
     * @param windowLength Length of the window in frames.
     * @return Number of frames produced.
     */
    private int mixFastRate(short[] buffer, int start, float scaleFactor, int windowLength) {
        int producedFrames;
        if (scaleFactor >= 2.0f) {
            // At tempo 3 or above, steps produce less than they consume. At tempo 3, p/2 frames
            // come out for 1.5p consumed.
            producedFrames = (int) (windowLength / (scaleFactor - 1.0f));
        } else {
            skipCount = (int) (windowLength * (2.0f - scaleFactor) / (scaleFactor - 1.0f));
            producedFrames = windowLength;
        }
        outputBuffer = ensureCapacity(outputBuffer, outputCount, producedFrames);
        crossFade(producedFrames, channelCount, outputBuffer, outputCount, buffer, start, buffer, start + windowLength);
        outputCount += producedFrames;
        return producedFrames;
    }

    /**
     * Crossfades audio data between two input arrays over a given number of frames.
     *
     * @param count     Number of frames to crossfade.
     * @param chCount   Number of channels.
     * @param out       Destination output buffer.
     * @param outStart  Output frame start index.
     * @param inA       First input buffer.
     * @param startA    Starting frame index for first input.
     * @param inB       Second input buffer.
     * @param startB    Starting frame index for second input.
     */
    private static void crossFade(int count, int chCount, short[] out, int outStart, short[] inA, int startA, short[] inB, int startB) {
        final int fadeFrames = count;
        for (int ch = 0; ch < chCount; ch++) {
            int outPos = outStart * chCount + ch;
            int posB = startB * chCount + ch;
            int posA = startA * chCount + ch;
            for (int i = 0; i < fadeFrames; i++) {
                // Frame i weights inA by (count - i)/count and inB by i/count, so the first frame
                // is all inA. A count of 0 writes nothing.
                out[outPos] = (short) ((inA[posA] * (fadeFrames - i) + inB[posB] * i) / fadeFrames);
                posA += chCount;
                posB += chCount;
                outPos += chCount;
            }
        }
    }

    /**
     * Resamples the intermediate buffer to match the target speed or quality scaling.
     *
     * @param rate        The resampling factor.
     * @param oldOutputSize Previous output size in frames.
     */
    private void applyRate(float rate, int oldOutputSize) {
        if (outputCount == oldOutputSize) {
            return;
        }
        int inSR = sampleRate;
        // At 44100 Hz and rate 2, the pair 44100/22050 halves to 22050/11025 and then to
        // 11025/5512. Keeping both at most 16384 keeps the products in interpolate within int
        // range.
        int outSR = (int) (sampleRate / rate);
        while (outSR > 16384 || inSR > 16384) {
            outSR /= 2;
            inSR /= 2;
        }
        moveToIntermediate(oldOutputSize);
        int position = 0;
        int originIntermediateCount = intermediateCount;
        // The loop stops before the last intermediate frame because interpolate reads the frame
        // after position. discardIntermediate keeps that frame for the next call.
        while (position < intermediateCount - 1) {
            // Emits output frames while the next output time falls before the next input frame.
            while ((phaseIndex + 1) * outSR > rateCounter * inSR) {
                outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);
                for (int ch = 0; ch < channelCount; ch++) {
                    int offsetA = position * channelCount + ch;
                    outputBuffer[outputCount * channelCount + ch] = interpolate(intermediateBuffer, offsetA, inSR, outSR);
                }
                rateCounter++;
                outputCount++;
            }
            phaseIndex++;
            // Both counters restart once inSR input frames have passed, which keeps the products
            // bounded.
            if (phaseIndex == inSR) {
                phaseIndex = 0;
                Assertions.f(rateCounter == outSR);
                rateCounter = 0;
            }
            position++;
        }
        discardIntermediate(originIntermediateCount - 1);
    }

    /**
     * Linearly interpolates between two adjacent frames in the buffer.
     *
     * @param buffer The buffer containing audio frames.
     * @param position The starting frame index for interpolation.
     * @param inSR Input sample rate.
     * @param outSR Output sample rate.
     * @return The interpolated frame value.
     */
    private short interpolate(short[] buffer, int position, int inSR, int outSR) {
        short leftValue = buffer[position];
        short rightValue = buffer[position + channelCount];
        int currentPosition = rateCounter * inSR;
        int nextPosition = (phaseIndex + 1) * outSR;
        int width = nextPosition - currentPosition;
        int totalWidth = nextPosition - phaseIndex * outSR;
        // totalWidth always equals outSR, so leftValue gets weight width / outSR and rightValue
        // gets the rest.
        return (short) ((leftValue * width + (totalWidth - width) * rightValue) / totalWidth);
    }

    /**
     * Moves a range of processed frames from the output buffer to the intermediate buffer
     * for further resampling.
     *
     * @param oldOutputSize Previous output size in frames.
     */
    private void moveToIntermediate(int oldOutputSize) {
        // The new frames leave outputBuffer so the resampled frames can take their place.
        int newIntermediateSize = outputCount - oldOutputSize;
        intermediateBuffer = ensureCapacity(intermediateBuffer, intermediateCount, newIntermediateSize);
        System.arraycopy(outputBuffer, oldOutputSize * channelCount, intermediateBuffer, intermediateCount * channelCount, newIntermediateSize * channelCount);
        outputCount = oldOutputSize;
        intermediateCount += newIntermediateSize;
    }

    /**
     * Determines if the detected pitch period is stable across analysis frames.
     *
     * @param diffRatio Current pitch period difference ratio.
     * @param peakRatio Current peak difference ratio.
     * @return True if the pitch period is stable, false otherwise.
     */
    private boolean isPeriodStable(int diffRatio, int peakRatio) {
        // A period is never stable without a previous period or after an exact match. It is also
        // unstable when the peak is more than three times the best difference. Otherwise it is
        // stable only if the current ratio exceeds 1.5 times olderPeriod.
        if (diffRatio == 0 || previousPeriod == 0) {
            return false;
        }
        if (peakRatio > diffRatio * 3) {
            return false;
        }
        return diffRatio * 2 > olderPeriod * 3;
    }

    /**
     * Frees the specified number of frames from the intermediate buffer after processing.
     *
     * @param frameCount The number of frames to discard.
     */
    private void discardIntermediate(int frameCount) {
        if (frameCount == 0) {
            return;
        }
        System.arraycopy(intermediateBuffer, frameCount * channelCount, intermediateBuffer, 0, (intermediateCount - frameCount) * channelCount);
        intermediateCount -= frameCount;
    }

    /**
     * Removes the specified number of consumed frames from the input buffer.
     *
     * @param frameCount The number of frames to consume and discard.
     */
    private void discardConsumed(int frameCount) {
        // Moves the unconsumed frames to the front of inputBuffer.
        int remainingFrames = inputCount - frameCount;
        System.arraycopy(inputBuffer, frameCount * channelCount, inputBuffer, 0, remainingFrames * channelCount);
        inputCount = remainingFrames;
    }
}
