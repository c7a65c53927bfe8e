// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker.builder): settings of a pick,
// then pick(...) picks up to the maximum count of the allowed media types (the items already chosen
// come back first, followed by the new ones) and crop(...) picks one image and crops it to the set
// ratio. The settings of the library's own picker screens (grid, preview, camera cell, original
// switch...) have no screen to act on here and are taken as given.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.ypx.imagepicker.PickLauncher;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();
    private int cropRatioX = 1;
    private int cropRatioY = 1;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    /** Most items a pick returns, those already chosen included. */
    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    /** Media types that may be picked. */
    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.setMimeTypes(mimeTypes);
        return this;
    }

    /** Items already chosen. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        config.setLastImageList(lastImageList == null ? new ArrayList<>() : new ArrayList<>(lastImageList));
        return this;
    }

    /** Width:height of the crop. */
    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
        return this;
    }

    /** Grid column count (picker screen). */
    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    /** Selection mode (picker screen). */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    /** Longest video, in milliseconds (picker screen). */
    public MultiPickerBuilder setMaxVideoDuration(long maxVideoDuration) {
        return this;
    }

    /** Crop rectangle margin (crop screen). */
    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    /** Crop style (crop screen). */
    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    /** Colour around the crop (crop screen). */
    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean value) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean value) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean value) {
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean value) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean value) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean value) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean value) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean value) {
        return this;
    }

    public MultiPickerBuilder showCameraOnlyInAllMediaSet(boolean value) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean value) {
        return this;
    }

    private Intent pickIntent(boolean multiple) {
        List<String> types = new ArrayList<>();
        for (MimeType type : config.getMimeTypes()) {
            types.add(type.getMimeTypeName());
        }
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.size() == 1 ? types.get(0) : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    }

    /** Picks items; more than the maximum count are cut to it (and the presenter says so). */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        int room = config.getMaxCount() - config.getLastImageList().size();
        PickLauncher.launch(activity, pickIntent(room > 1), listener, data -> {
            ArrayList<ImageItem> items = new ArrayList<>(config.getLastImageList());
            List<Uri> uris = PickLauncher.uris(data);
            if (uris.size() > room) {
                presenter.overMaxCountTip(activity, config.getMaxCount());
            }
            for (int i = 0; i < uris.size() && i < room; i++) {
                items.add(PickLauncher.item(activity, uris.get(i)));
            }
            if (items.size() == config.getLastImageList().size()) {
                return null;
            }
            return presenter.interceptPickerCompleteClick(activity, items, config) ? new ArrayList<>() : items;
        });
    }

    /**
     * Picks one image and hands over a copy cropped about its centre to the crop ratio, saved in the
     * shared Pictures folder under its media store address.
     */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        PickLauncher.launch(activity, pickIntent(false), listener, data -> {
            List<Uri> uris = PickLauncher.uris(data);
            if (uris.isEmpty()) {
                return null;
            }
            DialogInterface progress = presenter.showProgressDialog(activity, ProgressSceneEnum.crop);
            try (InputStream in = activity.getContentResolver().openInputStream(uris.get(0))) {
                Bitmap source = BitmapFactory.decodeStream(in);
                if (source == null) {
                    return null;
                }
                int width = source.getWidth();
                int height = width * cropRatioY / cropRatioX;
                if (height > source.getHeight()) {
                    height = source.getHeight();
                    width = height * cropRatioX / cropRatioY;
                }
                Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(PickLauncher.saveShared(activity, cropped, "crop_" + System.currentTimeMillis(), Environment.DIRECTORY_PICTURES));
                return items;
            } catch (IOException e) {
                return null;
            } finally {
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }
}
