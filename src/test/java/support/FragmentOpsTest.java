/*
 * Pins FragmentOps behaviour. applyVisibility maps an operation state to adding, removing, showing
 * or hiding a view, and the work-state helpers map numeric codes to finished flags and names.
 * applyAndClose writes supplied bytes to one Sink and closes another. RecordingSink records each
 * write and a close that fails, so the test can tell which sink received which call.
 */
package support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import io.Sink;

@RunWith(RobolectricTestRunner.class)
public class FragmentOpsTest {

    @Test
    public void applyVisibilityFollowsTheOperationState() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        FrameLayout other = new FrameLayout(context);
        View view = new View(context);
        // Starting from GONE makes the change to VISIBLE observable.
        view.setVisibility(View.GONE);

        // State 2: an unattached view is added to the container and shown.
        FragmentOps.applyVisibility(2, view, container);
        assertSame(container, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());

        // State 3 hides the view with GONE, and state 4 hides it with INVISIBLE.
        FragmentOps.applyVisibility(3, view, container);
        assertEquals(View.GONE, view.getVisibility());
        FragmentOps.applyVisibility(4, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());

        // State 1 removes the view from whatever parent holds it.
        container.removeView(view);
        other.addView(view);
        // The view is removed from other even though container was passed, so removal uses the
        // view's actual parent.
        FragmentOps.applyVisibility(1, view, container);
        assertNull(view.getParent());

        // A view inside another group stays there when shown.
        other.addView(view);
        FragmentOps.applyVisibility(2, view, container);
        assertSame(other, view.getParent());
        // Nothing was added to container, so only an unattached view is added.
        assertEquals(0, container.getChildCount());

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FragmentOps.applyVisibility(2, null, container));
        // A null view fails at once with a message naming the parameter.
        assertTrue(e.getMessage().endsWith("parameter view"));
    }

    @Test
    public void workStatesAndFips() {
        // Codes 3 and 6 count as finished, and code 2 doesn't.
        assertTrue(FragmentOps.isFinishedState(3));
        assertTrue(FragmentOps.isFinishedState(6));
        assertFalse(FragmentOps.isFinishedState(2));
        assertEquals("CANCELLED", FragmentOps.workStateName(6));
        // Unknown codes: one variant throws, the other names "null".
        assertThrows(NullPointerException.class, () -> FragmentOps.workStateName(7));
        // The fallback variant returns the text "null", not a null reference.
        assertEquals("null", FragmentOps.workStateNameOrNull(7));
        // Outside FIPS-only mode any build is accepted.
        assertTrue(FragmentOps.isBoringSslFipsBuild(0));
    }

    /**
     * Keeps written bytes in memory; close marks the sink closed and then throws, so the test can
     * check that applyAndClose swallows the failure.
     */
    static final class RecordingSink implements Sink {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        boolean closed;

        @Override
        public void write(byte[] data) {
            written.write(data, 0, data.length);
        }

        @Override
        public void close() throws IOException {
            closed = true;
            throw new IOException("close failed");
        }
    }

    @Test
    public void applyAndCloseWritesOneSinkAndQuietlyClosesTheOther() {
        RecordingSink sink = new RecordingSink();
        RecordingSink sink2 = new RecordingSink();
        // The supplier's bytes go to the first sink only.
        FragmentOps.applyAndClose(() -> new byte[]{1, 2, 3}, sink, sink2);
        assertArrayEquals(new byte[]{1, 2, 3}, sink.written.toByteArray());
        assertFalse(sink.closed);
        // The second sink was closed, and its IOException never reached the caller, since the call
        // returned normally.
        assertTrue(sink2.closed);
    }
}
