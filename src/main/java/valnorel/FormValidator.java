/*
 * Collects missing-field errors from preferences. Each validate call checks one text or list
 * preference for a null or empty value. A missing value appends that preference's title to a
 * message headed by a localized title and clears the valid flag. Once cleared, the flag stays
 * false for the life of the validator.
 */
package valnorel;

import android.content.Context;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.videofon.android.app.R;

public class FormValidator {
	private final String missingFieldsTitle;
	private boolean valid = true;
	private StringBuilder message;
	
	public FormValidator(Context context) {
		missingFieldsTitle = (String)context.getText(R.string.toast_some_fields_are_missing);
		message = new StringBuilder(missingFieldsTitle + "\n");
	}
	
	/**
	 * Preferences of any other type are ignored and never affect validity.
	 */
	public final void validate(Preference pref) {
		if (pref instanceof EditTextPreference) {
			boolean missing = false;
			EditTextPreference etPref = (EditTextPreference)pref;
			if (etPref.getText() == null || etPref.getText().equals("")) {
				missing = true;
				appendMissing(etPref);
			}
			valid &= !missing;
		} else if (pref instanceof ListPreference) {
			boolean missing = false;
			ListPreference listPref = (ListPreference)pref;
			if (listPref.getValue() == null || listPref.getValue().equals("")) {
				missing = true;
				appendMissing(listPref);
			}
			
			valid &= !missing;
		}
	}
	
	public final boolean isValid() {
		return valid;
	}
	
	private void appendMissing(Preference pref) {
		// Each missing field adds a line such as " - Name" under the header line.
		message.append(" - " + pref.getTitle() + "\n");
	}

	public final String getMessage() {
		return message.toString();
	}
}
