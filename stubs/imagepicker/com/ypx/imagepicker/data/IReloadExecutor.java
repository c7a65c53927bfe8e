// Stand-in for YImagePicker's IReloadExecutor (com.ypx.imagepicker.data): handed to a presenter's
// item-click hook (the app's hook does not use it).
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
