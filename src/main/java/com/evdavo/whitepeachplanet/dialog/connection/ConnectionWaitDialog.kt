/*
 * Shows a fixed-height bottom panel listing the users queued to join the mic in one room, built
 * with Compose on top of ComposeDialog. The room id and the anchor flag arrive as fragment
 * arguments through newInstance, and the first load is started when the dialog view is created.
 * Content reads the view model's two lists and its state LiveData, then renderContent stacks a
 * title row, a two-page tab pager and, for non-anchors only, a status bar for the caller's own
 * queue entry. The anchor flag also decides the per-row controls: anchors get fee tags and invite
 * buttons, others get a "me" badge and cancel or pay actions. The confirm dialog is kept in a
 * field so an EventBus dismiss event can close it later.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWait
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState
import com.evdavo.whitepeachplanet.model.event.DialogEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.connection.ConnectionWaitViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.LogUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 排麦等待弹窗
 */
class ConnectionWaitDialog : ComposeDialog() {

    /**
     * Holds the log tag and the argument keys, which newInstance writes and the lazy isAnchor and
     * roomId properties read back, so both sides must use the same constants.
     */
    companion object {
        /**
         * Used as the tag for the Log and LogUtils calls in the list and pager code.
         */
        const val TAG = "ConnectionWaitDialog"

        const val ARG_IS_ANCHOR = "isAnchor"
        const val ARG_ROOM_ID = "roomId"

        /**
         * Builds the dialog with its arguments in a Bundle so the values come back after the
         * fragment is recreated. Callers should use this rather than the bare constructor, or
         * isAnchor falls back to false and roomId to 0.
         */
        fun newInstance(
            isAnchor: Boolean,
            roomId: Long
        ): ConnectionWaitDialog {
            return ConnectionWaitDialog().apply {
                // The keys written here must match the ones read by the lazy properties below.
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_ANCHOR, isAnchor)
                    putLong(ARG_ROOM_ID, roomId)
                }
            }
        }
    }

    /**
     * The view model is scoped to this dialog fragment. It holds the lists, totals, loading states
     * and queue state, and every network action from the UI goes through it.
     */
    val viewModel: ConnectionWaitViewModel by viewModels()

    /**
     * Evaluated once on first read. It is false both when no arguments are set and when the key is
     * missing, so such a dialog always renders the non-anchor layout.
     */
    val isAnchor by lazy {
        arguments?.getBoolean(ARG_IS_ANCHOR) ?: false
    }

    /**
     * Lazily read and then fixed for the dialog's life. It falls back to 0L when there are no
     * arguments, and every load, queue and pay-list call passes this value on.
     */
    private val roomId by lazy {
        arguments?.getLong(ARG_ROOM_ID) ?: 0L
    }

    /**
     * Set by the host. Both "付费连线" buttons in the status bar call it. When it is null those
     * buttons do nothing visible.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Holds the confirm dialog created by the last tap on the cancel-queue text. Each tap replaces
     * the reference, so dismissClose can only close the latest one.
     */
    private var confirmDialog: Dialog? = null

    /**
     * Lives on the dialog instance, not inside a remember block, so it keeps its value across
     * recompositions. InitTab overwrites it with the pager's current page each time it recomposes.
     */
    private val selectedTab = mutableIntStateOf(0)

    /**
     * Starts the first load of the queue with the room id from the arguments once the base dialog
     * has set up its view.
     */
    override fun onDialogViewCreated() {
        viewModel.refreshConnections(roomId)
    }

    /**
     * Reloads the same room's queue. The map argument is not read, so any payload a caller passes
     * has no effect.
     */
    fun onRefreshEvent(map: Map<String, Any>?) {
        viewModel.refreshConnections(roomId)
    }

    /**
     * An EventBus subscriber. EventBus only delivers DismissEvent here while this instance is
     * registered. It closes the pending cancel-confirm dialog, if any, and leaves this dialog
     * itself open.
     */
    @Subscribe
    fun dismissClose(dismissEvent: DialogEvent.DismissEvent) {
        // The safe call skips the step when no confirm dialog was ever created. The isShowing
        // check avoids dismissing one that is already closed.
        confirmDialog?.apply {
            if (isShowing)
                dismiss()
        }
    }


    @Preview
    @Composable
    private fun previewWaitDialog() {
        // Renders with two empty lists and a default ConnectionWaitState, so only the empty-list
        // layout and the default state's branch of the status bar appear.
        renderContent(emptyList(), emptyList(), ConnectionWaitState())
    }

    @Composable
    private fun renderEmpty() {
        // Used as the empty content of both tab lists. The 0.5f weight is passed straight through
        // to EmptyContentLayout.
        EmptyContentLayout(
            icon = R.mipmap.C0,
            text = "暂时无人连线",
            modifier = Modifier
                .fillMaxSize()
                .background(color = PlanetTheme.colors.background),
            weight = 0.5f
        )
    }

    /**
     * Draws the caller's own queue area under the pager. renderContent only calls it for
     * non-anchors. A flag of 0 shows the join-queue button. Flags 1 and 2 show a row that depends
     * on whether a session order id exists. Any other non-zero flag leaves only the divider.
     */
    @Composable
    fun renderStatusBar(connectionWaitState: ConnectionWaitState) {
        // 分隔线
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            thickness = 0.5.dp,
            color = PlanetTheme.colors.divider
        )

        // Zero falls through to the "立即排麦" button at the end, whose click asks the view model to
        // queue this user in roomId.
        if (connectionWaitState.joinSessionFlag != 0) {
            // Values other than 1 and 2 render nothing here, so for example a flag of 3 shows an
            // empty space below the divider.
            if (connectionWaitState.joinSessionFlag == 1 || connectionWaitState.joinSessionFlag == 2) {
                // Padding is applied before height, so this row takes 9 + 54 = 63dp.
                // renderContent's layout depends on that total.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 9.dp,
                            end = 16.dp
                        )
                        .fillMaxWidth()
                        .height(54.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // With an order id, the caller's avatar, nickname and wait time are shown
                    // beside a status button. Without one, a single full-width pay button replaces
                    // the whole row.
                    if (connectionWaitState.isHaveSessionOrderId()) {
                        // The comparison with true makes a null anonymity result count as not
                        // anonymous. In debug builds the login avatar is not read.
                        val image = if (connectionWaitState.isAnonymous() == true) {
                            R.mipmap.w
                        } else if (DebugConstant.isDebug()) {
                            ""
                        } else {
                            LoginUtils.getAvatar()
                        }
                        // While loading and on failure, the same placeholder resource is shown.
                        // The 20dp corner on a 41dp square gives a nearly round avatar.
                        AsyncImage(
                            model = image,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .size(41.dp),
                            placeholder = painterResource(R.mipmap.ob),
                            error = painterResource(R.mipmap.ob),
                            contentScale = ContentScale.Crop
                        )
                        // Nickname, time and status button all sit in this one Box. The button is
                        // aligned bottom-end over the same space as the texts.
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp, top = 6.dp, bottom = 6.dp)
                                .height(42.dp)
                                .weight(1f)
                        ) {
                            // Picks the anonymous label, the logged-in user's nickname, or an
                            // empty string in debug builds. The order of the checks mirrors the
                            // avatar choice above.
                            val nickname = if (connectionWaitState.isAnonymous() == true) {
                                "匿名用户"
                            } else if (!DebugConstant.isDebug()) {
                                LoginUtils.getNickname()
                            } else {
                                ""
                            }
                            // The 150dp end padding keeps the nickname clear of the 135dp button
                            // aligned at the box's bottom-end, with 15dp to spare, so long names
                            // ellipsize before they reach it.
                            Text(
                                text = nickname,
                                modifier = Modifier
                                    .padding(end = 150.dp)
                                    .fillMaxWidth(),
                                color = PlanetTheme.colors.nicknameText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Converts createTime into a relative time label with formatTimeAgo,
                            // anchored at the bottom-left under the nickname.
                            Text(
                                text = formatTimeAgo(connectionWaitState.createTime),
                                modifier = Modifier.align(alignment = Alignment.BottomStart),
                                color = PlanetTheme.colors.textSecondary,
                                fontSize = 12.sp
                            )

                            // 待付款
                            if (connectionWaitState.joinSessionFlag == 1) {
                                // 付费连线
                                Text(
                                    "付费连线",
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .width(135.dp)
                                        .height(44.dp)
                                        .background(
                                            color = PlanetTheme.colors.primary,
                                            shape = RoundedCornerShape(22.dp)
                                        )
                                        .wrapContentHeight()
                                        .noDoubleClickable(onClick = {
                                            onDismiss?.invoke()
                                        }),
                                    color = PlanetTheme.colors.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                                )
                            }
                            else {
                                // 已付费连线
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .width(135.dp)
                                        .height(44.dp)
                                        .border(
                                            width = 1.dp,
                                            color = PlanetTheme.colors.accent,
                                            shape = RoundedCornerShape(22.dp)
                                        ),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Flag 2 shows this bordered badge, which has no click
                                    // handler. Only flag 1 gets the tappable pay button that calls
                                    // onDismiss.
                                    Image(
                                        painter = painterResource(R.mipmap.o2),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(end = 2.dp)
                                            .size(18.dp)
                                    )
                                    Text(
                                        "已付费连线",
                                        color = PlanetTheme.colors.accent,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                    }
                    else {
                        // 付费连线按钮
                        Text(
                            "付费连线",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp)
                                .background(
                                    color = PlanetTheme.colors.primary,
                                    shape = RoundedCornerShape(22.dp)
                                )
                                .wrapContentHeight()
                                .noDoubleClickable(onClick = {
                                    onDismiss?.invoke()
                                }),
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }

                }

            }

        }
        else {
            // 立即排麦
            Text(
                "立即排麦",
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 14.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = PlanetTheme.colors.primary,
                        shape = RoundedCornerShape(22.dp)
                    )
                    .wrapContentHeight()
                    .noDoubleClickable(onClick = {
                        viewModel.postConnectionWait(roomId)
                    }),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    // 当前用户状态
    @Composable
    fun InitTitle(connectionWaitState: ConnectionWaitState) {
        // The 56dp height is fixed, and renderContent subtracts it from the panel height. The
        // divider at the bottom is drawn inside the same Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The count and the suffix are built as one annotated string, so only the number takes
            // the primary color.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = PlanetTheme.colors.primary)) {
                        // Reads the view model's total as it is at the time of composition, not
                        // the size of the loaded list, so it can be larger than the number of rows
                        // already paged in.
                        append(viewModel.listTotal.value.toString())
                    }
                    append("人正在排队连麦")
                },
                color = PlanetTheme.colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
            // 撤销排麦按钮（待连接且不是主播）
            if (!isAnchor && connectionWaitState.joinSessionFlag in 1..2 && connectionWaitState.isHaveSessionOrderId()) {
                // Shown only to non-anchors whose flag is 1 or 2 and who hold an order id, the
                // same condition under which the status bar shows their own row. The tap builds a
                // confirm dialog and stores it in confirmDialog. Only its OK callback asks the
                // view model to drop the order, passing sessionOrderId as a string.
                Text(
                    text = "撤销排麦",
                    color = PlanetTheme.colors.cancelText,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .noDoubleClickable(onClick = {
                            confirmDialog = DialogUtils.instance
                                .createCommonDialog(
                                    requireContext(),
                                    content = "是否确认撤销排麦?",
                                    okText = "确认撤销",
                                    okCallback = {
                                        viewModel.ignoreInviteConnection(connectionWaitState.sessionOrderId.toString())
                                    }
                                )
                        })
                )
            }

            // Aligned to the bottom of the 56dp box, so it overlays the title area rather than
            // adding height.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )
        }

    }

    /**
     * Renders the first pager page from the view model's full queue. Pull-to-refresh and load-more
     * both call queryConnectionList: with true on refresh and with false on load-more.
     */
    @Composable
    fun renderAllList(list: List<ConnectionWait>?) {
        // A null list is treated as empty, which makes SwipeListRefresh show renderEmpty.
        val list = list ?: emptyList()
        // In debug builds a new RefreshLoadingState is created on each composition instead of
        // using the view model's listLoadingState.
        val loadState =
            if (DebugConstant.isDebug()) RefreshLoadingState() else viewModel.listLoadingState
        // Each item gets its zero-based index. The rank shown is index + 1, so the first row reads
        // "1".
        SwipeListRefresh(
            list = list,
            loadingState = loadState,
            onRefresh = {
                Log.d(TAG, "AllConnectionList: onRefresh")
                viewModel.queryConnectionList(roomId, true)
            },
            text = "暂时没有更多了",
            onLoad = {
                viewModel.queryConnectionList(roomId, false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 15.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
            emptyContent = {
                renderEmpty()

            }
        ) { index: Int, item: ConnectionWait ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
            ) {
                // The left row holds rank, avatar, nickname and the "me" badge. The second row is
                // aligned to the Box end and drawn on top, holding the wait time and the anchor's
                // controls.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 排队序号
                    Text(
                        text = (index + 1).toString(),
                        color = PlanetTheme.colors.rankText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // An anonymous entry always shows the local anonymous image. Otherwise the
                    // row's own avatar URL loads, with the same placeholder used on error.
                    AsyncImage(
                        model = if (item.isAnonymous()) R.mipmap.w else item.userAvatar,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .size(41.dp),
                        placeholder = painterResource(R.mipmap.ob),
                        error = painterResource(R.mipmap.ob),
                        contentScale = ContentScale.Crop
                    )
                    // The caller's own entry is drawn in the accent color so it stands out from
                    // the others.
                    Text(
                        text = item.showUserNickName(),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 8.dp),
                        color = if (item.isSelf()) PlanetTheme.colors.accent else PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The "me" badge appears only to non-anchors, and only on the row that isSelf
                    // marks.
                    if (!isAnchor && item.isSelf()) {
                        Text(
                            text = "我",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .width(25.dp)
                                .height(15.dp)
                                .background(
                                    color = PlanetTheme.colors.accentLight,
                                    shape = RoundedCornerShape(3.dp)
                                )
                                .border(
                                    width = 0.5.dp,
                                    color = PlanetTheme.colors.accent,
                                    shape = RoundedCornerShape(3.dp)
                                )
                                .wrapContentHeight(),
                            color = PlanetTheme.colors.accent,
                            fontSize = 9.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Its columns line up with the InitTab header: the 66dp time column sits under
                // "等待时长", and the 10dp gap plus 50dp button sit under "操作".
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only anchors see this tag. A feeStatus of 0 gives the trial label and
                    // colors, and any other value, including unexpected ones, gives the paid
                    // label.
                    if (isAnchor) {
                        // 试用 / 付费标签
                        Text(
                            text = if (item.feeStatus == 0) "试用" else "付费",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .background(
                                    color = if (item.feeStatus == 0) PlanetTheme.colors.trialTagBackground
                                    else PlanetTheme.colors.paidTagBackground,
                                    shape = RoundedCornerShape(3.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 2.dp),
                            color = if (item.feeStatus == 0) PlanetTheme.colors.trialTagText
                            else PlanetTheme.colors.paidTagText,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The fixed 66dp width matches the header cell above it, so times line up
                    // across rows.
                    Text(
                        text = formatTimeAgo(item.createTime),
                        modifier = Modifier.width(66.dp),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                    // Only anchors get an action button in each row.
                    if (isAnchor) {
                        // A sessionOrderStatus of 0 shows "连线" in the accent color. Any other
                        // status shows "等待中.." in the waiting color. The click handler checks the
                        // status again, so a tap on a waiting row does nothing.
                        Text(
                            text = if (item.sessionOrderStatus == 0) "连线" else "等待中..",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(50.dp)
                                .height(22.dp)
                                .background(
                                    color = if (item.sessionOrderStatus == 0) PlanetTheme.colors.accent
                                    else PlanetTheme.colors.waitingButton,
                                    shape = RoundedCornerShape(11.dp)
                                )
                                .wrapContentHeight()
                                .noDoubleClickable(onClick = {
                                    if (item.sessionOrderStatus == 0) {
                                        // Hands the whole entry to the view model. What invite
                                        // does with it is decided there.
                                        viewModel.inviteConnection(item)
                                    }
                                }),
                            color = PlanetTheme.colors.background,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }


    /**
     * Renders the second pager page from feeList. It pages through queryFeeConnectionList the same
     * way as the first page, and always uses the view model's feeLoadingState, with no debug
     * branch.
     */
    @Composable
    fun renderPayList(list: List<ConnectionWait>?) {
        val list = list ?: emptyList()
        // Unlike renderAllList, there is no debug override, so refresh and load-more spinners
        // always follow the view model.
        val loadState = viewModel.feeLoadingState
        // Row layout matches renderAllList, except that the right column shows the fee type and
        // there is no trial or paid tag.
        SwipeListRefresh(
            list = list,
            loadingState = loadState,
            onRefresh = {
                viewModel.queryFeeConnectionList(roomId, true)
            },
            text = "暂时没有更多了",
            onLoad = {
                viewModel.queryFeeConnectionList(roomId, false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 15.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
            emptyContent = {
                renderEmpty()

            }
        ) { index: Int, item: ConnectionWait ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
            ) {
                // The left row fills the height and wraps its width, with the same rank, avatar,
                // nickname and "me" badge as the first tab.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 排队序号
                    Text(
                        text = (index + 1).toString(),
                        color = PlanetTheme.colors.rankText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Uses the same anonymity rule as the first tab: anonymous entries never load
                    // a user avatar URL.
                    AsyncImage(
                        model = if (item.isAnonymous()) R.mipmap.w else item.userAvatar,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .size(41.dp),
                        placeholder = painterResource(R.mipmap.ob),
                        error = painterResource(R.mipmap.ob),
                        contentScale = ContentScale.Crop
                    )
                    // The caller's own entry is drawn in the accent color, as on the first tab.
                    Text(
                        text = item.showUserNickName(),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 8.dp),
                        color = if (item.isSelf()) PlanetTheme.colors.accent else PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The "me" badge is shown to non-anchors only, on their own entry.
                    if (!isAnchor && item.isSelf()) {
                        Text(
                            text = "我",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .width(25.dp)
                                .height(15.dp)
                                .background(
                                    color = PlanetTheme.colors.accentLight,
                                    shape = RoundedCornerShape(3.dp)
                                )
                                .border(
                                    width = 0.5.dp,
                                    color = PlanetTheme.colors.accent,
                                    shape = RoundedCornerShape(3.dp)
                                )
                                .wrapContentHeight(),
                            color = PlanetTheme.colors.accent,
                            fontSize = 9.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // The 66dp fee-type cell sits under the "付费类型" header, which InitTab shows when
                // page 1 is selected.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 付费类型
                    Text(
                        text = item.showFeeType(),
                        modifier = Modifier.width(66.dp),
                        color = PlanetTheme.colors.feeTypeText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                    // On this tab the anchor's button always reads "连线" and always calls
                    // inviteConnection, with no sessionOrderStatus check, unlike the first tab.
                    if (isAnchor) {
                        Text(
                            text = "连线",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(50.dp)
                                .height(22.dp)
                                .background(
                                    color = PlanetTheme.colors.accent,
                                    shape = RoundedCornerShape(11.dp)
                                )
                                .wrapContentHeight()
                                .noDoubleClickable(onClick = {
                                    viewModel.inviteConnection(item)
                                }),
                            color = PlanetTheme.colors.background,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * Owns the pager state, so the tab row, the header labels and the visible page all follow one
     * currentPage. Tab titles embed the two totals, so they change whenever those values
     * recompose.
     */
    @Composable
    fun InitTab(allConnectionListData: List<ConnectionWait>, payConnectionListData: List<ConnectionWait>) {
        // 选项卡
        val tabs = listOf("所有连线(${viewModel.listTotal.value})",
            "付费连线(${viewModel.feeTotal.value})")

        // The page count comes from the tab list, which always has two entries, so the pager has
        // pages 0 and 1.
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        // Tab clicks run scrollToPage in this scope because it is a suspend call. The scope is
        // tied to this composable.
        val coroutineScope = rememberCoroutineScope()

        // Copies the pager's page into selectedTab on every recomposition, so it follows swipes as
        // well as tab taps.
        selectedTab.intValue = pagerState.currentPage

        Column {
            // The tab row and the column header share this Box. The header is aligned end over the
            // right part of the tab strip, not placed on a separate line.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 12.dp)
            ) {
                // The indicator is looked up by currentPage in tabPositions. The empty divider
                // lambda removes the default divider under the tabs.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.wrapContentWidth().height(52.dp),
                    containerColor = androidx.compose.ui.graphics.Color.White,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        )
                    },
                    divider = {}
                ) {
                    // A tap only scrolls the pager. The selected state and the indicator follow
                    // from the new currentPage.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.scrollToPage(index) } },
                            text = { Text(title) }
                        )
                    }
                }

                // 表头
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 等待时长
                    Text(
                        text = if (pagerState.currentPage == 0) "等待时长" else "付费类型",
                        modifier = Modifier
                            .width(66.dp),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )

                    // The "操作" header appears only when the rows below have action buttons, which
                    // is the anchor case for both tabs.
                    if (isAnchor) {
                        Text(
                            text = "操作",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(50.dp)
                                .wrapContentHeight(),
                            color = PlanetTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Fills the Box that renderContent weights. Vertical alignment Top keeps short lists
            // at the top of the page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) { page ->
                LogUtils.debug(TAG, "IniView: HorizontalPager $page")
                // Only pages 0 and 1 exist, so the when needs no other branch.
                when (page) {
                    0 -> renderAllList(allConnectionListData) // 所有连线
                    1 -> renderPayList(payConnectionListData) // 付费连线
                }
            }
        }
    }

    /**
     * Stacks the panel within a fixed 474dp height. For an anchor the pager gets 474 - 56 - 33 =
     * 385dp. For a viewer with flag 0 it gets 474 - 56 - 33 - 0.5 - 58 = 326.5dp. With flag 1 or 2
     * it gets 474 - 56 - 33 - 0.5 - 63 = 321.5dp.
     */
    @Composable
    fun renderContent(
        allConnectionListData: List<ConnectionWait>,
        payConnectionListData: List<ConnectionWait>,
        connectionWaitState: ConnectionWaitState
    ) {
        // 外层整体容器
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(474.dp)
                .background(
                    color = PlanetTheme.colors.background,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            // 正在排队人数和撤销排麦
            InitTitle(connectionWaitState)

            // weight(1f) gives the pager whatever height is left after the title, the status bar
            // and the bottom spacer.
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                InitTab(allConnectionListData, payConnectionListData)
            }

            // Anchors never see the status bar, so the join-queue and pay buttons are only
            // reachable by viewers.
            if (!isAnchor)
            // 状态栏
                renderStatusBar(connectionWaitState)

            // 底部间距
            Spacer(modifier = Modifier
                .height(33.dp)
            )

        }
    }

    /**
     * The entry point the base dialog composes. It gathers the lists and state and passes them to
     * renderContent.
     */
    @Composable
    override fun Content() {
        // Both lists are read straight from the view model. Paging updates arrive through whatever
        // state those properties expose.
        val all = viewModel.connectionList
        val pay = viewModel.feeList

        // Before the LiveData emits, the default ConnectionWaitState stands in, so the title and
        // status bar render without waiting for the first load.
        val state = viewModel.stateLiveData.observeAsState().value ?: ConnectionWaitState()

        renderContent(all, pay, state)
    }
}
