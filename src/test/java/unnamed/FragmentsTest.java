/*
 * Plain JUnit tests, with no Android runner, for small helpers: Gson's object adapter with two
 * number policies, LongSparseArray's sorted keys, DER length and tag encoding, and ASCII-only case
 * changes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The island fragments whose job is plain: JSON to maps and lists, a sparse long map, DER bytes. */
public class FragmentsTest {

    @Test
    public void objectTypeAdapterReadsJsonTreesAndWritesPlainObjectsAsEmpty() throws Exception {
        // With ToNumberPolicy.DOUBLE, every JSON number is read as a Double, so 1 becomes 1.0.
        TypeAdapter<Object> doubles = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE).create(new Gson(), TypeToken.get(Object.class));
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("b", Arrays.asList(1.0, java.util.Collections.singletonMap("c", null)));
        expected.put("a", true);
        Object read = doubles.fromJson("{\"b\":[1,{\"c\":null}],\"a\":true,\"a\":true}");
        assertEquals(expected, read);
        // The duplicate key "a" is kept once, and keys keep the order they first appeared in: b
        // before a.
        assertEquals("[\"b\",\"a\"]", new Gson().toJson(((Map<?, ?>) read).keySet()));
        // A plain Object has no fields, so it is written as an empty JSON object.
        assertEquals("{}", doubles.toJson(new Object()));

        TypeAdapter<Object> longs = ObjectTypeAdapter.getFactory(ToNumberPolicy.LONG_OR_DOUBLE).create(new Gson(), TypeToken.get(Object.class));
        // LONG_OR_DOUBLE reads 7 as a Long and 2.5 as a Double.
        assertEquals(Arrays.asList(7L, 2.5), longs.fromJson("[7,2.5]"));
    }

    @Test
    public void longSparseArrayKeepsKeysSortedThroughDeletesAndGrowth() {
        LongSparseArray<String> array = new LongSparseArray<>(0);
        // Keys 40, 38 and so on down to 2 (20 keys) arrive in descending order, so each insert
        // goes at the front and the array grows from capacity 0.
        for (long key = 40; key > 0; key -= 2) {
            array.put(key, "v" + key);
        }
        array.delete(20);
        array.put(21, "v21");
        array.put(40, "forty");
        // Deleting 20 leaves 19 keys, adding 21 makes 20, and putting 40 again only replaces its
        // value. The sorted keys 2 to 18 fill indexes 0 to 8, so 21 sits at index 9.
        assertEquals(20, array.size());
        assertEquals(2, array.keyAt(0));
        assertEquals(21, array.keyAt(9));
        assertEquals("v21", array.valueAt(9));
        assertEquals("forty", array.get(40));
        assertNull(array.get(20));
    }

    @Test
    public void derEncoderWritesLongFormLengthsAndHighTagNumbers() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DerEncoder encoder = new DerEncoder(out);
        encoder.writeLength(200);
        encoder.writeTag(0xA0, 31);
        encoder.writeTag(0xA0, 200);
        // A length of 200 needs the long form: 0x81 (one length byte follows), then 0xC8. Tag 31
        // needs the high-tag form: 0xA0 with 0x1F gives 0xBF, then 31. Tag 200 is written in base
        // 128, as 1 with the continuation bit (0x81) followed by 72 (0x48).
        assertArrayEquals(new byte[] {(byte) 0x81, (byte) 0xC8, (byte) 0xBF, 0x1F, (byte) 0xBF, (byte) 0x81, 0x48}, out.toByteArray());

        // Sizes 5, 200 and 300 cover the short length form and the long form with one and with two
        // length bytes; encodedLength must equal the bytes actually written.
        for (int size : new int[] {5, 200, 300}) {
            ByteArrayValue value = new ByteArrayValue(new byte[size]);
            out.reset();
            value.encode(new DerEncoder(out));
            assertEquals(value.encodedLength(), out.size());
        }
    }

    @Test
    public void asciiCaseUpperAndLowerCasesOnlyAsciiLetters() {
        // Only ASCII letters change case; the digit, the punctuation and É stay as they were.
        assertEquals("ABC-XYZ 1É", AsciiCase.toUpperAscii("aBc-xyZ 1É"));
        assertEquals("abc-xyz 1É", AsciiCase.toLowerAscii("aBc-xyZ 1É"));
    }
}
