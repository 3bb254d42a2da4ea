package app.model;

/**
 * A single text description.
 */
public class Description {
    /**
     * desc 描述
     */
    public String desc;

}
