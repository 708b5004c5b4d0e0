/*
 * Feeds one FormValidator a series of preferences and checks that it lists each empty one by
 * title, in the order validated, and that one miss keeps the whole form invalid.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The door editor's rules: empty text or list values are missing, whitespace is not, and one miss
// keeps the form invalid.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormValidatorTest {
   private EditTextPreference text(Context context, String title, String value) {
      EditTextPreference pref = new EditTextPreference(context);
      pref.setTitle(title);
      pref.setText(value);
      return pref;
   }

   @Test
   public void collectsEveryMissingField() {
      Context context = RuntimeEnvironment.getApplication();
      FormValidator validator = new FormValidator(context);
      validator.validate(text(context, "URL", " "));
      // A single space counts as filled, so the form is still valid after the first field.
      assertTrue(validator.isValid());
      validator.validate(text(context, "User", ""));
      // A null text is counted as missing, the same as an empty one.
      validator.validate(text(context, "SIP id", null));
      ListPreference mode = new ListPreference(context);
      mode.setTitle("Mode");
      // No value is ever set on this list, so it counts as missing too.
      validator.validate(mode);
      // A filled field after the misses does not make the form valid again.
      validator.validate(text(context, "Password", "secret"));
      assertFalse(validator.isValid());
      // There is one line per missing title, each starting with " - " and ending in a newline; URL
      // and Password are absent.
      assertEquals("Some fields are empty:\n - User\n - SIP id\n - Mode\n", validator.getMessage());
   }
}
