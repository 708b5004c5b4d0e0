/*
 * Holds ten lists of ints that are read from a tagged byte stream, written back, sized, compared
 * and hashed. The parsing constructor fills the lists tag by tag and takes each field either as
 * single values or as length-prefixed runs. It keeps tags it does not handle as unknown-field
 * bytes and ends by making every list it replaced unmodifiable. writeTo calls getSerializedSize
 * first, so the size is cached before it writes the lists in field order 1 to 10 and then the
 * unknown bytes. equals and hashCode cover the same ten lists plus the unknown bytes, and a shared
 * default instance holds ten empty lists.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedIntLists extends MessageBase
    implements PackedIntListsOrBuilder {
  private static volatile MessageDescriptor descriptor = null;

  /**
   * Package-level entry to the parsing constructor; the byte argument is ignored and only gives
   * this signature its own shape.
   */
  PackedIntLists(MessageInput input, ExtensionTable extensionRegistry, byte unused)
      throws MessageParseException {
    this(input, extensionRegistry);
  }

  /**
   * Used only to build DEFAULT_INSTANCE; its lists stay null until the static block calls
   * initFields.
   */
  private PackedIntLists() {
    unknownFields = ByteData.EMPTY;
  }

  @Override
public final Descriptor2 getDescriptorForType() {
    return PackedIntListsDescriptor.getInstance().ensureInitialized(this);
}

  public static PackedIntLists getDefaultInstance() {
    return PackedIntLists.DEFAULT_INSTANCE;
  }

  /**
   * Package-level entry to the builder constructor; the byte argument is ignored.
   */
  PackedIntLists(MessageBuilderBase builder, byte unused) {
    this(builder);
  }

  /**
   * Points all ten lists at the shared immutable empty list. The parser depends on this start
   * state and uses mutableBits to tell which lists still need a fresh ArrayList before their first
   * add.
   */
  private void initFields() {
    values1 = Collections.emptyList();
    values2 = Collections.emptyList();
    values3 = Collections.emptyList();
    values4 = Collections.emptyList();
    values5 = Collections.emptyList();
    values6 = Collections.emptyList();
    values7 = Collections.emptyList();
    values8 = Collections.emptyList();
    values9 = Collections.emptyList();
    values10 = Collections.emptyList();
  }

  private PackedIntLists(MessageBuilderBase builder) {
    super((byte) 0);
    
    unknownFields = builder.getUnknownFields();
  }

  private PackedIntLists(MessageInput input, ExtensionTable extensionRegistry)
      throws MessageParseException {
    // Lists start as the shared empty list, so a field absent from the input reads back as empty
    // rather than null.
    initFields();
    // Bit n is set once list n + 1 has been replaced by a mutable one.
    int mutableBits = 0;
    // Unknown tags are copied through unknownFieldsOutput into this byte buffer, which is flushed
    // and turned into unknownFields in the finally block.
    ByteDataOutput unknownFieldsBuilder = ByteData.newOutput();
    MessageOutput unknownFieldsOutput = MessageOutput.newInstance(unknownFieldsBuilder);

    try {
      boolean done = false;

      while (!done) {
        // Each tag is the field number times eight plus a low part. For example, 8 = 1*8+0 carries
        // one value for list 1, and 10 = 1*8+2 carries a length-prefixed run for list 1. The same
        // pattern runs up to 80 and 82 for list 10.
        int tag = input.readTag();

        // Every field is accepted both as single values and in packed form.
        switch (tag) {
        // Tag 0 stops the loop; continue re-checks done before another tag is read.
        case 0:

          done = true;

          continue;

        case 8:
          // On the first value for list 1, the shared empty list is swapped for a growable
          // ArrayList exactly once; later values, single or packed, append to that same list.
          if ((mutableBits & 1) != 1) {

            values1 = new ArrayList<>();

            mutableBits |= 1;
          }

          values1.add(Integer.valueOf(input.readInt32()));

          continue;

        case 10: {
          // Reads the run's byte length and caps the input there. For example, a length of 3
          // holding three one-byte values lets the loop read exactly three ints before
          // getBytesUntilLimit reaches 0. Restoring oldLimit afterwards lets the outer limit apply
          // again.
          int oldLimit = input.pushLimit(input.readRawVarint32());

          // An empty run (length 0) keeps the shared empty list instead of allocating one, since
          // the loop below adds nothing.
          if (((mutableBits & 1) != 1)
              && (input.getBytesUntilLimit() > 0)) {
            values1 = new ArrayList<>();

            mutableBits |= 1;
          }

          while (input.getBytesUntilLimit() > 0) {
            values1.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        // Lists 2 to 10 repeat the same two cases, each with its own bit: list n uses the bit
        // value 2^(n-1), so list 4 uses 8 and list 10 uses 512.
        case 16:
          if ((mutableBits & 2) != 2) {

            values2 = new ArrayList<>();

            mutableBits |= 2;
          }

          values2.add(Integer.valueOf(input.readInt32()));

          continue;

        case 18: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 2) != 2)
              && (input.getBytesUntilLimit() > 0)) {
            values2 = new ArrayList<>();

            mutableBits |= 2;
          }

          while (input.getBytesUntilLimit() > 0) {
            values2.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 24:
          if ((mutableBits & 4) != 4) {

            values3 = new ArrayList<>();

            mutableBits |= 4;
          }

          values3.add(Integer.valueOf(input.readInt32()));

          continue;

        case 26: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 4) != 4)
              && (input.getBytesUntilLimit() > 0)) {
            values3 = new ArrayList<>();

            mutableBits |= 4;
          }

          while (input.getBytesUntilLimit() > 0) {
            values3.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 32:
          if ((mutableBits & 8) != 8) {

            values4 = new ArrayList<>();

            mutableBits |= 8;
          }

          values4.add(Integer.valueOf(input.readInt32()));

          continue;

        case 34: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 8) != 8)
              && (input.getBytesUntilLimit() > 0)) {
            values4 = new ArrayList<>();

            mutableBits |= 8;
          }

          while (input.getBytesUntilLimit() > 0) {
            values4.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 40:
          if ((mutableBits & 16) != 16) {

            values5 = new ArrayList<>();

            mutableBits |= 16;
          }

          values5.add(Integer.valueOf(input.readInt32()));

          continue;

        case 42: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 16) != 16)
              && (input.getBytesUntilLimit() > 0)) {
            values5 = new ArrayList<>();

            mutableBits |= 16;
          }

          while (input.getBytesUntilLimit() > 0) {
            values5.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 48:
          if ((mutableBits & 32) != 32) {

            values6 = new ArrayList<>();

            mutableBits |= 32;
          }

          values6.add(Integer.valueOf(input.readInt32()));

          continue;

        case 50: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 32) != 32)
              && (input.getBytesUntilLimit() > 0)) {
            values6 = new ArrayList<>();

            mutableBits |= 32;
          }

          while (input.getBytesUntilLimit() > 0) {
            values6.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 56:
          if ((mutableBits & 64) != 64) {

            values7 = new ArrayList<>();

            mutableBits |= 64;
          }

          values7.add(Integer.valueOf(input.readInt32()));

          continue;

        case 58: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 64) != 64)
              && (input.getBytesUntilLimit() > 0)) {
            values7 = new ArrayList<>();

            mutableBits |= 64;
          }

          while (input.getBytesUntilLimit() > 0) {
            values7.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 64:
          if ((mutableBits & 128) != 128) {

            values8 = new ArrayList<>();

            mutableBits |= 128;
          }

          values8.add(Integer.valueOf(input.readInt32()));

          continue;

        case 66: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 128) != 128)
              && (input.getBytesUntilLimit() > 0)) {
            values8 = new ArrayList<>();

            mutableBits |= 128;
          }

          while (input.getBytesUntilLimit() > 0) {
            values8.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 72:
          if ((mutableBits & 256) != 256) {

            values9 = new ArrayList<>();

            mutableBits |= 256;
          }

          values9.add(Integer.valueOf(input.readInt32()));

          continue;

        case 74: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 256) != 256)
              && (input.getBytesUntilLimit() > 0)) {
            values9 = new ArrayList<>();

            mutableBits |= 256;
          }

          while (input.getBytesUntilLimit() > 0) {
            values9.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        case 80:
          if ((mutableBits & 512) != 512) {

            values10 = new ArrayList<>();

            mutableBits |= 512;
          }

          values10.add(Integer.valueOf(input.readInt32()));

          continue;

        case 82: {
          int oldLimit = input.pushLimit(input.readRawVarint32());

          if (((mutableBits & 512) != 512)
              && (input.getBytesUntilLimit() > 0)) {
            values10 = new ArrayList<>();

            mutableBits |= 512;
          }

          while (input.getBytesUntilLimit() > 0) {
            values10.add(Integer.valueOf(input.readInt32()));
          }

          input.popLimit(oldLimit);

          continue;
        }

        default:
          // Any other tag goes to parseUnknownField with unknownFieldsOutput as its sink; a false
          // return ends parsing just as tag 0 does.
          if (!this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
            done = true;
          }

          continue;
        }
      }
    } catch (MessageParseException e) {
      // setUnfinished attaches this partly filled message to the exception. The finally block
      // still seals its lists and unknown fields before the exception leaves the constructor.
      throw e.setUnfinished(this);
    } catch (IOException e) {
      // Plain I/O errors are rewrapped as a MessageParseException that carries only the original
      // message text, with the partial message attached.
      throw new MessageParseException(e.getMessage()).setUnfinished(this);
    } finally {
      // Runs on success and on failure. Each list that was replaced gets an unmodifiable wrapper,
      // so a caller holding the message, even the partial one from an exception, cannot change it.
      // Untouched lists are already the immutable shared empty list.
      if ((mutableBits & 1) == 1) {
        values1 = Collections.unmodifiableList(values1);
      }

      if ((mutableBits & 2) == 2) {
        values2 = Collections.unmodifiableList(values2);
      }

      if ((mutableBits & 4) == 4) {
        values3 = Collections.unmodifiableList(values3);
      }

      if ((mutableBits & 8) == 8) {
        values4 = Collections.unmodifiableList(values4);
      }

      if ((mutableBits & 16) == 16) {
        values5 = Collections.unmodifiableList(values5);
      }

      if ((mutableBits & 32) == 32) {
        values6 = Collections.unmodifiableList(values6);
      }

      if ((mutableBits & 64) == 64) {
        values7 = Collections.unmodifiableList(values7);
      }

      if ((mutableBits & 128) == 128) {
        values8 = Collections.unmodifiableList(values8);
      }

      if ((mutableBits & 256) == 256) {
        values9 = Collections.unmodifiableList(values9);
      }

      if ((mutableBits & 512) == 512) {
        values10 = Collections.unmodifiableList(values10);
      }
      try  {
        unknownFieldsOutput.flush();
      } catch (IOException ignored) {
        // The collected unknown fields are kept as far as they were written.
      } finally {
        // Assigned in an inner finally, so unknownFields is set even when flushing throws.
        unknownFields = unknownFieldsBuilder.toByteData();
      }

      // Runs last, after every field holds its final value.
      makeImmutable();
    }
  }

  @Override
