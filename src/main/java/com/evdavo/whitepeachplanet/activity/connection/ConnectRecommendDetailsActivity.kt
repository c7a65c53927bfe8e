/*
 * Shows a pull-to-refresh list of astrologer items for one zone, with a filter bar and a "live
 * only" toggle above it. The `launch` helper passes the title and zone id as intent extras.
 * `onCreate` builds the view model's request from the zone id, and `initData` does the first load
 * and fetches the filter data. Every reload goes through `refreshList`, which copies the toggle's
 * state into the request before loading. Toggling the switch, pulling to refresh, changing a
 * filter or clearing filters on the empty screen all end in `refreshList`.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.biz.R as BizR
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.view.compose.AstrologerItem
import com.evdavo.whitepeachplanet.view.compose.ConFilterToolView
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.rememberDrawablePainter
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.widget.EmptyContent
import evdavo.taobaibai.base.widget.SwipeListRefresh

class ConnectRecommendDetailsActivity : BaseComposeViewModelActivity<ConnectionRecommendViewModel>() {

    var titleState: MutableState<String> = mutableStateOf("")

    /**
     * Lazy because it needs `activeViewModel` and `supportFragmentManager`, which only exist once
     * the activity is set up. Its last callback reloads the list, so filter changes trigger a
     * refresh; the other callback does nothing.
     */
    val filterView: ConFilterToolView by lazy {
        ConFilterToolView(this, supportFragmentManager, activeViewModel, {}, { refreshList() })
    }

    /**
     * A missing extra yields 0L, which then goes into the request as the zone id.
     */
    val zoneId: Long by lazy { intent.getLongExtra(EXTRA_ZONE_ID, 0L) }

    @Composable
    private fun ContentView() {
        // Reload whenever the live-only filter is toggled
        LaunchedEffect(activeViewModel.enabledState.value) {
            // The effect runs once on first composition and again each time the toggle value
            // changes, so every flip reloads the list.
            refreshList()
        }

        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            FilterBar()
            // `onLoad` is empty, so scrolling to the end loads nothing more. The empty view clears
            // the consult filters, turns the toggle off and resets the request, in that order,
            // before reloading. `refreshList` then sets `liveStatus` back to null. If the toggle
            // was on, the effect above also fires and reloads.
            SwipeListRefresh(
                    list = activeViewModel.voiceInfos,
                    loadingState = activeViewModel.getListState(),
                    onRefresh = { refreshList() },
                    onLoad = { },
                    modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 6.dp),
                    backgroundColor = PlanetTheme.colors.refreshBackground(),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    emptyContent = {
                        EmptyContent(message = "当前没有更多咨询师了",
                                buttonText = "清除筛选",
                                ratio = 0.35f,
                                onClick = {
                                    activeViewModel.consultEnums.clear()
                                    activeViewModel.enabledState.value = false
                                    activeViewModel.resetRequest()
                                    refreshList()
                                })
                    },
                    itemContent = { _, item -> AstrologerItem(item) },
            )
        }
    }

    @Composable
    override fun renderPage() {
        // The title is written during composition, and getThemeTitleText() reads it from this state.
        titleState.value = intent.getStringExtra(EXTRA_TITLE).toString()
        ContentView()
    }


    override fun getContentTheme(): Int = BizR.drawable.bg_page


    /**
     * Loads the list, then fetches the astrologer intro and the price ranges. Each intro value is
     * passed to the filter bar, and a null value throws at `!!`.
     */
    override fun initData() {
        refreshList()
        activeViewModel.queryAstrologerIntro()
        activeViewModel.loadPriceRanges()
        observeLiveData(activeViewModel.intro) { filterView.setAstrologerIntro(it!!) }
    }

    fun refreshList() {
        // Toggle on gives `liveStatus` 1, and toggle off gives null. The same request object is
        // then passed to the load call.
        activeViewModel.request.liveStatus = if (activeViewModel.enabledState.value) 1 else null
        activeViewModel.loadMoreVoiceSpace(activeViewModel.request)
    }

    override fun getThemeTitleText(): String = titleState.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `refreshList` reads and changes this request, so it has to exist before any refresh.
        activeViewModel.request = RequestAstrologerMore(zoneId = zoneId)
    }

    @Composable
    fun FilterBar() {
        // The trailing block adds the live-only switch to the filter row, and `consultEnums` holds
        // the selected consult filters. Tapping the row flips `enabledState`, which changes the
        // icon and rekeys the reload effect.
        filterView.filterToolRow(checkEnum = activeViewModel.consultEnums, isLogin = true) {
            Row(
                    modifier = Modifier.noDoubleClickable { activeViewModel.enabledState.value = !activeViewModel.enabledState.value },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,) {
                Image(
                        painter = rememberDrawablePainter(if (activeViewModel.enabledState.value) R.mipmap.ic_live_only_checked else R.mipmap.ic_live_only_unchecked),
                        contentDescription = null,
                )

                Text(
                        text = "只看直播",
                        modifier = Modifier.padding(start = 4.dp),
                        color = PlanetTheme.colors.textPrimary(),
                        fontSize = 14.sp
                )
            }
        }

    }

    companion object {
        const val EXTRA_TITLE: String = "TITLE"
        const val EXTRA_ZONE_ID: String = "ZONE_ID"

        @JvmStatic
        fun launch(context: Context, title: String, zoneId: Long) {
            val intent = Intent(context, ConnectRecommendDetailsActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ZONE_ID, zoneId)
            context.startActivity(intent)
        }
    }
}
