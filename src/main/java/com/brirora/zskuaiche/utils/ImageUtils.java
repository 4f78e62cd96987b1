/*
 * Shrinks images in two stages. First it decodes with an inSampleSize chosen so a landscape
 * image's width nears 960 or a portrait image's height nears 1080. Then a JPEG quality pass
 * re-encodes until the data is about 512 KB or less and decodes it back into a Bitmap. getimage
 * and comp(Bitmap) feed the sampling stage into compressImage, and comp(String, File) runs
 * getimage, another compressImage and saveFile in that order. drawableToBitamp renders a Drawable
 * onto a new Bitmap. Each image method first reads the shared static $change and, when it is set,
 * hands the call and its arguments to it instead of running its own body.
 */
package com.brirora.zskuaiche.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用于处理图片的工具类
 */

public class ImageUtils {
    /**
     * Read by the image methods and initDefault. It is null in normal runs, so each body executes;
     * when set, calls and constructor steps go through its _access$dispatch, keyed by a
     * name-plus-descriptor string.
     */
    public static IncrementalChange $change;

    /**
     * @doc 根据srcPath图片路径将图片压缩后得到一个bitmap
     *
     * @param srcPath
     * @return Bitmap
     */
    public static Bitmap compressImageFromFile(String srcPath) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Bitmap) change._access$dispatch(
                    "compressImageFromFile.(Ljava/lang/String;)Landroid/graphics/Bitmap;", srcPath);
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // This is a bounds-only pass: decodeFile allocates no pixels and returns null, but it
        // fills outWidth and outHeight, which the sample size is computed from.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // This must be cleared before the second decode, or that decode would again return no
        // pixels.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;
        // Only one dimension is tested: width against 960 when the image is wider than tall,
        // height against 1080 when it is taller than wide. A square image keeps be at 1 however
        // large it is.
        float ww = 960f;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // 如果宽度大的话根据宽度固定大小缩放
        if (w > h && w > ww) {
            // The cast truncates, e.g. for 4000x3000, 4000/960 = 4.17, so be = 4 and the decoded
            // width is roughly 1000.
            be = (int) (newOpts.outWidth / ww);
            // 如果高度高的话根据高度固定大小缩放
        } else if (w < h && h > hh) {
            // e.g. for 1080x2400, 2400/1080 = 2.22, so be = 2 and the height becomes about 1200.
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be; // 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Returns null when the path is missing or is not a decodable image; the bounds pass then
        // gave no usable sizes, so be stayed 1.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return bitmap;

    }

    /**
     * @return Bitmap
     * @doc 质量压缩：逐步降低JPEG质量，直到数据不大于512K
     */
    public static Bitmap compressImage(Bitmap image) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Bitmap) change._access$dispatch("compressImage.(Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;",
                    image);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Baseline encode at full quality; if it is already small enough the loop never runs and
        // this data is decoded as is.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division in KB: a length of 525311 (513*1024 - 1) gives 512 and stops the loop,
        // while 525312 gives 513 and goes on.
        while (baos.toByteArray().length / 1024 > 512) { // 文件大小不大于512K时停止
            baos.reset(); // 重置baos即清空baos
            // The first pass re-encodes at 100, then 90, 80 and so on, each time from the source
            // image, not from the previous JPEG.
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里按质量options压缩，把压缩后的数据存放到baos中
            options -= 10; // 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
        // The result is a new Bitmap decoded with default options. Its memory size follows its
        // dimensions, which are unchanged, while the JPEG loss stays in its pixels.
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return newBitmap;
    }


    // 图片压缩：从文件中获取图片path并压缩
    public static Bitmap getimage(String srcPath) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Bitmap) change._access$dispatch("getimage.(Ljava/lang/String;)Landroid/graphics/Bitmap;",
                    srcPath);
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;
        float ww = 960f;
        int be = 1; // be=1表示不缩放
        if (w > h && w > ww) { // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) { // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        // Same sampling rule as compressImageFromFile. A path that is missing or is not a decodable
        // image gives null, as there.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为原来按比例压缩的图片

        // The null guard matters because compressImage calls compress on its argument directly and
        // would throw on null.
        return bitmap == null ? null : compressImage(bitmap);// 此时返回bm为再次压缩后的图片
    }

    /**
     * 对图片进行质量压缩然后比例压缩
     *
     * @param image 原图
     * @return Bitmap
     */
    public static Bitmap comp(Bitmap image) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Bitmap) change._access$dispatch("comp.(Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;",
                    image);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // e.g. a 3000 KB encode at quality 100 is redone once at 50. There is no further size
        // check here, so the later compressImage handles any remaining excess.
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里按质量50压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // Bounds are read from the JPEG bytes just produced, so sampling uses the same 960/1080
        // rule as the file-based methods.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;
        float ww = 960f;
        int be = 1; // be=1表示不缩放
        if (w > h && w > ww) { // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) { // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0){
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        // 第一次读取已耗尽isBm，需要重新创建输入流
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);// 此时返回bm为原来按比例压缩的图片

        return compressImage(bitmap);// 此时返回bm为再次压缩后的图片

    }

    /**
     * @param bm       要保存的图片
     * @param saveFile 传入的文件类型
     * @return 文件是否存在
     * @throws IOException
     * @doc 将bitmap转化为文件并存储，必要时创建父文件夹
     */
    public static boolean saveFile(Bitmap bm, File saveFile) throws IOException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("saveFile.(Landroid/graphics/Bitmap;Ljava/io/File;)Z", bm,
                    saveFile);
        }
        // The parent directory is created first because FileOutputStream cannot create missing
        // directories. The mkdirs result is not checked, so a failure surfaces as an IOException
        // from the stream.
        File dirFile = new File(saveFile.getParent());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(saveFile));
        try {
            // Always JPEG at quality 100, whatever the file's extension.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            // Closed in finally so the file handle is released even when compress or flush throws.
            bos.close();
        }
        // True as soon as the file exists; the boolean from compress is not consulted.
        return saveFile.exists();
    }

    /**
     * @param srcPath  待操作的原图片的路径
     * @param saveFile 传入的文件类型
     * @return 文件是否存在
     * @throws IOException
     * @doc 压缩原图片并存储
     */
    public static boolean comp(String srcPath, File saveFile) throws IOException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("comp.(Ljava/lang/String;Ljava/io/File;)Z", srcPath,
                    saveFile);
        }
        // getimage already samples and quality-compresses. A null means the source could not be
        // decoded, which is reported as false without creating any file.
        Bitmap temp = getimage(srcPath);
        if (temp == null) {
            return false;
        }
        // The bitmap passes through compressImage a second time before saving, so it is re-encoded
        // and decoded again at up to about 512 KB.
        return saveFile(ImageUtils.compressImage(temp), saveFile);
    }

    /**
     * @param drawable
     * @return Bitmap
     * @doc Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Bitmap) change
                    ._access$dispatch(
                            "drawableToBitamp.(Landroid/graphics/drawable/Drawable;)Landroid/graphics/Bitmap;",
                            drawable);
        }
        // Intrinsic sizes are in pixels. A drawable without an intrinsic size reports -1, and
        // createBitmap rejects non-positive sizes with an exception.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable\u8f6cBitmap");
        // Opaque drawables need no alpha and use 2-byte RGB_565 pixels; anything else keeps alpha
        // with 4-byte ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 把drawable画到bitmap上
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so that draw fills exactly the canvas area.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Runs initDefault, which does nothing while $change is null.
     */
    public ImageUtils() {
        initDefault();
    }

    ImageUtils(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    // Instant Run：按方法名的hashCode分发到父类方法
    public static Object access$super(ImageUtils instance, String methodName, Object... args) {
        // Calls the Object implementation of the method whose name hashes to the matching case,
        // through the private super$ helpers. Void methods yield null and primitive results are
        // boxed.
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/utils/ImageUtils"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // When $change is set, it first supplies the constructor arguments, then init$body is
            // dispatched with this as the constructed instance.
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/utils/ImageUtils;)V", this);
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // Dispatches on the hashCode of the signature string in args[0]: one known hash does
            // nothing, the other runs initDefault, and any other throws.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 76951419:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/utils/ImageUtils"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown from a method that declares
        // none; the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Private bridges to Object's methods, called only from access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
