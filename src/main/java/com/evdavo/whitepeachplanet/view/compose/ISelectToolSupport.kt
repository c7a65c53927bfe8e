package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.State
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

/**
 * What the tool picker (SelectToolView) reads from and reports to its host: the tools on sale,
 * the notice text, the chosen tool and the request built for it.
 */
interface ISelectToolSupport {
    val toolItemsState: State<List<QuestionToolEntityItem>?>

    val noticeTextState: State<String>

    fun getToolType(): State<QaToolTypeEnums>

    fun setSkuData(request: QuestionAnsRequest?, toolType: QaToolTypeEnums)

    /** The tool's help was asked for. */
    fun reset()

    fun setSelectSku(toolType: QaToolTypeEnums)

    fun deselectToolType(toolType: QaToolTypeEnums)
}
