// Backend replacement for the app's real server, which can't be had: a small HTTP server on
// 127.0.0.1 that answers every (action, method) pair of network.ApiClient from the data files in
// stubs/server/data and keeps in memory what the app saves. Shared helpers live here.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Backend {
    interface Handler { JSONObject handle(Req r) throws Exception; }

    /** The posted form: text fields, the uploaded "file" part and the Host header. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        byte[] file;
        String fileName;
        String host;

        /** The trimmed field; a missing field or the text "null" gives "". */
        String s(String k) {
            String v = f.get(k);
            return v == null || "null".equals(v.trim()) ? "" : v.trim();
        }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }
    }

    static final String[] MODULES = { "core", "colorful", "sunnyface", "schoolpaper", "schoolquery" };
    static final Map<String, JSONObject> DATA = new HashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Object LOCK = new Object();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static HttpServer server;
    private static File filesDir;
    private static int seq = 1000;

    private Backend() {}

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "18080"));
        start(port);
        if (server == null) {
            System.err.println("backend: port " + port + " is already in use");
            System.exit(1);
        }
        System.out.println("backend: listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; returns quietly when the port is already bound. */
    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            if (DATA.isEmpty()) load();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", Backend::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            Thread t = new Thread(s::start); // the dispatcher thread inherits daemon status from here
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
        } catch (BindException e) {
            // another instance (e.g. another class loader in this JVM) already listens there
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    private static void load() throws Exception {
        File dir = new File(System.getProperty("backend.data", "stubs/server/data"));
        for (String m : MODULES)
            DATA.put(m, (JSONObject) resolve(new JSONObject(new String(Files.readAllBytes(new File(dir, m + ".json").toPath()), StandardCharsets.UTF_8))));
        filesDir = new File(dir.getAbsoluteFile().getParentFile(), "files");
        CoreActions.register();
        ColorfulActions.register();
        SunnyFaceActions.register();
        SchoolPaperActions.register();
        SchoolQueryActions.register();
    }

    /** Data dates are written relative to today: "@-3 09:30" is a time 3 days ago, "@+5" a date. */
    private static Object resolve(Object o) throws Exception {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (String k : new ArrayList<>(keys(j))) j.put(k, resolve(j.get(k)));
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.length(); i++) a.put(i, resolve(a.get(i)));
        } else if (o instanceof String && ((String) o).matches("@[+-]?\\d+( \\d\\d:\\d\\d)?")) {
            String[] p = ((String) o).substring(1).split(" ");
            LocalDate d = LocalDate.now().plusDays(Integer.parseInt(p[0].replace("+", "")));
            return p.length > 1 ? d + " " + p[1] : d.toString();
        }
        return o;
    }

    static void on(String action, String method, Handler h) {
        ROUTES.put(action + "/" + method, h);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (FILES.containsKey(path)) { // a page that a screen's WebView opens, kept by a module's handlers
                send(ex, 200, "text/html; charset=UTF-8", FILES.get(path));
                return;
            }
            if (path.startsWith("/data/")) { // GET /data/<module>/<table>: what the server keeps, for tests
                String[] p = path.split("/");
                byte[] b;
                synchronized (LOCK) { b = table(p[2], p[3]).toString().getBytes(StandardCharsets.UTF_8); }
                send(ex, 200, "application/json; charset=UTF-8", b);
                return;
            }
            Req r = parse(ex);
            String action = path.substring(path.lastIndexOf('/') + 1), method = r.s("method");
            Handler h = ROUTES.getOrDefault(action + "/" + method, ROUTES.get(action + "/*"));
            JSONObject out;
            synchronized (LOCK) {
                try {
                    out = h == null ? fail("不支持的请求：" + action + "/" + method) : h.handle(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = fail("服务器内部错误");
                }
            }
            boolean xml = out.has("#xml"); // an XML answer (the map SDK stand-in's route query)
            send(ex, 200, xml ? "text/xml; charset=UTF-8" : "application/json; charset=UTF-8", (xml ? out.getString("#xml") : out.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = FILES.get(name);
        File f = new File(filesDir, name);
        if (b == null && name.matches("[\\w.-]+") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "html", "text/html; charset=UTF-8",
                "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream");
        send(ex, 200, type, b);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { in.transferTo(bo); }
        byte[] body = bo.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        urlencoded(ex.getRequestURI().getRawQuery(), r);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1), r);
        else if (type.startsWith("application/x-www-form-urlencoded")) urlencoded(new String(body, StandardCharsets.UTF_8), r);
        return r;
    }

    private static void urlencoded(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int after = pos + delim.length;
            if (after + 1 >= body.length || body[after] == '-') break;
            int start = after + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int h = indexOf(body, crlf2, start);
            if (h < 0 || h > next) break;
            String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, h + 4, Math.max(h + 4, next - 2));
            Matcher n = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers), fn = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(headers);
            if (fn.find()) {
                if (content.length > 0) { r.file = content; r.fileName = fn.group(1); }
            } else if (n.find()) {
                r.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- answers ----

    static JSONObject ok(String msg) throws Exception {
        return state("00", msg);
    }

    /** A failure; the keys its parser needs come back empty ("x[]" an empty list, "x#" the number 0). */
    static JSONObject fail(String msg, String... keys) throws Exception {
        JSONObject o = state("01", msg);
        for (String k : keys) {
            if (k.endsWith("[]")) o.put(k.substring(0, k.length() - 2), new JSONArray());
            else if (k.endsWith("#")) o.put(k.substring(0, k.length() - 1), 0);
            else o.put(k, "");
        }
        return o;
    }

    private static JSONObject state(String code, String msg) throws Exception {
        return new JSONObject().put("retstate", new JSONObject().put("retcode", code).put("retmsg", msg));
    }

    static JSONObject put(JSONObject o, Object... kv) throws Exception {
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject obj(Object... kv) throws Exception {
        return put(new JSONObject(), kv);
    }

    /** Copies the named fields of a record into a new object, all as text ("" when absent). */
    static JSONObject pick(JSONObject src, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, src.optString(k));
        return o;
    }

    static JSONArray arr(List<JSONObject> items) {
        return new JSONArray(items);
    }

    // ---- data ----

    static JSONObject data(String module) {
        return DATA.get(module);
    }

    /** The stored array (created when absent); appending to it keeps a record. */
    static JSONArray table(String module, String key) throws Exception {
        JSONObject d = data(module);
        if (!d.has(key)) d.put(key, new JSONArray());
        return d.getJSONArray(key);
    }

    static List<JSONObject> rows(String module, String key) throws Exception {
        return rows(table(module, key));
    }

    static List<JSONObject> rows(JSONArray a) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    static List<JSONObject> where(String module, String key, Predicate<JSONObject> p) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : rows(module, key)) if (p.test(o)) l.add(o);
        return l;
    }

    static JSONObject find(String module, String key, String field, String value) throws Exception {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject o : rows(module, key)) if (value.equals(o.optString(field))) return o;
        return null;
    }

    static boolean remove(JSONArray a, JSONObject o) {
        for (int i = 0; i < a.length(); i++) if (a.opt(i) == o) { a.remove(i); return true; }
        return false;
    }

    static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        o.keys().forEachRemaining(l::add);
        return l;
    }

    /** Sorts by a text field (dates sort as text), newest first when desc, the last saved first among equal times. */
    static List<JSONObject> sort(List<JSONObject> l, String field, boolean desc) {
        Comparator<JSONObject> c = Comparator.comparing(o -> o.optString(field));
        if (desc) Collections.reverse(l);
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /** The page that p_curpage (1-based) and p_pagecount select; missing or "null" gives page 1 of 10. */
    static <T> List<T> page(Req r, List<T> l) {
        int size = Math.max(1, r.i("p_pagecount", 10)), from = (Math.max(1, r.i("p_curpage", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** p_daterange as the app sends it, an index into its range list: 0 a week, 1 a month, 2 three months, 3 half a year, else all. */
    static boolean inRange(String time, String range) {
        int[] days = { 7, 30, 90, 180 };
        int i = "0123".indexOf(range.length() == 1 ? range : "x");
        return i < 0 || time.compareTo(LocalDate.now().minusDays(days[i] - 1).toString()) >= 0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String id(String prefix) {
        return prefix + (++seq);
    }

    static boolean has(String text, String part) {
        return !part.isEmpty() && text != null && text.contains(part);
    }

    /** The absolute address of a served file, from the request's Host header; "" for no file. */
    static String url(Req r, String name) {
        return name == null || name.isEmpty() ? "" : "http://" + r.host + "/files/" + name;
    }

    /** Keeps the uploaded "file" part in memory and gives the name it is served under ("" if none). */
    static String keep(Req r) {
        if (r.file == null) return "";
        String ext = r.fileName != null && r.fileName.matches(".*\\.\\w{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
        String name = id("upload") + ext.toLowerCase();
        FILES.put(name, r.file);
        return name;
    }

    static JSONObject account(String mobile) throws Exception {
        return find("core", "accounts", "mobile", mobile);
    }
}
