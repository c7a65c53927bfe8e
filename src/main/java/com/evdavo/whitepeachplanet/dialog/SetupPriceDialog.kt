/*
 * A dialog with rounded top corners that collects a whole-number price and returns it through
 * onCallback. The constructor's price seeds inputState. Each edit goes through
 * onPriceInputChanged, which keeps only digits and trims to inputMaxLength. The title bar's
 * confirm action runs onConfirmClick, which can reject an empty value before it passes the text to
 * onCallback and dismisses. The optional onDismiss listener runs after the base class's dismissal
 * handling.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.view.compose.DialogTopTitle

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

/**
 * The price arrives unfiltered, so a non-digit or over-long seed is shown as is until the first
 * edit passes through onPriceInputChanged.
 */
class SetupPriceDialog(
    val price: String = "",
    val isCheckEmpty: Boolean = true,
    val inputMaxLength: Int = 4,
    val onCallback: (price: String) -> Unit = {},
) : ComposeDialog() {

    companion object {

        const val TAG = "SetupPriceDialog"
    }

    // This listener is separate from the onDismiss(dialog) override below, which invokes it.
    var onDismiss: (() -> Unit)? = null

    // The text field and onConfirmClick share this state, so the confirmed value is always the
    // latest filtered input.
    private val inputState = mutableStateOf(price)

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title bar's action lambda is the only path to the confirm logic.
            DialogTopTitle(this@SetupPriceDialog, "设置价格") {
                onConfirmClick()
            }
            renderPriceField()
        }
    }

    private fun onConfirmClick() {
        // The empty check applies only when isCheckEmpty is true; otherwise an empty string
        // reaches onCallback.
        if (isCheckEmpty && inputState.value.isEmpty()) {
            showToastWithDefaults("收费价格不能为空")
            return
        }

        // The callback receives the value before dismiss() closes the dialog.
        onCallback(inputState.value)
        dismiss()
    }

    // Keeps only digits and cuts the text to the allowed length
    private fun onPriceInputChanged(it: String) {
        // For example, with inputMaxLength 4, typing "1a2b345" filters to "12345", which is 5
        // characters, so the else branch stores "1234".
        val inputText = it.filter { char -> char.isDigit() }
        if (inputText.length <= inputMaxLength) {
            inputState.value = inputText
        } else {
            inputState.value = inputText.substring(0, inputMaxLength)
        }
    }

    @Composable
    private fun renderPriceField() {
        // The hint colour is read from the theme during composition and passed down as hintColor.
        val strColor = PlanetTheme.colors.hintTextColor()
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 20.dp)
                .fillMaxWidth(1f)
                .height(36.dp)
                .background(PlanetTheme.colors.inputBackgroundColor(), shape = RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The focus manager is captured during composition so the keyboard action lambda can
            // use it later; any IME action, not only Done, clears focus.
            val focusManager = LocalFocusManager.current
            smartInputText(inputState,
                36.dp,
                Modifier.padding(start = 12.dp),
                Modifier.weight(1f),
                inputMaxLength,
                textStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Normal),
                hint = "请输入收费价格",
                hintColor = strColor,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onAny = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                onValueChange = ::onPriceInputChanged
            )
            Image(
                painter = painterResource(R.mipmap.F8),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(19.dp)
            )
        }
    }

    // The base handling runs first, then the optional listener.
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
