/*
 * Holds settings for an astrolabe view: an order id, a list of record items, a list of pan values,
 * a ceiling height and three visibility flags, all reassignable. Because the class is
 * Serializable, every value it holds, including each DocumentEntityItem and AstrolabePanEnum, must
 * itself be serializable for the object to be written out.
 */
package com.evdavo.whitepeachplanet.model.enums

import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import java.io.Serializable

data class AstrolabeConfig(
    var orderId: String? = null,
    var recordIds: List<DocumentEntityItem> = emptyList(),
    var panEnumList: List<AstrolabePanEnum> = emptyList(),
    var ceilingHeight: Int = 0,
    var recommendVisible: Boolean = false,
    var tipVisible: Boolean = false,
    var analysisVisible: Boolean = true,
) : Serializable {
    /**
     * Each read-only property below just returns one constructor field under another name, with
     * nothing copied. recordList and recordIdList both return the same recordIds list.
     */
    val recordList: List<DocumentEntityItem> get() = recordIds
    val recordIdList: List<DocumentEntityItem> get() = recordIds
    val orderIdValue: String? get() = orderId
    val panEnums: List<AstrolabePanEnum> get() = panEnumList
    val ceilingHeightValue: Int get() = ceilingHeight
    val isAnalysisShown: Boolean get() = analysisVisible
    val isAnalysisVisible: Boolean get() = analysisVisible
    val isTipShown: Boolean get() = tipVisible
    val isTipVisible: Boolean get() = tipVisible
    val isRecommendShown: Boolean get() = recommendVisible
    val isRecommendVisible: Boolean get() = recommendVisible
}
