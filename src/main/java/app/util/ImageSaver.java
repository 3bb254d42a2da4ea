/*
 * Writes bitmaps to storage and registers them with the media store. saveViewToFile renders a View
 * through captureView into an ARGB_8888 bitmap, writes it under the app's external "apk" files
 * directory, and returns the path, or "" on failure. saveBitmapToGallery writes a PNG into a
 * folder chosen by API level. It then either hands the file to insertImageToMediaStore or uses the
 * legacy insertImage call with a scan broadcast, and shows a toast with the path. buildImageValues
 * supplies the ContentValues row that insertImageToMediaStore inserts.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import app.dispatch.AppUtils;

import com.solnora.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class ImageSaver {
    public static String saveViewToFile(View view) {
        // captureView runs outside the try below. A view with zero width or height makes
        // createBitmap throw, and that exception reaches the caller.
        Bitmap bitmap1 = captureView(view);

        String fileName = System.currentTimeMillis() + ".png";  // PNG 格式支持透明背景
        String filePath = AppGlobals.getContext().getExternalFilesDir("apk").getAbsolutePath() + "SampleApp/zip_img";

        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = new File(filePath, fileName);
        FileOutputStream fos = null;
        String ext = "";
        try {
            fos = new FileOutputStream(file);

            Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;

            // 设置文件类型
            try {
                // fileName is built above with ".png", so the switch picks PNG and transparency is
                // kept.
                ext = fileName.substring(fileName.lastIndexOf("."));
            } catch (Exception e) {
                ext = "";
            }

            // 根据扩展名判断相应的格式
            switch (ext.toLowerCase()) {
                case ".jpg":
                case ".jpeg":
                    fmt = Bitmap.CompressFormat.JPEG;
                    break;
                case ".png":
                    fmt = Bitmap.CompressFormat.PNG;
                    break;
                default:
                    // Any other extension falls back to JPEG.
                    fmt = Bitmap.CompressFormat.JPEG;
                    break;
            }

            // 保存为 PNG 格式，以支持透明背景
            bitmap1.compress(fmt, 100, fos);
            // PNG is lossless, so the quality value of 100 has no effect for this format.
            fos.close();

            // 释放 Bitmap
            if (!bitmap1.isRecycled()) {
                // Recycling frees the pixel memory. The bitmap was created here, so no other
                // holder uses it afterwards.
                bitmap1.recycle();
            }
            return file.getAbsolutePath();

        } catch (Exception e) {
            // A null view also ends here. captureView returns null, compress then throws, and ""
            // is returned.
            e.printStackTrace();
        }
        return "";
    }
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }

        // 创建 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 移动 Canvas 以确保捕获整个 View 的內容
        canvas.translate(-view.getScrollX(), -view.getScrollY());

        // 绘制 View 的內容
        view.draw(canvas);

        return bitmap;
    }




    // 保存bitmap到本地
    public static boolean saveBitmapToGallery(Context context, Bitmap bmp) {


        String storePath1 = "";
        // From API 30 the image goes under the app's external files Media folder. Below 30 it goes
        // to SampleApp/zip_img under the external storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            StringBuilder stringBuilder = new StringBuilder();
            String dcimImgStr = "";
            if (Build.VERSION.SDK_INT >= 29) {
                dcimImgStr = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
            } else {
                dcimImgStr = Environment.getExternalStorageDirectory()
                        + File.separator + "DCIM"
                        + File.separator + "Camera"
                        + File.separator;
            }
            File pictures = new File(dcimImgStr);
            if (!pictures.exists()) {
                pictures.mkdirs();
            }
            storePath1 = new StringBuilder().append(stringBuilder).append(dcimImgStr).append(File.separator).toString();

        } else {
            storePath1 = Environment.getExternalStorageDirectory() + File.separator + "SampleApp/zip_img";
        }
        File appDir = new File(storePath1);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current millisecond count plus ".png", for example 12345.png.
        String fileName = System.currentTimeMillis() + "";
        String picName = fileName + ".png";
        File file = new File(appDir.getAbsolutePath() + "/" + picName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            //把文件插入到系统图库
            if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
                insertImageToMediaStore(context, file.getAbsolutePath());
            } else {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), picName, null);
                // 通知图库更新
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
            }

            // The toast shows even when compress returned false. The return value carries
            // compress's result.
            AppUtils.showToastText(context.getString(R.string.hv) + file.getAbsolutePath());
            return isSuccess;

        } catch (
                IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 插入图片到系统媒体库
     */
    public static boolean insertImageToMediaStore(Context mContext, String imagePath) {
        Uri uri = null;
        try {
            ContentResolver resolver = mContext.getContentResolver();
            File imageFile = new File(imagePath);
            ContentValues insertValues = buildImageValues(imageFile, System.currentTimeMillis());
            // Inserts the row described by buildImageValues and keeps its URI for the copy and the
            // broadcast.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insertValues);
            //兼容Android Q和以下版本
            if (Build.VERSION.SDK_INT >= 29 && mContext.getApplicationInfo().targetSdkVersion >= 29) {
                //通过输出流的方式插入图片到系统图库
                OutputStream os = resolver.openOutputStream(uri, "w");
                // Copies the saved file's bytes into the new media entry.
                Files.copy(imageFile.toPath(), os);
                os.close();
                // The source file is marked for deletion when the VM exits, not removed now.
                imageFile.deleteOnExit();
            }
            //通知图库更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mContext.sendBroadcast(mediaScanIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ContentValues buildImageValues(File imageFile, long timestamp) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= 29) {
            // RELATIVE_PATH exists from API 29 and places the entry in DCIM/Camera.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        }
        values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Images.Media.DATE_ADDED, timestamp);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        // SIZE is the file length at the moment of this call, so the file must already be written.
        values.put(MediaStore.Images.Media.SIZE, imageFile.length());
        return values;
    }

}
