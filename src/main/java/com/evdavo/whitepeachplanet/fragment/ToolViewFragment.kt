/*
 * Shows a row of three card slots that opens a card-drawing dialog when tapped, then displays the
 * drawn cards and passes them to a callback taken from a composition local. One of two factory
 * methods fills the arguments bundle: one stores a parcelled tool item with notice text, the other
 * a tool type name with a card URL, and both store a density. Lazy properties read these arguments
 * back. Content applies the stored density before composing ToolContent, where remembered card
 * state drives each slot's image, rotation and name.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.ToolCardDialog
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.selectCallLocal
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel
import com.evdavo.whitepeachplanet.view.compose.renderTipHeader
import com.evdavo.whitepeachplanet.view.compose.toToolType
import evdavo.taobaibai.base.basemvvm.BaseComposeFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class ToolViewFragment : BaseComposeFragment() {
    /**
     * On API 33 and above the typed getter is used; older versions use the untyped getter with a
     * safe cast, so a value of another type yields null.
     */
    val webData: QuestionToolEntityItem? by lazy {
        val arg = arguments ?: return@lazy null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable(WEB_DATA_KEY, QuestionToolEntityItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arg.getParcelable<Parcelable>(WEB_DATA_KEY) as? QuestionToolEntityItem
        }
    }
    val noticeData: String? by lazy {
        arguments?.getString(NOTICE_DATA_KEY)
    }
    /**
     * Bundle.getFloat returns 0f for a missing key, so this is null only when there is no
     * arguments bundle at all.
     */
    val noticeDensity: Float? by lazy {
        arguments?.getFloat(NOTICE_DENSITY_KEY)
    }
    /**
     * valueOf throws if the stored string matches no constant; the factory stores enums.name, so
     * the value round-trips.
     */
    val toolType: QaToolTypeEnums? by lazy { arguments?.getString(TOOL_ENUM_KEY)?.let { QaToolTypeEnums.valueOf(it) } }
    val toolUrl: String? by lazy { arguments?.getString(TOOL_URL_KEY) }

    companion object {
        const val WEB_DATA_KEY = "toolWebData"
        const val NOTICE_DATA_KEY = "toolNoticeData"
        const val NOTICE_DENSITY_KEY = "toolNoticeDensity"
        const val TOOL_ENUM_KEY = "toolEnum"
        const val TOOL_URL_KEY = "toolUrl"

        /**
         * Stores no tool type, so the selection type must come from the item's typeName.
         */
        fun newInstance(
            webData: QuestionToolEntityItem, noticeData: String?,
            noticeDensity: Float
        ): Fragment {
            return ToolViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WEB_DATA_KEY, webData)
                    putString(NOTICE_DATA_KEY, noticeData)
                    putFloat(NOTICE_DENSITY_KEY, noticeDensity)
                }
            }
        }

        /**
         * Stores no tool item and no notice text, so the goods SKU sent later is null and no tip
         * header is drawn.
         */
        fun newInstance(enums: QaToolTypeEnums, density: Float, url: String): Fragment {
            return ToolViewFragment().apply {
                arguments = Bundle().apply {
                    putString(TOOL_ENUM_KEY, enums.name)
                    putFloat(NOTICE_DENSITY_KEY, density)
                    putString(TOOL_URL_KEY, url)
                }
            }
        }
    }

    override fun onFirstCompose() {
    }

    @Composable
    override fun Content() {
        // Nothing is composed when the density is null. Overriding LocalDensity scales dp sizes by
        // the stored density, and the font scale of 1 makes sp text ignore the system font size
        // setting.
        noticeDensity?.let { density ->
            CompositionLocalProvider(
                LocalDensity provides Density(density, fontScale = 1f)
            ) {
                ToolContent()
            }
        }
    }

    @Composable
    fun ToolContent() {
        // Without tool data or a tool type the composable returns early and draws nothing.
        val data = webData
        val selectCall = selectCallLocal.current
        // The item's typeName takes priority, and toolType is used only when the item is absent or
        // its name maps to no type.
        val selectType = data?.typeName?.toToolType() ?: toolType ?: return
        // A null list means no cards have been drawn yet; each dialog result replaces the whole
        // list.
        val defaultSelect = remember { mutableStateOf<List<Dice>?>(null) }
        val sku = data?.sku
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderRequiredLabel(text = "请抽取卡片")
            // A tap takes the card URL from the item, or else from the stored URL, and does
            // nothing if neither is set. The dialog result updates the slots first, then a request
            // carrying the SKU and cards is passed to the callback if one is provided.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .noDoubleClickableModifierWithDefaults {
                        (webData?.cardUrl ?: toolUrl)?.let { cardUrl ->
                            ToolCardDialog(selectType, cardUrl, dataCall = { cards ->
                                defaultSelect.value = cards
                                val questionAns = QuestionAnsRequest()
                                questionAns.goodsSku = sku
                                questionAns.cards = cards
                                selectCall?.invoke(selectType, questionAns)
                            }).show2(childFragmentManager)
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // There are always three slots. getOrNull leaves the slots beyond a short list at
                // their defaults, and cards past the third are not shown.
                repeat(3) {
                    // A missing card counts as type 0, so an empty slot shows the placeholder
                    // upside down.
                    val cardType = defaultSelect.value?.getOrNull(it)?.type ?: 0
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With a 48/75 aspect ratio, a slot 100dp wide is about 156dp tall. The
                        // placeholder mipmap is shown until a card with a payload URL fills the
                        // slot.
                        AsyncImage(
                            model = defaultSelect.value?.getOrNull(it)?.payloadUrl
                                ?: R.mipmap.eb,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(48 / 75f)
                                .clip(RoundedCornerShape(6.dp))
                                .rotate(if (cardType == 0) 180f else 0f),
                            contentScale = ContentScale.Crop
                        )

                        // Stays empty until a card with a name is drawn for this slot.
                        Text(
                            text = defaultSelect.value?.getOrNull(it)?.payloadName ?: "",
                            modifier = Modifier
                                .padding(top = 5.dp),
                            color = PlanetTheme.colors.textColor,
                            fontSize = 14.sp
                        )
                    }
                }
            }
            // The tip header is drawn only when notice text was passed in.
            noticeData?.let {
                renderTipHeader(text = it)
            }
        }
    }
}
