/*
 * Shows an article as a looping full-width video, with a comment panel that slides up over the
 * space left below a 16:9 video area. initContentView inflates the layout into the base activity's
 * content frame, wraps it for the base class and a Compose CommentView, then calls initViews to
 * start playback and wire clicks and observers. Overrides of base-class hooks copy like, collect,
 * comment and follow state from the article into this layout. Back navigation first collapses an
 * open comment panel and only then finishes, and the player pauses and resumes with the activity
 * lifecycle.
 */
package com.evdavo.whitepeachplanet.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.test.utils.CustomVideoController
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.databinding.ViewArticleVideoDetailBinding
import com.evdavo.whitepeachplanet.ext.setContentWithThemeActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleVideoContentView
import com.evdavo.whitepeachplanet.view.compose.CommentView
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic

class VideoPlayActivity : ArticleDetailActivity() {

    /**
     * Stays null until initContentView assigns it; every access uses safe calls, so hooks that run
     * earlier change nothing.
     */
    var videoBinding: ViewArticleVideoDetailBinding? = null
    /**
     * Assigned only in initViews, and only when the intent bundle carries a video.
     */
    lateinit var videoController: CustomVideoController
    /**
     * Expanded height of the comment panel, where 0 means not yet measured; it is measured once on
     * the first changeVideoVisible call and reused, so later size changes of clVideo are not
     * picked up.
     */
    var videoHeight = 0


    /**
     * While the comment cover is visible, back collapses the panel instead of closing the page.
     */
    override fun exitPage() {
        val isShowing = videoBinding?.viewCoverMain?.visibility == View.VISIBLE
        if (isShowing) {
            changeVideoVisible(false)
        } else {
            finish()
        }
    }

    override fun getFollowViews(): Array<View?> {
        return arrayOf(videoBinding?.llIcon)
    }

    /**
     * After the base author binding, normalContent is rendered as HTML into tvNameContent when
     * present.
     */
    override fun bindAuthorInfo() {
        super.bindAuthorInfo()
        article?.normalContent?.let {
            videoBinding?.tvNameContent?.renderHtml(it) {

            }
        }
    }

