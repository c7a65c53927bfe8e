/*
 * Packs the options for opening a chart screen into one Parcelable that can travel in an Intent or
 * Bundle. Every field has a default, so callers set only what differs.
 */
package com.evdavo.whitepeachplanet.model.bundle

import android.os.Parcelable
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class AstrolabeBundle(
    val panEnum: AstrolabePanEnum = AstrolabePanEnum.BEN_MING,
    val isEdit: Boolean = true,
    val isFromHome: Boolean = false,
    val orderId: String? = null,
    val recordList: ArrayList<DocumentEntityItem>? = null,
    val recordName: String? = null,
    val recordBirth: Birth? = null,
    val recordId: String? = null,
    val isShowPanView: Boolean = true,
    val isDocumentSelf: Boolean = true,
    val isFromDoubleReport: Boolean = false,
    val isFromMainHome: Boolean = false
) : Parcelable
