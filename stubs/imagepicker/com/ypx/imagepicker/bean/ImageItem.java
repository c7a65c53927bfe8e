// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker.bean): a picked image or video. The
// field n is its file path; a new ImageItem is empty (the app uses one as the "add" cell).
package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Media store id, 0 when it has none. */
    public long a;
    /** File path. */
    public String n;
    private String uri;
    private String mimeType;
    private String videoImagePath;

    public String getPath() {
        return n;
    }

    /** File path. */
    public String k() {
        return n;
    }

    /** Sets the file path. */
    public void L(String path) {
        n = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The content URI, else the file's URI (null for an empty item). */
    public Uri n() {
        if (!TextUtils.isEmpty(uri)) {
            return Uri.parse(uri);
        }
        return TextUtils.isEmpty(n) ? null : Uri.fromFile(new File(n));
    }

    /** The content URI as text, else the file path. */
    public String d() {
        return TextUtils.isEmpty(uri) ? n : uri;
    }

    /** Whether it is a video. */
    public boolean C() {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** Whether it is empty (no path, no URI). */
    public boolean s() {
        return TextUtils.isEmpty(n) && TextUtils.isEmpty(uri);
    }

    /** Sets the path of the video's cover image. */
    public void S(String path) {
        videoImagePath = path;
    }
}
