package app.model;

import java.util.List;

/**
 * Page of send records together with the overall total count.
 */
public class ContentPage {
    /**
     * totalCount : 总条数
     * contentList : 发送记录列表
     */

    public int totalCount;
    public List<SendRecord> contentList;
}
