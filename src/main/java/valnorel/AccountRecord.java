/*
 * Holds one account and converts it both ways between the object and the account table:
 * toContentValues builds a row for insert or update, and readFromCursor fills fields from the
 * current row of a query. COLUMNS gives the thirty column names in the same order as the account
 * table's CREATE statement in ValnorelDatabaseHelper. Flags travel as INTEGER 1 or 0, the account
 * type as its string form, and every other field as text. The copy constructor builds a record
 * from another one, field by field, through its getters.
 */
package valnorel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

public class AccountRecord extends AccountBase {
    /**
     * Thirty names, one per account column. readFromCursor looks columns up by name, so this order
     * matters only to a caller that reads the cursor by index.
     */
    public static final String[] COLUMNS = new String[]{
        "account_id", "name", "username", "password", "host", "authentication_user", "outbound_proxy", "caller_id",
        "caller_number", "context", "type", "use_specific_codec_setup", "is_active", "is_default", "enable_on_start", "registration_expiry_time",
        "transport_type", "use_stun", "stun_server", "stun_port", "stun_refresh_period", "use_rport_for_signaling", "use_rport_for_media", "dtmf_style",
        "balance_url", "rate_url", "ringtone_url", "international_prefix", "national_prefix", "customer_sid"};

    /**
     * Leaves every field as AccountBase initializes it.
     */
    public AccountRecord() {
    }

    /**
     * Sets the 30 stored fields plus codecList from the getters of other, which must not be null.
     * codecList gets whatever getCodecList returns, so whether both records then hold one list
     * depends on that getter.
     */
    public AccountRecord(AccountRecord other) {
        this.accountId = other.getAccountId();
        this.name = other.getName();
        this.host = other.getHost();
        this.username = other.getUsername();
        this.password = other.getPassword();
        this.authenticationUser = other.getAuthenticationUser();
        this.outboundProxy = other.getOutboundProxy();
        this.callerId = other.getCallerId();
        this.callerNumber = other.getCallerNumber();
        this.context = other.getContext();
        this.accountType = other.getAccountType();
        this.useSpecificCodecSetup = other.isUseSpecificCodecSetup();
        this.active = other.isActive();
        this.isDefault = other.isDefault();
        this.enableOnStart = other.isEnableOnStart();
        this.registrationExpiryTime = other.getRegistrationExpiryTime();
        this.transportType = other.getTransportType();
        this.useStun = other.getUseStun();
        this.stunServer = other.getStunServer();
        this.stunPort = other.getStunPort();
        this.stunRefreshPeriod = other.getStunRefreshPeriod();
        this.useRportForSignaling = other.isUseRportForSignaling();
        this.useRportForMedia = other.isUseRportForMedia();
        this.dtmfStyle = other.getDtmfStyle();
        this.balanceUrl = other.getBalanceUrl();
        this.rateUrl = other.getRateUrl();
        this.ringtoneUrl = other.getRingtoneUrl();
        this.codecList = other.getCodecList();
        this.internationalPrefix = other.getInternationalPrefix();
        this.nationalPrefix = other.getNationalPrefix();
        this.customerSid = other.getCustomerSid();
    }

    /**
     * Keys left out of the result are absent rather than null. On insert those columns take their
     * default, which is NULL for each of them. On update the stored value stays as it was.
     */
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // -1 marks an account that has no row yet
        if (this.accountId != -1) {
            values.put("account_id", this.accountId);
        } else {
            values.putNull("account_id");
        }

        // Name, host, username and password are put even when null, which writes NULL into the
        // column instead of omitting it.
        values.put("name", this.name);
        values.put("host", this.host);
        values.put("username", this.username);
        values.put("password", this.password);
        // When null, these two are left out, so an update built from this record can never set
        // them back to NULL.
        if (this.authenticationUser != null) {
            values.put("authentication_user", this.authenticationUser);
        }

        if (this.outboundProxy != null) {
            values.put("outbound_proxy", this.outboundProxy);
        }

