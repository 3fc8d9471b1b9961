// Stands in for media3's Id3Decoder: decodes an ID3v2.3/2.4 tag's frames. Of the frame types it
// decodes the URL link frames (W...) and MLLT; other frames are skipped.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Id3FrameDecoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    private final FramePredicate framePredicate;

    public Id3FrameDecoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Returns the tag's decoded frames, or null when data is not an ID3v2.3/2.4 tag. */
    public TagMetadata decode(byte[] data, int size) {
        InputReader tag = new InputReader(java.util.Arrays.copyOf(data, size));
        if (size < 10 || tag.readUnsignedInt24() != 0x494433) {
            return null;
        }
        int majorVersion = tag.readUnsignedByte();
        // Skips revision and flags unread, so unlike media3's decoder an unsynchronized tag is not
        // restored and an extended header is not skipped.
        tag.skipBytes(2);
        int end = Math.min(size, 10 + tag.readSynchsafeInt());
        // Version 2 tags give null here, though media3 decodes them.
        if (majorVersion != 3 && majorVersion != 4) {
            return null;
        }
        List<Id3Frame> frames = new ArrayList<>();
        while (end - tag.getPosition() >= 10) {
            int id0 = tag.readUnsignedByte();
            int id1 = tag.readUnsignedByte();
            int id2 = tag.readUnsignedByte();
            int id3 = tag.readUnsignedByte();
            int frameSize = majorVersion == 4 ? tag.readSynchsafeInt() : (int) tag.readUnsignedInt();
            // Frame flags go unread, so compressed or encrypted frames are decoded as stored,
            // where media3 drops them.
            tag.skipBytes(2);
            if (id0 == 0 || frameSize > end - tag.getPosition()) {
                break;
            }
            byte[] body = new byte[frameSize];
            tag.readBytes(body, 0, frameSize);
            if (framePredicate != null && !framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                continue;
            }
            String id = new String(new byte[] {(byte) id0, (byte) id1, (byte) id2, (byte) id3}, StandardCharsets.ISO_8859_1);
            if (id.equals("MLLT")) {
                frames.add(decodeMllt(body));
            } else if (id0 == 'W' && !id.equals("WXXX")) {
                int urlEnd = 0;
                while (urlEnd < body.length && body[urlEnd] != 0) {
                    urlEnd++;
                }
                frames.add(new LinkEntry(id, null, new String(body, 0, urlEnd, StandardCharsets.ISO_8859_1)));
            }
        }
        return new TagMetadata(frames);
    }

    private static MpegLocationLookupTableFrame decodeMllt(byte[] body) {
        InputReader in = new InputReader(body);
        int framesBetweenReferences = in.readUnsignedShort();
        int bytesBetweenReferences = in.readUnsignedInt24();
        int millisecondsBetweenReferences = in.readUnsignedInt24();
        int bitsForBytesDeviation = in.readUnsignedByte();
        int bitsForMillisecondsDeviation = in.readUnsignedByte();
        BitReader bits = new BitReader(java.util.Arrays.copyOfRange(body, 10, body.length));
        int referencesCount = bits.bitsRemaining() / (bitsForBytesDeviation + bitsForMillisecondsDeviation);
        int[] bytesDeviations = new int[referencesCount];
        int[] millisecondsDeviations = new int[referencesCount];
        for (int i = 0; i < referencesCount; i++) {
            bytesDeviations[i] = bits.readBits(bitsForBytesDeviation);
            millisecondsDeviations[i] = bits.readBits(bitsForMillisecondsDeviation);
        }
        return new MpegLocationLookupTableFrame(framesBetweenReferences, bytesBetweenReferences,
                millisecondsBetweenReferences, bytesDeviations, millisecondsDeviations);
    }
}
