/*
 * Shows a fortune card's picture and description above a list of articles, and passes user actions
 * back to the host through three nullable callbacks. The host sets cardCall, userCall and
 * articleCll, then calls bindData. The callbacks are read only when a click happens, so they can
 * also be set after binding. Each bindData call builds a new MultiArticleAdapter. Item clicks go
 * through itemClick to articleCll, and the long-click hook restyles the row's views and sends a
 * tap on one of them to userCall.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ItemFortuneAnalysisNewBinding
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.ext.setDebouncedClicks
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.utils.LoginUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class FortuneCardWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes this view's child during
     * construction and the binding is usable right away.
     */
    val mBinding: ItemFortuneAnalysisNewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.e0,
        this,
        true
    )

    /**
     * Receives the bound card's teamId as a string when the tips text, description or picture is
     * tapped; nothing is sent while the bound card is null.
     */
    var cardCall: ((String) -> Unit)? = null
    var userCall: ((ArticleResponse.Article) -> Unit)? = null
    /**
     * Receives the article, its position and the adapter's isFromTop flag for each item click,
     * forwarded through itemClick.
     */
    var articleCll: ((ArticleResponse.Article, Int, Boolean) -> Unit)? = null


    fun bindData(data: Pair<List<ArticleResponse.Article>?, FateCard?>?) {
        // A null pair leaves the previously bound views unchanged; a pair with null parts still
        // binds, using empty text and an empty list.
        if (data != null) {
            val (articles, card) = data

            // 绑定卡片数据到 UI
            Glide.with(mBinding.ivAnalysis).load(card?.cardPic).into(mBinding.ivAnalysis)
            mBinding.tvCardDesc.text = card?.cardDesc ?: ""
            // A fresh layout manager and adapter are installed on every call, so rebinding
            // replaces the whole list rather than updating it.
            mBinding.rvArticle.layoutManager = LinearLayoutManager(context)
            // The hook passed to setItemLongClickListener gets the holder and its article, hides
            // two of the row's views, lays one container out horizontally and resizes and reloads
            // the avatar image.
            val adapter = MultiArticleAdapter(
                 itemClickCallback = { article, pos, isFromTop ->
                     itemClick(article, pos, isFromTop)
                }
            ).also { adapter ->
                adapter.setItemLongClickListener { holder: BaseViewHolder, article ->
                    holder.getViewOrNull<MultiArticleBottomView>(com.evdavo.whitepeachplanet.R.id.g0)?.visibility = View.GONE
                    holder.getViewOrNull<LinearLayout>(com.evdavo.whitepeachplanet.R.id.Db)?.orientation =
                        LinearLayout.HORIZONTAL
                    holder.itemView.findViewById<TextView>(com.evdavo.whitepeachplanet.R.id.zp)?.visibility = View.GONE
                    //将头像强制设为26dp
                    holder.itemView.findViewById<ImageView>(com.evdavo.whitepeachplanet.R.id.D6)?.let { iv ->
                        iv.layoutParams.height = dp26
                        // Width and height are changed in place on the existing layout params;
                        // dp26 is converted once, on first use, from the widget's context.
                        iv.layoutParams.width = dp26
                        // Teen mode loads a bundled image instead of the article's avatar, and
                        // either one is cropped to a circle.
                        Glide.with(iv)
                            .load(if (LoginUtils.isTeen()) R.mipmap.B0 else article.avatar)
                            .transform(CircleCrop())  // 圆形裁剪
                            .into(iv)
                    }

                    // Tapping this view calls userCall with the same article the hook was given,
                    // through a debounced click handler.
                    holder.getViewOrNull<LinearLayout>(com.evdavo.whitepeachplanet.R.id.v4)?.let { onClick ->
                        setDebouncedClicks(onClick) {
                            userCall?.invoke(article)
                        }
                    }
                }
            }
            mBinding.rvArticle.adapter = adapter
            // A null article list is shown as empty, and the group tips line is hidden whenever
            // the list is null or empty.
            adapter.setList(articles ?: emptyList())
            mBinding.tvGroupTips.visibility =
                if (articles.isNullOrEmpty()) View.GONE else View.VISIBLE

            setDebouncedClicks(
                mBinding.tvGroupTips,
                mBinding.tvCardDesc,
                mBinding.ivAnalysis
            ) {
                // card is captured from this bindData call, so the handler reports the card bound
                // at that time.
                card?.let { currentCard ->
                    cardCall?.invoke(currentCard.teamId.toString())
                }
            }
        }
    }
    private fun itemClick(article: ArticleResponse.Article, pos: Int, isFromTop: Boolean) {
        articleCll?.invoke(article, pos, isFromTop)
    }

    /**
     * Computed on first access and cached for the widget's lifetime.
     */
    val dp26: Int by lazy {
        AutoSizeUtils.dp2px(context, 26f)
    }
    val dp7: Int by lazy {
        AutoSizeUtils.dp2px(context, 7f)
    }
}
