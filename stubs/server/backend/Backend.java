// Backend replacement (stands in for the app's server, which can't be had): the HTTP API under
// /video/ that http/HttpApi calls, the WebSocket that service/CallService opens (/video/ws), the
// Agora RTM relay (/rtm) and uploaded files (/files/), in memory, on 127.0.0.1. Plumbing is OkHttp's
// MockWebServer; the routes live in the *Routes classes. start() also sets the settings that point
// the app at it: livevideo.api.url, livevideo.ws.url and agora.rtm.url.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend current;

    public final Store store = new Store();
    public final Hub hub = new Hub(this);
    public final Graph graph;
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();

    private Backend() throws IOException {
        graph = new Graph(store);
    }

    /** A failed call: answered with HTTP 200 and the envelope's code and msg, as the app expects. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String path, Handler handler) {
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
            this.handler = handler;
        }
    }

    /** Starts the replacement once per JVM on a free loopback port (or returns it), with fresh seed data; points the settings at it each time. */
    public static synchronized Backend start() throws IOException {
        if (current == null) {
            keepProcess();
            java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
            Backend b = new Backend();
            b.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return b.dispatch(request);
                }
            });
            b.server.start(InetAddress.getByName("127.0.0.1"), 0);
            UserRoutes.register(b);
            CallRoutes.register(b);
            AnchorRoutes.register(b);
            ChatRoutes.register(b);
            PayRoutes.register(b);
            MomentRoutes.register(b);
            MiscRoutes.register(b);
            current = b;
        }
        String host = "127.0.0.1:" + current.server.getPort(); // test classes of other hosts may have pointed them elsewhere
        System.setProperty("livevideo.api.url", "http://" + host + "/video/");
        System.setProperty("livevideo.ws.url", "ws://" + host + "/video/ws");
        System.setProperty("agora.rtm.url", "ws://" + host + "/rtm");
        current.hub.reset();
        current.store.seed(current.fileUrl(""));
        startProviders();
        return current;
    }

    /**
     * The host's part: a device starts the content providers the app's manifest declares before
     * the app runs (the Facebook SDK initializes itself in its FacebookInitProvider); Robolectric
     * leaves that to the test.
     */
    private static void startProviders() throws IOException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            android.content.pm.PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo p : info.providers == null ? new android.content.pm.ProviderInfo[0] : info.providers) {
                org.robolectric.Robolectric.setupContentProvider(
                        Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The host's part: the app and its crash reporter end the process with System.exit (in
     * Application.onTerminate, which Robolectric calls after each run, and after an uncaught
     * exception); that would end the test JVM, so only the test runner itself may exit.
     */
    @SuppressWarnings("removal")
    private static void keepProcess() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    if (e.getClassName().startsWith("org.apache.maven.surefire")) {
                        return;
                    }
                }
                throw new SecurityException("System.exit(" + status + ") refused under the test host");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        // The SDKs' own reporting (crash reports, analytics) would reach for outside hosts: every
        // address but this machine's goes to a closed local port instead, so nothing leaves it;
        // Facebook's Graph host goes to its stand-in.
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                String host = String.valueOf(uri.getHost());
                return java.util.Collections.singletonList(host.equals("127.0.0.1") || host.equals("localhost")
                        ? java.net.Proxy.NO_PROXY
                        : new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", host.equals(Graph.HOST) ? current.graph.port() : 9)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, IOException e) {
            }
        });
    }

    public void route(String path, Handler handler) {
        routes.add(new Route(path, handler));
    }

    public String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getPort() + "/files/" + name;
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        String bare = q < 0 ? path : path.substring(0, q);
        if (bare.equals("/video/ws")) {
            return new MockResponse().withWebSocketUpgrade(hub.callSocket());
        }
        if (bare.equals("/rtm")) {
            return new MockResponse().withWebSocketUpgrade(hub.rtmSocket());
        }
        if (bare.startsWith("/files/")) {
            byte[] data = store.files.get(bare.substring("/files/".length()));
            return data == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(data));
        }
        String sub = bare.startsWith("/video/") ? bare.substring("/video/".length()) : bare;
        JsonObject envelope = new JsonObject();
        try {
            Object data = null;
            boolean found = false;
            synchronized (store) {
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(sub);
                    if (m.matches()) {
                        Map<String, String> params = new LinkedHashMap<>();
                        for (int i = 0; i < route.names.size(); i++) {
                            params.put(route.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), "UTF-8"));
                        }
                        data = route.handler.handle(new Req(this, request, path, params));
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                throw new ApiError(500, "no such endpoint: " + sub);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    /** One request: path parameters, the JSON body or the multipart parts, and the caller's user. */
    public static class Req {
        final Backend backend;
        final Map<String, String> params;
        final String query;
        final String token;
        public final JsonObject body;
        /** The body when it is a JSON array (the delete calls send a list of ids). */
        public final com.google.gson.JsonArray array;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(Backend backend, RecordedRequest request, String path, Map<String, String> params) throws IOException {
            this.backend = backend;
            this.params = params;
            this.query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
            this.token = request.getHeader("Authorizations");
            byte[] raw = request.getBody().readByteArray();
            String type = String.valueOf(request.getHeader("Content-Type"));
            JsonObject json = new JsonObject();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            if (type.startsWith("multipart/")) {
                Multipart.parse(raw, type, fields, files);
            } else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                } else if (e.isJsonArray()) {
                    list = e.getAsJsonArray();
                }
            }
            this.body = json;
            this.array = list;
        }

        public String path(String name) {
            return params.get(name);
        }

        public int pathInt(String name) {
            return Integer.parseInt(params.get(name).trim());
        }

        public String query(String name) throws IOException {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
            return null;
        }

        /** A body value as text, whether it came as a string or a number; null when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if ((e == null || e.isJsonNull()) && fields.containsKey(key)) {
                return fields.get(key);
            }
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int fallback) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                return fallback;
            }
            return (int) Double.parseDouble(s.trim());
        }

        /** The inner equality filters of a paged body: body.condition.condition. */
        public JsonObject filters() {
            JsonElement c = body.get("condition");
            if (c != null && c.isJsonObject() && c.getAsJsonObject().get("condition") != null
                    && c.getAsJsonObject().get("condition").isJsonObject()) {
                return c.getAsJsonObject().getAsJsonObject("condition");
            }
            return new JsonObject();
        }

        /** The caller's user, from the Authorizations token; 4035 when there is none. */
        public JsonObject user() {
            Integer id = token == null ? null : backend.store.tokens.get(token);
            if (id == null) {
                throw new ApiError(4035, "token invalid");
            }
            return backend.store.users.get(id);
        }

        public int userId() {
            return user().get("id").getAsInt();
        }
    }
}
