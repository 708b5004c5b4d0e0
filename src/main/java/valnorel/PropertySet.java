package valnorel;

import java.util.Collections;
import java.util.Map;

public class PropertySet {
    private final Map<String, Element> properties;

    PropertySet(Map<String, Element> paramMap) {
        // Keeps the builder's map by reference, so puts made on that builder later still show up
        // here.
        this.properties = paramMap;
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
