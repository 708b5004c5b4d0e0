package valnorel;

/**
 * Base of an immutable message with extensions (Element); agY holds them.
 */
public abstract class bbd<T extends bbd<T>> extends baz {
    final ExtensionSet agY;

    protected bbd() {
        this.agY = new ExtensionSet();
    }

    protected bbd(bbc<T, ?> builder) {
        this.agY = builder.extensions;
    }

    @Override
    final ExtensionSet extensionSet() {
        return this.agY;
    }
}
