/*
 * Accumulates MetricsSnapshot field values from messages or streams and produces a new message
 * through buildPartial or build. mergeFrom copies each present scalar over the current one and
 * appends the repeated values, while mergeFromStream parses a whole message first and then merges
 * it. The builder keeps its own presence bits, one position higher than the message's, with bit 1
 * marking that the values list is a private mutable copy. buildPartial translates the bits and
 * freezes the list, so the built message never sees later edits.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricsSnapshotBuilder extends ImmutableMessageBuilder
        implements MetricsSnapshotOrBuilder {

    MetricsSnapshotBuilder() {
    }

    static MetricsSnapshotBuilder create() {
        return new MetricsSnapshotBuilder();
    }

    @Override
    public final Object clone() {
        return copyInternal();
    }

    @Override
    public final ImmutableMessageBuilder mergeFrom(GeneratedMessageLite base) {
        return mergeFrom((MetricsSnapshot) base);
    }

    @Override
    public final BuilderType mergePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Throws when threshold was never set; buildPartial returns the message without that check.
     */
    @Override
    public final MessageLite build() {
        MetricsSnapshot result = buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedMessageException();
        }
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return MetricsSnapshot.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstance() {
        return MetricsSnapshot.getDefaultInstance();
    }

    @Override
    public final ImmutableMessageBuilder copy() {
        return copyInternal();
    }

    @Override
    public final BuilderType copyBuilder() {
        return copyInternal();
    }

    /**
     * Copies through a built message; this also freezes this builder's list, so its own next
     * append starts from a fresh copy.
     */
    private MetricsSnapshotBuilder copyInternal() {
        return new MetricsSnapshotBuilder().mergeFrom(buildPartial());
    }

    private MetricsSnapshot buildPartial() {
        // Builder bits map to message bits by halving: 2 to 1, 4 to 2, 8 to 4, 16 to 8; builder
        // bits 18 (threshold and enabled) become message bits 9.
        int toBits = 1;
        MetricsSnapshot result = new MetricsSnapshot(this, (byte) 0);
        int fromBits = bitField0;
        if ((bitField0 & 1) == 1) {
            // The list is about to be shared with the result, so it is wrapped and bit 1 cleared;
            // a later merge then copies it instead of changing the built message's list.
            values = Collections.unmodifiableList(values);
            bitField0 &= -2;
        }

        result.values = values;
        if ((fromBits & 2) != 2) {
            toBits = 0;
        }

        result.threshold = threshold;
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }

        result.window = window;
        if ((fromBits & 8) == 8) {
            toBits |= 4;
        }

        result.verbose = verbose;
        if ((fromBits & 16) == 16) {
            toBits |= 8;
        }

        result.enabled = enabled;
        result.bitField0 = toBits;
        return result;
    }

    @Override
    public final boolean isInitialized() {
        // Checks only the threshold bit, matching MetricsSnapshot.isInitialized.
        return (bitField0 & 2) == 2;
    }

    private int bitField0;

    private List<Integer> values = Collections.emptyList();

    private int threshold;

    private int window;

    private boolean verbose;

    private boolean enabled;


    public MetricsSnapshotBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        MetricsSnapshot parsedMessage = null;
        try {
            try {
                parsedMessage = MetricsSnapshot.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is recovered and merged in the finally
                // block before the exception propagates.
                parsedMessage = (MetricsSnapshot) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final MetricsSnapshotBuilder mergeFrom(MetricsSnapshot snapRep) {
        // Merging the default instance is a no-op, checked by identity.
        if (snapRep != MetricsSnapshot.getDefaultInstance()) {
            if (!snapRep.values.isEmpty()) {
                // An empty builder list adopts the source's list directly; bit 1 is cleared so
                // that a later append copies it first.
                if (values.isEmpty()) {
                    values = snapRep.values;
                    bitField0 &= -2;
                } else {
                    // Copy-on-write: an adopted or frozen list is copied into an ArrayList once,
                    // then appended in place, so merging [1, 2] and then [3] gives [1, 2, 3].
                    if ((bitField0 & 1) != 1) {
                        values = new ArrayList<>(values);
                        bitField0 |= 1;
                    }
                    values.addAll(snapRep.values);
                }
            }
            // Scalars present in the source overwrite the builder's; absent ones leave them
            // unchanged.
            if (snapRep.hasThreshold()) {
                int val = snapRep.getThreshold();
                bitField0 |= 2;
                threshold = val;
            }
            if (snapRep.hasWindow()) {
                int val = snapRep.getWindow();
                bitField0 |= 4;
                window = val;
            }
            if (snapRep.hasVerbose()) {
                boolean val = snapRep.getVerbose();
                bitField0 |= 8;
                verbose = val;
            }
            if (snapRep.hasEnabled()) {
                boolean val = snapRep.getEnabled();
                bitField0 |= 16;
                enabled = val;
            }
            // Unknown bytes accumulate by concatenation, the source's after the builder's.
            unknownFields = unknownFields.concat(snapRep.unknownFields);
        }
        return this;
    }
}
