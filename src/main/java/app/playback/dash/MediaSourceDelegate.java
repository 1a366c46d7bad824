package app.playback.dash;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import a5.ManifestError;
import app.dispatch.MediaSourceEventDispatcher;
import h2.UtcTiming;
import j4.LoadErrorAction;
import o5.HttpStatusException;
import o5.InvalidResponseException;
import o5.ParsingLoadable;
import o5.Loadable;
import o5.LoadEventListener;
import o5.ParseFailure;
import o5.RetryAction;
import p5.Log2;
import p5.Util;
import r3.ParseException;
import r3.Iso8601Parser;
import r3.XsDateTimeParser;
import w0.ActiveState;
import w0.LoadState;
import w0.LoadStates;
import w0.PendingState;
import w0.TerminalState;
import w3.DrmCallback;
import w3.DrmInitData;
import w3.KeyRequestParams;
import w5.EventDispatcher;
import v5.DrmEvent;
import x6.EventHandler;
import y4.DashMediaSource;
import y4.ManifestCallback;
import y5.CleanupHook;
import y7.ManifestListener;
import y9.AtomicStateHolder;
import z4.DashManifest;
import z9.UnsetSentinel;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One class serves several roles, and each role casts the delegate to the type it needs. A method
 * called on an instance built for another role throws ClassCastException.
 */
public final class MediaSourceDelegate implements LoaderGroup, DrmCallback, Callback, EventHandler, LoadEventListener, CleanupHook {
    public final Object delegate;

    /**
     * The delegate must be a LoaderGroup array, an EventDispatcher, a DashMediaSource or a
     * ManifestListener, matching the methods that will be called.
     */
    public MediaSourceDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Starting from LoadStates.INITIAL lets setState accept any first state.
     */
    public MediaSourceDelegate() {
        this.delegate = new AtomicStateHolder(LoadStates.INITIAL);
    }

    public MediaSourceDelegate(byte[] keyResponse) {
        // Throws NullPointerException for a null key response before it is stored.
        keyResponse.getClass();
        this.delegate = keyResponse;
    }

    public MediaSourceDelegate(Context context) {
        this.delegate = new androidx.emoji2.text.p_2(context, 1);
    }

