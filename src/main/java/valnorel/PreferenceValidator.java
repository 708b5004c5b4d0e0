/*
 * Adds nothing to FormValidator; it only passes the context to its constructor.
 */
package valnorel;

import android.content.Context;

/**
 * The account editor's validator. It checks fields the same way as the door editor's.
 */
public class PreferenceValidator extends FormValidator {

	public PreferenceValidator(Context context) {
		super(context);
	}
}
