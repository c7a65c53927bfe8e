// Stand-in for the Umeng share SDK: com.umeng.socialize.media.UMImage, an image to share, from a
// file, a bitmap, a web address or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UMImage implements UMediaObject {
    public enum CompressStyle {SCALE, QUALITY}

    private final Context context;
    private File file;
    private Bitmap bitmap;
    private String url;
    private int resId;
    private CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    /** The image as a bitmap; null for a web image, which is not downloaded here. */
    public Bitmap asBitmap() {
        if (bitmap != null) return bitmap;
        if (file != null) return BitmapFactory.decodeFile(file.getAbsolutePath());
        if (resId != 0) return BitmapFactory.decodeResource(context.getResources(), resId);
        return null;
    }

    @Override
    public String toUrl() {
        return url;
    }
}
