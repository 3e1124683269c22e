/*
 * Launches the system gallery or camera from an Activity and turns the result into image files in
 * the app cache. Init must come first to supply the Activity and listener. The host forwards
 * activity results to ActivityForResult, which copies a gallery pick into a file or uses the file
 * the camera wrote. It then synchronously calls onFinish and, after compressing,
 * onCompressionFinish.
 */
package com.cn.ql.photo.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册/拍照选图: 用系统相册和相机, 结果由页面的 onActResult 转交 ActivityForResult,
 * 先回调 onFinish(原图), 再压缩后回调 onCompressionFinish
 */
public class SelectPhotoTool {
    private static final int ALBUM = 0x1A01, CAMERA = 0x1A02, MAX_SIZE = 1280;
    private Activity act;
    private PhotoSelectListener listener;
    /**
     * Set by TakePhoto and read back when the camera result arrives.
     */
    private File cameraFile;

    /** crop: 裁剪, 调用方都传 false, 未提供 */
    public void Init(Activity act, boolean crop, PhotoSelectListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void SelectPhoto() {
        act.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
    }

    public void TakePhoto() {
        cameraFile = newFile("camera");
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes the full image to this URI and needs write access to it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivityForResult(intent, CAMERA);
    }

    public void ActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || listener == null) return;
        File file;
        Uri uri;
        // Gallery results are copied into a cache file so compress can decode by path. A failed
        // copy skips both callbacks.
        if (requestCode == ALBUM && data != null && data.getData() != null) {
            uri = data.getData();
            file = newFile("album");
            try (InputStream in = act.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else if (requestCode == CAMERA && cameraFile != null && cameraFile.length() > 0) {
            file = cameraFile;
            uri = Uri.fromFile(file);
        } else {
            return;
        }
        listener.onFinish(file, uri);
        listener.onCompressionFinish(compress(file));
    }

    /** 长边缩到 MAX_SIZE 以内, JPEG 80; 不是图片时返回原文件 */
    private File compress(File src) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIZE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
        if (bitmap == null) return src;
        File out = newFile("compress");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        } finally {
            // Frees the decoded pixels whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    private File newFile(String prefix) {
        File dir = new File(act.getCacheDir(), "ql_photo");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    public interface PhotoSelectListener {
        void onFinish(File file, Uri uri);

        void onCompressionFinish(File file);
    }
}
