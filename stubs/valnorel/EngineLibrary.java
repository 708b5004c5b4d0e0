// Stand-in for the native SIP/media engine library below VoipEngine. It does real SIP signalling
// over UDP on 127.0.0.1 by handing on to JAIN-SIP (javax.sip RI): REGISTER with digest auth,
// INVITE/180/200/ACK, CANCEL, BYE, re-INVITE hold, REFER transfer, DTMF as SIP INFO
// (application/dtmf-relay) and MESSAGE. The SDP is static and no RTP flows, so a call recording
// is a WAV file with a correct header and no samples.
package valnorel;

import gov.nist.javax.sip.SipStackExt;
import gov.nist.javax.sip.SipStackImpl;
import gov.nist.javax.sip.address.AddressFactoryImpl;
import gov.nist.javax.sip.clientauthutils.AuthenticationHelper;
import gov.nist.javax.sip.clientauthutils.UserCredentials;
import gov.nist.javax.sip.header.HeaderFactoryImpl;
import gov.nist.javax.sip.message.MessageFactoryImpl;
import gov.nist.javax.sip.message.SIPResponse;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sip.ClientTransaction;
import javax.sip.Dialog;
import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.ServerTransaction;
import javax.sip.SipException;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.TimeoutEvent;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.address.SipURI;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.ExpiresHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.ToHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

final class EngineLibrary implements SipListener {
    static final String REVISION = "jain-sip-ri 1.3.0-91 stand-in";
    private static final String DIGITS = "0123456789*#";
    private static int stacks;

    private final VoipEngine engine;
    private final Map<Integer, User> users = new HashMap<Integer, User>();
    private final Map<Integer, RandomAccessFile> recordings = new HashMap<Integer, RandomAccessFile>();
    private final Map<Integer, Leg> legs = new HashMap<Integer, Leg>();
    private List<Codec> codecs = new ArrayList<Codec>();
    /**
     * Audio configuration in use, by setting name. No media flows, so it is only kept.
     */
    private final Map<String, Object> audio = new HashMap<String, Object>();
    private int driver;
    private int lastId;
    private int unregistering;
    private SipStack sip;
    private SipProvider provider;
    private AddressFactory addresses;
    private HeaderFactory headers;
    private MessageFactory messages;
    private AuthenticationHelper auth;
    private int port;
    private int rtpPort;
    private String rtpUser;
    private String sessionName;

    private static final class User {
        int id;
        String username;
        String password;
        String host;
        int expires;
        String callId;
        long cseq;
    }

    private static final class Leg {
        int id;
        int userId;
        boolean outgoing;
        boolean confirmed;
        boolean ended;
        boolean hold;
        String callId;
        String tag;
        Dialog dialog;
        ClientTransaction invite;
        ServerTransaction incoming;
        Request request;
    }

    private static final class Message {
        int id;
        int userId;
        byte[] text;
    }

    EngineLibrary(VoipEngine engine) {
        this.engine = engine;
    }

    static String reasonOf(int code) {
        return SIPResponse.getReasonPhrase(code);
    }

    synchronized void start(int port, int rtpPort, String rtpUser, String sessionName) throws DtmfException {
        if (this.provider != null) {
            return;
        }
        try {
            // The RI classes are made directly rather than through SipFactory, whose reflection
            // may load them in another class loader than this class (as under Robolectric).
            Properties properties = new Properties();
            properties.setProperty("javax.sip.STACK_NAME", "engine-" + (++stacks));
            this.sip = new SipStackImpl(properties);
            this.addresses = new AddressFactoryImpl();
            this.headers = new HeaderFactoryImpl();
            this.messages = new MessageFactoryImpl();
            this.provider = this.sip.createSipProvider(this.sip.createListeningPoint("127.0.0.1", port, "udp"));
            this.provider.addSipListener(this);
            this.auth = ((SipStackExt) this.sip).getAuthenticationHelper((tx, realm) -> credentials((User) tx.getApplicationData()), this.headers);
            this.sip.start();
        } catch (Exception e) {
            this.sip = null;
            this.provider = null;
            throw new DtmfException("SIP port " + port + ": " + e);
        }
        this.port = port;
        this.rtpPort = rtpPort;
        this.rtpUser = rtpUser;
        this.sessionName = sessionName;
    }

