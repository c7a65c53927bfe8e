/*
 * Shows a pull-to-refresh, two-column grid of voice connection rooms and opens the chosen room as
 * a guest. RecommendScreen takes its items from the view model's voice list and its refresh
 * indicator from the view model's refreshState. A pull calls initData, which asks the view model
 * to load the list again. Each card is drawn by ItemView from the flags of one VoiceRequestMore. A
 * tap passes the astrologer's user id to PageJumpHelper, whose callback hands the returned room,
 * serialized to JSON, to ConnectionMainActivity.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.CrossfadeAsyncImage
import com.evdavo.whitepeachplanet.ext.gradientBorder
import com.evdavo.whitepeachplanet.ext.solidBorder
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceRequestMore
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.loadPainter
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.SwipeGridRefresh
import evdavo.taobaibai.net.utils.GsonUtils

/**
 * activeViewModel is inherited from the base activity; the overrides near the end supply the page
 * background, the title and the load action.
 */
class ConnectRecommendActivity : BaseComposeViewModelActivity<ConnectionRecommendViewModel>() {

    companion object {

        const val EXTRA_DATA = "DATA"

        /**
         * Opens the screen with a plain explicit intent that carries no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ConnectRecommendActivity::class.java)
            context.startActivity(intent)
        }

    }


    @Composable
    override fun renderPage() {
        RecommendScreen()
    }

    /**
     * Draws the indicator between the two avatars: a looping 30dp Lottie animation when animate is
     * true, otherwise a static 27dp image.
     */
    @Composable
    fun showLoadingIndicator(animate: Boolean = true) {
        if (!animate) {
            Image(
                painter = loadPainter(R.mipmap.ob),
                contentDescription = null,
                modifier = Modifier.size(27.dp)
            )
            // Returning here stops the Lottie animation from also being composed beside the static
            // image.
            return
        }
        // The composition is read from the app's assets and stays null until parsed, so nothing
        // animates on the first frames.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("voice_connection_single.json")
        )
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(30.dp),
            iterations = LottieConstants.IterateForever
        )
    }

    /**
     * Centres avatar content in a 45dp box with a 1dp rounded border, gradient or solid according
     * to useGradientBorder. The 43dp avatars placed inside leave exactly (45 - 43) / 2 = 1dp on
     * each side, matching the border width.
     */
    @Composable
    fun drawCircleBox(
        modifier: Modifier = Modifier,
        useGradientBorder: Boolean,
        content: @Composable BoxScope.() -> Unit
    ) {
        Box(
            modifier = Modifier
                .withBorder(useGradientBorder)
                .size(45.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }

    @Preview(group = "Main", name = "连线推荐", showBackground = true)
    @Composable
    fun RecommendScreen() {
        // The list comes from choosePreviewOrTruth, so the same screen can render mock data in the
        // preview.
        val voiceList = rememberRecommendList()
        // Two fixed columns share the width left after 12dp start and end padding and one 12dp
        // gap: on a 360dp-wide screen each card is (360 - 36) / 2 = 162dp wide.
        val gridCells = GridCells.Fixed(2)
        // The refresh indicator follows the view model's refreshState, and a pull calls initData
        // to request the list again.
        SwipeGridRefresh(
            items = voiceList,
            columns = gridCells,
            loadingState = activeViewModel.refreshState,
            onRefresh = {
                initData()
            },
            onLoad = {

            },
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            emptyContent = {
            },
            itemContent = { _, item ->
                ItemView(item)
            }
        )
    }

    /**
     * Draws one 110dp rounded card. A background image fills the card, and a column on top holds
     * the avatar row, the title and the bottom row. A tap on the card goes through
     * openAstrologerRoom.
     */
    @Composable
    fun ItemView(voiceMore: VoiceRequestMore = VoiceRequestMore()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .clip(RoundedCornerShape(12.dp))
                .noDoubleClickableModifier {
                    openAstrologerRoom(voiceMore)
                }
        ) {
            //背景
            val imageDrawable = if (voiceMore.isSisterIn) {
                // isSisterIn is checked first, so a room with both isSisterIn and upOnBusy true
                // still gets s1; upOnBusy only chooses between q1 and r1 when isSisterIn is false.
                com.evdavo.biz.R.mipmap.s1
            } else {
                if (voiceMore.upOnBusy()) {
                    com.evdavo.biz.R.mipmap.q1
                } else {
                    com.evdavo.biz.R.mipmap.r1
                }
            }
            // Crop scales the image to cover the whole card, cutting off any overflow instead of
            // leaving gaps.
            Image(
                contentDescription = null,
                painter = loadPainter(imageDrawable),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The astrologer avatar sits at the start, the indicator in the middle and the
                // user avatar at the end, spread by SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 9.dp)
                        .padding(horizontal = 10.5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A single upOnBusy value drives both avatar borders and whether the indicator
                    // animates, so the three always agree.
                    drawCircleBox(useGradientBorder = voiceMore.upOnBusy()) {
                        // Corners of 30dp exceed half of the 43dp image (21.5dp), so the clip is
                        // fully round.
                        CrossfadeAsyncImage(
                            model = voiceMore.astrologerUserAvatar,
                            placeholder = loadPainter(R.mipmap.nb),
                            modifier = Modifier
                                .size(43.dp)
                                .clip(RoundedCornerShape(30.dp))
                        )
                    }
                    // The busy flag is passed as animate: a busy room shows the looping animation,
                    // any other room the static image.
                    showLoadingIndicator(voiceMore.upOnBusy())
                    drawCircleBox(useGradientBorder = voiceMore.upOnBusy()) {
                        // Unlike the astrologer avatar, this one also falls back to nb when
                        // loading fails.
                        CrossfadeAsyncImage(
                            model = voiceMore.userAvatar,
                            placeholder = loadPainter(R.mipmap.nb),
                            error = loadPainter(R.mipmap.nb),
                            modifier = Modifier
                                .size(43.dp)
                                .clip(RoundedCornerShape(30.dp))
                        )
                        // For an offline user a badge is drawn at the bottom centre, shifted 3dp
                        // down so it overhangs the box edge, because Box does not clip its
                        // children.
                        if (!voiceMore.userOnline()) {
                            Image(
                                contentDescription = null,
                                painter = loadPainter(R.mipmap.mb),
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .offset(y = 3.dp)
                            )
                        }
                    }
                }
                val colors = PlanetTheme.getColors()
                // The room title is kept to one line and ends in an ellipsis when it is too long.
                Text(
                    text = voiceMore.roomTitle,
                    color = colors.titleColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .padding(start = 7.5.dp, end = 6.5.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1

                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 7.5.dp, end = 10.5.dp)
                        .padding(top = 1.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the nickname area all the width not taken by the right-hand
                    // images. The Box stacks the nickname text on top of the 90x20dp image.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 3.dp, end = 1.5.dp)
                    ) {
                        Image(
                            contentDescription = null,
                            painter = loadPainter(R.mipmap.wb),
                            modifier = Modifier
                                .width(90.dp)
                                .height(20.dp)
                        )
                        Text(
                            text = voiceMore.astrologerUserNickName,
                            color = colors.titleColor, fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // Rooms with isSisterIn show the member count pill here. Other rooms show two
                    // images, the second chosen by upOnBusy.
                    if (voiceMore.isSisterIn) {
                        MemberCount(voiceMore)
                    } else {
                        Image(
                            contentDescription = null,
                            painter = loadPainter(com.evdavo.biz.R.mipmap.p1),
                            modifier = Modifier.padding(top = 2.dp, end = 3.dp)
                        )
                        Image(
                            contentDescription = null,
                            painter = loadPainter(
                                if (voiceMore.upOnBusy()) {
                                    R.mipmap.lb
                                } else {
                                    R.mipmap.vb
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the room's member count with an icon in a pill-shaped row filled with the theme's
     * cardColor.
     */
    @Composable
    fun MemberCount(item: VoiceRequestMore) {
        val colors = PlanetTheme.getColors()
        Row(
            modifier = Modifier
                .background(
                    colors.cardColor,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(vertical = 2.dp)
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                contentDescription = null,
                painter = loadPainter(R.mipmap.xb)
            )
            Text(
                text = "${item.roomMembersNum}",
                color = colors.memberCountColor,
                modifier = Modifier.padding(start = 0.5.dp),
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Adds a rounded 1dp border with 30dp corners to the receiver. Busy rooms use the theme's
     * gradient start and end colours, others the theme's solid borderColor. It is composable
     * because it reads PlanetTheme colours.
     */
    @Composable
    fun Modifier.withBorder(useGradientBorder: Boolean): Modifier {
        val colors = PlanetTheme.getColors()
        // then appends the border to the receiver chain, so modifiers applied before withBorder
        // are kept.
        return then(
            if (useGradientBorder) {
                Modifier.gradientBorder(
                    listOf(
                        colors.gradientStart,
                        colors.gradientEnd
                    ), 30.dp, 1.dp
                )
            } else {
                Modifier.solidBorder(
                    colors.borderColor,
                    30.dp,
                    1.dp
                )
            }
        )
    }


    /**
     * Passes a mock list builder and the view model's live voiceList to choosePreviewOrTruth,
     * which returns the list the grid shows.
     */
    @Composable
    fun rememberRecommendList(): List<VoiceRequestMore> {
        return choosePreviewOrTruth({
            activeViewModel.mockVoiceList()
        }, {
            activeViewModel.voiceList
        })

    }

    override fun getContentTheme() = com.evdavo.biz.R.drawable.r0

    override fun getThemeTitleText(): String {
        // Matches the preview name given to RecommendScreen.
        return "连线推荐"
    }

    /**
     * Both the base activity's load hook and the grid's pull-to-refresh end here, re-requesting
     * the room list from the view model.
     */
    override fun initData() {
        activeViewModel.voiceRequestMore()
    }

    /**
     * Only the astrologer's user id is sent. Navigation waits for the room that PageJumpHelper
     * passes to the callback.
     */
    private fun openAstrologerRoom(voiceRequest: VoiceRequestMore) {
        PageJumpHelper.joinVoiceConnection(
            voiceRequest.astrologerUserId
        ) { room ->
            navigateToVoiceConnection(room)
        }
    }

    private fun navigateToVoiceConnection(room: AstrologerVoiceRoom) {
        // run only scopes the call: the room is turned into a JSON string by GsonUtils so it can
        // travel inside the bundle.
        val data = room.run {
            GsonUtils.toJson(this)
        }
        // The room is opened with the GUEST role, so the user joins the connection as a guest.
        ConnectionMainActivity.launch(this,
            VoiceConnectionBundle(data, VoiceConnectionRole.GUEST)
        )
    }


}
