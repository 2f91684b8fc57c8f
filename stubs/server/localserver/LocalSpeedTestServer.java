/* Stand-in for the outside servers the speed test talks to, for runs and tests on this machine:
   M-Lab's locate service and an ndt7 server (download and upload over WebSockets with subprotocol
   net.measurementlab.ndt.v7), and the IP echo and IP-to-organisation services of the ISP lookup.
   One okhttp MockWebServer on the loopback address serves them all; writeSettings() points the
   app's settings at it. The download sends random binary messages at the set rate for the set time,
   with a measurement message (ConnectionInfo first, then BBRInfo MinRTT, TCPInfo) every 250 ms, and
   closes normally; the upload reads what the client sends at most at the set rate, reports what it
   received the same way and closes normally after the set time. MinRTT is the time from the socket's
   upgrade request to the client's first message. */
package localserver;

import android.content.SharedPreferences;

import com.google.common.net.InetAddresses;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalSpeedTestServer implements Closeable {

    public static final String SUBPROTOCOL = "net.measurementlab.ndt.v7";
    private static final String LOCATE_PATH = "/v2/nearest/ndt/ndt7";
    private static final String DOWNLOAD_PATH = "/ndt/v7/download";
    private static final String UPLOAD_PATH = "/ndt/v7/upload";
    private static final long REPORT_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(250);
    private static final int MESSAGE_SIZE = 1 << 13;
    private static final long MAX_QUEUED_BYTES = 1 << 18;

    private final MockWebServer server = new MockWebServer();
    private final InetAddress address = InetAddress.getLoopbackAddress();
    private final long downloadBytesPerSecond;
    private final long uploadBytesPerSecond;
    private final long durationNanos;
    /** Where the locate service says the server is. */
    public volatile String city = "Loopback";
    public volatile String country = "This machine";
    /** When set, the download socket's upgrade is answered 503 Service Unavailable. */
    public volatile boolean refuseDownload;
    /** How long the sockets' upgrade answers wait, as a network's round trip would: part of MinRTT. */
    public volatile long upgradeDelayMillis;
    /**
     * How long the locate answer waits, as a remote locate service's would: longer than the speed
     * screen takes to bring its "Connecting" frame back after "Test again".
     */
    public volatile long locateDelayMillis = 500;

    public LocalSpeedTestServer(long downloadBytesPerSecond, long uploadBytesPerSecond, long durationMillis) {
        this.downloadBytesPerSecond = downloadBytesPerSecond;
        this.uploadBytesPerSecond = uploadBytesPerSecond;
        this.durationNanos = TimeUnit.MILLISECONDS.toNanos(durationMillis);
    }

    public LocalSpeedTestServer start() throws IOException {
        server.setDispatcher(new Router());
        server.start(address, 0);
        return this;
    }

    /** The three settings the app reads, pointed at this server. */
    public void writeSettings(SharedPreferences preferences) {
        preferences.edit()
                .putString("locate_url", server.url(LOCATE_PATH).toString())
                .putString("ip_echo_url", server.url("/ip").toString())
                .putString("isp_lookup_url", server.url("/isp/").toString())
                .apply();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private final class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath();
            try {
                if (path.equals(LOCATE_PATH)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(locate())
                            .setHeadersDelay(locateDelayMillis, TimeUnit.MILLISECONDS);
                }
                if (path.equals(DOWNLOAD_PATH) || path.equals(UPLOAD_PATH)) {
                    String protocol = request.getHeader("Sec-WebSocket-Protocol");
                    if (protocol == null || !protocol.contains(SUBPROTOCOL)) {
                        return new MockResponse().setStatus("HTTP/1.1 400 Bad Request");
                    }
                    if (path.equals(DOWNLOAD_PATH) && refuseDownload) {
                        return new MockResponse().setStatus("HTTP/1.1 503 Service Unavailable");
                    }
                    WebSocketListener session = path.equals(DOWNLOAD_PATH) ? new DownloadSession() : new UploadSession();
                    return new MockResponse().setHeader("Sec-WebSocket-Protocol", SUBPROTOCOL)
                            .setHeadersDelay(upgradeDelayMillis, TimeUnit.MILLISECONDS).withWebSocketUpgrade(session);
                }
                // The server listens on the loopback address only, so every client reaches it
                // from that address.
                if (path.equals("/ip")) {
                    return new MockResponse().setBody(address.getHostAddress());
                }
                if (path.startsWith("/isp/") && path.endsWith("/org")) {
                    return new MockResponse().setBody(organisation(path.substring(5, path.length() - 4)));
                }
            } catch (JSONException e) {
                return new MockResponse().setResponseCode(500);
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    private String locate() throws JSONException {
        String host = server.getHostName() + ":" + server.getPort();
        JSONObject urls = new JSONObject()
                .put("ws://" + DOWNLOAD_PATH, "ws://" + host + DOWNLOAD_PATH)
                .put("ws://" + UPLOAD_PATH, "ws://" + host + UPLOAD_PATH);
        JSONObject location = new JSONObject().put("city", city).put("country", country);
        JSONObject result = new JSONObject().put("machine", host).put("location", location).put("urls", urls);
        return new JSONObject().put("results", new JSONArray().put(result)).toString();
    }

    /** The organisation that holds the address, from the address ranges this machine can know: blank when none. */
    private static String organisation(String ip) {
        if (!InetAddresses.isInetAddress(ip)) {
            return "";
        }
        InetAddress address = InetAddresses.forString(ip);
        if (address.isLoopbackAddress()) {
            return "Loopback (this machine)";
        }
        if (address.isSiteLocalAddress()) {
            return "Private network";
        }
        if (address.isLinkLocalAddress()) {
            return "Link-local network";
        }
        // Public addresses give a blank name here, where the real lookup names the organisation
        // that holds them.
        return "";
    }

    /** One socket of a test: its times, what it moved and its measurement messages. */
    private abstract class Session extends WebSocketListener {
        final String test;
        final long requested = System.nanoTime();
        final AtomicLong bytes = new AtomicLong();
        final String uuid = UUID.randomUUID().toString();
        volatile long minRttMicros;
        volatile boolean ended;
        long start;
        boolean connectionInfoSent;

        Session(String test) {
            this.test = test;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (minRttMicros == 0) {
                minRttMicros = Math.max(1, TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - requested));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            ended = true;
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            ended = true;
        }

        String measurement(long now, long numBytes) throws JSONException {
            long elapsed = TimeUnit.NANOSECONDS.toMicros(now - start);
            JSONObject json = new JSONObject()
                    .put("AppInfo", new JSONObject().put("ElapsedTime", elapsed).put("NumBytes", numBytes))
                    .put("Origin", "server")
                    .put("Test", test);
            if (!connectionInfoSent) {
                connectionInfoSent = true;
                // Unlike a real ndt7 server's, this ConnectionInfo carries no Client address.
                json.put("ConnectionInfo", new JSONObject().put("Server", server.getHostName() + ":" + server.getPort()).put("UUID", uuid));
            }
            if (minRttMicros > 0) {
                json.put("BBRInfo", new JSONObject().put("MinRTT", minRttMicros).put("ElapsedTime", elapsed));
            }
            JSONObject tcp = new JSONObject().put("ElapsedTime", elapsed);
            if (test.equals("download")) {
                // BytesRetrans is always 0 here; a real server reports the bytes its TCP stack
                // retransmitted.
                tcp.put("BytesSent", numBytes).put("BytesRetrans", 0);
            } else {
                tcp.put("BytesReceived", numBytes);
            }
            return json.put("TCPInfo", tcp).toString();
        }

        void sleep() {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                ended = true;
                Thread.currentThread().interrupt();
            }
        }
    }

    private final class DownloadSession extends Session {
        DownloadSession() {
            super("download");
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            start = System.nanoTime();
            new Thread(() -> send(webSocket), "ndt7-download").start();
        }

        private void send(WebSocket webSocket) {
            byte[] payload = new byte[MESSAGE_SIZE];
            new Random().nextBytes(payload);
            ByteString message = ByteString.of(payload);
            long nextReport = start;
            try {
                long now;
                while (!ended && (now = System.nanoTime()) - start < durationNanos) {
                    if (now >= nextReport) {
                        nextReport += REPORT_INTERVAL_NANOS;
                        webSocket.send(measurement(now, bytes.get() - webSocket.queueSize()));
                    }
                    long allowed = downloadBytesPerSecond * (now - start) / TimeUnit.SECONDS.toNanos(1);
                    if (bytes.get() < allowed && webSocket.queueSize() < MAX_QUEUED_BYTES) {
                        webSocket.send(message);
                        bytes.addAndGet(message.size());
                    } else {
                        sleep();
                    }
                }
                if (!ended) {
                    webSocket.send(measurement(System.nanoTime(), bytes.get() - webSocket.queueSize()));
                    webSocket.close(1000, null);
                }
            } catch (JSONException e) {
                webSocket.close(1011, null);
            }
        }
    }

    private final class UploadSession extends Session {
        UploadSession() {
            super("upload");
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            start = System.nanoTime();
            new Thread(() -> report(webSocket), "ndt7-upload").start();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString message) {
            // Only what arrives while the run lasts counts.
            if (System.nanoTime() - start >= durationNanos) {
                return;
            }
            long received = bytes.addAndGet(message.size());
            // Reading no faster than the set rate holds the client back through TCP.
            while (!ended && System.nanoTime() - start < durationNanos
                    && received > uploadBytesPerSecond * (System.nanoTime() - start) / TimeUnit.SECONDS.toNanos(1)) {
                sleep();
            }
        }

        private void report(WebSocket webSocket) {
            try {
                long nextReport = start + REPORT_INTERVAL_NANOS;
                long now;
                while (!ended && (now = System.nanoTime()) - start < durationNanos) {
                    if (now >= nextReport) {
                        nextReport += REPORT_INTERVAL_NANOS;
                        webSocket.send(measurement(now, bytes.get()));
                    } else {
                        sleep();
                    }
                }
                if (!ended) {
                    webSocket.send(measurement(System.nanoTime(), bytes.get()));
                    webSocket.close(1000, null);
                }
            } catch (JSONException e) {
                webSocket.close(1011, null);
            }
        }
    }
}
