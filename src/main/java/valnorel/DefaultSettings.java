package valnorel;

/**
 * Contains default values for new accounts.
 */
public final class DefaultSettings
{
    /**
     * New accounts use UDP transport.
     */
    public static final TransportType DEFAULT_TRANSPORT = TransportType.E_TRANSPORT_UDP;

    /**
     *  Default dtmf mode to be used on new accounts.
     */
    public static final DtmfMode DEFAULT_DTMF_MODE = DtmfMode.E_DTMF_SIGNALLING_OUTBAND;

    /**
     * Holds constants only and is never instantiated.
     */
    private DefaultSettings() {}
}
