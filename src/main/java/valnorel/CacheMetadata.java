/*
 * Mutable protobuf-style message with four fields: a nested ProtoConfig payload (field 1), a
 * string key (field 3), a ViewMode enum (field 4) and a string version (field 5). Bits 1, 2, 4 and
 * 8 of presence record which of these are set. key and version each hold either a String or a
 * byte[] and switch form lazily. getKey and getVersion decode bytes into a String; getKeyBytes and
 * getVersionBytes encode a String into bytes; each may store the converted form back.
 * isInitialized requires payload, key and mode to be set and the payload to be initialised itself.
 * Serialization, merging, equality and hashing all go by the presence bits, and getSerializedSize
 * must run before writeTo.
 */
package valnorel;

import java.io.IOException;
import java.util.Arrays;

public final class CacheMetadata extends AbstractMessage implements Message2 {
    private static volatile Descriptor descriptor = null;
    private static final CacheMetadata defaultInstance = new CacheMetadata((byte) 0);
    public static Parser<CacheMetadata> parser;
    /**
     * Presence bits are 1 for payload, 2 for key, 4 for mode and 8 for version.
     */
    private int presence;
    /**
     * Starts as ProtoConfig.getDefaultInstance() through initFields. Before the first read or
     * merge into it, it is swapped for ProtoConfig.newBuilder().
     */
    private ProtoConfig payload;
    /**
     * Holds either a String or the raw byte[] read from input; which one depends on the last
     * accessor or reader that touched it.
     */
    private Object key = ProtoUtil.EMPTY;
    private ViewMode mode = ViewMode.PREVIEW;
    private Object version = ProtoUtil.EMPTY;

    static {
        // The byte constructor skips initFields, so the default instance gets its payload and mode
        // here.
        defaultInstance.initFields();
        defaultInstance.memoizedIsInitialized = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage message) {
        return mergeWith((CacheMetadata)message);
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final Descriptor getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final AbstractMessage getDefaultMessage() {
        return defaultInstance;
    }

    @Override
    public final Message2 toBuilder() {
        return duplicate();
    }

    @Override
    public final Message2 newBuilderForType() {
        return new CacheMetadata();
    }

    private void initFields() {
        this.payload = ProtoConfig.getDefaultInstance();
        this.mode = ViewMode.PREVIEW;
    }

    @Override
    public final Parser<CacheMetadata> getParserForType() {
        return parser;
    }

    private boolean hasPayload() {
        return (this.presence & 1) == 1;
    }

    private boolean hasKey() {
        return (this.presence & 2) == 2;
    }

    // Decodes the stored bytes and caches the string when they are valid UTF-8.
    private String getKey() {
        Object value = this.key;
        String text;
        if(value instanceof String) {
            text = (String)value;
        } else {
            String decoded = ProtoUtil.decodeUtf8((byte[])value);
            text = decoded;
            // Invalid UTF-8 is still decoded for the caller, but the original bytes are kept, so
            // writeTo emits exactly what was read rather than a re-encoding.
            if(ProtoUtil.isValidUtf8((byte[])value)) {
                this.key = decoded;
                text = decoded;
            }
        }

        return text;
    }

    private byte[] getKeyBytes() {
        Object value = this.key;
        byte[] bytes;
        if(value instanceof String) {
            bytes = ProtoUtil.encodeUtf8((String)value);
            // The encoded bytes replace the String, so repeated size and write calls reuse one
            // array; a later getKey decodes them again.
            this.key = bytes;
        } else {
            bytes = (byte[])value;
        }

        return bytes;
    }

    private boolean hasMode() {
        return (this.presence & 4) == 4;
    }

    private boolean hasVersion() {
        return (this.presence & 8) == 8;
    }

    private String getVersion() {
        Object value = this.version;
        String text;
        if(value instanceof String) {
            text = (String)value;
        } else {
            String decoded = ProtoUtil.decodeUtf8((byte[])value);
            text = decoded;
            // Same rule as for the key: a String is cached only when the bytes are valid UTF-8.
            if(ProtoUtil.isValidUtf8((byte[])value)) {
                this.version = decoded;
                text = decoded;
            }
        }

        return text;
    }

    private byte[] getVersionBytes() {
        Object value = this.version;
        byte[] bytes;
        if(value instanceof String) {
            bytes = ProtoUtil.encodeUtf8((String)value);
            // Encoded bytes replace the String, as for the key.
            this.version = bytes;
        } else {
            bytes = (byte[])value;
        }

        return bytes;
    }

    @Override
    public final boolean isInitialized() {
        // version is optional; a message lacking payload, key or mode, or whose payload is not
        // initialised, fails the check.
        return this.hasPayload() && this.hasKey() && this.hasMode() && this.payload.isInitialized();
    }

    private CacheMetadata duplicate() {
        return (new CacheMetadata()).mergeWith(this);
    }

    private CacheMetadata mergeWith(CacheMetadata other) {
        if(this == other) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        } else {
            this.checkMutable();
            if(other != defaultInstance) {
                Object bytes;
                if(other.hasPayload()) {
                    // While payload is still the object from getDefaultInstance(), it is swapped
                    // for newBuilder() first, so mergeFrom runs on the new object instead.
                    if(this.payload == ProtoConfig.getDefaultInstance()) {
                        this.payload = ProtoConfig.newBuilder();
                    }

                    this.payload.mergeFrom(other.payload);
                    this.presence |= 1;
                }

                if(other.hasKey()) {
                    this.presence |= 2;
                    // A String is immutable and can be shared; a byte[] is copied so that the two
                    // messages never share one mutable array.
                    if(other.key instanceof String) {
                        this.key = other.key;
                    } else {
                        bytes = other.key;
                        this.key = Arrays.copyOf((byte[])bytes, ((byte[])bytes).length);
                    }
                }

                if(other.hasMode()) {
                    ViewMode otherMode = other.mode;
                    this.checkMutable();
                    // The null check throws before the presence bit or the value is changed.
                    if(otherMode == null) {
                        throw new NullPointerException();
                    }

                    this.presence |= 4;
                    this.mode = otherMode;
                }

                if(other.hasVersion()) {
                    this.presence |= 8;
                    if(other.version instanceof String) {
                        this.version = other.version;
                    } else {
                        bytes = other.version;
                        this.version = Arrays.copyOf((byte[])bytes, ((byte[])bytes).length);
                    }
                }

                this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
            }

            return this;
        }
    }

