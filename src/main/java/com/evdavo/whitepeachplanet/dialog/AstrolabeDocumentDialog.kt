/*
 * Runs a two-step flow around the shared documentList: when it holds nothing, a selection dialog
 * fills it, then the main astrolabe dialog opens with that list in OTHER mode.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AstrolabeDialogMode

class AstrolabeDocumentDialog(
    //数据
    var documentList: List<DocumentEntityItem>? = listOf()
) {

    /**
     *  展示文档跳转星盘
     */
    fun showDocuments(fm: FragmentManager) {
        if (documentList.isNullOrEmpty()) {
            //文档选择弹窗
            val records = ArrayList<DocumentEntityItem>()
            // The selection dialog starts with an empty records list; its callback stores the
            // chosen items and goes straight on to the main dialog.
            RefereeSelectDialog(
                {
                    documentList = it
                    showMainDialog(fm)
                },
                records, true
            ).showNow(fm, RefereeSelectDialog::class.java.simpleName)
        } else {
            showMainDialog(fm)
        }

    }

    fun showMainDialog(fm: FragmentManager) {
        // A null or empty list opens nothing, so an empty selection ends the flow silently.
        if (documentList.isNullOrEmpty()) return
        documentList?.let {
            // The check callback empties documentList before calling showDocuments, so the
            // selection dialog opens again instead of this one.
            AstrolabeMainDialog.show(fm,
                recordIds = it,
                dialogMode =  AstrolabeDialogMode.OTHER,
                checkCallBack = { dialog -> //跳回文档选择弹窗
                    dialog.dismissAllowingStateLoss()
                    documentList = emptyList()
                    showDocuments(fm)
                },
                submitCallBack = { //发送成功提示
                    showToast("发送成功")
                })

        }
    }
}
