package app.model;

/**
 * Pairs an integer type with a rate name string, both set by the constructor.
 */
public class RateInfo {

    public int type;
    public String rateName;

    public RateInfo(int type, String rateName) {
        this.type = type;
        this.rateName = rateName;
    }
}
