package app.gift.anim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gifts waiting to be shown, grouped by GiftInfo.nickName in arrival order; the player takes from
 * the oldest group first. Callers lock on the queue itself.
 */
public class GiftQueue {
    /**
     * Ordered by each name's first arrival; adding to an existing name does not move its group.
     */
    public final LinkedHashMap<String, List<GiftInfo>> groups = new LinkedHashMap<>();

    public void add(GiftInfo gift) {
        // A null nickName forms a group of its own, since HashMap allows a null key.
        List<GiftInfo> group = groups.get(gift.nickName);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(gift.nickName, group);
        }
        group.add(gift);
    }

    /** The oldest group, or null when nothing waits. */
    public List<GiftInfo> first() {
        // Only peeks; the group is not removed.
        return groups.isEmpty() ? null : groups.values().iterator().next();
    }
}
