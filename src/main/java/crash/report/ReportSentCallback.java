package crash.report;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

import java.util.List;

/**
 * Told how the crash-report upload went: once the server answers success without an error, every
 * report in the list is deleted; otherwise they stay on disk for the next attempt.
 */
public final class ReportSentCallback implements GraphRequest.Callback {
    public final List reports;

    public ReportSentCallback(List reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject json = response.getJSONObject();
        // optBoolean treats a missing or non-boolean "success" as false, so such replies keep the
        // reports.
        if (response.getError() != null || json == null || !json.optBoolean("success")) {
            return;
        }
        // Every element must be InstrumentData. Any other element throws ClassCastException, and
        // the reports after it are not cleared.
        for (Object report : reports) {
            ((InstrumentData) report).clear();
        }
    }
}
