/*
 * Drives the manifest load callback of DashMediaSource by hand. A test starts a load with
 * refreshRunnable, puts a result on the loader's current loadable and calls onLoadCompleted,
 * onLoadCanceled or onLoadError. It then checks the source's fields, the reloads scheduled on the
 * main looper and the events the dispatcher sends. The listener added in setUp turns each event
 * into a string of its kind and data type, so a whole sequence compares as one list.
 */
package app.playback.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import a5.ManifestError;
import app.dispatch.MediaSourceEventDispatcher;
import h2.UtcTiming;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import o5.DataSource;
import o5.HttpStatusException;
import o5.InvalidResponseException;
import o5.LoadEventListener;
import o5.ParseFailure;
import o5.ParsingLoadable;
import o5.RetryAction;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import r3.ParseException;
import r3.Iso8601Parser;
import r3.XsDateTimeParser;
import r3.j0_2;
import y4.DashMediaSource;
import y4.MpdParser;
import z4.DashManifest;
import z4.Period;

@RunWith(RobolectricTestRunner.class)
public class ManifestLoadCallbackTest {
    /**
     * Cleared in setUp; holds the event strings in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private DashMediaSource source;

    @Before
    public void setUp() {
        events.clear();
        source = new DashMediaSource(Uri.parse("https://media.example/live.mpd"), new DataSource());
        source.eventDispatcher.addListener(new MediaSourceEventDispatcher.Listener() {
            @Override
            public void onLoadStarted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
                events.add("started " + dataType);
            }

            @Override
            public void onLoadCompleted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
                events.add("completed " + dataType);
            }

            @Override
            public void onLoadCanceled(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
                events.add("canceled " + dataType);
            }

            @Override
            public void onLoadError(LoadEventInfo info, int dataType, IOException error, boolean terminal) {
                events.add("error " + dataType + " " + terminal);
            }
        });
    }

    /**
     * Builds a manifest with one period for each start time, in the order given.
     */
    private static DashManifest manifest(boolean dynamic, long publishTimeMs, Uri location, UtcTiming utcTiming, long... startsMs) {
        List<Period> periods = new ArrayList<>();
        for (long startMs : startsMs) {
            periods.add(new Period(startMs));
        }
        return new DashManifest(periods, dynamic, publishTimeMs, location, utcTiming);
    }

    /** Starts a manifest load through the source and completes it with the given manifest. */
    private void loadManifest(DashManifest manifest) {
        // Starting the refresh puts a new loadable on source.loader, so the result set next
        // belongs to the current load.
        source.refreshRunnable.run();
        ((ParsingLoadable) source.loader.loadable).result = manifest;
        // With 12000 and 300, the test expects manifestLoadStartMs to be 12000 − 300 = 11700 and
        // manifestLoadEndMs to be 12000.
        source.loader.callback.onLoadCompleted(source.loader.loadable, 12000, 300);
    }

    private void loadFirstDynamic(String schemeIdUri, String value) {
        // Re-running setUp gives a new source and an empty event list; ShadowLog is not cleared,
        // so log counts add up across one test.
        setUp();
        loadManifest(manifest(true, 0, null, schemeIdUri == null ? null : new UtcTiming(schemeIdUri, value), 0));
    }

    @Test
    public void canceledLoadReachesListeners() {
        source.refreshRunnable.run();
        // A canceled manifest load must reach listeners with data type 4.
        source.loader.callback.onLoadCanceled(source.loader.loadable, 12000, 300, false);
        assertEquals(Arrays.asList("canceled 4"), events);
    }

    @Test
    public void loadErrorGivesUpOnFatalErrorsAndBacksOffOtherwise() {
        source.refreshRunnable.run();
        LoadEventListener callback = source.loader.callback;
        // Each of these, including an InvalidResponseException(2008) two causes deep, must end
        // retries.
        IOException[] fatal = {new ParseException("bad"), new FileNotFoundException(), new HttpStatusException(), new ParseFailure(),
                new IOException(new IOException(new InvalidResponseException(2008)))};
        for (IOException error : fatal) {
            assertSame(RetryAction.DONT_RETRY, callback.onLoadError(source.loader.loadable, error, 1));
        }
        // Other errors retry after 0 ms at error count 1, after 1000 ms at count 2 for a wrapped
        // 404, and after 5000 ms at count 6.
        assertEquals(0, callback.onLoadError(source.loader.loadable, new IOException(), 1).retryDelayMs);
        assertEquals(1000, callback.onLoadError(source.loader.loadable, new IOException(new InvalidResponseException(404)), 2).retryDelayMs);
        assertEquals(5000, callback.onLoadError(source.loader.loadable, new IOException(), 6).retryDelayMs);
        // Events 0 to 4 come from the five fatal errors and are flagged terminal; event 5, the
        // first retried error, is not.
        assertEquals("error 4 true", events.get(4));
        assertEquals("error 4 false", events.get(5));
    }

