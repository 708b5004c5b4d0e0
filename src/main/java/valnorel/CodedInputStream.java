/*
 * Pulls bytes one at a time from an InputStream, counting them in totalBytesRead, while
 * currentLimit caps how far any read may go. A length-delimited message follows a fixed sequence:
 * pushLimit with its length, parse until readTag returns 0 at the limit, checkLastTagWas(0), then
 * popLimit. Nested messages stack their limits through the old values pushLimit returns. lastTag
 * is shared state: readTag sets it, and checkLastTagWas tests it after a message or group ends.
 * Limits are absolute byte counts from the start of the stream, not remaining lengths.
 */
package valnorel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wire format: varint, fixed64 (1), length-delimited (2), group (3, 4) and fixed32 (5)
 * values behind a tag of field number << 3 | wire type. Every reader the messages name
 * (CodedInput, InputBuffer, WireReader) is this one.
 */
public class CodedInputStream implements MessageInput {
    private final InputStream input;
    /**
     * Bytes consumed so far; every limit is compared against this count.
     */
    private int totalBytesRead;
    /**
     * Absolute position at which reading stops; Integer.MAX_VALUE means no limit is pushed.
     */
    private int currentLimit = Integer.MAX_VALUE;
    /**
     * Set by readTag to the last tag read, or to 0 at a clean end.
     */
    private int lastTag;

    CodedInputStream(InputStream input) {
        this.input = input;
    }

    public static WireReader newInstance(InputStream input) {
        return new WireReader(input);
    }

    /**
     * ByteArrayInputStream reads the array in place, so changing the array during parsing changes
     * what is read.
     */
    public static WireReader newInstance(byte[] bytes) {
        return new WireReader(new ByteArrayInputStream(bytes));
    }

