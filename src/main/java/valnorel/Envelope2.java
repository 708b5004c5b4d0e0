/*
 * Holds one record with an enum kind, three text fields, a timestamp, two flags, four repeated
 * lists of nested Envelope2 messages and a repeated Level list, and converts it to and from a
 * tag-and-varint wire format. mergeFrom reads tagged fields from a CodedInput and sets a presence
 * bit in bitField0 for each singular field it fills. It keeps unrecognised tags and enum numbers
 * as unknown fields. merge copies another instance's set fields and appends its lists.
 * getSerializedSize computes and memoizes the encoded length, and writeTo emits fields in
 * field-number order and checks the bytes written against the cached size. Text fields switch
 * lazily between String and UTF-8 byte[] forms.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Envelope2 extends ExtendableMessage implements Message2 {
  private static volatile Descriptor descriptor = null;
  /**
   * Shared instance built in the static block; merge returns at once when handed it, and copying
   * it gives a fresh empty instance.
   */
  private static final Envelope2 defaultInstance;
  public static Parser<Envelope2> parser;
  /**
   * Presence bits follow the declaration order of the singular fields, not their field numbers:
   * 0x1 kind, 0x2 name, 0x4 label, 0x8 description, 0x10 timestamp, 0x20 enabled (field 12), 0x40
   * active (field 9).
   */
  private int bitField0;
  /**
   * The cast means passing any AbstractMessage that is not an Envelope2 throws ClassCastException.
   */
  public final AbstractMessage mergeMessage(AbstractMessage other) {
    return merge((Envelope2)other); }
  /**
   * clone and toBuilder both return a new instance filled by merge, not this object.
   */
  public final Object clone() { return copy(); }
  public final Descriptor getDescriptorForType() { return defaultInstance; }
  public final AbstractMessage getDefaultInstanceForType() {
    return defaultInstance; }
  public final Message2 toBuilder() {
    return copy(); }
  public final Message2 newBuilderForType() {
    return new Envelope2(); }

  static {
    // The byte constructor leaves kind to its field initializer; the block then sets kind, clears
    // the inherited mutable flag and only afterwards hands the instance to ParserFactory.
    defaultInstance = new Envelope2((byte)0);
    defaultInstance.kind = Kind.STRING;
    defaultInstance.mutable = false;
    parser = ParserFactory.createParser(defaultInstance);
  }

  /**
   * kind starts as STRING but bit 0x1 stays clear, so hasKind is false and isInitialized fails
   * until merge or mergeFrom sets kind.
   */
  private Envelope2() {
    this.kind = Kind.STRING;
  }

  /**
   * Used only by the static block; the byte parameter just selects this overload.
   */
  private Envelope2(byte unused) {
  }

  public static Envelope2 newInstance() { return new Envelope2(); }

  public static Envelope2 getDefaultInstance() { return defaultInstance; }

  public final Parser<Envelope2> getParserForType() { return parser; }

  // required Kind kind = 1;
  private Kind kind = Kind.STRING;
  private boolean hasKind() { return (bitField0 & 0x1) == 0x1; }

  // optional string name = 2;
  private Object name = WireUtil.EMPTY;
  private boolean hasName() { return (bitField0 & 0x2) == 0x2; }
  /**
   * A stored String is returned as is. Stored bytes are decoded on every call until they prove to
   * be valid UTF-8.
   */
  private String getName() {
    final Object name = this.name;

    if (name instanceof String)
      return (String)name;
    else {
      final byte[] bytes = (byte[])name;
      final String decoded = WireUtil.decodeUtf8(bytes);

      // Only valid UTF-8 is cached as a String. Invalid bytes stay stored, so getNameBytes still
      // returns the exact bytes that were read rather than a re-encoding of the decoded text.
      if (WireUtil.isValidUtf8(bytes))
        this.name = decoded;

      return decoded;
    }
  }
  /**
   * Encodes a stored String once and keeps the bytes. getSerializedSize and writeTo then reuse the
   * same array, and the field stays in byte form until getName caches a String again.
   */
  private byte[] getNameBytes() {
    final Object name = this.name;

    if (name instanceof String) {
      final byte[] encoded = WireUtil.encodeUtf8((String)name);
      this.name = encoded;
      return encoded;
    }
    else
      return (byte[])name;
  }

  // repeated Envelope2 items = 3;
  private List<Envelope2> items = null;
  /**
   * Repeated lists stay null until the first element arrives; the count and list helpers treat
   * null as empty.
   */
  private void ensureItems() {
    if (items == null)
      items = new ArrayList<Envelope2>();
  }
  private int itemCount() { return items == null? 0: items.size(); }
  private List<Envelope2> itemList() {
    // Returns a read-only view over the live list, not a snapshot; a null list yields the shared
    // empty list.
    return items == null? Collections.<Envelope2>emptyList():
        Collections.unmodifiableList(items); }

  // repeated Envelope2 groups = 4;
  private List<Envelope2> groups = null;
  private void ensureGroups() {
    if (groups == null)
      groups = new ArrayList<Envelope2>();
  }
  private int groupCount() { return groups == null? 0: groups.size(); }
  private List<Envelope2> groupList() {
    return groups == null? Collections.<Envelope2>emptyList():
        Collections.unmodifiableList(groups); }

  // repeated Envelope2 tags = 5;
  private List<Envelope2> tags = null;
  private void ensureTags() {
    if (tags == null)
      tags = new ArrayList<Envelope2>();
  }
  private int tagCount() { return tags == null? 0: tags.size(); }
  private List<Envelope2> tagList() {
    return tags == null? Collections.<Envelope2>emptyList():
        Collections.unmodifiableList(tags); }

  // optional string label = 6;
  private Object label = WireUtil.EMPTY;
  private boolean hasLabel() { return (bitField0 & 0x4) == 0x4; }
  /**
   * Uses the same String/byte[] caching as getName, including keeping invalid UTF-8 as bytes.
   */
  private String getLabel() {
    final Object label = this.label;

    if (label instanceof String)
      return (String)label;
    else {
      final byte[] bytes = (byte[])label;
      final String decoded = WireUtil.decodeUtf8(bytes);

      if (WireUtil.isValidUtf8(bytes))
        this.label = decoded;

      return decoded;
    }
  }
  private byte[] getLabelBytes() {
    final Object label = this.label;

    if (label instanceof String) {
      final byte[] encoded = WireUtil.encodeUtf8((String)label);
      this.label = encoded;
      return encoded;
    }
    else
      return (byte[])label;
  }

  // optional string description = 7;
  private Object description = WireUtil.EMPTY;
  private boolean hasDescription() { return (bitField0 & 0x8) == 0x8; }
  /**
   * Uses the same caching rule as getName: only valid UTF-8 is replaced by its decoded String.
   */
  private String getDescription() {
    final Object description = this.description;

    if (description instanceof String)
      return (String)description;
    else {
      final byte[] bytes = (byte[])description;
      final String decoded = WireUtil.decodeUtf8(bytes);

      if (WireUtil.isValidUtf8(bytes))
        this.description = decoded;

      return decoded;
    }
  }
  private byte[] getDescriptionBytes() {
    final Object description = this.description;

    if (description instanceof String) {
      final byte[] encoded = WireUtil.encodeUtf8((String)description);
      this.description = encoded;
      return encoded;
    }
    else
      return (byte[])description;
  }

  // optional int64 timestamp = 8;
  private long timestamp;
  private boolean hasTimestamp() { return (bitField0 & 0x10) == 0x10; }

  // optional bool enabled = 12;
  private boolean enabled;
  private boolean hasEnabled() { return (bitField0 & 0x20) == 0x20; }

  // repeated Envelope2 extras = 11;
  private List<Envelope2> extras = null;
  private void ensureExtras() {
    if (extras == null)
      extras = new ArrayList<Envelope2>();
  }
  private int extraCount() { return extras == null? 0: extras.size(); }
  private List<Envelope2> extraList() {
    return extras == null? Collections.<Envelope2>emptyList():
        Collections.unmodifiableList(extras); }

  // repeated Level levels = 10;
  private List<Level> levels = null;
  /**
   * levels has no ensure helper; merge and mergeFrom create the list inline before adding.
   */
  private List<Level> levelList() {
    return levels == null? Collections.<Level>emptyList():
        Collections.unmodifiableList(levels); }

  // optional bool active = 9;
  private boolean active;
  private boolean hasActive() { return (bitField0 & 0x40) == 0x40; }

  /**
   * Returns false whenever kind is unset. Otherwise every nested message in items, groups, tags
   * and extras, and the extensions, must report initialized too; levels holds enum constants and
   * needs no check.
   */
  public final boolean isInitialized() {
    if (hasKind()) {
      for (int i = 0; i < itemCount(); i++) {
        if (!items.get(i).isInitialized()) return false;
      }
      for (int i = 0; i < groupCount(); i++) {
        if (!groups.get(i).isInitialized()) return false;
      }
      for (int i = 0; i < tagCount(); i++) {
        if (!tags.get(i).isInitialized()) return false;
      }
      for (int i = 0; i < extraCount(); i++) {
        if (!extras.get(i).isInitialized()) return false;
      }
      if (!extensions.isInitialized()) return false;
      return true;
    }
    else
      return false;
  }

  /**
   * Because merge skips the default instance, copying defaultInstance gives an empty instance
   * whose presence bits are all clear.
   */
  private Envelope2 copy() {
    return new Envelope2().merge(this);
  }

  /**
   * Singular fields that are set in other overwrite this instance's values; repeated fields are
   * appended. Unset fields in other leave this instance's values alone.
   */
  public final Envelope2 merge(Envelope2 other) {
    if (this == other)
      throw new IllegalArgumentException(
          "mergeFrom(message) called on the same message.");

    checkMutable();

    // Nothing is copied from defaultInstance, so onChanged and the extension and unknown-field
    // merges are skipped for it.
    if (other != defaultInstance) {
      if (other.hasKind()) {
        final Kind kind = other.kind;
        checkMutable();

        if (kind == null)
          throw new NullPointerException();

        bitField0 |= 0x1;
        this.kind = kind;
      }
      if (other.hasName()) {
        bitField0 |= 0x2;

        // A String is immutable and can be shared, but a byte[] is copied so the two messages do
        // not share one mutable array.
        if (other.name instanceof String)
          this.name = other.name;
        else
          this.name = Arrays.copyOf((byte[])other.name,
              ((byte[])other.name).length);
      }
      // Elements are appended after any already present. An empty source list leaves a null target
      // list null.
      if (other.items != null && !other.items.isEmpty()) {
        ensureItems();
        RepeatedFields.addAll(other.items, this.items);
      }
      if (other.groups != null && !other.groups.isEmpty()) {
        ensureGroups();
        RepeatedFields.addAll(other.groups, this.groups);
      }
      if (other.tags != null && !other.tags.isEmpty()) {
        ensureTags();
        RepeatedFields.addAll(other.tags, this.tags);
      }
      if (other.hasLabel()) {
        bitField0 |= 0x4;

        if (other.label instanceof String)
          this.label = other.label;
        else
          this.label = Arrays.copyOf((byte[])other.label,
              ((byte[])other.label).length);
      }
      if (other.hasDescription()) {
        bitField0 |= 0x8;

        if (other.description instanceof String)
          this.description = other.description;
        else
          this.description = Arrays.copyOf((byte[])other.description,
              ((byte[])other.description).length);
      }
      if (other.hasTimestamp()) {
        final long timestamp = other.timestamp;
        checkMutable();
        bitField0 |= 0x10;
        this.timestamp = timestamp;
      }
      if (other.hasActive()) {
        final boolean active = other.active;
        checkMutable();
        bitField0 |= 0x40;
        this.active = active;
      }
      // Level constants are added directly, with no per-element copy.
      if (other.levels != null && !other.levels.isEmpty()) {
        if (levels == null)
          levels = new ArrayList<Level>();

        levels.addAll(other.levels);
      }
      if (other.extras != null && !other.extras.isEmpty()) {
        ensureExtras();
        RepeatedFields.addAll(other.extras, this.extras);
      }
      if (other.hasEnabled()) {
        final boolean enabled = other.enabled;
        checkMutable();
        bitField0 |= 0x20;
        this.enabled = enabled;
      }

      // unknownFields.merge returns a value that must be assigned back; the old set is not changed
      // in place here.
      super.onChanged();
      this.extensions.merge(other.extensions);
      this.unknownFields = unknownFields.merge(other.unknownFields);
    }

    return this;
  }

  /**
   * Returns true once a zero tag or an unparsed unknown tag ends the read, and false on
   * IOException. Fields filled before the error stay set.
   */
  public final boolean mergeFrom(CodedInput input,
      ExtensionRegistry extensionRegistry) {
    checkMutable();
    boolean done = false;

    try {
      final UnknownFieldSetBuilder unknownFieldsBuilder =
          UnknownFieldSetFactory.newBuilder();
      final CodedOutput unknownOut = CodedOutput.newInstance(unknownFieldsBuilder);

      while (!done) {
        final int tag = input.readTag();
        int number;
        Envelope2 value;

        switch (tag) {
        // A zero tag marks the end of the input.
        case 0:
          done = true;
          break;
        default:
          // parseUnknownField records the field through unknownOut; when it returns false, reading
          // stops and the result is still true.
          if (!parseUnknownField(input, unknownOut, extensionRegistry, tag))
            done = true;

          break;
        // Each case tag is the field number times 8 plus the wire type. For example 8 = 1 * 8 + 0
        // is kind as a varint, 18 = 2 * 8 + 2 is name as length-delimited bytes, and 96 = 12 * 8 +
        // 0 is enabled.
        case 8:
          number = input.readEnum();
          final Kind kind = Kind.forNumber(number);

          // An enum number with no Kind constant is kept as an unknown varint field under the same
          // tag, so re-serializing keeps it, and kind and its presence bit are left unchanged.
          if (kind != null) {
            bitField0 |= 0x1;
            this.kind = kind;
          }
          else
          {
            unknownOut.writeUnknownVarint(tag);
            unknownOut.writeUnknownVarint(number);
          }

          continue;
        case 18:
          bitField0 |= 0x2;
          // The bytes are stored raw; UTF-8 decoding waits until getName.
          this.name = input.readByteArray();
          continue;
        case 26:
          checkMutable();
          ensureItems();
          // The nested message is added before it is read, so a read that throws leaves a partly
          // filled element in the list.
          value = new Envelope2();
          this.items.add(value);
          input.readMessage(value, extensionRegistry);
          continue;
        case 34:
          checkMutable();
          ensureGroups();
          value = new Envelope2();
          this.groups.add(value);
          input.readMessage(value, extensionRegistry);
          continue;
        case 42:
          checkMutable();
          ensureTags();
          value = new Envelope2();
          this.tags.add(value);
          input.readMessage(value, extensionRegistry);
          continue;
        case 50:
          bitField0 |= 0x4;
          this.label = input.readByteArray();
          continue;
        case 58:
          bitField0 |= 0x8;
          this.description = input.readByteArray();
          continue;
        case 64:
          bitField0 |= 0x10;
          this.timestamp = input.readInt64();
          continue;
        case 96:
          bitField0 |= 0x20;
          this.enabled = input.readBool();
          continue;
        case 90:
          checkMutable();
          ensureExtras();
          value = new Envelope2();
          this.extras.add(value);
          input.readMessage(value, extensionRegistry);
          continue;
        // Field 10 arrives either as one value per tag 80 or packed under tag 82 (10 * 8 + 2);
        // both forms append to levels in arrival order.
        case 80:
          number = input.readEnum();
          final Level level = Level.forNumber(number);

          if (level != null) {
            if (levels == null)
              levels = new ArrayList<Level>();

            this.levels.add(level);
          }
          else
          {
            unknownOut.writeUnknownVarint(tag);
            unknownOut.writeUnknownVarint(number);
          }

          continue;
        case 82:
          // The varint gives the packed payload's byte length, and pushLimit stops reads at its
          // end. For example, payload bytes 02 01 03 mean two one-byte values, 1 and 3, and each
          // is appended if Level.forNumber knows it.
          final int newLimit = input.readRawVarint32();
          final int oldLimit = input.pushLimit(newLimit);

          while (input.getBytesUntilLimit() > 0) {
            number = input.readEnum();
            final Level packedLevel = Level.forNumber(number);

            if (packedLevel != null) {
              if (levels == null)
                levels = new ArrayList<Level>();

              this.levels.add(packedLevel);
            }
            else
            {
              // Unknown packed values are stored one by one under the unpacked tag 80, not under
              // 82.
              unknownOut.writeUnknownVarint(80);
              unknownOut.writeUnknownVarint(number);
            }
          }

          // Restores the outer limit so the fields after the packed block can still be read.
          input.popLimit(oldLimit);
          continue;
        case 72:
          bitField0 |= 0x40;
          this.active = input.readBool();
          continue;
        }
      }

      unknownOut.flush();
      // Unknown fields join this.unknownFields only after the loop finishes. An IOException
      // returns before this line, so unknown fields collected so far are dropped.
      this.unknownFields = this.unknownFields.merge(unknownFieldsBuilder.build());
    }
    catch (final IOException ex) {
      return false;
    }

    return true;
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    // Start position for the length check at the end.
    final int start = output.getPosition();

    final ExtensionWriter extensionWriter =
        new ExtensionWriter(this, (byte)0);

    // kind is written only when its presence bit is set, and getSerializedSize counts it the
    // same way.
    if ((bitField0 & 0x1) == 0x1)
      output.writeEnum(1, kind.getNumber());

    // getNameBytes may turn a stored String into bytes as a side effect.
    if ((bitField0 & 0x2) == 0x2)
      output.writeBytes(2, getNameBytes());

    if (items != null) {
      for (int i = 0; i < items.size(); i++)
        output.writeMessage(3, items.get(i));
    }

    if (groups != null) {
      for (int i = 0; i < groups.size(); i++)
        output.writeMessage(4, groups.get(i));
    }

    if (tags != null) {
      for (int i = 0; i < tags.size(); i++)
        output.writeMessage(5, tags.get(i));
    }

    if ((bitField0 & 0x4) == 0x4)
      output.writeBytes(6, getLabelBytes());

    if ((bitField0 & 0x8) == 0x8)
      output.writeBytes(7, getDescriptionBytes());

    if ((bitField0 & 0x10) == 0x10)
      output.writeInt64(8, timestamp);

    if ((bitField0 & 0x40) == 0x40)
      output.writeBool(9, active);

    // Levels are written unpacked, one tag 80 per value, even though mergeFrom also accepts the
    // packed form.
    if (levels != null) {
      for (int i = 0; i < levels.size(); i++)
        output.writeEnum(10, levels.get(i).getNumber());
    }

    if (extras != null) {
      for (int i = 0; i < extras.size(); i++)
        output.writeMessage(11, extras.get(i));
    }

    if ((bitField0 & 0x20) == 0x20)
      output.writeBool(12, enabled);

    // Extensions follow the known fields, and unknown fields come last.
    extensionWriter.writeTo(output);
    output.writeUnknownFields(unknownFields);

    final int end = output.getPosition();

    // The bytes written must equal getCachedSize(). The message blames a skipped getSerializedSize
    // call or a change made while writing.
    if (getCachedSize() != end - start)
      throw new RuntimeException("Serialized size doesn't match " +
          "cached size. You may forget to call getSerializedSize() or the " +
          "message is being modified concurrently.");
  }

  /**
   * Adds the same parts writeTo emits, in a different order, which does not change the total, and
   * stores the total in memoizedSize.
   */
  public final int getSerializedSize() {
    int result = 0;
    if ((bitField0 & 0x1) == 0x1)
      result += CodedOutput.computeEnumSize(1, kind.getNumber());

    if ((bitField0 & 0x2) == 0x2)
      result += CodedOutput.computeBytesSize(2, getNameBytes());

    if (items != null) {
      for (int i = 0; i < items.size(); i++)
        result += CodedOutput.computeMessageSize(3, items.get(i));
    }

    if (groups != null) {
      for (int i = 0; i < groups.size(); i++)
        result += CodedOutput.computeMessageSize(4, groups.get(i));
    }

    if (tags != null) {
      for (int i = 0; i < tags.size(); i++)
        result += CodedOutput.computeMessageSize(5, tags.get(i));
    }

    if ((bitField0 & 0x4) == 0x4)
      result += CodedOutput.computeBytesSize(6, getLabelBytes());

    if ((bitField0 & 0x8) == 0x8)
      result += CodedOutput.computeBytesSize(7, getDescriptionBytes());

    if ((bitField0 & 0x10) == 0x10)
      result += CodedOutput.computeInt64Size(8, timestamp);

    if ((bitField0 & 0x20) == 0x20) {
      result += CodedOutput.computeBoolSize(12);
    }

    if (extras != null) {
      for (int i = 0; i < extras.size(); i++)
        result += CodedOutput.computeMessageSize(11, extras.get(i));
    }

    // Each unpacked level costs one tag byte, since 80 fits in a one-byte varint, plus its value's
    // varint. For three levels whose numbers are each below 128, dataSize is 3 and the total is 3
    // + 3 = 6.
    if (levels != null && levels.size() > 0) {
      int dataSize = 0;

      for (int i = 0; i < levels.size(); i++)
        dataSize += CodedOutput.computeEnumSizeNoTag(levels.get(i).getNumber());

      result += dataSize;
      result += 1 * levels.size();
    }

    if ((bitField0 & 0x40) == 0x40) {
      result += CodedOutput.computeBoolSize(9);
    }

    result += extensions.getSerializedSize();

    result += unknownFields.size();
    memoizedSize = result;
    return result;
  }

  /**
   * Singular fields are compared only when set, with presence itself compared first. Repeated
   * fields are compared as lists, followed by unknown fields.
   */
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;

    // Objects of other types are left to super.equals.
    if (!(obj instanceof Envelope2))
      return super.equals(obj);

    final Envelope2 other = (Envelope2)obj;
    boolean result = true;
    result = result && (hasKind() == other.hasKind());

    if (hasKind())
      result = result && ((kind == other.kind));

    result = result && (hasName() == other.hasName());

    // Names are compared as decoded Strings, so one message storing bytes and another storing a
    // String can still be equal; getName may cache the String as a side effect.
    if (hasName())
      result = result && getName().equals(other.getName());

    result = result && itemList().equals(other.itemList());
    result = result && groupList().equals(other.groupList());
    result = result && tagList().equals(other.tagList());
    result = result && (hasLabel() == other.hasLabel());

    if (hasLabel())
      result = result && getLabel().equals(other.getLabel());

    result = result && (hasDescription() == other.hasDescription());

    if (hasDescription())
      result = result && getDescription().equals(other.getDescription());

    result = result && (hasTimestamp() == other.hasTimestamp());

    if (hasTimestamp())
      result = result && ((timestamp == other.timestamp));

    result = result && (hasEnabled() == other.hasEnabled());

    if (hasEnabled())
      result = result && ((enabled == other.enabled));

    result = result && extraList().equals(other.extraList());
    result = result && levelList().equals(other.levelList());
    result = result && (hasActive() == other.hasActive());

    if (hasActive())
      result = result && ((active == other.active));

    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Each set singular field or non-empty list folds in as (37 * result + fieldNumber) * 53 + its
   * value hash. For example, with only name "a" set: (37 * 41 + 2) * 53 + 97 = 80604, and then 29
   * * 80604 plus the unknown-field hash.
   */
  public final int hashCode() {
    int result = 41;
    // 80454 is (37 * 41 + 1) * 53, the same step as the other fields applied to the starting value
    // 41 for field 1.
    if (hasKind())
      result = 80454 + WireUtil.hashEnum(kind);

    if (hasName())
      result = (37 * result + 2) * 53 + getName().hashCode();

    if (itemCount() > 0)
      result = (37 * result + 3) * 53 + itemList().hashCode();

    if (groupCount() > 0)
      result = (37 * result + 4) * 53 + groupList().hashCode();

    if (tagCount() > 0)
      result = (37 * result + 5) * 53 + tagList().hashCode();

    if (hasLabel())
      result = (37 * result + 6) * 53 + getLabel().hashCode();

    if (hasDescription())
      result = (37 * result + 7) * 53 + getDescription().hashCode();

    if (hasTimestamp())
      result = (37 * result + 8) * 53 + WireUtil.hashLong(timestamp);

    if (hasEnabled())
      result = (37 * result + 12) * 53 + WireUtil.hashBoolean(enabled);

    if (extraCount() > 0)
      result = (37 * result + 11) * 53 + extraList().hashCode();

    if ((levels == null? 0: levels.size()) > 0)
      result = (37 * result + 10) * 53 + WireUtil.hashList(levelList());

    if (hasActive())
      result = (37 * result + 9) * 53 + WireUtil.hashBoolean(active);

    result = (29 * result + unknownFields.hashCode());
    return result;
  }

}
