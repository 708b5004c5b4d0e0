/*
 * Stores extensions in a HashMap keyed by the containing default's class name and field number.
 * add registers an extension and findExtension looks one up, and getEmptyRegistry returns one
 * shared instance created when the class loads.
 */
package valnorel;

import java.util.HashMap;
import java.util.Map;

/**
 * The extensions a parse may meet, by the type they extend and their field number. A parse with a
 * registry that lacks an extension keeps its bytes as unknown fields.
 */
public class ExtensionRegistryLite implements ExtensionTable {
    private static final ExtensionRegistryImpl EMPTY = new ExtensionRegistryImpl();
    private final Map<String, GeneratedExtension<?, ?>> extensions = new HashMap<>();

    ExtensionRegistryLite() {
    }

    public static ExtensionRegistryImpl newInstance() {
        return new ExtensionRegistryImpl();
    }

    public static ExtensionRegistryImpl getEmptyRegistry() {
        return EMPTY;
    }

    /**
     * For containing class a.B and field 7 the key is "a.B:7". A second add with the same class
     * and number replaces the first.
     */
    private static String key(AbstractMessage containingDefault, int fieldNumber) {
        return containingDefault.getClass().getName() + ':' + fieldNumber;
    }

    public final void add(GeneratedExtension<?, ?> extension) {
        this.extensions.put(key(extension.containingDefault, extension.number), extension);
    }

    @Override
    public final GeneratedExtension<?, ?> findExtension(AbstractMessage containingDefault, int fieldNumber) {
        return this.extensions.get(key(containingDefault, fieldNumber));
    }
}
