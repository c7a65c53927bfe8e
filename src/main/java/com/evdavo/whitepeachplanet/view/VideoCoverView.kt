/*
 * A ConstraintLayout that inflates a cover image and a hide button, sizes the image for portrait
 * or landscape, and loads a center-cropped, rounded cover into it with Glide. bindVideo takes the
 * orientation from a Video entity, while showCover probes a local path through FfmpegParamsUtils
 * and uses the reported rotation to decide. Both routes end in applyCoverLayout, which sets the
 * layout params and waits for layout before loading, so Glide gets the measured size. Once
 * showCover has stored a save callback, each loaded bitmap is also written as a PNG into the cover
 * directory and its file URI is reported back.
 */
package com.evdavo.whitepeachplanet.view

import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getCoverDir
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewVideoCoverBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.saveBitmap
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.utils.FfmpegParamsUtils
import evdavo.taobaibai.net.utils.FilePathUtils
import java.io.File

class VideoCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initBinding, so showCover works only when the binding was inflated.
     */
    private lateinit var ffmpegUtils: FfmpegParamsUtils
    val radius: Int by lazy { dpToPx(8f, context).toInt() }

    val dp240: Int by lazy { dpToPx(240f, context).toInt() }
    val dp200: Int by lazy { dpToPx(200f, context).toInt() }
    private val dp180: Int by lazy { dpToPx(180f, context).toInt() }

    /**
     * Declared before the init block, so it is already inflated when init runs, because property
     * initializers and init blocks run in textual order.
     */
    private var binding: ViewVideoCoverBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_video_cover,
            this,
            true
        )

    /**
     * Set only by showCover; while it is null, loads started by bindVideo show the cover but write
     * no file.
     */
    private var saveCoverSuccess:((String)->Unit)?=null

    /**
     * Null until showCover is called, so earlier taps on the hide button do nothing.
     */
    private var hideVideoClickCallback:(()->Unit)?=null
    var showClose:Boolean = false

    /**
     * Attributes are read first, so showClose is known when initBinding sets the button's
     * visibility.
     */
    init {
        attrs?.let { readAttributes(it) }
        binding?.let { initBinding(it) }
    }

    // region 外部接口

    fun setOnCoverClickListener(function: () -> Unit) {
        binding?.ivVideoCover?.setDebouncedClick { function() }
    }

    fun bindVideo(video: Video) {
        applyCoverLayout(
            isPortrait = video.screenType == Video.PORTRAIT,
            coverUrl = video.coverUrl
        )
    }

    // endregion


    // region 初始化与样式设置

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCoverView)
        showClose = typedArray.getBoolean(R.styleable.VideoCoverView_showClose, false)
        typedArray.recycle()
    }

    private fun initBinding(binding: ViewVideoCoverBinding) {
        ffmpegUtils = FfmpegParamsUtils(context)

        binding.hideVideoPlayerImageview.run {
            // Decided once at construction; changing showClose later does not update the button.
            visibility = if (showClose) VISIBLE else GONE
            setDebouncedClick { hideVideoClickCallback?.invoke() }
        }
    }

    // endregion

    // region 封面加载与布局

    private fun loadCover(
        url: String?,
        targetWidth: Int,
        targetHeight: Int,
        view: RounderImageView
    ) {
        // Resets the image at once so that an earlier cover is not left showing while the new one
        // loads.
        view.setImageResource(com.evdavo.biz.R.mipmap.ic_video_placeholder)
        val options = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(radius)
        )
        Glide.with(this)
            .asBitmap()
            .load(url)
            .override(targetWidth, targetHeight)
            .apply(options)
            .placeholder(com.evdavo.biz.R.mipmap.ic_video_placeholder)
            .into(object :CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The saved PNG already includes the crop and rounded corners, because the
                    // transforms run before this callback.
                    view.setImageBitmap(resource)
                    saveCoverSuccess?.let { callback ->
                        if (url != null) {
                            // Only the last path segment is encoded, so two URLs that end in the
                            // same file name map to the same PNG and the later save replaces the
                            // earlier one.
                            val fileName = File(url).name
                            val base64Name = Base64.encode(
                                fileName.toByteArray(),
                                Base64.NO_WRAP
                            )
                            val file = File(context.getCoverDir(),String(base64Name) + ".png")
                            resource.saveBitmap(file)
                            callback(Uri.fromFile(file).toString())
                        }
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
    }

    private fun applyCoverLayout(isPortrait: Boolean, coverUrl: String?) {
        // Portrait is 180 by 240 dp; landscape uses -1 (MATCH_PARENT) for width with a 200 dp
        // height.
        val (width, height) = if (isPortrait) {
            dp180 to dp240
        }else{
            -1 to dp200
        }
        binding?.ivVideoCover?.let { imageView ->
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                this.width = width
                this.height = height
            }
            imageView.layoutParams = params
            // Posting lets the new params take effect first; read directly, width and height could
            // still hold the old size or 0.
            imageView.post {
                loadCover(coverUrl, imageView.width, imageView.height, imageView)
            }
        }
    }

    // endregion

    fun showCover(
        path: String,
        hideVideoClickCallBack: () -> Unit,
        saveCoverSuccess: (String) -> Unit) {
        this.saveCoverSuccess = saveCoverSuccess
        hideVideoClickCallback = hideVideoClickCallBack
        val detectMediaTypeByPath = ffmpegUtils.detectMediaTypeByPath(path)
        val videoDimensions = ffmpegUtils.getVideoDimensions(Uri.parse(path),detectMediaTypeByPath)

        val (width,height,rotation) = videoDimensions
        // A rotation of 90 or 270 swaps the axes: 1920 by 1080 at rotation 90 counts as portrait,
        // 1080 by 1920 at rotation 0 also counts as portrait, and a square frame counts as
        // landscape.
        applyCoverLayout(
            isPortrait = if (rotation == 90 || rotation == 270) height < width
            else height > width, coverUrl = path)
    }

}
