/*
 * Holds share copy and URL strings in male, female and anchor variants, with no logic.
 */
package app.model;

public class ShareInfo {


    /**
     * shareCopywriterMale : string
     * shareCopywriterFemale : string
     * posterOriginUrlMale : string
     * posterOriginUrlFemale : string
     */

    public String shareCopywriterMale;
    public String shareCopywriterFemale;
    public String posterOriginUrlMale;
    public String posterOriginUrlFemale;
    /**
     * Unlike the copywriter fields above, this one is not split into male and female versions.
     */
    public String tiktokShareCopywriter;
    public String transferShareUrlMale;
    public String transferShareUrlAnchor;

}
