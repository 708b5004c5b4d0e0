package valnorel;

/**
 * A message or a builder: some messages name their type so, others their builder.
 */
public interface Descriptor {
}
