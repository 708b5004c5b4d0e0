/*
 * Plain holder for a request id and the codec names requested.
 */
package valnorel;

import java.util.List;

/**
 * A request to the billing service for codecs, sent after a successful purchase.
 */
public class CodecRequest {
    public String requestId;
    public List<String> codecNames;
}
