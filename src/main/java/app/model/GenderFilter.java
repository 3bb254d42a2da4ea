package app.model;

/**
 * Holds one flag, isShowMale, set by the constructor.
 */
public class GenderFilter {
    public GenderFilter(boolean isShowMale) {
        this.isShowMale = isShowMale;
    }

    public boolean isShowMale;
}
