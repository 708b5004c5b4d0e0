/*
 * Names the constant table's two columns and builds its single default row, which
 * ValnorelDatabaseHelper.onCreate inserts with insertOrThrow.
 */
package valnorel;

import android.content.ContentValues;

public class ConstantsValues
{
  public static final String[] KEYS = { "key", "value" };

  public static ContentValues defaultValues()
  {
    ContentValues values = new ContentValues();
    values.put("key", "com.videofon.android.common.model.constant.key.IS_VALNOREL_RUNNING");
    values.put("value", "false");
    return values;
  }
}
