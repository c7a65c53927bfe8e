/*
 * Builds the question-entry part of a Q&A form in Compose: a required heading, two horizontally
 * scrolling rows of sample question chips, and a panel with a question field, status tags and a
 * situation field. Caller-owned MutableState holders carry the data. A picked chip writes its text
 * into inputState and calls onInputChange(true), and the question field's callback calls
 * onInputChange(false). A tapped tag writes its typeName into inputStatus. The panel reports its
 * root bounds through guideCallLocal under QaGuideType.TOOL_INPUT, and tag colors are read from
 * each bean's typeId by parseColorWithAlpha.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ContentTemplateBean
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import kotlinx.coroutines.delay

/**
 * Passes the same inputState and onInputChange to both the chip rows and the question field, so a
 * picked sample and typed text end up in one state, and the Boolean tells the caller which source
 * changed it.
 */
@Composable
@Preview(showBackground = true)
fun renderQuestionPage(
    sampleList: List<String> = emptyList(),
    contextType: List<ContentTemplateBean> = emptyList(),
    inputState: MutableState<String> = mutableStateOf(""),
    inputStatus: MutableState<String> = mutableStateOf(""),
    onInputChange: (Boolean) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            renderRequiredLabel(text = "你的提问")
        }

        renderSampleRow(selected = inputState, itemsList = sampleList, onToggle = onInputChange)

        renderContentSection(
            contextType = contextType,
            inputState = inputState,
            inputStatus = inputStatus,
            onInputChange = onInputChange
        )
    }
}


