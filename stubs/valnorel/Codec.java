// Stand-in for the native SIP/media engine library's Codec enum: the codec ids the app stores
// (codec_conf_id) with the RTP payload type and name the SDP offers.
package valnorel;

public enum Codec {
    CODEC_ULAW(0, 0, "PCMU/8000"),
    CODEC_GSM(1, 3, "GSM/8000"),
    CODEC_ALAW(6, 8, "PCMA/8000"),
    CODEC_G729(16, 18, "G729/8000"),
    CODEC_SPEEX(24, 97, "speex/8000"),
    CODEC_ILBC30(27, 98, "iLBC/8000"),
    CODEC_TEL_EVENT(101, 101, "telephone-event/8000");

    final int id;
    final int payloadType;
    final String rtpMap;

    Codec(int id, int payloadType, String rtpMap) {
        this.id = id;
        this.payloadType = payloadType;
        this.rtpMap = rtpMap;
    }

    /**
     * Returns the codec with this id, or null for an unknown id.
     */
    public static Codec fromId(int id) {
        for (Codec codec : values()) {
            if (codec.id == id) {
                return codec;
            }
        }
        return null;
    }
}
