/*
 * Runs a capture-or-pick, then crop, flow through startActivityForResult. The pick methods
 * remember the output Uri and crop size and start the camera or the gallery; onResult then starts
 * the crop or reports back. If no crop activity exists, the picture is copied to the output Uri as
 * it is. Results reach the caller only through TakeResultListener: takeSuccess with the output
 * Uri, takeFail with a message, or takeCancel.
 */
package com.brirora.zskuaiche.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 从相册选取图片，然后裁剪，结果写入调用者给的 Uri 对应的文件。
 * The activity hands every onActivityResult to onResult; the outcome goes to the TakeResultListener.
 */
public class TakePhoto {

    public static final int REQUEST_CAPTURE = 1001;
    public static final int REQUEST_GALLERY = 1002;
    public static final int REQUEST_CROP = 1003;

    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    private Activity activity;
    private TakeResultListener listener;
    /**
     * Where the final picture ends up. In the capture path the camera also writes straight into
     * it, so it is both the crop source and the crop target.
     */
    private Uri outUri;
    /** Side of the square crop in px; 0 = free crop at the picture's own size. */
    private int cropSize;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** 拍照后裁剪 */
    public void picTakeCrop(Uri outUri) {
        // Size 0 means the crop has no fixed aspect ratio or output size.
        onPickFromCapture(outUri, 0);
    }

    /** 从相册选取后裁剪 */
    public void picSelectCrop(Uri outUri) {
        onPickFromGalleryWithCrop(outUri, 0);
    }

    /** 拍照后裁剪成 size x size 像素 */
    public void onPickFromCapture(Uri outUri, int size) {
        this.outUri = outUri;
        this.cropSize = size;
        // outUri.getPath() is treated as a file path, so a file-scheme Uri is expected. The parent
        // folders are created so the camera can write there.
        File file = new File(outUri.getPath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // The output Uri goes as ClipData too, so the framework passes it on as it is.
        intent.setClipData(ClipData.newRawUri("", outUri));
        // The grant flags let the camera app read and write outUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    /** 从相册选取后裁剪成 size x size 像素 */
    public void onPickFromGalleryWithCrop(Uri outUri, int size) {
        this.outUri = outUri;
        this.cropSize = size;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // Unrelated request codes return silently, so the activity can forward all of its results
        // here.
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            return;
        }
        // Any non-OK result, including backing out of the crop screen, is reported as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // The camera wrote the picture into outUri's file.
                if (!new File(outUri.getPath()).exists()) {
                    listener.takeFail("拍照失败");
                    return;
                }
                // Crops the captured file in place, since the source and the output are the same
                // Uri.
                crop(outUri);
                break;
            case REQUEST_GALLERY:
                if (data == null || data.getData() == null) {
                    listener.takeFail("没有选取图片");
                    return;
                }
                // The gallery returns its own Uri, which is then cropped into outUri.
                crop(data.getData());
                break;
            case REQUEST_CROP:
                // Nothing is read from the crop result Intent; the cropped picture is expected at
                // outUri.
                listener.takeSuccess(outUri);
                break;
        }
    }

    private void crop(Uri source) {
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Only a positive cropSize fixes a 1:1 aspect and an output size, so 300 gives a 300 x 300
        // picture; otherwise the user crops freely.
        if (cropSize > 0) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", cropSize);
            intent.putExtra("outputY", cropSize);
        }
        intent.putExtra("scale", true);
        // return-data false asks for the picture in the output Uri rather than as a bitmap in the
        // result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", "JPEG");
        // Checks for a handler first, because without one start would report takeFail instead of
        // falling back to keeping the picture.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            start(intent, REQUEST_CROP);
            return;
        }
        // No crop app on this device: keep the picture as it is.
        if (!source.equals(outUri)) {
            try {
                copy(source, outUri);
            } catch (IOException e) {
                listener.takeFail(e.getMessage());
                return;
            }
        }
        listener.takeSuccess(outUri);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // The exception message can be null, so takeFail may receive null.
            listener.takeFail(e.getMessage());
        }
    }

    private void copy(Uri from, Uri to) throws IOException {
        // file Uris are opened directly; any other Uri goes through the ContentResolver, which may
        // return null.
        InputStream in = "file".equals(from.getScheme())
                ? new FileInputStream(from.getPath())
                : activity.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot read " + from);
        }
        File file = new File(to.getPath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The target is always a plain file at to.getPath(), so the output Uri must be a file Uri.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public interface TakeResultListener {
        void takeSuccess(Uri uri);

        void takeFail(String msg);

        void takeCancel();
    }
}