    @Override
    public final byte[] getKeyRequest(DrmInitData data) {
        // Always throws, so callers must not request keys through this path.
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte[] getKeyRequestData(UUID schemeUuid, KeyRequestParams requestParameters) {
        // Returns the stored array itself, whatever the scheme or parameters.
        return (byte[]) this.delegate;
    }

    public final LoadState getState() {
        AtomicStateHolder holder = (AtomicStateHolder) this.delegate;
        holder.getClass();
        Object value = AtomicStateHolder.STATE.get(holder);
        // The holder stores UnsetSentinel in place of null, so it is mapped back to null here.
        return (LoadState) (value == UnsetSentinel.VALUE ? null : value);
    }

    @Override
    public final boolean isLoading() {
        // An empty loader array reports not loading.
        for (LoaderGroup loader : (LoaderGroup[]) this.delegate) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A terminal or initial state is always replaced. A pending state is replaced only by one of
     * strictly higher priority. An active state is kept. Any other current state throws.
     */
    public final void setState(LoadState newState) {
        Objects.requireNonNull(newState, "newState");
        AtomicStateHolder holder = (AtomicStateHolder) this.delegate;
        // Retries the compare-and-set until the state is swapped without interference.
        while (true) {
            holder.getClass();
            Object rawCurrent = AtomicStateHolder.STATE.get(holder);
            if (rawCurrent == UnsetSentinel.VALUE) {
                rawCurrent = null;
            }
            LoadState currentState = (LoadState) rawCurrent;

            LoadState nextState;
            if (currentState instanceof TerminalState) {
                nextState = newState;
            } else if (Objects.equals(currentState, LoadStates.INITIAL)) {
                nextState = newState;
            } else if (!(currentState instanceof PendingState)) {
                if (!(currentState instanceof ActiveState)) {
                    throw new androidx.fragment.app.z_2();
                }
                nextState = currentState;
            } else if (newState.priority > currentState.priority) {
                nextState = newState;
            } else {
                nextState = currentState;
            }

            // Maps null back to the sentinel so the compare matches what the holder actually
            // stores.
            Object rawStored = rawCurrent != null ? rawCurrent : UnsetSentinel.VALUE;
            Object rawNext = nextState != null ? nextState : UnsetSentinel.VALUE;
            // A failed swap means another thread changed the state, so the loop re-reads and
            // recomputes.
            if (holder.compareAndSet(rawStored, rawNext)) {
                return;
            }
        }
    }

    @Override
    public final void addListener(DrmEvent listener) {
        ((EventDispatcher) this.delegate).addListener(listener);
    }

    @Override
    public final long getBufferedPositionUs() {
        // Loaders reporting Long.MIN_VALUE are ignored. For example, 5000000, MIN_VALUE and
        // 3000000 give 3000000. An empty array, or all MIN_VALUE, gives Long.MIN_VALUE.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (LoaderGroup loader : (LoaderGroup[]) this.delegate) {
            long loaderBufferedPosition = loader.getBufferedPositionUs();
            if (loaderBufferedPosition != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPosition);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ParsingLoadable manifestLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.delegate;
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        dashMediaSource.loadErrorHandlingPolicy.getClass();
        dashMediaSource.eventDispatcher.loadCanceled(loadEventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public final LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        boolean isParseLikeError;
        long delayMs;
        ParsingLoadable manifestLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.delegate;
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        int type = manifestLoadable.type;
        dashMediaSource.loadErrorHandlingPolicy.getClass();
        // Parse, missing-file and HTTP status failures, and ParseFailure, are never retried.
        if (error instanceof ParseException) {
            isParseLikeError = true;
        } else if (error instanceof FileNotFoundException) {
            isParseLikeError = true;
        } else if (error instanceof HttpStatusException) {
            isParseLikeError = true;
        } else {
            isParseLikeError = error instanceof ParseFailure;
        }

        if (isParseLikeError) {
            // -9223372036854775807 (Long.MIN_VALUE + 1) marks "no retry" and is checked below.
            delayMs = -9223372036854775807L;
        } else {
            Throwable throwable = error;
            boolean shouldStopRetries = false;
            // A cause carrying code 2008 means retrying cannot help.
            while (throwable != null) {
                if (throwable instanceof InvalidResponseException && ((InvalidResponseException) throwable).responseCode == InvalidResponseException.ERROR_CODE) {
                    shouldStopRetries = true;
                    break;
                }
                throwable = throwable.getCause();
            }

            if (shouldStopRetries) {
                delayMs = -9223372036854775807L;
            } else {
                // Linear backoff capped at 5 s: error 1 waits 0 ms, error 2 waits 1000 ms, error 3
                // waits 2000 ms, and error 6 and later wait 5000 ms.
                delayMs = Math.min((errorCount - 1) * 1000, 5000);
            }
        }

        LoadErrorAction action;
        if (delayMs == -9223372036854775807L) {
            action = RetryAction.DONT_RETRY;
        } else {
            action = new LoadErrorAction(0, delayMs, false);
        }

        // Listeners learn whether this error ends the load or a retry follows.
        boolean terminal = !action.isRetry();
        dashMediaSource.eventDispatcher.loadError(loadEventInfo, type, error, terminal);
        return action;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (LoaderGroup loader : (LoaderGroup[]) this.delegate) {
            long loaderNextLoadPosition = loader.getNextLoadPositionUs();
            if (loaderNextLoadPosition != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPosition);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        ((ManifestListener) this.delegate).onManifestLoadError(exception);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ((ManifestListener) this.delegate).onManifestLoaded(response);
    }

    @Override
    public final void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadable manifestLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.delegate;
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        dashMediaSource.loadErrorHandlingPolicy.getClass();
        dashMediaSource.eventDispatcher.loadCompleted(loadEventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        DashManifest loadedManifest = (DashManifest) manifestLoadable.result;
        DashManifest currentManifest = dashMediaSource.manifest;
        int currentManifestPeriodCount;
        if (currentManifest == null) {
            currentManifestPeriodCount = 0;
        } else {
            currentManifestPeriodCount = currentManifest.periods.size();
        }

        // The loaded manifest must contain at least one period.
        long startMs = loadedManifest.getPeriod(0).startMs;
        int periodOffset = 0;
        // Counts the old periods that start before the new manifest's first period. For example,
        // old starts 0, 10000 and 20000 against a new first start of 10000 give an offset of 1.
        while (periodOffset < currentManifestPeriodCount
                && dashMediaSource.manifest.getPeriod(periodOffset).startMs < startMs) {
            periodOffset++;
        }

        if (loadedManifest.dynamic) {
            // The manifest is out of sync when the remaining old periods outnumber the new ones.
            // For example, 3 old minus an offset of 1 is 2, which is more than 1 new period.
            boolean invalidManifest = currentManifestPeriodCount - periodOffset > loadedManifest.periods.size();
            if (invalidManifest) {
                Log2.w("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredManifestPublishTimeUs = dashMediaSource.expiredManifestPublishTimeMs;
                // A new manifest counts only if its publish time times 1000 is strictly later than
                // the expired publish time. An unset expired time accepts any manifest.
                if (expiredManifestPublishTimeUs == -9223372036854775807L
                        || loadedManifest.publishTimeMs * 1000L > expiredManifestPublishTimeUs) {
                    // A fresh manifest resets the stale-reload budget.
                    dashMediaSource.staleManifestReloadCount = 0;
                } else {
                    Log2.w(
                            "DashMediaSource",
                            "Loaded stale dynamic manifest: "
                                    + loadedManifest.publishTimeMs
                                    + ", "
                                    + dashMediaSource.expiredManifestPublishTimeMs);
                    invalidManifest = true;
                }
            }

            // Reload a stale or out-of-sync manifest with a capped linear backoff.
            if (invalidManifest) {
                // The count before the increment is checked against the retry minimum. The delay
                // uses the count after it: the first reload waits 0 ms, the second 1000 ms, capped
                // at 5000 ms.
                int previousStaleManifestReloadCount = dashMediaSource.staleManifestReloadCount++;
                int minimumLoadableRetryCount = dashMediaSource.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(
                        manifestLoadable.type);
                if (previousStaleManifestReloadCount < minimumLoadableRetryCount) {
                    long retryDelayMs = Math.min(
                            (dashMediaSource.staleManifestReloadCount - 1) * 1000,
                            5000);
                    // The rejected manifest is not adopted. A refresh is scheduled instead.
                    dashMediaSource.handler.postDelayed(dashMediaSource.refreshRunnable, retryDelayMs);
                    return;
                }

                // With retries used up, the error is recorded and the loaded manifest is
                // discarded.
                dashMediaSource.fatalError = new ManifestError();
                return;
            }
        }

        dashMediaSource.manifest = loadedManifest;
        // The source stays dynamic only while every adopted manifest is dynamic.
        dashMediaSource.isDynamic = loadedManifest.dynamic & dashMediaSource.isDynamic;
        // Load start is derived from the end time. For example, end 12000 ms with a 300 ms
        // duration gives a start of 11700.
        dashMediaSource.manifestLoadStartMs = elapsedRealtimeMs - loadDurationMs;
        dashMediaSource.manifestLoadEndMs = elapsedRealtimeMs;

        synchronized (dashMediaSource.manifestLock) {
            // Reference comparison: only a load of the current manifest URI may redirect it, so an
            // older load cannot overwrite a newer URI.
            if (manifestLoadable.dataSpec.uri == dashMediaSource.manifestUri) {
                // A Location given in the manifest wins over the URI that was loaded.
                Uri nextManifestUri = dashMediaSource.manifest.location;
                if (nextManifestUri == null) {
                    nextManifestUri = manifestLoadable.dataSource.uri;
                }

                dashMediaSource.manifestUri = nextManifestUri;
            }
        }

        // Clock sync happens only for the first manifest. Later loads instead shift period ids by
        // the periods that were dropped.
        if (currentManifestPeriodCount == 0) {
            DashManifest updatedCurrentManifest = dashMediaSource.manifest;
            if (updatedCurrentManifest.dynamic) {
                UtcTiming utcTiming = updatedCurrentManifest.utcTiming;
                if (utcTiming != null) {
                    String schemeIdUri = utcTiming.schemeIdUri;
                    // Direct schemes carry the server time inside the value itself.
                    if (!Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2014")
                            && !Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
                        if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014")
                                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
                            // ISO and xs:date schemes fetch the server time from the URL in the
                            // value.
                            Iso8601Parser utcTimingParser = new Iso8601Parser();
                            ParsingLoadable utcTimingLoadable = new ParsingLoadable(
                                    dashMediaSource.dataSource,
                                    Uri.parse(utcTiming.value),
                                    5,
                                    utcTimingParser);
                            ManifestCallback utcTimingCallback = new ManifestCallback(dashMediaSource);
                            dashMediaSource.loader.startLoading(utcTimingLoadable, utcTimingCallback, 1);
                            MediaSourceEventDispatcher eventDispatcher = dashMediaSource.eventDispatcher;
                            LoadEventInfo utcLoadEventInfo = new LoadEventInfo(utcTimingLoadable.dataSpec);
                            int utcLoadType = utcTimingLoadable.type;
                            eventDispatcher.loadStarted(
                                    utcLoadEventInfo,
                                    utcLoadType,
                                    -1,
                                    null,
                                    0,
                                    null,
                                    -9223372036854775807L,
                                    -9223372036854775807L);
                        } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014")
                                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            XsDateTimeParser xsDateTimeParser = new XsDateTimeParser();
                            ParsingLoadable utcTimingLoadable = new ParsingLoadable(
                                    dashMediaSource.dataSource,
                                    Uri.parse(utcTiming.value),
                                    5,
                                    xsDateTimeParser);
                            ManifestCallback utcTimingCallback = new ManifestCallback(dashMediaSource);
                            dashMediaSource.loader.startLoading(utcTimingLoadable, utcTimingCallback, 1);
                            MediaSourceEventDispatcher eventDispatcher = dashMediaSource.eventDispatcher;
                            LoadEventInfo utcLoadEventInfo = new LoadEventInfo(utcTimingLoadable.dataSpec);
                            int utcLoadType = utcTimingLoadable.type;
                            eventDispatcher.loadStarted(
                                    utcLoadEventInfo,
                                    utcLoadType,
                                    -1,
                                    null,
                                    0,
                                    null,
                                    -9223372036854775807L,
                                    -9223372036854775807L);
                        } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014")
                                || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
                            // NTP schemes are handed to resolveUtcTiming.
                            dashMediaSource.resolveUtcTiming();
                        } else {
                            Log2.e(
                                    "DashMediaSource",
                                    "Failed to resolve time offset.",
                                    new IOException("Unsupported UTC timing scheme"));
                            // An unknown scheme is logged, and the manifest proceeds with no time
                            // offset applied.
                            dashMediaSource.processManifest(true);
                        }
                    } else {
                        try {
                            // The offset is the server time minus the local load end. For example,
                            // 1000500 minus 1000000 gives 500.
                            dashMediaSource.timeOffsetUs = Util.parseXsDateTime(utcTiming.value)
                                    - dashMediaSource.manifestLoadEndMs;
                            dashMediaSource.processManifest(true);
                        } catch (ParseException e) {
                            Log2.e("DashMediaSource", "Failed to resolve time offset.", e);
                            dashMediaSource.processManifest(true);
                        }
                    }
                } else {
                    // A dynamic manifest without UtcTiming still goes through resolveUtcTiming.
                    dashMediaSource.resolveUtcTiming();
                }
            } else {
                // Static manifests need no clock offset.
                dashMediaSource.processManifest(true);
            }
        } else {
            // Accumulates the count of periods dropped from the front so period ids stay stable.
            dashMediaSource.periodIdOffset += periodOffset;
            dashMediaSource.processManifest(true);
        }
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        // Loops while any pass makes progress. Each pass advances loaders at the smallest next load
        // position, and any whose next load position is at or behind positionUs.
        boolean madeProgress = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            // Stops once every loader reports Long.MIN_VALUE, and also for an empty array.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }

            boolean madeProgressThisIteration = false;
            LoaderGroup[] loaders = (LoaderGroup[]) this.delegate;
            for (LoaderGroup loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                boolean isAtNextLoadPosition = loaderNextLoadPositionUs == nextLoadPositionUs;
                boolean shouldContinueLoading = isAtNextLoadPosition
                        || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs);
                if (shouldContinueLoading) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }

            if (madeProgressThisIteration) {
                madeProgress = true;
            } else {
                // Returns true if any earlier pass made progress, even though this pass made none.
                return madeProgress;
            }
        }

        return madeProgress;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (LoaderGroup loader : (LoaderGroup[]) this.delegate) {
            loader.reevaluateBuffer(positionUs);
        }
    }
}
