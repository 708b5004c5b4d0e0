/*
 * Carries a built rule set: rules in insertion order, macros grouped by instance name, a version
 * string and a format number. Instances are made by RuleSetWithMacrosBuilder.build, since the
 * constructor is package-private.
 */
package valnorel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RuleSetWithMacros {
    private final String version;
    private final int formatVersion;
    private final List<Rule> rules;
    private final Map<String, List<PropertySet>> macros;

    RuleSetWithMacros(List<Rule> rules, Map<String, List<PropertySet>> macros, String version, int formatVersion) {
        // These are views over the builder's collections, not copies. Callers can't modify them,
        // but rules or macros added to the builder later still appear here.
        this.rules = Collections.unmodifiableList(rules);
        this.macros = Collections.unmodifiableMap(macros);
        this.version = version;
        this.formatVersion = formatVersion;
    }

    /**
     * Each call returns a new builder with no rules or macros, an empty version and format 0.
     */
    public static RuleSetWithMacrosBuilder newBuilder() {
        return new RuleSetWithMacrosBuilder();
    }

    public final List<Rule> getRules() {
        return this.rules;
    }

    public final String getVersion() {
        return this.version;
    }

    public final int getFormatVersion() {
        return formatVersion;
    }

    /**
     * The map is read-only, but the lists inside it are not wrapped and stay modifiable.
     */
    public final Map<String, List<PropertySet>> getMacros() {
        return this.macros;
    }

    @Override
    public String toString() {
        // Prints the list and the map through their own toString, so every rule and macro appears.
        return "Rules: " + this.rules + "  Macros: " + this.macros;
    }
}
