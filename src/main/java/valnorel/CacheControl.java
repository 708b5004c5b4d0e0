/*
 * Mutable protobuf-style message with three optional scalar fields: a CacheVisibility enum as
 * field 1, and two int32 values, maxAge as field 2 and maxStale as field 3. Bits 1, 2 and 4 of
 * bitField0_ record which fields are set. readFrom, mergeWith, writeTo, getSerializedSize, equals
 * and hashCode all go by those bits rather than by the stored values. Visibility starts as
 * NO_CACHE but counts as set only once a read or a merge sets its bit. getSerializedSize must run
 * before writeTo, which checks its output against the cached size.
 */
package valnorel;

import java.io.IOException;

public final class CacheControl extends AbstractMessage implements Message2 {

    private static volatile Descriptor descriptor = null;
    private static final CacheControl defaultInstance = new CacheControl((byte) 0);
    public static Parser<CacheControl> parser;
    /**
     * Presence bits are 1 for visibility, 2 for maxAge and 4 for maxStale. A field whose bit is
     * clear is not written, sized, compared or hashed, whatever value it holds.
     */
    private int bitField0_;
    private CacheVisibility visibility;
    private int maxAge;
    private int maxStale;

    static {
        defaultInstance.visibility = CacheVisibility.NO_CACHE;
        defaultInstance.memoizedIsInitialized = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage message) {
        return mergeWith((CacheControl)message);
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
        return new CacheControl();
    }

    public static CacheControl newInstance() {
        return new CacheControl();
    }

    public static CacheControl getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Parser<CacheControl> getParserForType() {
        return parser;
    }

    private boolean hasVisibility() {
        return (this.bitField0_ & 1) == 1;
    }

    private boolean hasMaxAge() {
        return (this.bitField0_ & 2) == 2;
    }

    private boolean hasMaxStale() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * No field is required, so every instance, even an empty one, is initialised.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    private CacheControl duplicate() {
        return (new CacheControl()).mergeWith(this);
    }

    public final CacheControl mergeWith(CacheControl other) {
        if(this == other) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        } else {
            this.checkMutable();
            // Merging the default instance changes nothing, unknown fields included.
            if(other != defaultInstance) {
                // Only the fields set in other overwrite this message: merging {maxAge=60} into
                // {maxAge=10, maxStale=5} gives {maxAge=60, maxStale=5}.
                if(other.hasVisibility()) {
                    CacheVisibility otherVisibility = other.visibility;
                    this.checkMutable();
                    // The null check throws before the presence bit or the value is changed.
                    if(otherVisibility == null) {
                        throw new NullPointerException();
                    }

                    this.bitField0_ |= 1;
                    this.visibility = otherVisibility;
                }

                if(other.hasMaxAge()) {
                    this.checkMutable();
                    this.bitField0_ |= 2;
                    this.maxAge = other.maxAge;
                }

                if(other.hasMaxStale()) {
                    this.checkMutable();
                    this.bitField0_ |= 4;
                    this.maxStale = other.maxStale;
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
                CacheVisibility parsedVisibility;
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                    case 8:
                        int number = input.readEnum();
                        // Numbers outside 1..3 come back as null.
                        parsedVisibility = CacheVisibility.forNumber(number);
                        if(parsedVisibility == null) {
                            // unrecognised enum values are kept as unknown fields
                            unknownFieldsOutput.writeRawVarint32(tag);
                            // Writing back both the tag and the number keeps the value for a later
                            // writeTo; for example, number 7 is stored as the varints 8 and then
                            // 7. Visibility and its bit stay as they were.
                            unknownFieldsOutput.writeRawVarint32(number);
                        } else {
                            this.bitField0_ |= 1;
                            this.visibility = parsedVisibility;
                        }
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint, (2 << 3) | 0; a later occurrence
                        // overwrites an earlier one.
                        this.bitField0_ |= 2;
                        this.maxAge = input.readInt32();
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint, (3 << 3) | 0.
                        this.bitField0_ |= 4;
                        this.maxStale = input.readInt32();
                        break;
                    default:
                        done = !this.mergeFieldFrom(input, unknownFieldsOutput, extensionRegistry, tag);
                }
            }
        } catch (IOException e) {
            // An IOException yields false; fields set before it keep their values, and the unknown
            // fields collected so far are dropped.
            return false;
        }

        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        int start = output.position();
        if((this.bitField0_ & 1) == 1) {
            // The enum is written by its number, so PUBLIC goes out as 3.
            output.writeEnum(1, this.visibility.getNumber());
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.maxAge);
        }

        if((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.maxStale);
        }

        output.writeUnknownFields(this.unknownFields);
        int end = output.position();
        // getSerializedSize stores its field-by-field sum in memoizedSerializedSize. Setting a
        // field between that call and this one makes the written length differ, and this throws.
        if(this.getCachedSize() != end - start) {
            throw new RuntimeException("Serialized size doesn\'t match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if((this.bitField0_ & 1) == 1) {
            // Sizing follows the same presence bits as writeTo, so the two totals agree.
            size += CodedOutput.computeEnumSize(1, this.visibility.getNumber());
        }

        if((this.bitField0_ & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.maxAge);
        }

        if((this.bitField0_ & 4) == 4) {
            size += CodedOutput.computeInt32Size(3, this.maxStale);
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
            if(!(obj instanceof CacheControl)) {
                equal = super.equals(obj);
            } else {
                CacheControl other = (CacheControl) obj;
                // Presence has to match first, and values are compared only for set fields.
                boolean matches = this.hasVisibility() == other.hasVisibility();
                if(this.hasVisibility()) {
                    // Enum constants are singletons, so == is enough to compare them.
                    matches = matches && this.visibility == other.visibility;
                }

                matches = matches && this.hasMaxAge() == other.hasMaxAge();
                if(this.hasMaxAge()) {
                    matches = matches && this.maxAge == other.maxAge;
                }

                matches = matches && this.hasMaxStale() == other.hasMaxStale();
                if(this.hasMaxStale()) {
                    matches = matches && this.maxStale == other.maxStale;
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
        if(this.hasVisibility()) {
            // 80454 is (41 * 37 + 1) * 53, the field-1 step applied to the seed 41.
            hash = 80454 + ProtoUtil.hashEnum(this.visibility);
        }

        if(this.hasMaxAge()) {
            // With only maxAge = 5 set: (41 * 37 + 2) * 53 + 5 = 80512; the return then multiplies
            // by 29 and adds the unknown-field hash.
            hash = (hash * 37 + 2) * 53 + this.maxAge;
        }

        if(this.hasMaxStale()) {
            hash = (hash * 37 + 3) * 53 + this.maxStale;
        }

        return hash * 29 + this.unknownFields.hashCode();
    }

    {
        // Runs for both constructors, so every instance, the default one included, holds NO_CACHE
        // before any presence bit is set.
        this.visibility = CacheVisibility.NO_CACHE;
    }

    private CacheControl() {
        this.visibility = CacheVisibility.NO_CACHE;
    }

    /**
     * Called only to build defaultInstance.
     */
    private CacheControl(byte unused) {
    }
}
