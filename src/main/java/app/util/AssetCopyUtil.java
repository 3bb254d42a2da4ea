/*
 * Copies one asset file or a whole asset folder tree out of the APK into a folder on disk.
 * copyAssets normalises both paths and uses AssetManager.list to tell a folder (non-empty listing)
 * from a file. It recurses into each subfolder with a same-named target folder and passes each
 * file's stream to writeStreamToFile. Errors are printed and swallowed, so callers get neither a
 * result nor an exception.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description: 复制assets中的文件到指定目录
 */
public class AssetCopyUtil {
    /**
     * On Android this is "/", the same separator asset paths use, so it joins both disk paths and
     * asset paths.
     */
    public static final String SEPARATOR = File.separator;

    /**
     * 复制assets中的文件或文件夹到指定目录
     *
     * @param context     上下文
     * @param assetFolder assets的文件夹名称
     * @param targetFolder 目标文件夹
     */
    public static void copyAssets(Context context, String assetFolder, String targetFolder) {
        if (TextUtils.isEmpty(targetFolder)) {
            return;
        }

        if (targetFolder.endsWith(SEPARATOR)) {
            //去除拼接文件时多一个“/”的情况，保证目标文件夹的路径正确性
            targetFolder = targetFolder.substring(0, targetFolder.length() - 1);
        }

        if (TextUtils.isEmpty(assetFolder) || assetFolder.equals(SEPARATOR)) {
            //assets中的默认目录
            assetFolder = "";
        } else if (assetFolder.endsWith(SEPARATOR)) {
            //去除拼接文件时多一个“/”的情况，保证assets文件夹的路径正确性
            assetFolder = assetFolder.substring(0, assetFolder.length() - 1);
        }

        AssetManager assetManager = context.getAssets();

        // One try covers this whole level: the first IOException skips the remaining entries here
        // and is only printed, while a failure inside a recursive call ends within that call.
        try {
            File srcFolder = new File(targetFolder);
            if (!srcFolder.exists()) {
                srcFolder.mkdirs();
            }

            // list gives an empty array for a file, so the length decides between folder and file.
            String fileNames[] = assetManager.list(assetFolder);
            if (fileNames.length > 0) {
                //如果是目录则递归该目录
                for (String fileName : fileNames) {
                    // Root-level names get no prefix; e.g. folder "fonts" with "a.ttf" gives
                    // "fonts/a.ttf", while the root with "a.ttf" gives "a.ttf".
                    String subAssetFilePath = "";
                    if (!TextUtils.isEmpty(assetFolder)) {
                        subAssetFilePath = assetFolder + SEPARATOR+fileName;
                    }else{
                        subAssetFilePath = fileName;
                    }

                    // 避免将文件当成文件夹处理
                    String sub[] = assetManager.list(subAssetFilePath);
                    if (!TextUtils.isEmpty(subAssetFilePath) && sub.length > 0) {
                        String subTarget = targetFolder + SEPARATOR + fileName;
                        copyAssets(context, subAssetFilePath, subTarget);
                    } else {
                        //如果是文件则直接复制（目标已存在则跳过）
                        InputStream is = assetManager.open(subAssetFilePath);
                        String targetFile = targetFolder + SEPARATOR + fileName;
                        writeStreamToFile(targetFile, is);
                    }
                }
            } else {
                //如果是文件则直接复制（目标已存在则跳过）
                // 路径中带有分隔符时只取最后一段作为文件名
                InputStream is = assetManager.open(assetFolder);
                String name = "";
                if(assetFolder.contains(SEPARATOR)){
                    name = assetFolder.substring(assetFolder.lastIndexOf(SEPARATOR),assetFolder.length());
                }else{
                    name = assetFolder;
                }
                String targetFile = targetFolder + SEPARATOR + name;
                writeStreamToFile(targetFile, is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes nothing when the target already exists, so an existing copy is never replaced and
     * repeated runs fill in only the missing files.
     */
    public static void writeStreamToFile(String targetFile, InputStream is) {
        File target = new File(targetFile);
        try {
            if (!target.exists()) {
                FileOutputStream os = new FileOutputStream(target);
                // The buffer size comes from available(), which may be smaller than the whole
                // asset (or 0), so it holds at least 1 KB and the loop keeps reading until -1.
                byte[] buffer = new byte[Math.max(is.available(), 1024)];
                int line = -1;
                while ((line = is.read(buffer)) != -1) {
                    os.write(buffer, 0, line);
                }
                os.flush();
                os.close();
                is.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A part-written copy would be taken as done by the exists() check next time.
            target.delete();
        }
    }
}
