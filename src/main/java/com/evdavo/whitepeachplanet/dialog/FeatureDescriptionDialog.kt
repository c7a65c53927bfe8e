/*
 * Shows a centered dialog with a fixed title, one bulleted line of caller-supplied text and a
 * button that closes it, with an image overlapping the card's top-right corner. Callers build it
 * through newInstance, which stores the text in a field that Content reads when it draws. Tapping
 * the button runs onAcknowledgeClick, which dismisses the dialog.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPxInt
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.planetStatusBarHeight
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickable

class FeatureDescriptionDialog : ComposeDialog() {

    /**
     * Stays empty unless newInstance sets it. When it is empty, the bullet row shows a dot with no
     * text.
     */
    private var content: String = ""

    companion object {
        fun newInstance(content: String): FeatureDescriptionDialog {
            val dialog = FeatureDescriptionDialog()
            dialog.content = content
            return dialog
        }
    }

    override fun getGravity() = Gravity.CENTER

    /**
     * The 375 here matches the 375 dp width of the outer Box in Content, so the window and the
     * layout share one width.
     */
    override fun getWidth() = 375.dpToPxInt(requireContext())

    /**
     * Only the button calls this, and closing is the dialog's only action.
     */
    private fun onAcknowledgeClick() {
        dismiss()
    }

    @Preview
    @Composable
    override fun Content() {
        // The bottom padding adds empty space, as tall as planetStatusBarHeight, below the card
        // inside the 375 dp box.
        Box(
            modifier = Modifier
                .padding(bottom = planetStatusBarHeight)
                .width(375.dp).wrapContentSize()
        ) {
            // The padding before background leaves a 20 dp gap above the card, and the padding
            // after it insets the contents 24 dp. At 300 dp wide and centered in 375 dp, the card
            // spans 37.5 to 337.5 dp across.
            Column(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.TopCenter)
                    .width(300.dp)
                    .wrapContentSize()
                    .background(
                        color = PlanetTheme.colors.cardBackground,
                        shape = RoundedCornerShape(6.dp)
                    ).padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                Text(
                    text = "功能说明",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // An 8 dp square with 4 dp corners, half its side, draws a round dot. The 7.5
                    // dp top padding lowers it to line up with the text beside it.
                    Box(
                        modifier = Modifier
                            .padding(top = 7.5.dp)
                            .size(8.dp)
                            .background(
                                color = PlanetTheme.colors.indicator,
                                shape = RoundedCornerShape(4.dp)
                            )
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .fillMaxWidth(),
                        text = content,
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 15.sp,
                    )
                }
                // A 25 dp corner radius is more than half the 41 dp height, so both ends are fully
                // round. The wrapContentSize after the fixed height centers the label within it.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(41.dp)
                        .background(
                            color = PlanetTheme.colors.buttonBackground,
                            shape = RoundedCornerShape(25.dp)
                        )
                        .wrapContentSize()
                        .noDoubleClickable { onAcknowledgeClick() },
                    text = "我已知晓",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // This is drawn after the Column, so it sits on top. At TopEnd it spans 291 to 375 dp
            // across, covering the card's right 46.5 dp, and its 72 dp height covers the card's
            // top 52 dp below the 20 dp gap.
            Image(
                modifier = Modifier
                    .size(width = 84.dp, height = 72.dp)
                    .align(Alignment.TopEnd),
                painter = painterResource(R.mipmap.u4), contentDescription = null)
        }
    }

}
