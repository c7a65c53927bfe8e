/*
 * A Compose dialog with rounded top corners that lets the user switch a deep-read flag. It stacks
 * a hint line, a thin inset divider, a toggle button, a thick gap and a cancel button in one
 * column. The text and colours of the hint and the toggle depend on isDeepRead, which is fixed at
 * construction. Tapping the toggle reports the inverted flag through callClick and closes the
 * dialog, while cancel only closes it.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableWithDefaults

/**
 * isDeepRead is the state being shown; when callClick is null, the toggle only closes the dialog.
 */
class DeepReadDialog(
    val isDeepRead: Boolean,
    val callClick: ((Boolean) -> Unit)?
) : ComposeDialog() {
    val textState: MutableState<String> = mutableStateOf("")

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Passes the opposite of the current flag, so true becomes false and the caller receives the
     * requested new state rather than the old one. The callback runs before the dialog is
     * dismissed.
     */
    private fun onToggleClicked() {
        callClick?.invoke(!isDeepRead)
        dismiss()
    }

    @Composable
    fun CancelButton() {
        Text(
            "取消",
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            lineHeight = 52.sp,
            color = PlanetTheme.colors.cancelText,
            modifier = Modifier.noDoubleClickableWithDefaults {
                dismissDialog()
            }
                .height(52.dp)
                .fillMaxWidth()
        )
    }

    @Composable
    fun ToggleButton() {
        Text(
            if (!isDeepRead) "设为深度阅读" else "取消设为深度阅读",
            color = if (!isDeepRead) {
                PlanetTheme.colors.highlightText
            } else {
                PlanetTheme.colors.warningText
            },
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            lineHeight = 52.sp,
            modifier = Modifier.noDoubleClickableWithDefaults {
                onToggleClicked()
            }
                .height(52.dp)
                .fillMaxWidth()
        )
    }

    @Composable
    fun DeepReadHint() {
        Text(
            if (!isDeepRead) "设为深度阅读后，将可能在首页推荐展示" else "取消设为深度阅读后，将不会在首页推荐展示",
            color = PlanetTheme.colors.hintText,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 52.sp,
            modifier = Modifier.height(52.dp)
                .fillMaxWidth()
        )
    }

    @Composable
    fun Divider(modifier: Modifier = Modifier, thickness: Dp = 0.5f.dp) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(PlanetTheme.colors.divider)
        )
    }


    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(
                    PlanetTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DeepReadHint()
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5f.dp
            )
            ToggleButton()
            // This 8.dp divider has no padding, which gives a full-width band separating cancel
            // from the action above it.
            Divider(
                thickness = 8.dp
            )
            CancelButton()
        }
    }
}
