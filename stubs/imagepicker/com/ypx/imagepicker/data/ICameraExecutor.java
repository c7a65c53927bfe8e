// Stand-in for YImagePicker's ICameraExecutor (com.ypx.imagepicker.data): what a presenter runs after
// its camera choice: takePhoto() takes a photo, takeVideo() records a video.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takePhoto();

    void takeVideo();
}
