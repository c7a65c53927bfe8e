// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker.bean): a picked image or video. The
// field path is its file path; a new ImageItem is empty (the app uses one as the "add" cell).
package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Media store id, 0 when it has none. */
    public long id;
    /** File path. */
    public String path;
    private String uriPath;
    private String mimeType;
    private String videoImagePath;

    public String getPath() {
        return path;
    }

    /** Sets the file path. */
    public void setPath(String path) {
        this.path = path;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The content URI, else the file's URI (null for an empty item). */
    public Uri getUri() {
        if (!TextUtils.isEmpty(uriPath)) {
            return Uri.parse(uriPath);
        }
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }

    /** Where the crop was saved: the content URI as text, else the file path. */
    public String getCropUrl() {
        return TextUtils.isEmpty(uriPath) ? path : uriPath;
    }

    /** Whether it is a video. */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** Whether it is empty (no path, no URI). */
    public boolean isEmpty() {
        return TextUtils.isEmpty(path) && TextUtils.isEmpty(uriPath);
    }

    /** Sets the path of the video's cover image. */
    public void setVideoImageUri(String path) {
        videoImagePath = path;
    }
}
