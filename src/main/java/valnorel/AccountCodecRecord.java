/*
 * Turns a codec assignment that belongs to one account into a ContentValues row whose keys match
 * the account_codec table created in ValnorelDatabaseHelper.
 */
package valnorel;

import android.content.ContentValues;

public class AccountCodecRecord extends CodecAssignment {
    final AccountCodecTable account;

    public AccountCodecRecord(AccountCodecTable table) {
        this.account = table;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("account_id", this.accountId);
        values.put("name", this.name);
        values.put("enum_name", this.enumName);
        values.put("is_active", Boolean.valueOf(this.active));
        values.put("is_enabled", Boolean.valueOf(this.enabled));
        values.put("codec_order", this.order);
        values.put("codec_conf_id", this.codecConfId);
        return values;
    }
}
