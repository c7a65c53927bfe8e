/*
 * Bottom bar with like, collection, comment and group items, inflated through data binding and
 * attached to this ConstraintLayout. bindData sets the selected states and counts and registers
 * the like click. The other set*Click methods register the remaining clicks, and the set*Visible
 * methods show or hide the collection and group items. Every click goes through the debounced
 * helper, and like, collection and group do nothing in teen mode.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.MultiArticleBottomLayoutBinding
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.utils.LoginUtils

class MultiArticleBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read when the click happens, so the latest callback stored here is the one that runs.
     */
    var itemLikeClick: (() -> Unit)? = null
    var mBinging: MultiArticleBottomLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.multi_article_bottom_layout,
        this,
        true
    )

    /**
     * 绑定数据
     */
    fun bindData(isLike: Boolean, likeNum: Int, isCollectGroup: Boolean,
           collectNum: Int, commentNum: Int, itemLikeClickA: (() -> Unit)? = null) {
        // Only a non-null callback replaces the stored one, so rebinding without a callback keeps
        // the earlier one.
        if (itemLikeClickA != null) {
            itemLikeClick = itemLikeClickA
        }

        mBinging.likeImageView.isSelected = isLike
        mBinging.ivCollection.isSelected = isCollectGroup
        // Counts above zero are formatted, while zero or negative counts show the label instead;
        // the same rule applies to the next two lines.
        mBinging.likeTextView.text = if (likeNum > 0) CommonDefine.formatCount(likeNum) else "赞"
        mBinging.tvCollection.text = if (collectNum > 0) CommonDefine.formatCount(collectNum) else "收藏"
        mBinging.commentTextView.text = if (commentNum > 0) CommonDefine.formatCount(commentNum) else "评论"

        //点赞
        mBinging.llLike.setDebouncedClickWithDefaults {
            if (LoginUtils.isTeen()) return@setDebouncedClickWithDefaults//青少年模式不可进行其他操作
            itemLikeClick?.invoke()
        }
    }

    /**
     * 收藏/打call
     */
    fun setCollectionClick(collectionClick: (() -> Unit)? = null) {
        mBinging.llCollection.setDebouncedClickWithDefaults {
            if(LoginUtils.isTeen()) return@setDebouncedClickWithDefaults//青少年模式不可进行其他操作
            collectionClick?.invoke()
        }
    }

    /**
     * 收藏/打call是否显示
     */
    fun setCollectionVisible(isVisible:Boolean){
        mBinging.llCollection.visibility=if(isVisible){
            VISIBLE
        }else{
            GONE
        }
    }

    /**
     * 评论
     */
    fun setCommentClick(commentClick: (() -> Unit)? = null) {
        // Unlike the like, collection and group items, the comment click has no teen-mode check.
        mBinging.llComment.setDebouncedClickWithDefaults {
            commentClick?.invoke()
        }
    }

    /**
     * 趣聚
     */
    fun setGroupClick(tagClick: (() -> Unit)? = null) {
        mBinging.clGroup.setDebouncedClickWithDefaults {
            if(LoginUtils.isTeen()) return@setDebouncedClickWithDefaults//青少年模式不可进行其他操作

            tagClick?.invoke()
        }
    }

    /**
     * 趣聚是否显示
     */
    fun setGroupVisible(isVisible: Boolean){
        mBinging.clGroup.visibility=if(isVisible){
            VISIBLE
        }else{
            GONE
        }
    }

}
