/*
 * Shows a bottom bar of like, collection and comment counts with their selected states, plus a
 * group area, and sends taps on these areas to callbacks supplied by the host. bind() fills the
 * counts and stores the like callback. The set…Click methods install the other callbacks. The
 * like, collection and group taps do nothing while LoginUtils.isTeen() returns true. All clicks go
 * through setDebouncedClickWithDefaults.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ShortTextBottomLayoutBinding
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.utils.LoginUtils

class ShortTextBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    var mBinging: ShortTextBottomLayoutBinding
    /**
     * Read when the like area is tapped, not when it is bound, so the most recently stored
     * callback is the one that runs.
     */
    var itemLikeClick:(()->Unit)?=null


    init {
        mBinging = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.short_text_bottom_layout, this, true)

    }


    fun bind(liked:Boolean,likeCount:Int,collected:Boolean,collectionCount:Int,commentCount:Int, itemLikeClick: (() -> Unit)? = null){
        // A null argument keeps the previously stored callback, so rebinding only the counts does
        // not drop the like handler.
        itemLikeClick?.let { this.itemLikeClick = itemLikeClick}
        mBinging.run {
            likeImageView.isSelected=liked
            ivCollection.isSelected=collected
            // Each count of zero or below shows a fixed label instead of a number; positive counts
            // go through CommonDefine.formatCount.
            likeTextView.setText(if (likeCount>0)  CommonDefine.formatCount(likeCount) else "赞")
            tvCollection.setText(if (collectionCount>0) CommonDefine.formatCount(collectionCount)  else "收藏")
            commentTextView.setText(if (commentCount>0) CommonDefine.formatCount(commentCount)  else "评论")
            llLike.setDebouncedClickWithDefaults{

                if (LoginUtils.isTeen()) return@setDebouncedClickWithDefaults
                this@ShortTextBottomView.itemLikeClick?.invoke()
            }
        }

    }

    /**
     * Each call replaces the previous listener on the collection area; passing null leaves a
     * listener that does nothing.
     */
    fun setCollectionClick(collectionClick:(()->Unit)? = null){
        mBinging.llCollection.setDebouncedClickWithDefaults{
            if (LoginUtils.isTeen()) return@setDebouncedClickWithDefaults
            collectionClick?.invoke()
        }
    }
    fun setCommentClick(commentClick:(()->Unit)? = null){
        // Unlike the like, collection and group clicks, the comment click has no
        // LoginUtils.isTeen() check.
        mBinging.llComment.setDebouncedClickWithDefaults{
            commentClick?.invoke()
        }
    }
    fun setGroupClick(tagClick:(()->Unit)? = null){
        mBinging.clGroup.setDebouncedClickWithDefaults{
            if (LoginUtils.isTeen()) return@setDebouncedClickWithDefaults
            tagClick?.invoke()
        }
    }

    fun setCollectionVisible(isVisible:Boolean){
        mBinging.llCollection.isVisible =isVisible
    }
    fun setGroupVisible(isVisible:Boolean){
        mBinging.clGroup.isVisible =isVisible
    }

}
