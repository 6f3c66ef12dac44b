/*
 * Stands in for the hospital platform's server, which can't be had. An HTTP server on loopback that
 * keeps its data in memory, seeded from stubs/platform/data.json, and answers by request path (hosts
 * are ignored). Each area adds its paths in its own *Routes class. https URLs reach it through CONNECT
 * with a self-signed certificate made at start.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.x509.X509V1CertificateGenerator;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

/**
 * Serves canned platform replies over HTTP on loopback. serve merges the query string and the body
 * (a JSON object or form fields) into one JsonObject, looks the handler up by path alone, and
 * writes its JsonElement, String or byte[] as JSON, HTML or PNG. A missing route becomes a 404
 * page and any exception becomes a 500 fail reply. All handlers run on one executor thread and
 * under the server's lock, so they edit data without further locking. startAsProxy must run before
 * connections are opened: it sets the JVM proxy properties and the default TLS factory and
 * verifier, so CONNECT tunnels reach an HTTPS server whose generated certificate alone is trusted.
 */
public class PlatformServer {

    /** Answers one request from its merged parameters: a JsonElement (JSON), a String (HTML) or a byte[] (PNG). */
    public interface Handler {
        Object handle(JsonObject params) throws Exception;
    }

    public static final String KEY_MISMATCH = "获取失败用户密钥不匹配";

    /** All data, by kind (cities, hospitals, ...), changed in place by the routes. */
    public final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    /** userKey -> userID of the logged-in users. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Requests run one at a time, so routes change the data without locks; tunnels run in the pool. */
    private final ExecutorService requests = Executors.newSingleThreadExecutor(PlatformServer::daemon);
    private final ExecutorService pool = Executors.newCachedThreadPool(PlatformServer::daemon);
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;
    private static PlatformServer proxy;
    private SSLContext client;

    public PlatformServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/platform/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        CoreRoutes.register(this);
        AccountRoutes.register(this);
        HospitalRoutes.register(this);
        SigningRoutes.register(this);
        BookingRoutes.register(this);
        FamilyRoutes.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static PlatformServer start(int port) throws Exception {
        PlatformServer s = new PlatformServer();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        s.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.requests);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (proxy == this)
            proxy = null;
        http.stop(0);
        if (https != null) {
            https.stop(0);
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
        }
        requests.shutdownNow();
        pool.shutdownNow();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "platform");
        t.setDaemon(true);
        return t;
    }

    /**
     * Starts the server once per JVM and points HttpURLConnection at it, for http and (through CONNECT)
     * https, trusting the server's certificate for this process only.
     */
    public static synchronized PlatformServer startAsProxy() throws Exception {
        if (proxy != null) {
            // Robolectric restores the properties and its own hostname verifier before each test
            proxy.point();
            return proxy;
        }
        PlatformServer s = start(0);
        SSLContext[] ssl = s.selfSigned();
        s.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(ssl[0]));
        s.https.createContext("/", s::serve);
        s.https.setExecutor(s.requests);
        s.https.start();
        s.tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        s.pool.execute(s::acceptTunnels);
        s.client = ssl[1];
        s.point();
        proxy = s;
        return s;
    }

    private void point() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> {
            try {
                return session.getPeerCertificates()[0].equals(certificate);
            } catch (SSLPeerUnverifiedException e) {
                return false;
            }
        });
    }

    public static void main(String[] args) throws Exception {
        PlatformServer s = start(Integer.parseInt(args[0]));
        System.out.println("platform stand-in on port " + s.port());
    }

    // ---- requests ----

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int code = 200;
        try {
            JsonObject params = new JsonObject();
            addForm(params, ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    params.add(e.getKey(), e.getValue());
            } else {
                addForm(params, body);
            }
            Handler handler = routes.get(ex.getRequestURI().getPath());
            if (handler == null) {
                code = 404;
                reply = "<html><body>404 " + ex.getRequestURI().getPath() + "</body></html>";
            } else {
                synchronized (this) { // a test reads the data under the same lock
                    reply = handler.handle(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            type = "image/png";
        } else {
            bytes = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
            type = reply instanceof JsonElement ? "application/json; charset=UTF-8" : "text/html; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void addForm(JsonObject params, String form) throws IOException {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- the proxy port: the tunnel answers CONNECT and pumps the bytes to the https server, other requests to the http server ----

    private X509Certificate certificate;

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                pool.execute(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            // the head of the request ends with an empty line
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b) {
                if ((b = in.read()) < 0)
                    return;
                head.write(b);
            }
            String h = head.toString("ISO-8859-1");
            boolean connect = h.startsWith("CONNECT ");
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), (connect ? https : http).getAddress().getPort())) {
                if (connect)
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                else // plain http: "http://host" (no path, which the http server can't route) is read as "http://host/"
                    up.getOutputStream().write(h.replaceFirst("^(\\S+ \\w+://[^/ ]+) (HTTP/1\\.\\d\r\n)", "$1/ $2Connection: close\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                pool.execute(() -> pump(up, c));
                pump(c, up);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    /** Makes the key pair and certificate: [0] the server's context, [1] a client context that trusts only it. */
    private SSLContext[] selfSigned() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        X509V1CertificateGenerator cert = new X509V1CertificateGenerator();
        X500Principal name = new X500Principal("CN=platform stand-in");
        cert.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        cert.setIssuerDN(name);
        cert.setSubjectDN(name);
        cert.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86400000L));
        cert.setPublicKey(pair.getPublic());
        cert.setSignatureAlgorithm("SHA256withRSA");
        certificate = cert.generate(pair.getPrivate());

        char[] pass = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", pair.getPrivate(), pass, new Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("server", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        return new SSLContext[]{server, client};
    }

    // ---- helpers for the routes ----

    /** Success: {"status":"1","msg":"成功", key: value}. */
    public static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("msg", "成功");
        if (key != null)
            reply.add(key, value);
        return reply;
    }

    public static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "-1");
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Page index (0-based) of size items as ok(key, page) with totalPage. */
    public static JsonObject page(String key, JsonArray all, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = index * size; i >= 0 && i < all.size() && i < (index + 1) * size; i++)
            page.add(all.get(i));
        JsonObject reply = ok(key, page);
        reply.addProperty("totalPage", (all.size() + size - 1) / size);
        return reply;
    }

    public JsonArray list(String kind) {
        if (!data.has(kind))
            data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    /** The items whose key equals value; all items when value is empty. */
    public static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : items)
            if (value.isEmpty() || value.equals(str(e.getAsJsonObject(), key)))
                result.add(e);
        return result;
    }

    public static JsonObject find(JsonArray items, String key, String value) {
        JsonArray found = filter(items, key, value);
        return value.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The string value of key, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key, int otherwise) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Integer.parseInt(s) : otherwise;
    }

    /** A new userKey for the user. */
    public String login(JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, str(user, "userID"));
        return key;
    }

    /** The user whose userKey the request carries, or null (answer fail(KEY_MISMATCH) then). */
    public JsonObject user(JsonObject params) {
        String id = sessions.get(str(params, "userKey"));
        return id == null ? null : find(list("users"), "userID", id);
    }
}
