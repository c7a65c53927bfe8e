/*
 * Lets the user pick saved profile documents for an astrolabe tool and hands them to a callback
 * taken from the composition as a question request. newInstance stores the tool type, tool item,
 * notice text and density as Gson JSON strings in the arguments, and lazy fields decode them on
 * first use. onFirstCompose asks the view model to load records for the tool type. renderContent
 * observes documentList and resubmits the choices each time it recomposes with a non-empty list.
 * Selector changes write back to documentList and are saved, which triggers the next submit.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.DocumentSelector
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel
import com.evdavo.whitepeachplanet.view.compose.renderTipHeader
import com.evdavo.whitepeachplanet.view.compose.selectCallLocal
import com.evdavo.whitepeachplanet.viewmodel.QuestionViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.loadPainter
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils

/**
 * Uses QuestionViewModel through the base class; documentList is the state shared between loading,
 * the selector and submission.
 */
class ToolViewAstrolabeFragment : BaseComposeViewModelFragment<QuestionViewModel>() {
    companion object {
        /**
         * Argument keys shared by newInstance and the read functions below; renaming one side
         * alone makes that value read back as null.
         */
        const val toolEnumKey = "TOOL_ENUM"
        const val toolDataKey = "TOOL_DATA"
        const val toolNoticeDataKey = "toolNoticeData"
        const val toolNoticeDensityKey = "toolNoticeDensity"


        /**
         * Every value, including the float and the nullable ones, goes in as a JSON string, so
         * each reader must decode it with the same Gson and the matching type.
         */
        fun newInstance(
            enums: QaToolTypeEnums,
            item: QuestionToolEntityItem?,
            noticeData: String?,
            noticeDensity: Float,
        ): Fragment {
            return ToolViewAstrolabeFragment().apply {
                arguments = Bundle().apply {
                    putString(toolEnumKey, GsonFactory.getSingletonGson().toJson(enums))
                    putString(toolNoticeDataKey, GsonFactory.getSingletonGson().toJson(noticeData))
                    putString(toolDataKey, GsonFactory.getSingletonGson().toJson(item))
                    putString(
                        toolNoticeDensityKey,
                        GsonFactory.getSingletonGson().toJson(noticeDensity)
                    )
                }
            }
        }

        /**
         * Returns null when the fragment has no arguments or the key is absent; it is declared in
         * the companion so the private lazies can use it.
         */
        private fun ToolViewAstrolabeFragment.readToolType(): QaToolTypeEnums? {
            return arguments?.getString(toolEnumKey)?.let { value ->
                GsonFactory.getSingletonGson().fromJson(value, QaToolTypeEnums::class.java)
            }
        }

        private fun ToolViewAstrolabeFragment.readToolItem(): QuestionToolEntityItem? {
            return arguments?.getString(toolDataKey)?.let { value ->
                GsonFactory.getSingletonGson().fromJson(value, QuestionToolEntityItem::class.java)
            }
        }

        private fun ToolViewAstrolabeFragment.readNoticeData(): String? {
            return arguments?.getString(toolNoticeDataKey)?.let { value ->
                GsonFactory.getSingletonGson().fromJson(value, String::class.java)
            }
        }

        /**
         * Decoded as a boxed Float, so a missing entry gives null, which Content treats as "render
         * nothing".
         */
        private fun ToolViewAstrolabeFragment.readNoticeDensity(): Float? {
            return arguments?.getString(toolNoticeDensityKey)?.let { value ->
                GsonFactory.getSingletonGson().fromJson(value, Float::class.java)
            }
        }
    }

    /**
     * Each lazy parses its bundle entry at most once per fragment instance, on the first getter
     * call rather than at construction.
     */
    private val toolTypeLazy = lazy { readToolType() }
    private val toolItemLazy = lazy { readToolItem() }
    private val noticeDataLazy = lazy { readNoticeData() }
    private val noticeDensityLazy = lazy { readNoticeDensity() }