    synchronized void stop() {
        // Pending unregistrations get up to 2 s to finish, as a real engine's shutdown allows.
        long end = System.currentTimeMillis() + 2000;
        while (this.unregistering > 0 && System.currentTimeMillis() < end) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        this.unregistering = 0;
        if (this.sip != null) {
            this.sip.stop();
        }
        this.sip = null;
        this.provider = null;
        this.legs.clear();
    }

    synchronized void setCodecs(List<Codec> codecs) {
        this.codecs = codecs;
    }

    synchronized void setAudio(String name, Object value) {
        this.audio.put(name, value);
    }

    /**
     * Selects the audio driver; it is in use once applyAudio is called.
     */
    synchronized void setDriver(int driver) {
        this.driver = driver;
    }

    synchronized void applyAudio() {
        this.audio.put("driver", this.driver);
    }

    synchronized int register(String username, String password, String host, int expires) throws DtmfException {
        running();
        User user = new User();
        user.id = ++this.lastId;
        user.username = username;
        user.password = password;
        user.host = host;
        user.expires = expires;
        this.users.put(user.id, user);
        sendRegister(user, expires);
        return user.id;
    }

    synchronized void registerAll() {
        for (User user : this.users.values()) {
            try {
                sendRegister(user, user.expires);
            } catch (DtmfException e) {
                this.engine.log(e.getMessage());
            }
        }
    }

    synchronized void unregister(int userId) throws DtmfException {
        sendRegister(user(userId), 0);
        this.unregistering++;
    }

    synchronized void removeUser(int userId) {
        this.users.remove(userId);
    }

    synchronized int invite(int userId, String number) throws DtmfException {
        User user = user(userId);
        Leg leg = newLeg(userId, true);
        try {
            Address to = target(user, number);
            Request request = request(Request.INVITE, to.getURI(), user, to, null, 1);
            request.setContent(sdp("sendrecv"), this.headers.createContentTypeHeader("application", "sdp"));
            leg.callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
            leg.invite = send(request, leg);
            leg.dialog = leg.invite.getDialog();
            final String contact = to.toString();
            this.engine.post(() -> this.engine.onCallCreate(userId, leg.id, contact));
        } catch (Exception e) {
            this.legs.remove(leg.id);
            throw new DtmfException("call to " + number + ": " + e.getMessage());
        }
        return leg.id;
    }

    synchronized void transfer(int callId, String number) throws DtmfException {
        Leg leg = leg(callId);
        try {
            Request refer = leg.dialog.createRequest(Request.REFER);
            refer.addHeader(this.headers.createReferToHeader(target(user(leg.userId), number)));
            ClientTransaction tx = this.provider.getNewClientTransaction(refer);
            tx.setApplicationData(leg);
            leg.dialog.sendRequest(tx);
        } catch (Exception e) {
            throw new DtmfException("transfer to " + number + ": " + e.getMessage());
        }
    }

    /**
     * The address of a SIP id: "101" is taken at the user's registrar, "101@host" and sip: URIs as
     * they are.
     */
    private Address target(User user, String number) throws Exception {
        String target = number.startsWith("sip:") ? number.substring(4) : number;
        if (target.indexOf('@') < 0) {
            target = target + "@" + user.host;
        }
        return this.addresses.createAddress("sip:" + target);
    }

    synchronized void ringing(int callId) throws DtmfException {
        Leg leg = leg(callId);
        respond(leg.incoming, leg.request, Response.RINGING, leg);
    }

    synchronized void accept(int callId) throws DtmfException {
        Leg leg = leg(callId);
        respond(leg.incoming, leg.request, Response.OK, leg);
    }

    synchronized void reject(int callId) throws DtmfException {
        Leg leg = leg(callId);
        this.legs.remove(callId);
        respond(leg.incoming, leg.request, Response.BUSY_HERE, leg);
    }

    synchronized void hangup(int callId) throws DtmfException {
        Leg leg = leg(callId);
        this.legs.remove(callId);
        leg.ended = true;
        try {
            if (leg.confirmed) {
                inDialog(leg, Request.BYE, null, null);
            } else if (leg.outgoing) {
                this.provider.getNewClientTransaction(leg.invite.createCancel()).sendRequest();
            } else {
                respond(leg.incoming, leg.request, Response.DECLINE, leg);
            }
        } catch (SipException e) {
            throw new DtmfException("hangup: " + e.getMessage());
        }
        this.engine.post(() -> this.engine.onCallHangup(callId, 0));
    }

