// Stand-in for YImagePicker's PickerItemAdapter (com.ypx.imagepicker.adapter): the picker grid's
// adapter, handed to a presenter's item-click hook (the app's hook does not use it).
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
}
