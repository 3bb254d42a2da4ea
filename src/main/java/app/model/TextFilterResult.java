package app.model;

/**
 * textPassStatus is a String, not a boolean.
 */
public class TextFilterResult {

    /**
     * filterContent  : 鉴定完成的数据内容
     * textPassStatus : 文字鉴定是否通过
     */

    public String filterContent;
    public String textPassStatus;

}