    synchronized void hold(int callId, boolean hold) throws DtmfException {
        Leg leg = leg(callId);
        leg.hold = hold;
        inDialog(leg, Request.INVITE, sdp(hold ? "sendonly" : "sendrecv"), "sdp");
    }

    synchronized void sendDtmf(int callId, int code) throws AudioException {
        Leg leg = this.legs.get(callId);
        if (leg == null || !leg.confirmed) {
            throw new AudioException("no active call " + callId);
        }
        inDialog(leg, Request.INFO, "Signal=" + DIGITS.charAt(code) + "\r\nDuration=160\r\n", "dtmf-relay");
    }

    synchronized int sendMessage(int userId, String text) throws DtmfException {
        User user = user(userId);
        Message message = new Message();
        message.id = ++this.lastId;
        message.userId = userId;
        message.text = text.getBytes(StandardCharsets.UTF_8);
        try {
            SipURI registrar = this.addresses.createSipURI(null, user.host);
            Request request = request(Request.MESSAGE, registrar, user, this.addresses.createAddress(registrar), null, 1);
            request.setContent(message.text, this.headers.createContentTypeHeader("text", "plain"));
            send(request, message);
        } catch (Exception e) {
            throw new DtmfException("message: " + e.getMessage());
        }
        return message.id;
    }

    /**
     * Opens the call's recording: a 16-bit PCM WAV file in the engine's audio format, into which
     * E_RECORDING_MIXED, the one type, mixes both directions. Its sizes stay 0 until stopRecording.
     */
    synchronized void startRecording(int callId, RecordingType type, String fileName) throws DtmfException {
        int rate = ExternalAudio.getSampleRate();
        int channels = ExternalAudio.getChannels();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(0).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        try {
            RandomAccessFile file = new RandomAccessFile(fileName, "rw");
            file.write(header.array());
            this.recordings.put(callId, file);
        } catch (IOException e) {
            throw new DtmfException("recording " + fileName + ": " + e.getMessage());
        }
    }

    /**
     * Writes the RIFF and data sizes from the file's length, then closes the call's recording.
     */
    synchronized void stopRecording(int callId) {
        RandomAccessFile file = this.recordings.remove(callId);
        if (file == null) {
            return;
        }
        try {
            file.seek(4);
            file.writeInt(Integer.reverseBytes((int) file.length() - 8));
            file.seek(40);
            file.writeInt(Integer.reverseBytes((int) file.length() - 44));
            file.close();
        } catch (IOException e) {
            this.engine.log("recording of call " + callId + ": " + e.getMessage());
        }
    }

    // Requests and responses.

    private void running() throws DtmfException {
        if (this.provider == null) {
            throw new DtmfException("engine not started");
        }
    }

    private User user(int userId) throws DtmfException {
        running();
        User user = this.users.get(userId);
        if (user == null) {
            throw new DtmfException("no user " + userId);
        }
        return user;
    }

    private Leg leg(int callId) throws DtmfException {
        running();
        Leg leg = this.legs.get(callId);
        if (leg == null) {
            throw new DtmfException("no call " + callId);
        }
        return leg;
    }

    private Leg newLeg(int userId, boolean outgoing) {
        Leg leg = new Leg();
        leg.id = ++this.lastId;
        leg.userId = userId;
        leg.outgoing = outgoing;
        leg.tag = Integer.toHexString(leg.hashCode());
        this.legs.put(leg.id, leg);
        return leg;
    }

    private UserCredentials credentials(final User user) {
        return new UserCredentials() {
            public String getUserName() {
                return user.username;
            }

            public String getPassword() {
                return user.password;
            }

            public String getSipDomain() {
                return user.host;
            }
        };
    }

    private void sendRegister(User user, int expires) throws DtmfException {
        running();
        try {
            Address self = this.addresses.createAddress(this.addresses.createSipURI(user.username, user.host));
            Request request = request(Request.REGISTER, this.addresses.createSipURI(null, user.host), user, self,
                    user.callId, ++user.cseq);
            request.addHeader(this.headers.createExpiresHeader(expires));
            user.callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
            send(request, user);
        } catch (Exception e) {
            throw new DtmfException("register " + user.username + ": " + e.getMessage());
        }
    }

