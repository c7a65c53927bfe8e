/*
 * Binds a flat list of XPJDInfoData rows, where state tells title rows from article rows, and
 * routes taps to the owner's onAction callback. convert fills title, body, like and reply counts
 * from content.contentDetails and shows the top comment only when one exists. getArticleById lets
 * article actions locate a row by article id, returning its position and article.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse
import com.evdavo.whitepeachplanet.utils.listener.IArticleModelAction

/**
 * Rows of a chart interpretation: section titles, then the interpretation articles of each
 * section. onAction gets the row, the action (0 open, 1 open at the top comment, 2 comment,
 * 3 like) and the row position.
 */
class XPJDInfoAdapter(
    list: MutableList<XPJDInfoData>,
    private val onAction: (XPJDInfoData, Int, Int) -> Unit
) : BaseQuickAdapter<XPJDInfoAdapter.XPJDInfoData, BaseViewHolder>(R.layout.adapter_xpjd_info, list), IArticleModelAction {

    /**
     * state holds one of these values as an Int; convert and id compare it only against TITLE.
     */
    enum class XPJDInfoStateEnum(val value: Int) { TITLE(0), PROFILE(1), DEFAULT(2), PHASE(3), PHASE_DOUBLE(4) }

    class XPJDInfoData(val state: Int, val name: String?) {
        var text: String? = null
        var index: Int = 0
        var star: Int? = null
        var type: String? = null
        var content: XPJDResponse.XPJDContent? = null
        var first: Boolean = false
        var end: Boolean = false
        /** A title row's section index as text; other rows have none. */
        val id: String? get() = if (state == XPJDInfoStateEnum.TITLE.value) index.toString() else null
    }

    override fun getArticleById(id: String): Pair<Int, ArticleResponse.Article?> {
        // Rows are scanned in order and the first whose article id matches wins. Rows without
        // content never match, because a null id is not equal to the given id.
        val row = data.withIndex().firstOrNull { it.value.content?.contentDetails?.getId() == id }
        // No match gives Pair(-1, null), for example for an id that belongs to no row in this
        // list.
        return Pair(row?.index ?: -1, row?.value?.content?.contentDetails)
    }

    override fun convert(holder: BaseViewHolder, item: XPJDInfoData) {
        val isTitle = item.state == XPJDInfoStateEnum.TITLE.value
        val details = item.content?.contentDetails
        // Title rows show their own text. Article rows prefer the article title and fall back to
        // text when the details or their title are null.
        holder.setText(R.id.tv_xpjd_title, if (isTitle) item.text else (details?.getTitle() ?: item.text))
        holder.getView<TextView>(R.id.tv_xpjd_title).textSize = if (isTitle) 16f else 14f
        holder.setText(R.id.tv_xpjd_content, details?.getContent())
        // The body, like and reply views follow one rule: they are hidden on title rows and on
        // rows without details.
        holder.setGone(R.id.tv_xpjd_content, isTitle || details == null)
        holder.setText(R.id.tv_xpjd_comment, item.content?.topComment?.content)
        // The comment view depends only on topComment, so it is shown on any row that has one.
        holder.setGone(R.id.tv_xpjd_comment, item.content?.topComment == null)
        holder.setText(R.id.tv_xpjd_like, details?.getLikeCount()?.toString())
        holder.setGone(R.id.tv_xpjd_like, isTitle || details == null)
        holder.setText(R.id.tv_xpjd_reply, details?.getReplyCount()?.toString())
        holder.setGone(R.id.tv_xpjd_reply, isTitle || details == null)
        // The position is captured at bind time, so every listener below reports the layout
        // position from this bind.
        val position = holder.layoutPosition
        // A whole-row tap sends action 0, but only for non-title rows.
        holder.itemView.setOnClickListener { if (!isTitle) onAction(item, 0, position) }
        // The comment, reply and like views send actions 1, 2 and 3 without checking the row kind.
        holder.getView<View>(R.id.tv_xpjd_comment).setOnClickListener { onAction(item, 1, position) }
        holder.getView<View>(R.id.tv_xpjd_reply).setOnClickListener { onAction(item, 2, position) }
        holder.getView<View>(R.id.tv_xpjd_like).setOnClickListener { onAction(item, 3, position) }
    }
}
