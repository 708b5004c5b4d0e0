// Stand-in for the door station (a device). SIP side, on UDP 127.0.0.1 through JAIN-SIP: a registrar
// that checks its one account by digest auth (407 challenge), and a user agent that answers calls, records and prints
// every DTMF digit (SIP INFO, application/dtmf-relay) and text message, and can ring the app, hang
// up and send it text messages. Camera side, on a raw ServerSocket: MJPEG over HTTP behind Basic auth (401 challenge first, then
// multipart/x-mixed-replace with Content-Length on every part, Connection: close, no chunking); each
// frame carries its number as a bit pattern, so frames can be told apart.
//
// Run: java -cp <classes>:<jain-sip-ri>:<log4j> valnorel.DoorStation SIP_PORT HTTP_PORT USER PASSWORD
// then type "ring <door sip id>", "hangup", "message <text>" or "quit".
package valnorel;

import gov.nist.javax.sip.SipStackImpl;
import gov.nist.javax.sip.address.AddressFactoryImpl;
import gov.nist.javax.sip.clientauthutils.DigestServerAuthenticationHelper;
import gov.nist.javax.sip.header.HeaderFactoryImpl;
import gov.nist.javax.sip.message.MessageFactoryImpl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.sip.ClientTransaction;
import javax.sip.Dialog;
import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.ServerTransaction;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.TimeoutEvent;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.header.CSeqHeader;
import javax.sip.header.ContactHeader;
import javax.sip.header.ExpiresHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.ToHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

public class DoorStation implements SipListener {
    private static final String SDP = "v=0\r\no=door 1 1 IN IP4 127.0.0.1\r\ns=door\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
            + "m=audio 40000 RTP/AVP 0 8 101\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\n"
            + "a=rtpmap:101 telephone-event/8000\r\na=sendrecv\r\n";
    private static final String BOUNDARY = "myboundary";
    private static int stacks;

    private final int sipPort;
    private final int httpPort;
    private final String user;
    private final String password;
    private final StringBuilder dtmf = new StringBuilder();
    private final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> httpRequests = Collections.synchronizedList(new ArrayList<String>());
    private volatile int disconnects;
    private volatile int framesSent;
    private String contact;
    private int failedRegistrations;
    private Dialog call;
    private ClientTransaction ringing;
    private boolean inCall;
    private boolean held;
    private String referredTo;
    private int lastStatus;
    private SipStack sip;
    private SipProvider provider;
    private AddressFactory addresses;
    private HeaderFactory headers;
    private MessageFactory factory;
    private DigestServerAuthenticationHelper digest;
    private ServerSocket camera;

    public DoorStation(int sipPort, int httpPort, String user, String password) {
        this.sipPort = sipPort;
        this.httpPort = httpPort;
        this.user = user;
        this.password = password;
    }

