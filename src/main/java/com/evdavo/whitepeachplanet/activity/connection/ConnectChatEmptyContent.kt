/*
 * Empty-state placeholder for the chat list: a full-size EmptyContentLayout with a chat icon, a
 * fixed message and weight 0.5f passed through. invoke() lets callers write
 * ConnectChatEmptyContent().
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

object ConnectChatEmptyContent {
    @Composable
    fun EmptyChatContent() {
        EmptyContentLayout(
            icon = R.mipmap.ic_empty_chat,
            text = "当前暂无咨询师",
            modifier = Modifier.fillMaxSize(),
            weight = 0.5f
        )
    }

    @Composable
    operator fun invoke() {
        EmptyChatContent()
    }

}