@Composable
fun renderSampleRow(
    selected: MutableState<String> = mutableStateOf(""),
    itemsList: List<String>,
    onToggle: (Boolean)->Unit= {}
) {
    // Splits the samples into two rows, the first getting the extra one on odd sizes: 5 items give
    // count 2 and modulus 3, so the rows hold 3 and 2. With 4 items the rows hold 2 and 2, and an
    // empty list gives two empty rows.
    val count = itemsList.size / 2
    val modulus = if (itemsList.size % 2 == 0) count else count + 1

    // Local highlight only, kept apart from the caller's selected state so it can be cleared
    // without erasing the picked text.
    val currentSelect = remember { mutableStateOf("") }

    // One lazy item wraps both rows, so the two rows scroll sideways together as a single block.
    LazyRow ( ){
        item {
            Column(
                modifier = Modifier,
            ){
                Row(modifier = Modifier.padding(top=7.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsList.take(modulus).forEachIndexed{index, item ->
                        val isSelected = item == currentSelect.value
                        // Chip matching uses text equality, so duplicate sample strings light up
                        // together.
                        renderSelectableChip(item, isSelected) {
                            onToggle(true)
                            selected.value = item
                            currentSelect.value = item
                        }
                    }
                }
                Row(modifier = Modifier.padding(top=7.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsList.drop(modulus).forEachIndexed{index, item ->
                        val isSelected = item == currentSelect.value
                        // Same handler as the first row, with the two assignments swapped; both
                        // run in one click, so the order has no visible effect.
                        renderSelectableChip(item, isSelected) {
                            onToggle(true)
                            currentSelect.value = item
                            selected.value = item
                        }
                    }
                }
            }
        }
    }
    // Clear the highlight shortly after a sample is picked
    if(currentSelect.value.isNotEmpty()){
        // Keying on the current time restarts the effect on every recomposition while a chip is
        // lit, so the 300 ms counts from the latest recomposition. Once the value is empty this
        // block leaves composition and any pending effect is cancelled.
        LaunchedEffect(System.currentTimeMillis()) {
            delay(300)
            currentSelect.value = ""
        }
    }
}

@Composable
fun renderContentSection(
    contextType: List<ContentTemplateBean> = emptyList(),
    inputState: MutableState<String> = mutableStateOf(""),
    inputStatus: MutableState<String> = mutableStateOf(""),
    onInputChange: (Boolean) -> Unit = {}
) {
    // The composition local may hold null, in which case no bounds are reported.
    val guideCall = guideCallLocal.current
    // onGloballyPositioned sits after the 12 dp top padding, so the reported rect excludes that
    // gap but covers the tinted background. It fires again on every relayout or move, so the
    // callback can receive the same type many times.
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                val boundsInRoot = coordinates.boundsInRoot()
                // Converted to an Android RectF in root coordinates, as the guide callback takes
                // that type.
                val rectF = boundsInRoot.toAndroidRectF()
                guideCall?.invoke(QaGuideType.TOOL_INPUT, rectF)
            }
            .background(
                PlanetTheme.colors.lightBgColor,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 10.dp)
            .padding(top = 8.5.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 想要询问的问题
        ReportTextField(
            inputState,
            backgroundColor = PlanetTheme.colors.lightBgColor,
            placeholder = "请输入想要咨询的问题",
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            maxLimitLength = 40
        ) {
            // Runs on the field's callback with false, marking the change as typed rather than
            // picked from a chip; the question is capped at 40 characters.
            onInputChange(false)
        }
        // 分割线
        Box(
            modifier = Modifier
                .padding(top=8.dp)
                .height(0.5.dp)
                .fillMaxWidth()
                .background(
                    color = PlanetTheme.colors.dividerColor,
                )
        )
        // End padding of 25 dp keeps the tag list from reaching the panel's right edge.
        Row(
            modifier = Modifier.padding(top = 8.dp, end = 25.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "现状描述",
                modifier = Modifier,
                color = PlanetTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            LazyRow ( ){
                items(contextType) { item ->
                    val type = item.typeId
                    // Each typeId yields three shades of one color: alpha 255 for text, 26 (about
                    // 10%) for the fill and 128 (about 50%) for the border.
                    renderClickableTag(
                        description = item.typeDescribe,
                        textColor = parseColorWithAlpha(type, 255),
                        backgroundColor = parseColorWithAlpha(type, alpha = 26),
                        borderColor = parseColorWithAlpha(type, alpha = 128),
                    ) {
                        // Replaces the whole content of the situation field below, since that
                        // field is bound to the same inputStatus state.
                        inputStatus.value = item.typeName
                    }
                }
            }
        }

        // Bound to inputStatus and capped at 60 characters; no callback is passed, so edits here
        // never reach onInputChange.
        ReportTextField(
            inputStatus,
            backgroundColor = PlanetTheme.colors.lightBgColor,
            placeholder = "为了更好地获得专业解答，请您简要说明当前面临的具体情况或主要困惑的背景",
            modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
                .defaultMinSize(minWidth = 55.dp)
            .padding(top=5.dp),
            maxLimitLength = 60
        )
    }
}


/**
 * The click modifier comes before the 8 dp start padding, so that gap left of the pill is also
 * tappable while the fill and border start after it.
 */
@Composable
fun renderClickableTag(
    description: String,
    textColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    onClick: () -> Unit = {}
) {
    Text(
        text = description,
        modifier = Modifier
            .noDoubleClickableModifier(onClick = onClick)
            .padding(start = 8.dp)
            .background(
                backgroundColor,
                shape = RoundedCornerShape(5.dp)
            )
            .border(
                0.5.dp,
                borderColor,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(horizontal = 6.5.dp, vertical = 1.5.dp),
        color = textColor,
        fontSize = 9.6.sp
    )
}

/**
 * Draws the title and, when required is true, a trailing asterisk in the required-mark color.
 */
@Composable
@Preview(showBackground = true)
fun renderRequiredLabel(
    modifier: Modifier = Modifier,
    text: String = "你的提问",
    required: Boolean = true
) {
    Row(modifier = modifier,horizontalArrangement =Arrangement.Start) {
        Text(
            text = text,
            color = PlanetTheme.colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        if(required){
            Text(
                text = "*",
                modifier = Modifier.padding(start = 1.dp),
                color = PlanetTheme.colors.requiredMarkColor,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Swaps fill and text colors by selected; the click modifier precedes the background, so the whole
 * pill including its inner padding is tappable.
 */
@Composable
fun renderSelectableChip(text: String, selected: Boolean = false, onClick: () -> Unit) {
    val bgColor = if (selected) PlanetTheme.colors.chipSelectedBgColor else PlanetTheme.colors.lightBgColor
    val textColor = if (selected) PlanetTheme.colors.chipSelectedTextColor else PlanetTheme.colors.primaryTextColor
    Text(
        text = text,
        modifier = Modifier
            .noDoubleClickableModifier(onClick = onClick)
            .background(bgColor, shape = RoundedCornerShape(30.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = textColor,
        fontSize = 12.sp,
    )
}

/**
 * Shows an icon with a fixed title, then the given text below at full width; the empty default
 * still lays out an empty line with its 8 dp top gap.
 */
@Composable
fun renderTipHeader(text: String="") {
    Column(Modifier.fillMaxWidth()) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.mipmap.icon_question_tip),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                "提问须知",
                modifier = Modifier.padding(start = 4.dp),
                color = PlanetTheme.colors.tipTitleColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text, modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp), color = PlanetTheme.colors.tipContentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/** Takes the part after "-" as a color string (black if absent) and applies [alpha]. */
fun parseColorWithAlpha(colorStr: String, alpha: Int): Color {
    // Takes only the piece after the first dash: "a-#FF0000" gives "#FF0000", "a-b-c" gives "b",
    // and a string with no dash falls back to black. parseColor throws IllegalArgumentException
    // when the piece is not a color it accepts.
    val two=colorStr.split("-").getOrNull(1)
    val parseColor=android.graphics.Color.parseColor(two ?: "#000000")
    // Pulls each 8-bit channel out of the packed ARGB int: for #FF0000, red is 255 and green and
    // blue are 0. The parsed alpha is dropped in favour of the argument, which must lie in 0..255.
    val red = (parseColor shr 16) and 0xff
    val green = (parseColor shr 8) and 0xff
    val blue = parseColor and 0xff
    return Color(red, green, blue, alpha)
}
