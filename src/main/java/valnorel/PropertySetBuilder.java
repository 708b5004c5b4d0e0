package valnorel;

import java.util.HashMap;
import java.util.Map;

public class PropertySetBuilder {
    private final Map<String, Element> properties = new HashMap();

    PropertySetBuilder() {}

    public final PropertySetBuilder put(String paramString, Element paramElement) {
        this.properties.put(paramString, paramElement);
        return this;
    }

    public final PropertySet build() {
        // Hands over its own map, not a copy, so puts after build change the built set.
        return new PropertySet(this.properties);
    }
}
