/*
 * Exercises DispatchAdapter, whose constructors take a kind number and a payload, or in two forms
 * extra event arguments, and whose methods each act on that payload. The tests cover task and
 * player callbacks, a sink for counters and errors, decoder scoring, committing input content,
 * reflective construction, display timing and time-to-sample scaling. Each test builds fresh
 * adapters, so no state carries from one test to the next.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.inputmethod.InputContentInfo;

import com.tv.tv.Utils.ConfigManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l.w_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import p6.p_2;
import q5.t_2;
import r3.g0_2;
import r3.j0_2;
import r3.m1_2;
import r3.r1_2;
import r3.x_2;
import r3.y0_2;
import s3.j_2;
import y3.m_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * Extras key under which the view must receive the InputContentInfo; the caller's own bundle
     * must never gain it.
     */
    private static final String INPUT_CONTENT_INFO = "androidx.core.view.extra.INPUT_CONTENT_INFO";

    /**
     * Its public no-args constructor sets constructed, so a test can tell whether construct() ran
     * a constructor or made the object without one.
     */
    public static class Sample {
        public boolean constructed;

        public Sample() {
            constructed = true;
        }
    }

    @Test
    public void configTaskTellsListenerWhetherItSucceeded() {
        List<Boolean> answers = new ArrayList<>();
        // The method reference records each boolean the listener is given, in call order.
        ConfigManager.OnConfigLoadedListener listener = answers::add;
        // A task built with a result and no exception must report success; the next, with only an
        // exception, must report failure.
        new DispatchAdapter(0, listener).a(new p_2("config", null));
        new DispatchAdapter(0, listener).a(new p_2(null, new IOException()));
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void playerEventsReachListenerWithThePayload() {
        List<Object> received = new ArrayList<>();
        // Each overridden callback records its argument, so the received list shows which callback
        // each kind reached and with what value.
        r1_2 listener = new r1_2() {
            @Override
            public void onMediaMetadataChanged(y0_2 metadata) {
                received.add(metadata);
            }

            @Override
            public void onTrackSelectionParametersChanged(m5.y_2 parameters) {
                received.add(parameters);
            }

            @Override
            public void onCues(List cues) {
                received.add(cues);
            }

            @Override
            public void onCues(c5.c_2 cueGroup) {
                received.add(cueGroup);
            }

            @Override
            public void onMetadata(l4.c_2 metadata) {
                received.add(metadata);
            }
        };
        // For kind 16 the payload is this holder, and the listener must get holder.s.f0, nested
        // two levels in, rather than the holder itself.
        x_2 holder = new x_2();
        holder.s = new g0_2();
        holder.s.f0 = new y0_2();
        Object[] payloads = {new y0_2(), new m5.y_2(), Arrays.asList("cue"), new c5.c_2(), holder, new l4.c_2()};
        // kind - 12 maps kinds 12 to 17 onto payload indexes 0 to 5; each adapter is used once.
        for (int kind = 12; kind <= 17; kind++) {
            new DispatchAdapter(kind, payloads[kind - 12]).b(listener);
        }
        assertEquals(Arrays.asList(payloads[0], payloads[1], payloads[2], payloads[3], holder.s.f0, payloads[5]), received);
    }

    @Test
    public void analyticsSinkGetsCountersLoadDataAndError() {
        j_2 sink = new j_2();
        v3.d_2 counters = new v3.d_2();
        counters.g = 2;
        counters.e = 3;
        // The same counters delivered twice must bring the sink's x to 4 and y to 6, twice g and
        // twice e.
        DispatchAdapter addCounters = new DispatchAdapter(18, counters);
        addCounters.b(sink);
        addCounters.b(sink);
        v4.o loadData = new v4.o();
        loadData.a = 7;
        // Load data whose a is 7 must reach the sink as v.
        new DispatchAdapter(new s3.a_2(), new v4.j_2(), loadData, new IOException(), false).b(sink);
        m1_2 error = new m1_2();
        // The error must be kept by identity as n.
        new DispatchAdapter(new s3.a_2(), error, 20).b(sink);
        assertEquals(4, sink.x);
        assertEquals(6, sink.y);
        assertEquals(7, sink.v);
        assertSame(error, sink.n);
    }

    @Test(expected = ClassCastException.class)
    public void unlistedKindWithoutCountersThrows() {
        // Kind 99 with a String payload must fail with ClassCastException when delivered to the
        // sink.
        new DispatchAdapter(99, "not counters").b(new j_2());
    }

    @Test
    public void decoderScoresOneOnlyForMatchingTypeItCanDecode() {
        j0_2 format = new j0_2();
        format.D = "video/dolby-vision";
        // The format is dolby-vision, for which k4.a0_2.b gives video/hevc as the second MIME
        // type.
        DispatchAdapter adapter = new DispatchAdapter(0, format);
        // A score of 1 needs a decoder whose MIME is the format's own or that second type and
        // which says it can decode; hevc that cannot, or avc, scores 0.
        assertEquals(1, adapter.c(new k4.o("video/dolby-vision", true)));
        assertEquals(1, adapter.c(new k4.o("video/hevc", true)));
        assertEquals(0, adapter.c(new k4.o("video/hevc", false)));
        assertEquals(0, adapter.c(new k4.o("video/avc", true)));
    }

    @Test
    public void commitContentHandsClipLinkAndExtrasToTheView() {
        List<ContentInfo> received = new ArrayList<>();
        boolean[] leaveSome = {false};
        // The view records each ContentInfo; returning null takes it all, and returning the
        // payload leaves it unconsumed.
        w_2 view = new w_2(RuntimeEnvironment.getApplication()) {
            @Override
            public ContentInfo onReceiveContent(ContentInfo payload) {
                received.add(payload);
                return leaveSome[0] ? payload : null;
            }
        };
        Uri contentUri = Uri.parse("content://app.media/image/1");
        Uri linkUri = Uri.parse("https://media.example/1");
        InputContentInfo info = new InputContentInfo(contentUri, new ClipDescription("image", new String[] {"image/png"}), linkUri);
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        DispatchAdapter adapter = new DispatchAdapter(0, view);

        // With flag 1 and a bundle the commit must succeed, and the ContentInfo must carry the
        // content URI as the first clip item, the description label, the link URI, the caller's
        // extras and the InputContentInfo itself.
        assertTrue(adapter.commitContent(new u8.c_2(new r0.g(info)), 1, bundle));
        ContentInfo content = received.get(0);
        assertEquals(contentUri, content.getClip().getItemAt(0).getUri());
        assertEquals("image", content.getClip().getDescription().getLabel());
        assertEquals(linkUri, content.getLinkUri());
        assertEquals("value", content.getExtras().getString("key"));
        assertSame(info, content.getExtras().getParcelable(INPUT_CONTENT_INFO));
        // The InputContentInfo goes only into the extras handed to the view, never into the
        // caller's bundle.
        assertFalse(bundle.containsKey(INPUT_CONTENT_INFO));

        leaveSome[0] = true;
        // When the view hands the payload back, the commit reports false.
        assertFalse(adapter.commitContent(new u8.c_2(new r0.g(info)), 0, bundle));
        // This r0.g throws SecurityException from q; with flag 1 the commit must return false
        // without reaching the view, which the final count of 2 confirms.
        r0.g refusing = new r0.g(info) {
            @Override
            public void q() {
                throw new SecurityException("no permission");
            }
        };
        assertFalse(adapter.commitContent(new u8.c_2(refusing), 1, null));
        assertEquals(2, received.size());
    }

    @Test
    public void fGivesTaskCompleteWithPayload() {
        w8.i_2 value = new w8.i_2();
        // f ignores its argument and must return a task that is already successful, with the
        // payload as its result.
        p_2 task = new DispatchAdapter(0, value).f("ignored");
        assertTrue(task.isSuccessful());
        assertSame(value, task.result);
    }

    @Test
    public void constructRunsConstructorOnlyForKindTwo() throws Exception {
        // Kind 2 with a Constructor runs it, so constructed is true; kind 0 with a Class must make
        // the object without a constructor, so it stays false.
        assertTrue(((Sample) new DispatchAdapter(2, Sample.class.getConstructor()).construct()).constructed);
        assertFalse(((Sample) new DispatchAdapter(0, Sample.class).construct()).constructed);
    }

    @Test
    public void getReturnsPayloadOrPlayersValue() {
        r3.i_2 value = new r3.i_2();
        m5.q_2 other = new m5.q_2();
        g0_2 player = new g0_2();
        player.Q = new Object();
        // Kinds 10 and 11 return their payload; kind 0 with a g0_2 returns its Q.
        assertSame(value, new DispatchAdapter(10, value).get());
        assertSame(other, new DispatchAdapter(11, other).get());
        assertSame(player.Q, new DispatchAdapter(0, player).get());
    }

    @Test
    public void updateDisplayDerivesFramePeriodOrUnsetsIt() {
        t_2 helper = new t_2();
        DispatchAdapter adapter = new DispatchAdapter(0, helper);
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRefreshRate(60f);
        adapter.updateDisplay(display);
        // At 60 Hz, 1,000,000,000 / 60 gives 16,666,666 ns for k, and l is 80 percent of that,
        // 13,333,332.8, cut down to 13,333,332.
        assertEquals(16666666L, helper.k);
        assertEquals(13333332L, helper.l);

        // A null display sets both fields to Long.MIN_VALUE + 1 and logs a warning under
        // VideoFrameReleaseHelper.
        adapter.updateDisplay(null);
        assertEquals(-9223372036854775807L, helper.k);
        assertEquals(-9223372036854775807L, helper.l);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("VideoFrameReleaseHelper").get(0).type);
    }

    @Test
    public void kScalesTimeToSamplesAndClamps() {
        m_2 config = new m_2();
        config.e = 44100;
        config.j = 100000;
        DispatchAdapter adapter = new DispatchAdapter(0, config);
        // 500,000 µs at 44,100 gives 500,000 × 44,100 / 1,000,000 = 22,050. A negative time clamps
        // to 0, and 10,000,000 µs, which is 441,000 samples, is held to 99,999, one below the
        // 100,000 set in j.
        assertEquals(22050, adapter.k(500000));
        assertEquals(0, adapter.k(-500000));
        assertEquals(99999, adapter.k(10000000));
    }
}
