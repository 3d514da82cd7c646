// Facebook Graph stand-in (stands in for Facebook's sign-in service, which can't be had): the served
// Facebook SDK asks graph.facebook.com over HTTPS for the profile of a signed-in person (/me); the test
// host's proxy sends that host here, through a CONNECT tunnel to a certificate that the host's HTTPS
// trusts. signIn is what Facebook's sign-in page does: it issues an access token for a person.
package backend;

import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class Graph {
    static final String HOST = "graph.facebook.com";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> people = new ConcurrentHashMap<>();
    private final Store store;

    Graph(Store store) throws IOException {
        this.store = store;
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        HandshakeCertificates trusted = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager()).build();
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new DeviceHttps(url, client);
                }
            });
        } catch (Error alreadySet) {
            // once per JVM: a later start keeps the first one
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("CONNECT") ? new MockResponse() : answer(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    int port() {
        return server.getPort();
    }

    /** Facebook's sign-in page: the person signs in and the app gets this access token. */
    public String signIn(String id, String name, String email, String gender) {
        JsonObject person = new JsonObject();
        person.addProperty("id", id);
        person.addProperty("name", name);
        person.addProperty("first_name", name);
        person.addProperty("email", email);
        person.addProperty("gender", gender);
        JsonObject data = new JsonObject();
        data.addProperty("url", store.picture("facebook-" + id, 60, 90, 150));
        JsonObject picture = new JsonObject();
        picture.add("data", data);
        person.add("picture", picture);
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        people.put(token, person);
        return token;
    }

    /** /vX.Y/me: the fields asked for that the token's person has; anything else is Graph's error. */
    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        JsonObject person = url.queryParameter("access_token") == null ? null : people.get(url.queryParameter("access_token"));
        // Any path but a versioned /me gets this OAuth error, even with a valid token, unlike
        // Facebook's Graph API, which also serves other endpoints such as /me/permissions.
        if (person == null || !url.encodedPath().matches("/v[0-9.]+/me")) {
            return json(400, "{\"error\":{\"message\":\"Unsupported request or invalid OAuth access token\",\"type\":\"OAuthException\",\"code\":190}}");
        }
        JsonObject me = new JsonObject();
        String fields = url.queryParameter("fields");
        for (String field : (fields == null ? "id,name" : fields).split(",")) {
            if (person.has(field)) {
                me.add(field, person.get(field));
            }
        }
        return json(200, me.toString());
    }

    /**
     * The host's part: a device's HttpURLConnection runs on OkHttp, which sends a GET without a body
     * whatever streaming mode was set (the SDK sets chunked streaming on every request); the JVM's
     * refuses such a GET. This is that connection for https, with the members the SDK calls.
     */
    private static final class DeviceHttps extends HttpsURLConnection {
        private final OkHttpClient client;
        private Buffer body;
        private Response response;

        DeviceHttps(URL url, OkHttpClient client) {
            super(url);
            this.client = client;
        }

        @Override
        public OutputStream getOutputStream() {
            if (body == null) {
                body = new Buffer();
            }
            return body.outputStream();
        }

        @Override
        public void connect() throws IOException {
            if (response != null) {
                return;
            }
            Request.Builder request = new Request.Builder().url(url.toString());
            for (Map.Entry<String, List<String>> header : getRequestProperties().entrySet()) {
                for (String value : header.getValue()) {
                    request.addHeader(header.getKey(), value);
                }
            }
            request.method(method, body == null && !HttpMethod.requiresRequestBody(method) ? null
                    : RequestBody.create(null, body == null ? new byte[0] : body.readByteArray()));
            response = client.newBuilder().connectTimeout(getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(getReadTimeout(), TimeUnit.MILLISECONDS).build().newCall(request.build()).execute();
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return response.code();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Every status of 400 or more throws FileNotFoundException here, unlike the JDK's
            // HttpURLConnection, which throws it only for 404 and 410 and a plain IOException for
            // the other error codes.
            if (getResponseCode() >= 400) {
                throw new FileNotFoundException(url.toString());
            }
            return response.body().byteStream();
        }

        @Override
        public InputStream getErrorStream() {
            return response == null || response.code() < 400 ? null : response.body().byteStream();
        }

        @Override
        public String getHeaderField(String name) {
            // Before connect this gives null without connecting, unlike the JDK's
            // HttpURLConnection, which connects to fetch the headers.
            return response == null ? null : response.header(name);
        }

        @Override
        public void disconnect() {
            if (response != null) {
                response.close();
            }
        }

        @Override
        public boolean usingProxy() {
            // Always false, unlike the JDK class, which reports whether the connection went
            // through a proxy.
            return false;
        }

        @Override
        public String getCipherSuite() {
            // Called before connect, this throws NullPointerException on the null response, unlike
            // HttpsURLConnection, which throws IllegalStateException when no connection has been
            // made.
            return response.handshake().cipherSuite().javaName();
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return response.handshake().localCertificates().toArray(new Certificate[0]);
        }

        @Override
        public Certificate[] getServerCertificates() {
            return response.handshake().peerCertificates().toArray(new Certificate[0]);
        }
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
