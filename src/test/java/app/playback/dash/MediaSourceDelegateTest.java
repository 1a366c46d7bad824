/*
 * Tests MediaSourceDelegate, whose constructors decide the role it plays: a composite over a
 * LoaderGroup array, a DRM key callback holding a byte array, a load-state holder, a bridge to an
 * event dispatcher, or an HTTP callback that feeds a ManifestListener. FakeLoader gives the
 * composite tests loaders with set positions and a fixed number of chunks. It also records how
 * often it is called and the last position it was asked to reevaluate.
 */
package app.playback.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import v5.DrmEvent;
import w0.ActiveState;
import w0.LoadState;
import w0.LoadStates;
import w0.PendingState;
import w0.TerminalState;
import w3.DrmInitData;
import w3.KeyRequestParams;
import w5.EventDispatcher;
import y7.ManifestListener;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceDelegateTest {
    /** Buffers 1000 µs a call while it has chunks left. */
    private static class FakeLoader implements LoaderGroup {
        long bufferedUs;
        int chunksLeft;
        boolean loading;
        int calls;
        /**
         * A value of -1 means reevaluateBuffer has not been called.
         */
        long reevaluatedUs = -1;

        FakeLoader(long bufferedUs, int chunksLeft) {
            this.bufferedUs = bufferedUs;
            this.chunksLeft = chunksLeft;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public long getBufferedPositionUs() {
            return bufferedUs;
        }

        @Override
        public long getNextLoadPositionUs() {
            // The next load position equals the buffered position unless a subclass overrides one
            // of them.
            return bufferedUs;
        }

        @Override
        public boolean continueLoading(long positionUs) {
            calls++;
            // Once the chunks are spent it returns false and changes nothing, though calls still
            // counts the attempt.
            if (chunksLeft == 0) {
                return false;
            }
            chunksLeft--;
            bufferedUs += 1000;
            return true;
        }

        @Override
        public void reevaluateBuffer(long positionUs) {
            reevaluatedUs = positionUs;
        }
    }

    @Test
    public void compositeLoaderReportsLeastPositionsAndLoading() {
        // A buffered position of Long.MIN_VALUE is left out of the least, yet this loader's
        // loading flag still makes the group report loading.
        FakeLoader loading = new FakeLoader(Long.MIN_VALUE, 0);
        loading.loading = true;
        FakeLoader[] loaders = {new FakeLoader(5000000, 0), loading, new FakeLoader(3000000, 0)};
        MediaSourceDelegate group = new MediaSourceDelegate(loaders);
        assertTrue(group.isLoading());
        // This is the least of 5000000 and 3000000, with Long.MIN_VALUE ignored.
        assertEquals(3000000, group.getBufferedPositionUs());
        assertEquals(3000000, group.getNextLoadPositionUs());
        group.reevaluateBuffer(42);
        for (FakeLoader loader : loaders) {
            assertEquals(42, loader.reevaluatedUs);
        }

        // With only a Long.MIN_VALUE loader, the group reports that value and continueLoading
        // returns false.
        MediaSourceDelegate done = new MediaSourceDelegate(new LoaderGroup[] {new FakeLoader(Long.MIN_VALUE, 0)});
        assertFalse(done.isLoading());
        assertEquals(Long.MIN_VALUE, done.getBufferedPositionUs());
        assertEquals(Long.MIN_VALUE, done.getNextLoadPositionUs());
        assertFalse(done.continueLoading(0));
    }

    @Test
    public void continueLoadingAdvancesLeastAndBehindLoadersWhileAnyProgresses() {
        FakeLoader least = new FakeLoader(1000, 2);
        FakeLoader behind = new FakeLoader(1500, 0);
        FakeLoader ahead = new FakeLoader(5000, 5);
        FakeLoader finished = new FakeLoader(Long.MIN_VALUE, 5);
        FakeLoader nextLoadAhead = new FakeLoader(5000, 1) {
            @Override
            public long getBufferedPositionUs() {
                return 0;
            }
        };
        // The expected counts at 2000 trace as follows. In round one the least next load is 1000,
        // so least (1000) and behind (1500, at or before 2000) are called and least moves to 2000.
        // In round two the least is 1500, both are called again and least reaches 3000. In round
        // three only behind is called, and it fails, so the loop stops without progress.
        assertTrue(new MediaSourceDelegate(new LoaderGroup[] {least, behind, ahead, finished, nextLoadAhead})
                .continueLoading(2000));
        assertEquals(2, least.calls);
        assertEquals(3, behind.calls);
        assertEquals(0, ahead.calls);
        assertEquals(0, finished.calls);
        // nextLoadAhead reports buffered 0, but its next load position of 5000 is past 2000.
        assertEquals(0, nextLoadAhead.calls);
    }

    @Test
    public void drmKeyCallbackReturnsTheStoredArray() {
        byte[] keyResponse = {1, 2, 3};
        MediaSourceDelegate callback = new MediaSourceDelegate(keyResponse);
        // The stored array itself comes back, whatever UUID and params are given.
        assertSame(keyResponse, callback.getKeyRequestData(UUID.randomUUID(), new KeyRequestParams()));
        // getKeyRequest is unsupported, and a null array is refused when the delegate is made.
        assertThrows(UnsupportedOperationException.class, () -> callback.getKeyRequest(new DrmInitData()));
        assertThrows(NullPointerException.class, () -> new MediaSourceDelegate((byte[]) null));
    }

    @Test
    public void setStateFollowsTheKindOfTheCurrentState() {
        MediaSourceDelegate state = new MediaSourceDelegate();
        assertSame(LoadStates.INITIAL, state.getState());
        LoadState pending = new PendingState(1);
        state.setState(pending);
        // A second pending state is ignored while one is pending, just as a terminal state is
        // ignored while a state is active.
        state.setState(new PendingState(1));
        assertSame(pending, state.getState());
        LoadState active = new ActiveState(2);
        state.setState(active);
        state.setState(new TerminalState(9));
        assertSame(active, state.getState());

        MediaSourceDelegate terminal = new MediaSourceDelegate();
        terminal.setState(new TerminalState(5));
        LoadState replacement = new PendingState(0);
        // After a terminal state, a new pending state replaces it.
        terminal.setState(replacement);
        assertSame(replacement, terminal.getState());

        MediaSourceDelegate other = new MediaSourceDelegate();
        other.setState(new LoadState(3));
        // From a plain LoadState, setting a pending state throws z_2, and setting null throws
        // NullPointerException.
        assertThrows(androidx.fragment.app.z_2.class, () -> other.setState(new PendingState(4)));
        assertThrows(NullPointerException.class, () -> other.setState(null));
    }

    @Test
    public void addListenerPutsListenerIntoDispatcher() {
        EventDispatcher dispatcher = new EventDispatcher();
        DrmEvent listener = new DrmEvent() {
        };
        // The listener must end up as the dispatcher's only listener.
        new MediaSourceDelegate(dispatcher).addListener(listener);
        assertEquals(Arrays.asList(listener), dispatcher.listeners);
    }

    @Test
    public void httpCallbackHandsResponseAndFailureToManifestListener() {
        List<Object> received = new ArrayList<>();
        MediaSourceDelegate callback = new MediaSourceDelegate(new ManifestListener() {
            @Override
            public void onManifestLoadError(IOException exception) {
                received.add(exception);
            }

            @Override
            public void onManifestLoaded(Response response) {
                received.add(response);
            }
        });
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        IOException failure = new IOException("offline");
        // A null call is accepted, and the response and the failure reach the listener in the
        // order given.
        callback.onResponse(null, response);
        callback.onFailure(null, failure);
        assertEquals(Arrays.asList(response, failure), received);
    }
}
