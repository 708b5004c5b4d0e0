/*
 * Static factory whose newBuilder returns ByteString.newOutput() as the collector.
 */
package valnorel;

/**
 * Makes the collector for a parse's unknown fields.
 */
final class UnknownFieldSetFactory {
    private UnknownFieldSetFactory() {
    }

    static ByteCollector newBuilder() {
        return ByteString.newOutput();
    }
}
