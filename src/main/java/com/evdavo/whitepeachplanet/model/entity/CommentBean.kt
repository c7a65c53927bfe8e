/*
 * Compose state for the collect and like labels and flags plus input enablement; a write
 * recomposes every composable that reads it.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.mutableStateOf

class CommentBean {
    var mCollectText = mutableStateOf("0")

    var mLikeText = mutableStateOf("0")

    var mCollectState = mutableStateOf(false)

    var mLikeState = mutableStateOf(false)

    var mInputEnable = mutableStateOf(true)
}
