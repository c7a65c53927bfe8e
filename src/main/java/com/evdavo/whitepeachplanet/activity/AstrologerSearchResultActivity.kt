/*
 * Shows consult-list results for a search keyword, reusing the parent list screen. createIntent
 * stores the keyword under "keySearch", onPreCreate copies it into the active view model's
 * nickname, and renderSearchBar reads that same field to display it. The search bar is a static,
 * tappable row: tapping it returns RESULT_OK and closes this screen with no exit animation, so the
 * keyword cannot be edited here.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.clickableWithIndicationWithDefaults

class AstrologerSearchResultActivity : AstrologerConsultListActivity() {

    @Composable
    override fun renderPage() {
        super.renderPage()
    }


    override fun onPreCreate() {
        super.onPreCreate()
        // Set after the parent's pre-create step and before rendering, so renderSearchBar shows
        // the keyword; when the extra is absent, nickname keeps whatever value it already had.
        intent.getStringExtra("keySearch")?.let {
            getActiveViewModel().nickname = it
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * focusRequester and searchCall go unused here because no text field is built, only an icon
     * and a label.
     */
    @Composable
    override fun renderSearchBar(
        focusRequester: FocusRequester,
        searchCall: (String) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val interactionSource = remember { MutableInteractionSource() }
        // The first padding sits outside the background and the click area. The last padding only
        // insets the icon and text inside the 36dp rounded pill. Tapping anywhere on it sets
        // RESULT_OK and finishes, and overridePendingTransition(0, 0) turns off the exit
        // animation.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .fillMaxWidth()
                .height(36.dp)
                .background(
                    color = PlanetTheme.getColors().searchBarBackground(),
                    shape = RoundedCornerShape(8.dp),
                )
                .clickableWithIndicationWithDefaults(
                    interactionSource = interactionSource,
                    onClick = {
                        setResult(RESULT_OK)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.mipmap.ta),
                contentDescription = ""
            )
            Text(
                text=getActiveViewModel().nickname,
                modifier = Modifier
                    .padding(4.dp),
                color=PlanetTheme.getColors().searchBarTextColor(),
                fontSize = 14.sp
            )
        }
    }


    @Composable
    override fun renderTabContent() {
        // Always shows the page at index 0, so results appear as a single content page.
        PageContentView(0)
    }

    companion object {
        const val DATA = "DATA"
        /**
         * Writes the keyword under the same "keySearch" key that onPreCreate reads.
         */
        fun createIntent(context: Context, keySearch: String): Intent {
            val intent = Intent(context, AstrologerSearchResultActivity::class.java)
            intent.putExtra("keySearch", keySearch)
            return intent
        }
    }

    /**
     * Overridden with an empty body, replacing the parent's initData2 for this screen.
     */
    override fun initData2() {

    }
}
