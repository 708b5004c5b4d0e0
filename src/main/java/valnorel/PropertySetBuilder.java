package valnorel;

import java.util.HashMap;
import java.util.Map;

public class PropertySetBuilder {
    private final Map<String, Element> properties = new HashMap();

    PropertySetBuilder() {}

    public final PropertySetBuilder put(String name, Element value) {
        this.properties.put(name, value);
        return this;
    }

    public final PropertySet build() {
        // Hands over a copy, so puts after build leave the built set as it was.
        return new PropertySet(new HashMap(this.properties));
    }
}