public final MessageParser<PackedIntLists> getParserForType() {
    return PARSER;
}

@Override
public final boolean isInitialized() {
    // No field here is required, so the first call stores 1 and every call returns true.
    byte initialized = memoizedIsInitialized;

    if (initialized != -1) {
      return (initialized == 1);
    }

    memoizedIsInitialized = 1;

    return true;
}

  /**
   * Returns the stored list, not a copy; on a parsed or default instance it cannot be modified.
   */
  public final List<Integer> getValues1() {
    return values1;
  }

  @Override
public final void writeTo(MessageOutput output) throws IOException {
    // Called only for its side effect of filling memoizedSerializedSize before any bytes are
    // written; the returned size is not used here.
    getSerializedSize();

    // Each element is written as its own tagged value, never as a packed run, so lists read in
    // packed form come back out in single-value form.
    for (int i = 0; i < values1.size(); i++) {
      output.writeInt32(1, values1.get(i).intValue());
    }

    for (int i = 0; i < values2.size(); i++) {
      output.writeInt32(2, values2.get(i).intValue());
    }

    for (int i = 0; i < values3.size(); i++) {
      output.writeInt32(3, values3.get(i).intValue());
    }

    for (int i = 0; i < values4.size(); i++) {
      output.writeInt32(4, values4.get(i).intValue());
    }

    for (int i = 0; i < values5.size(); i++) {
      output.writeInt32(5, values5.get(i).intValue());
    }

    for (int i = 0; i < values6.size(); i++) {
      output.writeInt32(6, values6.get(i).intValue());
    }

    for (int i = 0; i < values7.size(); i++) {
      output.writeInt32(7, values7.get(i).intValue());
    }

    for (int i = 0; i < values8.size(); i++) {
      output.writeInt32(8, values8.get(i).intValue());
    }

    for (int i = 0; i < values9.size(); i++) {
      output.writeInt32(9, values9.get(i).intValue());
    }

    for (int i = 0; i < values10.size(); i++) {
      output.writeInt32(10, values10.get(i).intValue());
    }

    // Unknown-field bytes kept by the parser go last, after field 10.
    output.writeUnknownFields(unknownFields);
}

  /**
   * List for field 1 (tags 8 and 10). After parsing, it is either the shared empty list or an
   * unmodifiable wrapper around an ArrayList; lists 2 to 10 follow the same rule.
   */
  List<Integer> values1;

  public final List<Integer> getValues2() {
    return values2;
  }

  List<Integer> values2;

  public final List<Integer> getValues3() {
    return values3;
  }

  List<Integer> values3;

  public final List<Integer> getValues4() {
    return values4;
  }

  List<Integer> values4;

  public final List<Integer> getValues5() {
    return values5;
  }

  List<Integer> values5;

  public final List<Integer> getValues6() {
    return values6;
  }

  List<Integer> values6;

  public final List<Integer> getValues7() {
    return values7;
  }

  List<Integer> values7;

  public final List<Integer> getValues8() {
    return values8;
  }

  List<Integer> values8;

  public final List<Integer> getValues9() {
    return values9;
  }

  List<Integer> values9;

  public final List<Integer> getValues10() {
    return values10;
  }

  @Override
