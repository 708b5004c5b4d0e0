package valnorel;

import java.util.Collections;
import java.util.Map;

public class PropertySet {
    private final Map<String, Element> properties;

    PropertySet(Map<String, Element> properties) {
        // Keeps the map it is given. The builder hands over a copy of its own.
        this.properties = properties;
    }

    public static PropertySetBuilder newBuilder() {
        return new PropertySetBuilder();
    }

    public final Map<String, Element> getProperties() {
        return Collections.unmodifiableMap(this.properties);
    }

    @Override
    public String toString() {
        return "Properties: " + Collections.unmodifiableMap(this.properties);
    }
}
