/*
 * Reads header fields from audio frames in four layouts, told apart by the first byte: 127, -2, -1
 * or 31. The -2 and -1 layouts have their byte pairs swapped, and the -1 and 31 layouts pack 14
 * payload bits into each 16-bit word. Sample and frame sizes are read from fixed byte offsets for
 * each layout. parseFormat first normalises the frame through prepareBitReader and then maps bit
 * fields through lookup tables.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class AudioFrameUtil {
    private static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    private static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    private static final int[] BITRATE_TABLE = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    private static BitReader prepareBitReader(byte[] data) {
        int i;
        if (data[0] == 127) {
            return new BitReader(data);
        }
        // Working on a copy leaves the caller's array unchanged by the swap; an odd final byte
        // stays in place.
        byte[] frame = Arrays.copyOf(data, data.length);
        if (isLittleEndianFrame(frame)) {
            i = 0;
            while (i < frame.length - 1) {
                byte first = frame[i];
                int next = i + 1;
                frame[i] = frame[next];
                frame[next] = first;
                i += 2;
            }
        }
        BitReader reader = new BitReader(frame);
        // Each 16-bit word is read as 2 skipped bits plus 14 payload bits, which reader writes
        // back to back; reset then rewinds so field reads start at bit 0.
        if (frame[0] == 31) {
            BitReader source = new BitReader(frame);
            while (source.bitsRemaining() >= 16) {
                source.skipBits(2);
                reader.putInt(source.readBits(14), 14);
            }
        }
        reader.reset(frame);
        return reader;
    }

    private static boolean isLittleEndianFrame(byte[] data) {
        return data[0] == -2 || data[0] == -1;
    }

    public static int getSampleCount(byte[] data) {
        byte syncByte = data[0];
        boolean isPacked = false;
        int value = 0;
        if (syncByte == -2) {
            value = ((data[4] & 3) << 12) | ((data[7] & 255) << 4) | ((data[6] & 240) >> 4);
        } else if (syncByte == -1) {
            value = ((data[7] & 3) << 12) | ((data[6] & 255) << 4) | ((data[9] & 60) >> 2);
            isPacked = true;
        } else if (syncByte != 31) {
            value = ((data[5] & 3) << 12) | ((data[6] & 255) << 4) | ((data[7] & 240) >> 4);
        } else {
            value = ((data[6] & 3) << 12) | ((data[7] & 255) << 4) | ((data[8] & 60) >> 2);
            isPacked = true;
        }
        // Example: a field of 1023 gives 1024 samples, which a packed layout scales to 1024*16/14
        // = 1170 with integer division.
        int count = value + 1;
        // 14-bit packed frames are scaled back to 16-bit words
        return isPacked ? count * 16 / 14 : count;
    }

    /**
     * Uses absolute gets, so the buffer position is unchanged. The 7-bit result comes from high
     * bits plus a masked low byte; for example, a low byte of 0xFC with high 0 gives (63+1)*32 =
     * 2048, and the range is 32 to 4096.
     */
    public static int parseFrameSize(ByteBuffer buffer) {
        int high;
        int mask;
        int position = buffer.position();
        byte syncByte = buffer.get(position);
        if (syncByte == -2) {
            high = (buffer.get(position + 5) & 1) << 6;
            position += 4;
            mask = 252;
        } else if (syncByte == -1) {
            high = (buffer.get(position + 4) & 7) << 4;
            position += 7;
            mask = 60;
        } else if (syncByte != 31) {
            high = (buffer.get(position + 4) & 1) << 6;
            position += 5;
            mask = 252;
        } else {
            high = (buffer.get(position + 5) & 7) << 4;
            position += 6;
            mask = 60;
        }
        return ((high | ((buffer.get(position) & mask) >> 2)) + 1) * 32;
    }

    /**
     * Same offsets and formula as parseFrameSize, applied to an array starting at index 0.
     */
    public static int getFrameSize(byte[] data) {
        byte syncByte = data[0];
        return ((syncByte == -2 ? ((data[5] & 1) << 6) | ((data[4] & 252) >> 2) : syncByte == -1 ? ((data[4] & 7) << 4) | ((data[7] & 60) >> 2) : syncByte != 31 ? ((data[4] & 1) << 6) | ((data[5] & 252) >> 2) : ((data[5] & 7) << 4) | ((data[6] & 60) >> 2)) + 1) * 32;
    }

    public static SecondaryResource parseFormat(byte[] data, String trackId, String language, InitData initData) {
        BitReader reader = prepareBitReader(data);
        reader.skipBits(60);
        int channelIndex = reader.readBits(6);
        int channelCount = CHANNEL_COUNTS[channelIndex];
        int sampleRateIndex = reader.readBits(4);
        // A -1 entry in SAMPLE_RATES marks an index with no rate and is passed on unchanged.
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        int bitrateIndex = reader.readBits(5);
        int[] bitrates = BITRATE_TABLE;
        // Indices past the 29-entry table give -1; otherwise the entry is multiplied by 1000 and
        // halved, so index 3 gives 192*1000/2 = 96000.
        int bitrate = bitrateIndex >= bitrates.length ? -1 : bitrates[bitrateIndex] * 1000 / 2;
        reader.skipBits(10);
        // A nonzero 2-bit field, read after skipping 10 bits, adds one channel to the table value.
        return new SecondaryResource.Builder().setId(trackId).setMimeType("").setBitrate(bitrate).setChannelCount(channelCount + (reader.readBits(2) > 0 ? 1 : 0)).setSampleRate(sampleRate).setInitData(initData).setLanguage(language).build();
    }

    public static boolean isSyncWord(int word) {
        return word == -14745368 || word == 536864768 || word == -25230976 || word == 2147385345;
    }
}
