/*
 * Holds a repeated list of Action messages, serialized as one field-1 record per element, together
 * with any unknown fields. The list stays null until the first element is parsed or merged in, and
 * each reader treats null as empty. Parsing adds each Action in wire order, and sizing and writing
 * walk the list in that same order.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionList extends AbstractMessage implements Descriptor2
 {

   private static volatile DefaultInstanceType descriptor = null;

   // Shared immutable default instance.
   private static final ActionList DEFAULT_INSTANCE = new ActionList((byte) 0);

   public static MessageParser<ActionList> PARSER;

   static {
     // Unlike Action, no initFields step is needed, because the only field starts null.
     DEFAULT_INSTANCE.isMutable = false;
     PARSER = ParserFactory.create(DEFAULT_INSTANCE);
   }

   private ActionList() {
   }

   @Override
   public final AbstractMessage mergeFrom(AbstractMessage other) {
     return mergeFrom((ActionList) other);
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
   public final MessageParser<ActionList> getParserForType() {
     return PARSER;
   }


   /**
    * Null means empty; ensureActionMutable creates the ArrayList on the first write.
    */
   private List<Action> action_ = null;

   private ActionList(byte unused) {
   }

   private void ensureActionMutable() {
     if (action_ == null) {
       action_ = new ArrayList<Action>();
     }
   }


   /**
    * Returns a read-only view, so callers cannot change the list through it; a null list yields a
    * shared empty list.
    */
   private java.util.List<Action> getActionList() {
     return (action_ == null)
        ? Collections.<Action>emptyList() : Collections.unmodifiableList(action_);
   }

   private int getActionCount() {
     return (action_ == null)
        ? 0 : action_.size();
   }

   @Override
   public final boolean isInitialized() {
     for (int i = 0; i < getActionCount(); i++) {
       if (!action_.get(i).isInitialized()) {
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
    * Skips a null or empty source list. Otherwise it passes other's list and this list to
    * MessageLiteBuilderBase.addAll, after ensureActionMutable has made sure this list is not null.
    */
   private ActionList mergeFrom(ActionList other) {
     if (this == other) {
       throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
     }
     assertMutable();
     if (other == DEFAULT_INSTANCE) {
       return this;
     }
     if (other.action_ != null && !other.action_.isEmpty()) {
       ensureActionMutable();
       MessageLiteBuilderBase.addAll(other.action_, this.action_);
     }
     unknownFields = unknownFields.concat(other.unknownFields);
     return this;
   }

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
           // Each tag 10 (field 1, length-delimited) adds one new Action. The Action is added
           // before its bytes are read, so an IOException partway through leaves a partly read
           // Action in the list.
           case 10:
             assertMutable();
             ensureActionMutable();
             Action subMessage = Action.newInstance();
             action_.add(subMessage);
             input.readMessage(subMessage, extensionRegistry);
             break;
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
    * Writes one field-1 record per element in list order, then the unknown bytes; the size check
    * needs getSerializedSize to have run after the last change.
    */
   @Override
   public final void writeTo(CodedOutputStream output)
                       throws IOException {
     int startPosition = output.getTotalBytesWritten();
     if (action_ != null) {
       for (int i = 0; i < action_.size(); i++) {
         output.writeMessage(1, action_.get(i));
       }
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

   @Override
   public final int getSerializedSize() {
     int size = 0;
     if (action_ != null) {
       for (int i = 0; i < action_.size(); i++) {
         size += CodedOutputStream
           .computeMessageSize(1, action_.get(i));
       }
     }
     size += unknownFields.size();
     cachedSize = size;
     return size;
   }

   /**
    * Lists are compared element by element through Action.equals. A null list and an empty one are
    * equal, because getActionList maps both to empty lists.
    */
   @Override
   public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ActionList)) {
        return super.equals(obj);
      }
      ActionList other = (ActionList) obj;

      boolean result = true;
      result = result && getActionList()
          .equals(other.getActionList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public final int hashCode() {
      // With no actions, the hash is 29 * 41 + unknownFields.hashCode(), that is 1189 plus that
      // hash.
      int hash = 41;
      if (getActionCount() > 0) {
        hash = 80454 + getActionList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      return hash;
    }

    /**
     * Merges this message into a fresh instance; clone and mutableCopy both use it.
     */
    private ActionList copy() {
  return new ActionList().mergeFrom(this);
}

@Override
public final Descriptor2 mutableCopy() {
  return copy();
}

@Override
public final Descriptor2 newMessageForType() {
  return new ActionList();
}

}
