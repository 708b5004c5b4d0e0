/*
 * Holds one action record with an enum type, three text fields and two nested messages, and
 * converts it to and from the protocol-buffer wire format. Each field's presence is tracked by a
 * bit in bitField0_. Parsing and merging set those bits, and sizing, writing, equals and hashCode
 * read them instead of the stored values. Parsed text is kept as raw bytes and is turned into a
 * String only when it is first read. getSerializedSize must run before writeTo, because writeTo
 * checks the bytes it writes against the cached size.
 */
package valnorel;

import java.io.IOException;

public final class Action extends AbstractMessage implements Descriptor2
 {

   private static volatile DefaultInstanceType descriptor = null;

   // Shared immutable default instance.
   private static final Action DEFAULT_INSTANCE = new Action((byte) 0);

   public static MessageParser<Action> PARSER;

   static {
     // The byte constructor leaves details_ and options_ null, so initFields runs here before the
     // shared instance is frozen.
     DEFAULT_INSTANCE.initFields();
     // Clearing isMutable freezes the shared instance; the merge and parse paths call
     // assertMutable before they change anything.
     DEFAULT_INSTANCE.isMutable = false;
     // The parser is built only after freezing, so it starts from the finished default instance.
     PARSER = ParserFactory.create(DEFAULT_INSTANCE);
   }

   /**
    * Runs initFields so that details_ and options_ start as their shared defaults rather than
    * null; the byte constructor skips this step.
    */
   private Action() {
     initFields();
   }

   public static Action newInstance() {
     return new Action();
   }

   @Override
   public final AbstractMessage mergeFrom(AbstractMessage other) {
     // Narrowing cast, so passing any other message type throws ClassCastException.
     return mergeFrom((Action) other);
   }

   @Override
   public final DefaultInstanceType getDefaultInstanceForType() {
     return DEFAULT_INSTANCE;
   }

   @Override
   public final AbstractMessage getDefaultMessage() {
     return DEFAULT_INSTANCE;
   }

   @Override
   public final MessageParser<Action> getParserForType() {
     return PARSER;
   }


   /**
    * Presence bits are 0x01 type, 0x02 text, 0x04 label, 0x08 key, 0x10 details and 0x20 options.
    * A field whose bit is clear is not written, sized or compared, whatever value it holds.
    */
   private int bitField0_;
   /**
    * Holds DATA_LAYER_EVENT even when unset; hasType decides presence, not this value.
    */
   private ActionType type_ = ActionType.DATA_LAYER_EVENT;

   /**
    * Holds either a String or a UTF-8 byte array; getText and getTextBytes switch it between the
    * two forms and cache the result.
    */
   private Object text_ = MessageUtil.EMPTY;

   /**
    * Same String-or-bytes scheme as text_.
    */
   private Object label_ = MessageUtil.EMPTY;

   /**
    * Same String-or-bytes scheme as text_.
    */
   private Object key_ = MessageUtil.EMPTY;

   /**
    * Starts as ActionDetails' shared default once initFields runs, and is replaced by a private
    * instance before any merge or parse writes into it.
    */
   private ActionDetails details_;

   private ActionOptions options_;

   /**
    * Used only for DEFAULT_INSTANCE, and skips initFields, which the static block calls instead.
    */
   private Action(byte unused) {
   }

   private boolean hasType() {
     return ((bitField0_ & 0x00000001) == 0x00000001);
   }

   private boolean hasText() {
     return ((bitField0_ & 0x00000002) == 0x00000002);
   }

   /**
    * Bytes are decoded again on every call until they pass the UTF-8 check. Only then is the
    * decoded String cached, so invalid input keeps its original bytes for writeTo to emit
    * unchanged.
    */
   private String getText() {
     Object ref = text_;
     if (ref instanceof String) {
       return (String) ref;
     } else {
       byte[] bs = (byte[]) ref;
       String s = MessageUtil.toStringUtf8(bs);
       if (MessageUtil.isValidUtf8(bs)) {
         text_ = s;
       }
       return s;
     }
   }

   /**
    * Caches the encoded bytes in place of the String, so getSerializedSize followed by writeTo
    * encodes only once; a later getText decodes them again.
    */
   private byte[] getTextBytes() {
     Object ref = text_;
     if (ref instanceof String) {
       byte[] b = MessageUtil.toByteArray((String) ref);
       text_ = b;
       return b;
     } else {
       return (byte[]) ref;
     }
   }

   private boolean hasLabel() {
     return ((bitField0_ & 0x00000004) == 0x00000004);
   }

   /**
    * Same lazy decode-and-cache as getText, applied to label_.
    */
   private String getLabel() {
     Object ref = label_;
     if (ref instanceof String) {
       return (String) ref;
     } else {
       byte[] bs = (byte[]) ref;
       String s = MessageUtil.toStringUtf8(bs);
       if (MessageUtil.isValidUtf8(bs)) {
         label_ = s;
       }
       return s;
     }
   }

   /**
    * Same encode-and-cache as getTextBytes, applied to label_.
    */
   private byte[] getLabelBytes() {
     Object ref = label_;
     if (ref instanceof String) {
       byte[] b = MessageUtil.toByteArray((String) ref);
       label_ = b;
       return b;
     } else {
       return (byte[]) ref;
     }
   }

   private boolean hasKey() {
     return ((bitField0_ & 0x00000008) == 0x00000008);
   }

   /**
    * Same lazy decode-and-cache as getText, applied to key_.
    */
   private String getKey() {
     Object ref = key_;
     if (ref instanceof String) {
       return (String) ref;
     } else {
       byte[] bs = (byte[]) ref;
       String s = MessageUtil.toStringUtf8(bs);
       if (MessageUtil.isValidUtf8(bs)) {
         key_ = s;
       }
       return s;
     }
   }

   /**
    * Same encode-and-cache as getTextBytes, applied to key_.
    */
   private byte[] getKeyBytes() {
     Object ref = key_;
     if (ref instanceof String) {
       byte[] b = MessageUtil.toByteArray((String) ref);
       key_ = b;
       return b;
     } else {
       return (byte[]) ref;
     }
   }

   private boolean hasDetails() {
     return ((bitField0_ & 0x00000010) == 0x00000010);
   }

   private boolean hasOptions() {
     return ((bitField0_ & 0x00000020) == 0x00000020);
   }

   /**
    * Resets type_ and points details_ and options_ at the shared defaults; text, label and key
    * rely on their field initializers.
    */
   private void initFields() {
     type_ = ActionType.DATA_LAYER_EVENT;
     details_ = ActionDetails.getDefaultInstance();
     options_ = ActionOptions.getDefaultInstance();

   }

   @Override
   public final boolean isInitialized() {

     // Only present sub-messages are checked, so an absent details_ or options_ counts as
     // initialized even though it holds a default.
     if (hasDetails()) {
       if (!details_.isInitialized()) {
         return false;
       }
     }
     if (hasOptions()) {
       if (!options_.isInitialized()) {
         return false;
       }
     }
     return true;
   }


   @Override
   public final Object clone() {
     return copy();
   }

   /**
    * Copies each field set in other onto this message and appends other's unknown fields. Scalars
    * and text are overwritten, while nested messages are merged field by field. Merging a message
    * into itself throws, and merging the default instance returns at once.
    */
   private Action mergeFrom(Action other) {
     if (this == other) {
       throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
     }
     assertMutable();
     if (other == DEFAULT_INSTANCE) {
       return this;
     }
     if (other.hasType()) {
       ActionType val = other.type_;
       assertMutable();
       if (val == null) {
         throw new NullPointerException();
       }
       bitField0_ |= 0x00000001;
       type_ = val;

     }
     if (other.hasText()) {
       bitField0_ |= 0x00000002;
       // Strings are immutable and can be shared, but byte arrays are copied so that later changes
       // to one message's bytes cannot reach the other.
       if (other.text_ instanceof String) {
         text_ = other.text_;
       } else {
         byte[] bytes = (byte[])other.text_;
         text_ = java.util.Arrays.copyOf(bytes, bytes.length);
       }
     }
     if (other.hasLabel()) {
       bitField0_ |= 0x00000004;
       if (other.label_ instanceof String) {
         label_ = other.label_;
       } else {
         byte[] bytes = (byte[])other.label_;
         label_ = java.util.Arrays.copyOf(bytes, bytes.length);
       }
     }
     if (other.hasKey()) {
       bitField0_ |= 0x00000008;
       if (other.key_ instanceof String) {
         key_ = other.key_;
       } else {
         byte[] bytes = (byte[])other.key_;
         key_ = java.util.Arrays.copyOf(bytes, bytes.length);
       }
     }
     if (other.hasDetails()) {
       // The shared default is frozen, so a fresh instance replaces it before merging; once
       // private, it is reused by later merges.
       if (details_ == ActionDetails.getDefaultInstance()) {
         details_ = ActionDetails.newInstance();
       }

       details_.mergeFrom(other.details_);
       bitField0_ |= 0x00000010;
     }
     if (other.hasOptions()) {
       if (options_ == ActionOptions.getDefaultInstance()) {
         options_ = ActionOptions.newInstance();
       }

       options_.mergeFrom(other.options_);
       bitField0_ |= 0x00000020;
     }
     unknownFields = unknownFields.concat(other.unknownFields);
     return this;
   }

   /**
    * Reads tagged fields until tag 0, or until parseUnknownField declines a tag, and returns false
    * on IOException. Each case label is a wire tag, made of the field number shifted left three
    * bits plus the wire type: 8 is field 1 as a varint, 18 is field 2 as length-delimited
    * (2<<3|2), and 50 is field 6 (6<<3|2). A repeated scalar or text field keeps its last value,
    * while nested messages are read into the existing instance.
    */
   @Override
   public final boolean mergePartialFrom(
       CodedInputStream input,
       ExtensionRegistryLite extensionRegistry) {
     assertMutable();
     try {
       // Unrecognized data goes into a side buffer that joins unknownFields only after the loop
       // ends normally. On IOException, the fields already read stay set but that buffer is
       // dropped.
       UnknownFieldSetBuilder unknownFieldsCodedBuilder =
           UnknownFieldSet.newBuilder();
       CodedOutputStream unknownFieldsOutput =
           CodedOutputStream.newInstance(
               unknownFieldsCodedBuilder);

       boolean done = false;
       while (!done) {
         int tag = input.readTag();
         switch (tag) {
           case 0: {
             done = true;
             break;
           }
           case 8: {
             int rawValue = input.readEnum();
             ActionType value = ActionType.forNumber(rawValue);
             if (value == null) {
               // Unrecognized enum numbers are kept as unknown fields.
               unknownFieldsOutput.writeUInt32NoTag(tag);
               // Writing back both the tag and the raw number lets the value survive a later write
               // while hasType stays false; for example, raw value 3 leaves type_ unchanged.
               unknownFieldsOutput.writeUInt32NoTag(rawValue);
             } else {
               bitField0_ |= 0x00000001;
               type_ = value;
             }
             break;
           }
           case 18: {
             bitField0_ |= 0x00000002;
             // Kept as raw bytes; decoding to a String waits until getText is called.
             text_ = input.readByteArray();
             break;
           }
           case 26: {
             bitField0_ |= 0x00000004;
             label_ = input.readByteArray();
             break;
           }
           case 34: {
             bitField0_ |= 0x00000008;
             key_ = input.readByteArray();
             break;
           }
           case 50: {
             // The bit is set before readMessage, so a read that throws still leaves hasDetails
             // true on a partly filled instance.
             if (details_ == ActionDetails.getDefaultInstance()) {
               details_ = ActionDetails.newInstance();
             }
             bitField0_ |= 0x00000010;
             input.readMessage(details_, extensionRegistry);
             break;
           }
           case 58: {
             if (options_ == ActionOptions.getDefaultInstance()) {
               options_ = ActionOptions.newInstance();
             }
             bitField0_ |= 0x00000020;
             input.readMessage(options_, extensionRegistry);
             break;
           }
           default:
             // A false return ends parsing in the same way as tag 0.
             if (!parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
               done = true;
             }
             break;
         }
       }
       unknownFieldsOutput.flush();
       unknownFields = unknownFields.concat(unknownFieldsCodedBuilder.build());
       return true;
     } catch (IOException ex) {
       return false;
     }
   }

   /**
    * Emits present fields in ascending field-number order, followed by the unknown fields' raw
    * bytes. The final check compares the bytes written with getCachedSize(), so getSerializedSize
    * must be called after the last change and before this method, or a RuntimeException is thrown.
    */
   @Override
   public final void writeTo(CodedOutputStream output)
                       throws IOException {
     int startPosition = output.getTotalBytesWritten();
     if (((bitField0_ & 0x00000001) == 0x00000001)) {
       output.writeEnum(1, type_.getNumber());
     }
     if (((bitField0_ & 0x00000002) == 0x00000002)) {
       output.writeByteArray(2, getTextBytes());
     }
     if (((bitField0_ & 0x00000004) == 0x00000004)) {
       output.writeByteArray(3, getLabelBytes());
     }
     if (((bitField0_ & 0x00000008) == 0x00000008)) {
       output.writeByteArray(4, getKeyBytes());
     }
     if (((bitField0_ & 0x00000010) == 0x00000010)) {
       output.writeMessage(6, details_);
     }
     if (((bitField0_ & 0x00000020) == 0x00000020)) {
       output.writeMessage(7, options_);
     }
     output.writeRawBytes(
   unknownFields);
     int endPosition = output.getTotalBytesWritten();
     if (getCachedSize() != (endPosition - startPosition)) {
       throw new RuntimeException(
           "Serialized size doesn't match cached size. You may forget to call getSerializedSize() " +
           "or the message is being modified concurrently.");
     }
   }

   /**
    * Sums the encoded size of each present field plus unknownFields and stores it in cachedSize
    * for writeTo's check. It recomputes on every call, and its getTextBytes calls convert any
    * String text to bytes as a side effect.
    */
   @Override
   public final int getSerializedSize() {
     int size = 0;
     if (((bitField0_ & 0x00000001) == 0x00000001)) {
       size += CodedOutputStream
         .computeEnumSize(1, type_.getNumber());
     }
     if (((bitField0_ & 0x00000002) == 0x00000002)) {
       size += CodedOutputStream
         .computeByteArraySize(2, getTextBytes());
     }
     if (((bitField0_ & 0x00000004) == 0x00000004)) {
       size += CodedOutputStream
         .computeByteArraySize(3, getLabelBytes());
     }
     if (((bitField0_ & 0x00000008) == 0x00000008)) {
       size += CodedOutputStream
         .computeByteArraySize(4, getKeyBytes());
     }
     if (((bitField0_ & 0x00000010) == 0x00000010)) {
       size += CodedOutputStream
         .computeMessageSize(6, details_);
     }
     if (((bitField0_ & 0x00000020) == 0x00000020)) {
       size += CodedOutputStream
         .computeMessageSize(7, options_);
     }
     size += unknownFields.size();
     cachedSize = size;
     return size;
   }

   /**
    * Two actions are equal when the same presence bits are set, the present values match and
    * unknownFields match; an unset field is ignored even if its stored value differs. Text is
    * compared as decoded Strings, not as bytes.
    */
   @Override
   public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Action)) {
        return super.equals(obj);
      }
      Action other = (Action) obj;

      boolean result = true;
      result = result && (hasType() == other.hasType());
      if (hasType()) {
        result = result && type_ == other.type_;
      }
      result = result && (hasText() == other.hasText());
      if (hasText()) {
        result = result && getText()
            .equals(other.getText());
      }
      result = result && (hasLabel() == other.hasLabel());
      if (hasLabel()) {
        result = result && getLabel()
            .equals(other.getLabel());
      }
      result = result && (hasKey() == other.hasKey());
      if (hasKey()) {
        result = result && getKey()
            .equals(other.getKey());
      }
      result = result && (hasDetails() == other.hasDetails());
      if (hasDetails()) {
        result = result && details_
            .equals(other.details_);
      }
      result = result && (hasOptions() == other.hasOptions());
      if (hasOptions()) {
        result = result && options_
            .equals(other.options_);
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Mixes in the number and value hash of each present field and ends with unknownFields. With
     * nothing set, the result is 29 * 41 + unknownFields.hashCode(), that is 1189 plus that hash.
     */
    @Override
    public final int hashCode() {
      int hash = 41;
      if (hasType()) {
        hash = 80454 + MessageUtil.hashEnum(type_);
      }
      if (hasText()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getText().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getLabel().hashCode();
      }
      if (hasKey()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getKey().hashCode();
      }
      if (hasDetails()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + details_.hashCode();
      }
      if (hasOptions()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + options_.hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      return hash;
    }

    /**
     * Merges this message into a fresh instance, so byte arrays are duplicated and nested messages
     * are merged into new instances rather than shared; clone and mutableCopy both route here.
     */
    private Action copy() {
  return new Action().mergeFrom(this);
}

@Override
public final Descriptor2 mutableCopy() {
  return copy();
}

@Override
public final Descriptor2 newMessageForType() {
  // Returns an empty, initialized instance, not a copy of this one.
  return newInstance();
}

}
