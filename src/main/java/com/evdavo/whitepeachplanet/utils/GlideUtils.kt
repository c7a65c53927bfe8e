/*
 * Loads images into ImageViews with Glide, scoping each request to the Activity found by walking
 * the view's Context wrapper chain, so the load follows that Activity's lifecycle. The URL, URI,
 * resource and rounded-corner loaders share one pattern: return early when the view or its context
 * is missing, build a request with placeholder or error drawables, then add a cross-fade only when
 * the drawable id is 0. The video loader instead reads a metadata value from the source, turns it
 * into a frame time and has Glide decode that frame.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide 图片加载工具类
 *
 * 封装常用的图片加载场景：
 * - [loadUrl]：加载网络图片
 * - [loadUri]：加载本地 URI 图片
 * - [loadResource]：加载本地资源图片
 * - [loadTransformed]：加载带圆角变换的图片
 * - [loadVideoScreenshot]：加载视频中间帧截图
 * - [loadUrlWithError]：带错误占位图的网络图片加载
 */
object GlideUtils {

    /** 根据 View 查找所属 Activity */
    fun findActivity(view: View): Context? {
        // Unwraps ContextWrapper layers one at a time; the first Activity met is returned,
        // otherwise the loop stops at the first context that isn't a wrapper and returns that,
        // which need not be an Activity.
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return context
    }

    /**
     * 加载本地资源图片
     */
    @SuppressLint("CheckResult")
    fun loadResource(view: ImageView?, url: Int?, holderRes: Int) {
        if (view == null || findActivity(view) == null) return
        val activity = findActivity(view) ?: return
        var request = Glide.with(activity).load(url)
            .placeholder(holderRes)
            .error(holderRes)
        // With holderRes 0 the request gets a 300 ms cross-fade; any non-zero id loads without a
        // transition.
        if (holderRes == 0) {
            request.transition(DrawableTransitionOptions.withCrossFade(300)).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * 加载本地 URI 图片
     */
    fun loadUri(view: ImageView?, uri: Uri?, holderRes: Int) {
        if (view == null || findActivity(view) == null) return
        val activity = findActivity(view) ?: return
        // Unlike loadResource, no placeholder is set here, only the error drawable.
        var request = Glide.with(activity).load(uri)
            .error(holderRes)
        if (holderRes == 0) {
            request.transition(DrawableTransitionOptions.withCrossFade(300)).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * 加载网络图片（无错误占位图）
     */
    fun loadUrl(view: ImageView?, url: String?) {
        loadUrlWithError(view, url, 0)
    }

    /**
     * 加载网络图片（带错误占位图）
     */
    fun loadUrlWithError(view: ImageView?, url: String?, errorRes: Int) {
        if (view == null || findActivity(view) == null) return
        val activity = findActivity(view) ?: return

        var request = Glide.with(activity).load(url)
            .placeholder(errorRes)
            .error(errorRes)
        // errorRes 0, which loadUrl always passes, gets Glide's default cross-fade duration rather
        // than the 300 ms used by the other loaders.
        if (errorRes == 0) {
            request.transition(DrawableTransitionOptions.withCrossFade()).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * 加载图片并支持圆角变换
     */
    @SuppressLint("CheckResult")
    fun loadTransformed(view: ImageView?, obj: Any?, errorRes: Int) {
        if (view == null || findActivity(view) == null) return
        val activity = findActivity(view) ?: return

        // CenterCrop runs before RoundedCorners(25), so the corners are cut from the already
        // cropped bitmap.
        val mOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(25))

        // DiskCacheStrategy.ALL keeps both the source data and the transformed result in the disk
        // cache.
        var request = Glide.with(activity).load(obj)
            .error(errorRes)
            .apply(mOptions)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        if (errorRes == 0) {
            request.transition(DrawableTransitionOptions.withCrossFade(300)).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * 加载视频截图
     *
     * 通过 [MediaMetadataRetriever] 获取视频时长，并取中间帧作为缩略图。
     */
    @SuppressLint("CheckResult")
    fun loadVideoScreenshot(context: Context, uri: String?, view: ImageView?) {
        val media = MediaMetadataRetriever()
        // If setDataSource throws, the exception leaves the method, but the finally block releases
        // the retriever first; release also runs after a successful read.
        val duration = try {
            media.setDataSource(uri, HashMap())
            media.extractMetadata(9)
        } finally {
            media.release()
        }
        // A null metadata value gives frame 0; otherwise the string is parsed, multiplied by 1000
        // and halved, e.g. "8000" → 8,000,000 → 4,000,000, which is passed to frameOf.
        val frameTime = duration?.toLong()?.times(1000)?.div(2) ?: 0L
        val requestOptions = RequestOptions.frameOf(frameTime)
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3)
        // The transformation returns the bitmap unchanged; it only adds the package name plus a
        // constant suffix to the disk cache key.
        requestOptions.transform(object : BitmapTransformation() {
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((context.packageName + "RotateTransform").toByteArray(Charset.forName("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        val request = Glide.with(context).load(uri).apply(requestOptions)
        request.into(view!!)
    }
}
