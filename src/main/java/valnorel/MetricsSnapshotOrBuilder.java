/*
 * Common supertype of MetricsSnapshot and its builder; it adds no members.
 */
package valnorel;

public abstract interface MetricsSnapshotOrBuilder
        extends MessageLiteOrBuilder {
}
