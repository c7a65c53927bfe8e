/*
 * Builds two Compose dialogs: a version upgrade prompt and an invite code entry box. It also
 * provides a reusable single-field text input that both trims and length-limits what the user
 * types. Each show function wraps its content composable in a platform Dialog, and the content
 * reports button taps through nullable callbacks. Neither content composable closes its dialog
 * itself. The invite code text lives in a caller-owned MutableState<String>, and SmartInputText
 * mirrors it into a private TextFieldValue. onSmartInputValueChange writes both the shared string
 * and that TextFieldValue on every edit.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.defaultTextStyle
import evdavo.taobaibai.base.utils.clickableWithIndicationWithDefaults
import evdavo.taobaibai.net.utils.Utils
import java.util.Locale

/**
 * Lays out a 310dp-wide card with a fixed header and a white body, and returns nothing. The header
 * shows the current and offered versions. The body holds the scrollable update notes and the
 * buttons. Each callback may be null, in which case its button still shows the click indication
 * but does nothing.
 */
@Composable
@JvmOverloads
fun versionUpgradeContent(
    entity: VersionUpgradeEntity? = null,
    onLaterUpdate: (() -> Unit)? = null,
    onUpdateNow: (() -> Unit)? = null
) {
    // The outer column is transparent, so only the header paint and the white body are visible.
    // Its bottom-rounded shape does not clip the children.
    Column(
        modifier = Modifier
            .padding(top = 0.dp)
            .then(
                Modifier
                    .width(310.dp)
                    .background(
                        Color.Transparent,
                        RoundedCornerShape(
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp,
                        )
                    )
            )
    ) {
        // The header is padded only at the start and top, so its lines can run to the right edge
        // of the card.
        Column(
            modifier = Modifier
                .paint(
                    painterResource(R.mipmap.o),
                    contentScale = ContentScale.FillBounds,
                )
                .fillMaxWidth()
                .then(
                    Modifier.padding(
                        start = 25.5.dp,
                        top = 20.5.dp,
                    )
                )
        ) {
            Text(
                text = "发现新版本",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF02D772),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 17.sp
            )
            // Utils is read only when an app context has been set; otherwise the fixed "1.0.0"
            // string is shown, so the header still renders.
            val infoVersion = if (Utils.isAppContextSet()) {
                Utils.getVersionInfo().first
            } else {
                "1.0.0"
            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "当前版本：v${infoVersion}",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFBCBCBC),
                fontSize = 11.sp,
                lineHeight = 11.sp
            )
            // Lowercasing with Locale.ROOT keeps the shown version the same on every device
            // language.
            Text(
                text = "更新版本：${entity?.version?.lowercase(Locale.ROOT)}",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF02D772),
                fontSize = 11.sp,
                lineHeight = 11.sp
            )
        }

        // Only the bottom corners are rounded, so the white body meets the header with a straight
        // top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        bottomStart = 8.dp,
                        bottomEnd = 8.dp,
                    )
                )
        ) {
            // The top padding works out to 20.5 - 0 - 2.5 = 18dp.
            Column(
                modifier = Modifier
                    .padding(
                        start = 25.dp,
                        top = (20.5 - 0 - 2.5).dp,
                        end = 25.dp,
                        bottom = 16.dp
                    )
                    .then(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
            ) {
                // The notes area is at least 73.5dp tall and at most 133.55dp. Longer text stays
                // inside that cap and scrolls, so the buttons below never get pushed further down.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(73.5.dp, 133.55.dp)
                        .background(
                            Color.White,
                        )
                ) {
                    Text(
                        text = "更新内容",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF0A1220),
                        fontSize = 14.sp,
                        lineHeight = 12.sp
                    )
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition of the card.
                    val scrollableState = rememberScrollState()
                    Spacer(modifier = Modifier.height(6.5.dp))
                    Column(
                        modifier = Modifier.verticalScroll(scrollableState),
                    ) {
                        // When entity or its updateContent is null, a fixed placeholder note is
                        // shown instead.
                        Text(
                            text = entity?.updateContent ?: "优化了若干内容",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFF606875),
                            fontSize = 14.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(23.5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(
                                bottomStart = 8.dp,
                                bottomEnd = 8.dp,
                            )
                        ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The "later" button is left out only when forceUpdateFlag is exactly 1. A
                    // null entity or any other flag value shows it. When it is missing, the update
                    // button's weight(1f) gives it the full row width.
                    if (entity?.forceUpdateFlag != 1) {
                        Column(
                            modifier = Modifier
                                .height(41.dp)
                                .weight(1f)
                                .border(
                                    1.dp,
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF60EA70),
                                            Color(0xFF46E7C9)
                                        )
                                    ),
                                    RoundedCornerShape(20.5.dp)
                                )
                                .clickableWithIndicationWithDefaults {
                                    // Tapping only forwards to the callback; hiding the dialog is
                                    // left to the caller.
                                    onLaterUpdate?.invoke()
                                },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "暂不更新",
                                color = Color(0xFF50D491),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp
                            )
                        }
                    }
                    // This button is filled with the same green gradient that the "later" button
                    // uses as its border.
                    Column(
                        modifier = Modifier
                            .height(41.dp)
                            .weight(1f)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF60EA70),
                                        Color(0xFF46E7C9)
                                    )
                                ),
                                RoundedCornerShape(20.5.dp)
                            )
                            .clickableWithIndicationWithDefaults {
                                // As with the other button, this only calls onUpdateNow and does
                                // not change any dialog state.
                                onUpdateNow?.invoke()
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "立即更新",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                        )

                    }
                }
            }
        }
    }
}

