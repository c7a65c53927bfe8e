// Stand-in for YImagePicker's PickerUiConfig (com.ypx.imagepicker.views): colours and parts of the
// picker screens, as the app's presenter sets them.
package com.ypx.imagepicker.views;

public class PickerUiConfig {
    private int themeColor;
    private boolean showStatusBar;
    private int statusBarColor;
    private int pickerBackgroundColor;
    private int singleCropBackgroundColor;
    private int previewBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private int cropViewBackgroundColor;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void D(int color) {
        themeColor = color;
    }

    public void A(boolean show) {
        showStatusBar = show;
    }

    public void C(int color) {
        statusBarColor = color;
    }

    public void x(int color) {
        pickerBackgroundColor = color;
    }

    public void B(int color) {
        singleCropBackgroundColor = color;
    }

    public void z(int color) {
        previewBackgroundColor = color;
    }

    public void t(int direction) {
        folderListOpenDirection = direction;
    }

    public void u(int margin) {
        folderListOpenMaxMargin = margin;
    }

    public void q(int color) {
        cropViewBackgroundColor = color;
    }

    public void y(PickerUiProvider provider) {
        pickerUiProvider = provider;
    }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider;
    }
}
