/*
 * Stands in for the promo/ad server that SkipActivity posts to (a remote service, not reachable
 * here). A small HTTP server on 127.0.0.1, run on the JVM beside the app (by the start command and
 * the tests), not inside it. A POST to /promo with the form fields "package" and "code" gets the
 * promo lists of promo.json beside this file (apps, small ads, medium ads, as AdListParser reads
 * them); a GET of one of the .png files beside it gets that image (the icons the lists name).
 * "{base}" in promo.json becomes this server's address.
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PromoServer {

    public final HttpServer server;
    public final File dir;
    public final String base;

    public PromoServer(File dir, int port) throws IOException {
        this.dir = dir;
        this.base = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Handler(this));
    }

    /**
     * Starts a server on the port of the app's promo URL setting, serving the files of dir.
     */
    public static PromoServer start(File dir, String promoUrl) throws IOException, InterruptedException {
        int port = URI.create(promoUrl).getPort();
        // Another test run on this machine may hold the port for a few seconds.
        for (int tries = 1; ; tries++) {
            try {
                PromoServer promoServer = new PromoServer(dir, port);
                promoServer.server.start();
                return promoServer;
            } catch (BindException e) {
                if (tries == 60) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static class Handler implements HttpHandler {
        public final PromoServer owner;

        public Handler(PromoServer owner) {
            this.owner = owner;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type;
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/promo")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (formValue(form, "package") == null || formValue(form, "code") == null) {
                    status = 400;
                    body = "missing package or code".getBytes(StandardCharsets.UTF_8);
                } else {
                    String json = new String(Files.readAllBytes(new File(owner.dir, "promo.json").toPath()), StandardCharsets.UTF_8);
                    body = json.replace("{base}", owner.base).getBytes(StandardCharsets.UTF_8);
                }
                type = "application/json; charset=utf-8";
            } else {
                File file = new File(owner.dir, path.substring(1));
                // Only the images beside this file are served.
                if ("GET".equals(exchange.getRequestMethod()) && path.indexOf('/', 1) < 0 && path.endsWith(".png") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    type = "image/png";
                } else {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** The value of one field of a form-encoded body, or null. */
    public static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
