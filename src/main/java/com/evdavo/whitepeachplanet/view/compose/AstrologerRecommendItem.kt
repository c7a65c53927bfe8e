/*
 * Compose helpers for a search-and-recommend screen: a fixed-size focus-aware box, one
 * recommendation row with avatar, nickname and role badge over a background, and callbacks for a
 * search field. The search callbacks work together: updateSearchKey caps what is typed,
 * handleFocusChanged forwards real focus changes, and onSearchKeyboardAction runs the search and
 * then drops focus and the keyboard. readDpState unwraps a Dp state into a plain float.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.asyncImage
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.connection.RecommendPageList
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter

/**
 * Content sits at the center end of a 45dp square whose border depends on focused through
 * cardBorderModifier.
 */
@Composable
fun BoxWithContent(
    modifier: Modifier = Modifier,
    focused: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes first, followed by the focus border and the fixed size.
    Box(
        modifier = modifier
            .cardBorderModifier(focused)
            .size(45.dp),
        contentAlignment = Alignment.CenterEnd,
        content = content
    )
}

/**
 * The default arguments let this be called with no parameters.
 */
@Composable
fun AstrologerRecommendItem(modifier: Modifier = Modifier, list: RecommendPageList = RecommendPageList()) {
    Box(modifier = modifier.fillMaxWidth()
            .height(62.dp)) {
        // FillBounds stretches the background to the row's exact size; the Row below draws on top
        // because later Box children stack above earlier ones.
        Image(drawablePainter(R.mipmap.v4),"",Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        // Vertical padding of 10dp on a 62dp row leaves 42dp of height, exactly the avatar size.
        Row(modifier = Modifier.fillMaxSize().padding(6.dp,10.dp),
            verticalAlignment = Alignment.CenterVertically){
            // A 30dp corner radius is more than half of the 42dp size, so the avatar clips to a
            // full circle.
            asyncImage(list.astrologerUserAvatar, Modifier.size(42.dp).clip(RoundedCornerShape(30.dp)), drawablePainter(
                R.mipmap.c2
            ))
            // role may be null, which the badge below handles.
            val role = buildAstrolabeRole(1, list.astrologerType)
            Column(modifier = Modifier.padding(start = 5.5.dp).padding(end = 16.dp),
                verticalArrangement = Arrangement.Center) {
                // One line with ellipsis keeps long nicknames from wrapping past the fixed row
                // height.
                Text(list.astrologerUserNickName, fontSize = 14.sp, color = PlanetTheme.colors.nameText,
                    fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Role badge; shown only when a role is found.
                role?.img?.let { Image(painterResource(it), "") }
            }
        }
    }
}

// Keyboard search action: runs the search, then clears focus and hides the keyboard.
fun KeyboardActionScope.onSearchKeyboardAction(onSearch: () -> Unit, focusManager: FocusManager, softwareKeyboardController: SoftwareKeyboardController?) {
    onSearch.invoke()
    focusManager.clearFocus()
    // With a null controller, only focus is cleared.
    softwareKeyboardController?.hide()
}

// Reports the new focus state only when it differs from the current one.
fun handleFocusChanged(focused: Boolean, onFocusChanged: (isFocused: Boolean) -> Unit, focusState: FocusState) {
    // With focused true and isFocused false, onFocusChanged(false) is called; equal values call
    // nothing.
    if (focused != focusState.isFocused) {
        onFocusChanged(focusState.isFocused)
    }
}

// Accepts search input of at most 15 characters.
fun updateSearchKey(searchKey: MutableState<String>, it: String) {
    // A 16-character paste is dropped whole, keeping the previous value rather than truncating it.
    if ((it.length) <= 15) {
        searchKey.value = it
    }
}

fun State<Dp>.readDpState(): Float {
    // The outer value is the Dp and the inner value is its number in dp units, not pixels.
    return value.value
}
