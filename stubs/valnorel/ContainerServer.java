// Stand-in for the tag-container server that ServerUrlProvider names, which can't be had here.
// It serves one container (the bytes of an Envelope message holding a ProfileConfig) over HTTP on
// loopback: GET /container?id=<id> answers 200 with the bytes for the known id and 404 otherwise.
// setStatus makes every answer that status code instead. Point the app at it with the system
// property valnorel.container.server=http://127.0.0.1:<port>.
// Run on its own: java valnorel.ContainerServer <port> <container id> <file with the bytes>
package valnorel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ContainerServer {
    private final String containerId;
    private final HttpServer server;
    private volatile byte[] container;
    private volatile int status = 200;
    private volatile int requests;

    public ContainerServer(int port, String containerId, byte[] container) throws IOException {
        this.containerId = containerId;
        this.container = container;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/container", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public final void start() {
        this.server.start();
    }

    public final void stop() {
        this.server.stop(0);
    }

    public final String getBaseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public final void setContainer(byte[] container) {
        this.container = container;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getRequestCount() {
        return this.requests;
    }

    private void answer(HttpExchange exchange) throws IOException {
        this.requests++;
        String query = exchange.getRequestURI().getQuery();
        int code = this.status;
        if (code == 200 && (query == null || !("&" + query + "&").contains("&id=" + this.containerId + "&"))) {
            code = 404;
        }
        byte[] body = code == 200 ? this.container : ("Error " + code).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/octet-stream" : "text/plain");
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        ContainerServer server = new ContainerServer(Integer.parseInt(args[0]), args[1],
                Files.readAllBytes(Paths.get(args[2])));
        server.start();
        System.out.println("Container server on " + server.getBaseUrl());
    }
}
