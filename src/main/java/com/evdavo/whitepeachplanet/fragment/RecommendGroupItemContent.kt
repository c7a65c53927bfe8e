/*
 * Draws one card of a recommended-team grid in Compose: the team's avatar, its name, a
 * member-count line and a join button. The class holds the team list and two callbacks, and
 * renderTeamItem runs inside a lazy grid item and looks up its team by index. Tapping the card
 * passes the team to onTeamSelected, and tapping the button passes it to onJoinClick. The button's
 * colour follows the team's isJoin flag, and its label comes from JoinLabelRenderer.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

import com.teldanix.client.common.util.formatGroupSize
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.CrossfadeAsyncImage
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

/**
 * Both callbacks receive the team object itself, not its grid index.
 */
class RecommendGroupItemContent(
    private val teams: List<TeamContentEntity>,
    private val onTeamSelected: (TeamContentEntity) -> Unit,
    private val fragment: OriginCommunityFragment,
    private val onJoinClick: (TeamContentEntity) -> Unit
) {

    @Composable
    fun LazyGridItemScope.renderTeamItem(index: Int) {
        // This indexes straight into the list, so an index at or past teams.size throws
        // IndexOutOfBoundsException; the grid's item count has to match the list size.
        val team = teams[index]
        // The row is a fixed 84dp high. The background comes before the padding, so it fills the
        // whole row. The click modifier comes after the padding, so taps on the 8dp side strips
        // fall outside the clickable area.
        Row(
            modifier = Modifier
                .height(84.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        bottomStart = 8.dp,    // 左下圆角
                        bottomEnd = 25.dp,     // 右下圆角不同
                        topEnd = 8.dp         // 右上圆角
                    )
                )
                .padding(horizontal = 8.dp)
                .noDoubleClickableModifierWithDefaults(
                    onClick = {
                        onTeamSelected(team)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 60dp image is cropped to fill its rounded square, and R.mipmap.Z8 shows both
            // while it loads and when loading fails.
            CrossfadeAsyncImage(
                model = team.headImage,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.mipmap.Z8),
                error = painterResource(R.mipmap.Z8),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column all the width left over after the 60dp image and
            // the 59dp button. Long names are therefore cut with an ellipsis instead of pushing
            // the button off the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.5.dp)
                    .height(60.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = team.name,
                    color = PlanetTheme.colors.titleTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The member count is turned into a string before being passed to formatGroupSize
                // along with memberNickname.
                Text(
                    formatGroupSize(team.memberCount.toString(), team.memberNickname),
                    color = PlanetTheme.colors.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

            }
            // Zero content padding lets the label fit inside the 59 by 21dp box. The click reports
            // the team whether or not it is already joined; only the colour differs,
            // joinedButtonColor against joinButtonColor.
            Button(
                onClick = { onJoinClick(team) },
                modifier = Modifier
                    .width(59.dp)
                    .height(21.dp),
                shape = RoundedCornerShape(8.dp), // 保持圆角
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (team.isJoin) PlanetTheme.colors.joinedButtonColor else PlanetTheme.colors.joinButtonColor
                ),
                contentPadding = PaddingValues(0.dp),
                content = { with(JoinLabelRenderer(team)) { renderJoinLabel() } }
            )
        }
    }
}