    override fun bindFollowClick() {
        super.bindFollowClick()
        // The add-follow icon appears only outside teen mode and when the article's author is not
        // the current user.
        videoBinding?.ivAddFollow?.visibility =
            if (!LoginUtils.isTeen() && LoginUtils.isNotCurrentUser(article?.userId)) View.VISIBLE else View.GONE
        videoBinding?.run {
            listOf(
                ivLikeIcon,
                tvLikeIcon,
                ivCommentIcon,
                tvCommentIcon,
                ivCollectionIcon,
                tvCollectionIcon,
                tvWriteComments
            ).forEach {
                // INVISIBLE rather than GONE keeps these views' layout space, so nothing around
                // them shifts in teen mode.
                it.visibility = if (LoginUtils.isTeen()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Animates layoutComment's height between 0 and videoHeight over 500 ms, toggles the cover
     * view, and hides or restores the video action group and astrologer row around the animation.
     */
    fun changeVideoVisible(show: Boolean) {
        val astrolabeRole = article?.run {
            buildAstrolabeRole(astrologerFlag, astrologerType)
        }
        videoBinding?.clVideo?.let { clVideo ->
            // 首次计算评论区展开高度：容器高度减去16:9视频区域的高度
            if (videoHeight == 0) {
                // The integer division runs first, e.g. a 1080x2000 container gives 1080/16 = 67,
                // times 9 = 603, so videoHeight = 2000 - 603 = 1397.
                val height = (clVideo.width / 16) * 9
                videoHeight = clVideo.height - height
            }
            videoBinding?.viewCoverMain?.run {
                // Tapping the cover collapses the panel; the listener is set again on every call.
                setDebouncedClickWithDefaults {
                    changeVideoVisible(false)
                }
                visibility = if (show) View.VISIBLE else View.GONE
            }

            val va = if (show) ValueAnimator.ofInt(0, videoHeight) else ValueAnimator.ofInt(videoHeight, 0)
            va.duration = 500
            // 为ValueAnimator添加Update监听
            va.addUpdateListener { animation ->
                // 获取当前育动画的值,这里的值会一直在变，我们只需要设置给高度即可
                videoBinding?.layoutComment?.layoutParams?.height = animation.animatedValue as Int
                // 重新设置布局
                videoBinding?.layoutComment?.requestLayout()
            }
            // At the start, the action group is hidden only when opening, while the astrologer row
            // is hidden in both directions.
            va.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    if (show) {
                        videoBinding?.groupVideoAction?.visibility = View.GONE
                    }
                    videoBinding?.llAstrologer?.visibility = View.GONE
                }
            })

            // At the end of a collapse, the action group returns and the astrologer row shows only
            // if astrolabeRole, taken when this call began, is non-null.
            va.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        // 收起评论区后重新显示这部分内容
                        videoBinding?.groupVideoAction?.visibility = View.VISIBLE
                        videoBinding?.llAstrologer?.visibility =
                            if (astrolabeRole == null) View.GONE else View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            va.start() // 启动动画
        }

    }

    override fun refreshCommentCount(isResetData: Boolean) {
        super.refreshCommentCount(isResetData)
        article?.run {
            videoBinding?.tvCommentIcon?.text =
                commentText
            // Read again through article?, so a missing article shows the text with "null".
            videoBinding?.viewComments?.tvReplyNum?.text = "评论 ${article?.commentText}"
            // Returns the comment list to its first item after each count refresh.
            videoBinding?.viewComments?.rvComment?.scrollToPosition(0)
        }
    }

    override fun refreshCollectStatus() {
        super.refreshCollectStatus()
        article?.run {

            // 收藏状态
            videoBinding?.ivCollectionIcon?.isSelected = isFavorite
            videoBinding?.tvCollectionIcon?.text = favoriteText
        }
    }

    override fun setLikeState(isLiked: Boolean, likeNum: String?) {
        super.setLikeState(isLiked, likeNum)
        videoBinding?.ivLikeIcon?.isSelected = isLiked
        videoBinding?.tvLikeIcon?.text = likeNum
    }

    /**
     * Relies on binding already being set by initContentView; the back button and controller are
     * wired only when a video is present.
     */
    fun initViews() {
        videoBinding?.let { binding ->

            intentBundle?.video?.let { video ->
                binding.videoView.setUrl(video.url)
                videoController = CustomVideoController(this)
                videoController.addDefaultControlComponent("标题", false)
                videoController.setGestureEnabled(true)
                videoController.setEnableInNormal(true)
                binding.videoView.setVideoController(videoController)
                // 设置视频循环播放
                binding.videoView.setLooping(true)
                binding.videoView.start()
                binding.ivBack.setDebouncedClickWithDefaults {
                    exitPage()
                }
            }
            binding.tvWriteComments.setDebouncedClickWithDefaults {
                showReplyDialog()
            }
            binding.ivCollectionIcon.setDebouncedClickWithDefaults {
                toggleCollect()
            }
            binding.ivCommentIcon.setDebouncedClickWithDefaults {
                // Opens the comment panel and hides the player's overlay components.
                changeVideoVisible(true)
                if (::videoController.isInitialized) {
                    videoController.setAllComponentsVisible(false)
                }
            }

        }
        // The article's userId is compared as a string with the update's userId, so only follow
        // changes for this author update the icon.
        ArticleActionUpdateUtils.observeActionState(this) { (isFollow, _, userId) ->
            if (article?.userId?.toString() == userId) {
                setFollowIcon(isFollow)
            }
        }
        // Loading is hidden whatever the result; the icon switches to unfollowed only on success.
        observeData(viewModel.unFollowResult) { success ->
            viewModel.dismissDialog()

            if (success) {
                setFollowIcon(false)
            }
        }
        observeData(viewModel.followRequestStarted) {
            viewModel.showLoading.postValue(true)
        }

    }

    override fun renderArticle(model: ArticleResponse.Article) {
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, articleIntentBundle: ArticleIntentBundle): Intent {
            return Intent(context, VideoPlayActivity::class.java)
                .putExtra("intentBundle", articleIntentBundle)
        }

        @JvmStatic
        fun start(context: Context, articleIntentBundle: ArticleIntentBundle) {
            context.startActivity(createIntent(context, articleIntentBundle))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.e)
            .init()
    }

    /**
     * Picks one of two mipmaps depending on the follow state.
     */
    fun setFollowIcon(isFollow: Boolean) {
        if (isFollow) {
            videoBinding?.ivAddFollow?.setImageResource(R.mipmap.v)
        } else {
            videoBinding?.ivAddFollow?.setImageResource(R.mipmap.l)
        }
    }

    override fun refreshComments() {
        // Resets paging to the first page before reloading, so the list restarts from the top.
        pageIndex = 1
        viewModel.loadContentReply(pageIndex, articleId, hasLoadedComments)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoBinding?.videoView?.release()
    }

    /**
     * Pauses playback when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        videoBinding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoBinding?.videoView?.resume()
    }

    override fun initContentView() {
        binding?.run {
            // attachToRoot is true, so the inflated layout is added straight into the base
            // activity's flContent.
            val bottomBinding = DataBindingUtil.inflate<ViewArticleVideoDetailBinding>(
                LayoutInflater.from(
                    this@VideoPlayActivity,
                ),
                R.layout.r6,
                flContent, true
            )
            contentView = ArticleVideoContentView(bottomBinding)
            // binding must be set before initViews runs below, because initViews reads it.
            videoBinding = bottomBinding
            contentView?.composeView?.setContentWithThemeActivity(this@VideoPlayActivity) {
                val commentsViewState = commentState
                CommentView(
                    commentsViewState, {
                        showReplyDialog()
                    }, {
                        // Collecting from the Compose view goes through runIfUnlocked, while reply
                        // and like are called directly.
                        runIfUnlocked {
                            toggleCollect()
                        }
                    }, {
                        onLikeClicked()
                    }, showCollectIcon = isPayEnabled()
                )
            }
            initViews()
        }
    }
}
