/*
 * Wraps two optional nested messages, primary_ and secondary_, with the same presence-bit parse,
 * merge, size and write handling as Action, and registers itself as a singular extension of
 * Envelope2. Bit 0x01 marks primary_ (field 1) and bit 0x02 marks secondary_ (field 3). Both
 * fields start as their types' shared defaults and are swapped for fresh instances before anything
 * is merged or parsed into them. The default instance, parser and extension are all set up in the
 * static block near the end of the class.
 */
package valnorel;

import java.io.IOException;

public final class ActionDetails extends AbstractMessage implements Descriptor2
 {

   private static volatile DefaultInstanceType descriptor = null;

   /**
    * Final, but assigned only in the trailing static block, after initFields and freezing.
    */
   private static final ActionDetails DEFAULT_INSTANCE;

   public static MessageParser<ActionDetails> PARSER;

   /**
    * Runs initFields so that primary_ and secondary_ start at shared defaults rather than null;
    * the byte constructor skips this step.
    */
   private ActionDetails() {
     initFields();
   }

   public static ActionDetails newInstance() {
     return new ActionDetails();
   }

   private void initFields() {

     primary_ = CacheConfig.getDefaultInstance();
     secondary_ = RecordGroup.getDefaultInstance();
   }

   @Override
   public final AbstractMessage mergeFrom(AbstractMessage other) {
     return mergeFrom((ActionDetails) other);
   }

   @Override
   public final DefaultInstanceType getDefaultInstanceForType() {
     return DEFAULT_INSTANCE;
   }

   @Override
   public final AbstractMessage getDefaultMessage() {
     return DEFAULT_INSTANCE;
   }

   /**
    * Returns the frozen shared instance, which Action compares against by identity to decide when
    * to allocate a private copy.
    */
   public static ActionDetails getDefaultInstance() {
     return DEFAULT_INSTANCE;
   }



   @Override
   public final MessageParser<ActionDetails> getParserForType() {
     return PARSER;
   }

   /**
    * Handle for reading and writing this message as an extension field of Envelope2; it is set in
    * the static block.
    */
   public static final GeneratedExtension<Envelope2, ActionDetails> actionExtension;

   /**
    * Presence bits are 0x01 for primary_ and 0x02 for secondary_.
    */
   private int bitField0_;

   private CacheConfig primary_;

   private RecordGroup secondary_;

   private ActionDetails(byte unused) {
   }

   private boolean hasPrimary() {
     return ((bitField0_ & 0x00000001) == 0x00000001);
   }

   private boolean hasSecondary() {
     return ((bitField0_ & 0x00000002) == 0x00000002);
   }

   @Override
   public final boolean isInitialized() {

     // Checks only the sub-messages whose bit is set.
     if (hasPrimary()) {
       if (!primary_.isInitialized()) {
         return false;
       }
     }
     if (hasSecondary()) {
       if (!secondary_.isInitialized()) {
         return false;
       }
     }
     return true;
   }

   @Override
   public final Object clone() {
     return copy();
   }

   private ActionDetails copy() {
     return new ActionDetails().mergeFrom(this);
   }

   /**
    * Public here, unlike Action's version. Nested fields are merged recursively into private
    * instances and other's unknown fields are appended, while a self-merge throws
    * IllegalArgumentException.
    */
   public final ActionDetails mergeFrom(ActionDetails other) {
     if (this == other) {
       throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
     }
     assertMutable();
     if (other == DEFAULT_INSTANCE) {
       return this;
     }
     if (other.hasPrimary()) {
       // Identity check against the frozen default: the first merge allocates a fresh CacheConfig
       // and later merges reuse it.
       if (primary_ == CacheConfig.getDefaultInstance()) {
         primary_ = CacheConfig.newInstance();
       }

       primary_.mergeFrom(other.primary_);
       bitField0_ |= 0x00000001;
     }
     if (other.hasSecondary()) {
       if (secondary_ == RecordGroup.getDefaultInstance()) {
         secondary_ = RecordGroup.newInstance();
       }

       secondary_.mergeFrom(other.secondary_);
       bitField0_ |= 0x00000002;
     }
     unknownFields = unknownFields.concat(other.unknownFields);
     return this;
   }

   /**
    * Tag 10 is field 1, length-delimited (1<<3|2), and tag 26 is field 3 (3<<3|2). Repeated
    * occurrences of either field are read into the same instance rather than replacing it. On
    * IOException it returns false, fields already read stay set, and the collected unknown bytes
    * are discarded.
    */
   @Override
   public final boolean mergePartialFrom(
       CodedInputStream input,
       ExtensionRegistryLite extensionRegistry) {
     assertMutable();
     try {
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
           case 10: {
             if (primary_ == CacheConfig.getDefaultInstance()) {
               primary_ = CacheConfig.newInstance();
             }
             bitField0_ |= 0x00000001;
             input.readMessage(primary_, extensionRegistry);
             break;
           }
           case 26: {
             if (secondary_ == RecordGroup.getDefaultInstance()) {
               secondary_ = RecordGroup.newInstance();
             }
             bitField0_ |= 0x00000002;
             input.readMessage(secondary_, extensionRegistry);
             break;
           }
           default:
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
    * Writes field 1, then field 3, then the unknown bytes; getSerializedSize must have run since
    * the last change, or the size check throws.
    */
   @Override
   public final void writeTo(CodedOutputStream output)
                       throws IOException {
     int startPosition = output.getTotalBytesWritten();
     if (((bitField0_ & 0x00000001) == 0x00000001)) {
       output.writeMessage(1, primary_);
     }
     if (((bitField0_ & 0x00000002) == 0x00000002)) {
       output.writeMessage(3, secondary_);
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
    * Stores the total in cachedSize for writeTo's check.
    */
   @Override
   public final int getSerializedSize() {
     int size = 0;
     if (((bitField0_ & 0x00000001) == 0x00000001)) {
       size += CodedOutputStream
         .computeMessageSize(1, primary_);
     }
     if (((bitField0_ & 0x00000002) == 0x00000002)) {
       size += CodedOutputStream
         .computeMessageSize(3, secondary_);
     }
     size += unknownFields.size();
     cachedSize = size;
     return size;
   }

   /**
    * Presence must match and present sub-messages must be equal; unset fields are ignored.
    */
   @Override
   public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ActionDetails)) {
        return super.equals(obj);
      }
      ActionDetails other = (ActionDetails) obj;

      boolean result = true;
      result = result && (hasPrimary() == other.hasPrimary());
      if (hasPrimary()) {
        result = result && primary_
            .equals(other.primary_);
      }
      result = result && (hasSecondary() == other.hasSecondary());
      if (hasSecondary()) {
        result = result && secondary_
            .equals(other.secondary_);
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * With no fields set, the hash is 29 * 41 + unknownFields.hashCode(), that is 1189 plus that
     * hash. A set primary_ first turns 41 into 37 * 41 + 1 = 1518 before its own hash is mixed in.
     */
    @Override
    public final int hashCode() {
      int hash = 41;

      if (hasPrimary()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + primary_.hashCode();
      }
      if (hasSecondary()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + secondary_.hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      return hash;
    }

    static {
      // Created with the byte constructor, then initialized and frozen before the parser and the
      // extension are built from it.
      DEFAULT_INSTANCE = new ActionDetails((byte) 0);

      DEFAULT_INSTANCE.initFields();
      DEFAULT_INSTANCE.isMutable = false;
      PARSER = ParserFactory.create(DEFAULT_INSTANCE);
      // Registers this message as a singular extension of Envelope2.
      actionExtension = ExtensionFactory.newSingularExtension(
          Envelope2.getDefaultInstance(),
          DEFAULT_INSTANCE,
          DEFAULT_INSTANCE,
          47497405,
          FieldType.MESSAGE,
          ActionDetails.class);
    }

  @Override
  public final Descriptor2 mutableCopy() {
    return copy();
  }

  @Override
  public final Descriptor2 newMessageForType() {
    // Returns a new empty instance, not a copy.
    return new ActionDetails();
  }
}
