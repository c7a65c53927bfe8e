/*
 * Top-level helpers that start a Glide load into an ImageView with a chosen placeholder, error
 * image and transform such as circle crop, center crop or rounded corners. Several helpers first
 * check whether the context is an Activity that isActivityDestroyed reports as destroyed, and in
 * that case return without loading; in that Activity branch the request is bound through the
 * ImageView. Most helpers cache with DiskCacheStrategy.ALL, while loadCroppedImage and
 * loadCroppedImageSized keep Glide's default. loadRoundedImage also keys its cache on
 * Constants.syncTimestamp.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.isActivityDestroyed

/**
 * The !! operators throw NullPointerException for a null context or view before any load starts;
 * str and str2 are the placeholder and error resource IDs.
 */
fun loadCircleImage(context: Context?, url: Any?, imageView: ImageView?, str: Int, str2: Int) {
    Glide.with(context!!)
        .load(url)
        .placeholder(str)
        .error(str2)
        .transform(CircleCrop())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView!!)
}

@SuppressLint("CheckResult")
fun loadRoundedImage(mContext: Context, image: Any?, mImg: ImageView, radius: Int=10) {
    // Returning early avoids starting a load for a destroyed Activity, which Glide refuses with an
    // exception.
    if(mContext is Activity){
        if(mContext.isActivityDestroyed()){
            return
        }
        // CenterCrop runs before RoundedCorners so the corners round the cropped image that fills
        // the view; the radius is in pixels and defaults to 10.
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(radius)
            )

        Glide.with(mImg)
            .load(image)
            .placeholder(R.mipmap.image_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(Constants.syncTimestamp))
            .into(mImg)
    }
    else{
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(radius)
            )

        // A non-Activity context, such as the application context, gets no destroyed check, and
        // the load is bound to that context.
        Glide.with(mContext)
            .load(image)
            .placeholder(R.mipmap.image_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(Constants.syncTimestamp))
            .into(mImg)
    }

}

/**
 * 加载原始图像
 *
 * @param context   应用的 Context
 * @param obj       图像的 URL、文件路径、资源ID 等
 * @param imageView 显示图像的 ImageView
 */
fun loadImage(context: Context, obj: Any, imageView: ImageView) {
    // The same image serves as both the placeholder and the error image.
    Glide.with(context)
        .load(obj) // 图像的 URL、文件路径、资源ID 等
        .placeholder(R.mipmap.image_default) // 默认图像
        .error(R.mipmap.image_default) // 加载失败时显示的图像
        .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存策略
        .into(imageView) // 目标 ImageView
}

/**
 * 加载图像并显示默认图像和加载失败时的图像
 *
 * @param context   应用的 Context
 * @param obj       图像的 URL、文件路径、资源ID 等
 * @param imageView 显示图像的 ImageView
 * @param str1      默认图像的资源ID
 * @param str2      加载失败时显示的图像的资源ID
 */
fun loadImageWithPlaceholder(
    context: Context,
    obj: Any,
    imageView: ImageView,
    str1: Int,
    str2: Int
) {
    Glide.with(context)
        .load(obj) // 图像的 URL、文件路径、资源ID 等
        .placeholder(str1) // 默认图像
        .error(str2) // 加载失败时显示的图像
        .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存策略
        .into(imageView) // 目标 ImageView
}
@SuppressLint("CheckResult")
fun loadCircleDrawableImage(mContext: Context, image: Any?, mImg: ImageView) {
    if(mContext is Activity){
        if(mContext.isActivityDestroyed()){
            return
        }
        // The circle placeholder is used both while loading and on failure, so the view always
        // shows a round shape.
        Glide.with(mImg)
            .load(image)
            .placeholder(R.drawable.circle_placeholder)
            .error(R.drawable.circle_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }
    else{
        Glide.with(mContext)
            .load(image)
            .placeholder(R.drawable.circle_placeholder)
            .error(R.drawable.circle_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }

}

@SuppressLint("CheckResult")
fun loadCenterCropImage(
    context: Context?,
    url: Any?,
    imageView: ImageView?,
    str: Int,
    str2: Int,
    i: Int
) {
    // Each call changes this RequestOptions in place, so the settings apply even though the
    // returned values are ignored; the CheckResult suppression covers those ignored results.
    val options: BaseRequestOptions<RequestOptions> = RequestOptions()
    options.transform(CenterCrop())
    options.error(str2)
    options.placeholder(str)
    Glide.with(context!!)
        .load(url)
        .apply(options)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView!!)
}

@SuppressLint("CheckResult")
fun loadRoundedDrawableImage(mContext: Context, image: Any?, mImg: ImageView) {
    if(mContext is Activity){
        if(mContext.isActivityDestroyed()){
            return
        }
        // The corner radius is fixed at 25 pixels, with a matching rounded placeholder for loading
        // and failure.
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(25)
            )
        Glide.with(mImg)
            .load(image)
            .placeholder(R.drawable.rounded_placeholder)
            .error(R.drawable.rounded_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }
    else{
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(25)
            )

        // This non-Activity branch also binds through the ImageView and differs from the branch
        // above only by skipping the destroyed check.
        Glide.with(mImg)
            .load(image)
            .placeholder(R.drawable.rounded_placeholder)
            .error(R.drawable.rounded_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }

}

@SuppressLint("CheckResult")
fun loadRoundedMipmapImage(mContext: Context, image: Any?, mImg: ImageView) {
    if(mContext is Activity){
        if(mContext.isActivityDestroyed()){
            return
        }
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(10)
            )
        // The placeholder comes from mipmap resources, but failure shows the rounded drawable
        // instead.
        Glide.with(mImg)
            .load(image)
            .placeholder(R.mipmap.image_placeholder)
            .error(R.drawable.rounded_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }
    else{
        var options1 = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(10)
            )

        Glide.with(mImg)
            .load(image)
            .placeholder(R.mipmap.image_placeholder)
            .error(R.drawable.rounded_placeholder)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImg)
    }

}

@SuppressLint("CheckResult")
fun loadCroppedImage(
    mContext: Context,
    image: Any?,
    mImg: ImageView,
    placehoderResId: Int,
    erroPlaceHoderId: Int
) {
    // No disk cache strategy is set, so Glide's default strategy applies.
    var options1 = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(10)
        )
    Glide.with(mContext)
        .load(image)
        .placeholder(placehoderResId)
        .error(erroPlaceHoderId)
        .apply(options1)
        .into(mImg)
}

@SuppressLint("CheckResult")
fun loadCroppedImageSized(
    mContext: Context,
    image: Any?,
    mImg: ImageView,
    radius: Int,
    placehoderResId: Int,
    erroPlaceHoderId: Int
) {
    // This is the same as loadCroppedImage except that the caller chooses the corner radius in
    // pixels.
    var options1 = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(radius)
        )
    Glide.with(mContext)
        .load(image)
        .placeholder(placehoderResId)
        .error(erroPlaceHoderId)
        .apply(options1)
        .into(mImg)
}