public final int getSerializedSize() {
    // -1 means not yet computed. Any other value is returned as is, so the result assumes the
    // lists no longer change after the first call.
    int size = memoizedSerializedSize;

    if (size != -1) {
      return size;
    }

    size = 0;

    int dataSize = 0;

    // Each list costs the summed sizes computeInt32SizeNoTag reports for its values, plus one tag
    // byte per element, matching writeTo's single-value form. Every tag from 8 to 80 fits in one
    // byte. For example, values1 = [3, 300] with reported sizes 1 and 2 gives 3 + 2 = 5 bytes.
    for (int k = 0; k < values1.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values1
          .get(k).intValue());
    }

    size += dataSize;

    size += 0 + (values1.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values2.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values2
          .get(k).intValue());
    }

    size += dataSize;

    size += (values2.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values3.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values3
          .get(k).intValue());
    }

    size += dataSize;

    size += (values3.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values4.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values4
          .get(k).intValue());
    }

    size += dataSize;

    size += (values4.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values5.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values5
          .get(k).intValue());
    }

    size += dataSize;

    size += (values5.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values6.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values6
          .get(k).intValue());
    }

    size += dataSize;

    size += (values6.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values7.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values7
          .get(k).intValue());
    }

    size += dataSize;

    size += (values7.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values8.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values8
          .get(k).intValue());
    }

    size += dataSize;

    size += (values8.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values9.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values9
          .get(k).intValue());
    }

    size += dataSize;

    size += (values9.size() * 1);

    dataSize = 0;

    for (int k = 0; k < values10.size(); k++) {
      dataSize += MessageOutput.computeInt32SizeNoTag(values10
          .get(k).intValue());
    }

    size += dataSize;

    size += (values10.size() * 1);

    // The stored unknown-field bytes add their own length.
    size += unknownFields.size();

    memoizedSerializedSize = size;

    return size;
}