    private Request request(String method, javax.sip.address.URI uri, User user, Address to, String callId, long cseq)
            throws Exception {
        Address from = this.addresses.createAddress(this.addresses.createSipURI(user.username, user.host));
        Request request = this.messages.createRequest(uri, method,
                callId == null ? this.provider.getNewCallId() : this.headers.createCallIdHeader(callId),
                this.headers.createCSeqHeader(cseq, method),
                this.headers.createFromHeader(from, Long.toHexString(System.nanoTime())),
                this.headers.createToHeader(to, null),
                Collections.singletonList(this.headers.createViaHeader("127.0.0.1", this.port, "udp", null)),
                this.headers.createMaxForwardsHeader(70));
        request.addHeader(contact(user.username));
        return request;
    }

    private javax.sip.header.ContactHeader contact(String username) throws Exception {
        return this.headers.createContactHeader(this.addresses.createAddress(
                this.addresses.createSipURI(username, "127.0.0.1:" + this.port)));
    }

    private ClientTransaction send(Request request, Object data) throws SipException {
        ClientTransaction tx = this.provider.getNewClientTransaction(request);
        tx.setApplicationData(data);
        tx.sendRequest();
        return tx;
    }

    private void inDialog(Leg leg, String method, String content, String subtype) throws DtmfException {
        try {
            Request request = leg.dialog.createRequest(method);
            if (content != null) {
                request.setContent(content, this.headers.createContentTypeHeader("application", subtype));
            }
            ClientTransaction tx = this.provider.getNewClientTransaction(request);
            tx.setApplicationData(leg);
            leg.dialog.sendRequest(tx);
        } catch (Exception e) {
            throw new DtmfException(method + ": " + e.getMessage());
        }
    }

    private void respond(ServerTransaction tx, Request request, int status, Leg leg) throws DtmfException {
        try {
            Response response = this.messages.createResponse(status, request);
            if (leg != null) {
                ToHeader to = (ToHeader) response.getHeader(ToHeader.NAME);
                if (to.getTag() == null) {
                    to.setTag(leg.tag);
                }
                response.addHeader(contact(((SipURI) to.getAddress().getURI()).getUser()));
                if (status == Response.OK && Request.INVITE.equals(request.getMethod())) {
                    response.setContent(sdp("sendrecv"), this.headers.createContentTypeHeader("application", "sdp"));
                }
            }
            tx.sendResponse(response);
        } catch (Exception e) {
            throw new DtmfException("response " + status + ": " + e.getMessage());
        }
    }

    private String sdp(String direction) {
        StringBuilder formats = new StringBuilder();
        StringBuilder maps = new StringBuilder();
        for (Codec codec : this.codecs) {
            formats.append(' ').append(codec.payloadType);
            maps.append("a=rtpmap:").append(codec.payloadType).append(' ').append(codec.rtpMap).append("\r\n");
        }
        return "v=0\r\no=" + this.rtpUser + " 1 1 IN IP4 127.0.0.1\r\ns=" + this.sessionName
                + "\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\nm=audio " + this.rtpPort + " RTP/AVP" + formats + "\r\n"
                + maps + "a=" + direction + "\r\n";
    }

    private Codec codec() {
        return this.codecs.isEmpty() ? null : this.codecs.get(0);
    }

    // Events from JAIN-SIP, turned into engine hooks.

    public synchronized void processRequest(RequestEvent event) {
        Request request = event.getRequest();
        String method = request.getMethod();
        String callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
        Leg leg = null;
        for (Leg each : this.legs.values()) {
            if (callId.equals(each.callId)) {
                leg = each;
            }
        }
        final Leg found = leg;
        try {
            if (Request.ACK.equals(method)) {
                if (found != null && !found.confirmed) {
                    found.confirmed = true;
                    final Codec codec = codec();
                    this.engine.post(() -> this.engine.onCallAccepted(found.id, codec, CallDirection.INCOMMING_CALL));
                }
                return;
            }
            ServerTransaction tx = event.getServerTransaction();
            if (tx == null) {
                tx = this.provider.getNewServerTransaction(request);
            }
            if (Request.INVITE.equals(method) && found == null) {
                incomingCall(request, tx);
            } else if (Request.CANCEL.equals(method) && found != null) {
                respond(tx, request, Response.OK, null);
                this.legs.remove(found.id);
                respond(found.incoming, found.request, Response.REQUEST_TERMINATED, found);
                this.engine.post(() -> this.engine.onCallHangup(found.id, Response.REQUEST_TERMINATED));
            } else if (Request.BYE.equals(method) && found != null) {
                respond(tx, request, Response.OK, null);
                this.legs.remove(found.id);
                this.engine.post(() -> this.engine.onCallHangup(found.id, 0));
            } else if (Request.MESSAGE.equals(method)) {
                incomingMessage(request, tx);
            } else if (found != null || Request.INFO.equals(method)) {
                respond(tx, request, Response.OK, Request.INVITE.equals(method) ? found : null);
            } else {
                respond(tx, request, Response.CALL_OR_TRANSACTION_DOES_NOT_EXIST, null);
            }
        } catch (Exception e) {
            this.engine.log(method + " not handled: " + e.getMessage());
        }
    }

