/*
 * Routes a tap in the article action sheet to the matching ArticleDetailActivity method, by
 * comparing the tapped label text with values in Constants.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.Constants

class ArticleMenuClickListener(
    private val labels: List<String>,
    private val activity: ArticleDetailActivity
) : DialogUtils.onActionSheetClick {

    override fun onItemClick(position: Int) {
        // labels must be in the same order as the sheet items. A label with no branch does
        // nothing, and the enable and disable labels both toggle through switchCommentStatus.
        val label = labels[position]
        when (label) {
            Constants.copyArticleId -> activity.copyArticleId()
            Constants.reportLabel -> activity.reportArticle()
            Constants.deleteLabel -> activity.showDeleteDialog()
            Constants.enableCommentLabel -> activity.switchCommentStatus()
            Constants.disableCommentLabel -> activity.switchCommentStatus()
            Constants.notInterestedLabel -> activity.showMoreMenu()
            Constants.unblockLabel -> activity.shieldArticle()
        }
    }
}
