/*
 * Holds an immutable message with a repeated list of ints and four optional scalars (two ints, two
 * booleans), each scalar's presence recorded as a bit in bitField0. Instances come from three
 * paths: the shared default instance, MetricsSnapshotBuilder.buildPartial through the builder
 * constructor, and the stream constructor that MetricsSnapshotParser calls, which reads protobuf
 * wire tags until the input ends. writeTo and getSerializedSize emit fields in ascending
 * field-number order, followed by any unrecognised bytes kept from parsing. Initialization status,
 * serialized size and hash code are computed once and memoized, and a message counts as
 * initialized only when its threshold is present.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricsSnapshot extends GeneratedMessageLite implements MetricsSnapshotOrBuilder {

    public static Parser<MetricsSnapshot> PARSER = new MetricsSnapshotParser();

    private static volatile MutableMessageOrBuilder mutableDefault = null;

    /**
     * Shared empty message; the static block below fills its fields, so it has the empty values
     * list, zero and false scalars, and no presence bits.
     */
    private static final MetricsSnapshot DEFAULT_INSTANCE = new MetricsSnapshot();

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Entry point for MetricsSnapshotParser; the byte argument only selects this overload and is
     * otherwise ignored.
     */
    MetricsSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Used by MetricsSnapshotBuilder.buildPartial, which sets the field values and bitField0 on
     * the new instance after this returns.
     */
    MetricsSnapshot(ImmutableMessageBuilder builder, byte unused) {
        this(builder);
    }

    @Override
    public final MessageBuilder toBuilder() {
        return MetricsSnapshotBuilder.create().mergeFrom(this);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return MetricsSnapshotBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<MetricsSnapshot> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the stored list itself, without copying.
     */
    public final List<Integer> getValuesList() {
        return values;
    }

    /**
     * Presence bits in the message are 1 threshold, 2 window, 4 verbose and 8 enabled; the builder
     * keeps the same fields one bit higher.
     */
    public final boolean hasThreshold() {
        return (bitField0 & 1) == 1;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final boolean hasWindow() {
        return (bitField0 & 2) == 2;
    }

    public final int getWindow() {
        return window;
    }

    public final boolean hasVerbose() {
        return (bitField0 & 4) == 4;
    }

    public final boolean getVerbose() {
        return verbose;
    }

    public final boolean hasEnabled() {
        return (bitField0 & 8) == 8;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    private void initFields() {
        values = Collections.emptyList();
        threshold = 0;
        window = 0;
        verbose = false;
        enabled = false;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet computed, 0 false and 1 true; threshold is the only field checked, so a
        // message without it is never initialized.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasThreshold()) {
            memoizedIsInitialized = 0;
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes this message's size before any bytes are written.
        getSerializedSize();
        if ((bitField0 & 8) == 8) {
            output.writeBool(1, enabled);
        }

        if ((bitField0 & 1) == 1) {
            output.writeInt32(2, threshold);
        }

        // Values are always written unpacked, one field-3 tag per element, even when they were
        // parsed from the packed form.
        for (int i = 0; i < values.size(); ++i) {
            output.writeInt32(3, values.get(i));
        }

        if ((bitField0 & 2) == 2) {
            output.writeInt32(4, window);
        }

        if ((bitField0 & 4) == 4) {
            output.writeBool(6, verbose);
        }

        // Unrecognised fields from parsing are appended verbatim after the known ones.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            int fieldsSize = 0;
            if ((bitField0 & 8) == 8) {
                fieldsSize += CodedOutputStream.computeBoolSize(1);
            }

            if ((bitField0 & 1) == 1) {
                fieldsSize += CodedOutputStream.computeInt32Size(2, threshold);
            }

            int valuesSize = 0;

            for (int i = 0; i < values.size(); ++i) {
                valuesSize += CodedOutputStream.computeInt32SizeNoTag(values.get(i));
            }

            // Each element adds its varint length plus one byte for its tag, since tag 24 fits in
            // a single byte; for values [1, 300] that is 1 + 2 varint bytes plus 2 tag bytes, so
            // 5.
            fieldsSize = fieldsSize + valuesSize + values.size() * 1;
            if ((bitField0 & 2) == 2) {
                fieldsSize += CodedOutputStream.computeInt32Size(4, window);
            }

            if ((bitField0 & 4) == 4) {
                fieldsSize += CodedOutputStream.computeBoolSize(6);
            }

            // Cached in memoizedSerializedSize, so later calls return it without walking the
            // fields again.
            size = fieldsSize + unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        // Scalars are compared only when present, so an absent field and a present field holding 0
        // or false make the messages unequal; unknown bytes must match too.
        if (obj != this) {
            if (!(obj instanceof MetricsSnapshot)) {
                equal = super.equals(obj);
            } else {
                MetricsSnapshot other = (MetricsSnapshot) obj;
                boolean result = getValuesList().equals(other.getValuesList())
                        && hasThreshold() == other.hasThreshold();
                if (hasThreshold()) {
                    result = result && getThreshold() == other.getThreshold();
                }

                result = result && hasWindow() == other.hasWindow();
                if (hasWindow()) {
                    result = result && getWindow() == other.getWindow();
                }

                result = result && hasVerbose() == other.hasVerbose();
                if (hasVerbose()) {
                    result = result && getVerbose() == other.getVerbose();
                }

                result = result && hasEnabled() == other.hasEnabled();
                if (hasEnabled()) {
                    result = result && getEnabled() == other.getEnabled();
                }

                result = result && unknownFields.equals(other.unknownFields);
                equal = result;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        // 0 means not yet computed; each present field is salted with its field number (37 step)
        // before its value is mixed in (53 step), and absent fields add nothing.
        if (memoizedHashCode != 0) {
            hash = memoizedHashCode;
        } else {
            hash = MetricsSnapshot.class.hashCode() + 779;
            // An empty values list adds nothing, matching that it writes no bytes.
            if (values.size() > 0) {
                hash = (hash * 37 + 3) * 53 + getValuesList().hashCode();
            }

            if (hasThreshold()) {
                hash = (hash * 37 + 2) * 53 + getThreshold();
            }

            if (hasWindow()) {
                hash = (hash * 37 + 4) * 53 + getWindow();
            }

            if (hasVerbose()) {
                hash = (hash * 37 + 6) * 53 + Internal.hashBoolean(getVerbose());
            }

            if (hasEnabled()) {
                hash = (hash * 37 + 1) * 53 + Internal.hashBoolean(getEnabled());
            }

            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
        }

        return hash;
    }

    private MetricsSnapshot(ImmutableMessageBuilder builder) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    private MetricsSnapshot() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.EMPTY;
    }

    public static MetricsSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false; a tag is the field number
     * shifted left three bits plus the wire type, so 8 is field 1 as a varint and 26 is field 3
     * length-delimited.
     */
    private MetricsSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Defaults must be in place before reading, since fields absent from the input keep them.
        initFields();

        // Unrecognised fields are re-encoded into this buffer so writeTo can emit them again.
        ByteCollector unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
        // Bit 1 is set once the repeated values list has been made mutable.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0 |= 8;
                        enabled = input.readBool();
                        break;
                    case 16:
                        bitField0 |= 1;
                        threshold = input.readInt32();
                        break;
                    case 24:
                        // The first element replaces the shared immutable empty list with a
                        // private ArrayList.
                        if ((mutableBits & 1) != 1) {
                            values = new ArrayList<>();
                            mutableBits |= 1;
                        }

                        values.add(input.readInt32());
                        break;
                    case 26: {
                        // Packed encoding of the repeated values.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        // A packed run of length 0 leaves values as the empty list; packed and
                        // unpacked elements append to the same list in arrival order, because both
                        // cases share mutableBits.
                        if ((mutableBits & 1) != 1 && input.getBytesUntilLimit() > 0) {
                            values = new ArrayList<>();
                            mutableBits |= 1;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                            values.add(input.readInt32());
                        }

                        // Restores the outer limit so reading resumes after the packed run.
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 32:
                        bitField0 |= 2;
                        window = input.readInt32();
                        break;
                    case 48:
                        bitField0 |= 4;
                        verbose = input.readBool();
                        break;
                    default:
                        if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message so a caller such as
            // MetricsSnapshotBuilder.mergeFromStream can still merge what was read; the finally
            // block runs first, so it already holds its frozen list and unknown bytes.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, with the partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Freezes the list on both normal and exceptional exit.
            if ((mutableBits & 1) == 1) {
                values = Collections.unmodifiableList(values);
            }

            try {
                // A flush failure is ignored; the bytes collected so far still become
                // unknownFields.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }

            makeExtensionsImmutable();
        }
    }

    List<Integer> values;

    int threshold;

    int window;

    boolean verbose;

    boolean enabled;

    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Raw encoded bytes of fields this class does not recognise, kept for re-serialization and
     * compared in equals.
     */
    final ByteString unknownFields;

    /**
     * Presence bits for the four optional scalars; see hasThreshold for the layout.
     */
    int bitField0;
}
