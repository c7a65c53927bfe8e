/*
 * Shows a fate article on top of AstrolabeArticleDetailActivity, with FateArticleViewModel swapped
 * in through the viewModel override. When an article loads, renderArticle takes its tag info from
 * the article's fateInfo or, if that is absent, from a FateTagInfo passed in the Intent under
 * EXTRA_FATE_TAGS. It stores that info on the view model and shows it as tags, then sets the title
 * or source text by content type. openCommentDetail later passes the stored tag info on to
 * FateCommentDetailActivity.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.Condition
import com.evdavo.whitepeachplanet.model.entity.FateTagInfo
import com.evdavo.whitepeachplanet.model.enums.ContentTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.FateArticleViewModel
import kotlin.jvm.JvmStatic

/**
 * 命盘 文章详情
 */
class FateArticleDetailActivity : AstrolabeArticleDetailActivity() {
    /**
     * This is the backing instance that the viewModel override returns.
     */
    private val fateViewModel: FateArticleViewModel by viewModels()

    // 从 Intent 里读取的 FateTagInfo（可空）
    val fateTagInfo: FateTagInfo? by lazy {
        // Intent 拿到可能为 null
        intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ uses the typed overload. Older versions use the untyped call plus a safe
                // cast, so a missing or wrong-typed extra gives null. The lazy block reads it
                // once, on first access.
                intent.getParcelableExtra(EXTRA_FATE_TAGS, FateTagInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_FATE_TAGS) as? FateTagInfo
            }
        }
    }

    /**
     * Reply targets are passed only when the tapped comment is the view model's parent comment,
     * with null ids becoming "". Any other comment opens with both ids empty.
     */
    override fun openCommentDetail(item: Comment, position: Int) {
        val result: Pair<String, String> =
            if (item.id == viewModel.parentCommentId) {
                (viewModel.commentId ?: "") to (viewModel.replyId ?: "")
            } else {
                "" to ""
            }
        val topId = result.first
        val topReplyId = result.second
        // The tag info sent here is whatever renderArticle stored on the view model, not the raw
        // Intent value. It stays null if neither source had any.
        FateCommentDetailActivity.start(
            this,
            commentItem = item,
            articleUserId = articleUserId,
            shortOrLongArticle = articleTypeEnum.type,
            position = position,
            commentId = topId,
            replyId = topReplyId,
            contentType = viewModel.article.value?.contentType,
            fateTagInfo = viewModel.fateTagInfo
        )
    }

    /**
     * The base activity reads viewModel, so returning the fate view model makes shared logic
     * use it.
     */
    override val viewModel: FateArticleViewModel get() = fateViewModel

    override fun renderArticle(model: ArticleResponse.Article) {
        // 统一交给渲染层
        renderer?.bindArticle(model)
        //有 fateInfo：使用接口返回的 tag
        if (model.fateInfo != null) {
            // Builds a FateTagInfo from fateInfo with a single Condition holding fateType, so only
            // fateType appears as a tag; missing fields become "".
            viewModel.fateTagInfo = (
                FateTagInfo(
                    fateTagName = model.fateInfo?.fateTitle ?: "",
                    celPhenomList = listOf(Condition(model.fateInfo?.fateType ?: ""))
                )
            )
            renderer?.setTags(arrayOf(model.fateInfo?.fateType ?: ""))
        }
        //没 fateInfo 但 Intent 带了 FateTagInfo：保底用 Intent 的
        else if (fateTagInfo != null) {
            // Each condition's description becomes one tag, and a null list shows no tags.
            fateTagInfo?.let { info ->
                viewModel.fateTagInfo = fateTagInfo
                renderer?.setTags(
                    info.celPhenomList
                        ?.map { it.description.orEmpty() }
                        ?.toTypedArray()
                        ?: emptyArray()
                )
            }
        }
        //按内容类型设置来源或标题
        when (model.contentType) {
            // Content types other than these three codes get no extra title or source handling.
            ContentTypeEnum.XPCT_USER_FATE.getCode() -> {
                renderer?.loadContent()
                model.title?.let { contentView?.titleBinding?.tvTitle?.text = it }
            }
            ContentTypeEnum.XPCT_FATE_TAG.getCode() -> {
                // This reads the Intent's tag name even when fateInfo was present and replaced the
                // view model's tags above.
                renderer?.setSourceText(fateTagInfo?.fateTagName ?: null)
            }
            ContentTypeEnum.XPCT_FATE_NEWTAG.getCode() -> {
                renderer?.setSourceText(model.fateInfo?.fateTitle)
            }
        }
    }

    companion object {

        /**
         * Both intent builders and the lazy reader use this key, so changing it changes all three
         * together.
         */
        const val EXTRA_FATE_TAGS = "FATE_TAGS"
        @JvmStatic
        fun createIntent(
            context: Context,
            articleBundle: ArticleIntentBundle,
            fateTagInfo: FateTagInfo?
        ): Intent {
            // The bundle goes under "intentBundle", which the base article screen is expected to
            // read.
            return Intent(context, FateArticleDetailActivity::class.java)
                .putExtra("intentBundle", articleBundle)
                .putExtra(EXTRA_FATE_TAGS, fateTagInfo)
        }

        @JvmStatic
        fun createIntentById(
            context: Context,
            articleId: String,
            fateTagInfo: FateTagInfo?
        ): Intent {
            // Wraps just the id in an ArticleIntentBundle, then builds the same extras as
            // createIntent.
            return Intent(context, FateArticleDetailActivity::class.java)
                .putExtra("intentBundle", ArticleIntentBundle(articleId))
                .putExtra(EXTRA_FATE_TAGS, fateTagInfo)
        }

        @JvmStatic
        fun start(context: Context, articleBundle: ArticleIntentBundle, fateTagInfo: FateTagInfo?) {
            context.startActivity(createIntent(context, articleBundle, fateTagInfo))
        }

        @JvmStatic
        fun startById(context: Context, articleId: String, fateTagInfo: FateTagInfo?) {
            context.startActivity(createIntentById(context, articleId, fateTagInfo))
        }
    }
}
