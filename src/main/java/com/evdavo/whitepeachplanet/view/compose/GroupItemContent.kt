/*
 * Renders two kinds of list rows with Jetpack Compose: one row for a membership request to a team,
 * and one row for a group the user belongs to. ApproveItemContent places avatar, nickname, gender
 * icon, request text and a status area with ConstraintLayout references, and picks the status area
 * from the request's audit status. GroupItemContent nests Rows and Columns to show a group's
 * image, name, role tag, an optional exit icon and two lines of text. Neither function holds any
 * state. Each one reads the passed entity and hands taps back through the lambdas it is given,
 * except that a group row opens GroupActivity itself.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.teldanix.client.common.util.formatGroupSize
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * Draws one request row. Only itemClick receives the TeamInfo. sureItemClick and cancelItemClick
 * take no argument, so the caller must bind the row's item into them before passing them in.
 */
@Composable
fun ApproveItemContent(item: TeamInfo, itemClick: (TeamInfo) -> Unit, sureItemClick: () -> Unit, cancelItemClick: () -> Unit) {
    // Column stacks the constrained content above a full-width Divider, so every row ends with a
    // separator line.
    Column {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .noDoubleClickable {
                    itemClick(item)
                }
        ) {
            // Seven references are created on every composition. The sex, pass, reject and status
            // references are attached only when their branch below is composed, and any reference
            // left unused stays unconstrained.
            val (avatar, nickname, sex, content, pass, reject, status) = createRefs()
            AsyncImage(
                model = item.applyUser?.avatar,
                error = painterResource(id = R.mipmap.ic_default_avatar),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(avatar) {
                        start.linkTo(parent.start)
                    }
                    .size(57.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = item.applyUser?.nickname ?: "",
                fontSize = 14.sp,
                lineHeight = 14.sp,
                color = Color(0xFF0A1220),
                modifier = Modifier.constrainAs(nickname) {
                    start.linkTo(avatar.end, margin = 10.dp)
                    top.linkTo(avatar.top)
                }
            )
            // The gender icon is drawn only when sex is non-null. A value equal to
            // GenderEnums.FEMALE.value picks ic_sex_0, and any other non-null value picks
            // ic_sex_other.
            if (item.applyUser?.sex != null) {
                Image(
                    painter = painterResource(id = if (item.applyUser?.sex == GenderEnums.FEMALE.value) R.mipmap.ic_sex_0 else R.mipmap.ic_sex_other),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(sex) {
                        start.linkTo(nickname.end, margin = 3.dp)
                        top.linkTo(nickname.top)
                        bottom.linkTo(nickname.bottom)
                    }
                )
            }
            // The request text starts 10dp after the avatar and is bounded by the parent's end,
            // because fillToConstraints sets its width. Longer text is cut to two lines with an
            // ellipsis.
            Text(
                text = item.applyContent ?: "",
                color = PlanetTheme.colors.secondaryText,
                modifier = Modifier.constrainAs(content) {
                    start.linkTo(avatar.end, margin = 10.dp)
                    top.linkTo(nickname.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                fontSize = 12.sp,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // auditStatus selects one of three layouts. 1 shows a read-only approved banner, 2
            // shows a read-only rejected banner, and any other value, including null or 0, shows
            // the two action buttons.
            when (item.auditStatus) {
                // White box with an approvedColor border, placed 4dp below the avatar and
                // stretched from the avatar's end to the parent's end. Its icon and label are
                // centred horizontally.
                1 -> {
                    Row(
                        modifier = Modifier
                            .background(Color.White, shape = RoundedCornerShape(6.dp))
                            .border(
                                width = 1.dp,
                                color = PlanetTheme.colors.approvedColor,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .constrainAs(status) {
                                start.linkTo(avatar.end, margin = 10.dp)
                                top.linkTo(avatar.bottom, margin = 4.dp)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_audit_approved),
                            contentDescription = ""
                        )
                        Text(
                            text = "已通过",
                            color = PlanetTheme.colors.approvedColor,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            lineHeight = 16.sp,
                            modifier = Modifier.padding(start = 3.dp, top = 11.dp, bottom = 11.dp)
                        )
                    }
                }

                // Same placement and centring as status 1, but the box is filled with
                // rejectedBackground instead of a border, and the label uses rejectedText.
                2 -> {
                    Row(
                        modifier = Modifier
                            .background(PlanetTheme.colors.rejectedBackground, shape = RoundedCornerShape(6.dp))
                            .constrainAs(status) {
                                start.linkTo(avatar.end, margin = 10.dp)
                                top.linkTo(avatar.bottom, margin = 4.dp)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_audit_rejected),
                            contentDescription = ""
                        )
                        Text(
                            text = "已拒绝",
                            color = PlanetTheme.colors.rejectedText,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            lineHeight = 16.sp,
                            modifier = Modifier.padding(start = 3.dp, top = 11.dp, bottom = 11.dp)
                        )
                    }
                }

                else -> {
                    // Modifier order matters here. The background and click handler come before
                    // the padding, so the 62dp by 6dp padding is painted and tappable as part of
                    // the button. The wide horizontal padding sets the button's width, since the
                    // label is short.
                    Text(
                        text = "通过",
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                        color = PlanetTheme.colors.onPrimary,
                        modifier = Modifier
                            .background(PlanetTheme.colors.primary, shape = RoundedCornerShape(8.dp))
                            .noDoubleClickable { sureItemClick() }
                            .padding(horizontal = 62.dp, vertical = 6.dp)
                            .constrainAs(pass) {
                                start.linkTo(avatar.end, margin = 10.dp)
                                top.linkTo(avatar.bottom, margin = 4.dp)
                            }
                    )
                    // The reject button hangs off the pass button's end with a 12dp gap and shares
                    // its top link. Its horizontal padding of 35dp makes it narrower than the pass
                    // button.
                    Text(
                        text = "拒绝",
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                        color = PlanetTheme.colors.rejectButtonText,
                        modifier = Modifier
                            .background(PlanetTheme.colors.rejectButtonBackground, shape = RoundedCornerShape(8.dp))
                            .noDoubleClickable { cancelItemClick() }
                            .padding(horizontal = 35.dp, vertical = 6.dp)
                            .constrainAs(reject) {
                                // Because this start is linked to pass.end, the reject button is
                                // only composed together with the pass button in this branch.
                                start.linkTo(pass.end, margin = 12.dp)
                                top.linkTo(avatar.bottom, margin = 4.dp)
                            },
                    )
                }
            }
        }
        // The 12dp top padding is the space between the row's lowest element (avatar, status
        // banner or buttons) and the separator.
        Divider(
            thickness = 1.dp,
            color = Color(0xFFEDEEF2),
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

/**
 * Draws one group row. The context is used only to start GroupActivity, and exitClick receives the
 * whole Group when the exit icon is tapped.
 */
@Composable
fun GroupItemContent(context: Context, item: Group, exitClick: (Group) -> Unit) {
    Column(modifier = Modifier
        .padding(start = 16.dp, end = 16.dp)) {
        // The outer Row is clickable across the full width. Any tap that is not taken by the exit
        // icon opens the group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noDoubleClickable {
                    // Only item.teamId is passed on. The activity is told which group to show by
                    // this id alone.
                    GroupActivity.start(context, item.teamId)
                },
        ) {
            AsyncImage(
                model = item.headImage,
                error = painterResource(id = R.mipmap.ic_default_avatar),
                contentDescription = null,
                modifier = Modifier
                    .size(57.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // The padding start of 10dp separates the text column from the 57dp image, matching
            // the gap used in the request row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // weight(1f) gives the name and tag all width left over after the exit icon,
                    // which keeps the icon pinned at the right edge.
                    // wrapContentWidth(Alignment.Start) keeps the name and tag flush left inside
                    // that space. The 8dp end padding keeps them off the icon.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.Start)
                            .padding(end = 8.dp),
                    ) {
                        Text(
                            text = item.name,
                            modifier = Modifier,
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF0A1220),
                        )
                        // Only one role tag is shown. isLeader == 1 wins, so a group with both
                        // isLeader and isAdmin equal to 1 shows only the leader tag. The admin tag
                        // needs isLeader to be something other than 1.
                        if (item.isLeader == 1) {
                            Text(
                                text = "组长",
                                fontSize = 11.sp,
                                lineHeight = 11.sp,
                                color = PlanetTheme.colors.primary,
                                modifier = Modifier
                                    .padding(start = 6.dp)
                                    .border(
                                        width = 1.dp,
                                        color = PlanetTheme.colors.primary,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                textAlign = TextAlign.Center,
                            )
                        } else if (item.isAdmin == 1) {
                            // Styled the same as the leader tag, with adminTag in place of
                            // primary. The first padding spaces the tag from the name, the border
                            // is drawn next, and the inner padding sits inside the border.
                            Text(
                                text = "管理员",
                                fontSize = 11.sp,
                                lineHeight = 11.sp,
                                color = PlanetTheme.colors.adminTag,
                                modifier = Modifier
                                    .padding(start = 6.dp)
                                    .border(
                                        width = 1.dp,
                                        color = PlanetTheme.colors.adminTag,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    if (item.isLeader == 0) {
                        // The exit icon is composed only when isLeader is exactly 0, so a leader
                        // never gets the exit action. Any value other than 0 and 1 shows neither
                        // the icon nor the leader tag.
                        Image(
                            painter = painterResource(id = R.mipmap.ic_exit_group),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .noDoubleClickable { exitClick(item) }
                        )
                    }
                }
                // A null contentTitle still takes up a line, as an empty Text, so the member line
                // below keeps its position.
                Text(
                    text = item.contentTitle ?: "",
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    color = PlanetTheme.colors.secondaryText,
                    modifier = Modifier.padding(start = 2.dp)
                )
                // memberCount is turned into a string before it is passed to formatGroupSize
                // together with memberNickname. Whatever that helper returns is shown as the row's
                // last line.
                Text(
                    text = formatGroupSize(item.memberCount.toString(), item.memberNickname),
                    fontSize = 11.sp,
                    lineHeight = 11.sp,
                    color = PlanetTheme.colors.hintText,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
    }
}
