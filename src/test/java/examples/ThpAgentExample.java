/*
 * Each agent call answers through a listener that writes into one shared AtomicReference, and
 * await pumps the main looper until that reference is filled, then clears it. Each call must
 * therefore be awaited before the next one is made, or a late answer could be printed under the
 * wrong step. The TamServer is opened in try-with-resources, so it is closed even if a step
 * throws.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talnobex.components.thpagent.agent.TEEMode;
import com.talnobex.components.thpagent.agent.THPAgent;
import com.talnobex.tam.TamServer;
import com.talnobex.teec4java.ShadowTeec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The TA lifecycle agent as an app uses it, against the TAM server and TEE device stand-ins:
 * install, device info, uninstall, device info, then an install with no TAM url.
 * Run with: mvn -q test -Dtest=ThpAgentExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowTeec.class)
public class ThpAgentExample {
    /**
     * Install and uninstall use the same TA identifier, so the second device-info call shows the
     * state after removal.
     */
    static final String TA_BLOB = "ta_0f1e2d3c4b5a69788796a5b4c3d2e1f0";

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (TamServer tam = new TamServer()) {
            THPAgent agent = new THPAgent(context).setServerBaseUrl(tam.getBaseUrl()).setServerTimeout(10000);

            AtomicReference<String> result = new AtomicReference<>();
            // The listener condenses the outcome into one line: event type, TEE client and
            // readable TA version.
            agent.installOrUpdateTA(TA_BLOB, outcome -> result.set(outcome.getEventType() + ", client " + outcome.getTeeClient()
                    + ", TA version " + outcome.getHumanReadableTaVersion()), TEEMode.TEE, false);
            System.out.println("install:        " + await(result));

            // The callback receives either device info or an exception, and e tells which.
            agent.getDeviceInfo((info, e) -> result.set(e != null ? "failed: " + e : "installed TAs " + info.getInstalledTAs() + " on " + info.getTrustedOSVersion()));
            System.out.println("device info:    " + await(result));

            agent.uninstallTA(TA_BLOB, outcome -> result.set(outcome.getEventType().toString()));
            System.out.println("uninstall:      " + await(result));

            agent.getDeviceInfo((info, e) -> result.set(e != null ? "failed: " + e : "installed TAs " + info.getInstalledTAs()));
            System.out.println("device info:    " + await(result));

            try {
                // This fresh agent has no server URL set, and the refusal is thrown straight from
                // the call, before any listener answers.
                new THPAgent(context).installOrUpdateTA(TA_BLOB, outcome -> { }, TEEMode.TEE, false);
            } catch (IllegalArgumentException e) {
                System.out.println("no TAM url:     refused (" + e.getMessage() + ")");
            }
        }
    }

    /** Runs the main looper until the listener has answered, and takes its answer. */
    private static String await(AtomicReference<String> result) throws InterruptedException {
        // Waits at most 1000 rounds of 10 ms, about ten seconds, and returns null if no answer
        // came in that time.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Clearing the reference readies it for the next call.
        return result.getAndSet(null);
    }
}
