package app.model;

/**
 * Result of a content check; check is false unless it is set explicitly.
 */
public class ResultMsg {


    /**
     * check : true
     * msg   : 检测内容
     */
    public boolean check;
    public String msg;
}