    /**
     * Composable only because it reads selectCallLocal.current; it changes birth.date on the
     * incoming items themselves, since map returns the same objects.
     */
    @Composable
    fun submitChoices(list: List<DocumentEntityItem>) {
        LogUtils.debug("ToolViewAstrolabeFragment.callBack: 传递数据：$list")
        val topLevelCallback = selectCallLocal.current
        val params = list.map { item ->
            val birth = item.birth
            // Items without a birth record pass through unchanged.
            if (birth != null) {
                // Dates given only to the minute get the seconds appended
                val formattedDate = item.birth?.date.run {
                    // Only length is checked: "2000-01-01 12:30" has 16 characters and becomes
                    // "2000-01-01 12:30:00", a 19-character value is kept as is, and a null date
                    // becomes "".
                    if (this != null && this.length == 16)
                        "${this}:00"
                    else
                        this ?: ""
                }
                birth.date = formattedDate
            }
            item
        }
        // The callback fires only when a tool type was passed in. If there is no tool item, the
        // request still goes out, but without goodsSku.
        val aiInterpretTool = toolType
        if (aiInterpretTool != null) {
            val requestData = QuestionAnsRequest().apply {
                goodsSku = toolItem?.sku
                userProfiles = params
            }
            // With no callback provided in the composition, the request is built and dropped.
            topLevelCallback?.invoke(aiInterpretTool, requestData)
        }
    }

    val toolType: QaToolTypeEnums?
        get() = toolTypeLazy.value
    val toolItem: QuestionToolEntityItem?
        get() = toolItemLazy.value
    val noticeData: String?
        get() = noticeDataLazy.value
    val noticeDensity: Float?
        get() = noticeDensityLazy.value


    /**
     * Recomputed on every Content composition, so the initial true only holds until then; it is
     * true only for TOOL_DOUBLE_ASTROLABE.
     */
    var doubleAstrolabe = true

    @Composable
    override fun Content() {
        doubleAstrolabe = toolType == QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE
        // Nothing is shown until a density has been passed in
        noticeDensity?.let { density ->
            CompositionLocalProvider(LocalDensity provides Density(density, 1.0f)) {
                renderContent()
            }
        }
    }

    /**
     * The tool type may be null here if the arguments lacked it; the view model receives it as is.
     */
    override fun onFirstCompose() {
        LogUtils.debug("ToolViewAstrolabeFragment.initData:${toolType} ")
        viewModel.getRecordList(toolType)
    }

    @Composable
    fun renderContent() {
        // observeAsState starts as null until documentList has a value, hence the empty-list
        // fallback.
        val documentList = viewModel.documentList.observeAsState()
        val selections = (documentList.value ?: arrayListOf())
        // This runs during composition, so the callback can fire again on any recomposition with a
        // non-empty list, not only when the selection changes.
        if (selections.isNotEmpty()) {
            submitChoices(selections)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            renderRequiredLabel(text = "选择档案")
            // Single selection is forced for every tool type except the double astrolabe, which
            // allows more than one document.
            DocumentSelector(
                context = requireActivity(),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(
                        PlanetTheme.colors.fieldBackground,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = PlanetTheme.colors.borderColor,
                        shape = RoundedCornerShape(6.dp)
                    ),
                onlySelectOne = !doubleAstrolabe,
                datas = selections,
                callBack = { choices ->
                    viewModel.documentList.value = choices
                    viewModel.saveSelectedDocuments(toolType, choices)
                }
            )
            // The tip row stays empty when no notice text was passed in.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                noticeData?.let { text ->
                    renderTipHeader(text)
                }
            }
        }

    }

    /**
     * Draws a labelled, bordered row with fixed bold text on the left and a change hint with an
     * icon on the right; it takes no click handler and reads no view model state.
     */
    @Composable
    fun renderSection(
        label: String = "选择档案"
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            renderRequiredLabel(text = label)
            // Padding is applied after the border, so the 12dp inset falls inside the outline.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 8.dp)
                    .border(
                        width = 1.dp,
                        color = PlanetTheme.colors.borderColor,
                        shape = RoundedCornerShape(6.dp)
                    ).padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "哪咒&",
                        color = PlanetTheme.colors.titleText,
                        fontSize = 15.sp, fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "更换档案",
                        color = PlanetTheme.colors.hintText,
                        fontSize = 15.sp
                    )
                    val painter = loadPainter(id = R.mipmap.m1)
                    Image(
                        painter = painter,
                        contentDescription = "",
                    )
                }
            }
        }

    }
}
