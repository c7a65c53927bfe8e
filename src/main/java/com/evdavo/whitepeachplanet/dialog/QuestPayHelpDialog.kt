/*
 * A centered dialog that shows a fixed title above a block of help text supplied at construction.
 * Content stacks the shared DialogTitle, given a callback that dismisses the dialog, over
 * showHelpText, which renders contentStr. Colors come from PlanetTheme.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.view.compose.DialogTitle

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

/**
 * contentStr defaults to empty, so a dialog built without arguments shows the title over an empty
 * padded area.
 */
class QuestPayHelpDialog(val contentStr: String = "") : ComposeDialog() {
    override fun getGravity(): Int = Gravity.CENTER

    @Composable
    fun showHelpText(){
        // The 24dp padding surrounds the text on every side, and the column's height follows the
        // text.
        Column (
            modifier = Modifier
                .padding(24.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = contentStr,
                modifier = Modifier,
                color = PlanetTheme.colors.contentText,
                fontSize = 14.sp
            )
        }
    }
    @Composable
    override fun Content() {
        // Padding comes before background, so the 32dp side margins stay outside the rounded
        // panel, whose top corners are rounder than its bottom ones.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .background(
                    PlanetTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(16.dp, 16.dp, 6.dp, 6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DialogTitle(titleStr = "购买须知", callBack = { dismiss() })
            showHelpText()
        }
    }
}
