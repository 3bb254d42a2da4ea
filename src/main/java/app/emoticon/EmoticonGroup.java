package app.emoticon;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker group: one folder of the sticker pack, named by its key.
 */
public class EmoticonGroup {
    public final String key;
    /**
     * StickerManager fills this in file name order.
     */
    public final List<EmoticonItem> items = new ArrayList<>();

    public EmoticonGroup(String key) {
        this.key = key;
    }
}
