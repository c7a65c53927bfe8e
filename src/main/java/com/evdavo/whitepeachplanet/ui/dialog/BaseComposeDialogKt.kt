/*
 * Builds two Compose dialogs, one for entering an invite code and one for a version upgrade
 * prompt, plus the SmartInputText field that the invite dialog uses. Each dialog's visibility goes
 * through a MutableState<Boolean> that the dismiss helpers only ever set to false; the dialogs
 * never read it themselves. Typed text goes from BasicTextField through SmartInputText's
 * onValueChange, which trims and caps it and then writes it into the caller's
 * MutableState<String>. InviteCodeContent reads that same state on each recomposition to decide
 * whether submit is active. The upgrade dialog only shows data and reports the user's choice
 * through two optional callbacks.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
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
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.defaultTextStyle
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.Utils

/**
 * Shared close path for the invite dialog: the dialog's own dismiss request (back press or outside
 * tap), submit and cancel all end here. It logs the event, then writes false so that observers of
 * state recompose.
 */
fun dismissInviteCodeDialog(state: MutableState<Boolean>) {
    Log.e("ccm", "====onDismiss=====")
    state.value = false
}

/**
 * Wraps InviteCodeContent in a platform Dialog that can be closed by back press or by tapping
 * outside. The entered code stays in id, because SmartInputText writes into that state directly.
 * The submit lambda ignores the string it is passed and only closes the dialog, the same as
 * cancel.
 */
@Composable
@JvmOverloads
fun InviteCodeDialog(
    state: MutableState<Boolean> = mutableStateOf(true),
    id: MutableState<String> = mutableStateOf(""),
){
    Dialog(onDismissRequest = {
        dismissInviteCodeDialog(state)
    },
        properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        securePolicy = SecureFlagPolicy.SecureOff
    )
    ) {
        InviteCodeContent(
            id,
            onSubmit = { dismissInviteCodeDialog(state) },
            onCancel = { dismissInviteCodeDialog(state) },
        )
    }
}


/**
 * Lays out a title, a 35dp rounded input and a row with a cancel button and a submit button. The
 * buttons are two fixed 120dp texts with 8dp inner padding on the sides that face each other.
 * Cancel always calls onCancel. Submit calls onSubmit with the current text only while btmEnable
 * holds.
 */
