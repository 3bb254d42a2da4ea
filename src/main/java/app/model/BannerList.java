package app.model;

import java.util.List;

/**
 * Wrapper around a list of BannerItem entries, null until assigned.
 */
public class BannerList {

    public List<BannerItem> bannerItems;
}
