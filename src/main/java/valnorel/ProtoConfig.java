/*
 * Holds a configuration message that acts as both builder and serialized form. It has eight
 * optional singular fields whose presence lives in bitField0, seven repeated message lists, two
 * repeated string lists and the unknown fields it keeps. Wire bytes enter through
 * mergeFrom(CodedInputStream, ...), which dispatches on each tag. mergeFrom(ProtoConfig) combines
 * two messages by appending lists and overwriting the singular fields present in the source.
 * String fields are stored as either String or byte[] and converted lazily by their getters.
 * writeTo must be preceded by getSerializedSize, because it checks the bytes it writes against the
 * size that call memoized.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serves as both message and builder: newBuilder, toBuilder and newBuilderForType all return
 * ProtoConfig instances, and every change happens in place on the instance.
 */
public final class ProtoConfig extends AbstractMessage implements Descriptor2 {
    private static volatile DefaultInstanceType cachedParser = null;
    /**
     * Shared empty instance, built with the byte constructor so options stays null until the
     * static initializer assigns it; mergeFrom recognizes it by identity as having nothing to
     * merge.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig((byte)0);
    /**
     * Assigned once in the static initializer from DEFAULT_INSTANCE; because the field is public
     * and non-final, reassigning it changes what getParserForType returns.
     */
    public static MessageParser<ProtoConfig> PARSER;
    /**
     * Presence bits for the singular fields: 0x1 title, 0x2 description, 0x4 path, 0x8 version,
     * 0x10 options, 0x20 scale, 0x40 enabled and 0x80 priority. A set bit, not a non-default
     * value, decides whether the field is written, sized, compared or hashed. Repeated fields have
     * no bit.
     */
    private int bitField0;
    /**
     * Starts as the shared CacheControl default; every merge or parse into it first swaps in a
     * fresh instance, so the shared default is never written through.
     */
    private CacheControl options;
    private float scale;
    private boolean enabled;
    private int priority;
    // String fields hold either a String or its raw bytes until first decoded
    private Object path = BytesUtil.defaultBytes("0");
    private Object version = BytesUtil.EMPTY;
    private Object title = BytesUtil.EMPTY;
    private Object description = BytesUtil.EMPTY;
    /**
     * Each repeated list stays null until its ensure helper creates it; counts, list getters,
     * equals, hashCode, getSerializedSize and writeTo all treat null like an empty list.
     */
    private List<Envelope2> values = null;
    private List<ModeEntry> modes = null;
    private List<NumericRecord> outputs = null;
    private List<NumericRecord> sources = null;
    private List<NumericRecord> targets = null;
    private List<IntListMessage> entries = null;
    /**
     * Repeated strings are held in LazyStringList, so wire bytes are added without decoding and
     * written back through getByteString.
     */
    private LazyStringList keywords = null;
    private LazyStringList tags = null;

    @Override
    public final AbstractMessage mergeFrom(final AbstractMessage message) {
        // The cast means a message of any other type fails with ClassCastException before any
        // state is touched.
        return this.mergeFrom((ProtoConfig)message);
    }

    @Override
    public final Object clone() {
        // The copy gets new list objects and copied byte arrays for the string fields, because
        // buildCopy fills a fresh instance through mergeFrom.
        return this.buildCopy();
    }

    @Override
    public final DefaultInstanceType getDescriptorForType() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractMessage getDefaultInstanceForType() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptor2 toBuilder() {
        // Returns a separate copy from buildCopy, so setting fields or adding to lists on the
        // result leaves this message unchanged.
        return this.buildCopy();
    }

    @Override
    public final Descriptor2 newBuilderForType() {
        // Returns an empty instance with the shared CacheControl default as options, not a copy of
        // this message.
        return new ProtoConfig();
    }

    /**
     * Constructor for every mutable instance; pointing options at the shared default lets merges
     * and parsing detect by identity that a private CacheControl must be created first.
     */
    private ProtoConfig() {
        this.options = CacheControl.getDefaultInstance();
    }