    public static void main(String[] args) throws Exception {
        DoorStation door = new DoorStation(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        door.start();
        System.out.println("door station: SIP udp 127.0.0.1:" + args[0] + ", camera http://127.0.0.1:" + args[1]
                + "/mjpg/video.mjpg, user " + args[2]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("quit"); line = in.readLine()) {
            try {
                if (line.startsWith("ring ")) {
                    door.ring(line.substring(5).trim());
                } else if (line.equals("hangup")) {
                    door.hangUp();
                } else if (line.startsWith("message ")) {
                    door.sendMessage(line.substring(8));
                }
            } catch (Exception e) {
                System.out.println("door station: " + e);
            }
        }
        door.stop();
        System.exit(0);
    }

    public synchronized void start() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("javax.sip.STACK_NAME", "door-" + (++stacks));
        // One thread takes the datagrams in turn: by default each gets its own thread, so two quick
        // DTMF digits could overtake each other and the stack drops the one with the lower CSeq.
        properties.setProperty("gov.nist.javax.sip.THREAD_POOL_SIZE", "1");
        this.sip = new SipStackImpl(properties);
        this.addresses = new AddressFactoryImpl();
        this.headers = new HeaderFactoryImpl();
        this.factory = new MessageFactoryImpl();
        this.digest = new DigestServerAuthenticationHelper();
        this.provider = this.sip.createSipProvider(this.sip.createListeningPoint("127.0.0.1", this.sipPort, "udp"));
        this.provider.addSipListener(this);
        this.sip.start();
        this.camera = new ServerSocket(this.httpPort, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptCameraClients, "door-camera");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void stop() {
        try {
            this.camera.close();
        } catch (IOException e) {
            // already closed
        }
        this.sip.stop();
    }

    // What tests read.

    /**
     * The contact the account registered from, or null while it is not registered.
     */
    public synchronized String getRegisteredContact() {
        return this.contact;
    }

    /**
     * How many REGISTER requests were turned down for wrong credentials.
     */
    public synchronized int getFailedRegistrations() {
        return this.failedRegistrations;
    }

    /**
     * Every DTMF digit received, in order.
     */
    public synchronized String getDtmf() {
        return this.dtmf.toString();
    }

    public List<String> getMessages() {
        return new ArrayList<String>(this.messages);
    }

    public synchronized boolean isInCall() {
        return this.inCall;
    }

    /**
     * Whether the app has put the call on hold (its last offer was sendonly).
     */
    public synchronized boolean isHeld() {
        return this.held;
    }

    /**
     * The Refer-To address of the last transfer the app asked for, or null.
     */
    public synchronized String getReferredTo() {
        return this.referredTo;
    }

    /**
     * Final status of the last call the door made (200 answered, 486 busy, 487 cancelled...).
     */
    public synchronized int getLastStatus() {
        return this.lastStatus;
    }

    /**
     * Camera requests, each as "request line | Authorization value" ("-" without one).
     */
    public List<String> getHttpRequests() {
        return new ArrayList<String>(this.httpRequests);
    }

    /**
     * Camera streams that ended because the client went away.
     */
    public int getDisconnects() {
        return this.disconnects;
    }

    public int getFramesSent() {
        return this.framesSent;
    }

    // What tests do.

    /**
     * Rings the registered account as door doorSipId.
     */
    public synchronized void ring(String doorSipId) throws Exception {
        if (this.contact == null) {
            throw new IllegalStateException("no account registered");
        }
        Address to = this.addresses.createAddress(this.contact);
        Address from = this.addresses.createAddress("sip:" + doorSipId + "@127.0.0.1:" + this.sipPort);
        Request invite = this.factory.createRequest(to.getURI(), Request.INVITE, this.provider.getNewCallId(),
                this.headers.createCSeqHeader(1L, Request.INVITE), this.headers.createFromHeader(from, "door" + System.nanoTime()),
                this.headers.createToHeader(to, null),
                Collections.singletonList(this.headers.createViaHeader("127.0.0.1", this.sipPort, "udp", null)),
                this.headers.createMaxForwardsHeader(70));
        invite.addHeader(this.headers.createContactHeader(from));
        invite.setContent(SDP, this.headers.createContentTypeHeader("application", "sdp"));
        this.ringing = this.provider.getNewClientTransaction(invite);
        this.call = this.ringing.getDialog();
        this.ringing.sendRequest();
        System.out.println("door station: ringing " + this.contact + " as " + doorSipId);
    }

    /**
     * Ends the door's call: BYE when it is up, CANCEL while the door's own call still rings.
     */
    public synchronized void hangUp() throws Exception {
        if (this.inCall) {
            ClientTransaction bye = this.provider.getNewClientTransaction(this.call.createRequest(Request.BYE));
            this.call.sendRequest(bye);
            this.inCall = false;
            System.out.println("door station: hung up");
        } else if (this.ringing != null) {
            this.provider.getNewClientTransaction(this.ringing.createCancel()).sendRequest();
        }
    }

    /**
     * Sends a text message (SIP MESSAGE, text/plain) from the door to the registered account.
     */
    public synchronized void sendMessage(String text) throws Exception {
        if (this.contact == null) {
            throw new IllegalStateException("no account registered");
        }
        Address to = this.addresses.createAddress(this.contact);
        Address from = this.addresses.createAddress("sip:door@127.0.0.1:" + this.sipPort);
        Request message = this.factory.createRequest(to.getURI(), Request.MESSAGE, this.provider.getNewCallId(),
                this.headers.createCSeqHeader(1L, Request.MESSAGE), this.headers.createFromHeader(from, "door" + System.nanoTime()),
                this.headers.createToHeader(to, null),
                Collections.singletonList(this.headers.createViaHeader("127.0.0.1", this.sipPort, "udp", null)),
                this.headers.createMaxForwardsHeader(70));
        message.setContent(text, this.headers.createContentTypeHeader("text", "plain"));
        this.provider.getNewClientTransaction(message).sendRequest();
        System.out.println("door station: sent message " + text);
    }

    // SIP.

    public synchronized void processRequest(RequestEvent event) {
        Request request = event.getRequest();
        String method = request.getMethod();
        try {
            if (Request.ACK.equals(method)) {
                this.inCall = true;
                return;
            }
            ServerTransaction tx = event.getServerTransaction();
            if (tx == null) {
                tx = this.provider.getNewServerTransaction(request);
            }
            if (Request.REGISTER.equals(method)) {
                register(request, tx);
            } else if (Request.INVITE.equals(method)) {
                if (event.getDialog() == null || event.getDialog() != this.call) {
                    this.call = tx.getDialog();
                    tx.sendResponse(response(Response.RINGING, request));
                    System.out.println("door station: call from " + ((javax.sip.header.FromHeader) request.getHeader("From")).getAddress());
                }
                this.held = new String(request.getRawContent(), StandardCharsets.UTF_8).contains("a=sendonly");
                Response ok = response(Response.OK, request);
                // The answer is always the fixed SDP with a=sendrecv, whatever the offer held. RFC
                // 3264 has an answer to a sendonly offer say recvonly or inactive. Nothing here
                // listens on or sends to port 40000, so no RTP flows.
                ok.setContent(SDP, this.headers.createContentTypeHeader("application", "sdp"));
                tx.sendResponse(ok);
            } else if (Request.INFO.equals(method)) {
                String body = new String(request.getRawContent(), StandardCharsets.UTF_8);
                for (String line : body.split("\r?\n")) {
                    if (line.startsWith("Signal=")) {
                        String digit = line.substring(7).trim();
                        this.dtmf.append(digit);
                        System.out.println("door station: DTMF " + digit);
                    }
                }
                tx.sendResponse(response(Response.OK, request));
            } else if (Request.MESSAGE.equals(method)) {
                String text = new String(request.getRawContent(), StandardCharsets.UTF_8);
                this.messages.add(text);
                System.out.println("door station: message " + text);
                tx.sendResponse(response(Response.OK, request));
            } else if (Request.REFER.equals(method)) {
                // The REFER is only recorded and answered 202. No NOTIFY follows and no call is
                // made to the Refer-To target, whereas RFC 3515 has the recipient report the
                // transfer's progress by NOTIFY.
                this.referredTo = request.getHeader("Refer-To").toString().trim();
                tx.sendResponse(response(Response.ACCEPTED, request));
            } else if (Request.BYE.equals(method)) {
                this.inCall = false;
                tx.sendResponse(response(Response.OK, request));
                System.out.println("door station: call ended by the app");
            } else {
                // Any other method, known or not, gets a bare 200. RFC 3261 has a user agent
                // answer a method it does not support with 405 Method Not Allowed.
                tx.sendResponse(response(Response.OK, request));
            }
        } catch (Exception e) {
            System.out.println("door station: " + method + " failed: " + e);
        }
    }

    private void register(Request request, ServerTransaction tx) throws Exception {
        ProxyAuthorizationHeader authorization = (ProxyAuthorizationHeader) request.getHeader(ProxyAuthorizationHeader.NAME);
        if (authorization == null || !this.user.equals(authorization.getUsername())
                || !this.digest.doAuthenticatePlainTextPassword(request, this.password)) {
            if (authorization != null) {
                this.failedRegistrations++;
                System.out.println("door station: wrong credentials from " + authorization.getUsername());
            }
            // REGISTER is challenged with 407 and read back from Proxy-Authorization. A registrar
            // as RFC 3261 describes it challenges with 401, WWW-Authenticate and Authorization
            // instead.
            Response challenge = response(Response.PROXY_AUTHENTICATION_REQUIRED, request);
            this.digest.generateChallenge(this.headers, challenge, "door");
            tx.sendResponse(challenge);
            return;
        }
        ExpiresHeader expires = (ExpiresHeader) request.getHeader(ExpiresHeader.NAME);
        ContactHeader from = (ContactHeader) request.getHeader(ContactHeader.NAME);
        Response ok = response(Response.OK, request);
        // Only an Expires header of exactly 0 unregisters here. Any other value, an expires
        // parameter on the Contact, and elapsed time are all ignored, so the single binding never
        // lapses on its own. Each REGISTER replaces the last contact, unlike an RFC 3261
        // registrar, which times bindings out.
        if (expires != null && expires.getExpires() == 0) {
            this.contact = null;
            System.out.println("door station: " + this.user + " unregistered");
        } else {
            this.contact = from.getAddress().getURI().toString();
            ok.addHeader(from);
            System.out.println("door station: " + this.user + " registered at " + this.contact);
        }
        tx.sendResponse(ok);
    }

    private Response response(int status, Request request) throws Exception {
        Response response = this.factory.createResponse(status, request);
        ToHeader to = (ToHeader) response.getHeader(ToHeader.NAME);
        // Every response creating a dialog gets the same To tag "door". RFC 3261 asks for a new
        // random tag each time, so two dialogs with the same Call-ID and From tag cannot be told
        // apart here.
        if (to.getTag() == null && status > 100) {
            to.setTag("door");
        }
        response.addHeader(this.headers.createContactHeader(
                this.addresses.createAddress("sip:door@127.0.0.1:" + this.sipPort)));
        return response;
    }

    public synchronized void processResponse(ResponseEvent event) {
        Response response = event.getResponse();
        CSeqHeader cseq = (CSeqHeader) response.getHeader(CSeqHeader.NAME);
        int status = response.getStatusCode();
        if (!Request.INVITE.equals(cseq.getMethod()) || status < 200) {
            return;
        }
        this.lastStatus = status;
        this.ringing = null;
        try {
            if (status < 300) {
                Dialog dialog = event.getDialog();
                dialog.sendAck(dialog.createAck(cseq.getSeqNumber()));
                this.call = dialog;
                this.inCall = true;
                System.out.println("door station: call answered");
            } else {
                System.out.println("door station: call ended with " + status);
            }
        } catch (Exception e) {
            System.out.println("door station: ACK failed: " + e);
        }
    }

    public void processTimeout(TimeoutEvent event) {
    }

    public void processIOException(IOExceptionEvent event) {
    }

    public void processTransactionTerminated(TransactionTerminatedEvent event) {
    }

    public void processDialogTerminated(DialogTerminatedEvent event) {
    }

    // Camera.

    private void acceptCameraClients() {
        while (!this.camera.isClosed()) {
            try {
                final Socket client = this.camera.accept();
                Thread serve = new Thread(() -> serveCamera(client), "door-camera-client");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serveCamera(Socket client) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (this.user + ":" + this.password).getBytes(StandardCharsets.UTF_8));
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            // Requests on one keep-alive connection until one brings the right credentials.
            for (String line = readLine(in); line != null; line = readLine(in)) {
                if (line.isEmpty()) {
                    continue;
                }
                String authorization = "-";
                for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                    if (header.toLowerCase().startsWith("authorization:")) {
                        authorization = header.substring(14).trim();
                    }
                }
                this.httpRequests.add(line + " | " + authorization);
                if (!expected.equals(authorization)) {
                    out.write(("HTTP/1.1 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"door\"\r\n"
                            + "Content-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    continue;
                }
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                for (int frame = 1; ; frame++) {
                    byte[] jpeg = frame(frame);
                    out.write(("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length
                            + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.write(jpeg);
                    out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    this.framesSent++;
                    Thread.sleep(100);
                }
            }
        } catch (IOException e) {
            this.disconnects++;
        } catch (InterruptedException e) {
            // stopping
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                // gone
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /**
     * A 320x240 JPEG with the frame number drawn as 16 bits, white for 1, across the picture.
     */
    private static byte[] frame(int number) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        for (int bit = 0; bit < 16; bit++) {
            if ((number & (1 << bit)) != 0) {
                g.fillRect(bit * 20, 100, 18, 40);
            }
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }
}