        values.put("caller_id", this.callerId);
        values.put("caller_number", this.callerNumber);
        values.put("context", this.context);
        // accountType must not be null, since its string form is stored. readFromCursor turns that
        // string back through AccountTypes.parse.
        values.put("type", this.accountType.toString());
        // These four flags and the two rport flags below go out as 1 or 0. readFromCursor reads
        // them back by testing for exactly 1.
        values.put("use_specific_codec_setup", Integer.valueOf(this.useSpecificCodecSetup ? 1 : 0));
        values.put("is_active", Integer.valueOf(this.active ? 1 : 0));
        values.put("is_default", Integer.valueOf(this.isDefault ? 1 : 0));
        values.put("enable_on_start", Integer.valueOf(this.enableOnStart ? 1 : 0));
        values.put("registration_expiry_time", this.registrationExpiryTime);
        values.put("transport_type", this.transportType);
        values.put("use_stun", this.useStun);
        values.put("stun_server", this.stunServer);
        if (this.stunServer != null && !this.stunServer.equals("")) {
            values.put("stun_server", this.stunServer);
        }

        // Port and refresh period are left out when null or empty. For example, a port of ""
        // leaves whatever the row already holds on update.
        if (this.stunPort != null && !this.stunPort.equals("")) {
            values.put("stun_port", this.stunPort);
        }

        if (this.stunRefreshPeriod != null && !this.stunRefreshPeriod.equals("")) {
            values.put("stun_refresh_period", this.stunRefreshPeriod);
        }

        values.put("dtmf_style", this.dtmfStyle);
        values.put("use_rport_for_signaling", Integer.valueOf(this.useRportForSignaling ? 1 : 0));
        values.put("use_rport_for_media", Integer.valueOf(this.useRportForMedia ? 1 : 0));
        // The URLs, prefixes and customer SID are added only when non-null, so this method cannot
        // clear them on update.
        if (this.balanceUrl != null) {
            values.put("balance_url", this.balanceUrl);
        }

        if (this.rateUrl != null) {
            values.put("rate_url", this.rateUrl);
        }

        // ringtone_url is put without a check, unlike the neighbouring URL fields, so an unset
        // value writes NULL.
        values.put("ringtone_url", this.ringtoneUrl);
        if (this.internationalPrefix != null) {
            values.put("international_prefix", this.internationalPrefix);
        }

        if (this.nationalPrefix != null) {
            values.put("national_prefix", this.nationalPrefix);
        }

        if (this.customerSid != null) {
            values.put("customer_sid", this.customerSid);
        }

