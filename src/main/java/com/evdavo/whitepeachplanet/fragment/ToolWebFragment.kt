/*
 * Shows a dice-rolling web tool in a Compose fragment and turns each roll into a question-answer
 * request that is handed to a callback read from the composition. Either newInstance overload
 * packs its inputs into the arguments bundle, and the lazy properties read them back on first
 * access, so arguments must be set before Content runs. Content takes the tool type and URL from
 * the parcelable item first and falls back to the enum and URL arguments. It then sends each dice
 * list from the web view through submitDiceRequest.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.entity.Sku
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.ToolWebView
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel
import com.evdavo.whitepeachplanet.view.compose.renderTipHeader
import com.evdavo.whitepeachplanet.view.compose.selectCallLocal
import com.evdavo.whitepeachplanet.view.compose.toToolType
import evdavo.taobaibai.base.basemvvm.BaseComposeFragment

class ToolWebFragment : BaseComposeFragment() {

    val webItem: QuestionToolEntityItem? by lazy { readWebItem() }
    val noticeData: String? by lazy { readNoticeData() }
    val noticeDensity: Float? by lazy { readNoticeDensity() }
    /**
     * The string is written from the enum's name by the second newInstance, so valueOf maps it
     * back to the same constant; it is null when only the parcelable overload was used.
     */
    val toolType: QaToolTypeEnums? by lazy { arguments?.getString(TOOL_ENUM_KEY)?.let { QaToolTypeEnums.valueOf(it) } }
    val toolUrl: String? by lazy { arguments?.getString(TOOL_URL_KEY) }

    @Composable
    override fun Content() {
        val selectCall = selectCallLocal.current
        // Null only when the fragment has no arguments bundle, and then nothing is drawn.
        val density = noticeDensity ?: return
        // Only the screen density is replaced, and font scale is fixed at 1, so text size does not
        // follow the system font setting.
        CompositionLocalProvider(
            LocalDensity provides Density(density, 1f),
        ) {
            // Nothing is rendered when neither the parcelable nor a tool type was passed.
            val item = webItem
            val qaSelect = selectCall
            val sku = item?.sku
            // For example, an item whose typeName converts to a tool type wins over any enum
            // argument, and with no item the enum from the second overload is used.
            val selectedToolType = item?.typeName?.toToolType() ?: toolType ?: return@CompositionLocalProvider
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                renderRequiredLabel(text = "请掷骰子")
                // The URL follows the same priority: the item's diceUrl, then the url argument,
                // then an empty string.
                ToolWebView(item?.diceUrl ?: toolUrl.orEmpty(), selectCall = { diceList ->
                    submitDiceRequest(qaSelect, selectedToolType, sku, diceList)
                })
                // The tip header appears only when the first overload received non-null notice
                // text.
                noticeData?.also { renderTipHeader(it) }
            }
        }
    }

    override fun onFirstCompose() = Unit

    /**
     * Builds a new request holding only the SKU and the dice, and drops the roll if no callback
     * was provided.
     */
    private fun submitDiceRequest(
        qaToolSelect: ((QaToolTypeEnums, QuestionAnsRequest) -> Unit)?,
        type: QaToolTypeEnums,
        sku: Sku?,
        dices: List<Dice>?,
    ) {
        val request = QuestionAnsRequest().also {
            it.goodsSku = sku
            it.dices = dices
        }
        qaToolSelect?.invoke(type, request)
    }

    private fun readWebItem(): QuestionToolEntityItem? {
        val parent = arguments ?: return null
        // On API 33 and above the class-typed overload is used; older versions read an untyped
        // Parcelable and cast it, which gives null for any other type.
        return if (Build.VERSION.SDK_INT >= 33) {
            parent.getParcelable(WEB_DATA_KEY, QuestionToolEntityItem::class.java)
        } else {
            parent.getParcelable<Parcelable>(WEB_DATA_KEY) as? QuestionToolEntityItem
        }
    }

    private fun readNoticeData(): String? = arguments?.getString(NOTICE_DATA_KEY)

    private fun readNoticeDensity(): Float? = arguments?.getFloat(NOTICE_DENSITY_KEY)

    companion object {
        const val WEB_DATA_KEY = "toolWebData"
        const val NOTICE_DATA_KEY = "toolNoticeData"
        const val NOTICE_DENSITY_KEY = "toolNoticeDensity"
        const val TOOL_ENUM_KEY = "toolEnum"
        const val TOOL_URL_KEY = "toolUrl"

        fun newInstance(webData: QuestionToolEntityItem, noticeData: String?, density: Float): Fragment {
            val bundle = Bundle()
            bundle.putParcelable(WEB_DATA_KEY, webData)
            bundle.putString(NOTICE_DATA_KEY, noticeData)
            bundle.putFloat(NOTICE_DENSITY_KEY, density)
            val fragment: Fragment = ToolWebFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Used for a tool known only by its type and URL, so no item or notice text is stored.
        fun newInstance(enums: QaToolTypeEnums, density: Float, url: String): Fragment {
            return ToolWebFragment().apply {
                arguments = Bundle().apply {
                    putString(TOOL_ENUM_KEY, enums.name)
                    putFloat(NOTICE_DENSITY_KEY, density)
                    putString(TOOL_URL_KEY, url)
                }
            }
        }
    }
}
