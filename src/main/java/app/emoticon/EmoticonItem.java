package app.emoticon;

/**
 * One sticker of a sticker group: the group's key (its folder) and the picture's file name.
 */
public class EmoticonItem {
    public final String key;
    /**
     * The file name includes its extension, e.g. "a.png", so getStickerPath adds none.
     */
    public final String fileName;

    public EmoticonItem(String key, String fileName) {
        this.key = key;
        this.fileName = fileName;
    }
}
