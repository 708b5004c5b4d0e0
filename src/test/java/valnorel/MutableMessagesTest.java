/*
 * Checks the mutable message classes against hand-built wire bytes. Parsing keeps unknown fields
 * and writes the input back byte for byte, and a registered extension is parsed into its own
 * class. mergeFrom changes a message in place, and a varint longer than ten bytes is rejected.
 * Unknown fields count in equals and hashCode, and mergeFromCodedStream appends new unknown fields
 * after those already held. Unlike the immutable family, these messages are merged into directly
 * rather than through builders.
 */
package valnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The mutable message family (Action, Envelope2, ...) read from bytes made by hand and written back.
 */
public class MutableMessagesTest {
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for(int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void actionKeepsUnknownFieldsAndWritesBackTheSameBytes() throws Exception {
        // type = 2, text = "hi", options (field 7) with a field of its own, unknown field 20 (fixed32).
        byte[] input = bytes(0x08, 0x02, 0x12, 0x02, 'h', 'i', 0x3a, 0x02, 0x08, 0x01, 0xa5, 0x01, 1, 2, 3, 4);
        Action action = Action.PARSER.parsePartialFrom(CodedInputStream.newInstance(input), null);
        assertArrayEquals(input, action.toByteArray());
        // Byte equality plus a matching getSerializedSize of 16 shows that the options submessage
        // and the fixed32 unknown field are both kept whole.
        assertEquals(input.length, action.getSerializedSize());
    }

    @Test
    public void envelopeReadsTheRegisteredExtension() throws Exception {
        // A fresh registry holding only cacheExtension, so only that extension's field number is
        // parsed into a message.
        ExtensionRegistryImpl registry = ExtensionRegistryImpl.newInstance();
        registry.add(CacheSettings.cacheExtension);
        // kind = 1, then extension 101 holding a CacheSettings with field 4 = 3.
        byte[] input = bytes(0x08, 0x01, 0xaa, 0x06, 0x02, 0x20, 0x03);
        Envelope2 envelope = Envelope2.parser.parsePartialFrom(CodedInputStream.newInstance(input), registry);
        assertArrayEquals(input, envelope.toByteArray());
        // The value under field number 101 is a CacheSettings instance and not raw bytes, because
        // the registry knew that extension.
        assertEquals(CacheSettings.class, envelope.extensions.get(101).getClass());
    }

    @Test
    public void mergeJoinsTwoActions() throws Exception {
        Action first = Action.PARSER.parsePartialFrom(CodedInputStream.newInstance(bytes(0x12, 0x01, 'a')), null);
        Action second = Action.PARSER.parsePartialFrom(CodedInputStream.newInstance(bytes(0x08, 0x01, 0x22, 0x01, 'k')), null);
        // mergeFrom changes first in place: it takes type 1 and field 4 from second and keeps text
        // a, and the result is written in field order.
        first.mergeFrom(second);
        assertArrayEquals(bytes(0x08, 0x01, 0x12, 0x01, 'a', 0x22, 0x01, 'k'), first.toByteArray());
    }

    @Test
    public void malformedInputIsRejected() {
        // A varint holds at most ten bytes, the most a 64-bit value needs, so an eleventh byte
        // must make the parser throw.
        try {
            // A varint of eleven bytes.
            Action.PARSER.parsePartialFrom(CodedInputStream.newInstance(
                    bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01)), null);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void messagesAreEqualOnlyWithTheSameUnknownFields() throws Exception {
        // Field 99 (varint 5) is unknown to each of these messages.
        byte[] unknown = bytes(0x98, 0x06, 0x05);
        for (WireParser<?> parser : new WireParser<?>[] {Action.PARSER, ActionDetails.PARSER, ActionList.PARSER,
                CacheConfig.parser, CacheControl.parser, CacheSettings.parser, Envelope2.parser, IntListMessage.PARSER,
                RecordBundle.parser, RecordGroup.parser, ProtoConfig.PARSER}) {
            Object plain = parser.parsePartial(CodedInputStream.newInstance(new byte[0]), null);
            Object first = parser.parsePartial(CodedInputStream.newInstance(unknown), null);
            Object second = parser.parsePartial(CodedInputStream.newInstance(unknown), null);
            // As in the immutable family, equal unknown bytes must give equal messages and equal
            // hashes, and such a message must differ from the empty one.
            assertEquals(first, second);
            assertEquals(first.hashCode(), second.hashCode());
            assertNotEquals(plain.getClass().getSimpleName(), plain, first);
        }
    }

    @Test
    public void actionToEnvelope2MergeFromInputKeepsUnknownFields() throws Exception {
        // Unknown field 20 (varint 5) is read first, then field 21 (varint 6) is merged in.
        byte[] first = bytes(0xa0, 0x01, 0x05);
        byte[] second = bytes(0xa8, 0x01, 0x06);
        WireParser<?>[] parsers = {Action.PARSER, ActionDetails.PARSER, ActionList.PARSER, CacheConfig.parser,
                CacheControl.parser, CacheMetadata.parser, CacheSettings.parser, Envelope2.parser,
                IntListMessage.PARSER, NestedMessage.parser, NumericRecord.parser, ProtoConfig.PARSER,
                RecordBundle.parser, RecordGroup.parser};
        for(WireParser<?> parser : parsers) {
            // Each message first holds field 20; mergeFromCodedStream then reads field 21 into the
            // same object. The result must match parsing both at once, so a merged unknown field
            // is appended and does not replace the earlier one.
            AbstractMessage message = (AbstractMessage) parser.parsePartial(CodedInputStream.newInstance(first), null);
            message.mergeFromCodedStream(CodedInputStream.newInstance(second), null);
            AbstractMessage both = (AbstractMessage) parser.parsePartial(CodedInputStream.newInstance(
                    bytes(0xa0, 0x01, 0x05, 0xa8, 0x01, 0x06)), null);
            // The class name labels the assertion, so a failure says which of the fourteen message
            // types broke.
            assertArrayEquals(message.getClass().getSimpleName(), both.toByteArray(), message.toByteArray());
        }
    }

    @Test
    public void envelope2KeepsAnUnknownLevelOfAPackedRunAsAnUnpackedValue() throws Exception {
        // levels (field 10) packed: LIVE (2) and the unknown number 9.
        Envelope2 envelope = Envelope2.parser.parsePartialFrom(
                CodedInputStream.newInstance(bytes(0x52, 0x02, 0x02, 0x09)), null);
        // Both values of the packed run, the known LIVE and the unknown 9, come out as separate
        // pairs under the unpacked tag 0x50, keeping their order.
        assertArrayEquals(bytes(0x50, 0x02, 0x50, 0x09), envelope.toByteArray());
    }
}
