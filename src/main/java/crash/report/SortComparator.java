/*
 * Comparator whose kind field selects what it orders: InstrumentData by its own compareTo,
 * slow-motion segments by a library comparator, or strings by their characters from index 4 on.
 */
package crash.report;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/**
 * The constructor argument picks the comparison, and every kind except 0 and 1 compares strings.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator CRASH_REPORTS = new SortComparator(0);
    public static final SortComparator SEGMENTS = new SortComparator(1);
    public static final SortComparator NAMES_AFTER_PREFIX = new SortComparator(3);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int i = this.kind;
        if (i == 0) {
            InstrumentData del_pg = (InstrumentData) o1;
            InstrumentData o2_pg = (InstrumentData) o2;
            return del_pg.compareTo(o2_pg);
        }
        if (i != 1) {
            // Compares the strings from the fifth character on, then by length.
            String del_arg1 = (String) o1;
            String del_arg2 = (String) o2;
            int length1 = del_arg1.length();
            int length2 = del_arg2.length();
            int minLength = Math.min(length1, length2);
            // Starting at 4 skips the first four characters, so "img_a" and "pic_a" compare as 0.
            int index = 4;
            while (index < minLength) {
                char char1 = del_arg1.charAt(index);
                char char2 = del_arg2.charAt(index);
                if (char1 != char2) {
                    // Returns only -1 or 1, never the char difference; e.g. "img_b" against
                    // "pic_a" gives 1 at index 4.
                    return char1 < char2 ? -1 : 1;
                }
                index++;
            }
            // Reached when one string is a prefix of the other from index 4 on, or both have at
            // most 4 chars; the shorter then sorts first, so "ab" precedes "xyz".
            if (length1 == length2) {
                return 0;
            }
            return length1 < length2 ? -1 : 1;
        }
        // Kind 1 casts both arguments to SlowMotionData.Segment, so any other type throws
        // ClassCastException.
        return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) o1, (SlowMotionData.Segment) o2);
    }
}
