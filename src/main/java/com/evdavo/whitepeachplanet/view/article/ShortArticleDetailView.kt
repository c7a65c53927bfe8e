/*
 * Shows a short article as HTML text plus either a video cover or an image grid, chosen in
 * bindArticle by the article's isVideo flag. A click on the video cover is passed on to
 * videoClick, which a caller sets through setVideoClickCall or directly. resetVoice stops the
 * voice view's progress. Each step reaches its views through mBinding and does nothing when that
 * is null.
 */
package com.evdavo.whitepeachplanet.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewShortArticleDetailBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.bindImageViewer
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.Video
import kotlin.jvm.JvmOverloads

class ShortArticleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    var videoClick: (() -> Unit)? = null
    var mBinding: ViewShortArticleDetailBinding? = null

    init {
        mBinding =
            DataBindingUtil.inflate<ViewShortArticleDetailBinding>(
                LayoutInflater.from(context),
                R.layout.view_short_article_detail,
                this,
                true
            )?.apply {
                viewVoice?.resetMargins()
            }
    }

    fun bindArticle(model: ArticleResponse.Article) {
        mBinding?.apply {
            tvContent.renderHtml(model.content) {}
        }
        // Neither branch touches the other's view, so a video article leaves the image grid as the
        // layout had it, and an image article leaves the cover alone.
        if (model.isVideo) {
            bindVideo(model.video)
        } else {
            bindImages(model.images)
        }
    }

    fun resetVoice() {
        mBinding?.apply {
            viewVoice?.stopProgress()
        }
    }

    fun bindImages(images: List<Image>?) {
        mBinding?.apply {
            nineImageLayout.isVisible = images.isNullOrEmpty().not()
            images?.let {
                // The grid gets a new mutable list built from the image urls.
                nineImageLayout.setUrlListData(it.map { it.url }.toList().toMutableList())
                nineImageLayout.bindImageViewer(context)
            }
        }
    }

    fun bindVideo(video: Video?) {
        video?.let {
            mBinding?.apply {
                viewVideoCover.isVisible = true
                viewVideoCover.bindVideo(it)
                // videoClick is read when the click fires, not when the listener is wired, so a
                // callback set after bindVideo is still used. A null video skips this block and
                // leaves the cover's visibility unchanged.
                viewVideoCover.setDebouncedClickWithDefaults {
                    videoClick?.invoke()
                }
            }
        }
    }

    fun setVideoClickCall(videoClick: (() -> Unit)) {
        this.videoClick = videoClick
    }

}