    /**
     * Used only for DEFAULT_INSTANCE; it skips the options assignment, which the static
     * initializer performs instead.
     */
    private ProtoConfig(final byte b) {
    }

    public static ProtoConfig newBuilder() {
        return new ProtoConfig();
    }

    public static ProtoConfig getDefaultInstance() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageParser<ProtoConfig> getParserForType() {
        return ProtoConfig.PARSER;
    }

    /**
     * Creates the backing list on first write; each ensure helper below follows the same lazy
     * pattern for its own field.
     */
    private void ensureTagsMutable() {
        if (this.tags == null) {
            this.tags = new LazyStringArrayList();
        }
    }

    /**
     * Read-only view used by equals; an absent list yields the empty list, so a null list and an
     * empty one compare equal.
     */
    private List<String> getTagsList() {
        return (this.tags == null) ? Collections.emptyList() : Collections.unmodifiableList(this.tags);
    }

    private void ensureValuesMutable() {
        if (this.values == null) {
            this.values = new ArrayList<Envelope2>();
        }
    }

    /**
     * Count that tolerates null, used by isInitialized and hashCode so a list that was never
     * created is not touched.
     */
    private int getValueCount() {
        return (this.values == null) ? 0 : this.values.size();
    }

    private List<Envelope2> getValuesList() {
        return (this.values == null) ? Collections.emptyList() : Collections.unmodifiableList(this.values);
    }

    private void ensureModesMutable() {
        if (this.modes == null) {
            this.modes = new ArrayList<ModeEntry>();
        }
    }

    private int getModesCount() {
        return (this.modes == null) ? 0 : this.modes.size();
    }

    private List<ModeEntry> getModesList() {
        return (this.modes == null) ? Collections.emptyList() : Collections.unmodifiableList(this.modes);
    }

    private void ensureSourcesMutable() {
        if (this.sources == null) {
            this.sources = new ArrayList<NumericRecord>();
        }
    }

    private int getSourcesCount() {
        return (this.sources == null) ? 0 : this.sources.size();
    }

    private List<NumericRecord> getSourcesList() {
        return (this.sources == null) ? Collections.emptyList() : Collections.unmodifiableList(this.sources);
    }

    private void ensureTargetsMutable() {
        if (this.targets == null) {
            this.targets = new ArrayList<NumericRecord>();
        }
    }

    private int getTargetsCount() {
        return (this.targets == null) ? 0 : this.targets.size();
    }

    private List<NumericRecord> getTargetsList() {
        return (this.targets == null) ? Collections.emptyList() : Collections.unmodifiableList(this.targets);
    }

    private void ensureOutputsMutable() {
        if (this.outputs == null) {
            this.outputs = new ArrayList<NumericRecord>();
        }
    }

    private int getOutputsCount() {
        return (this.outputs == null) ? 0 : this.outputs.size();
    }

    private List<NumericRecord> getOutputsList() {
        return (this.outputs == null) ? Collections.emptyList() : Collections.unmodifiableList(this.outputs);
    }

    private void ensureEntriesMutable() {
        if (this.entries == null) {
            this.entries = new ArrayList<IntListMessage>();
        }
    }

    private List<IntListMessage> getEntriesList() {
        return (this.entries == null) ? Collections.emptyList() : Collections.unmodifiableList(this.entries);
    }

    private boolean hasTitle() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    /**
     * Decodes stored bytes on demand and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes stay stored, so getTitleBytes and writeTo reproduce them exactly, and each
     * later call decodes them again.
     */
    private String getTitle() {
        final Object title = this.title;
        if (title instanceof String) {
            return (String)title;
        }
        final byte[] bytes = (byte[])title;
        final String decoded = BytesUtil.bytesToString(bytes);
        if (BytesUtil.isValidUtf8(bytes)) {
            this.title = decoded;
        }
        return decoded;
    }