@Composable
@Preview(showBackground = false)
fun InviteCodeContent(
    valueText: MutableState<String> = mutableStateOf( "" ),
    onSubmit: ((String) -> Unit)?= null,
    onCancel: (()->Unit)?= null,
) {
    // Submit is enabled once there are at least six characters; the isNotEmpty check is implied by
    // the length check. SmartInputText here keeps its default maxLength of 6 and trims input, so
    // the text can hold at most six characters and the button turns on exactly at six. For
    // example, "abc12" is 5 characters, so the button shows the grey gradient and taps are
    // ignored.
    val btmEnable = (valueText.value.isNotEmpty()&&valueText.value.length>=6)
    Column(
        modifier = Modifier
            .width(280.dp)
            .wrapContentHeight()
            .background(
                Color(0xffffffff),
                shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp,
                    topStart = 8.dp, topEnd = 8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "请输入邀请码",
            modifier = Modifier
                .fillMaxWidth(),
            color = PlanetTheme.colorTheme().titleTextColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(17.dp))

        // The first modifier becomes the inner layer (pill background plus 19dp padding), and
        // modifier1 wraps it with a 14dp outer margin. This matches the order SmartInputText
        // chains them in.
        SmartInputText(
            valueText,
            35.dp,
            Modifier
                .background(
                    Color(0xfff3f3f5),
                    shape = RoundedCornerShape(17.dp)
                )
                .padding(horizontal = 19.dp),

            modifier1 = Modifier.padding(horizontal = 14.dp),
        )

        Spacer(modifier = Modifier.height(15.5.dp))
       // The line height equals the 37.5dp box height, which keeps the single line of text
       // vertically centred inside each button.
       Row {
           Text(
               text = "取消",
               modifier = Modifier
                   .padding(end = 8.dp)
                   .height(37.5.dp)
                   .width(120.dp)
                   .background(
                       Color(0xfff3f4f7),
                       shape = RoundedCornerShape(18.75.dp)
                   )
                   .noDoubleClickable { onCancel?.invoke() },
               color = Color(0xff606875),
               fontSize = 15.sp,
               fontWeight = FontWeight.Medium,
               textAlign = TextAlign.Center,
               lineHeight = 37.5.sp
           )

           // Both branches use a Brush so a single background call handles both states; the
           // disabled state is simply a gradient between two equal colours.
           Text(
               text = "提交",
               modifier = Modifier
                   .padding(start = 8.dp)
                   .height(37.5.dp)
                   .width(120.dp)
                   .background(
                       if (btmEnable) Brush.horizontalGradient(listOf(
                           Color(0xff80fb95),
                           Color(0xffa0fddc))
                       )else    Brush.horizontalGradient(listOf(
                           Color(0xfff3f4f7),
                           Color(0xfff3f4f7)
                       ))
                       ,
                       shape = RoundedCornerShape(18.75.dp)
                   )
                   .noDoubleClickable { if (btmEnable) onSubmit?.invoke(valueText.value) },
               color = if (btmEnable) PlanetTheme.colorTheme().enabledTextColor() else Color(0xffc6c6d0),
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
 * A single-line-by-default text field with a hint and an optional counter. It keeps its own
 * TextFieldValue (text plus selection) and mirrors only the text into valueText. There are two
 * modes. If onValueChange is given, the caller owns valueText and the field shows whatever
 * valueText holds after the callback returns. Otherwise the field trims the input, caps it at
 * maxLength and writes the result itself, calling onInputChanged with the raw input first.
 */
@Composable
fun SmartInputText(
    valueText: MutableState<String>,
    dp: Dp? = null,  // 控制输入框高度，0.dp 时填满高度
    modifier: Modifier = Modifier, // 输入框修饰符
    modifier1: Modifier = Modifier, // 输入框外层的修饰符
    maxLength: Int = 6, // 最大输入长度
    onOverLimit: ((Int) -> Unit)? = null, // 超出最大长度的回调，传入 maxLines
    style: TextStyle? = null, // 输入文本样式
    style1: TextStyle? = null, // hint 的文本样式
    alignment: Alignment = Alignment.CenterStart,
    placeholder: String? = "请输入", // 默认的 hint 信息
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    color: Color = Color.Black, // hint 的颜色
    options: KeyboardOptions = KeyboardOptions.Default, // 键盘选项
    actions: KeyboardActions = KeyboardActions.Default, // 键盘动作
    autoFocus: Boolean = false, // 自动聚焦的选项
    enabled: Boolean = true,
    allowSelect: Boolean = true, // 为 false 时不能选中文字
    showCount: Boolean = false, // 在右下角显示 字数/maxLength
    onValueChange: ((String) -> Unit)? = null, // 传入时由调用方负责更新 valueText
    onInputChanged: ((String) -> Unit)? = null, // 输入变化的回调
) {
    // Caller styles are merged over the shared default style, so a null style or style1 leaves the
    // defaults unchanged.
    val textStyle = defaultTextStyle().merge(style)
    val style1 = defaultTextStyle().merge(style1)
    val newTextSelectionColors = TextSelectionColors(
        handleColor = PlanetTheme.colorTheme().accentColor,
        backgroundColor = PlanetTheme.colorTheme().accentColor.copy(alpha = 0.4f)
    )
    // The requester is attached to the field only when autoFocus is true. The effect keyed on Unit
    // asks for focus once, when this composable first enters composition.
    val focusRequester = FocusRequester()
    if (autoFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // The initial cursor is placed at the end of any preset text, so editing continues after it.
    // Because remember has no keys, later changes to valueText reach the field only through the
    // effect below.
    val value = remember {
        TextFieldValue(
            valueText.value,
            if (valueText.value.isNotEmpty())  TextRange(valueText.value.length)
            else  TextRange.Zero)
    }

    val state = remember { mutableStateOf(value) }

    // 外部修改 valueText 时同步到输入框
    LaunchedEffect(valueText.value) {
        // The effect also runs after this field writes valueText itself; the texts then already
        // match, so nothing changes. Only an outside write replaces the text, and the current
        // selection is kept.
        if (state.value.text != valueText.value) {
            state.value = state.value.copy(text = valueText.value)
        }
    }

    CompositionLocalProvider(LocalTextSelectionColors provides newTextSelectionColors) {
        BasicTextField(
            value = state.value,
            onValueChange = { newValue ->
                val inputValue = newValue.text
                val resetValue = if (onValueChange!=null) {
                    // In caller-owned mode the returned text is whatever the callback left in
                    // valueText, so the caller can reject or reshape the input before it is
                    // displayed.
                    onValueChange.invoke(inputValue)
                    valueText.value
                }else {
                    onInputChanged?.invoke(inputValue)
                    // The check uses >= on purpose, so onOverLimit also fires when the trimmed
                    // text is exactly maxLength long; it receives maxLines, not the length. For
                    // example, with maxLength 6, " abc1234 " trims to "abc1234" (7 characters),
                    // the callback fires and the text becomes "abc123".
                    if (inputValue.trim().length >= maxLength) {
                        onOverLimit?.invoke(maxLines)
                        // take counts UTF-16 units, so a cut can split a surrogate pair. A
                        // dangling high surrogate at the end is dropped, which can leave maxLength
                        // - 1 units; an emoji at position 6 is removed whole.
                        inputValue.trim().take(maxLength).let { s ->
                            if (s.isNotEmpty() && s.last().isHighSurrogate()) s.dropLast(1) else s
                        }
                    } else inputValue.trim()
                }

                if (onValueChange==null)  valueText.value = resetValue
                state.value = newValue.copy(text = valueText.value)
                if (!allowSelect) state.value = state.value.copy(selection = TextRange(state.value.selection.end))
            },
            modifier = modifier1.then(
                modifier.then(if (autoFocus) Modifier.focusRequester(focusRequester) else Modifier)
            ),
            enabled = enabled,
            textStyle = textStyle,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = options,
            keyboardActions = actions,
            cursorBrush = SolidColor(PlanetTheme.colorTheme().accentColor)

            ,decorationBox = { innerTextField ->
                Box(
                    Modifier
                        .then(
                            if (dp == 0.dp) Modifier.fillMaxHeight()
                            else if (dp == null) Modifier.wrapContentHeight()
                            else Modifier.height(dp)
                        )
                        .fillMaxHeight(),
                    contentAlignment = alignment
                ) {
                    // The hint is drawn underneath innerTextField and only while the field's own
                    // text is empty. A null placeholder shows an empty text.
                    if (state.value.text.isEmpty()) {
                        Text(
                            text = placeholder?: "",
                            color = color,
                            style = style1
                        )
                    }
                    innerTextField()
                    // The counter reads the field's text length, so "abc" with maxLength 6 shows
                    // "3/6" at the bottom-right corner of the box.
                    if (showCount) Text("${state.value.text.length}/$maxLength", Modifier.align(Alignment.BottomEnd), color = color, style = style1)
                }
            })
    }
}
/**
 * The upgrade card has three parts: a header painted from a background image that shows the title
 * image and two version lines, a content area whose height is capped and which scrolls, and a
 * button row. Every input may be null; a null entity shows fallback text and also shows the skip
 * button.
 */
@Composable
@JvmOverloads
fun UpgradeContent(
    entity: VersionUpgradeEntity? = null,
    onUpdateNow: (() -> Unit)? = null,
    onSkipUpdate: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(top = 0.dp)
            .width(310.dp)
            .background(
                Color.Transparent,
                shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The padding comes before paint, so the header image is drawn inside the 24dp/21dp inset
        // and stretched to fit the 87dp height.
        Column(
                modifier = Modifier
                .padding(start = 24.dp, top = 21.dp)
                .paint(
                    painterResource(com.evdavo.biz.R.mipmap.bg_upgrade_dialog_header),
                    contentScale = ContentScale.FillBounds
                )
                .fillMaxWidth()
                .height(87.dp)
        ) {
                Image(
                painter = painterResource(com.evdavo.biz.R.mipmap.ic_upgrade_dialog_title),
                contentDescription = null,
                modifier = Modifier
                .width(90.dp)
                .height(23.dp),
                contentScale = ContentScale.FillBounds
                )

                // The installed version comes from the second value of Utils.getVersionInfo() only
                // once an app context is set; otherwise the fixed fallback string is shown, which
                // also keeps the preview renderable.
                Text(
                    text = "当前版本：v" + if (Utils.isAppContextSet()) Utils.getVersionInfo().second else "1.0.0",
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    color = PlanetTheme.colorTheme().versionTextColor,
                    fontSize = 10.sp
                )
                // The version is lowercased before display. With a null entity or version, the
                // string template prints the literal text null.
                Text(
                    text = "更新版本：${entity?.version?.lowercase()}",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = PlanetTheme.colorTheme().secondaryColor,
                    fontSize = 10.sp
                )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // The update notes block stays between 73.5dp and 133.55dp tall. Longer notes
                // scroll inside the inner verticalScroll column instead of growing the dialog.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            73.5.dp,
                            133.55.dp
                        )
                        .background(
                            Color.White,
                        )
                ) {
                    Text(
                        text = "更新内容",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = PlanetTheme.colorTheme().primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = (12f).sp
                    )
                    val scrollState = rememberScrollState()
                    Spacer(modifier = Modifier.height(6.5.dp))

                    Column(modifier = Modifier
                        .verticalScroll(scrollState)
                    ) {

                        // When entity or its updateContent is null, a fixed default note is shown
                        // instead.
                        Text(
                            text = entity?.updateContent
                                ?: "优化了若干内容",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = PlanetTheme.colorTheme().primaryTextColor,
                            fontSize = 15.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(23.5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color(0xffffffff),
                            shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The skip button appears unless forceUpdateFlag equals 1; a null entity or
                    // flag compares as not equal, so it is shown. Both buttons have weight 1f with
                    // 10dp between them, so when skip is hidden the update button fills the whole
                    // row.
                    if (entity?.forceUpdateFlag!=1) {
                        Column(
                            modifier = Modifier
                                .height(41.dp)
                                .weight(1f)
                                .border(
                                    1.dp,
                                    PlanetTheme.colorTheme().secondaryColor,
                                    RoundedCornerShape(20.5.dp)
                                )
                                .noDoubleClickable {onSkipUpdate?.invoke() },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "暂不更新",
                                color = PlanetTheme.colorTheme().secondaryColor,
                                fontSize = 16.sp,
                                lineHeight = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // The 250dp corner radius exceeds half the 41dp height, so the button is drawn
                    // as a full pill.
                    Column(
                        modifier = Modifier
                            .height(41.dp)
                            .weight(1f)
                            .background(
                                PlanetTheme.colorTheme().primaryButtonColor,
                                shape = RoundedCornerShape(250.dp)
                            )
                            .noDoubleClickable {onUpdateNow?.invoke() },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "立即更新",
                            color = PlanetTheme.colorTheme().primaryTextColor,
                            fontSize = 16.sp,
                            lineHeight = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Back press and outside taps are both turned off, so the only ways out are the two buttons or the
 * caller changing state. The callbacks passed here do not touch state; closing the dialog is left
 * to the caller's handlers.
 */
@Composable
@Preview
fun UpgradeDialog(
    state: MutableState<Boolean> = mutableStateOf(true), // dialog 显示状态
    entity: VersionUpgradeEntity? = null,
    onUpdateNow: (() -> Unit)? = null,
    onSkipUpdate: (() -> Unit)? = null
) {
    Dialog(onDismissRequest = { dismissUpgradeDialog(state) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOff
        )
        ) {
        UpgradeContent(entity,onUpdateNow,onSkipUpdate)
    }
}

/**
 * Unlike the invite version, this only writes false to state, without logging.
 */
fun dismissUpgradeDialog(state: MutableState<Boolean>) {
    state.value = false
}