@Override
public final DefaultInstanceType getDefaultInstanceForType() {
    return PackedIntLists.DEFAULT_INSTANCE;
}

@Override
public final Descriptor2 getDescriptor() {
    return PackedIntListsDescriptor.getInstance();
}

  @Override
public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // Objects of another type are handed to MessageBase.equals.
    if (!(obj instanceof PackedIntLists)) {
      return super.equals(obj);
    }

    PackedIntLists other = (PackedIntLists) obj;

    // Every list and the unknown bytes must match. List.equals compares elements in order, so [1,
    // 2] and [2, 1] are unequal.
    boolean result = true;

    if (!(values1.equals(other.values1))) {
      result = false;
    }

    if (!(values2.equals(other.values2))) {
      result = false;
    }

    if (!(values3.equals(other.values3))) {
      result = false;
    }

    if (!(values4.equals(other.values4))) {
      result = false;
    }

    if (!(values5.equals(other.values5))) {
      result = false;
    }

    if (!(values6.equals(other.values6))) {
      result = false;
    }

    if (!(values7.equals(other.values7))) {
      result = false;
    }

    if (!(values8.equals(other.values8))) {
      result = false;
    }

    if (!(values9.equals(other.values9))) {
      result = false;
    }

    if (!(values10.equals(other.values10))) {
      result = false;
    }

    if (!(unknownFields.equals(other.unknownFields))) {
      result = false;
    }

    return result;
}