        return values;
    }

    /**
     * Fills fields from the row the cursor currently points at, so the cursor must already be
     * positioned on a row. A column is applied only when it is present and non-null; otherwise the
     * field keeps its previous value. Reading into a fresh record therefore keeps the defaults for
     * missing columns, and reading into an existing one merges the two.
     */
    public final void readFromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies every column of the current row under its name. This makes the method independent
        // of the projection's order and lets a partial projection work.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        Integer accountIdValue = values.getAsInteger("account_id");
        if (accountIdValue != null) {
            this.accountId = accountIdValue.intValue();
        }

        String nameValue = values.getAsString("name");
        if (nameValue != null) {
            this.name = nameValue;
        }

        String hostValue = values.getAsString("host");
        if (hostValue != null) {
            this.host = hostValue;
        }

        String usernameValue = values.getAsString("username");
        if (usernameValue != null) {
            this.username = usernameValue;
        }

        String passwordValue = values.getAsString("password");
        if (passwordValue != null) {
            this.password = passwordValue;
        }

        String authenticationUserValue = values.getAsString("authentication_user");
        if (authenticationUserValue != null) {
            this.authenticationUser = authenticationUserValue;
        }

        String outboundProxyValue = values.getAsString("outbound_proxy");
        if (outboundProxyValue != null) {
            this.outboundProxy = outboundProxyValue;
        }

        String callerIdValue = values.getAsString("caller_id");
        if (callerIdValue != null) {
            this.callerId = callerIdValue;
        }

        String callerNumberValue = values.getAsString("caller_number");
        if (callerNumberValue != null) {
            this.callerNumber = callerNumberValue;
        }

        String contextValue = values.getAsString("context");
        if (contextValue != null) {
            this.context = contextValue;
        }

        String typeValue = values.getAsString("type");
        if (typeValue != null) {
            // Reverses the toString used by toContentValues.
            this.accountType = AccountTypes.parse(typeValue);
        }

        Integer specificCodecValue = values.getAsInteger("use_specific_codec_setup");
        if (specificCodecValue != null) {
            // Only exactly 1 counts as true: 0 gives false, and so would any other number such as
            // 2.
            this.useSpecificCodecSetup = specificCodecValue.intValue() == 1;
        }

        Integer activeValue = values.getAsInteger("is_active");
        if (activeValue != null) {
            this.active = activeValue.intValue() == 1;
        }

        Integer defaultValue = values.getAsInteger("is_default");
        if (defaultValue != null) {
            this.isDefault = defaultValue.intValue() == 1;
        }

        Integer enableOnStartValue = values.getAsInteger("enable_on_start");
        if (enableOnStartValue != null) {
            this.enableOnStart = enableOnStartValue.intValue() == 1;
        }

        String registrationExpiryTimeValue = values.getAsString("registration_expiry_time");
        if (registrationExpiryTimeValue != null) {
            this.registrationExpiryTime = registrationExpiryTimeValue;
        }

        String transportTypeValue = values.getAsString("transport_type");
        if (transportTypeValue != null) {
            this.transportType = transportTypeValue;
        }

        // use_stun stays a string, unlike the INTEGER flag columns.
        String useStunValue = values.getAsString("use_stun");
        if (useStunValue != null) {
            this.useStun = useStunValue;
        }

        String stunServerValue = values.getAsString("stun_server");
        if (stunServerValue != null) {
            this.stunServer = stunServerValue;
        }

        String stunPortValue = values.getAsString("stun_port");
        if (stunPortValue != null) {
            this.stunPort = stunPortValue;
        }

        String stunRefreshPeriodValue = values.getAsString("stun_refresh_period");
        if (stunRefreshPeriodValue != null) {
            this.stunRefreshPeriod = stunRefreshPeriodValue;
        }

        String dtmfStyleValue = values.getAsString("dtmf_style");
        if (dtmfStyleValue != null) {
            this.dtmfStyle = dtmfStyleValue;
        }

        String balanceUrlValue = values.getAsString("balance_url");
        if (balanceUrlValue != null) {
            this.balanceUrl = balanceUrlValue;
        }

        String rateUrlValue = values.getAsString("rate_url");
        if (rateUrlValue != null) {
            this.rateUrl = rateUrlValue;
        }

        Integer rportSignalingValue = values.getAsInteger("use_rport_for_signaling");
        if (rportSignalingValue != null) {
            this.useRportForSignaling = rportSignalingValue.intValue() == 1;
        }

        Integer rportMediaValue = values.getAsInteger("use_rport_for_media");
        if (rportMediaValue != null) {
            this.useRportForMedia = rportMediaValue.intValue() == 1;
        }

        String ringtoneUrlValue = values.getAsString("ringtone_url");
        if (ringtoneUrlValue != null) {
            this.ringtoneUrl = ringtoneUrlValue;
        }

        String internationalPrefixValue = values.getAsString("international_prefix");
        if (internationalPrefixValue != null) {
            this.internationalPrefix = internationalPrefixValue;
        }

        String nationalPrefixValue = values.getAsString("national_prefix");
        if (nationalPrefixValue != null) {
            this.nationalPrefix = nationalPrefixValue;
        }

        String customerSidValue = values.getAsString("customer_sid");
        if (customerSidValue != null) {
            this.customerSid = customerSidValue;
        }

    }
}