/**
 * Wraps versionUpgradeContent in a Dialog that ignores back presses and outside taps. The user can
 * leave it only through the two buttons, which the caller handles. The function never reads show;
 * it only writes false to it from onDismissRequest. So the caller decides whether to compose this
 * dialog at all.
 */
@Composable
@Preview
fun showVersionUpgradeDialog(
    show: MutableState<Boolean> = mutableStateOf(true),
    entity: VersionUpgradeEntity? = null,
    onLaterUpdate: (() -> Unit)? = null,
    onUpdateNow: (() -> Unit)? = null
) {
    Dialog(
        onDismissRequest = { show.value = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOff
        )
    ) {
        versionUpgradeContent(entity, onLaterUpdate, onUpdateNow)
    }
}

/**
 * Shows a 280dp white card containing a SmartInputText bound to code, plus cancel and submit
 * buttons. Submit is styled and enabled from the current length of code.value, which is read on
 * every recomposition.
 */
@Composable
@Preview
fun inviteCodeContent(
    code: MutableState<String> = mutableStateOf(""),
    onSubmit: ((String) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // SmartInputText below keeps its default limit of 6 and trims what is typed, so this is true
    // exactly when six characters are stored. For example, "  ab12cd9" is stored as "ab12cd" and
    // enables submit.
    val canSubmit = code.value.length >= 6
    // 背景容器
    Column(
        modifier = Modifier
            .width(280.dp)
            .wrapContentHeight()
            .background(
                Color.White,
                RoundedCornerShape(
                    8.dp,
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "请输入邀请码",
            modifier = Modifier.fillMaxWidth(),
            color = PlanetTheme.colors.text,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(17.dp))
        // With a 35dp input height, outerModifier adds 14dp outside the grey pill and modifier
        // adds 19dp inside it. This order comes from outerModifier being applied first in
        // SmartInputText.
        SmartInputText(
            code,
            35.dp,
            modifier = Modifier
                .background(
                    Color(0xFFF3F3F5),
                    RoundedCornerShape(17.dp)
                )
                .padding(horizontal = 19.dp),
            outerModifier = Modifier
                .padding(horizontal = 14.dp),
        )
        Spacer(modifier = Modifier.height(15.5.dp))
        Row {
            // The lineHeight matches the 37.5dp button height, so the single line of text fills
            // the button vertically.
            Text(
                text = "取消",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .then(
                        Modifier
                            .height(37.5.dp)
                            .width(120.dp)
                            .background(
                                Color(0xFFF3F4F7),
                                RoundedCornerShape(18.75.dp)
                            )
                    )
                    .clickableWithIndicationWithDefaults {
                        // Cancel is never disabled and always forwards to onDismiss when that is
                        // set.
                        invokeCancel(onDismiss)
                    },
                color = Color(0xFF606875),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 37.5.sp
            )

            // When submit is not allowed, both gradient stops are the same grey, so the button
            // looks flat and its text turns grey.
            Text(
                text = "提交",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .then(
                        Modifier
                            .height(37.5.dp)
                            .width(120.dp)
                            .background(
                                Brush.horizontalGradient(
                                    if (canSubmit) listOf(
                                        Color(0xFF80FB95),
                                        Color(0xFFA0FDDC)
                                    ) else listOf(
                                        Color(0xFFF3F4F7),
                                        Color(0xFFF3F4F7)
                                    )
                                ),
                                RoundedCornerShape(18.75.dp)
                            )
                    )
                    .clickableWithIndicationWithDefaults {
                        // The tap is always accepted; submitInviteCode drops it unless canSubmit
                        // was true at the last recomposition.
                        submitInviteCode(canSubmit, onSubmit, code)
                    },
                color = if (canSubmit) PlanetTheme.colors.onPrimary else Color(0xFFC6C6D0),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 37.5.sp
            )
        }


        Spacer(modifier = Modifier.height(14.5.dp))
    }
}


/**
 * Hosts inviteCodeContent in a Dialog that a back press or an outside tap can close. Every route
 * out goes through dismissInviteCodeDialog(show). The submitted string is ignored here because it
 * is already held in code.
 */
@Composable
@JvmOverloads
fun showInviteCodeDialog(
    show: MutableState<Boolean> = mutableStateOf(true),
    code: MutableState<String> = mutableStateOf("")
) {
    Dialog(
        onDismissRequest = { dismissInviteCodeDialog(show) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            securePolicy = SecureFlagPolicy.SecureOff
        )
    ) {
        // Cancel and submit close the dialog like back press or an outside tap; the code stays in
        // code for the caller.
        inviteCodeContent(
            code,
            onSubmit = { dismissInviteCodeDialog(show) },
            onDismiss = { dismissInviteCodeDialog(show) },
        )
    }
}

/**
 * Forwards to onDismiss when one is set; a null callback makes cancel do nothing.
 */
private fun invokeCancel(onDismiss: (() -> Unit)?) {
    onDismiss?.invoke()
}

/**
 * Passes the whole current code.value to onSubmit, but only when canSubmit is true; with a null
 * onSubmit, nothing happens.
 */
private fun submitInviteCode(
    canSubmit: Boolean,
    onSubmit: ((String) -> Unit)?,
    code: MutableState<String>
) {
    if (canSubmit) {
        onSubmit?.invoke(code.value)
    }
}

/**
 * Single text field whose text is shared through valueText. A private TextFieldValue keeps the
 * cursor and selection alongside it. Edits go through onSmartInputValueChange. Changes made to
 * valueText from outside are copied back in by a LaunchedEffect keyed on its value. The hint is
 * drawn while the text is empty, and focus is requested once when showKeyboard is true.
 */
@Composable
fun SmartInputText(
    valueText: MutableState<String>,
    inputHeight: Dp,
    modifier: Modifier = Modifier,
    outerModifier: Modifier = Modifier,
    maxInputNumber: Int = 6,
    onTextFull: ((Int) -> Unit)? = null,
    style: TextStyle? = null,
    hintStyle: TextStyle? = null,
    alignment: Alignment = Alignment.CenterStart,
    hint: String = "请输入",
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    hintColor: Color = Color.Black,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    kbActions: KeyboardActions = KeyboardActions.Default,
    showKeyboard: Boolean = false,
    enable: Boolean = true,
    cursorColor: Color? = null, // 光标颜色，默认主色
    onInputListener: ((String) -> Unit)? = null,
    onSubmitInput: ((String) -> Unit)? = null
) {
    // Merging with a null style returns the default style unchanged, so callers only need to pass
    // the fields they want to override.
    val normalStyle = defaultTextStyle().merge(style)
    val hintNormalStyle = defaultTextStyle().merge(hintStyle)
    // Selection handles use the primary color, and the selection highlight uses the same color at
    // 40% alpha.
    val selectionColors: TextSelectionColors = TextSelectionColors(
        handleColor = PlanetTheme.colors.primary,
        backgroundColor = PlanetTheme.colors.primary.copy(alpha = 0.4f),
    )
    val focusRequester = FocusRequester()
    // 只在需要时请求焦点
    if (showKeyboard) {
        // Keyed on Unit, this focus request runs once, when showKeyboard is first true in
        // composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    val value = valueText.value

// 使用 remember 和 mutableStateOf 来保存 TextFieldValue
    val textState = remember {
        // The field starts with its cursor after the last character, or at zero when empty. This
        // is built once, so later valueText changes arrive only through the effect below.
        mutableStateOf(
            TextFieldValue(
                text = valueText.value, selection = if (valueText.value.isNotEmpty()) {
                    TextRange(valueText.value.length)
                } else TextRange.Zero
            )
        )
    }
// 使用 LaunchedEffect 来同步外部值到内部状态
    LaunchedEffect(valueText.value) {
        // The field is replaced only when the text really differs, so an edit that already updated
        // valueText leaves the user's cursor where it is. A non-empty outside value puts the
        // cursor at its end; an empty one keeps the previous selection.
        if (textState.value.text != valueText.value) {
            textState.value = TextFieldValue(
                text = valueText.value,
                selection = if (valueText.value.isNotEmpty()) {
                    TextRange(valueText.value.length)
                } else textState.value.selection
            )
        }
    }
// 处理文本变化的回调
    val onTextChange = { newTextFieldValue: TextFieldValue ->
        onSmartInputValueChange(
            onInputListener,
            valueText,
            onSubmitInput,
            maxInputNumber,
            onTextFull,
            maxLines,
            textState,
            newTextFieldValue
        )
    }
// 使用 TextFieldValue 版本的 BasicTextField
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // Reading textState here makes the text field recompose whenever onSmartInputValueChange
        // or the sync effect writes to it.
        val dialogValue = textState.value
        // The focusRequester modifier is attached only when showKeyboard is true, which matches
        // the single requestFocus call above.
        BasicTextField(value = dialogValue, onValueChange = onTextChange, modifier = outerModifier.then(
            modifier.then(if (showKeyboard) Modifier.focusRequester(focusRequester) else Modifier)
        ), // 根据条件设置是否获取焦点
            enabled = enable,
            textStyle = normalStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = kbActions,
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = SolidColor(cursorColor ?: PlanetTheme.colors.primary),
            decorationBox = { innerTextField ->
                decorateInnerTextField(
                    innerTextField, inputHeight, alignment, textState, hint, hintColor, hintNormalStyle
                )
            }
        )
    }
}

/**
 * Builds the decoration box around the inner field. An inputHeight of 0dp fills the available
 * size; any other value fixes the height, and the later fillMaxSize then only widens the box. The
 * hint is shown while the text is empty and sits under the inner field in the box.
 */
@Composable
private fun decorateInnerTextField(
    innerTextField: @Composable () -> Unit,
    inputHeight: Dp,
    alignment: Alignment,
    textState: MutableState<TextFieldValue>,
    hint: String,
    hintColor: Color,
    hintNormalStyle: TextStyle,
) {
    // 使用 Box 来布置 TextField 和 hint
    Box(
        modifier = Modifier
            .then(if (inputHeight == 0.dp) Modifier.fillMaxSize() else Modifier.height(inputHeight))
            .fillMaxSize(), contentAlignment = alignment
    ) {
        // 显示提示文本
        if (textState.value.text.isEmpty()) {
            // The hint follows textState rather than valueText, so it disappears as soon as the
            // field shows text.
            Text(
                text = hint,
                color = hintColor,
                style = hintNormalStyle
            )
        }
        // 显示内部 TextField
        innerTextField()
    }
}

/**
 * Handles each edit. With an onInputListener, the listener receives the raw text and owns
 * valueText; whatever valueText holds afterwards is shown. Without one, the text is trimmed and
 * capped at maxInputNumber, then stored. In both cases the field takes the new selection with the
 * text replaced by valueText.value.
 */
private fun onSmartInputValueChange(
    onInputListener: ((String) -> Unit)?,
    valueText: MutableState<String>,
    onSubmitInput: ((String) -> Unit)?,
    maxInputNumber: Int,
    onTextFull: ((Int) -> Unit)?,
    maxLines: Int,
    textFieldValue: MutableState<TextFieldValue>,
    newValue: TextFieldValue,
) {
    val formattedInput = newValue.text
    // The listener is expected to update valueText itself, because its value is read straight back
    // and never assigned here.
    val finalInput = if (onInputListener != null) {
        onInputListener.invoke(formattedInput)
        valueText.value
    } else {
        // onSubmitInput receives the untrimmed text on every edit, not only when a limit is
        // reached.
        onSubmitInput?.invoke(formattedInput)
        // Length is counted on the trimmed text. With the default limit of 6, typing " abcdefg "
        // trims to 7 characters, calls onTextFull with maxLines, and stores "abcdef".
        if (formattedInput.trim().length >= maxInputNumber) { //输入的文字长度达到最大限制
            onTextFull?.invoke(maxLines)
            // If the cut ends on a high surrogate, that character is dropped so half of a
            // surrogate pair is never stored. This can leave one character fewer than the limit.
            formattedInput.trim().take(maxInputNumber).let { s ->
                if (s.isNotEmpty() && s.last().isHighSurrogate()) s.dropLast(1) else s
            }
        } else {
            formattedInput.trim()
        }
    }
    // Only the path without a listener writes valueText, which keeps the listener as the single
    // writer when one is supplied.
    if (onInputListener == null) {
        valueText.value = finalInput
    }
    val trim: String = valueText.value
    // copy keeps newValue's selection and composition but takes the stored text, so trimming or
    // truncation is shown in the field at once.
    textFieldValue.value = newValue.copy(
        text = trim,
    )
}
