/*
 * Sets out what a tool-selection screen gives to Compose: read-only State for the title, the
 * current tool type and the tool list, plus actions to set or select a type, clear the selection
 * and submit an answer.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.State
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionTool
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

interface SelectToolSupport {
    val titleState: State<String>
    val qaTypeState: State<QaToolTypeEnums>
    val toolListState: State<List<QuestionTool>>

    fun setQaType(qaType: QaToolTypeEnums)
    fun selectQaType(enums: QaToolTypeEnums)
    fun clearSelection()
    fun submitAnswer(questionAnsRequest: QuestionAnsRequest?, dataEnum: QaToolTypeEnums)
}
