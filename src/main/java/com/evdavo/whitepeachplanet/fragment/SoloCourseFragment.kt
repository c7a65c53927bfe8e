/*
 * Shows the signed-in user's coach course orders as a pull-to-refresh, load-more list of cards,
 * each with a button that opens a one-to-one chat with the order's seller. `Content` hands
 * `renderList` two callbacks that ask the view model for orders, and `renderList` draws the view
 * model's `orders` through `loadingState`. `onFirstCompose` observes `orderResult`, writes each
 * result back into `orders` and `loadingState`, and only then fires the first request. A result
 * either replaces the list or is appended to it, depending on its type.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.SoloCourseViewModel
import com.hyphenate.chat.EMMessage

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.singleClickable
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

/**
 * 单项课程
 */
class SoloCourseFragment : BaseComposeViewModelFragment<SoloCourseViewModel>() {

    /**
     * Builds one order card: a seller header with avatar, name, creation time and a chat button,
     * then an inner block with the course name, icon, price and course type.
     */
    @Composable
    fun OrderItem(bean: QuestionReportOrderBean) {
        // Read here because the click lambda below runs outside composition, where `LocalContext`
        // cannot be read, so the context must be captured while composing.
        val context = LocalContext.current
        // Modifier order matters here: the first paddings sit outside the background and give the
        // gap between cards and screen edges, while the later paddings sit inside it and set the
        // card's inner spacing.
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 12.dp)
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(vertical = 12.dp)
                .padding(start = 12.dp, end = 9.dp)
                .noDoubleClickable {

                },
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The 250.dp corner radius is far larger than half of the 40.dp size, so the
                // corners are clamped and the avatar is clipped to a circle. If the avatar cannot
                // be loaded, the default avatar resource is shown instead.
                AsyncImage(
                    model = bean.sellerAvatar,
                    error = painterResource(R.mipmap.ic_default_avatar),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(250.dp))
                )
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // A null nickname falls back to a fixed label, so the header line is never
                    // blank. The fixed height equals the line height, so the name and time rows
                    // keep the same height whatever their text.
                    Text(
                        text = bean.sellerNickname ?: "咨询师",
                        modifier = Modifier.height(20.dp),
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                    Text(
                        text = bean.createTime ?: "",
                        modifier = Modifier.height(17.dp),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        lineHeight = 17.sp
                    )
                }
                // The weighted spacer takes all the leftover width in the row, which pushes the
                // chat button to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // The border and background come before the vertical padding, so both wrap the
                // padded label. The width is fixed at 70.dp so the button keeps its size whatever
                // the text.
                Text(
                    text = "私信",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .width(70.dp)
                        .border(
                            width = 1.dp,
                            color = PlanetTheme.colors.accent,
                            shape = RoundedCornerShape(14.dp)
                        )
                        .background(
                            color = PlanetTheme.colors.accentBackground,
                            shape = RoundedCornerShape(14.dp)
                        )
                        .padding(vertical = 4.dp)
                        .singleClickable {
                            startChat(context, bean)
                        },
                    color = PlanetTheme.colors.accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
            // Padding is applied before the full-width sizing, so the tinted block spans the
            // card's content width and its text sits 8.dp inside it.
            Column(
                modifier = Modifier
                    .background(
                        color = PlanetTheme.colors.blockBackground,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(8.dp)
                    .then(Modifier.fillMaxWidth().wrapContentHeight()),
                verticalArrangement = Arrangement.Top
            ) {
                Row {
                    // The name takes the row's remaining width and ellipsizes on one line. This
                    // keeps the icon and price that follow always visible, however long the name
                    // is.
                    Text(
                        text = bean.coachGoodsName ?: "",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .weight(1f),
                        color = PlanetTheme.colors.textTitle,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Image(
                        painter = painterResource(R.mipmap.ic_course_goods),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(30.dp)
                    )
                    Text(
                        text = "${bean.originalPrice}/月",
                        modifier = Modifier.padding(top = 7.dp),
                        color = PlanetTheme.colors.textTitle,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = bean.coachGoodsType ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 15.sp
                )
            }
        }
    }

    /**
     * `refreshCall` and `loadCall` are wired straight to the swipe list's refresh and load
     * gestures. The list shows an empty-state message when `orders` holds no items, and otherwise
     * draws one `OrderItem` per element, ignoring the index.
     */
    @Composable
    fun renderList(refreshCall: () -> Unit, loadCall: () -> Unit) {
        val list = activeViewModel.orders
        val state = activeViewModel.loadingState

        SwipeListRefresh(
            list,
            state,
            onRefresh = { refreshCall() },
            onLoad = { loadCall() },
            backgroundColor = PlanetTheme.colors.pageBackground,
            emptyContent = {
                EmptyContentLayout(
                    text = getString(R.string.empty_solo_course),
                    weight = 0.5f
                )
            }
        ) { _, item ->
            OrderItem(item)
        }
    }

    @Composable
    override fun Content() {
        // The refresh callback requests orders without a type argument, while load-more passes
        // `LOAD_MORE` explicitly. The observer in `onFirstCompose` then uses the result's type to
        // decide whether to replace the list or extend it.
        renderList(
            refreshCall = {
                activeViewModel.getCoachOrderList()
            }, loadCall = {
                activeViewModel.getCoachOrderList(RefreshTypeEnum.LOAD_MORE)
            }
        )
    }


    /**
     * Builds the chat bundle from the order's seller fields, using the signed-in user's id as the
     * source. A null Hx username, nickname or avatar becomes an empty string, so the bundle never
     * receives null for those fields.
     */
    fun startChat(context: Context, item: QuestionReportOrderBean) {
        ChatActivity.start(
            context,
            BusinessChatBundle(
                conversationId = item.sellerHxUsername ?: "",
                chatType = EMMessage.ChatType.Chat,
                sourceId = LoginUtils.getUserId(),
                toNickName = item.sellerNickname ?: "",
                toId = item.sellerUserId.toString(),
                toAvatar = item.sellerAvatar ?: "",
            )
        )
    }

    // ========== 生命周期 ==========

    override fun onFirstCompose() {
        // Each emission is a pair of result type and page items. It is bound to
        // `viewLifecycleOwner`, so updates stop when the fragment's view is destroyed.
        activeViewModel.orderResult.observe(viewLifecycleOwner) { (type, list) ->
            when (type) {
                RefreshTypeEnum.REFRESH -> {
                    // A refresh replaces the whole list. The refresh indicator is then finished
                    // with whether the new page contained any items.
                    activeViewModel.orders = list
                    activeViewModel.loadingState.finishRefresh(list.isNotEmpty())
                }

                RefreshTypeEnum.LOAD_MORE -> {
                    // Load-more builds a new list from the old items plus the new page, for
                    // example 20 plus 10 gives 30. Reassigning the list, rather than changing it
                    // in place, is what lets a new list reference be observed.
                    activeViewModel.orders = activeViewModel.orders + list
                    activeViewModel.loadingState.finishLoadMore(list.isNotEmpty())
                }
            }
        }

        // The initial load is requested only after the observer is attached, so its result is
        // handled by the refresh or load-more branch above.
        activeViewModel.getCoachOrderList()
    }
}
