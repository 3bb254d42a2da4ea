package app.sort;

import checks.AudioFrameObserver;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.netease.nimlib.e.c.i.e_2;
import com.netease.nimlib.e.e.f.i_2;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Comparator;
import java.util.Objects;

import media.MediaItem;

/**
 * One comparator type covers several element types; kind picks the ordering and the cast, so each
 * instance must only see the type its kind expects.
 */
public final class SortComparator implements Comparator {

    public static final SortComparator byLongField = new SortComparator(0);
    public static final SortComparator byBaseUrl = new SortComparator(1);
    public static final SortComparator byInteger = new SortComparator(2);
    public static final SortComparator byDescendingLong = new SortComparator(3);
    public static final SortComparator bySessionDelete = new SortComparator(4);
    public static final SortComparator byPacket = new SortComparator(5);
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            // Null sortTime sorts first, and larger sortTime comes first, so non-null values run
            // newest first.
            case 0: {
                SortItem item = (SortItem) a;
                SortItem other = (SortItem) b;
                AudioFrameObserver.checkNotNullValue(other, "o2");
                Objects.requireNonNull(item);
                Long sortTime = item.sortTime;
                if (sortTime != null) {
                    long l = sortTime;
                    Long otherSortTime = other.sortTime;
                    if (otherSortTime != null) {
                        if (otherSortTime < l) {
                            return -1;
                        }
                        // Equal sortTime values compare as 0, so a stable sort keeps their input
                        // order.
                        return otherSortTime == l ? 0 : 1;
                    }
                    return 1;
                }
                return -1;
            }
            case 1:
                return BaseUrlExclusionList.a((BaseUrl) a, (BaseUrl) b);
            case 2:
                return DefaultTrackSelector.b((Integer) a, (Integer) b);
            // Arguments are swapped in Long.compare, giving descending timestamp order.
            case 3: {
                MediaItem lhs = (MediaItem) a;
                return Long.compare(((MediaItem) b).timestamp, lhs.timestamp);
            }
            case 4:
                return e_2.d((SessionMsgDeleteOption) a, (SessionMsgDeleteOption) b);
            // Kind 5 and any unknown kind fall through to the packet ordering.
            default:
                return i_2.c((com.netease.nimlib.push.packet.b.c_2) a, (com.netease.nimlib.push.packet.b.c_2) b);
        }
    }
}
