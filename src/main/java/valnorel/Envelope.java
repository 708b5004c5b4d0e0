/*
 * Holds a message with one optional nested ProfileConfig field, number 2, plus the unknown fields
 * read from the wire. Parsing happens in the private stream constructor, which the parser reaches
 * through the package-visible constructor. That constructor records whether field 2 was present in
 * bit 0 of bitField0. The serialized size, initialization status and hash are each computed once
 * and cached in fields, where -1, or 0 for the hash, means not yet computed.
 */
package valnorel;

import java.io.IOException;
import java.io.InputStream;

public final class Envelope extends AbstractMessage implements EnvelopeOrBuilder {
    /**
     * Used by parseFrom and returned by getParserForType.
     */
    public static MessageParser<Envelope> parser = new EnvelopeParser();
    private static volatile Descriptor2 fieldAccessorTable = null;
    private static final Envelope defaultInstance;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    final UnknownFieldSet unknownFields;
    ProfileConfig nested;
    /**
     * Bit 0 is set when field 2 is present; when it is clear, nested holds ProfileConfig's default
     * instance.
     */
    int bitField0;

    /**
     * The extra byte only gives this constructor a distinct signature, so the parser in this
     * package can reach the private stream constructor.
     */
    Envelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    Envelope(MessageBuilderBase builder, byte b) {
        this(builder);
    }

    public final Descriptor newBuilderForType() {
        return new EnvelopeBuilder();
    }

    public final Descriptor newBuilder() {
        return new EnvelopeBuilder();
    }

    public final DefaultInstanceType getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Takes only the unknown fields from the builder; the builder assigns nested and bitField0
     * after construction.
     */
    private Envelope(MessageBuilderBase builder) {
        super((byte)0);
        this.unknownFields = builder.getUnknownFields();
    }

    private Envelope() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public static Envelope getDefaultInstance() {
        return defaultInstance;
    }

    private Envelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ProfileConfigBuilder builder;
        boolean done = false;
        // Starts from the default so that getNested returns a non-null value when field 2 never
        // appears.
        this.nested = ProfileConfig.getDefaultInstance();
        UnknownFieldSetBuilder unknownBuilder = UnknownFieldSet.newBuilder();
        CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBuilder);
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // field 2, length-delimited nested message
                    case 18: {
                        // If field 2 was already read, the later occurrence is merged into the
                        // earlier value rather than replacing it. For example, two occurrences
                        // that each set a different subfield yield one ProfileConfig with both
                        // subfields set.
                        builder = (this.bitField0 & 1) == 1 ? this.nested.toBuilder() : null;
                        this.nested = input.readMessage(ProfileConfig.PARSER, extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(this.nested);
                            this.nested = builder.buildPartial();
                        }
                        this.bitField0 |= 1;
                        break;
                    }
                    default: {
                        // Unrecognized tags are written to unknownOutput; a false return from
                        // parseUnknownField ends the loop, as tag 0 does.
                        if (this.parseUnknownField(input, unknownOutput, extensionRegistry, tag)) break;
                        done = true;
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as
            // EnvelopeBuilder.mergeFromStream keep what was read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Other I/O failures are wrapped in the same exception type, which also carries the
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            try {
                unknownOutput.flush();
            }
            catch (IOException ignored) {
            }
            finally {
                // Runs even after a failure, so the partial message attached to the exception
                // still has the unknown fields read so far.
                this.unknownFields = unknownBuilder.build();
            }
            this.finish();
        }
    }

    public final MessageParser<Envelope> getParserForType() {
        return parser;
    }

    public final boolean hasNested() {
        return (this.bitField0 & 1) == 1;
    }

    public final ProfileConfig getNested() {
        return this.nested;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Only a present nested field can make this false; an absent field counts as initialized.
        if (this.hasNested() && !this.nested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written; the returned value is not
        // needed here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(2, this.nested);
        }
        output.writeRawBytes(this.unknownFields);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(2, this.nested);
        }
        // For example, with nested absent and no unknown fields the size is 0, and 0 is cached
        // like any other value.
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return super.equals(obj);
        }
        Envelope other = (Envelope)obj;
        boolean result = true;
        result = true && this.hasNested() == other.hasNested();
        if (this.hasNested()) {
            result = result && this.getNested().equals(other.getNested());
        }
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
    }

    public final int hashCode() {
        // memoizedHashCode comes from the superclass and 0 means not computed, so a hash that
        // works out to 0 is recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779;
        hash = hash + Envelope.class.hashCode();
        if (this.hasNested()) {
            // Mixes in field number 2 before the nested hash, so a present field changes the
            // result even when the nested hash is 0.
            hash = (hash * 37 + 2) * 53 + this.getNested().hashCode();
        }
        this.memoizedHashCode = hash = (hash * 29 + this.unknownFields.hashCode());
        return hash;
    }

    public static Envelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(input, extensionRegistry);
    }

    static {
        // Default instance with no fields set, empty unknown fields and nested pointing at
        // ProfileConfig's default. getDefaultInstance returns it, and the builder's mergeFrom
        // compares against it to skip work.
        defaultInstance = new Envelope();
        defaultInstance.nested = ProfileConfig.getDefaultInstance();
    }
}
