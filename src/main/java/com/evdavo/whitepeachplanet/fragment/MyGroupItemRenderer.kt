/*
 * Renders one cell of a lazy list of groups: a cropped avatar with rounded corners above a
 * one-line name, in a fixed-width column that reports taps through onClick. The renderer holds the
 * whole list, so callers pass an item index rather than a Group.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.Group

import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class MyGroupItemRenderer(
    private val groups: List<Group>,
    private val onClick: (Group) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderGroupItem(index: Int) {
        // The index must lie within groups; an index outside that range throws.
        val group = groups[index]
        Column(modifier = Modifier
            .padding(end = 20.dp)
            .width(46.dp)
            .noDoubleClickableModifier {
                onClick(group)
            }) {
            // The same drawable serves as the placeholder while the image loads and as the
            // fallback when loading fails.
            AsyncImage(
                model = group.headImage,
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.mipmap.Z8),
                error = painterResource(R.mipmap.Z8),
                contentScale = ContentScale.Crop
            )

            // With softWrap off, maxLines set to 1 and an ellipsis, a long name stays on one
            // truncated line inside the 46dp column.
            Text(
                text = group.name,
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 13.sp,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
