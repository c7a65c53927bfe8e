/*
 * Deprecated preview composable that draws a fixed sample tag: a 20dp row with a drawable
 * background, an icon and the text "123". The deprecation points callers to the UserTagView class.
 */
@file:JvmName("UserTagViewKt")

package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.widget.painterResource

@Deprecated("弃用", replaceWith = ReplaceWith("UserTagView", imports = ["com.evdavo.whitepeachplanet.view.compose.UserTagView"]))
@Composable
@Preview
fun UserTagPreview() {
    // The paint modifier draws the drawable behind the children and fills the row's 20dp height.
    // The width wraps the icon and the text.
    Row(modifier = Modifier.height(20.dp).wrapContentWidth().paint(painterResource(id = R.drawable.y1)), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.Oa), contentDescription = "")
        Text(text = "123")
    }
}
