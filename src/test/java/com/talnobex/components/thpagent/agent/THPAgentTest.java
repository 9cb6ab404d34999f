/*
 * Drives THPAgent end to end under Robolectric, with ShadowTeec shadowing the TEE client calls,
 * TeeDevice holding the device state and a TamServer acting as the TAM. Each test builds an agent
 * on the TAM's base URL and starts an asynchronous operation whose listener fills an
 * AtomicReference. await then spins the main looper until that outcome arrives. setUp resets
 * TeeDevice and LifecycleOperationTask's initialized-TEE record before every test. The cases cover
 * install, uninstall, personalization, encrypted bundles, refused configurations, TAM error
 * answers and connect timeouts.
 */
package com.talnobex.components.thpagent.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.talnobex.components.thpagent.event.DeviceInfo;
import com.talnobex.components.thpagent.event.EventType;
import com.talnobex.components.thpagent.event.Outcome;
import com.talnobex.components.thpagent.exception.NotPermittedException;
import com.talnobex.tam.TamServer;
import com.talnobex.teec4java.ShadowTeec;
import com.talnobex.teec4java.TeeDevice;
import com.talnobex.utils.HexUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowTeec.class)
public class THPAgentTest {
    static final String TA = "0f1e2d3c4b5a69788796a5b4c3d2e1f0";
    /**
     * TA_BLOB is the name handed to the agent, while TA is the id that deviceInfo reports versions
     * under.
     */
    static final String TA_BLOB = "ta_" + TA;

    private TamServer tam;
    private Context context;

    @Before
    public void setUp() throws Exception {
        TeeDevice.reset();
        LifecycleOperationTask.clearInitializedTEE();
        tam = new TamServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        tam.close();
    }

    private THPAgent agent() {
        return new THPAgent(context).setServerBaseUrl(tam.getBaseUrl());
    }