    /**
     * Encodes a stored String once and caches the bytes in its place, so repeated size and write
     * passes reuse one array; a later getTitle decodes it back.
     */
    private byte[] getTitleBytes() {
        final Object title = this.title;
        if (title instanceof String) {
            final byte[] bytes = BytesUtil.toBytes((String)title);
            this.title = bytes;
            return bytes;
        }
        return (byte[])title;
    }

    private boolean hasDescription() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    /**
     * Same lazy decode-and-cache scheme as getTitle, applied to description.
     */
    private String getDescription() {
        final Object description = this.description;
        if (description instanceof String) {
            return (String)description;
        }
        final byte[] bytes = (byte[])description;
        final String decoded = BytesUtil.bytesToString(bytes);
        if (BytesUtil.isValidUtf8(bytes)) {
            this.description = decoded;
        }
        return decoded;
    }

    private byte[] getDescriptionBytes() {
        final Object description = this.description;
        if (description instanceof String) {
            final byte[] bytes = BytesUtil.toBytes((String)description);
            this.description = bytes;
            return bytes;
        }
        return (byte[])description;
    }

    private boolean hasPath() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    /**
     * Uses the same cache scheme; when the 0x4 bit is clear it still returns the decoding of the
     * initializer's default bytes.
     */
    private String getPath() {
        final Object path = this.path;
        if (path instanceof String) {
            return (String)path;
        }
        final byte[] bytes = (byte[])path;
        final String decoded = BytesUtil.bytesToString(bytes);
        if (BytesUtil.isValidUtf8(bytes)) {
            this.path = decoded;
        }
        return decoded;
    }

    private byte[] getPathBytes() {
        final Object path = this.path;
        if (path instanceof String) {
            final byte[] bytes = BytesUtil.toBytes((String)path);
            this.path = bytes;
            return bytes;
        }
        return (byte[])path;
    }

    private boolean hasVersion() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    private String getVersion() {
        final Object version = this.version;
        if (version instanceof String) {
            return (String)version;
        }
        final byte[] bytes = (byte[])version;
        final String decoded = BytesUtil.bytesToString(bytes);
        if (BytesUtil.isValidUtf8(bytes)) {
            this.version = decoded;
        }
        return decoded;
    }

    private byte[] getVersionBytes() {
        final Object version = this.version;
        if (version instanceof String) {
            final byte[] bytes = BytesUtil.toBytes((String)version);
            this.version = bytes;
            return bytes;
        }
        return (byte[])version;
    }

    private boolean hasOptions() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    private boolean hasScale() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    private boolean hasEnabled() {
        return (this.bitField0 & 0x40) == 0x40;
    }

    private void ensureKeywordsMutable() {
        if (this.keywords == null) {
            this.keywords = new LazyStringArrayList();
        }
    }

    private List<String> getKeywordsList() {
        return (this.keywords == null) ? Collections.emptyList() : Collections.unmodifiableList(this.keywords);
    }

    private boolean hasPriority() {
        return (this.bitField0 & 0x80) == 0x80;
    }

