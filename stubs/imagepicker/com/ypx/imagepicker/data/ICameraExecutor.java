// Stand-in for YImagePicker's ICameraExecutor (com.ypx.imagepicker.data): what a presenter runs after
// its camera choice: a() takes a photo, l() the other choice.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void a();

    void l();
}
