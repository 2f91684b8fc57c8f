/* Stand-in for the ndt7 speed-test client (net.measurementlab.ndt7.android.NDTTest), which no
   registry serves; written from its callers on okhttp. It asks the locate service for a server, then
   measures the download and the upload over WebSockets (subprotocol net.measurementlab.ndt.v7):
   progress is bytes over elapsed time, and the server's measurement messages are handed on. */
package net.measurementlab.ndt7.android;

import net.measurementlab.ndt7.android.models.AppInfo;
import net.measurementlab.ndt7.android.models.BBRInfo;
import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.models.ConnectionInfo;
import net.measurementlab.ndt7.android.models.Location;
import net.measurementlab.ndt7.android.models.Measurement;
import net.measurementlab.ndt7.android.models.TCPInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class NDTTest {

    private static final String SUBPROTOCOL = "net.measurementlab.ndt.v7";
    private static final long REPORT_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(250);
    /** The client ends an upload the server has not closed after this long. */
    private static final long MAX_UPLOAD_NANOS = TimeUnit.SECONDS.toNanos(10);
    private static final int UPLOAD_MESSAGE_SIZE = 1 << 13;
    private static final long MAX_QUEUED_BYTES = 1 << 20;

    public final OkHttpClient httpClient;
    /** Held from startTest until the test ends or is stopped, so only one run goes at a time. */
    private final Semaphore permit = new Semaphore(1);
    private final AtomicBoolean active = new AtomicBoolean();
    private ExecutorService executor;
    private volatile Call locateCall;
    private volatile WebSocket socket;
    private volatile boolean stopped;

    public NDTTest() {
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public void onTestStarted() {
    }

    public void onServerLocation(Location location) {
    }

    public void onDownloadProgress(ClientResponse clientResponse) {
    }

    public void onUploadProgress(ClientResponse clientResponse) {
    }

    public void onMeasurementDownloadProgress(Measurement measurement) {
    }

    public void onMeasurementUploadProgress(Measurement measurement) {
    }

    /** Called once per measured direction; error is null when it ended normally. */
    public void onFinished(ClientResponse clientResponse, Throwable error, TestType testType) {
    }

    /**
     * Locates a server with locateUrl and runs the given directions on a worker thread. Does nothing
     * while a run of this client is still going.
     */
    public void startTest(TestType testType, String locateUrl) {
        if (!permit.tryAcquire()) {
            return;
        }
        active.set(true);
        stopped = false;
        executor = Executors.newSingleThreadExecutor();
        onTestStarted();
        executor.execute(() -> run(testType, locateUrl));
    }

    /** Cancels the running request or socket and ends the run without further callbacks. */
    public void stopTest() {
        stopped = true;
        Call call = locateCall;
        if (call != null) {
            call.cancel();
        }
        WebSocket webSocket = socket;
        if (webSocket != null) {
            webSocket.cancel();
        }
        finish(true);
    }

    private void finish(boolean interrupt) {
        if (active.compareAndSet(true, false)) {
            permit.release();
            if (interrupt) {
                executor.shutdownNow();
            } else {
                executor.shutdown();
            }
        }
    }

    private void run(TestType testType, String locateUrl) {
        try {
            JSONObject server = locate(locateUrl);
            JSONObject location = server.optJSONObject("location");
            if (location != null) {
                onServerLocation(new Location(location.optString("city"), location.optString("country")));
            }
            JSONObject urls = server.getJSONObject("urls");
            boolean completed = true;
            if (testType != TestType.UPLOAD) {
                completed = measure(socketUrl(urls, "download"), TestType.DOWNLOAD);
            }
            if (completed && testType != TestType.DOWNLOAD) {
                measure(socketUrl(urls, "upload"), TestType.UPLOAD);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            if (!stopped) {
                onFinished(null, e, testType);
            }
        } finally {
            finish(false);
        }
    }

    /** The first server the locate service answers with. */
    private JSONObject locate(String locateUrl) throws IOException, JSONException {
        Call call = httpClient.newCall(new Request.Builder().url(locateUrl).build());
        locateCall = call;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Locate request failed: " + response.code());
            }
            return new JSONObject(response.body().string()).getJSONArray("results").getJSONObject(0);
        } finally {
            locateCall = null;
        }
    }

    /** The secure socket URL for the direction when the server offers one, else the plain one. */
    private static String socketUrl(JSONObject urls, String direction) throws JSONException {
        String secure = urls.optString("wss:///ndt/v7/" + direction, "");
        return secure.isEmpty() ? urls.getString("ws:///ndt/v7/" + direction) : secure;
    }

    /** Runs one direction to its end; true when it ended normally. */
    private boolean measure(String url, TestType direction) throws InterruptedException {
        Session session = new Session(direction);
        Request request = new Request.Builder().url(url).header("Sec-WebSocket-Protocol", SUBPROTOCOL).build();
        WebSocket webSocket = httpClient.newWebSocket(request, session);
        socket = webSocket;
        if (direction == TestType.UPLOAD) {
            session.upload(webSocket);
        }
        session.done.await();
        socket = null;
        if (stopped) {
            return false;
        }
        onFinished(session.last, session.error, direction);
        return session.error == null;
    }

    private static Measurement parseMeasurement(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        JSONObject app = json.optJSONObject("AppInfo");
        JSONObject connection = json.optJSONObject("ConnectionInfo");
        JSONObject bbr = json.optJSONObject("BBRInfo");
        JSONObject tcp = json.optJSONObject("TCPInfo");
        return new Measurement(
                app == null ? null : new AppInfo(app.optLong("ElapsedTime"), app.optLong("NumBytes")),
                connection == null ? null : new ConnectionInfo(connection.optString("Server")),
                bbr == null ? null : new BBRInfo(longOrNull(bbr, "MinRTT")),
                tcp == null ? null : new TCPInfo(longOrNull(tcp, "BytesSent"), longOrNull(tcp, "BytesRetrans")));
    }

    private static Long longOrNull(JSONObject json, String key) {
        return json.has(key) ? json.optLong(key) : null;
    }

    /** One direction's socket: counts what it moves and ends when either side closes or it fails. */
    private final class Session extends WebSocketListener {
        final TestType direction;
        final String test;
        final CountDownLatch opened = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean closing;
        volatile ClientResponse last;
        volatile Throwable error;
        long start;
        long lastReport;
        long numBytes;

        Session(TestType direction) {
            this.direction = direction;
            this.test = direction == TestType.DOWNLOAD ? "download" : "upload";
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            start = System.nanoTime();
            lastReport = start;
            // The client's own first measurement lets the server time a round trip.
            webSocket.send("{\"AppInfo\":{\"ElapsedTime\":0,\"NumBytes\":0},\"Origin\":\"client\",\"Test\":\"" + test + "\"}");
            opened.countDown();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            numBytes += bytes.size();
            long now = System.nanoTime();
            if (direction == TestType.DOWNLOAD && now - lastReport >= REPORT_INTERVAL_NANOS) {
                lastReport = now;
                last = progress(now, numBytes);
                onDownloadProgress(last);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Measurement measurement;
            try {
                measurement = parseMeasurement(text);
            } catch (JSONException e) {
                return;
            }
            if (direction == TestType.DOWNLOAD) {
                onMeasurementDownloadProgress(measurement);
                return;
            }
            onMeasurementUploadProgress(measurement);
            // Upload speed is what the server reports it has received over its elapsed time.
            if (measurement.getAppInfo() != null) {
                last = new ClientResponse(measurement.getAppInfo(), test);
                onUploadProgress(last);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            closing = true;
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (direction == TestType.DOWNLOAD) {
                last = progress(System.nanoTime(), numBytes);
            }
            opened.countDown();
            done.countDown();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            error = t;
            closing = true;
            opened.countDown();
            done.countDown();
        }

        ClientResponse progress(long now, long bytes) {
            return new ClientResponse(new AppInfo(TimeUnit.NANOSECONDS.toMicros(now - start), bytes), test);
        }

        /** Sends random messages, keeping the socket's queue short, until a side closes or time is up. */
        void upload(WebSocket webSocket) throws InterruptedException {
            opened.await();
            byte[] payload = new byte[UPLOAD_MESSAGE_SIZE];
            new Random().nextBytes(payload);
            ByteString message = ByteString.of(payload);
            while (!closing && !stopped && System.nanoTime() - start < MAX_UPLOAD_NANOS) {
                if (webSocket.queueSize() < MAX_QUEUED_BYTES) {
                    webSocket.send(message);
                } else {
                    Thread.sleep(1);
                }
            }
            if (!closing && !stopped) {
                webSocket.close(1000, null);
            }
        }
    }
}
