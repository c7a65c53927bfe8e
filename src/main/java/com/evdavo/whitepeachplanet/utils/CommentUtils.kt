/*
 * Builds the styled text for comments and their child replies. Plain string pieces go into a list,
 * are joined into a SpannableStringBuilder, and then placeholder words are found with indexOf and
 * covered with image, color and size spans. buildMainCommentText produces the top-level line.
 * setMainComment puts that line into a TextView, either at once or after Glide loads a badge that
 * appendBadgeImage appends. setChildReplyText builds the reply prefix and hands it to
 * HtmlLoaderTextView together with the reply content.
 */
package com.evdavo.whitepeachplanet.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.getDefaultSize
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.view.CenterAlignImageSpan
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView

object CommentUtils {
    /**
     * Pieces come out as the nickname, then an optional author placeholder, then an optional role
     * placeholder, each placeholder after a single space. For example, nickname "Amy" as author
     * gives "Amy 作者", and the image span covers indices 4 to 6.
     */
    fun buildMainCommentText(item: Comment, userId: Long): SpannableStringBuilder {
        val strings = mutableListOf<String>()
        //作者
        strings.add(item.replyNickname)
        val isAuthor = item.replyUserId == userId
        if (isAuthor) {
            strings.add(" ")
            strings.add("作者")
        }
        // Holds a drawable resource id taken from the role. It stays null when either astrologer
        // field is null or the role has no image, and then no "[img]" placeholder is added.
        var img: Int? = null
        val astrolabeIdentity = item.astrologerFlag
        val astrolabeType = item.astrologerType
        if (astrolabeIdentity != null && astrolabeType != null) {
            val astrolabeRole = buildAstrolabeRole(astrolabeIdentity, astrolabeType)
            img = astrolabeRole?.img
            if (img != null) {
                strings.add(" ")
                strings.add("[img]")
            }
        }
        val builder = SpannableStringBuilder()
        strings.forEach {
            builder.append(it)
        }
        if (isAuthor) {
            //作者图片
            val drawable =
                ContextCompat.getDrawable(MyApplication.instance, R.mipmap.ic_author_tag)
            if (drawable != null) {
                // ImageSpan sizes the image from the drawable's bounds, so without this the tag
                // would be drawn at zero size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = CenterAlignImageSpan(drawable)
                // indexOf returns the first match, which is the placeholder only as long as the
                // nickname does not contain the same two characters.
                val start = builder.indexOf("作者")
                val end = start + 2
                builder.setSpan(imageSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Both checks are needed: "[img]" is only added when img is non-null, and img is needed
        // for the lookup.
        if (strings.contains("[img]") && img != null) {
            val drawable =
                ContextCompat.getDrawable(MyApplication.instance, img)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = CenterAlignImageSpan(drawable)
                val start = builder.indexOf("[img]")
                val end = start + "[img]".length
                builder.setSpan(imageSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /**
     * 构建子回复相关文本
     */
    fun setChildReplyText(
        tv: HtmlLoaderTextView,
        childReply: ChildReply,
        userId: Long,
        callback: () -> Unit
    ) {
        var builder: SpannableStringBuilder
        // Pieces are the nickname, an optional author tag, ": ", then optionally "回复" with the
        // referenced nickname and its own optional author tag, and a final space. Unlike the main
        // comment, no space goes before a tag here.
        val strings = mutableListOf<String>()
        //作者
        strings.add(childReply.replyNickname)
        val isAuthor = childReply.replyUserId == userId
        if (isAuthor) {
            strings.add("作者")
        }
        strings.add(":")
        strings.add(" ")
        val hasRef = !TextUtils.isEmpty(childReply.refNickname)
        if (hasRef) {
            strings.add("回复")
            strings.add("${childReply.refNickname}")
            if (childReply.refUserId == userId) {
                strings.add("作者")
            }
        }
        strings.add(" ")
        // Collapses runs of single-space pieces to one space. After a removal, i-- cancels the i++
        // so the element that moved into place is checked against the same predecessor. Without a
        // reference, [Bob, :, " ", " "] becomes [Bob, :, " "].
        run {
            var i = 1
            while (i < strings.size) {
                if (strings[i] == " " && strings[i - 1] == " ") {
                    strings.removeAt(i)
                    i--
                }
                i++
            }
        }
        builder = SpannableStringBuilder()
        strings.forEach {
            if (it == childReply.content) {
                val contentStart = builder.length
            }
            builder.append(it)
        }
        // Only the first "作者" gets this span, which is the reply author's tag because that tag
        // comes before ":".
        if (isAuthor) {
            //作者图片
            val drawable =
                ContextCompat.getDrawable(MyApplication.instance, R.mipmap.ic_author_tag)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = CenterAlignImageSpan(drawable)
                val start = builder.indexOf("作者")
                val end = start + 2
                builder.setSpan(imageSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        //添加名称的颜色样式
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    tv.context,
                    R.color.nickname_color
                )
            ), 0, childReply.replyNickname.length + 1, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The color span above runs one character past the nickname, so it also covers ":" or the
        // first tag character. This 12sp size applies to the nickname alone.
        builder.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            childReply.replyNickname.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //添加回复的 回复两个字体色彩
        if (hasRef) {
            // The search starts after the nickname so that a nickname containing the same
            // character is skipped. In "Bob: 回复Cat", start is 5, end is 7, and the referenced name
            // spans 7 to 10.
            val start = builder.indexOf("回", childReply.replyNickname.length)
            val end = start + 2
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.reply_text_color
                    )
                ), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(12, true),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The referenced nickname directly follows "回复" with no space, so its range starts
            // where "回复" ends.
            val refStart = end
            val refEnd = refStart + childReply.refNickname.length
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tv.context,
                        R.color.nickname_color
                    )
                ), refStart, refEnd, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(12, true),
                refStart,
                refEnd,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (hasRef) {
            if (childReply.refUserId == userId) {
                //图片
                val drawable =
                    ContextCompat.getDrawable(MyApplication.instance, R.mipmap.ic_author_tag)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val imageSpan = CenterAlignImageSpan(drawable)
                    // The search is chained from "回复" so that the reply author's own tag, which
                    // sits before it, is passed over and the span lands on the referenced user's
                    // tag.
                    val start = builder.indexOf("回复", childReply.replyNickname.length)
                    val start2 = builder.indexOf("作者", start)
                    val end = start2 + 2
                    builder.setSpan(imageSpan, start2, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // The styled prefix and the raw reply content go to the view separately, and the caller's
        // callback is forwarded to appendContent.
        tv.appendContent(builder, childReply.content) {
            callback.invoke()
        }
    }

    /**
     * Appends " [img1]" and covers it with the badge scaled to 60 px high with its aspect ratio
     * kept. For example, a 120×40 image becomes 180×60.
     */
    private fun appendBadgeImage(
        tv: TextView,
        data: SpannableStringBuilder,
        drawable: Drawable?
    ) {
        if (drawable != null) {
            data.append(" [img1]")
            drawable.setBounds(
                0,
                0,
                60 * drawable.intrinsicWidth / drawable.intrinsicHeight,
                60
            )
            // This is a plain ImageSpan, so it uses that class's default alignment rather than the
            // centered span used for the tags.
            val imageSpan = ImageSpan(drawable)
            val start = data.indexOf("[img1]")
            data.setSpan(
                imageSpan,
                start,
                start + "[img1]".length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text is set even when the drawable is null, so a failed or cleared badge load still
        // shows the comment without a badge.
        tv.text = data
    }

    /**
     * 主要评论文本设置
     */
    fun setMainComment(tv: TextView, item: Comment, userId: Long) {
        val typefaces = mutableListOf<Typeface>()
        val builder = this.buildMainCommentText(item, userId)
        // When there is no badge the text is set at once. Otherwise nothing is set until a Glide
        // callback fires, so the TextView keeps its previous text until then.
        if (item.badgeUrl != null) {
            val data = builder
            // All three Glide callbacks pass through here and share the same builder, so the badge
            // placeholder is appended to that one instance.
            val function: (Drawable?) -> Unit = { drawable ->
                appendBadgeImage(tv, data, drawable)
            }
            // Load the badge at the default size, then append it as an image span
            val width = getDefaultSize()
            val height = getDefaultSize()
            // Glide loads the image at getDefaultSize() in both dimensions before appendBadgeImage
            // rescales it to 60 px high.
            Glide.with(tv).`as`(Drawable::class.java).load(item.badgeUrl!!).override(width, height)
                .into(object : CustomTarget<Drawable>() {
                    // On failure, null leads to plain text with no badge appended.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        function.invoke(null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        function.invoke(null)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        function.invoke(resource)
                    }
                })
        } else {
            tv.text = builder
        }
    }
}
