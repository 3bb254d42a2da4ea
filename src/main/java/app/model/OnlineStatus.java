package app.model;

import java.util.List;

/**
 * Holds a list of Boolean online flags under onlineList.
 */
public class OnlineStatus {
    /**
     * onlineList : [<Boolean>]
     */

    public List<Boolean> onlineList;
}
