// Stand-in for YImagePicker's ProgressSceneEnum (com.ypx.imagepicker.data): what a progress dialog is
// shown for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