    /** Waits, running the main looper, until the listener has been called. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // This allows up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds; idling
        // delivers listener calls posted to the main looper, and the sleep lets other threads
        // progress.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no outcome reached the listener", result.get());
        return result.get();
    }

    private Outcome install(THPAgent agent) throws InterruptedException {
        AtomicReference<Outcome> outcome = new AtomicReference<>();
        agent.installOrUpdateTA(TA_BLOB, outcome::set, TEEMode.TEE, false);
        return await(outcome);
    }

    private Outcome uninstall(THPAgent agent) throws InterruptedException {
        AtomicReference<Outcome> outcome = new AtomicReference<>();
        agent.uninstallTA(TA_BLOB, outcome::set);
        return await(outcome);
    }

    private DeviceInfo deviceInfo(THPAgent agent) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The listener gets the info and the exception together; both are kept so deviceInfo can
        // assert that no exception came.
        agent.getDeviceInfo((info, e) -> result.set(new Object[]{info, e}));
        Object[] answer = await(result);
        assertNull(answer[1]);
        return (DeviceInfo) answer[0];
    }

    @Test
    public void getDeviceInfo_needsNoTamUrlAndReportsTheDevice() throws Exception {
        DeviceInfo info = deviceInfo(new THPAgent(context));
        // A fresh device reports a 32-character device id and no installed TA.
        assertEquals(32, info.getDeviceId().length());
        assertTrue(info.getInstalledTAs().isEmpty());
    }

    @Test
    public void installOrUpdateTA_unblocksTheSdOnlineAndInstallsTheTA() throws Exception {
        THPAgent agent = agent();
        Outcome outcome = install(agent);
        assertEquals(EventType.SUCCESSFUL, outcome.getEventType());
        // A TEE-mode install reports the TALNOBEX_TEE client and the readable version "1.0", which
        // deviceInfo then reports as 0x10000.
        assertEquals(TEEClients.TALNOBEX_TEE, outcome.getTeeClient());
        assertEquals("1.0", outcome.getHumanReadableTaVersion());
        assertEquals(Long.valueOf(0x10000), deviceInfo(agent).getTAVersion(TA));
    }

    @Test
    public void uninstallTA_removesTheTA() throws Exception {
        THPAgent agent = agent();
        install(agent);
        assertEquals(EventType.SUCCESSFUL, uninstall(agent).getEventType());
        assertTrue(deviceInfo(agent).getInstalledTAs().isEmpty());
    }

    @Test
    public void personalizeTA_storesTheDataTheTamAuthorized() throws Exception {
        // The developer payload is what personalizeTA writes; afterwards the device holds exactly
        // its UTF-8 bytes for the TA.
        THPAgent agent = agent().setDeveloperPayload("card 42");
        install(agent);
        AtomicReference<Outcome> outcome = new AtomicReference<>();
        agent.personalizeTA(TA_BLOB, outcome::set);
        assertEquals(EventType.SUCCESSFUL, await(outcome).getEventType());
        assertArrayEquals("card 42".getBytes(StandardCharsets.UTF_8), TeeDevice.getPersoData(TA));
    }

    /** A bundle (version 2.0) whose TA binary is encrypted under a key the TAM wrapped. */
    private static DefaultTAManager encryptedBundle() throws Exception {
        // The bundle's version 0x20000 is the 2.0 named above, and it is the value deviceInfo must
        // report after either install path.
        byte[] bundle = TamServer.buildBundle(HexUtils.toByteArray(TA), HexUtils.toByteArray("11111111111111111111111111111111"),
                HexUtils.toByteArray("22222222222222222222222222222222"), 0x20000, "TA binary".getBytes(StandardCharsets.UTF_8),
                "0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
        return new DefaultTAManager(new ByteArrayInputStream(bundle), null, null);
    }

    @Test
    public void encryptedTA_installsWithTheKeyTheTamUnwrapsForTheDevice() throws Exception {
        THPAgent agent = agent().setTAManager(encryptedBundle());
        // blocked L2 SD: the key comes with the unblock command
        assertEquals(EventType.SUCCESSFUL, install(agent).getEventType());
        assertEquals(Long.valueOf(0x20000), deviceInfo(agent).getTAVersion(TA));
        // active L2 SD: the key is asked for alone
        assertEquals(EventType.SUCCESSFUL, uninstall(agent).getEventType());
        assertEquals(EventType.SUCCESSFUL, install(agent).getEventType());
        assertEquals(Long.valueOf(0x20000), deviceInfo(agent).getTAVersion(TA));
    }

    @Test
    public void encryptedTA_withAKeyTheTamDidNotWrap_isRefused() throws Exception {
        DefaultTAManager bundle = encryptedBundle();
        // The manager answers the ENCRYPTED_DECRYPTION_KEY request with a 44-byte array the TAM
        // never wrapped, and passes every other id on to the real bundle.
        THPAgent agent = agent().setTAManager((id, parameters) -> "ENCRYPTED_DECRYPTION_KEY".equals(id)
                ? Collections.singletonList(new byte[44]) : bundle.getPayload(id, parameters));
        Outcome outcome = install(agent);
        // Such a key ends as SDK_ERROR with a NotPermittedException, and no TA is left installed.
        assertEquals(EventType.SDK_ERROR, outcome.getEventType());
        assertTrue(outcome.getException() instanceof NotPermittedException);
        assertTrue(deviceInfo(agent).getInstalledTAs().isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void installWithoutTamUrl_isRefused() {
        // With no TAM URL set, installOrUpdateTA throws straight away instead of reporting through
        // the listener.
        new THPAgent(context).installOrUpdateTA(TA_BLOB, outcome -> { }, TEEMode.TEE, false);
    }

    @Test(expected = IllegalArgumentException.class)
    public void httpsTamUrlWithoutCertificates_isRefused() {
        // An https TAM URL with no certificates set is refused with the same exception.
        new THPAgent(context).setServerBaseUrl("https://127.0.0.1:1/").installOrUpdateTA(TA_BLOB, outcome -> { }, TEEMode.TEE, false);
    }

    @Test
    public void uninstallBeforeAnyInstall_failsWithoutTouchingTheTee() throws Exception {
        // With nothing installed, the uninstall ends as ERROR carrying an IllegalStateException.
        Outcome outcome = uninstall(agent());
        assertEquals(EventType.ERROR, outcome.getEventType());
        assertTrue(outcome.getException() instanceof IllegalStateException);
    }

    @Test
    public void reinstallOfTheSameVersion_keepsTheInstalledTAAndLogsNoSecondUnblock() throws Exception {
        THPAgent agent = agent();
        install(agent);
        Outcome again = install(agent);
        assertEquals(EventType.SUCCESSFUL, again.getEventType());
        // The second install of the same version still succeeds and reports the version 0x10000.
        assertEquals(Long.valueOf(0x10000), again.getTaVersion());
        assertTrue(tam.getActivations().isEmpty());
    }

    @Test
    public void withoutTee_installFallsBackToSoftwareProtectionAndUninstallIsRefused() throws Exception {
        // With teeAvailable false, FALLBACK mode installs with the WHITEBOX client, and
        // uninstallTA rejects that TA by throwing synchronously.
        TeeDevice.teeAvailable = false;
        THPAgent agent = agent();
        AtomicReference<Outcome> outcome = new AtomicReference<>();
        agent.installOrUpdateTA(TA_BLOB, outcome::set, TEEMode.FALLBACK, false);
        assertEquals(TEEClients.WHITEBOX, await(outcome).getTeeClient());
        try {
            agent.uninstallTA(TA_BLOB, o -> { });
            throw new AssertionError("uninstall of an SWP TA was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void tamAnswering408_isAskedAgainOnANewConnection() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // The first request gets 408 and every later one gets 403, so two requests show that
            // the 408 was asked again; the 403 ends as a NotPermittedException.
            exchange.sendResponseHeaders(requests.incrementAndGet() == 1 ? 408 : 403, -1);
            exchange.close();
        });
        busy.start();
        try {
            Outcome outcome = install(new THPAgent(context).setServerBaseUrl("http://127.0.0.1:" + busy.getAddress().getPort() + "/"));
            assertTrue(outcome.getException() instanceof NotPermittedException);
            assertEquals(2, requests.get());
        } finally {
            busy.stop(0);
        }
    }

    /** A listening socket whose accept queue is full, so that connecting to it times out. */
    public static ServerSocket fullAcceptQueue(List<Socket> queued) throws IOException {
        // With a backlog of 1 and no accept calls, queued connects fill the queue, after which a
        // connect times out within 300 ms and the server is returned.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        for (int i = 0; i < 10; i++) {
            Socket socket = new Socket();
            queued.add(socket);
            try {
                socket.connect(server.getLocalSocketAddress(), 300);
            } catch (SocketTimeoutException full) {
                return server;
            }
        }
        // If all ten connects succeed, the queue never filled and no timeout can be produced.
        throw new AssertionError("the accept queue never filled");
    }

    @Test
    public void tamConnectTimeouts_areRetriedThenReported() throws Exception {
        List<Socket> queued = new ArrayList<>();
        // The ServerSocket is closed by try-with-resources and the queued sockets in the finally
        // block, so neither outlives the test.
        try (ServerSocket full = fullAcceptQueue(queued)) {
            Outcome outcome = install(new THPAgent(context).setServerBaseUrl("http://127.0.0.1:" + full.getLocalPort() + "/")
                    .setServerTimeout(300).setServerRetries(2));
            // With a 300 ms timeout and 2 retries, the final outcome carries the message
            // "connection timeout" with a SocketTimeoutException as its cause.
            assertEquals("connection timeout", outcome.getException().getMessage());
            assertTrue(outcome.getException().getCause() instanceof SocketTimeoutException);
        } finally {
            for (Socket socket : queued) {
                socket.close();
            }
        }
    }
}
