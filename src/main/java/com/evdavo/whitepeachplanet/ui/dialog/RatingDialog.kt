/*
 * Collects an optional option choice and free text in a Compose dialog and hands them back
 * together with the Triple from originData. RatingDialog keeps the chosen option in its own state,
 * passes it down to RatingDialogContent and updates it when a chip is tapped. The content
 * composable keeps the typed text and returns only that text on submit. RatingDialog then calls
 * successCallback with originData.first, the option state and the text, and dismisses; the close
 * icon dismisses without calling it.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatLikeEnum
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * 封装好的RatingDialog
 * @param originData 评价对象及可选项列表
 * @param successCallback 提交时回调评价对象、选中的选项和提交内容
 */
class RatingDialog(val originData: Pair<Triple<ChatLikeEnum, Int, WrapMsg>, List<String>>, val successCallback: (Triple<ChatLikeEnum, Int, WrapMsg>, String?,String?) -> Unit) : ComposeDialog(){

    /**
     * Held by the dialog rather than the composable, so the choice persists across recompositions
     * of Content. It is null until the first tap, and tapping the selected chip again stores ""
     * rather than null, which enable treats as no selection.
     */
    var selectedOption: MutableState<String?> = mutableStateOf<String?>(null)

    @Composable
    override fun Content() {
        // 外部点击不解散弹窗
        isCancelable = true
        // Runs on each composition of Content, and does nothing while getDialog() returns null.
        val dialog = getDialog()
        dialog?.setCanceledOnTouchOutside(false)

        // The option list is passed positionally as dataSource. successCallback can receive null,
        // "" or an option as its second value, and the text or null as its third.
        RatingDialogContent(
            selectedOption = selectedOption.value ,
            originData.second,
            onSubmitSuccess ={
                successCallback(originData.first , selectedOption.value, it)
                dismiss()
            },
            toggleSelection = { option ->
                // 如果选的同一个选项，清空
                selectedOption.value =   if(option == selectedOption.value) ""
                // 选的另外一个选项,  赋值即可
                else option
            },
            onDismiss = {
                dismiss()
            }
        )
    }
}

/**
 * Only the counter text below reads this; the input field gets its own literal 120, so a new limit
 * must be set in both places.
 */
var maxLength = 120

/**
 * Selection is not held here: a chip tap only reports through toggleSelection, and the highlight
 * follows whatever the caller passes back as selectedOption.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun RatingDialogContent(
    selectedOption: String? = null,
    dataSource: List<String> = emptyList(),
    onSubmitSuccess: ((String?) -> Unit)? = null,
    toggleSelection: ((String) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The typed text is remembered inside this composable, so it survives recompositions but
    // reaches the caller only when submit passes it up.
    val text = remember {
        mutableStateOf("")
    }

    // Submitting is allowed once an option is selected or some text is entered
    val enable = !selectedOption.isNullOrEmpty() || text.value.isNotEmpty()

    // Every parameter has a default, which lets the @Preview render this with no options and no
    // callbacks.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                Color.White, RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                )
            )
            .then(Modifier.padding(start = 12.dp, end = 12.dp, bottom = 14.dp))
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, end = 4.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Tapping the icon only calls onDismiss; in RatingDialog that dismisses without
            // calling successCallback.
            Image(
                painter = painterResource(id = R.mipmap.L),
                contentDescription = "",
                modifier = Modifier.noDoubleClickableModifier(
                    onClick = {
                        onDismiss?.invoke()
                    }
                )
            )
        }

        // FlowRow wraps the chips onto new lines when a row is full, filling left to right from
        // the top.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top
        ) {

            dataSource.forEach {
                // Options are compared by string equality, so two identical option strings
                // highlight together, and the "" left by deselecting matches no non-empty option.
                val isSelected = (selectedOption == it)
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = 4.dp, end = 4.dp, bottom = 8.dp)
                        .then(
                            Modifier
                                .background(
                                    if (isSelected) {
                                        PlanetTheme.colors.highlightBackground
                                    } else {
                                        PlanetTheme.colors.grayBackground
                                    }, RoundedCornerShape(50.dp)
                                )
                                .border(
                                    width = if (isSelected) 0.5.dp else 0.dp, brush =
                                    Brush.linearGradient(
                                        if (isSelected) {
                                            // Two identical colours give linearGradient a solid
                                            // brush. The unselected 0dp border in the background
                                            // colour shows no outline.
                                            listOf(PlanetTheme.colors.primary, PlanetTheme.colors.primary)
                                        } else {
                                            listOf(PlanetTheme.colors.grayBackground, PlanetTheme.colors.grayBackground)
                                        }
                                    ), RoundedCornerShape(50.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 7.5.dp)
                                .noDoubleClickableModifier(
                                    onClick = {
                                        toggleSelection?.invoke(it)
                                    }
                                )
                        ),
                    color = if (isSelected) {
                        PlanetTheme.colors.textHighlight
                    } else {
                        PlanetTheme.colors.textSecondary
                    },
                    fontSize = 14.sp
                )
            }
        }

        Column(
            Modifier
                .background(PlanetTheme.colors.grayBackground, RoundedCornerShape(8.dp))
                .padding(bottom = 12.dp)
        ) {
            // The MutableState itself is passed rather than its value, so whatever InputTextField
            // stores there drives both the counter and enable.
            InputTextField(
                value = text,
                height = 92.dp,
                modifier = Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp),
                maxLength = 120,
                textStyle = TextStyle(color = PlanetTheme.colors.textSecondary),
                alignment = Alignment.TopStart,
                singleLine = false
            )

            Row(
                Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Example: 37 typed characters show "37/120".
                Text(
                    text = "${text.value.length}/${maxLength}",
                    color = PlanetTheme.colors.textSecondary
                )
            }
        }

        // The submit view stays clickable while disabled. The enable check inside onClick is what
        // blocks the call, and the colours only show the state.
        Text(
            text = "\u63d0\u4ea4",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(44.dp)
                .background(
                    if (enable) {
                        // Example: with no option chosen and empty text, enable is false, so the
                        // view takes grayBackground and textDisabled and a tap does nothing.
                        PlanetTheme.colors.primary
                    } else {
                        PlanetTheme.colors.grayBackground
                    }, RoundedCornerShape(8.dp)
                )
                .noDoubleClickableModifier(
                    onClick = {
                        if (enable) {
                            // Empty input is reported as null
                            val value = text.value
                            if (value.isNullOrEmpty()) {
                                // The selected option is not passed here; the caller already holds
                                // it as selectedOption.
                                onSubmitSuccess?.invoke(null)
                            } else {
                                // Non-empty text is passed as is with no trimming, so input made
                                // only of spaces still counts as content.
                                onSubmitSuccess?.invoke(text.value)
                            }
                        }
                    }
                ),
            color = if (enable) {
                PlanetTheme.colors.textOnPrimary
            } else {
                PlanetTheme.colors.textDisabled
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 44.sp
        )
    }
}
