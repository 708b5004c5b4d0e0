/*
 * Parsing copies every field, tag and value, into a buffer and appends the buffer to
 * unknownFields. Size, writing, equality and hashing all work on those bytes alone, so a parsed
 * message is written back byte for byte. Every change goes through checkMutable first.
 */
package valnorel;

import java.io.IOException;

/**
 * Base of the nested messages whose fields no code reads: every field is kept as read, in
 * unknownFields, and written back unchanged. Merging appends the other message's bytes, which on
 * the wire is the merge of the two.
 */
abstract class RawMessage extends AbstractMessage {
    @Override
    public final boolean mergePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        checkMutable();
        ByteCollector bytes = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        int tag;
        do {
            tag = input.readTag();
        } while(tag != 0 && parseUnknownField(input, output, extensionRegistry, tag));
        // Pushes buffered bytes into the collector before they are read out.
        output.flush();
        this.unknownFields = this.unknownFields.concat(bytes.toByteString());
        return true;
    }

    final void mergeRaw(RawMessage other) {
        checkMutable();
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        return this.unknownFields.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        // The class must match exactly, so two subclasses holding the same bytes are not equal.
        return obj == this || (obj != null && obj.getClass() == getClass()
                && this.unknownFields.equals(((RawMessage) obj).unknownFields));
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() * 29 + this.unknownFields.hashCode();
    }
}
