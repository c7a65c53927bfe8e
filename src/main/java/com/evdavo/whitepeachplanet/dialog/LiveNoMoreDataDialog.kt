/*
 * Shows a centred card for when no more live streams are left: a 310×330 dp background image with
 * a title, a subtitle and two buttons stacked on top. The ComposeDialog overrides size the window
 * to the content's width and to 330 dp of height. Content() draws NoMoreDataContent. The caller
 * sets two nullable callbacks. The upper button runs only cancelCallback and leaves the dialog
 * open. The lower button runs confirmCallback and then dismisses.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPx
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

/**
 * Declared as a RowScope lambda so it can be passed straight into the upper Button's content slot.
 */
private val ConsultButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "真人咨询",
        color = PlanetTheme.colors.accent,
        fontSize = 16.sp
    )
}

/**
 * Same colour and size as ConsultButtonContent, but medium weight; used by the lower button.
 */
private val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = PlanetTheme.colors.accent,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

class LiveNoMoreDataDialog : ComposeDialog() {
    /**
     * The window wraps its content, so its width comes from the 310 dp box in NoMoreDataContent.
     */
    override fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * dpToPx turns 330 dp into pixels to match the composable box's height, so the window does not
     * clip the box or add space below it.
     */
    override fun getHeight(): Int = dpToPx(330)

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Calls super first, then replaces the Dialog's dismiss listener with one that does nothing.
     * If dialog is null, the safe call skips this.
     */
    override fun onDialogViewCreated() {
        super.onDialogViewCreated()
        dialog?.setOnDismissListener { }
    }

    @Preview
    @Composable
    fun NoMoreDataContent() {
        // The Box and the Image share the 310×330 dp size. ContentScale.Crop fills the box without
        // distorting the image.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.size(310.dp, 330.dp)) {
            // Declared before the Column, so it is drawn underneath the text and buttons.
            Image(
                painterResource(R.mipmap.y6),
                contentDescription = "",
                modifier = Modifier.size(310.dp, 330.dp),
                contentScale = ContentScale.Crop
            )
            // Pinned to the top centre with 130 dp of top padding, so the text starts lower on the
            // image. Arrangement.Center only acts within the Column's own wrapped height.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 130.dp),
            ) {
                // 标题
                Text(
                    "没有更多的直播啦",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = PlanetTheme.colors.textPrimary()
                )
                Text(
                    "您还可以查看更多真人咨询",
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 12.dp),
                    color = PlanetTheme.colors.textPrimary()
                )
                // Only cancelCallback runs here. Unlike the lower button, dismissAllowingStateLoss() is not called. A
                // null callback makes the click do nothing.
                Button(
                    colors = ButtonDefaults.buttonColors().copy(containerColor = PlanetTheme.colors.buttonPrimary()),
                    onClick = { cancelCallback?.invoke() },
                    modifier = Modifier
                        .padding(top = 23.dp)
                        .size(252.dp, 53.dp),
                    contentPadding = PaddingValues(0.dp),
                    content = ConsultButtonContent,
                )
                // confirmCallback runs first, then dismissAllowingStateLoss(). dismissAllowingStateLoss() still runs when confirmCallback is
                // null.
                Button(
                    colors = ButtonDefaults.buttonColors().copy(containerColor = PlanetTheme.colors.buttonSecondary()),
                    onClick = {
                        confirmCallback?.invoke()
                        dismissAllowingStateLoss()
                    },
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(252.dp, 22.dp),
                    contentPadding = PaddingValues(0.dp),
                    content = CancelButtonContent,
                )
            }
        }
    }

    /**
     * Read when the lower button is clicked, not copied, so the caller can assign it at any time
     * before a click.
     */
    var confirmCallback: (() -> Unit)? = null

    /**
     * Invoked only by the upper button, which never dismisses the dialog.
     */
    var cancelCallback: (() -> Unit)? = null

    @Composable
    override fun Content() {
        // All UI comes from NoMoreDataContent. Its button handlers close over this instance's
        // callbacks.
        NoMoreDataContent()
    }
}
