/*
 * One page of dynamics, with the type of the previous page and a same-city query status; the two
 * constants name the page types.
 */
package app.model;

import java.util.List;

public class DynamicListPage {


    /**
     * lastPageType      : 上一页类型
     * dynamics          : 动态信息
     * mustCityQueryStatus : 同城查询状态
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_AUDIO = 2;

    public int lastPageType;
    public List<DynamicItem> dynamics;
    public int mustCityQueryStatus;
}