    /**
     * The newest user with the request's user name, as the latest registration wins.
     */
    private User userOf(Request request) {
        String username = ((SipURI) request.getRequestURI()).getUser();
        User found = null;
        for (User user : this.users.values()) {
            if (user.username.equals(username) && (found == null || user.id > found.id)) {
                found = user;
            }
        }
        return found;
    }

    private void incomingCall(Request request, ServerTransaction tx) throws DtmfException {
        final User user = userOf(request);
        if (user == null) {
            respond(tx, request, Response.NOT_FOUND, null);
            return;
        }
        final Leg leg = newLeg(user.id, false);
        leg.callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
        leg.incoming = tx;
        leg.request = request;
        leg.dialog = tx.getDialog();
        final String to = ((ToHeader) request.getHeader(ToHeader.NAME)).getAddress().getURI().toString();
        final String from = ((javax.sip.header.FromHeader) request.getHeader("From")).getAddress().getURI().toString();
        final javax.sip.header.ContactHeader contact = (javax.sip.header.ContactHeader) request.getHeader("Contact");
        final String contactUri = contact == null ? from : contact.getAddress().getURI().toString();
        this.engine.post(() -> this.engine.onCallCreated(user.id, leg.id, to, from, leg.callId, contactUri, 0));
    }

    private void incomingMessage(Request request, ServerTransaction tx) throws DtmfException {
        final User user = userOf(request);
        respond(tx, request, user == null ? Response.NOT_FOUND : Response.OK, null);
        if (user != null) {
            final int id = ++this.lastId;
            final String from = ((javax.sip.header.FromHeader) request.getHeader("From")).getAddress().getURI().toString();
            final String to = ((ToHeader) request.getHeader(ToHeader.NAME)).getAddress().getURI().toString();
            final ContentTypeHeader type = (ContentTypeHeader) request.getHeader(ContentTypeHeader.NAME);
            final String mime = type == null ? "text/plain" : type.getContentType() + "/" + type.getContentSubType();
            final byte[] text = request.getRawContent() == null ? new byte[0] : request.getRawContent();
            this.engine.post(() -> this.engine.onMessageReceived(user.id, id, from, to, mime, 0, text));
        }
    }

    public synchronized void processResponse(ResponseEvent event) {
        Response response = event.getResponse();
        ClientTransaction tx = event.getClientTransaction();
        if (tx == null) {
            return;
        }
        int status = response.getStatusCode();
        Object data = tx.getApplicationData();
        String method = ((CSeqHeader) response.getHeader(CSeqHeader.NAME)).getMethod();
        try {
            if ((status == Response.UNAUTHORIZED || status == Response.PROXY_AUTHENTICATION_REQUIRED)
                    && data instanceof User && tx.getRequest().getHeader(AuthorizationHeader.NAME) == null
                    && tx.getRequest().getHeader(ProxyAuthorizationHeader.NAME) == null) {
                ClientTransaction retry = this.auth.handleChallenge(response, tx, this.provider, 5);
                retry.setApplicationData(data);
                retry.sendRequest();
            } else if (data instanceof User) {
                registered((User) data, tx.getRequest(), status);
            } else if (data instanceof Message) {
                final Message message = (Message) data;
                if (status >= 300) {
                    this.engine.post(() -> this.engine.onMessageFailed(message.userId, message.id, message.userId, 0, message.text, status));
                } else if (status >= 200) {
                    this.engine.post(() -> this.engine.onMessageSent(message.userId, message.id, message.userId, 0, message.text));
                }
            } else if (data instanceof Leg) {
                answered((Leg) data, method, status, event);
            }
        } catch (Exception e) {
            this.engine.log(method + " answer " + status + " not handled: " + e.getMessage());
        }
    }

