/*
 * Turns a codec entry into a ContentValues row for the general_codec table. Unlike
 * AccountCodecRecord it writes no account_id, and it leaves out codec_id so SQLite assigns it.
 */
package valnorel;

import android.content.ContentValues;

public class GeneralCodecRecord extends CodecAssignment
{
  final CodecDefaults defaults;

  public GeneralCodecRecord(CodecDefaults codecDefaults)
  {
    this.defaults = codecDefaults;
  }

  @Override
  public final ContentValues toContentValues()
  {
    ContentValues values = new ContentValues();
    values.put("name", this.name);
    values.put("enum_name", this.enumName);
    values.put("is_active", Boolean.valueOf(this.active));
    values.put("is_enabled", Boolean.valueOf(this.enabled));
    values.put("codec_order", this.order);
    values.put("codec_conf_id", this.codecConfId);
    return values;
  }
}
