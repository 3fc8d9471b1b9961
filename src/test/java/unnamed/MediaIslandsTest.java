package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public jobs of the media islands on plain input. */
@RunWith(RobolectricTestRunner.class)
public class MediaIslandsTest {

    private static InputReader bytes(byte[] data) {
        InputReader reader = new InputReader(data.length);
        System.arraycopy(data, 0, reader.getData(), 0, data.length);
        return reader;
    }

    /** Collects what the ID3 reader writes to its track. */
    private static final class Track implements SampleOutput, OutputSink {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<String> events = new ArrayList<>();

        @Override
        public SampleOutput createOutput(int id, int type) {
            events.add("track " + id + " type " + type);
            return this;
        }

        @Override
        public void setFormat(SecondaryResource format) {
            events.add("format " + format.id + " " + format.sampleMimeType);
        }

        @Override
        public void writeData(InputReader input, int length) {
            data.write(input.getData(), input.getPosition(), length);
            input.skipBytes(length);
        }

        @Override
        public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            events.add("sample " + timeUs + " flags " + flags + " size " + size);
        }
    }

    @Test
    public void id3ReaderPassesATagSplitOverPacketsAsOneSample() {
        // "ID3" v4, no flags, synchsafe size 0x0101 = 129 body bytes.
        byte[] tag = new byte[10 + 129];
        System.arraycopy(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 1, 1}, 0, tag, 0, 10);
        tag[138] = 42;
        Track track = new Track();
        Id3Reader reader = new Id3Reader();
        reader.setConfig(track, new PayloadReader.IdGenerator(7, 1));
        reader.start();
        reader.writeSample(1_000L, 4);
        reader.process(bytes(java.util.Arrays.copyOfRange(tag, 0, 60)));
        reader.process(bytes(java.util.Arrays.copyOfRange(tag, 60, tag.length)));
        reader.stop();
        assertArrayEquals(tag, track.data.toByteArray());

        // A packet that does not start with "ID3" is dropped without a sample.
        reader.writeSample(2_000L, 4);
        reader.process(bytes(new byte[] {'X', 'D', '3', 4, 0, 0, 0, 0, 0, 1, 0}));
        reader.stop();
        assertEquals(List.of("track 7 type 5", "format 7 application/id3", "sample 1000 flags 1 size 139"), track.events);
    }

    @Test
    public void mpegLookupTableSurvivesAParcelRoundTrip() {
        MpegLocationLookupTableFrame frame = new MpegLocationLookupTableFrame(1152, 418, 26, new int[] {1, 2}, new int[] {3});
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MpegLocationLookupTableFrame read = MpegLocationLookupTableFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(frame, read);
        assertEquals(frame.hashCode(), read.hashCode());
        assertNotEquals(frame, new MpegLocationLookupTableFrame(1152, 418, 26, new int[] {1, 2}, new int[] {4}));
    }

    @Test
    public void sonicAtDoubleSpeedHalvesTheSamples() throws Exception {
        SonicAudioProcessor sonic = new SonicAudioProcessor();
        sonic.setSpeed(2f);
        sonic.configure(new AudioFormat(44_100, 1, 2));
        sonic.flush();
        int frames = 44_100;
        ByteBuffer input = ByteBuffer.allocateDirect(frames * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < frames; i++) {
            input.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44_100.0)));
        }
        input.flip();
        sonic.queueInput(input);
        sonic.queueEndOfStream();
        int outputBytes = 0;
        while (!sonic.isEnded()) {
            outputBytes += sonic.getOutput().remaining();
        }
        assertEquals(frames, outputBytes, 2 * 200);
    }
}
