package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The device's media for tests: a picture file, and the system photo picker's answer naming it (a content
 * uri whose "_data" column gives the file, as the media store's do); a recorded video file of a length.
 */
public final class DeviceMedia extends ContentProvider {
    private static final String AUTHORITY = "test.photos";

    /** Writes a small picture file (a PNG that decoders read) under the app's cache. */
    public static File newPhoto(Activity activity, String name) {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A black 64 x 64 RGB image, written with the JVM's ImageIO.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Writes a video file that the media extractor reads as a video track of the given length. */
    public static File newVideo(Activity activity, String name, int seconds) {
        // The file holds picture bytes; only the track registered below makes the extractor read
        // it as a video.
        File file = newPhoto(activity, name);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // Microseconds: 15 seconds gives 15,000,000.
        format.setLong(MediaFormat.KEY_DURATION, seconds * 1_000_000L);
        // Keyed by the absolute path, so the app must open the file by that same path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), format, new byte[0]);
        return file;
    }

    /** Answers the picker the activity opened last with the file. */
    public static void answerPicker(Activity activity, File photo) {
        Robolectric.setupContentProvider(DeviceMedia.class, AUTHORITY);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // query gives this path back in the "_data" column.
        Intent result = new Intent().setData(Uri.parse("content://" + AUTHORITY + photo.getAbsolutePath()));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        AppTestCase.waitIdle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query gets the same one-row answer; the projection and selection are ignored.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {uri.getPath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is typed as a PNG, videos included.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
