/*
 * Compose pieces for a search-and-listing screen: a pill button that echoes the current search
 * key, lazy-list tag items, a row with monthly order count or live badge plus price, and a search
 * field whose width animates with focus. SearchKeyButton and SearchBar are driven by the same kind
 * of MutableState<String>. The field writes it on every keystroke, and the button reads it, so
 * both recompose when it changes. SearchBar keeps no focus state of its own: the caller passes
 * isFocused in and gets changes back through onFocusChanged, and that value sets the animated
 * width.
 */
@file:JvmName("ConnectRecommendViewKt")
@file:JvmMultifileClass

package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * 搜搜看按钮
 */
@Composable
fun SearchKeyButton(searchKey: MutableState<String>, onClick: (() -> Unit)? = null) {
    val displayText: String
    val textColor: Color
    // An empty key and the placeholder text itself are both treated as "no key", so the
    // placeholder is shown in the secondary color rather than as a real search term.
    if (!searchKey.value.isEmpty() && searchKey.value != "搜搜看") {
        // Keys longer than four characters are cut and given an ellipsis. For example, "abcdefg"
        // (7) becomes "abcd...", while "abcd" (4) is shown unchanged.
        displayText = if (searchKey.value.length > 4) {
            searchKey.value.substring(0, 4) + "..."
        } else {
            searchKey.value
        }
        textColor = PlanetTheme.colors.primaryText
    } else {
        textColor = PlanetTheme.colors.secondaryText
        displayText = "搜搜看"
    }
    // Background comes before padding in the chain, so the rounded pill and the click area both
    // include the 10dp/5dp padding around the icon and text.
    Row(
            modifier = Modifier
                .background(PlanetTheme.colors.cardBackground, shape = RoundedCornerShape(250.dp))
                .noDoubleClickable { onClick?.invoke() }
                .padding(horizontal = 10.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = drawablePainter(resId = R.mipmap.Z7),
            contentDescription = null,
            modifier = Modifier
        )
        Text(
                modifier = Modifier.padding(start = 3.dp),
                text = displayText,
                fontSize = 12.sp,
                color = textColor
        )
    }
}

/**
 * 第二分区项
 */
fun LazyListScope.addSecondZoneItems(info: AstrologerVoiceInfo) {
    // take(3) returns the whole list when there are fewer than three names, and an empty list adds
    // no items. Each tag becomes its own lazy item rather than one combined row.
    val tags = info.secondZoneNames.take(3)//只展示前三
    itemsIndexed(tags) { _, tag ->
        Text(
                text = tag,
                fontSize = 10.sp,
                color = PlanetTheme.colors.accentText
        )
    }
}

/**
 * 月售信息
 */
@Composable
fun MonthOrderInfo(modifier: Modifier=Modifier, info: AstrologerVoiceInfo = AstrologerVoiceInfo()) {
    Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Live state replaces the monthly count with the badge. The price label is shown in both
        // cases and sits at the far end because of SpaceBetween.
        if (info.isLiveState()) {
            LiveBadge()
        } else {
            // The raw monthOrderCount is passed through CommonDefine.formatCount before being
            // appended to the prefix.
            Text(
                    "月售${CommonDefine.formatCount(info.monthOrderCount)}",
                    modifier = Modifier,
                    fontSize = 10.sp,
                    color = PlanetTheme.colors.accentText,
            )
        }
        //价格
        PriceLabel(
                imageModifier = Modifier.size(24.dp),
                color = PlanetTheme.colors.accentText,
                info = info
        )
    }
}

/**
 * 搜索输入框
 */
@Composable
fun SearchBar(
    isFocused: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    searchKey: MutableState<String>,
    onSearch: () -> Unit,
) {
    // remember keeps the same FocusRequester across recompositions, so the focusRequester modifier
    // below stays bound to one instance.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // When focused, the target is the full screen width in dp; otherwise it is 77dp.
    // animateDpAsState then moves widthSpec smoothly toward whichever target is current.
    val targetWidth: Dp = if (isFocused) LocalConfiguration.current.screenWidthDp.dp else 77.dp
    val widthSpec by animateDpAsState(targetWidth, label = "SearchWidthAnimation")
    val modifier = Modifier
        .width(widthSpec)
        .height(27.dp)
        .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(8.dp))
    val focusedModifier = modifier.onFocusChanged { focusState ->
        if (focusState.isFocused != isFocused) {
            onFocusChanged(focusState.isFocused)
        }
    }.focusRequester(focusRequester)
    Row(
            modifier = focusedModifier
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
    ) {
        Image(
                painterResource(R.mipmap.Mc),
                ""
        )
        // The field stores no text of its own; searchKey is the single source. The Search IME
        // action calls onSearch first, then clears focus, which reports false through
        // onFocusChanged and shrinks the bar back to 77dp, and finally hides the keyboard.
        BasicTextField(
            value = searchKey.value,
            onValueChange = { searchKey.value = it },
            singleLine = true,
            textStyle = TextStyle.Default.copy(
                fontSize = 12.sp,
                color = PlanetTheme.colors.primaryText,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch()
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            ),
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            decorationBox = { innerTextField ->
                if (searchKey.value.isEmpty()) {
                    // The hint is drawn only while the key is empty. innerTextField is still
                    // called after it, so the cursor and input render over the hint.
                    Text("搜搜看", fontSize = 12.sp, color = PlanetTheme.colors.hintText)
                }
                innerTextField()
            },
        )
    }
}
