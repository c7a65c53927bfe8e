/*
 * Shows the signed-in host's past connection sessions as a refreshable, growing list of cards,
 * using the shared ConnectionManagerViewModel as its only data source. initData asks the view
 * model for a fresh first load. renderPage reads the view model's list and loading state and hands
 * both to SwipeListRefresh, whose refresh and load-more callbacks call back into the same query.
 * Each card shows one record's start time, participant count, duration and earnings, and tapping
 * it opens ConnectionHistoryDetailsDialog for that record's room. Other screens open this one
 * through the companion's start method.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionHistoryDetailsDialog
import com.evdavo.whitepeachplanet.viewmodel.ConnectionManagerViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

/**
 * 连线历史管理页
 */
class ConnectionHistoryActivity : BaseComposeViewModelActivity<ConnectionManagerViewModel>() {

    /**
     * Passes true, the same flag the pull-to-refresh callback uses, so the page opens with a fresh
     * first load rather than appending to whatever the view model already holds.
     */
    override fun initData() {
        activeViewModel.queryVoiceHistoryList(true)
    }

    /**
     * The title is a fixed literal, not a string resource.
     */
    override fun getThemeTitleText(): String {
        return "连线历史"
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getContentTheme(): Int {
        return R.color.content_theme
    }

    /**
     * Shown by SwipeListRefresh through emptyContent; filling the whole size with the list
     * background keeps an empty page the same color as a populated list.
     */
    @Composable
    fun renderEmptyState() {
        EmptyContentLayout(icon = R.mipmap.ic_empty_data,
            text = "当前暂无数据",
            modifier = Modifier
                .fillMaxSize()
                .background(PlanetTheme.colors.listBackgroundColor()),
            weight = 0.5f
        )
    }

    @Preview
    @Composable
    override fun renderPage() {

        // The outer column takes the full screen in the page background color, while the list
        // inside is inset by 16dp on each side and drawn over the list background color.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(PlanetTheme.colors.pageBackgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both values are read from the view model at composition time and passed straight
            // through, so the list widget works only on the view model's current state and this
            // page keeps no copy of its own.
            val historyList = activeViewModel.voiceHistoryList
            val refreshLoadingState = activeViewModel.refreshLoadingState
            // onRefresh and onLoad both use queryVoiceHistoryList, with true for
            // pull-to-refresh and false when the end of the list is reached. text takes the
            // notice text. emptyContent draws the empty layout in place of the list.
            SwipeListRefresh(
                list = historyList,
                loadingState = refreshLoadingState,
                onRefresh = {
                    activeViewModel.queryVoiceHistoryList(true)
                },
                text = "仅展示最近一个月连线数据",
                onLoad = {
                    activeViewModel.queryVoiceHistoryList(false)
                },
                backgroundColor = PlanetTheme.colors.listBackgroundColor(),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                emptyContent = {
                    renderEmptyState()
                },
                itemContent = { index, item ->
                    Column(
                        modifier =
                        Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(116.dp)
                            .background(
                                PlanetTheme.colors.cardBackgroundColor(),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .noDoubleClickableModifier {
                                // The room id is turned into text because the dialog's factory
                                // takes it that way; the dialog gets only this id, not the whole
                                // record.
                                val connectionHistoryDetailsDialog = ConnectionHistoryDetailsDialog.newInstance(
                                    item.roomId.toString()
                                )
                                // Shown on the activity's own supportFragmentManager under a fixed
                                // tag string.
                                connectionHistoryDetailsDialog.show(
                                    supportFragmentManager,
                                    "ConnectionHistoryDetailsDialog"
                                )
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The first line of the card is the record's formatted start time. The
                        // card's fixed 116dp height leaves room for this text, the 9dp gap and the
                        // 67dp stat row below.
                        Text(
                            text = item.connectionTime(),
                            color = PlanetTheme.colors.titleTextColor(),
                            fontSize = 15.sp,
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 8.dp
                            )
                        )

                        // The row holds three equal stat boxes. Each has weight 1f, so each gets a
                        // third of the row width after the row's 6dp side padding, and then pads
                        // itself 5dp on each side. This leaves 10dp between neighboring boxes and
                        // 11dp from each box to the card edge. For a 300dp row, each box slot is
                        // 96dp wide and the visible box is 86dp.
                        Row(
                            modifier =
                            Modifier
                                .padding(top = 9.dp)
                                .fillMaxWidth()
                                .height(67.dp)
                                .padding(horizontal = 6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // SpaceBetween pins the label to the top of the 67dp box and the value
                            // to its bottom. The same layout is repeated for all three boxes.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 5.dp
                                    )
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(
                                        PlanetTheme.colors.pageBackgroundColor(),
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "连线人数",
                                    color = PlanetTheme.colors.labelTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The count is inserted as the raw value with no unit or
                                // formatting.
                                Text(
                                    text = "${item.totalNum}",
                                    color = PlanetTheme.colors.valueTextColor(),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(top = 4.dp)
                                )
                            }

                            Column(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 5.dp
                                    )
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(
                                        PlanetTheme.colors.pageBackgroundColor(),
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "连线时长",
                                    color = PlanetTheme.colors.labelTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The minute count comes from the record's own totalMinute method,
                                // and only the "min" suffix is added here.
                                Text(
                                    text = "${item.totalMinute()}min",
                                    color = PlanetTheme.colors.valueTextColor(),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(top = 4.dp)
                                )
                            }

                            Column(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 5.dp
                                    )
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(
                                        PlanetTheme.colors.pageBackgroundColor(),
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Unlike the other two boxes, the value here is a row that puts an
                                // icon before the number, so its bottom line is the icon-and-text
                                // pair.
                                Text(
                                    text = "连线收益",
                                    color = PlanetTheme.colors.labelTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Row(
                                    modifier = Modifier.padding(top = 4.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The icon is fixed at 19dp square, and Fit scales the image
                                    // to fit inside that square without changing its aspect ratio.
                                    androidx.compose.foundation.Image(
                                        painter = painterResource(R.mipmap.ic_connection_income),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(19.dp)
                                            .height(19.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                    // The fee is shown as the raw value, with no currency
                                    // formatting or rounding done here.
                                    Text(
                                        text = "${item.totalFee}",
                                        color = PlanetTheme.colors.valueTextColor(),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier.padding(
                                            start = 4.dp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    companion object {

        const val TAG = "ConnectionHistoryActivity"

        /**
         * JvmStatic lets Java callers use ConnectionHistoryActivity.start(context) directly,
         * without going through the Companion instance.
         */
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, because the screen loads its own data through the view
            // model in initData.
            val intent = Intent(context, ConnectionHistoryActivity::class.java)
            context.startActivity(intent)
        }

    }

}