    /**
     * Returns false as soon as any element of values, modes, sources, targets or outputs reports
     * itself uninitialized.
     */
    @Override
    public final boolean isInitialized() {
        // The count helpers stop these loops from reading a null list; a count above zero implies
        // the field is non-null, so the loop body reads the list directly.
        for (int i = 0; i < this.getValueCount(); ++i) {
            if (!this.values.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.getModesCount(); ++i) {
            if (!this.modes.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.getSourcesCount(); ++i) {
            if (!this.sources.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.getTargetsCount(); ++i) {
            if (!this.targets.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.getOutputsCount(); ++i) {
            if (!this.outputs.get(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies by merging into a fresh instance; when called on DEFAULT_INSTANCE, mergeFrom skips
     * everything and the copy is simply empty.
     */
    private ProtoConfig buildCopy() {
        return new ProtoConfig().mergeFrom(this);
    }

    /**
     * Appends every non-empty repeated field of the other message and overwrites only the singular
     * fields whose presence bit is set there; options is merged rather than replaced. Example:
     * this has priority 3 and two tags, the other has priority 5 and one tag; afterwards priority
     * is 5 and there are three tags.
     */
    public final ProtoConfig mergeFrom(final ProtoConfig protoConfig) {
        // Self-merge is refused, since each repeated list would otherwise be appended to itself.
        if (this == protoConfig) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        this.onChanged();
        // Identity check: the default holds no data, so merging it changes nothing beyond the
        // onChanged call above.
        if (protoConfig != ProtoConfig.DEFAULT_INSTANCE) {
            if (protoConfig.tags != null && !protoConfig.tags.isEmpty()) {
                this.ensureTagsMutable();
                this.tags.mergeFrom(protoConfig.tags);
            }
            if (protoConfig.values != null && !protoConfig.values.isEmpty()) {
                this.ensureValuesMutable();
                MessageLiteBuilderBase.addAll(protoConfig.values, this.values);
            }
            if (protoConfig.modes != null && !protoConfig.modes.isEmpty()) {
                this.ensureModesMutable();
                MessageLiteBuilderBase.addAll(protoConfig.modes, this.modes);
            }
            if (protoConfig.sources != null && !protoConfig.sources.isEmpty()) {
                this.ensureSourcesMutable();
                MessageLiteBuilderBase.addAll(protoConfig.sources, this.sources);
            }
            if (protoConfig.targets != null && !protoConfig.targets.isEmpty()) {
                this.ensureTargetsMutable();
                MessageLiteBuilderBase.addAll(protoConfig.targets, this.targets);
            }
            if (protoConfig.outputs != null && !protoConfig.outputs.isEmpty()) {
                this.ensureOutputsMutable();
                MessageLiteBuilderBase.addAll(protoConfig.outputs, this.outputs);
            }
            if (protoConfig.entries != null && !protoConfig.entries.isEmpty()) {
                this.ensureEntriesMutable();
                MessageLiteBuilderBase.addAll(protoConfig.entries, this.entries);
            }
            if (protoConfig.hasTitle()) {
                this.bitField0 |= 0x1;
                // Strings are immutable and shared as they are; byte arrays are copied, so the two
                // messages never share a mutable array.
                if (protoConfig.title instanceof String) {
                    this.title = protoConfig.title;
                }
                else {
                    this.title = Arrays.copyOf((byte[])protoConfig.title, ((byte[])protoConfig.title).length);
                }
            }
            if (protoConfig.hasDescription()) {
                this.bitField0 |= 0x2;
                if (protoConfig.description instanceof String) {
                    this.description = protoConfig.description;
                }
                else {
                    this.description = Arrays.copyOf((byte[])protoConfig.description, ((byte[])protoConfig.description).length);
                }
            }
            if (protoConfig.hasPath()) {
                this.bitField0 |= 0x4;
                if (protoConfig.path instanceof String) {
                    this.path = protoConfig.path;
                }
                else {
                    this.path = Arrays.copyOf((byte[])protoConfig.path, ((byte[])protoConfig.path).length);
                }
            }
            if (protoConfig.hasVersion()) {
                this.bitField0 |= 0x8;
                if (protoConfig.version instanceof String) {
                    this.version = protoConfig.version;
                }
                else {
                    this.version = Arrays.copyOf((byte[])protoConfig.version, ((byte[])protoConfig.version).length);
                }
            }
            if (protoConfig.hasOptions()) {
                // A private CacheControl is created before mergeWith so the shared default from
                // the constructor is never modified; an instance that is already private receives
                // the merge directly.
                if (this.options == CacheControl.getDefaultInstance()) {
                    this.options = CacheControl.newInstance();
                }
                this.options.mergeWith(protoConfig.options);
                this.bitField0 |= 0x10;
            }
            // Scalars copy whenever the source's bit is set, so an explicit 0, 0.0f or false still
            // overwrites this value, while an absent field leaves it alone.
            if (protoConfig.hasScale()) {
                final float scale = protoConfig.scale;
                this.onChanged();
                this.bitField0 |= 0x20;
                this.scale = scale;
            }
            if (protoConfig.keywords != null && !protoConfig.keywords.isEmpty()) {
                this.ensureKeywordsMutable();
                this.keywords.mergeFrom(protoConfig.keywords);
            }
            if (protoConfig.hasPriority()) {
                final int priority = protoConfig.priority;
                this.onChanged();
                this.bitField0 |= 0x80;
                this.priority = priority;
            }
            if (protoConfig.hasEnabled()) {
                final boolean enabled = protoConfig.enabled;
                this.onChanged();
                this.bitField0 |= 0x40;
                this.enabled = enabled;
            }
            // Unknown fields from both messages are combined, so bytes this class does not parse
            // survive merges.
            this.unknownFields = this.unknownFields.mergeFrom(protoConfig.unknownFields);
        }
        return this;
    }

    /**
     * Reads tag after tag until tag 0 or until parseUnknownField declines one. It appends to what
     * this message already holds rather than clearing it first. On IOException it returns false;
     * fields read before the failure stay in place, and the unknown fields collected in this call
     * are dropped.
     */
    @Override
    public final boolean mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        this.onChanged();
        try {
            // Unrecognized fields are re-encoded into a separate buffer and merged into
            // unknownFields only after the loop ends normally.
            final UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            final CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuilder);
            boolean done = false;
            while (!done) {
                final int tag = codedInputStream.readTag();
                // Each tag is the field number shifted left three bits, OR'd with the wire type.
                // For example, 10 = (1 << 3) | 2 is field 1, length-delimited; 125 = (15 << 3) | 5
                // is field 15, 32-bit; 136 = (17 << 3) | 0 is field 17, varint.
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    case 10: {
                        this.ensureTagsMutable();
                        this.tags.add(codedInputStream.readBytes());
                        continue;
                    }
                    case 18: {
                        this.onChanged();
                        this.ensureValuesMutable();
                        // Each element is added to its list before its contents are read, so if
                        // readMessage throws, a partly filled element remains in the list.
                        final Envelope2 message = Envelope2.newInstance();
                        this.values.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 26: {
                        this.onChanged();
                        this.ensureModesMutable();
                        final ModeEntry message = ModeEntry.newInstance();
                        this.modes.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 34: {
                        this.onChanged();
                        this.ensureSourcesMutable();
                        final NumericRecord message = NumericRecord.newInstance();
                        this.sources.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 42: {
                        this.onChanged();
                        this.ensureTargetsMutable();
                        final NumericRecord message = NumericRecord.newInstance();
                        this.targets.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 50: {
                        this.onChanged();
                        this.ensureOutputsMutable();
                        final NumericRecord message = NumericRecord.newInstance();
                        this.outputs.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 58: {
                        this.onChanged();
                        this.ensureEntriesMutable();
                        final IntListMessage message = IntListMessage.newInstance();
                        this.entries.add(message);
                        codedInputStream.readMessage(message, extensionRegistryLite);
                        continue;
                    }
                    case 74: {
                        this.bitField0 |= 0x1;
                        // Stored as a raw byte array; the first getTitle call decodes it and
                        // replaces it with a String only if the bytes are valid UTF-8.
                        this.title = codedInputStream.readByteArray();
                        continue;
                    }
                    case 82: {
                        this.bitField0 |= 0x2;
                        this.description = codedInputStream.readByteArray();
                        continue;
                    }
                    case 98: {
                        this.bitField0 |= 0x4;
                        this.path = codedInputStream.readByteArray();
                        continue;
                    }
                    case 106: {
                        this.bitField0 |= 0x8;
                        this.version = codedInputStream.readByteArray();
                        continue;
                    }
                    case 114: {
                        // A repeated occurrence of field 14 is read into the same options object
                        // rather than replacing it.
                        if (this.options == CacheControl.getDefaultInstance()) {
                            this.options = CacheControl.newInstance();
                        }
                        this.bitField0 |= 0x10;
                        codedInputStream.readMessage(this.options, extensionRegistryLite);
                        continue;
                    }
                    // Fixed 32-bit float, wire type 5; a later occurrence overwrites the earlier
                    // value, as with every singular field here.
                    case 125: {
                        this.bitField0 |= 0x20;
                        this.scale = codedInputStream.readFloat();
                        continue;
                    }
                    // Field 16: at 130 the tag no longer fits in one varint byte, which is why
                    // getSerializedSize counts two bytes per keyword.
                    case 130: {
                        this.ensureKeywordsMutable();
                        this.keywords.add(codedInputStream.readBytes());
                        continue;
                    }
                    case 136: {
                        this.bitField0 |= 0x80;
                        this.priority = codedInputStream.readInt32();
                        continue;
                    }
                    case 144: {
                        this.bitField0 |= 0x40;
                        this.enabled = codedInputStream.readBool();
                        continue;
                    }
                    default: {
                        // Tags missing from this switch are copied into the unknown-field buffer;
                        // a false return ends the loop just as tag 0 does.
                        if (!this.parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                }
            }
            unknownFieldsOutput.flush();
            this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsBuilder.build());
            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }

    /**
     * Emits fields in ascending field-number order, one record per repeated element, then the
     * unknown fields. It throws if the byte count differs from the size cached by the last
     * getSerializedSize call, so call getSerializedSize after the last change and before writeTo.
     */
    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // The two positions bracket only this message's bytes, so the check holds even when the
        // stream already contains earlier data.
        final int startPosition = codedOutputStream.position();
        if (this.tags != null) {
            for (int i = 0; i < this.tags.size(); ++i) {
                codedOutputStream.writeBytes(1, this.tags.getByteString(i));
            }
        }
        if (this.values != null) {
            for (int i = 0; i < this.values.size(); ++i) {
                codedOutputStream.writeMessage(2, this.values.get(i));
            }
        }
        if (this.modes != null) {
            for (int i = 0; i < this.modes.size(); ++i) {
                codedOutputStream.writeMessage(3, this.modes.get(i));
            }
        }
        if (this.sources != null) {
            for (int i = 0; i < this.sources.size(); ++i) {
                codedOutputStream.writeMessage(4, this.sources.get(i));
            }
        }
        if (this.targets != null) {
            for (int i = 0; i < this.targets.size(); ++i) {
                codedOutputStream.writeMessage(5, this.targets.get(i));
            }
        }
        if (this.outputs != null) {
            for (int i = 0; i < this.outputs.size(); ++i) {
                codedOutputStream.writeMessage(6, this.outputs.get(i));
            }
        }
        if (this.entries != null) {
            for (int i = 0; i < this.entries.size(); ++i) {
                codedOutputStream.writeMessage(7, this.entries.get(i));
            }
        }
        // String fields go out through the Bytes getters, which also cache the encoded form for
        // the next pass.
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeBytes(9, this.getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeBytes(10, this.getDescriptionBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.writeBytes(12, this.getPathBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutputStream.writeBytes(13, this.getVersionBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutputStream.writeMessage(14, this.options);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutputStream.writeFloat(this.scale);
        }
        if (this.keywords != null) {
            for (int i = 0; i < this.keywords.size(); ++i) {
                codedOutputStream.writeBytes(16, this.keywords.getByteString(i));
            }
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            codedOutputStream.writeInt32(17, this.priority);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            codedOutputStream.writeBool(18, this.enabled);
        }
        codedOutputStream.writeUnknownFields(this.unknownFields);
        final int endPosition = codedOutputStream.position();
        if (this.getMemoizedSerializedSize() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    /**
     * Sums tag, length and payload sizes for every present field, adds the unknown fields, and
     * stores the total in memoizedSize for writeTo's check. It recomputes on every call rather
     * than returning the stored value.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.tags != null && this.tags.size() > 0) {
            // Example: tags "ab" and "c" give a dataSize of (1+2) + (1+1) = 5, since
            // computeBytesSizeNoTag counts a one-byte length prefix plus the bytes. Each key 10
            // then adds one byte, so size becomes 7.
            int dataSize = 0;
            for (int i = 0; i < this.tags.size(); ++i) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
            }
            // Assignment rather than addition is correct only because tags is counted first, while
            // size is still 0.
            size = dataSize + 0 + this.tags.size() * 1;
        }
        if (this.values != null) {
            for (int i = 0; i < this.values.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.values.get(i));
            }
        }
        if (this.modes != null) {
            for (int i = 0; i < this.modes.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(3, this.modes.get(i));
            }
        }
        if (this.sources != null) {
            for (int i = 0; i < this.sources.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(4, this.sources.get(i));
            }
        }
        if (this.targets != null) {
            for (int i = 0; i < this.targets.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, this.targets.get(i));
            }
        }
        if (this.outputs != null) {
            for (int i = 0; i < this.outputs.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(6, this.outputs.get(i));
            }
        }
        if (this.entries != null) {
            for (int i = 0; i < this.entries.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(7, this.entries.get(i));
            }
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(9, this.getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(10, this.getDescriptionBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(12, this.getPathBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(13, this.getVersionBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += CodedOutputStream.computeMessageSize(14, this.options);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += CodedOutputStream.computeFloatSize();
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += CodedOutputStream.computeBoolSize(18);
        }
        if (this.keywords != null && this.keywords.size() > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.keywords.size(); ++i) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.keywords.getByteString(i));
            }
            // Tag 130 encodes as two varint bytes, so each keyword adds 2 on top of its length
            // prefix and bytes; three 4-byte keywords give 3*(1+4) + 3*2 = 21.
            size = size + dataSize + this.keywords.size() * 2;
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(17, this.priority);
        }
        // The assignment to memoizedSize is a required side effect: writeTo compares its output
        // length against this stored value.
        return this.memoizedSize = size + this.unknownFields.size();
    }

    /**
     * Compares lists through the getters that tolerate null, then each singular field's presence
     * bit before its value. As a result, an unset field and a set field holding the default are
     * unequal. Arguments of any other type go to the superclass equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProtoConfig)) {
            return super.equals(o);
        }
        final ProtoConfig protoConfig = (ProtoConfig)o;
        boolean result = this.getTagsList().equals(protoConfig.getTagsList())
                && this.getValuesList().equals(protoConfig.getValuesList())
                && this.getModesList().equals(protoConfig.getModesList())
                && this.getSourcesList().equals(protoConfig.getSourcesList())
                && this.getTargetsList().equals(protoConfig.getTargetsList())
                && this.getOutputsList().equals(protoConfig.getOutputsList())
                && this.getEntriesList().equals(protoConfig.getEntriesList())
                && this.hasTitle() == protoConfig.hasTitle();
        if (this.hasTitle()) {
            // Comparing may decode and cache the title on both messages as a side effect of
            // getTitle.
            result = result && this.getTitle().equals(protoConfig.getTitle());
        }
        result = result && this.hasDescription() == protoConfig.hasDescription();
        if (this.hasDescription()) {
            result = result && this.getDescription().equals(protoConfig.getDescription());
        }
        result = result && this.hasPath() == protoConfig.hasPath();
        if (this.hasPath()) {
            result = result && this.getPath().equals(protoConfig.getPath());
        }
        result = result && this.hasVersion() == protoConfig.hasVersion();
        if (this.hasVersion()) {
            result = result && this.getVersion().equals(protoConfig.getVersion());
        }
        result = result && this.hasOptions() == protoConfig.hasOptions();
        if (this.hasOptions()) {
            result = result && this.options.equals(protoConfig.options);
        }
        result = result && this.hasScale() == protoConfig.hasScale();
        if (this.hasScale()) {
            // Compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f, matching the
            // floatToIntBits step in hashCode.
            result = result && Float.floatToIntBits(this.scale) == Float.floatToIntBits(protoConfig.scale);
        }
        result = result && this.hasEnabled() == protoConfig.hasEnabled();
        if (this.hasEnabled()) {
            result = result && this.enabled == protoConfig.enabled;
        }
        result = result && this.getKeywordsList().equals(protoConfig.getKeywordsList())
                && this.hasPriority() == protoConfig.hasPriority();
        if (this.hasPriority()) {
            result = result && this.priority == protoConfig.priority;
        }
        result = result && this.unknownFields.equals(protoConfig.unknownFields);
        return result;
    }

    /**
     * Each present field mixes in (hash * 37 + fieldNumber) * 53 + valueHash. With tags set, the
     * first step is (41 * 37 + 1) * 53 = 80454 plus the list hash. The order of steps fixes the
     * result, so reordering them changes every hash value.
     */
    @Override
    public final int hashCode() {
        int hash = 41;
        if (((this.tags == null) ? 0 : this.tags.size()) > 0) {
            hash = (80454 + this.getTagsList().hashCode());
        }
        if (this.getValueCount() > 0) {
            hash = ((hash * 37 + 2) * 53 + this.getValuesList().hashCode());
        }
        if (this.getModesCount() > 0) {
            hash = ((hash * 37 + 3) * 53 + this.getModesList().hashCode());
        }
        if (this.getSourcesCount() > 0) {
            hash = ((hash * 37 + 4) * 53 + this.getSourcesList().hashCode());
        }
        if (this.getTargetsCount() > 0) {
            hash = ((hash * 37 + 5) * 53 + this.getTargetsList().hashCode());
        }
        if (this.getOutputsCount() > 0) {
            hash = ((hash * 37 + 6) * 53 + this.getOutputsList().hashCode());
        }
        if (((this.entries == null) ? 0 : this.entries.size()) > 0) {
            hash = ((hash * 37 + 7) * 53 + this.getEntriesList().hashCode());
        }
        if (this.hasTitle()) {
            hash = ((hash * 37 + 9) * 53 + this.getTitle().hashCode());
        }
        if (this.hasDescription()) {
            hash = ((hash * 37 + 10) * 53 + this.getDescription().hashCode());
        }
        if (this.hasPath()) {
            hash = ((hash * 37 + 12) * 53 + this.getPath().hashCode());
        }
        if (this.hasVersion()) {
            hash = ((hash * 37 + 13) * 53 + this.getVersion().hashCode());
        }
        if (this.hasOptions()) {
            hash = ((hash * 37 + 14) * 53 + this.options.hashCode());
        }
        if (this.hasScale()) {
            // The raw bit pattern keeps the hash consistent with equals for NaN and signed zero.
            hash = ((hash * 37 + 15) * 53 + Float.floatToIntBits(this.scale));
        }
        if (this.hasEnabled()) {
            // Enabled, field 18, is mixed in here ahead of fields 16 and 17, so the steps do not
            // follow field-number order.
            hash = ((hash * 37 + 18) * 53 + BytesUtil.hashBoolean(this.enabled));
        }
        if (((this.keywords != null) ? this.keywords.size() : 0) > 0) {
            hash = ((hash * 37 + 16) * 53 + this.getKeywordsList().hashCode());
        }
        if (this.hasPriority()) {
            hash = ((hash * 37 + 17) * 53 + this.priority);
        }
        // Unknown fields enter last with multiplier 29, so messages differing only in unparsed
        // bytes usually hash apart.
        return hash * 29 + this.unknownFields.hashCode();
    }

    static {
        // The byte constructor left options null, so it is set here; the field initializers above
        // have already run, so DEFAULT_INSTANCE exists at this point.
        ProtoConfig.DEFAULT_INSTANCE.options = CacheControl.getDefaultInstance();
        ProtoConfig.DEFAULT_INSTANCE.memoizedIsInitialized = false;
        // The parser is created only after the default instance is complete, so it never sees
        // options as null.
        ProtoConfig.PARSER = ParserFactory.createParser(ProtoConfig.DEFAULT_INSTANCE);
    }
}
