/*
 * Coordinates one astrolabe tool flow: choose documents in RefereeSelectDialog, show them in
 * AstrolabeMainDialog in CONNECT mode, and on send build a SendVoiceToolsRequest for the caller.
 * documentList is the shared state. The picker's result sets it, the main dialog reads it, and the
 * title's switch action clears it and restarts selection. The class is not itself a dialog;
 * callers start it with selectReferees.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.enums.AstrolabeDialogMode
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

class AstrolabeToolDialog(
    val roomId: Long,
    val astrologerUserId: Long,
    val sessionId: Long,
    val multipleChoice: Boolean,
    var documentList: List<DocumentEntityItem>?= emptyList(),
    val submitCallBack: ((SendVoiceToolsRequest) -> Unit)? = {}
) {
    // Multiple-choice mode always opens the picker. Single-choice mode reuses a non-empty
    // documentList and opens the picker only when the list is null or empty.
    fun selectReferees(fm: FragmentManager) {
        if (multipleChoice) {
            RefereeSelectDialog(
                { list ->
                    documentList = list
                    showAstrolabeMainDialog(fm)
                },
                arrayListOf(),
                true,
                true
            ).show(fm, RefereeSelectDialog::class.java.simpleName)
        } else if (!documentList.isNullOrEmpty()) {
            showAstrolabeMainDialog(fm)
        } else {
            RefereeSelectDialog(
                { list ->
                    documentList = list
                    showAstrolabeMainDialog(fm)
                },
                arrayListOf(),
                multipleChoice,
                true
            ).show(fm, RefereeSelectDialog::class.java.simpleName)
        }
    }

    fun showAstrolabeMainDialog(fm: FragmentManager) {
        // A null documentList shows nothing.
        documentList?.let {
            AstrolabeMainDialog.show(
                fm,
                recordIds = it,
                dialogMode = AstrolabeDialogMode.CONNECT,
                checkCallBack = { dialog ->
                    dialog.close()
                    documentList = emptyList();
                    this.selectReferees(fm)
                },
                submitCallBack = {
                    val request = SendVoiceToolsRequest()
                    request.run {
                        this.roomId = this@AstrolabeToolDialog.roomId
                        this.astrologerUserId = this@AstrolabeToolDialog.astrologerUserId
                        this.sessionId = this@AstrolabeToolDialog.sessionId
                        // Single choice maps to TOOL_SINGLE_ASTROLABE and multiple choice to
                        // TOOL_DOUBLE_ASTROLABE. userProfiles takes documentList as it stands at
                        // submit time.
                        this.toolsType = if (!multipleChoice) QaToolTypeEnums.TOOL_SINGLE_ASTROLABE.type else QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE.type
                        this.userProfiles = documentList
                    }
                    submitCallBack?.invoke(request)
                }

            )
        }
    }
}
