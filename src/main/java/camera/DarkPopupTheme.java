/*
 * One final class stands in for many unrelated single-method interfaces at once, from media
 * extractor and bundle factories to a recording-change hook, a confirm listener and message
 * transforms. Each public constant carries its own kind from 0 to 28, fixed at construction.
 * Methods that serve several roles switch on kind to pick a result, while the rest ignore it. A
 * kind a switch does not list falls to that switch's default branch. Depending on kind,
 * onRecordingChanged sets static flags, starts managers or uploads stored error reports.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.solnora.live.ui.video.LiveChatActivity;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.ad_2;
import app.core.FeatureCheck;
import app.core.FileFilters;
import app.core.SystemUtils;
import app.crash.CrashReporter;
import app.events.AppConfig;
import app.events.ErrorReportsCallback;
import app.filtering.FilterManager;
import app.indexing.IndexManager;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.reports.ReportStore;
import app.sort.ErrorReport;
import app.sort.SortComparator;
import app.util.NullChecks;
import mapping.Mapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class DarkPopupTheme implements
                        Mapper,
                        CapturePipeline.ResultListener.Checker,
                        androidx.camera.core.impl.c0_2.a_2,
                        FeatureCheck.Callback,
                        Bundleable.Creator,
                        DrmSessionManager.DrmSessionReference,
                        ExtractorsFactory, Id3Decoder.FramePredicate,
                        HlsPlaylistTracker.Factory,
                        CacheKeyFactory,
                        LibraryVersionComponent.VersionExtractor,
                        ComponentRegistrarProcessor,
                        OnConfirmListener,
                        com.netease.nimlib.x.e_2.a_2 {
    /**
     * Set once by the constructor. createExtractors, fromBundle, onRecordingChanged, onConfirm and
     * transform branch on it; every other method ignores it.
     */
    public final int kind;

    public static final DarkPopupTheme NOOP_KIND = new DarkPopupTheme(0);
    public static final DarkPopupTheme CAPTURE_KIND = new DarkPopupTheme(1);
    public static final DarkPopupTheme SESSION_KIND = new DarkPopupTheme(2);
    public static final DarkPopupTheme RECORDING_KIND = new DarkPopupTheme(3);
    public static final DarkPopupTheme DEBUG_KIND = new DarkPopupTheme(4);
    public static final DarkPopupTheme LOG_KIND = new DarkPopupTheme(5);
    public static final DarkPopupTheme UPLOAD_KIND = new DarkPopupTheme(6);
    public static final DarkPopupTheme DEVICE_INFO_KIND = new DarkPopupTheme(7);
    public static final DarkPopupTheme NETWORK_KIND = new DarkPopupTheme(8);
    public static final DarkPopupTheme FLAC_KIND = new DarkPopupTheme(9);
    public static final DarkPopupTheme TRACE_KIND = new DarkPopupTheme(10);
    public static final DarkPopupTheme OGG_KIND = new DarkPopupTheme(11);
    public static final DarkPopupTheme PLAYBACK_KIND = new DarkPopupTheme(12);
    public static final DarkPopupTheme AD_STATE_KIND = new DarkPopupTheme(13);
    public static final DarkPopupTheme PLAYLIST_KIND = new DarkPopupTheme(14);
    public static final DarkPopupTheme CACHE_KIND = new DarkPopupTheme(15);
    public static final DarkPopupTheme DRM_KIND = new DarkPopupTheme(16);
    public static final DarkPopupTheme ID3_KIND = new DarkPopupTheme(17);
    public static final DarkPopupTheme HLS_KIND = new DarkPopupTheme(18);
    public static final DarkPopupTheme VIDEO_KIND = new DarkPopupTheme(19);
    public static final DarkPopupTheme EXTRACTOR_KIND = new DarkPopupTheme(20);
    public static final DarkPopupTheme FILTER_KIND = new DarkPopupTheme(21);
    public static final DarkPopupTheme COMPONENT_KIND = new DarkPopupTheme(22);
    public static final DarkPopupTheme MESSAGE_KIND = new DarkPopupTheme(23);
    public static final DarkPopupTheme PUSH_KIND = new DarkPopupTheme(24);
    public static final DarkPopupTheme SESSION_MSG_KIND = new DarkPopupTheme(25);
    public static final DarkPopupTheme SEARCH_KIND = new DarkPopupTheme(26);
    public static final DarkPopupTheme ACCOUNT_KIND = new DarkPopupTheme(27);
    public static final DarkPopupTheme REPORT_KIND = new DarkPopupTheme(28);

    /**
     * The constructor is public and takes any int, so a value outside 0 to 28 is possible and
     * simply takes each switch's default branch.
     */
    public DarkPopupTheme(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // The five arguments go unchanged to Mp3Extractor.b, whatever the kind.
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public Extractor[] createExtractors() {

        // Kind 9 (FLAC_KIND) gives FlacExtractor.a() and kind 11 (OGG_KIND) gives
        // OggExtractor.a(). Every other kind, EXTRACTOR_KIND with 20 included, gives
        // PsExtractor.a().
        switch (this.kind){
            case 9: return FlacExtractor.a();
            case 11: return OggExtractor.a();
            default: return PsExtractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list, with nothing added or filtered here.
        return componentRegistrar.getComponents();
    }

    @Override
    public String extract(Object context) {
        // The Object argument is cast to Context, so any other type throws ClassCastException
        // here.
        return FirebaseCommonRegistrar.b((Context) context);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {

        // Kind 7 (DEVICE_INFO_KIND) decodes DeviceInfo and kind 13 (AD_STATE_KIND) decodes
        // AdPlaybackState. Any other kind, VIDEO_KIND or not, decodes VideoSize from the same
        // bundle.
        switch (this.kind) {
            case 7: return DeviceInfo.a(bundle);
            case 13: return AdPlaybackState.a(bundle);
            default: return VideoSize.a(bundle);
        }

    }

    @Override
    public void onRecordingChanged(boolean startRecording) {
        // Every branch acts only when startRecording is true, so a call with false does nothing
        // and never resets a flag set by an earlier call.
        switch (this.kind) {
            case 3 : {
                AppConfig config = AppConfig.INSTANCE;
                if (startRecording) {
                    // Kind 3 (RECORDING_KIND) only switches on static reporting; it starts no
                    // manager and sends nothing.
                    AppConfig.reportingEnabled = true;
                }
                break;
            }
            case 4 : {
                if (startRecording) {
                    FilterManager manager = FilterManager.INSTANCE;
                    // Kinds 4 and 5 follow one pattern. They skip the work when CrashReporter
                    // suppresses the manager's class; otherwise they set its static enabled flag
                    // before initialize, so the flag stays true even if initialize throws. Any
                    // Throwable is reported against that class and not rethrown.
                    if (!CrashReporter.isSuppressed(FilterManager.class)) {
                        try {
                            FilterManager.enabled = true;
                            manager.initialize();
                        } catch (Throwable e) {
                            CrashReporter.report(e, FilterManager.class);
                        }
                    }
                }
                break;
            }
            case 5 : {
                if (startRecording) {
                    IndexManager manager = IndexManager.INSTANCE;
                    if (!CrashReporter.isSuppressed(IndexManager.class)) {
                        try {
                            IndexManager.enabled = true;
                            manager.initialize();
                        } catch (Throwable e) {
                            CrashReporter.report(e, IndexManager.class);
                        }
                    }
                }
                break;
            }

            // Every kind other than 3, 4 and 5, NOOP_KIND and REPORT_KIND included, uploads stored
            // error reports here.
            default: {
                if (startRecording) {
                    AppConfig config = AppConfig.INSTANCE;
                    // Nothing is read or sent unless AppConfig is enabled and SystemUtils does not
                    // restrict reporting.
                    if (AppConfig.isEnabled() && !SystemUtils.isReportingRestricted()) {
                        File reportDir = ReportStore.getReportDir();
                        // A null report directory becomes an empty array, so the loops run zero
                        // times and an empty JSONArray is still sent.
                        File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(FileFilters.ERROR_REPORT_FILTER);
                        NullChecks.checkExpressionNotNull(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        List<ErrorReport> mutableList = new ArrayList<>();
                        for (File file : listFiles) {
                            ErrorReport report = new ErrorReport(file);
                            // Files whose parsed report lacks a callstack or a timestamp are
                            // skipped and never sent.
                            if (report.callstack != null && report.timestamp != null) {
                                mutableList.add(report);
                            }
                        }
                        SortComparator comparator = SortComparator.byLongField;
                        // Lists of zero or one report stay unsorted. Longer lists are ordered by
                        // SortComparator.byLongField before the cap below, so that order decides
                        // which reports fit.
                        if(mutableList.size() > 1 ){
                            Collections.sort(mutableList,comparator);
                        }
                        JSONArray errorArray = new JSONArray();
                        int index = 0;
                        // At most 1000 reports are sent.
                        for (ErrorReport report : mutableList) {
                            // For example, 1500 valid reports put indexes 0 to 999 into the array,
                            // and the loop stops when index reaches 1000.
                            if (index >= 1000) {
                                break;
                            } else {
                                errorArray.put(report);
                            }
                            index++;
                        }
                        // The callback receives the whole filtered list, which can hold more
                        // reports than the capped array.
                        ReportStore.sendReports("error_reports", errorArray, new ErrorReportsCallback(mutableList));
                    }
                }
            }
        }
    }

    @Override
    public boolean a(androidx.camera.core.impl.c0_2.b_2 runner) {
        // True only when both the runner's d and c flags are set; false if either is false.
        return runner.d && runner.c;
    }

    @Override
    public boolean isFocusLocked(TotalCaptureResult totalCaptureResult) {
        int mode = CapturePipeline.Constants.DEFAULT_MODE;
        // Passes true as the second argument for every kind and returns the result unchanged.
        return CapturePipeline.checkResult(totalCaptureResult, true);
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // A new DefaultHlsPlaylistTracker is built on each call from the given data source
        // factory, error policy and parser factory, whatever the kind.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override
    public void onConfirm() {
        switch (this.kind){
            // Kinds 19, 20 and 21 (VIDEO_KIND, EXTRACTOR_KIND, FILTER_KIND) take the empty branch.
            case 19:
            case 20:
            case 21:{
                // NOOP
                break;}
            default: {
                int code = LiveChatActivity.CODE_UNSET;
            }
        }

    }

    @Override
    public Object apply(Object input) {
        // Returns Boolean true for every input, null included, whatever the kind.
        return true;
    }

    @Override
    public void release() {
        // Same call for every kind; kind is not consulted.
        com.google.android.exoplayer2.drm.h_2.a();
    }

    @Override
    public Object transform(Object o) {

        // Kinds 23 to 26 cast the input to c_2, and kind 27 casts it to String. Any other kind,
        // such as 28 or 0, passes the switch and also casts to String, so an input of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 23: return new MsgDeleteSelfOption((com.netease.nimlib.push.packet.b.c_2) o);
            case 24: return com.netease.nimlib.e.c.i.k_2.e((com.netease.nimlib.push.packet.b.c_2) o);
            case 25: return com.netease.nimlib.v.d_2.a((com.netease.nimlib.push.packet.b.c_2) o);
            case 26: return ad_2.a((com.netease.nimlib.push.packet.b.c_2) o);
            case 27: return com.netease.nimlib.session.a.c_2.c((String) o);
        }
        return com.netease.nimlib.session.a.c_2.e((String) o);
    }
}
