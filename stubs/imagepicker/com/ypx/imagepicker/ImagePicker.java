// Stand-in for YImagePicker's ImagePicker (com.ypx.imagepicker): withMulti(presenter) starts a pick or crop
// (see MultiPickerBuilder), takePhoto(...) takes a photo with the camera app. The library's own gallery
// screens are not here: picking goes through the system's document picker and the camera through the
// system camera, and the listeners hear the result as the library would tell it (cancelled when the
// user comes back without one).
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Takes a photo with the camera app and hands it over as one item saved under imageName: in the
     * app's cache, or, with copyInDcim, in the shared DCIM folder under its media store address.
     */
    public static void takePhoto(Activity activity, String imageName, boolean copyInDcim, OnImagePickCompleteListener listener) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PickLauncher.launch(activity, intent, listener, data -> {
            Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (photo == null) {
                return null;
            }
            String name = imageName != null ? imageName : "IMG_" + System.currentTimeMillis();
            ImageItem item = copyInDcim ? PickLauncher.saveShared(activity, photo, name, Environment.DIRECTORY_DCIM) : PickLauncher.save(activity, photo, name);
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            return items;
        });
    }
}