    @Test
    public void staticManifestIsAdoptedAndOnlyCurrentLoadRedirects() {
        Uri opened = Uri.parse("https://cdn.media.example/live.mpd");
        // The URI the data source reports after opening becomes manifestUri once the load
        // completes.
        source.dataSource.uri = opened;
        DashManifest first = manifest(false, 0, null, null, 0);
        loadManifest(first);
        assertSame(first, source.processedManifest);
        assertFalse(source.isDynamic);
        assertEquals(11700, source.manifestLoadStartMs);
        assertEquals(12000, source.manifestLoadEndMs);
        assertSame(opened, source.manifestUri);
        assertEquals(Arrays.asList("completed 4"), events);

        Uri location = Uri.parse("https://media.example/moved.mpd");
        // A loadable other than the current one, even for the same URI, must not move manifestUri
        // to its manifest's location.
        ParsingLoadable older = new ParsingLoadable(source.dataSource, Uri.parse(opened.toString()), 4, new MpdParser());
        older.result = manifest(false, 0, location, null, 0);
        source.loader.callback.onLoadCompleted(older, 12000, 300);
        assertSame(opened, source.manifestUri);
        // The current load with a location does move manifestUri there.
        loadManifest(manifest(false, 0, location, null, 0));
        assertSame(location, source.manifestUri);
    }

    @Test
    public void laterManifestShiftsPeriodIdsByDroppedPeriods() {
        // The old manifest starts periods at 0, 10000 and 20000, and the new one drops the first,
        // so period ids shift by 1.
        source.manifest = manifest(false, 0, null, null, 0, 10000, 20000);
        DashManifest later = manifest(false, 0, null, null, 10000, 20000);
        loadManifest(later);
        assertEquals(1, source.periodIdOffset);
        assertSame(later, source.processedManifest);
    }

    @Test
    public void invalidDynamicManifestIsReloadedUntilRetriesRunOut() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        DashManifest old = manifest(true, 0, null, null, 0, 10000, 20000);
        source.manifest = old;
        // The new manifest keeps only the period at 10000 while the old one has three, so the test
        // expects a reload posted for the current time, which idle then runs.
        loadManifest(manifest(true, 9000, null, null, 10000));
        assertEquals(SystemClock.uptimeMillis(), looper.getNextScheduledTaskTime().toMillis());
        looper.idle();

        // Against 5000000, a publish time of 5000 counts as stale: a reload is posted 1000 ms out,
        // the old manifest stays and no error is set yet.
        source.expiredManifestPublishTimeMs = 5000000;
        DashManifest stale = manifest(true, 5000, null, null, 10000, 20000);
        loadManifest(stale);
        assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
        looper.idleFor(Duration.ofSeconds(1));
        assertSame(old, source.manifest);
        assertNull(source.fatalError);

        // With 3 stale reloads already counted, the next stale manifest sets a ManifestError and
        // still keeps the old manifest.
        source.staleManifestReloadCount = 3;
        loadManifest(stale);
        assertTrue(source.fatalError instanceof ManifestError);
        assertSame(old, source.manifest);

        // A publish time of 6000 is not stale, so the manifest resets the count and is processed.
        DashManifest fresh = manifest(true, 6000, null, null, 10000, 20000);
        loadManifest(fresh);
        assertEquals(0, source.staleManifestReloadCount);
        assertSame(fresh, source.processedManifest);
    }

    @Test
    public void firstDynamicManifestResolvesUtcTimingByScheme() {
        // The direct scheme parses the value on the spot; here the offset comes out as 1000 and
        // the manifest is processed at once.
        loadFirstDynamic("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:13");
        assertEquals(1000, source.timeOffsetUs);
        assertSame(source.manifest, source.processedManifest);

        // An unparsable direct value leaves the offset at 0, logs an error and still processes the
        // manifest.
        loadFirstDynamic("urn:mpeg:dash:utc:direct:2012", "not a date");
        assertEquals(0, source.timeOffsetUs);
        assertSame(source.manifest, source.processedManifest);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("DashMediaSource").get(0).type);

        // The http-iso scheme starts a timing load of type 5 to the value's URI with an
        // Iso8601Parser, and the manifest waits for it, so processedManifest stays null.
        loadFirstDynamic("urn:mpeg:dash:utc:http-iso:2014", "https://time.example/iso");
        ParsingLoadable timing = (ParsingLoadable) source.loader.loadable;
        assertEquals(5, timing.type);
        assertEquals(Uri.parse("https://time.example/iso"), timing.dataSpec.uri);
        assertTrue(timing.parser instanceof Iso8601Parser);
        assertNull(source.processedManifest);
        assertEquals(Arrays.asList("completed 4", "started 5"), events);

        // The http-xsdate scheme does the same with an XsDateTimeParser.
        loadFirstDynamic("urn:mpeg:dash:utc:http-xsdate:2012", "https://time.example/xs");
        assertTrue(((ParsingLoadable) source.loader.loadable).parser instanceof XsDateTimeParser);
        assertEquals(Arrays.asList("completed 4", "started 5"), events);

        // An ntp scheme, no UtcTiming at all, or an unknown scheme each lead to the manifest being
        // processed at once.
        for (String resolved : new String[] {"urn:mpeg:dash:utc:ntp:2014", null, "urn:example:unknown"}) {
            loadFirstDynamic(resolved, "value");
            assertSame(source.manifest, source.processedManifest);
        }
        // Those three cases add one log to the one from the bad date.
        assertEquals(2, ShadowLog.getLogsForTag("DashMediaSource").size());
    }
}
