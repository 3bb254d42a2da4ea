package app.model;

import java.util.List;

/**
 * Page of friend data holding a total count plus separate FriendInfo lists for fans, follows, top
 * follows, top fans and the black list. Any list the payload omits stays null.
 */
public class FriendListPage {

    /**
     * fansList : [{"birthday":"<String>","customerId":"<String>","headUrl":"<String>","nickName":"<String>","sexType":"<String>"}]
     * followList : [{"birthday":"<String>","customerId":"<String>","headUrl":"<String>","nickName":"<String>","sexType":"<String>"}]
     * totalCount : <int>
     */

    public int totalCount;
    public List<FriendInfo> fansList;
    public List<FriendInfo> followList;
    public List<FriendInfo> followTopList;
    public List<FriendInfo> fansTopList;
    public List<FriendInfo> blackList;

}
