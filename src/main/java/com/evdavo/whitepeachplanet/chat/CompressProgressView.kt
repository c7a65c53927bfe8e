/*
 * Floating panel that inflates its layout through data binding and shows the user's avatar, a
 * status text, a progress bar and a close control that stops PublishTaskService. setInfo and
 * updateProgress post their changes to the target views, so callers need not be on the UI thread.
 * Building the view signals CompressManager through finishCompress.
 */
package com.evdavo.whitepeachplanet.chat

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewCompressProgressBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.utils.LoginUtils

/**
 * 视频压缩进度展示
 */
class CompressProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "CompressProgressView"

    }

    /**
     * 8 dp converted to pixels, computed on first access.
     */
    val radius by lazy {
        dpToPx(8F, context).toInt()
    }

    var mBinding: ViewCompressProgressBinding? = null

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_compress_progress, this, true)
        mBinding?.let {
            initView(it)
        }

    }

    /**
     * finishCompress runs here, during construction, before the click handler and the avatar load
     * are set up. The avatar falls back to one default image while loading and to another on
     * error, and it is cached on disk in both original and transformed forms.
     */
    fun initView(binding: ViewCompressProgressBinding) {
        CompressManager.getInstance().finishCompress()
        binding.tvCompressClose.setDebouncedClickWithDefaults {
            CompressManager.getInstance().stopPublishService(it.context)
        }
        Glide.with(binding.ivLoginHead)
            .load(LoginUtils.getAvatar())
            .placeholder(R.mipmap.ic_head_default)
            .error(R.mipmap.ic_head_default_alt)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivLoginHead)
    }

    fun setInfo(text: String) {
        Log.d(TAG, "onInfo $text")
        mBinding?.run {
            tvCompressText.post {
                tvCompressText.text = text
            }
        }
    }

    /**
     * Animated progress through setProgress(int, true), which needs API 24 or later.
     */
    fun updateProgress(int: Int) {
        Log.d(TAG, "updateProgress: ")
        mBinding?.run {
            progressBar.post {
                progressBar.setProgress(int, true)
            }
        }
    }
}