@Override
public final int hashCode() {
    // 0 marks that no hash is cached, so a hash that happens to compute to 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }

    // Only non-empty lists mix in their field number and contents, so an empty list adds nothing.
    // For example, with only values3 = [7], the class seed is mixed with 3, then with the hash of
    // [7], then with the unknown bytes.
    int hashCode = 779 + PackedIntLists.class.hashCode();

    if (values1.size() > 0) {
      hashCode = hashCode * 37 + 1;

      hashCode = hashCode * 53 + values1.hashCode();
    }

    if (values2.size() > 0) {
      hashCode = hashCode * 37 + 2;

      hashCode = hashCode * 53 + values2.hashCode();
    }

    if (values3.size() > 0) {
      hashCode = hashCode * 37 + 3;

      hashCode = hashCode * 53 + values3.hashCode();
    }

    if (values4.size() > 0) {
      hashCode = hashCode * 37 + 4;

      hashCode = hashCode * 53 + values4.hashCode();
    }

    if (values5.size() > 0) {
      hashCode = hashCode * 37 + 5;

      hashCode = hashCode * 53 + values5.hashCode();
    }

    if (values6.size() > 0) {
      hashCode = hashCode * 37 + 6;

      hashCode = hashCode * 53 + values6.hashCode();
    }

    if (values7.size() > 0) {
      hashCode = hashCode * 37 + 7;

      hashCode = hashCode * 53 + values7.hashCode();
    }

    if (values8.size() > 0) {
      hashCode = hashCode * 37 + 8;

      hashCode = hashCode * 53 + values8.hashCode();
    }

    if (values9.size() > 0) {
      hashCode = hashCode * 37 + 9;

      hashCode = hashCode * 53 + values9.hashCode();
    }

    if (values10.size() > 0) {
      hashCode = hashCode * 37 + 10;

      hashCode = hashCode * 53 + values10.hashCode();
    }

    hashCode = hashCode * 29 + unknownFields.hashCode();

    memoizedHashCode = hashCode;

    return hashCode;
}

  private static final PackedIntLists DEFAULT_INSTANCE;

  static {
    // Built once at class load: the no-arg constructor sets empty unknown fields, and initFields
    // then gives the instance ten empty lists. getDefaultInstance and getDefaultInstanceForType
    // both return it.
    DEFAULT_INSTANCE = new PackedIntLists();

    DEFAULT_INSTANCE.initFields();
  }

  List<Integer> values10;

  /**
   * Stays -1 until isInitialized first runs, then holds 1.
   */
  private byte memoizedIsInitialized = -1;
private int memoizedSerializedSize = -1;
  final ByteData unknownFields;
  /**
   * The parser that getParserForType returns.
   */
  public static MessageParser<PackedIntLists> PARSER = new PackedIntListsParser();
}
