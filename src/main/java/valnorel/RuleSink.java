/*
 * Accepts a list of resource entries as rules and reports whether it has rules.
 */
package valnorel;

import java.util.List;

interface RuleSink {
	public void addRules(List<ResourceEntry> entries);

	public boolean hasRules();
}
