/*
 * A single adapter carries out many unrelated callbacks. The int kind selects the behaviour
 * wherever a method branches on it, and payload holds the object each method casts to the type it
 * needs. Callers build it with a kind and a payload and hand it to whichever implemented interface
 * they use. Apart from those two fields it keeps no state, so a payload of the wrong type for the
 * called method fails at its cast. b and get switch on kind, construct tests it for 2, and the
 * other methods read payload alone.
 */
package app.dispatch;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.inputmethod.InputConnection;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.tv.tv.Utils.ConfigManager;

import f7.h_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import k4.a0_2;
import k4.z_2;

import l.w_2;

import m5.y_2;

import p0.t0_2;

import p5.b0_2;
import p5.i_2;

import p6.g;
import p6.p_2;

import q5.t_2;

import r3.g0_2;
import r3.j0_2;
import r3.m1_2;
import r3.r1_2;
import r3.x_2;
import r3.y0_2;

import s3.j_2;

import s7.o;

import y3.m_2;

public final class DispatchAdapter implements y3.c_2, ObjectConstructor, p6.c_2, z_2, h_2, o, i_2, g {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * Its runtime type must match what the method called for this kind casts it to.
     */
    public final Object payload;

    public DispatchAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * origin is accepted but not stored; only kind and payload are kept.
     */
    public DispatchAdapter(s3.a_2 origin, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind at 19, so b later copies loadData.a into its sink; loadInfo, error and flag are
     * dropped.
     */
    public DispatchAdapter(s3.a_2 origin, v4.j_2 loadInfo, v4.o loadData, IOException error, boolean flag) {
        this.kind = 19;
        this.payload = loadData;
    }

    @Override
    public void a(p6.h_2 result) {
        // Delegates with payload as the listener; kind is not consulted.
        ConfigManager.handleTaskResult((ConfigManager.OnConfigLoadedListener) this.payload, result);
    }

    @Override
    public void b(Object obj) {
        // Kinds 12 to 17 forward payload to an r1_2 listener, while 18, 19, 20 and every unlisted
        // kind write fields of a j_2 sink instead.
        switch (this.kind) {
            case 12:
                y0_2 metadata = (y0_2) this.payload;
                ((r1_2) obj).onMediaMetadataChanged(metadata);
                return;
            case 13:
                y_2 params = (y_2) this.payload;
                ((r1_2) obj).onTrackSelectionParametersChanged(params);
                return;
            case 14:
                List list = (List) this.payload;
                ((r1_2) obj).onCues(list);
                return;
            case 15:
                c5.c_2 cues = (c5.c_2) this.payload;
                ((r1_2) obj).onCues(cues);
                return;
            case 16:
                x_2 holder = (x_2) this.payload;
                ((r1_2) obj).onMediaMetadataChanged(holder.s.f0);
                return;
            case 17:
                l4.c_2 metadataEntries = (l4.c_2) this.payload;
                ((r1_2) obj).onMetadata(metadataEntries);
                return;
            case 18:
            // Any kind without its own case, such as 0 or 11, lands here and accumulates, so
            // sink.x of 5 with delta.g of 3 becomes 8.
            default:
                v3.d_2 delta = (v3.d_2) this.payload;
                j_2 sink = (j_2) obj;
                sink.x += delta.g;
                sink.y += delta.e;
                return;
            case 19:
                j_2 sink2 = (j_2) obj;
                v4.o loadData = (v4.o) this.payload;
                sink2.v = loadData.a;
                return;
            case 20:
                ((j_2) obj).n = (m1_2) this.payload;
                return;
        }
    }

    @Override
    public int c(Object obj) {
        j0_2 format = (j0_2) this.payload;
        k4.o candidate = (k4.o) obj;
        String mimeType = candidate.b;
        boolean supported = false;
        // A candidate matches on either format name, and must also pass c(format, false) to score
        // 1.
        if (mimeType.equals(format.D) || mimeType.equals(a0_2.b(format))) {
            if (candidate.c(format, false)) {
                supported = true;
            }
        }
        // Only 1 or 0 is returned, so support is scored as all or nothing.
        return supported ? 1 : 0;
    }

    public boolean commitContent(u8.c_2 inputContent, int flags, Bundle bundle) {
        w_2 wrapper = (w_2) this.payload;
        // From API 25 with the read-permission flag set, permission is requested first; a failure
        // logs and returns false before anything is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((r0.g) inputContent.t).q();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The caller's bundle is copied rather than written into, so the added extra stays off
            // the caller's object.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) ((r0.g) inputContent.t).m());
        }
        ClipData clipData = new ClipData(((r0.g) inputContent.t).j(), new ClipData.Item(((r0.g) inputContent.t).n()));
        p0.c_2 builder;
        // From API 31 one builder type is used; older releases fill the compat builder's clip and
        // source fields directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new u8.c_2(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            p0.d_2 compatBuilder = new p0.d_2();
            compatBuilder.t = clipData;
            compatBuilder.u = ContentInfo.SOURCE_INPUT_METHOD;
            builder = compatBuilder;
        }
        builder.e(((r0.g) inputContent.t).t());
        builder.setExtras(bundle);
        // Success is reported only when t0_2.j returns null.
        return t0_2.j(wrapper, builder.build()) == null;
    }

    @Override
    public p_2 f(Object obj) {
        // obj and kind are ignored; the result depends only on payload.
        return a8.b_2.x((w8.i_2) this.payload);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kind 2 uses the stored Constructor; any other kind treats payload as a Class.
        if (this.kind == 2) {
            return ConstructorConstructor.s((Constructor) this.payload);
        }
        return ConstructorConstructor.e((Class) this.payload);
    }

    @Override
    public Object get() {
        // Kinds 10 and 11 return payload unchanged; every other kind reads the Q field of a g0_2
        // payload.
        switch (this.kind) {
            case 10:
                return this.payload;
            case 11:
                return this.payload;
            default:
                return ((g0_2) this.payload).Q;
        }
    }

    public void updateDisplay(Display display) {
        t_2 frameReleaseHelper = (t_2) this.payload;
        if (display != null) {
            // At 60 Hz, 1e9 / 60 truncates to 16666666 ns when cast to long.
            long framePeriodNs = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseHelper.k = framePeriodNs;
            // l is 80 percent of the period by integer math, so 16666666 gives 13333332.
            frameReleaseHelper.l = (framePeriodNs * 80) / 100;
            return;
        }
        p5.a_2.N("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both fields get the same value, Long.MIN_VALUE + 1.
        frameReleaseHelper.k = -9223372036854775807L;
        frameReleaseHelper.l = -9223372036854775807L;
    }

    @Override
    public long k(long timeUs) {
        m_2 config = (m_2) this.payload;
        // Scales timeUs by config.e per million and bounds it with 0 and config.j - 1 through
        // b0_2.i; for example e of 44100 and timeUs of 500000 give 22050 before that call.
        return b0_2.i((config.e * timeUs) / 1000000, 0L, config.j - 1);
    }
}
