/*
 * Three composables rename their parameters, forward them to SmartInputText and return its result.
 * They differ only in which SmartInputText options they expose; any option a wrapper does not pass
 * falls back to SmartInputText's own default. In smartInputText, maxLines follows singleLine: 1
 * when it is true, Int.MAX_VALUE when it is false.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Other names callers use for SmartInputText. A caller passing onValueChange keeps the text
// itself; without it the field trims the text and cuts it to maxLength.

@Composable
fun smartInputText(
    value: MutableState<String>,
    height: Dp,
    modifier: Modifier = Modifier,
    outerModifier: Modifier = Modifier,
    maxLength: Int = 6,
    textStyle: TextStyle? = null,
    hint: String = "请输入",
    hintColor: Color = Color.Black,
    placeholderStyle: TextStyle? = null,
    alignment: Alignment = Alignment.CenterStart,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: ((String) -> Unit)? = null
) = SmartInputText(
    valueText = value, inputHeight = height, modifier = modifier, outerModifier = outerModifier,
    maxInputNumber = maxLength, style = textStyle, hintStyle = placeholderStyle, alignment = alignment,
    hint = hint, singleLine = singleLine, maxLines = maxLines, hintColor = hintColor,
    keyboardOptions = keyboardOptions, kbActions = keyboardActions, onInputListener = onValueChange
)

/**
 * InputTextField renames placeholder to hint and autoFocus to showKeyboard, and passes cursorColor
 * on. It leaves outerModifier, hintColor and maxLines unset, so SmartInputText's defaults decide
 * them. Here maxLength defaults to 6, as it does in smartInputText.
 */
@Composable
fun InputTextField(
    value: MutableState<String>,
    height: Dp,
    modifier: Modifier = Modifier,
    maxLength: Int = 6,
    textStyle: TextStyle? = null,
    placeholder: String = "请输入",
    placeholderStyle: TextStyle? = null,
    alignment: Alignment = Alignment.CenterStart,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    cursorColor: Color? = null,
    autoFocus: Boolean = false,
    onValueChange: ((String) -> Unit)? = null
) = SmartInputText(
    valueText = value, inputHeight = height, modifier = modifier, maxInputNumber = maxLength,
    style = textStyle, hintStyle = placeholderStyle, alignment = alignment, hint = placeholder,
    singleLine = singleLine, keyboardOptions = keyboardOptions, kbActions = keyboardActions,
    showKeyboard = autoFocus, cursorColor = cursorColor, onInputListener = onValueChange
)

/**
 * MyBaseTextFiled passes no maxLength, so SmartInputText's own limit applies. Its style starts
 * from textColor and merges textStyle over it: a null textStyle leaves plain textColor, while a
 * textStyle with its own color wins, e.g. red over the default black. isFocusableMode becomes
 * showKeyboard.
 */
@Composable
fun MyBaseTextFiled(
    state: MutableState<String>,
    height: Dp,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    alignment: Alignment = Alignment.CenterStart,
    hint: String = "请输入",
    singleLine: Boolean = true,
    textColor: Color = Color.Black,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isFocusableMode: Boolean = false,
    onValueChange: ((String) -> Unit)? = null
) = SmartInputText(
    valueText = state, inputHeight = height, modifier = modifier, style = TextStyle(color = textColor).merge(textStyle),
    alignment = alignment, hint = hint, singleLine = singleLine,
    keyboardOptions = keyboardOptions, kbActions = keyboardActions, showKeyboard = isFocusableMode,
    onInputListener = onValueChange
)
