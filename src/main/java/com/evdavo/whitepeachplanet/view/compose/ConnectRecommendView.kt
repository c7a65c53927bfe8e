/*
 * Draws one recommended room as a rounded, 184dp-tall card, and tapping it calls openRecommendRoom
 * with the room and the roomList flag. A cropped background image sits under a column of rows. The
 * rows show the category pill and room-type tag, then two avatar circles joined by a voice
 * animation, then the title, the astrologer's nickname with a role badge, and the favourable-rate
 * line. Every value comes from the single HomeOnLineRoom passed in, and the defaults let the card
 * render with an empty room.
 */
@file:JvmName("ConnectRecommendViewKt")
@file:JvmMultifileClass

package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.ext.asyncImage
import com.evdavo.whitepeachplanet.ext.parseColorOrDefault
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.connection.isAnonymous
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.base.utils.noDoubleClickable

// Recommended room card: category background and tags, the two avatar circles,
// the room title, the astrologer's nickname and role badge, and the rating line.
@Composable
fun ConnectRecommendView(room: HomeOnLineRoom = HomeOnLineRoom(), roomList: Boolean = false) {
    // The clip comes before noDoubleClickable in the modifier chain, so the tap indication is also
    // cut to the 12dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp)
            .clip(RoundedCornerShape(12.dp))
            .noDoubleClickable { openRecommendRoom(room, roomList) }
    ) {
        // An empty category image string is swapped for a bundled mipmap id, so asyncImage
        // receives either a String or an Int resource. Crop fills the whole card without
        // stretching the image.
        asyncImage(
            room.categoryBackgroundImg.ifEmpty { R.mipmap.bg_room_category_default },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // This is the top row: the category pill on the left and RoomTypeTag on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pill appears only when there is a category name to show.
                if (room.categoryName.isNotEmpty()) {
                    // The pill is 18dp high with a 25dp corner radius, which is more than half its
                    // height, so its ends are fully round. The background and text colours are
                    // parsed from the room's strings through parseColorOrDefault.
                    Row(
                        modifier = Modifier
                            .height(18.dp)
                            .background(
                                color = room.categoryNameBgColor.parseColorOrDefault(),
                                shape = RoundedCornerShape(25.dp)
                            )
                            .padding(horizontal = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = room.categoryName,
                            fontSize = 8.sp,
                            color = room.categoryNameColor.parseColorOrDefault()
                        )
                    }
                } else {
                    // With no pill, this weighted Spacer takes up the free width. Without it,
                    // SpaceBetween would leave RoomTypeTag as the only child, placed at the left
                    // edge instead of the right.
                    Spacer(modifier = Modifier.weight(1f))
                }
                RoomTypeTag(item = room)
            }

            // The busy flag is read once and shared by the first circle and by the animation
            // between the circles.
            val upOnBusy = room.upOnBusy()
            val userOnBusy = room.upOnBusy()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
                    .padding(horizontal = 10.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each avatar is 43dp with a 30dp corner radius, which is more than half of 43dp,
                // so the clip gives a full circle.
                GradientBorderBox(gradient = upOnBusy) {
                    asyncImage(
                        room.astrologerUserAvatar,
                        modifier = Modifier
                            .size(43.dp)
                            .clip(shape = RoundedCornerShape(30.dp)),
                        placeholder = drawablePainter(R.mipmap.ic_avatar_placeholder),
                    )
                }
                // The animation sits between the two circles and is driven by the same upOnBusy
                // flag as the astrologer's circle.
                VoiceConnectionAnimation(playing = upOnBusy)
                GradientBorderBox(gradient = userOnBusy) {
                    // An anonymous user always gets the bundled anonymous avatar, so userAvatar is
                    // not loaded at all in that case.
                    if (room.curAnonymousStatus.isAnonymous()) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_avatar_anonymous),
                            contentDescription = null,
                            modifier = Modifier
                                .size(43.dp)
                                .clip(shape = RoundedCornerShape(30.dp))
                        )
                    } else {
                        // The user avatar shows the placeholder both while loading and on error.
                        // The astrologer avatar above sets only the loading placeholder.
                        asyncImage(
                            room.userAvatar,
                            modifier = Modifier
                                .size(43.dp)
                                .clip(shape = RoundedCornerShape(30.dp)),
                            placeholder = drawablePainter(R.mipmap.ic_avatar_placeholder),
                            error = drawablePainter(R.mipmap.ic_avatar_placeholder),
                        )
                    }

                    // The offline badge is declared after the avatar, so it draws on top of it.
                    // The align call shows that the circle's content lambda runs in a scope that
                    // provides align. The badge is centred and then moved down 3dp.
                    if (!room.userOnline()) {
                        Image(
                            painter = drawablePainter(R.mipmap.ic_user_offline),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .offset(y = 3.dp)
                        )
                    }
                }
            }
            // The title is limited to one line and ends in an ellipsis. Its end padding of 18dp is
            // larger than its 10dp start padding.
            Text(
                text = room.roomTitle,
                fontSize = 12.sp,
                color = PlanetTheme.colorTheme().primaryText,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .padding(start = 10.dp, end = 18.dp)
            )
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 6.5.dp)
                    .padding(top = 2.dp)
            ) {
                // weight(1f) gives this inner row all the width left in the outer row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // weight(1f, fill = false) lets the nickname shrink and ellipsize when it is
                    // long, so the badge stays visible. A short name keeps its natural width, and
                    // the badge sits right after it.
                    Text(
                        text = room.astrologerUserNickName,
                        fontSize = 11.sp,
                        color = PlanetTheme.colorTheme().primaryText,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                    // The badge is skipped when getAstrologerRole returns null or its img is null.
                    buildAstrolabeRole(1, room.astrologerType)?.img?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(top = 3.dp)
            ) {
                // The rate is drawn in the accent colour and followed by a percent sign, then a
                // fixed suffix in the secondary text colour. For example, a favorableRate of 98
                // shows the text 98% in accent, followed by the suffix.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = PlanetTheme.colorTheme().accent)) {
                            append("${room.favorableRate}%")
                        }
                        append("好评")
                    },
                    fontSize = 11.sp,
                    color = PlanetTheme.colorTheme().secondaryText,
                    modifier = Modifier
                )
                // SpaceBetween pushes this end-of-card image to the right edge, opposite the
                // rating text.
                Image(
                    painter = painterResource(id = R.mipmap.ic_room_card_end),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
    }
}
