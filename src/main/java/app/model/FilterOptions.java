/*
 * Groups the choices offered for filtering: age ranges, video fee ranges, countries and languages,
 * each as a list of small holder types.
 */
package app.model;

import java.util.List;

public class FilterOptions {
    public List<AgeRange> ageConditionList;
    public List<VideoFeeRange> videoCollectFeesRanges;
    public List<CountryOption> countries;
    public List<LanguageOption> languages;

    /**
     * Bounds are plain ints; nothing here checks that startAge is at most endAge.
     */
    public static class AgeRange {
        public int startAge;
        public int endAge;
        public int id;
    }

    public static class LanguageOption {
        public String name;
        public String code;
    }

    public static class CountryOption {
        public String country;
        public String countryCode;
        public String nationalFlagEmoji;
    }


    /**
     * Fee bounds are ints here, unlike the fee strings kept on customer profiles.
     */
    public static class VideoFeeRange {
        public int startVideoCollectFees;
        public int endVideoCollectFees;
    }
}
