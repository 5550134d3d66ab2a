// Replacement server for the services the app calls and that can't be had here: Google Sheets
// table queries, the YouTube Data API v3, the Graph API, the IP locale service and image hosts.
// It answers from the data files in stubs/data, and routes the JVM's network to itself.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * {@link #start()} binds the server once per JVM (host: system property stub.host, else loopback;
 * port: stub.port, else a free one, which stub.port then holds) and routes https through a URL
 * handler and http through a proxy, so the app keeps its URLs. Data: stub.data, else stubs/data.
 */
public final class StubServer implements HttpHandler {

    private static final String HANDLER = "stubs.server.handler", HTTP = "stubs.server.http", UTF8 = "UTF-8";
    private static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0"
            + "SDtlAAAAE0lEQVR42mNIqO0mCTGMahgUGgBe+8qB6kzNMAAAAABJRU5ErkJggg==");
    private static StubServer instance;

    private final int port;
    private final JsonObject sheets = load("sheets"), youtube = load("youtube"), graph = load("graph"), ip = load("ip");

    private StubServer(int port) {
        this.port = port;
    }

    /** Starts the server and the routing once per JVM; later calls give the running one. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        Properties jvm = System.getProperties();
        synchronized (jvm) {
            HttpServer http = (HttpServer) jvm.get(HTTP);
            if (http == null) try {
                String host = System.getProperty("stub.host");
                http = HttpServer.create(new InetSocketAddress(host == null ? InetAddress.getLoopbackAddress()
                        : InetAddress.getByName(host), Integer.getInteger("stub.port", 0)), 0);
                // A test runner may load this class again; the latest instance answers.
                http.createContext("/", ex -> ((HttpHandler) System.getProperties().get(HANDLER)).handle(ex));
                http.start();
                jvm.put(HTTP, http);
                System.setProperty("stub.port", "" + http.getAddress().getPort());
                route(http.getAddress());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = new StubServer(http.getAddress().getPort());
            jvm.put(HANDLER, instance);
        }
        return instance;
    }

    public int port() {
        return port;
    }

    private static void route(InetSocketAddress server) {
        String a = server.getAddress().getHostAddress(), host = a.contains(":") ? "[" + a + "]" : a;
        String base = "http://" + host + ":" + server.getPort() + "/";
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL(base + u.getHost() + u.getFile()).openConnection();
            }
        });
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                boolean away = "http".equalsIgnoreCase(uri.getScheme()) && !host.equals(uri.getHost());
                return Collections.singletonList(away ? new Proxy(Proxy.Type.HTTP, server) : Proxy.NO_PROXY);
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost(), path = uri.getRawPath();
            if (host == null) { // routed https comes as /{host}{path}
                int slash = (path + "/").indexOf('/', 1);
                host = path.substring(1, slash);
                path = slash < path.length() ? path.substring(slash) : "/";
            }
            Map<String, String> q = params(uri.getRawQuery());
            if (host.equals("spreadsheets.google.com") && path.equals("/tq")) sheet(ex, q.get("key"));
            else if (host.equals("www.googleapis.com")) send(ex, 200, youtube(path, q));
            else if (host.equals("graph.facebook.com")) send(ex, 200, graph(path, q, ex.getRequestMethod()));
            else if (host.equals("ip-api.com") && path.startsWith("/json")) send(ex, 200, ip);
            else send(ex, 200, "image/png", PNG);
        } catch (Answer e) {
            send(ex, e.status, e.json);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    // ---- Sheets: a sheet's rows as a table query response ----

    private void sheet(HttpExchange ex, String key) throws IOException {
        JsonObject r = key != null && sheets.has(key)
                ? obj("version", "0.6", "reqId", "0", "status", "ok", "table", table(sheets.getAsJsonArray(key)))
                : obj("version", "0.6", "reqId", "0", "status", "error", "errors", arr(obj("reason", "access_denied",
                "message", "Access denied", "detailed_message", "No shared spreadsheet has the key " + key)));
        send(ex, 200, "text/javascript; charset=UTF-8", ("google.visualization.Query.setResponse(" + r + ");").getBytes(UTF8));
    }

    /** Empty cells become null; a column whose filled cells are all numbers has type number. */
    static JsonObject table(JsonArray rows) {
        int width = 0;
        for (JsonElement row : rows) width = Math.max(width, row.getAsJsonArray().size());
        JsonArray cols = new JsonArray(), out = new JsonArray();
        boolean[] number = new boolean[width];
        for (int i = 0; i < width; i++) {
            number[i] = true;
            for (JsonElement row : rows) number[i] &= cell(row, i).matches("|-?\\d+(\\.\\d+)?");
            cols.add(obj("id", "" + (char) ('A' + i), "label", "", "type", number[i] ? "number" : "string"));
        }
        for (JsonElement row : rows) {
            JsonArray c = new JsonArray();
            for (int i = 0; i < width; i++) {
                String v = cell(row, i);
                c.add(v.isEmpty() ? null : number[i] ? obj("v", Double.valueOf(v), "f", v) : obj("v", v));
            }
            out.add(obj("c", c));
        }
        return obj("cols", cols, "rows", out, "parsedNumHeaders", 0);
    }

    private static String cell(JsonElement row, int i) {
        JsonArray a = row.getAsJsonArray();
        return i < a.size() && !a.get(i).isJsonNull() ? a.get(i).getAsString() : "";
    }

    // ---- YouTube Data API: playlist items and most popular videos, paged by token ----

    private JsonObject youtube(String path, Map<String, String> q) {
        String key = q.get("key"), id = q.get("playlistId"), category = q.get("videoCategoryId");
        String region = " " + q.get("regionCode") + " ";
        JsonObject videos = youtube.getAsJsonObject("videos");
        List<JsonObject> items = new ArrayList<>();
        if (key == null || key.isEmpty())
            throw yt(403, "usageLimits", "dailyLimitExceededUnreg", "Daily Limit for Unauthenticated Use Exceeded.");
        if (!youtube.getAsJsonArray("keys").contains(new JsonPrimitive(key)))
            throw yt(400, "usageLimits", "keyInvalid", "API key not valid. Please pass a valid API key.");
        if (path.equals("/youtube/v3/playlistItems")) {
            JsonArray list = youtube.getAsJsonObject("playlists").getAsJsonArray(String.valueOf(id));
            if (list == null) throw yt(404, "youtube.playlistItem", "playlistNotFound", "The playlist cannot be found.");
            for (JsonElement e : list) {
                String video = e.getAsString();
                JsonArray v = videos.getAsJsonArray(video); // a video that is gone stays listed, without thumbnails
                items.add(obj("id", id + "." + video, "snippet", obj("title", v == null ? "Deleted video" : v.get(0).getAsString(),
                        "thumbnails", v == null ? null : thumbnails(video), "resourceId", obj("videoId", video)),
                        "contentDetails", obj("videoId", video), "status", obj("privacyStatus", v == null ? "private" : "public")));
            }
        } else if (path.equals("/youtube/v3/videos") && "mostPopular".equals(q.get("chart"))) {
            // Videos by views, of the region (of all regions when it has none) and the category.
            boolean charted = false;
            for (Map.Entry<String, JsonElement> e : videos.entrySet()) charted |= (" " + field(e, 2) + " ").contains(region);
            List<Map.Entry<String, JsonElement>> chart = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : videos.entrySet())
                if ((!charted || (" " + field(e, 2) + " ").contains(region)) && (category == null || category.equals(field(e, 1))))
                    chart.add(e);
            chart.sort((a, b) -> Long.compare(Long.parseLong(field(b, 3)), Long.parseLong(field(a, 3))));
            for (Map.Entry<String, JsonElement> e : chart)
                items.add(obj("id", e.getKey(), "snippet", obj("title", field(e, 0), "thumbnails", thumbnails(e.getKey()))));
            if (items.isEmpty()) throw yt(404, "youtube.video", "videoChartNotFound", "The requested video chart is not available.");
        } else {
            // Any other videos request, such as one by id without a chart, gets a generic 404
            // here. The real Data API lists those videos.
            throw yt(404, "global", "notFound", "Not Found");
        }
        // Out-of-range maxResults is clamped to 0 to 50 here. The real Data API rejects such
        // values with an invalid-value error.
        int size = Math.max(0, Math.min(50, Integer.parseInt(q.getOrDefault("maxResults", "5"))));
        byte[] t = decode(q.getOrDefault("pageToken", "CAAQAA")); // a token holds 08 offset 10 00
        int from = t != null && t.length == 4 && t[0] == 8 && t[2] == 16 && t[1] >= 0 && t[1] <= items.size() ? t[1] : -1;
        if (from < 0) throw yt(400, "youtube.parameter", "invalidPageToken", "The request specifies an invalid page token.");
        int to = Math.min(items.size(), from + size);
        return obj("nextPageToken", to < items.size() ? Base64.getEncoder().withoutPadding().encodeToString(new byte[]{8, (byte) to, 16, 0}) : null,
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", size), "items", GSON.toJsonTree(items.subList(from, to)));
    }

    private static String field(Map.Entry<String, JsonElement> video, int i) {
        return video.getValue().getAsJsonArray().get(i).getAsString();
    }

    private static JsonObject thumbnails(String id) {
        // Only the high and maxres sizes are given. The real API also returns default and medium
        // thumbnails.
        return obj("high", obj("url", "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg", "width", 480, "height", 360),
                "maxres", obj("url", "https://i.ytimg.com/vi/" + id + "/maxresdefault.jpg", "width", 1280, "height", 720));
    }

    private static Answer yt(int code, String domain, String reason, String message) {
        return new Answer(code, obj("error", obj("errors", arr(obj("domain", domain, "reason", reason, "message", message)),
                "code", code, "message", message)));
    }

    // ---- Graph API: page videos and posts paged by cursor, and likes ----

    private JsonObject graph(String path, Map<String, String> q, String method) throws IOException {
        String version = path.matches("/v\\d+\\.\\d+/.*") ? path.substring(0, path.indexOf('/', 1)) : "";
        String[] p = path.substring(version.length() + 1).split("/");
        JsonObject pages = graph.getAsJsonObject("pages");
        // Any non-empty access token is accepted. The real Graph API validates the token and
        // answers an OAuth error for a bad one.
        if (q.getOrDefault("access_token", "").isEmpty())
            throw fb(400, 104, "An access token is required to request this resource.");
        if (p.length == 2 && p[1].equals("likes") && method.equals("POST")) { // likes an item of the data
            if (pages.toString().contains("\"id\":\"" + p[0] + "\"")) return obj("success", true);
            throw fb(400, 100, "Unsupported post request. Object with ID '" + p[0] + "' does not exist");
        }
        if (p.length != 2 || !p[1].matches("videos|posts")) throw fb(400, 2500, "Unknown path components: " + path);
        if (!pages.has(p[0])) throw fb(404, 803, "(#803) Some of the aliases you requested do not exist: " + p[0]);
        JsonArray all = pages.getAsJsonObject(p[0]).getAsJsonArray(p[1]);
        int limit = Math.max(1, Math.min(100, Integer.parseInt(q.getOrDefault("limit", "25")))), from = 0;
        if (q.containsKey("after")) { // a cursor holds the id of the last item given
            byte[] after = decode(q.get("after"));
            while (from < all.size() && (after == null || !id(all.get(from)).equals(new String(after, UTF8)))) from++;
            if (from++ == all.size()) throw fb(400, 100, "Invalid cursor " + q.get("after"));
        }
        int to = Math.min(all.size(), from + limit);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(post(p[0], p[1], all.get(i).getAsJsonObject(), q.getOrDefault("fields", "")));
        JsonObject paging = to > from ? obj("cursors", obj("before", cursor(all, from), "after", cursor(all, to - 1))) : null;
        if (to < all.size()) {
            q.put("limit", "" + limit);
            q.put("after", cursor(all, to - 1));
            StringBuilder next = new StringBuilder("https://graph.facebook.com" + path);
            for (Map.Entry<String, String> e : q.entrySet())
                next.append(next.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), UTF8));
            paging.addProperty("next", next.toString());
        }
        return obj("data", data, "paging", paging);
    }

    /** The data gives id, description, type, link and embeddable; the other fields follow from the id. */
    private static JsonObject post(String page, String edge, JsonObject item, String fields) {
        String id = id(item), cdn = "https://scontent.xx.fbcdn.net/v/";
        boolean videos = edge.equals("videos");
        JsonObject all = obj("picture", cdn + "s130/" + id + ".jpg", "full_picture", cdn + "s720/" + id + ".jpg",
                "permalink_url", videos ? "/" + page + "/videos/" + id + "/" : "https://www.facebook.com/" + id.replace("_", "/posts/"),
                "source", videos || item.toString().contains("\"type\":\"video\"") ? "https://video.xx.fbcdn.net/v/" + id + ".mp4" : null,
                "embeddable", videos ? true : null,
                "thumbnails", videos ? obj("data", arr(obj("uri", cdn + "t1/" + id + ".jpg", "is_preferred", false),
                        obj("uri", cdn + "t2/" + id + ".jpg", "is_preferred", true))) : null);
        for (Map.Entry<String, JsonElement> e : item.entrySet()) all.add(e.getKey(), e.getValue());
        JsonObject out = obj("id", id);
        for (String f : fields.split(",")) if (all.has(f)) out.add(f, all.get(f));
        return out;
    }

    private static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }

    private static String cursor(JsonArray all, int i) {
        return Base64.getEncoder().encodeToString(id(all.get(i)).getBytes());
    }

    private static Answer fb(int status, int code, String message) {
        return new Answer(status, obj("error", obj("message", message, "type", "OAuthException", "code", code)));
    }

    // ---- helpers ----

    /** An error answer, with its HTTP status. */
    private static final class Answer extends RuntimeException {
        final int status;
        final JsonObject json;

        Answer(int status, JsonObject json) {
            this.status = status;
            this.json = json;
        }
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static byte[] decode(String s) {
        try {
            return Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], UTF8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", json.toString().getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject load(String name) {
        try {
            Path file = Paths.get(System.getProperty("stub.data", "stubs/data"), name + ".json");
            return new JsonParser().parse(new String(Files.readAllBytes(file), UTF8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
