/*
 * Holds a video's integer type and time plus its URL and path strings, all set by one constructor.
 */
package app.model2;

public class VideoInfo {
    public int videoType;
    public String videoUrl;
    public String videoPath;
    public int videoTime;

    public VideoInfo(int videoType, String videoUrl, String videoPath, int videoTime) {
        this.videoType = videoType;
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
        this.videoTime = videoTime;
    }
}
