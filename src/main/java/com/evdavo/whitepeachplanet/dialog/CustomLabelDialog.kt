/*
 * Shows a dialog with rounded top corners where the user types a custom label of up to ten
 * characters. The label is checked against a blacklist through AddLabelViewModel and reaches
 * labelCall only if it passes. The lambda given to DialogTopTitle rejects empty text with a toast
 * and otherwise starts the check. The result comes back through the blacklistResult observer
 * registered in onDialogViewCreated, which either delivers the text and dismisses or shows a
 * violation toast. labelText is the one state shared by the input field, the length counter and
 * the submit path.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.view.compose.DialogTopTitle
import com.evdavo.whitepeachplanet.viewmodel.AddLabelViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

class CustomLabelDialog(
    val labelCall: (text: String) -> Unit = {}
) : ComposeDialog() {

    // Compose state, so the field and the counter recompose on each change. The observer reads it
    // when the result arrives, so it holds whatever is typed at that moment.
    val labelText: MutableState<String> = mutableStateOf("")
    private val viewModel: AddLabelViewModel by viewModels()

    override fun onDialogViewCreated() {
        // A true isWrong means a blacklisted word was found and the dialog stays open. Binding to
        // viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.blacklistResult.observe(viewLifecycleOwner) { isWrong ->
            if (!isWrong){
                labelCall(labelText.value)
                dismiss()
            }else{
                showToastWithDefaults("输入内容违规，请修改后重试")
            }
        }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.background(
                PlanetTheme.colors.dialogBackground,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
        ) {
            DialogTopTitle(this@CustomLabelDialog, titleStr = "输入自定义标签") {
                // Blank labels are stopped here, so the view model only ever checks non-empty
                // text.
                if(labelText.value.isEmpty()){
                    showToastWithDefaults("标签内容不能为空")
                }else {
                    viewModel.isExistBlacklistedWord(labelText.value)
                }
            }
            labelInputField()
        }
    }

    @Composable
    private fun labelInputField() {
        // Any IME action only clears focus; it never submits the label.
        val focusManager = LocalFocusManager.current
        val editColor = PlanetTheme.colors.inputText
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 9.dp,
                    bottom = 20.dp
                )
                .fillMaxWidth()
                .height(36.dp)
                .background(PlanetTheme.colors.inputBackground, RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onValueChange drops an edit longer than ten characters rather than truncating it.
            // Pasting twelve characters into an empty field leaves it empty.
            smartInputText(
                value = labelText,
                height = 36.dp,
                modifier = Modifier
                    .padding(start = 12.dp),
                Modifier.weight(1f),
                textStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Normal, color = editColor),
                hint = "请输入自定义标签内容",
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                onValueChange = {
                    if(it.length <= 10)
                    labelText.value = it
                }
            )
            // Shows the current length against the limit, for example "7/10". Because of the input
            // guard, it never shows more than ten.
            Text(
                text = "${labelText.value.length}/10",
                modifier = Modifier.padding(end = 12.dp),
                color = editColor,
                fontSize = 12.sp
            )
        }
    }
}
