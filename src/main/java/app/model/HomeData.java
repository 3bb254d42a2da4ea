/*
 * Holds a page of OnlineCustomerItem entries with three int paging counters.
 */
package app.model;

import java.util.List;

public class HomeData {
    public int lastRemotePageNum;
    public int lastTotalPageNum;//总页数
    public int lastPageType;
    public List<OnlineCustomerItem> homeDataDtos;


}
