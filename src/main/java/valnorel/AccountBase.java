/*
 * Holds one account's settings as plain mutable fields. Because the fields are protected,
 * subclasses and same-package database code can read and write them directly. Several settings
 * that look numeric or boolean, such as the expiry time, STUN port and useStun, are held as
 * strings. Some values have two accessor names that read or write the same field, so either name
 * works.
 */
package valnorel;

import java.util.ArrayList;

/**
 * The fields of one SIP account, as stored in the account table, with their getters and setters.
 */
public class AccountBase {
    /**
     * Starts at -1. addAccount replaces it with the row id the insert returns, and queries use it
     * as the account_id key.
     */
    protected long accountId = -1;
    protected String name;
    protected String host;
    protected String username;
    protected String password;
    protected String authenticationUser;
    protected String outboundProxy;
    protected String callerId;
    protected String callerNumber;
    protected String context;
    /**
     * A new account defaults to PROTO_SIP. AccountTypes.parse maps stored type text back to a
     * Protocol.
     */
    protected Protocol accountType = Protocol.PROTO_SIP;
    protected boolean useSpecificCodecSetup;
    protected boolean active;
    protected boolean isDefault;
    protected boolean enableOnStart;
    protected String registrationExpiryTime;
    protected String transportType;
    /**
     * Held as text. setStunEnabled stores Boolean.toString, so the only values it writes are
     * "true" and "false".
     */
    protected String useStun;
    protected String stunServer;
    protected String stunPort;
    protected String stunRefreshPeriod;
    protected boolean useRportForSignaling;
    protected boolean useRportForMedia;
    protected String dtmfStyle;
    protected String balanceUrl;
    protected String rateUrl;
    protected String ringtoneUrl;
    /**
     * Has no initializer, so it is null until a subclass or reader assigns a list.
     */
    protected ArrayList<CodecEntry> codecList;
    protected String internationalPrefix;
    protected String nationalPrefix;
    protected String customerSid;
    protected boolean presenceEnabled;
    protected boolean iceEnabled;
    protected boolean srtpEnabled;

    public final long getAccountId() {
        return this.accountId;
    }

    public final void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * Narrows the long id with a plain cast, so an id above Integer.MAX_VALUE wraps; for example,
     * 2147483648 reads back as -2147483648.
     */
    public final int getId() {
        return (int) this.accountId;
    }

    /**
     * Widens the int, so setId(5) and setAccountId(5L) leave the same state.
     */
    public final void setId(int id) {
        this.accountId = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getHost() {
        return this.host;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getAuthenticationUser() {
        return this.authenticationUser;
    }

    public final String getOutboundProxy() {
        return this.outboundProxy;
    }

    /**
     * Writes the field that getOutboundProxy reads.
     */
    public final void setProxy(String proxy) {
        this.outboundProxy = proxy;
    }

    public final String getCallerId() {
        return this.callerId;
    }

    public final void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public final String getCallerNumber() {
        return this.callerNumber;
    }

    public final String getContext() {
        return this.context;
    }

    public final Protocol getAccountType() {
        return this.accountType;
    }

    /**
     * Writes the field that getAccountType reads.
     */
    public final void setProtocol(Protocol protocol) {
        this.accountType = protocol;
    }

    public final boolean isUseSpecificCodecSetup() {
        return this.useSpecificCodecSetup;
    }

    public final void setUseSpecificCodecSetup(boolean useSpecificCodecSetup) {
        this.useSpecificCodecSetup = useSpecificCodecSetup;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isEnableOnStart() {
        return this.enableOnStart;
    }

    public final void setEnableOnStart(boolean enableOnStart) {
        this.enableOnStart = enableOnStart;
    }

    /**
     * Writes the same field as setEnableOnStart. AccountInitializer reads it through
     * isEnableOnStart to decide which accounts are activated at start-up.
     */
    public final void setRegisterOnStart(boolean registerOnStart) {
        this.enableOnStart = registerOnStart;
    }

    public final String getRegistrationExpiryTime() {
        return this.registrationExpiryTime;
    }

    public final void setRegistrationExpiryTime(String registrationExpiryTime) {
        this.registrationExpiryTime = registrationExpiryTime;
    }

    public final String getTransportType() {
        return this.transportType;
    }

    /**
     * Writes the field that getTransportType reads.
     */
    public final void setTransport(String transportType) {
        this.transportType = transportType;
    }

    public final String getUseStun() {
        return this.useStun;
    }

    public final void setStunEnabled(boolean stunEnabled) {
        this.useStun = Boolean.toString(stunEnabled);
    }

    public final String getStunServer() {
        return this.stunServer;
    }

    public final void setStunServer(String stunServer) {
        this.stunServer = stunServer;
    }

    public final String getStunPort() {
        return this.stunPort;
    }

    public final String getStunRefreshPeriod() {
        return this.stunRefreshPeriod;
    }

    public final boolean isUseRportForSignaling() {
        return this.useRportForSignaling;
    }

    /**
     * A second spelling of isUseRportForSignaling that reads the same field.
     */
    public final boolean isUseRportForSignalling() {
        return this.useRportForSignaling;
    }

    /**
     * Sets only the signaling flag and leaves useRportForMedia unchanged.
     */
    public final void setRportEnabled(boolean rportEnabled) {
        this.useRportForSignaling = rportEnabled;
    }

    public final boolean isUseRportForMedia() {
        return this.useRportForMedia;
    }

    public final String getDtmfStyle() {
        return this.dtmfStyle;
    }

    /**
     * Writes the field that getDtmfStyle reads.
     */
    public final void setDtmfMode(String dtmfStyle) {
        this.dtmfStyle = dtmfStyle;
    }

    public final String getBalanceUrl() {
        return this.balanceUrl;
    }

    public final String getRateUrl() {
        return this.rateUrl;
    }

    public final String getRingtoneUrl() {
        return this.ringtoneUrl;
    }

    /**
     * Returns the same field as getRingtoneUrl. AccountInfo.getRingtone reads the ringtone through
     * this name.
     */
    public final String getRingtone() {
        return this.ringtoneUrl;
    }

    public final void setRingtone(String ringtoneUrl) {
        this.ringtoneUrl = ringtoneUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up on this
     * account. The result may be null.
     */
    public final ArrayList<CodecEntry> getCodecList() {
        return this.codecList;
    }

    public final String getInternationalPrefix() {
        return this.internationalPrefix;
    }

    public final String getNationalPrefix() {
        return this.nationalPrefix;
    }

    /**
     * Returns the same field as getNationalPrefix.
     */
    public final String getTrunkPrefix() {
        return this.nationalPrefix;
    }

    public final String getCustomerSid() {
        return this.customerSid;
    }

    /**
     * The presence, ICE and SRTP flags have setters but no getters here, so only subclasses and
     * same-package code can read them, through the fields.
     */
    public final void setPresenceEnabled(boolean presenceEnabled) {
        this.presenceEnabled = presenceEnabled;
    }

    public final void setIceEnabled(boolean iceEnabled) {
        this.iceEnabled = iceEnabled;
    }

    public final void setSrtpEnabled(boolean srtpEnabled) {
        this.srtpEnabled = srtpEnabled;
    }
}
