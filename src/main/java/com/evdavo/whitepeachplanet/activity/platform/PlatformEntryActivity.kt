/*
 * Shows a platform-entry screen built with Compose. A vertically scrollable column holds one
 * full-width image, and a fixed 320×48 dp image pinned to the bottom of the same Box acts as the
 * button. Tapping it, through the debounced click modifier, opens PlatformIdentitySelectDialog on
 * the activity's fragment manager. The content color and title text reach the base class through
 * overrides, and initData does nothing.
 */
package com.evdavo.whitepeachplanet.activity.platform

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.PlatformIdentitySelectDialog
import com.evdavo.whitepeachplanet.viewmodel.ApplyEntryViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class PlatformEntryActivity : BaseComposeViewModelActivity<ApplyEntryViewModel>() {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Explicit intent with no extras, so this screen needs nothing passed in to render.
            val intent = Intent(context, PlatformEntryActivity::class.java)
            context.startActivity(intent)
        }

        const val TAG = "PlatformEntryActivity"
    }


    override fun getContentTheme(): Int {
        return R.color.S0
    }

    override fun getThemeTitleText(): String {
        return "平台入驻"
    }

    override fun initData() {

    }

    @Preview
    @Composable
    override fun renderPage() {
        // The Box lets the button sit at BottomCenter on top of the scrolling column. The column
        // fills the whole Box, so the button overlaps the lower part of the scrolled content
        // rather than taking its own space below it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.Xd),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
            // Declared after the Column, so it is drawn above it. The 26 dp bottom padding lifts
            // it off the edge, and ContentScale.Crop fills the 320×48 dp box by cutting off
            // whatever part of the image doesn't fit that ratio.
            Image(
                painter = painterResource(id = R.mipmap.Td),
                modifier = Modifier
                    .padding(bottom = 26.dp)
                    .width(320.dp)
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .noDoubleClickableModifier {
                        showIdentitySelectDialog()
                    },
                contentDescription = "",
                contentScale = ContentScale.Crop

            )
        }
    }

    private fun showIdentitySelectDialog() {
        // The tag names the dialog fragment in supportFragmentManager, and each tap creates and
        // shows a new instance.
        PlatformIdentitySelectDialog().show(supportFragmentManager, "PlatformIdentitySelectDialog")
    }

}
