/*
 * Tests media helpers: Id3Reader's output across split input, Id3TagReader's parsing of MLLT and
 * link frames with a Parcel round trip, SonicAudioProcessor at double speed, DTS header parsing in
 * AudioFrameUtil, and RangeBuffer trimming. The tag() helper builds ID3 tags in memory for the
 * first two tests, and each test feeds its input through small inline implementations of the
 * readers' interfaces.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaIslandsTest {

    /** An ID3v2.4 tag of the given frames (id + body). */
    private static byte[] tag(Object... idsAndBodies) {
        // Each frame is a 4-byte id, a 4-byte big-endian size, two zero flag bytes and the body.
        ByteBuffer frames = ByteBuffer.allocate(1024);
        for (int i = 0; i < idsAndBodies.length; i += 2) {
            byte[] body = (byte[]) idsAndBodies[i + 1];
            frames.put(((String) idsAndBodies[i]).getBytes()).putInt(body.length).putShort((short) 0).put(body);
        }
        ByteBuffer tag = ByteBuffer.allocate(10 + frames.position());
        // The frames' length is stored in the last size byte only, which in ID3's size encoding
        // carries seven bits, so callers must keep their frames under 128 bytes.
        tag.put(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) frames.position()});
        tag.put(frames.array(), 0, frames.position());
        return tag.array();
    }

    @Test
    public void id3ReaderWritesOneSamplePerWholeTag() {
        List<String> written = new ArrayList<>();
        Id3Reader reader = new Id3Reader();
        // The output records each format, data block and sample in order; writeData skips the
        // bytes so the input is consumed.
        reader.setConfig((id, type) -> new SampleOutput() {
            @Override
            public void setFormat(SecondaryResource format) {
                written.add("format " + format.id + " " + format.sampleMimeType);
            }

            @Override
            public void writeData(InputReader data, int length) {
                data.skipBytes(length);
                written.add("data " + length);
            }

            @Override
            public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                written.add("sample " + timeUs + " " + size);
            }
        }, new PayloadReader.IdGenerator(1, 17, 1));
        byte[] tag = tag("WOAF", "http://a".getBytes());
        reader.start();
        reader.writeSample(5000, 4);
        // the tag arrives in two pieces
        reader.process(new InputReader(java.util.Arrays.copyOfRange(tag, 0, 12)));
        reader.process(new InputReader(java.util.Arrays.copyOfRange(tag, 12, tag.length)));
        reader.stop();
        // a tag without the ID3 magic is dropped
        reader.writeSample(6000, 4);
        reader.process(new InputReader(new byte[] {'X', 'D', '3', 4, 0, 0, 0, 0, 0, 0}));
        reader.stop();
        // The 28-byte tag (10 header bytes plus an 18-byte WOAF frame) arrives as 12 bytes, then
        // 16, and is written as one sample at 5000 µs whose size is the whole tag; the bad tag
        // writes nothing.
        assertEquals(List.of("format 1/17 application/id3", "data 12", "data " + (tag.length - 12),
                "sample 5000 " + tag.length), written);
    }

    @Test
    public void mlltFrameIsReadFromTagAndSurvivesAParcel() throws Exception {
        // 2 frames between references, 1000 bytes, 26 ms; 8 bits per deviation; two references
        byte[] mllt = {0, 2, 0, 3, (byte) 0xE8, 0, 0, 26, 8, 8, 5, 1, 7, 2};
        byte[] data = tag("MLLT", mllt, "WOAF", "http://a".getBytes());
        // Four spare bytes after the tag let the final position check show that the reader stops
        // at the tag's end.
        byte[] input = new byte[data.length + 4];
        System.arraycopy(data, 0, input, 0, data.length);
        int[] peek = {0};
        PeekableInput in = new PeekableInput() {
            @Override
            public void peekFully(byte[] target, int offset, int length) throws EOFException {
                // Peeking past the end of the array throws EOFException, as a short stream would.
                if (peek[0] + length > input.length) {
                    throw new EOFException();
                }
                System.arraycopy(input, peek[0], target, offset, length);
                peek[0] += length;
            }

            @Override
            public void advancePeekPosition(int length) {
                peek[0] += length;
            }

            @Override
            public void resetPeekPosition() {
                peek[0] = 0;
            }
        };
        TagMetadata metadata = new Id3TagReader().parse(in, null);
        MpegLocationLookupTableFrame frame = (MpegLocationLookupTableFrame) metadata.entries.get(0);
        assertEquals(2, frame.framesBetweenReferences);
        assertEquals(1000, frame.bytesBetweenReferences);
        assertEquals(26, frame.millisecondsBetweenReferences);
        assertArrayEquals(new int[] {5, 7}, frame.bitsForBytesDeviations);
        assertArrayEquals(new int[] {1, 2}, frame.bitsForMillisecondsDeviations);
        assertEquals(new LinkEntry("WOAF", null, "http://a"), metadata.entries.get(1));
        // the input is left just past the tag
        assertEquals(data.length, peek[0]);

        // The frame is written to a Parcel and read back; the copy must be equal and hash the
        // same.
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MpegLocationLookupTableFrame copy = MpegLocationLookupTableFrame.CREATOR.createFromParcel(parcel);
        assertEquals(frame, copy);
        assertEquals(frame.hashCode(), copy.hashCode());
        parcel.recycle();
    }

    @Test
    public void sonicDoublesSpeedOnSamples() throws Exception {
        SonicAudioProcessor sonic = new SonicAudioProcessor();
        sonic.setSpeed(2f);
        AudioProcessor.AudioFormat out = sonic.configure(new AudioProcessor.AudioFormat(44100, 1, 2));
        assertEquals(44100, out.sampleRate);
        assertTrue(sonic.isActive());
        sonic.flush();
        // One second of a 440 Hz sine, 44100 16-bit samples, fills a direct buffer in native byte
        // order.
        ByteBuffer input = ByteBuffer.allocateDirect(44100 * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < 44100; i++) {
            input.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0)));
        }
        input.flip();
        sonic.queueInput(input);
        sonic.queueEndOfStream();
        int outputBytes = 0;
        // Adds up the bytes in every output buffer until the processor reports the end of the
        // stream.
        while (!sonic.isEnded()) {
            outputBytes += sonic.getOutput().remaining();
        }
        // one second of samples played at twice the speed lasts about half a second
        assertEquals(44100.0, outputBytes, 44100 * 0.02);
        // half a second played out is a second of the media
        assertEquals(1_000_000, sonic.scaleTimestamp(500_000), 10_000);
    }

    @Test
    public void dtsHeaderGivesItsSampleRateBitrateAndChannels() {
        byte[] frame = new byte[16];
        // BitReader is used here to write: each putInt stores the value in the given number of
        // bits, one after another, starting from the frame's first byte.
        BitReader writer = new BitReader(frame);
        // The 32-bit DTS core sync word starts the frame.
        writer.putInt(0x7FFE8001, 32);
        // normal frame, 15 blocks, frame size 1024; then 5 channels, 48 kHz, 768 kbit/s, and an LFE channel
        writer.putInt(1, 1);
        writer.putInt(31, 5);
        writer.putInt(0, 1);
        writer.putInt(15, 7);
        writer.putInt(1023, 14);
        writer.putInt(9, 6);
        writer.putInt(13, 4);
        writer.putInt(15, 5);
        writer.putInt(0, 10);
        writer.putInt(1, 2);
        SecondaryResource format = AudioFrameUtil.parseFormat(frame, "1", "en", null);
        assertEquals(48000, format.sampleRate);
        assertEquals(768000, format.bitrate);
        // Five channels plus the LFE channel give a count of 6.
        assertEquals(6, format.channelCount);
    }

    @Test
    public void rangeBufferTrimsEveryRangeEndingBeforeTheOffset() {
        List<String> discarded = new ArrayList<>();
        // Each value that is trimmed is passed to this callback, so the list shows what was
        // dropped and in what order.
        RangeBuffer<String> buffer = new RangeBuffer<>(discarded::add);
        buffer.append(0, "a");
        buffer.append(10, "b");
        buffer.append(20, "c");
        buffer.append(30, "d");
        // Ranges begin at 0, 10, 20 and 30, so "a" and "b" end by 20, before offset 25, while "c"
        // runs past 25 and is kept, leaving it at index 0.
        buffer.trimBefore(25);
        assertEquals(List.of("a", "b"), discarded);
        assertEquals("c", buffer.getAt(0));
    }
}
