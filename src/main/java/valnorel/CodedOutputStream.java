/*
 * Pairs static compute*Size methods with write methods that must emit exactly that many bytes,
 * because a message's length is written before its body. writeMessage writes getSerializedSize
 * first and then lets the message write itself. Every byte passes through writeRawByte or
 * writeRawBytes, which keep totalBytesWritten up to date. Nothing is buffered here, and flush only
 * passes through to the underlying stream.
 */
package valnorel;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the wire format, and computes the sizes of what it writes. Every writer the messages
 * name (CodedOutput, ProtoWriter, OutputBuffer, OutputWriter, MessageOutput, WireWriter) is this
 * one.
 */
public class CodedOutputStream {
    private final OutputStream output;
    /**
     * Counts bytes handed to output; no method resets it.
     */
    private int totalBytesWritten;

    CodedOutputStream(OutputStream output) {
        this.output = output;
    }

    public static WireWriter newInstance(OutputStream output) {
        return new WireWriter(output);
    }

    // Sizes.

    public static int computeRawVarint32Size(int value) {
        // Negative ints are written as sign-extended 64-bit varints, so they take ten bytes.
        if(value < 0) {
            return 10;
        }
        int size = 1;
        // One byte per seven bits: 127 needs one byte, and 300 needs two.
        while((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        // The unsigned shift makes a negative long take ten bytes.
        while((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type fills the low three bits and never changes the length: field 15 gives 120,
        // one byte, and field 16 gives 128, two bytes.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        return computeRawVarint32Size(value);
    }

    public static int computeVarintSize(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int computeEnumSizeNoTag(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeBoolSize(int fieldNumber) {
        // writeBool always writes exactly one byte.
        return computeTagSize(fieldNumber) + 1;
    }

    // The only float field is field 15 of ProtoConfig and ProfileConfig: a one-byte tag and four bytes.
    public static int computeFloatSize() {
        return computeTagSize(15) + 4;
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeByteArraySize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeByteArraySize(fieldNumber, value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, AbstractMessage value) {
        // getSerializedSize is called here and again by writeMessage; both calls must return the
        // same value for the length prefix to match.
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    // Raw writes.

    public final void writeRawByte(int value) throws IOException {
        // OutputStream.write(int) keeps only the low eight bits, which the varint and
        // little-endian writers rely on.
        this.output.write(value);
        this.totalBytesWritten++;
    }

    public final void writeRawBytes(byte[] value) throws IOException {
        this.output.write(value);
        this.totalBytesWritten += value.length;
    }

    public final void writeRawBytes(ByteString value) throws IOException {
        // Writes the ByteString's bytes array directly.
        writeRawBytes(value.bytes);
    }

    public final void writeUnknownFields(ByteString value) throws IOException {
        writeRawBytes(value);
    }

    public final void writeRawVarint32(int value) throws IOException {
        // Routing negatives through the 64-bit path sign-extends them to ten bytes, which matches
        // computeRawVarint32Size.
        if(value < 0) {
            writeRawVarint64(value);
            return;
        }
        while((value & ~0x7f) != 0) {
            // The low seven bits go out with the continuation bit set: 300 is written as 0xAC
            // 0x02.
            writeRawByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public final void writeUInt32NoTag(int value) throws IOException {
        writeRawVarint32(value);
    }

    public final void writeUnknownVarint(int value) throws IOException {
        writeRawVarint32(value);
    }

    public final void writeRawVarint64(long value) throws IOException {
        while((value & ~0x7fL) != 0) {
            // The unsigned shift ends the loop for negative values after ten bytes.
            writeRawByte(((int) value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public final void writeRawLittleEndian32(int value) throws IOException {
        for(int i = 0; i < 4; i++) {
            // Least significant byte first, mirroring readRawLittleEndian32.
            writeRawByte(value >>> (8 * i));
        }
    }

    public final void writeRawLittleEndian64(long value) throws IOException {
        for(int i = 0; i < 8; i++) {
            writeRawByte((int) (value >>> (8 * i)));
        }
    }

    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        // Tag layout example: field 1 with wire type 2 gives 0x0A.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    // Fields.

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint32(value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        writeInt32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        // One byte, matching computeBoolSize.
        writeRawByte(value ? 1 : 0);
    }

    // Field 15, the only float field.
    public final void writeFloat(float value) throws IOException {
        // Field number 15 is fixed, and wire type 5 means fixed32.
        writeTag(15, 5);
        writeRawLittleEndian32(Float.floatToRawIntBits(value));
    }

    public final void writeByteArray(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, 2);
        // The length prefix comes first, then the raw bytes.
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public final void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeByteArray(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeByteArray(fieldNumber, value.bytes);
    }

    public final void writeMessage(int fieldNumber, AbstractMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        // The length is written before the body, so writeTo must write exactly getSerializedSize
        // bytes.
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    public final void flush() throws IOException {
        this.output.flush();
    }

    public final int getTotalBytesWritten() {
        return this.totalBytesWritten;
    }

    /**
     * position, getPosition and getTotalBytesWritten all return the same count.
     */
    public final int position() {
        return this.totalBytesWritten;
    }

    public final int getPosition() {
        return this.totalBytesWritten;
    }
}
