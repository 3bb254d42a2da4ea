/*
 * Comparator whose behaviour is picked by an integer kind, with two shared instances. Kind 0
 * orders ErrorReportData through its own compareTo, and kind 3 orders LocalMedia by date added,
 * newest first. Any other kind is accepted by the constructor but throws on the first compare.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Comparator;
import java.util.Objects;

import com.luck.picture.lib.entity.LocalMedia;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

public final class SortComparator implements Comparator {

    public static final SortComparator byLongField = new SortComparator(0);
    public static final SortComparator byDescendingLong = new SortComparator(3);
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                ErrorReportData item = (ErrorReportData) a;
                ErrorReportData other = (ErrorReportData) b;
                // A null second argument throws a NullPointerException naming "o2".
                Intrinsics.checkNotNullExpressionValue(other, "o2");
                Objects.requireNonNull(item);
                // The report's timestamp is private to ErrorReportData, whose compareTo gives this
                // order; equal timestamps compare as 0, so a stable sort keeps their input order.
                return item.compareTo(other);
            }
            case 3: {
                LocalMedia lhs = (LocalMedia) a;
                // Arguments are swapped to sort descending: times 100 and 200 put 200 first;
                // Long.compare avoids the overflow a subtraction could hit.
                return Long.compare(((LocalMedia) b).getDateAddedTime(), lhs.getDateAddedTime());
            }
            default:
                throw new IllegalArgumentException("unknown kind " + this.kind);
        }
    }
}
