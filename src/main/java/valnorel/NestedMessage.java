/*
 * Holds one optional nested ProtoConfig payload as field 2 and reads and writes it in the protobuf
 * wire format. A presence bit in bitField says whether the payload is set. parseFrom and mergeFrom
 * fill it, getSerializedSize measures it, and writeTo emits it. writeTo checks its byte count
 * against the size cached by the last getSerializedSize call, so the size must be computed first
 * and the message must not change in between. New copies are made by merging into a fresh
 * instance, and one shared default instance backs the parser.
 */
package valnorel;

import java.io.IOException;

public final class NestedMessage extends AbstractMessage implements Descriptor2 {
    private static volatile DefaultInstanceType descriptor = null;
    /**
     * Shared empty instance, built once in the static block: it is returned as both the descriptor
     * and the default instance, and merging from it changes nothing.
     */
    private static final NestedMessage defaultInstance;
    public static MessageParser<NestedMessage> parser;
    /**
     * Bit 1 marks the payload as present; the other bits are unused here.
     */
    private int bitField;
    /**
     * Starts as the shared ProtoConfig default and is swapped for a private builder the first time
     * a merge or parse writes into it.
     */
    private ProtoConfig payload;

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage that) {
        return mergeFrom((NestedMessage) that);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final DefaultInstanceType getDescriptorForType() {
        return defaultInstance;
    }

    @Override
    public final AbstractMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Descriptor2 toBuilder() {
        return copy();
    }

    @Override
    public final Descriptor2 newBuilderForType() {
        return new NestedMessage();
    }

    private NestedMessage() {
        this.payload = ProtoConfig.getDefaultInstance();
    }

    static {
        // The byte constructor sets nothing, so the payload default is assigned here before the
        // parser is created from this instance.
        defaultInstance = new NestedMessage((byte) 0);
        defaultInstance.payload = ProtoConfig.getDefaultInstance();
        defaultInstance.memoizedIsInitialized = false;
        parser = ParserFactory.newParser(defaultInstance);
    }

    private NestedMessage(byte b) {
    }

    @Override
    public final MessageParser<NestedMessage> getParserForType() {
        return parser;
    }

    private boolean hasPayload() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // An absent payload counts as initialized; a present one defers to the payload's own
        // check.
        return !hasPayload() || this.payload.isInitialized();
    }

    private NestedMessage copy() {
        // The fresh instance is never the same object as this one, so the self-merge guard cannot
        // fire, and the payload is merged into a new builder rather than shared.
        return new NestedMessage().mergeFrom(this);
    }

    private NestedMessage mergeFrom(NestedMessage nestedMessage) {
        if (this == nestedMessage) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        checkMutable();
        // Merging from the shared default is a no-op, which also keeps its default payload from
        // being read into this one.
        if (nestedMessage != defaultInstance) {
            if (nestedMessage.hasPayload()) {
                // the shared default instance must not be modified, so work on a fresh one
                if (this.payload == ProtoConfig.getDefaultInstance()) {
                    this.payload = ProtoConfig.newBuilder();
                }
                this.payload.mergeFrom(nestedMessage.payload);
                this.bitField |= 1;
            }
            // Unknown fields are combined with any already held, not replaced.
            this.unknownFields = this.unknownFields.mergeFrom(nestedMessage.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        checkMutable();
        try {
            UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            ProtoWriter unknownFieldsOutput = ProtoWriter.newInstance(unknownFieldsBuilder);
            boolean done = false;
            while (true) {
                if (done) {
                    break;
                }
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    // Tag 18 is field 2 with wire type 2 (length-delimited), that is (2 << 3) | 2.
                    case 18:
                        if (this.payload == ProtoConfig.getDefaultInstance()) {
                            this.payload = ProtoConfig.newBuilder();
                        }
                        // The presence bit is set before reading, so it stays set even if
                        // readMessage fails partway.
                        this.bitField |= 1;
                        codedInputStream.readMessage(this.payload, extensionRegistryLite);
                        break;
                    default:
                        // Unrecognised tags are copied into unknownFieldsOutput; a false result,
                        // such as an end-group tag, stops the loop like tag 0 does.
                        if (!parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
            unknownFieldsOutput.flush();
            // The output is flushed first so all buffered unknown bytes reach the builder before
            // it is built and merged.
            this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsBuilder.build());
            return true;
        } catch (IOException e) {
            // Any IOException is reported as false; fields already read before the failure stay
            // set.
            return false;
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws IOException {
        int startPosition = protoWriter.getTotalBytesWritten();
        if ((this.bitField & 1) == 1) {
            protoWriter.writeMessage(2, this.payload);
        }
        protoWriter.writeUnknownFields(this.unknownFields);
        int endPosition = protoWriter.getTotalBytesWritten();
        if (getSerializedSizeCached() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        // Stores the size in memoizedSerializedSize so writeTo can later compare its actual output
        // length against it.
        int size = 0 + ((this.bitField & 1) == 1 ? ProtoWriter.computeMessageSize(2, this.payload) : 0) + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NestedMessage)) {
            return super.equals(obj);
        }
        NestedMessage nestedMessage = (NestedMessage) obj;
        // The payloads are compared only when both are present, so a leftover default payload on
        // an absent side never matters.
        boolean result = hasPayload() == nestedMessage.hasPayload();
        if (hasPayload()) {
            result = result && this.payload.equals(nestedMessage.payload);
        }
        result = result && this.unknownFields.equals(nestedMessage.unknownFields);
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = 41;
        if (hasPayload()) {
            // 80507 is (41 * 37 + 2) * 53, the same field-2 mixing that NumericRecord applies,
            // with the payload hash added in.
            hash = this.payload.hashCode() + 80507;
        }
        return (hash * 29) + this.unknownFields.hashCode();
    }
}
