package app.model;

import java.util.List;

/**
 * Page of SendRecord entries together with the total record count.
 */
public class RecordList {

    /**
     * recordList : [<SendRecord>]
     * totalCount : <Integer>
     */

    public List<SendRecord> recordList;
    public int totalCount;



}
