/*
 * Appends each added message's serialized bytes to one growing byte string and parses all of it at
 * once.
 */
package valnorel;

/**
 * What a builder has merged, kept as wire bytes. Messages written one after another parse as
 * their merge: a later scalar wins, messages merge and lists append.
 */
final class MergedBytes {
    private LiteralByteString bytes = ByteString.EMPTY;

    final void add(AbstractMessage message) {
        this.bytes = this.bytes.concat(new LiteralByteString(message.toByteArray()));
    }

    /**
     * Parse failures surface as IllegalStateException, so callers need not handle the checked
     * exception.
     */
    final <T> T parse(WireParser<T> parser) {
        try {
            return parser.parsePartial(CodedInputStream.newInstance(this.bytes.bytes),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // The bytes were written by the messages themselves.
            throw new IllegalStateException(e);
        }
    }
}