    static InvalidMessageException truncated() {
        return new InvalidMessageException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    static InvalidMessageException malformedVarint() {
        return new InvalidMessageException("CodedInputStream encountered a malformed varint.");
    }

    static InvalidMessageException negativeSize() {
        return new InvalidMessageException(
                "CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /**
     * Returns -1 both at end of input and at the limit, so callers see the limit as an end of
     * stream.
     */
    private int read() throws IOException {
        if(this.totalBytesRead >= this.currentLimit) {
            return -1;
        }
        int b = this.input.read();
        // Only a byte actually read advances the count.
        if(b >= 0) {
            this.totalBytesRead++;
        }
        return b;
    }

    public final byte readRawByte() throws IOException {
        int b = read();
        if(b < 0) {
            throw truncated();
        }
        return (byte) b;
    }

    public final byte[] readRawBytes(int size) throws IOException {
        if(size < 0) {
            throw negativeSize();
        }
        // A pushed limit catches an oversized length before allocation; with no limit this check
        // passes, and the loop below reports truncation.
        if(size > this.currentLimit - this.totalBytesRead) {
            throw truncated();
        }
        byte[] bytes = new byte[size];
        int pos = 0;
        while(pos < size) {
            // InputStream.read may return fewer bytes than asked, so the loop keeps reading until
            // size bytes arrive; a result of 0 or -1 counts as truncation.
            int n = this.input.read(bytes, pos, size - pos);
            if(n <= 0) {
                throw truncated();
            }
            pos += n;
            this.totalBytesRead += n;
        }
        return bytes;
    }

    /**
     * Returns 0 at the end of the input or of the current limit, where a message may end.
     */
    @Override
    public final int readTag() throws IOException {
        int first = read();
        if(first < 0) {
            // Running out before a pushed limit means the enclosing length promised more bytes. At
            // the limit itself, or with no limit, 0 is a normal end: with a limit of 10 and 10
            // bytes read, this returns 0.
            if(this.totalBytesRead < this.currentLimit && this.currentLimit != Integer.MAX_VALUE) {
                // The input ended inside a length-delimited message.
                throw truncated();
            }
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32(first);
        // Field number 0 is invalid: a tag byte 0x05, for example, has field 0 and wire type 5.
        if((this.lastTag >>> 3) == 0) {
            throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    /**
     * After a message, 0 confirms it ended at its limit rather than at an end-group tag; after a
     * group, the caller passes the expected end-group tag.
     */
    public final void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if(this.lastTag != value) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public final int readRawVarint32() throws IOException {
        // & 0xff turns the signed byte into 0..255 so the continuation-bit test works.
        return readRawVarint32(readRawByte() & 0xff);
    }

    /**
     * Example: bytes 0xAC 0x02 give first & 0x7f = 0x2C, then 0x02 << 7 adds 256, for 300.
     */
    private int readRawVarint32(int first) throws IOException {
        if((first & 0x80) == 0) {
            return first;
        }
        int result = first & 0x7f;
        int shift = 7;
        // Five bytes fill 32 bits; bits of the fifth byte shifted past bit 31 are lost in the int.
        for(; shift < 32; shift += 7) {
            int b = readRawByte();
            result |= (b & 0x7f) << shift;
            if((b & 0x80) == 0) {
                return result;
            }
        }
        // A negative int32 is sign-extended to ten bytes; the upper bytes are dropped.
        for(; shift < 64; shift += 7) {
            // At most five more bytes, ten in all, before the varint counts as malformed.
            if((readRawByte() & 0x80) == 0) {
                return result;
            }
        }
        throw malformedVarint();
    }

    public final long readRawVarint64() throws IOException {
        long result = 0;
        for(int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // Casting to long before the shift keeps bits above 31; up to ten bytes are accepted.
            result |= (long) (b & 0x7f) << shift;
            if((b & 0x80) == 0) {
                return result;
            }
        }
        throw malformedVarint();
    }

    public final int readRawLittleEndian32() throws IOException {
        int result = 0;
        for(int i = 0; i < 4; i++) {
            // Least significant byte first: bytes 01 00 00 00 give 1.
            result |= (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    public final long readRawLittleEndian64() throws IOException {
        long result = 0;
        for(int i = 0; i < 8; i++) {
            // The long cast before the shift matters for bytes 4 to 7, which an int shift would
            // wrap back to the low bits.
            result |= (long) (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    @Override
    public final int readInt32() throws IOException {
        // int32 and enum share the varint32 reader, so negative values arrive as ten-byte varints.
        return readRawVarint32();
    }

    public final long readInt64() throws IOException {
        return readRawVarint64();
    }

    public final int readEnum() throws IOException {
        return readRawVarint32();
    }

    public final boolean readBool() throws IOException {
        // Any nonzero varint reads as true.
        return readRawVarint64() != 0;
    }

    public final float readFloat() throws IOException {
        // The raw IEEE 754 bits, read little-endian.
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public final byte[] readByteArray() throws IOException {
        return readRawBytes(readRawVarint32());
    }

    public final LiteralByteString readBytes() throws IOException {
        int size = readRawVarint32();
        // An empty field returns the shared ByteString.EMPTY instead of allocating.
        return size == 0 ? ByteString.EMPTY : new LiteralByteString(readRawBytes(size));
    }

    /**
     * Reads a length-delimited message into the given mutable message, merging it with what it holds.
     */
    public final void readMessage(AbstractMessage message, ExtensionRegistryLite extensionRegistry) throws IOException {
        // The limit is pushed before merging so that the message's own readTag returns 0 at its
        // end; the outer limit is restored only after the tag check.
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFromCodedStream(this, extensionRegistry);
        // lastTag must be 0, meaning the message ran to its limit; a stray end-group tag inside
        // fails here.
        checkLastTagWas(0);
        popLimit(oldLimit);
    }

    /**
     * Reads a length-delimited message with the parser of its type.
     */
    public final <T> T readMessage(WireParser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        // The casts require this stream to be a WireReader and the registry an
        // ExtensionRegistryImpl; anything else throws ClassCastException.
        T result = parser.parsePartial((WireReader) this, (ExtensionRegistryImpl) extensionRegistry);
        checkLastTagWas(0);
        popLimit(oldLimit);
        return result;
    }

    @Override
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if(byteLimit < 0) {
            throw negativeSize();
        }
        // Example: with 20 bytes read, pushLimit(5) sets the limit to 25 and returns the outer
        // one. A length reaching past the outer limit, or overflowing int, throws.
        int newLimit = this.totalBytesRead + byteLimit;
        if(newLimit < 0 || newLimit > this.currentLimit) {
            throw truncated();
        }
        int oldLimit = this.currentLimit;
        this.currentLimit = newLimit;
        return oldLimit;
    }

    @Override
    public final void popLimit(int oldLimit) {
        // Takes the value pushLimit returned; pops must mirror pushes in reverse order.
        this.currentLimit = oldLimit;
    }

    @Override
    public final int getBytesUntilLimit() {
        // -1 means no limit is pushed.
        return this.currentLimit == Integer.MAX_VALUE ? -1 : this.currentLimit - this.totalBytesRead;
    }

    /**
     * Reads the field of the given tag and writes it, tag included, to output unchanged. Returns
     * false for an end-group tag, which ends the enclosing message.
     */
    public final boolean skipField(int tag, CodedOutputStream output) throws IOException {
        // The wire type is the low three bits of the tag.
        switch(tag & 7) {
            case 0:
                // Copied as a 64-bit varint, so any varint of up to ten bytes passes through.
                long value = readRawVarint64();
                output.writeRawVarint32(tag);
                output.writeRawVarint64(value);
                return true;
            case 1:
                long fixed64 = readRawLittleEndian64();
                output.writeRawVarint32(tag);
                output.writeRawLittleEndian64(fixed64);
                return true;
            case 2:
                byte[] bytes = readByteArray();
                output.writeRawVarint32(tag);
                output.writeRawVarint32(bytes.length);
                output.writeRawBytes(bytes);
                return true;
            case 3:
                // The start-group tag is written first. Nested fields are then copied until
                // readTag returns 0 or an end-group tag makes skipField return false.
                output.writeRawVarint32(tag);
                int inner;
                do {
                    inner = readTag();
                } while(inner != 0 && skipField(inner, output));
                // The end-group tag is the same field number with wire type 4: start tag 0x0B
                // (field 1, type 3) expects 0x0C.
                int endTag = (tag & ~7) | 4;
                // If the input ended instead, lastTag is 0 and this throws.
                checkLastTagWas(endTag);
                output.writeRawVarint32(endTag);
                return true;
            case 4:
                // The end-group tag itself is not copied here; the case 3 branch that opened the
                // group writes it after matching.
                return false;
            case 5:
                int fixed32 = readRawLittleEndian32();
                output.writeRawVarint32(tag);
                output.writeRawLittleEndian32(fixed32);
                return true;
            default:
                // Wire types 6 and 7 are undefined.
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }
}
