// Stand-in for YImagePicker's BaseSelectConfig (com.ypx.imagepicker.bean.selectconfig): what a pick
// may return.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BaseSelectConfig {
    private int maxCount = 1;
    private Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage());
    private ArrayList<ImageItem> lastImageList = new ArrayList<>();

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    /** Items already chosen; a pick returns them followed by the new ones. */
    public ArrayList<ImageItem> getLastImageList() {
        return lastImageList;
    }

    public void setLastImageList(ArrayList<ImageItem> lastImageList) {
        this.lastImageList = lastImageList;
    }
}