    @Override
    public final boolean readFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        this.checkMutable();

        try {
            UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSetFactory.newBuilder();
            CodedOutput unknownFieldsOutput = CodedOutput.newInstance(unknownFieldsBuilder);
            boolean done = false;

            while(true) {
                if(done) {
                    unknownFieldsOutput.flush();
                    this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsBuilder.build());
                    break;
                }

                int tag = input.readTag();
                ViewMode parsedMode;
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Same swap as in mergeWith; a repeated field-1 occurrence is read into
                        // the same payload object.
                        if(this.payload == ProtoConfig.getDefaultInstance()) {
                            this.payload = ProtoConfig.newBuilder();
                        }

                        this.presence |= 1;
                        input.readMessage(this.payload, extensionRegistry);
                        break;
                    case 26:
                        // Tag 26 is field 3, length-delimited: (3 << 3) | 2. The key is stored as
                        // raw bytes and decoded only when getKey is called.
                        this.presence |= 2;
                        this.key = input.readByteArray();
                        break;
                    case 32:
                        // Tag 32 is field 4 as a varint: (4 << 3) | 0.
                        int number = input.readEnum();
                        parsedMode = ViewMode.forNumber(number);
                        if(parsedMode == null) {
                            // unrecognised enum values are kept as unknown fields
                            unknownFieldsOutput.writeRawVarint32(tag);
                            // Tag and number are kept together so an unrecognised mode survives a
                            // later writeTo; mode and its bit stay unchanged.
                            unknownFieldsOutput.writeRawVarint32(number);
                        } else {
                            this.presence |= 4;
                            this.mode = parsedMode;
                        }
                        break;
                    case 42:
                        // Tag 42 is field 5, length-delimited: (5 << 3) | 2.
                        this.presence |= 8;
                        this.version = input.readByteArray();
                        break;
                    default:
                        done = !this.mergeFieldFrom(input, unknownFieldsOutput, extensionRegistry, tag);
                }
            }
        } catch (IOException e) {
            // An IOException yields false; fields read so far stay set, and the collected unknown
            // fields are dropped.
            return false;
        }

        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        int start = output.position();
        if((this.presence & 1) == 1) {
            output.writeMessage(1, this.payload);
        }

        if((this.presence & 2) == 2) {
            // getKeyBytes may swap a stored String for its encoding as a side effect.
            output.writeBytes(3, this.getKeyBytes());
        }

        if((this.presence & 4) == 4) {
            output.writeEnum(4, this.mode.getNumber());
        }

        if((this.presence & 8) == 8) {
            output.writeBytes(5, this.getVersionBytes());
        }

        output.writeUnknownFields(this.unknownFields);
        int end = output.position();
        if(this.getCachedSize() != end - start) {
            // The written length must equal getCachedSize(); getSerializedSize stores the same sum
            // in memoizedSerializedSize, so changing a field between the two calls throws.
            throw new RuntimeException("Serialized size doesn\'t match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if((this.presence & 1) == 1) {
            size += CodedOutput.computeMessageSize(1, this.payload);
        }

        if((this.presence & 2) == 2) {
            // Sizing also goes through getKeyBytes, so afterwards key holds the same bytes that
            // writeTo then writes.
            size += CodedOutput.computeBytesSize(3, this.getKeyBytes());
        }

        if((this.presence & 4) == 4) {
            size += CodedOutput.computeEnumSize(4, this.mode.getNumber());
        }

        if((this.presence & 8) == 8) {
            size += CodedOutput.computeBytesSize(5, this.getVersionBytes());
        }

        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(obj != this) {
            boolean equal;
            if(!(obj instanceof CacheMetadata)) {
                equal = super.equals(obj);
            } else {
                CacheMetadata other = (CacheMetadata) obj;
                boolean matches = this.hasPayload() == other.hasPayload();
                if(this.hasPayload()) {
                    matches = matches && this.payload.equals(other.payload);
                }

                matches = matches && this.hasKey() == other.hasKey();
                if(this.hasKey()) {
                    // Keys are compared as decoded text, so a String key equals the same text
                    // stored as bytes. getKey may also replace either message's stored bytes with
                    // a String while comparing.
                    matches = matches && this.getKey().equals(other.getKey());
                }

                matches = matches && this.hasMode() == other.hasMode();
                if(this.hasMode()) {
                    matches = matches && this.mode == other.mode;
                }

                matches = matches && this.hasVersion() == other.hasVersion();
                if(this.hasVersion()) {
                    matches = matches && this.getVersion().equals(other.getVersion());
                }

                matches = matches && this.unknownFields.equals(other.unknownFields);
                equal = matches;
            }

            result = equal;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = 41;
        if(this.hasPayload()) {
            // 80454 is (41 * 37 + 1) * 53, the field-1 step applied to the seed 41.
            hash = 80454 + this.payload.hashCode();
        }

        if(this.hasKey()) {
            // The key mixes in its field number 3; with no payload, the prefix is (41 * 37 + 3) *
            // 53 = 80560, plus the string's hash.
            hash = (hash * 37 + 3) * 53 + this.getKey().hashCode();
        }

        if(this.hasMode()) {
            hash = (hash * 37 + 4) * 53 + ProtoUtil.hashEnum(this.mode);
        }

        if(this.hasVersion()) {
            hash = (hash * 37 + 5) * 53 + this.getVersion().hashCode();
        }

        return hash * 29 + this.unknownFields.hashCode();
    }

    {
        // Runs for both constructors, so even the default instance has a non-null key, mode and
        // version before initFields runs.
        this.key = ProtoUtil.EMPTY;
        this.mode = ViewMode.PREVIEW;
        this.version = ProtoUtil.EMPTY;
    }

    private CacheMetadata() {
        // initFields sets payload to the shared ProtoConfig default, which readFrom and mergeWith
        // replace before writing into it.
        this.initFields();
    }

    /**
     * Called only for defaultInstance; the static block then supplies its payload and mode.
     */
    private CacheMetadata(byte unused) {
    }
}
