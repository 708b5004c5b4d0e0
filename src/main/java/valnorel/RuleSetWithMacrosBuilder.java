/*
 * Accumulates rules and macros for a RuleSetWithMacros, and every adder and setter returns this
 * builder for chaining. build can be called at any time, and the result shares this builder's rule
 * list and macro map.
 */
package valnorel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleSetWithMacrosBuilder {
    /**
     * Rules stay in the order addRule was called, and duplicates are kept.
     */
    private final List<Rule> rules = new ArrayList();
    private final List<PropertySet> ruleProperties = new ArrayList();
    private final List<PropertySet> macroProperties = new ArrayList();
    /**
     * Keyed by instance name; a HashMap, so the order of the names is not kept.
     */
    private final Map<String, List<PropertySet>> macros = new HashMap();

    /**
     * Defaults if build is called without setVersion or setFormatVersion: empty version and format
     * 0.
     */
    private String version = "";
    private int formatVersion = 0;

    RuleSetWithMacrosBuilder() {}

    public final RuleSetWithMacrosBuilder addRule(Rule rule) {
        rules.add(rule);
        return this;
    }

    // Groups macros by their instance name.
    public final RuleSetWithMacrosBuilder addMacro(PropertySet newMacro) {
        // Macros with the same instance name share one list in the order added. For example, two
        // macros named x give a two-item list under x.
        String macroName = ValueConverter.valueToString(newMacro.getProperties()
                .get(MacroParam.INSTANCE_NAME.toString()));
        // The key comes from the INSTANCE_NAME property; a macro without it is filed under the
        // empty string, since valueToString turns a missing value into one.
        List<PropertySet> existingMacros = macros.get(macroName);
        if (existingMacros == null) {
            existingMacros = new ArrayList();
            macros.put(macroName, existingMacros);
        }
        existingMacros.add(newMacro);
        return this;
    }

    public final RuleSetWithMacrosBuilder setVersion(String version) {
        // Stored without checks; a null is kept and passed to the built set.
        this.version = version;
        return this;
    }

    public final RuleSetWithMacrosBuilder setFormatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
        return this;
    }

    public final RuleSetWithMacros build() {
        // Passes its live collections, so rules or macros added after build change sets already
        // built.
        return new RuleSetWithMacros(this.rules, this.macros, this.version, this.formatVersion);
    }
}
