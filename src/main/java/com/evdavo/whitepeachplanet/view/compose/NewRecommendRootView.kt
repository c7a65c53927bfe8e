/*
 * Lays out a full-size column with 16dp side padding. The top slot is centered in whatever height
 * the bottom slot leaves free, and the bottom slot sits at the end. topView defaults to an empty
 * composable, so callers may supply only the bottom view.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnWithBottomView(
    topView:@Composable()()->Unit={

    },
    bottomView:@Composable()()->Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // The top area takes all the height left over by the bottom view
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
            verticalArrangement = Arrangement.Center,
            ) {
            topView.invoke()
        }
        bottomView.invoke()

    }

}
