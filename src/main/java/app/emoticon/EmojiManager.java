/*
 * Keeps one shared emoji set in static state: the ordered entries list, the byCode lookup, a
 * bitmap cache and the loaded flag. count and loadDrawable load the set on first use under the
 * class lock, and load can be called again to reread the unpacked pack. load clears everything,
 * reads emoji.xml if one is found anywhere under the folder, and falls back to the .png files only
 * when that gives no entries. loadDrawable finds an entry by code, then decodes its file once and
 * keeps the bitmap by path.
 */
package app.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.util.AppGlobals;

/**
 * The emoji set: codes such as "[smile]" and their pictures, read from the emoji pack that
 * EmojiPackLoader unpacks into the cache folder "emoji". The pack's emoji.xml lists the codes
 * (Emoticon elements with a Tag and a File); a pack without it gives one code per picture,
 * "[" + file name + "]".
 */
public class EmojiManager {
    /** One emoji: its code and its picture file. */
    public static class Entry {
        public final String code;
        public final String path;

        public Entry(String code, String path) {
            this.code = code;
            this.path = path;
        }
    }

    /** An emoji code in text. */
    public static final Pattern pattern = Pattern.compile("\\[[^\\[\\]]{1,16}\\]");

    /**
     * Holds the entries in the order they were added: the xml's order, or the sorted file walk of
     * the fallback. Only load and add change it, under the class lock.
     */
    public static final List<Entry> entries = new ArrayList<>();
    private static final Map<String, Entry> byCode = new HashMap<>();
    /**
     * LruCache counts each entry as 1 by default, so up to 256 decoded bitmaps are kept, keyed by
     * file path.
     */
    private static final LruCache<String, Bitmap> bitmaps = new LruCache<>(256);
    private static boolean loaded;

    /** How many emoji there are (loads the pack on first use). */
    public static synchronized int count() {
        if (!loaded) {
            load();
        }
        return entries.size();
    }

    /** The picture of the emoji code, or null when the code is not in the set. */
    public static Drawable loadDrawable(Context context, String code) {
        Entry entry;
        // Only the lookup runs under the class lock. Decoding happens after it, so a slow decode
        // does not hold up count or other lookups.
        synchronized (EmojiManager.class) {
            if (!loaded) {
                load();
            }
            entry = byCode.get(code);
        }
        if (entry == null) {
            return null;
        }
        Bitmap bitmap = bitmaps.get(entry.path);
        if (bitmap == null) {
            // decodeFile gives null for a missing or unreadable file. That null is returned
            // without being cached, so the next call tries the file again.
            bitmap = BitmapFactory.decodeFile(entry.path);
            if (bitmap == null) {
                return null;
            }
            bitmaps.put(entry.path, bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** (Re)reads the unpacked emoji pack. */
    public static synchronized void load() {
        // Set first, so a missing context still counts as loaded and leaves the set empty. Only an
        // explicit load reads it again.
        loaded = true;
        entries.clear();
        byCode.clear();
        // Cleared so that bitmaps decoded from an earlier pack are not served again for the same
        // path.
        bitmaps.evictAll();
        Context context = AppGlobals.getContext();
        if (context == null) {
            return;
        }
        File root = new File(context.getCacheDir(), "emoji");
        // The search is recursive, so emoji.xml may sit in a subfolder. Its File names are then
        // resolved below that folder.
        File xml = findFile(root, "emoji.xml");
        if (xml != null) {
            readXml(xml);
        }
        // The fallback runs when the xml is absent, fails to parse, or yields no usable Emoticon
        // entries.
        if (entries.isEmpty()) {
            List<File> pictures = new ArrayList<>();
            collectPictures(root, pictures);
            for (File picture : pictures) {
                String name = picture.getName();
                // For example, "smile.png" becomes "[smile]". A name with more than 16 characters
                // gives a code that pattern never matches in text.
                add("[" + name.substring(0, name.lastIndexOf('.')) + "]", picture.getAbsolutePath());
            }
        }
    }

    private static void add(String code, String path) {
        // The first path seen for a code wins, and later duplicates are dropped.
        if (byCode.containsKey(code)) {
            return;
        }
        Entry entry = new Entry(code, path);
        entries.add(entry);
        byCode.put(code, entry);
    }

    private static void readXml(File xml) {
        File dir = xml.getParentFile();
        try (InputStream in = new FileInputStream(xml)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"Emoticon".equals(parser.getName())) {
                    continue;
                }
                String tag = parser.getAttributeValue(null, "Tag");
                String file = parser.getAttributeValue(null, "File");
                if (tag == null || file == null) {
                    continue;
                }
                // A File attribute whose picture is not found anywhere below the xml's folder is
                // skipped.
                File picture = findFile(dir, file);
                if (picture != null) {
                    add(tag, picture.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File findFile(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        // Sorting makes the result the same on every run. A file directly in dir is preferred over
        // one in a subfolder, and subfolders are searched in sorted order.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().equals(name)) {
                return file;
            }
        }
        for (File file : files) {
            if (file.isDirectory()) {
                File found = findFile(file, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectPictures(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted so the fallback codes come in path order, with each subfolder's pictures at its
        // place in the sort.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collectPictures(file, out);
            } else if (file.getName().endsWith(".png")) {
                out.add(file);
            }
        }
    }
}
