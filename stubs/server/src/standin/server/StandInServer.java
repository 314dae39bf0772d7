/*
 * Stand-in for the app's server (not part of the app): a small in-memory HTTP server on
 * 127.0.0.1:18765 answering the app's *.go endpoints, its chat push channel (chat/poll,
 * chat/login) and its static files, plus the UDP heartbeat receiver on 127.0.0.1:9999.
 * Start it with main() or with the idempotent start().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class StandInServer {

    /** 18765, as the app's server_url setting says; -Dstandin.port only for a second copy beside it. */
    public static final int HTTP_PORT = Integer.getInteger("standin.port", 18765);
    public static final int UDP_PORT = Integer.getInteger("standin.udp", 9999);
    public static final String HOST = "127.0.0.1";
    /** Absolute URL prefix of the files this server serves (content media and uploads). */
    public static final String FILES = "http://" + HOST + ":" + HTTP_PORT + "/files/";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One handler per endpoint path, e.g. "app/member01/getMember.go". */
    interface Handler { Object on(Req r) throws Exception; }

    /** Refusal with a flag the app interprets (3 = log in again, 2000 = must update, ...). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int flag;
        Fail(int flag, String msg) { super(msg); this.flag = flag; }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Set<String> NO_PARAM = new HashSet<>();
    static Store store;
    private static HttpServer http;
    private static DatagramSocket udp;
    private static PrivateKey rsaKey;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server: http://" + HOST + ":" + HTTP_PORT + "/app/  udp " + HOST + ":" + UDP_PORT);
    }

    /**
     * Starts the server once per JVM. A second call, or a call while another class loader's copy
     * (or another process) already serves the port, just returns.
     */
    public static synchronized void start() throws Exception {
        if (http != null) return;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), HTTP_PORT), 50);
        } catch (BindException e) {
            if (isRunning()) return;
            throw e;
        }
        store = new Store(dataDir());
        rsaKey = loadKey(new File(dataDir().getParentFile(), "rsa_private_key.pem"));
        UserApi.register();
        WorkApi.register();
        ClassingApi.register();
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        http = server;
        startUdp();
    }

    private static boolean isRunning() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + HOST + ":" + HTTP_PORT + "/standin/ping").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("standin");
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** stubs/server/data: from -Dstandin.data, else looked up from the working directory upwards. */
    static File dataDir() {
        String p = System.getProperty("standin.data");
        if (p != null) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (new File(f, "content.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/data/content.json not found; set -Dstandin.data");
    }

    static void route(String path, Handler h) { ROUTES.put(path, h); }

    /** Routes the app's services do not call (chat channel, classroom screen, platform editors): no param or version check. */
    static void platform(String path, Handler h) { ROUTES.put(path, h); NO_PARAM.add(path); }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/standin/ping")) { text(ex, 200, "standin"); return; }
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            String key = path.replaceAll("^/+", "");
            if (key.startsWith("app/")) key = key.substring(4);       // base URL ends in /app/
            if (!key.startsWith("app/") && !key.startsWith("chat/") && !key.startsWith("platform/")) key = "app/" + key;
            Handler h = ROUTES.get(key);
            if (h == null) { text(ex, 404, "no such endpoint: " + key); return; }
            Req r = new Req(key, ex);
            Object out;
            try {
                synchronized (store) {
                    if (!NO_PARAM.contains(key)) {
                        checkParam(r);
                        int v = r.i("version", Integer.MAX_VALUE);
                        if (v < store.minVersionCode() && !key.equals("app/public01/checkUpdate.go")) throw new Fail(2000, "当前版本过低，请更新到最新版本");
                    }
                    out = h.on(r);
                }
            } catch (Fail f) {
                out = err(f.flag, f.getMessage());
            }
            json(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, err(-1, "系统异常: " + e));
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (store) { b = store.file(URLDecoder.decode(name, "UTF-8")); }
        if (b == null) { text(ex, 404, "not found"); return; }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        send(ex, 200, type, b);
    }

    private static void json(HttpExchange ex, Object out) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    // ------------------------------------------------------------------ request

    /** A parsed request: query, form or multipart fields (nested multipart parts included) and files. */
    static final class Req {
        final String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        Req(String path, HttpExchange ex) throws IOException {
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String boundary = boundary(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            if (boundary == null && body.length > 2 && body[0] == '-' && body[1] == '-') {       // boundary sniffed from the body
                int e = indexOf(body, "\r\n".getBytes(), 0);
                if (e > 2) boundary = new String(body, 2, e - 2, StandardCharsets.ISO_8859_1);
            }
            if (boundary != null) multipart(body, boundary, null);
            else form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
                String v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8");
                fields.put(k, v);
            }
        }

        private void multipart(byte[] body, String boundary, String outerName) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;                                                    // CRLF after the boundary
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int end = next - 2;                                            // CRLF before the boundary
                int he = indexOf(body, "\r\n\r\n".getBytes(), start);
                if (he < 0 || he > end) { pos = next; continue; }
                String headers = new String(body, start, he - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, he + 4, Math.max(he + 4, end));
                String name = attr(headers, "name"), filename = attr(headers, "filename"), type = "";
                for (String h : headers.split("\r\n")) if (h.toLowerCase().startsWith("content-type:")) type = h.substring(13).trim();
                if (name == null) name = outerName;
                String inner = boundary(type);
                if (inner != null) {
                    multipart(content, inner, name);
                } else if (filename != null || isBinary(type)) {             // e.g. @Part("audio") without a file name
                    files.add(new Part(name == null ? "" : name, filename, content));
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        /** The boundary of a multipart content type, else null. */
        private static String boundary(String type) {
            int b = type.indexOf("boundary=");
            return type.toLowerCase().startsWith("multipart/") && b >= 0 ? type.substring(b + 9).replace("\"", "").split(";")[0].trim() : null;
        }

        private static boolean isBinary(String type) {
            String t = type.toLowerCase();
            return t.startsWith("application/octet-stream") || t.startsWith("application/zip") || t.startsWith("audio/")
                    || t.startsWith("image/") || t.startsWith("video/");
        }

        private static String attr(String headers, String a) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        String s(String k) { String v = fields.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
        long l(String k) { try { return (long) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        int page() { return Math.max(1, i("currentPage", 1)); }
        int size() { int n = i("pageSize", 10); return n <= 0 ? 10 : n; }
        /** The requested page of a list, and the PageEntity of a list this long. */
        <T> List<T> slice(List<T> all) {
            int from = Math.min(all.size(), (page() - 1) * size());
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size())));
        }
        Map<String, Object> pageOf(int total) { return StandInServer.page(page(), size(), total); }

        /** The member the token was issued to; any other token gets flag 3 ("log in again"). */
        Store.Member me() {
            Store.Member m = store.byToken(s("token"));
            if (m == null) throw new Fail(3, "登录已失效，请重新登录");
            return m;
        }
    }

    static final class Part {
        final String name, filename;
        final byte[] bytes;
        Part(String name, String filename, byte[] bytes) { this.name = name; this.filename = filename; this.bytes = bytes; }
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ RSA param

    /** The PKCS#8 PEM key that decrypts the app's param field. */
    private static PrivateKey loadKey(File pem) {
        try {
            String t = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII);
            byte[] der = Base64.getMimeDecoder().decode(t.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + pem, e);
        }
    }

    /** Decrypts an RSA (PKCS#1 v1.5, block by block) Base64 text with the private key; null if it does not decrypt. */
    private static String rsaDecrypt(String b64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
            int block = (((RSAPrivateKey) rsaKey).getModulus().bitLength() + 7) / 8;
            if (data.length == 0 || data.length % block != 0) return null;
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsaKey);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) o.write(c.doFinal(data, i, block));
            return new String(o.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app sends param = RSA(signature key $ millis $ time zone); a request without a valid one is refused. */
    private static void checkParam(Req r) {
        String plain = r.has("param") ? rsaDecrypt(r.s("param")) : null;
        if (plain == null || !plain.matches("(?s)[^$]*\\$\\d+\\$.*")) throw new Fail(1, "非法请求");
    }

    // ------------------------------------------------------------------ UDP heartbeat

    private static void startUdp() {
        try {
            udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(HOST), UDP_PORT));
        } catch (IOException e) {
            System.out.println("stand-in server: UDP " + UDP_PORT + " unavailable: " + e);
            return;
        }
        Thread t = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    int[] status = new int[1];
                    String member = parseBeat(java.util.Arrays.copyOf(p.getData(), p.getLength()), status);
                    if (member != null) synchronized (store) { store.heartbeat(member, status[0]); }
                } catch (IOException e) {
                    if (udp.isClosed()) return;
                }
            }
        }, "standin-udp");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Heartbeat packet as utils.socket.PacketData writes it (HeartBeatManager): big-endian int
     * status (1 online, 2 offline), then the member id as a big-endian int length and UTF-8 bytes.
     */
    static String parseBeat(byte[] b, int[] status) {
        if (b.length < 8) return null;
        ByteBuffer bb = ByteBuffer.wrap(b);
        status[0] = bb.getInt();
        int n = bb.getInt();
        if ((status[0] != 1 && status[0] != 2) || n < 0 || n > bb.remaining()) return null;
        return new String(b, 8, n, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ JSON helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> err(int flag, String msg) { return m("flag", flag, "msg", msg); }

    /** The BaseEntity envelope. */
    static Map<String, Object> ok(Object data) { return ok(data, "操作成功"); }

    static Map<String, Object> ok(Object data, String msg) { return m("flag", 0, "msg", msg, "data", data); }

    /** An old-style entity: flag and msg beside its own fields. */
    static Map<String, Object> old(Object... kv) {
        Map<String, Object> o = m("flag", 0, "msg", "操作成功");
        o.putAll(m(kv));
        return o;
    }

    /** PageEntity as BasePageEntity.getPage() reads it. */
    static Map<String, Object> page(int current, int size, int total) {
        int pages = size <= 0 ? 1 : (total + size - 1) / size;
        return m("currentPage", current, "pageSize", size, "totalPage", pages, "totalSize", total,
                "totalCount", total, "hasNextPage", current < pages, "nextPage", current < pages ? current + 1 : current);
    }

    static Fail fail(String msg) { return new Fail(-1, msg); }

    static String yn(boolean b) { return b ? "Y" : "N"; }
}