    private void registered(final User user, Request request, final int status) {
        final int expires = ((ExpiresHeader) request.getHeader(ExpiresHeader.NAME)).getExpires();
        if (status < 200) {
            return;
        }
        if (expires == 0) {
            this.unregistering--;
            notifyAll();
            this.engine.post(() -> this.engine.onUserUnregistered(user.id));
        } else if (status < 300) {
            final String to = "sip:" + user.username + "@" + user.host;
            this.engine.post(() -> this.engine.onUserRegistered(user.id, to, expires, 0));
        } else {
            this.engine.post(() -> this.engine.onUserRegistrationFailure(user.id, status, status));
        }
    }

    private void answered(final Leg leg, String method, final int status, ResponseEvent event) throws Exception {
        final Codec codec = codec();
        if (Request.INFO.equals(method) && status >= 200) {
            this.engine.post(() -> this.engine.onCallDTMFResult(leg.id, status < 300 ? 0 : status));
        } else if (Request.REFER.equals(method) && status >= 300) {
            this.engine.post(() -> this.engine.onCallTransferFailure(leg.id, status));
        } else if (Request.REFER.equals(method) && status >= 200) {
            this.engine.post(() -> this.engine.onCallTransferSucceeded(leg.id));
        } else if (!Request.INVITE.equals(method)) {
            return;
        } else if (status == Response.RINGING && !leg.ended) {
            this.engine.post(() -> this.engine.onCallRinging(leg.id));
        } else if (status == Response.SESSION_PROGRESS && !leg.ended) {
            this.engine.post(() -> this.engine.onCallEarlyMedia(leg.id, codec));
        } else if (status >= 200 && status < 300) {
            Dialog dialog = event.getDialog();
            dialog.sendAck(dialog.createAck(((CSeqHeader) event.getResponse().getHeader(CSeqHeader.NAME)).getSeqNumber()));
            leg.dialog = dialog;
            if (leg.ended) {
                // Answered while being cancelled.
                leg.confirmed = true;
                inDialog(leg, Request.BYE, null, null);
            } else if (leg.confirmed) {
                this.engine.post(() -> {
                    if (leg.hold) {
                        this.engine.onCallHold(leg.id);
                    } else {
                        this.engine.onCallUnhold(leg.id);
                    }
                });
            } else {
                leg.confirmed = true;
                this.engine.post(() -> this.engine.onCallAccepted(leg.id, codec, CallDirection.OUTGOING_CALL));
            }
        } else if (status >= 300 && !leg.ended && !leg.confirmed) {
            this.legs.remove(leg.id);
            this.engine.post(() -> this.engine.onCallRejected(leg.id, status));
        }
    }

    public synchronized void processTimeout(TimeoutEvent event) {
        if (event.isServerTransaction()) {
            return;
        }
        Object data = event.getClientTransaction().getApplicationData();
        String method = event.getClientTransaction().getRequest().getMethod();
        if (data instanceof User) {
            final User user = (User) data;
            this.engine.post(() -> this.engine.onUserRegistrationFailure(user.id, Response.REQUEST_TIMEOUT, Response.REQUEST_TIMEOUT));
        } else if (data instanceof Message) {
            final Message message = (Message) data;
            this.engine.post(() -> this.engine.onMessageFailed(message.userId, message.id, message.userId, 0, message.text, Response.REQUEST_TIMEOUT));
        } else if (data instanceof Leg) {
            final Leg leg = (Leg) data;
            if (Request.INFO.equals(method)) {
                this.engine.post(() -> this.engine.onCallDTMFResult(leg.id, Response.REQUEST_TIMEOUT));
            } else if (Request.INVITE.equals(method) && !leg.confirmed && !leg.ended) {
                this.legs.remove(leg.id);
                this.engine.post(() -> this.engine.onCallFailure(leg.id, Response.REQUEST_TIMEOUT));
            }
        }
    }

    public void processIOException(IOExceptionEvent event) {
    }

    public void processTransactionTerminated(TransactionTerminatedEvent event) {
    }

    public void processDialogTerminated(DialogTerminatedEvent event) {
    }
}
