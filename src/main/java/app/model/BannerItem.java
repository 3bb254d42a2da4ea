package app.model;

import java.util.List;

/**
 * Banner entry; localClass and localParams are read together with clickEventType.
 */
public class BannerItem {

    /**
     * clickEventType : <String>
     * desc : <String>
     * imageUrl : <String>
     * jumpUrl : <String>
     * localParams : [{"key":"<String>","value":"<String>"}]
     * localClass : <String>
     * sortId : <int>
     */

    public String clickEventType;
    public String desc;
    public String imageUrl;
    public String jumpUrl;
    public int sortId;
    public String localClass;
    public List<KeyValuePair> localParams;



}
