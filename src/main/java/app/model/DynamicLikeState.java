package app.model;

/**
 * Like toggle request: true sets a like, false removes it.
 */
public class DynamicLikeState {

    /**
     * dynamicId  : 动态id
     * likeMySelf : 动态 like 状态 true= like,false:取消like
     */


    public String dynamicId;
    public boolean likeMySelf;

    public DynamicLikeState(String dynamicId, boolean likeMySelf) {
        this.dynamicId = dynamicId;
        this.likeMySelf = likeMySelf;
    }

}
