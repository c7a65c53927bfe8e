/*
 * Draws the clickable header row for the user's groups, a title followed by a "more" icon. Tapping
 * the row opens MyGroupActivity from the fragment's context. The groups themselves are only
 * checked for emptiness and are never drawn.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.MyGroupActivity
import com.evdavo.whitepeachplanet.model.entity.Group
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class MyGroupRow(
    private val groups: List<Group>,
    private val fragment: OriginCommunityFragment
) {
    @Composable
    fun renderMyGroupRow() {
        // With an empty list nothing is emitted at all, so the header is hidden rather than shown
        // with no groups under it.
        if (groups.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .noDoubleClickableModifierWithDefaults {
                        openMyGroupActivity(fragment)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.my_group_title),
                    color = PlanetTheme.colors.groupTitleText,
                    fontSize = 14.sp,
                )
                Image(painter = painterResource(id = R.mipmap.ic_my_group_more), contentDescription = "")
            }
        }
    }

    companion object {
        private fun openMyGroupActivity(fragment: OriginCommunityFragment) {
            // Called only from the row's click handler; requireContext throws
            // IllegalStateException if the fragment is not attached at that point.
            MyGroupActivity.start(fragment.requireContext())
        }
    }
}
