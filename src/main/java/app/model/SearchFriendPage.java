/*
 * One page of friend search results, together with the remote page number last requested.
 */
package app.model;

import java.util.List;

public class SearchFriendPage {

    /**
     * lastRemotePageNum : 上次请求的远端页码
     * searchFriendsDtos : 搜索好友列表
     */

    public int lastRemotePageNum;
    public List<SearchFriend> searchFriendsDtos;
}
