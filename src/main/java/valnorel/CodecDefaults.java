/*
 * Names the general_codec columns and fetches the default codec rows from DatabaseSchema that seed
 * that table.
 */
package valnorel;

import android.content.ContentValues;

import java.util.List;

public class CodecDefaults
{
  public static final String[] COLUMNS = { "codec_id", "name", "enum_name", "codec_order", "is_enabled", "is_active", "codec_conf_id" };

  public static List<ContentValues> getDefaultCodecs()
  {
    return DatabaseSchema.getDefaultCodecs();
  }
}
