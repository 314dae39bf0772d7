/*
 * Picks one image from the device gallery and returns a local file path for it. start launches
 * this activity for a result from a fragment. onCreate fires a pick intent, and onActivityResult
 * turns the returned Uri into a path via getImagePath. It then finishes with RESULT_OK plus the
 * path, or with RESULT_CANCELED when no path could be produced.
 */
package com.jalvolix.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片：打开系统图库，把选中图片的本地路径以 "imagePath" 返回给调用者
 */
public class PhotoSelectorActivity extends Activity {

    private static final String EXTRA_IMAGE_PATH = "imagePath";
    private static final int REQUEST_PICK = 1;

    /**
     * @param maxCount 可选张数；系统图库每次返回一张，调用者也只读取一张
     */
    public static void start(Fragment fragment, int requestCode, int maxCount) {
        Intent intent = new Intent(fragment.getContext(), PhotoSelectorActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on a fresh start. After recreation the earlier pick request
        // is still outstanding, and launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            if (pick.resolveActivity(getPackageManager()) == null) {
                pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
            }
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // A different request code, a cancel, missing data or a missing Uri all leave path null,
        // so the result is cancelled.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = getImagePath(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The caller reads the chosen path from the imagePath extra.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, path));
        }
        finish();
    }

    /**
     * file:// 直接取路径；content:// 先查图库的文件路径，查不到时复制到缓存目录
     */
    private String getImagePath(Uri uri) {
        // A file Uri already carries a filesystem path, so no lookup or copy is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column. If the provider throws, the exception is
            // caught and the copy below runs instead.
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path is returned only if a file actually exists there. Otherwise the
                // content is copied into the cache.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The millisecond timestamp keeps each copy's name distinct; at 12345 ms the file becomes
        // photo_12345.jpg in the cache directory. The .jpg suffix is used whatever the source
        // type.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null, and that case is reported as no path.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8192-byte chunks, writing only the len bytes each read filled. read
            // returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy yields null, which onActivityResult turns into RESULT_CANCELED.
            return null;
        } finally {
            // Failures while closing are swallowed so they cannot override the value already
            // returned.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
