/*
 * Builds protocol buffer wire bytes by hand and checks that the immutable message classes read
 * them, keep the fields they don't know as unknown bytes, and write everything back byte for byte.
 * parse drives any WireParser over a CodedInputStream, with an extension registry or null. Other
 * tests cover merging through builders, rejecting truncated input, equality that counts unknown
 * fields, and builders from newBuilderForType that start empty.
 */
package valnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The immutable message family (Entry, Element, ...) read from bytes made by hand and written back.
 */
public class ImmutableMessagesTest {
    /**
     * Casts each int to a byte, so values above 0x7f can be written as literals; for example, 0x98
     * becomes -104.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for(int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static <T> T parse(WireParser<T> parser, byte[] input, ExtensionRegistryImpl registry)
            throws InvalidProtocolBufferException {
        // Goes through parsePartial, so a message still parses when fields it requires are unset.
        return parser.parsePartial(CodedInputStream.newInstance(input), registry);
    }

    @Test
    public void entryKeepsUnknownFieldsAndWritesBackTheSameBytes() throws Exception {
        // type = 1, value = "ab", then unknown field 99 (varint 5) and an unknown enum number 7.
        byte[] input = bytes(0x08, 0x01, 0x12, 0x02, 'a', 'b', 0x98, 0x06, 0x05);
        Entry entry = parse(Entry.PARSER, input, null);
        assertEquals(EventType.DATA_LAYER_EVENT, entry.getType());
        assertTrue(entry.hasValue());
        // Matching the input exactly shows the unknown field is kept and written back after the
        // known fields, where it was read.
        assertArrayEquals(input, entry.toByteArray());
    }

    @Test
    public void elementReadsTheRegisteredExtension() throws Exception {
        // kind = 1, then extension 101 (tag 810) holding an IntListMessage2 with field 1 = 5,
        // then an unknown enum 9 in the packed types (field 10), kept as an unpacked value.
        byte[] input = bytes(0x08, 0x01, 0xaa, 0x06, 0x02, 0x08, 0x05, 0x52, 0x01, 0x09);
        Element element = parse(Element.PARSER, input, ExtensionRegistryProvider.getRegistry());
        assertEquals(ValueType.STRING, element.getKind());
        assertTrue(element.isInitialized());
        // With the registry, field 101 is parsed into an IntListMessage2 and stored in
        // extensionValues under its field number.
        assertEquals(5, ((IntListMessage2) element.extensionValues.get(101)).getFirstIdsList().get(0).intValue());
        // Only the end differs from the input: the packed tag 0x52 (field 10, wire type 2) becomes
        // 0x50 (field 10, wire type 0) followed by the value, two bytes in place of three.
        byte[] expected = bytes(0x08, 0x01, 0xaa, 0x06, 0x02, 0x08, 0x05, 0x50, 0x09);
        assertArrayEquals(expected, element.toByteArray());
        // getSerializedSize must agree with the bytes actually written, here 9.
        assertEquals(expected.length, element.getSerializedSize());
        // Without the registry the extension stays as unknown bytes, written back as read.
        byte[] plain = bytes(0x08, 0x01, 0xaa, 0x06, 0x02, 0x08, 0x05);
        assertArrayEquals(plain, parse(Element.PARSER, plain, null).toByteArray());
    }

    @Test
    public void envelopeReadsItsProfileConfig() throws Exception {
        // Envelope field 2 holds a ProfileConfig: name "a" (field 1), ratio 1.0f (field 15),
        // level 2 (field 17) and a rule (field 4) the code keeps as read.
        byte[] config = bytes(0x0a, 0x01, 'a', 0x22, 0x02, 0x08, 0x01, 0x7d, 0, 0, 0x80, 0x3f, 0x88, 0x01, 0x02);
        byte[] input = new byte[config.length + 2];
        // Wraps config as field 2 of an Envelope: tag 0x12 (field 2, length-delimited), then a
        // one-byte length. One byte is enough while config is shorter than 128 bytes; here it is
        // 15.
        input[0] = 0x12;
        input[1] = (byte) config.length;
        System.arraycopy(config, 0, input, 2, config.length);
        Envelope envelope = Envelope.parseFrom(new java.io.ByteArrayInputStream(input), null);
        assertArrayEquals(input, envelope.toByteArray());
        // Merging appends to repeated fields: the second config adds name b after a, giving two
        // names, while the single filter from the first config is kept.
        ProfileConfig merged = ProfileConfig.newBuilder(parse(ProfileConfig.PARSER, config, null))
                .mergeFrom(parse(ProfileConfig.PARSER, bytes(0x0a, 0x01, 'b'), null)).buildPartial();
        assertEquals(2, merged.names.size());
        assertEquals(1, merged.filters.size());
    }

    @Test
    public void builderMergesTwoEntries() throws Exception {
        // second sets type 1, which first lacks; its value y replaces x, a singular field; and
        // field 4 (k) survives from first. The merged message writes its fields in field-number
        // order.
        Entry first = parse(Entry.PARSER, bytes(0x12, 0x01, 'x', 0x22, 0x01, 'k'), null);
        Entry second = parse(Entry.PARSER, bytes(0x08, 0x01, 0x12, 0x01, 'y'), null);
        Entry merged = (Entry) ((EntryBuilder) first.toBuilder()).mergeFrom(second).build();
        assertArrayEquals(bytes(0x08, 0x01, 0x12, 0x01, 'y', 0x22, 0x01, 'k'), merged.toByteArray());
        // Reparsing the merged bytes gives an equal message, so equals compares field values and
        // not identity.
        assertEquals(parse(Entry.PARSER, merged.toByteArray(), null), merged);
    }

    @Test
    public void truncatedInputIsRejected() {
        try {
            // value claims 5 bytes but only 2 follow.
            parse(Entry.PARSER, bytes(0x12, 0x05, 'a', 'b'), null);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
        try {
            // The same for a stream parse: field 1 claims 3 bytes, but only one follows.
            Envelope.parseFrom(new java.io.ByteArrayInputStream(bytes(0x0a, 0x03, 0x08)), null);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void messagesAreEqualOnlyWithTheSameUnknownFields() throws Exception {
        // Field 99 (varint 5) is unknown to each of these messages.
        byte[] unknown = bytes(0x98, 0x06, 0x05);
        for (WireParser<?> parser : new WireParser<?>[] {CacheControl2.parser, EntryList.PARSER, Envelope.parser,
                KeyValue.parser, IntKeyValue.parser, PackedIntLists.PARSER, Payload.PARSER, RuleSet.parser,
                StatusReport.PARSER, IntListMessage2.PARSER, MetricsSnapshot.PARSER, ProfileConfig.PARSER}) {
            // An empty input gives a message with nothing set, the baseline that the unknown field
            // must differ from.
            Object plain = parse(parser, new byte[0], null);
            Object first = parse(parser, unknown, null);
            Object second = parse(parser, unknown, null);
            // Two parses of the same unknown bytes must be equal and hash alike, so unknown fields
            // take part in equals and hashCode.
            assertEquals(first, second);
            assertEquals(first.hashCode(), second.hashCode());
            // The class name labels the assertion, so a failure names the message type that broke.
            assertNotEquals(plain.getClass().getSimpleName(), plain, first);
        }
    }

    @Test
    public void payloadAndIntKeyValueNewBuilderForTypeStartsEmpty() throws Exception {
        // Payload: item (field 3) holding an empty Item. IntKeyValue: key 1 and value 2.
        // Envelope: nested (field 2) holding an empty ProfileConfig.
        Payload payload = Payload.PARSER.parsePartialFrom(CodedInputStream.newInstance(bytes(0x1a, 0x00)), null);
        // newBuilderForType must give an empty builder and not a copy of the message: zero bytes
        // shows the item held by payload was not carried over.
        assertEquals(0, ((PayloadBuilder) payload.newBuilderForType()).buildPartial().toByteArray().length);
        IntKeyValue keyValue =
                IntKeyValue.parser.parsePartialFrom(CodedInputStream.newInstance(bytes(0x08, 0x01, 0x10, 0x02)), null);
        // A builder with neither key nor value is not initialized, so at least one of them is
        // required.
        assertFalse(((IntKeyValueBuilder) keyValue.newBuilderForType()).isInitialized());
        Envelope envelope = Envelope.parser.parsePartialFrom(CodedInputStream.newInstance(bytes(0x12, 0x00)), null);
        // build succeeds on the empty builder, and hasNested is false, showing the nested
        // ProfileConfig was left behind.
        assertFalse(((Envelope) ((EnvelopeBuilder) envelope.newBuilderForType()).build()).hasNested());
    }
}
