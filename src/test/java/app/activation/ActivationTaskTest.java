/*
 * Runs ActivationTask against a local HTTP server that records each JSON report body and answers
 * with a settable status code, then checks what the task reports and which preference keys it
 * writes. setUp points the task's ConfigStore at that server and builds the task for
 * "digitalkey_beta" with a WeakReference to the test context. Each test calls doInBackground and
 * onPostExecute directly. The stored first-activation time decides between a first activation, a
 * reactivation and no report at all. A refused answer or a cleared context leaves
 * firstActivation_beta unset.
 */
package app.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.welvara.digitalkey.securestorage.tee.StorageTestContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import config.ConfigStore;
import listener.ActivationListener;
import logging.Logger2;
import request.RequestContext;
import support.ReportClock;

@RunWith(RobolectricTestRunner.class)
public class ActivationTaskTest {
    /**
     * DAY is a long, so 29 * DAY = 2,505,600,000 stays exact where int arithmetic would overflow.
     */
    private static final long DAY = 24L * 3600L * 1000L;

    private HttpServer server;
    private final List<JSONObject> reports = new ArrayList<>();
    private int answer = 200;
    private StorageTestContext context;
    private SharedPreferences prefs;
    private ActivationTask task;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; setUp reads it back to build the server URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/activation", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // Reports are kept in arrival order, so reports.get(0) is the first body the task
                // posted.
                reports.add(new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        StorageTestContext.reset();
        context = new StorageTestContext(RuntimeEnvironment.getApplication());
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ConfigStore configStore = new ConfigStore(context);
        configStore.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/activation";
        configStore.requestTimeoutMillis = 5000;
        Logger2 logger = new Logger2("test", null);
        logger.logLevel = 1;
        // The "digitalkey_beta" name gives the variant "beta", which ends every preference key
        // read below.
        task = new ActivationTask("digitalkey_beta", new WeakReference<>(context), logger, configStore, prefs,
                new ReportClock());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void firstActivationIsReportedWithANewSuidAndStored() throws Exception {
        assertEquals("beta", task.variant);
        assertEquals(1, task.doInBackground().resultCode);
        assertEquals(1, reports.size());
        assertEquals("activation", reports.get(0).getString("action"));
        assertEquals("beta", reports.get(0).getString("variant"));
        String suid = prefs.getString("iSUID_beta", "");
        assertEquals("06000000010000800123456789ABCDEF", suid);
        assertEquals(suid, reports.get(0).getString("suid"));
        assertNotEquals(0L, prefs.getLong("firstActivation_beta", 0L));
        // A first activation sets only firstActivation_beta; lastActivation_beta stays 0.
        assertEquals(0L, prefs.getLong("lastActivation_beta", 0L));
    }

    @Test
    public void reactivationOnlyAfter30Days() throws Exception {
        // 29 days back is inside the window, so nothing is sent; two more days back (31) make the
        // next run report a reactivation with the stored suid.
        long first = System.currentTimeMillis() - 29 * DAY;
        prefs.edit().putLong("firstActivation_beta", first).putString("iSUID_beta", "S1").commit();
        task.doInBackground();
        assertTrue(reports.isEmpty());

        prefs.edit().putLong("firstActivation_beta", first - 2 * DAY).commit();
        task.doInBackground();
        assertEquals(1, reports.size());
        assertEquals("reactivation", reports.get(0).getString("action"));
        assertEquals("S1", reports.get(0).getString("suid"));
        long last = prefs.getLong("lastActivation_beta", 0L);
        assertTrue(last > first);

        // A third run finds lastActivation_beta only moments old, so nothing is sent although
        // firstActivation_beta is 31 days back.
        task.doInBackground();
        assertEquals("the reactivation restarts the 30 days", 1, reports.size());
    }

    @Test
    public void anAfternoonFirstActivationIsReportedIn24HourTime() throws Exception {
        Calendar first = Calendar.getInstance();
        // 15:30 local time; the expected 15:30:00 prefix means the hour is written on a 24-hour
        // clock.
        first.set(2024, Calendar.MARCH, 5, 15, 30, 0);
        prefs.edit().putLong("firstActivation_beta", first.getTimeInMillis()).putString("iSUID_beta", "S1").commit();
        task.doInBackground();
        assertTrue(reports.get(0).getString("firstActivation").startsWith("2024-03-05T15:30:00"));
    }

    @Test
    public void aRefusedReportStoresNothing() {
        // The server still receives the report, but the 500 answer must leave firstActivation_beta
        // unset.
        answer = 500;
        task.doInBackground();
        assertEquals(1, reports.size());
        assertEquals(0L, prefs.getLong("firstActivation_beta", 0L));
    }

    @Test
    public void theListenerGetsTheResultOnTheMainLooper() {
        ActivationListener listener = new ActivationListener(new RequestContext(12), 16);
        task.listener = listener;
        ActivationResult result = new ActivationResult();
        task.onPostExecute(result);
        // onPostExecute posts to the main looper, so the listener sees the result only after the
        // looper is idled.
        assertNull(listener.result);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, listener.result);
    }

    @Test
    public void aCollectedContextReportsNothingAndStillReachesTheListener() {
        // With the WeakReference cleared, doInBackground sends and stores nothing, yet it still
        // returns a result that reaches the listener.
        task.activityRef.clear();
        ActivationResult result = task.doInBackground();
        assertTrue(reports.isEmpty());
        assertEquals(0L, prefs.getLong("firstActivation_beta", 0L));

        ActivationListener listener = new ActivationListener(new RequestContext(12), 16);
        task.listener = listener;
        task.onPostExecute(result);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, listener.result);
    }
}
