package app.emoticon;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppGlobals;

/**
 * The sticker groups of the sticker pack that EmojiPackLoader unpacks into the cache folder
 * "sticker": each folder is a group (its name the group key), each picture in it a sticker. The
 * folder "dtl" holds animation frames, not stickers.
 */
public class StickerManager {
    /** Set once the sticker pack has been unpacked. */
    public static boolean unpacked;

    private static final StickerManager instance = new StickerManager();

    /**
     * loadGroups clears and refills this list in place, so anyone holding it sees the change.
     */
    public final List<EmoticonGroup> groups = new ArrayList<>();
    /**
     * Set before reading, so a missing folder is not reread until load().
     */
    private boolean loaded;

    public static StickerManager getInstance() {
        return instance;
    }

    /** (Re)reads the unpacked sticker pack. */
    public static void load() {
        instance.loadGroups();
    }

    /** The sticker groups (loads the pack on first use). */
    public synchronized List<EmoticonGroup> getGroups() {
        if (!loaded) {
            loadGroups();
        }
        return groups;
    }

    /** The group with this key, or null. */
    public synchronized EmoticonGroup find(String key) {
        // The monitor is reentrant, so calling the synchronized getGroups here is allowed.
        for (EmoticonGroup group : getGroups()) {
            if (group.key.equals(key)) {
                return group;
            }
        }
        return null;
    }

    /** The picture file of a sticker; a name without an extension is a .png. */
    public String getStickerPath(String catalog, String chartlet) {
        // "smile" becomes "smile.png" and "a.gif" stays; a dot anywhere counts as an extension.
        String name = chartlet.contains(".") ? chartlet : chartlet + ".png";
        // The file is not checked, so the returned path may not exist.
        return new File(getRoot(), catalog + File.separator + name).getAbsolutePath();
    }

    private synchronized void loadGroups() {
        loaded = true;
        groups.clear();
        File root = getRoot();
        // A null context, or a folder that is missing or unreadable, leaves no groups.
        File[] dirs = root == null ? null : root.listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        // Sorted so the group order is stable.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            if ("dtl".equals(dir.getName())) {
                continue;
            }
            // The match is case-sensitive: only lower-case .png and .gif names count.
            String[] names = dir.list((d, name) -> name.endsWith(".png") || name.endsWith(".gif"));
            if (names == null || names.length == 0) {
                continue;
            }
            // File.list returns names in no set order; sorting keeps the stickers in name order.
            Arrays.sort(names);
            EmoticonGroup group = new EmoticonGroup(dir.getName());
            for (String name : names) {
                group.items.add(new EmoticonItem(group.key, name));
            }
            groups.add(group);
        }
    }

    private static File getRoot() {
        Context context = AppGlobals.getContext();
        return context == null ? null : new File(context.getCacheDir(), "sticker");
    }
}
