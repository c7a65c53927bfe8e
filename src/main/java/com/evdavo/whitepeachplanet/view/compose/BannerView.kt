/*
 * Shows a looping image carousel by wrapping a view-based BannerViewPager in Compose, with a row
 * of dot indicators drawn over it. Each item is mapped to a CommunityBanner. The pager is built
 * once in the factory and given the current list on every update. Its page-change callback writes
 * the selected position into a remembered int state, and that state sets each dot's colour and
 * width, so a swipe or auto-play step recomposes the indicator row. Clicks are resolved through
 * the latest items and callback kept in updated state.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.evdavo.whitepeachplanet.adapter.CommunityBannerAdapter
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.OnBannerData
import com.zhpan.bannerview.BannerViewPager

import evdavo.taobaibai.base.compose.PlanetTheme

/**
 *
 * @param activity 用于绑定生命周期组件的Activity
 * @param onBannerClick OnBannerData的点击回调
 * @param items 轮播数据：轮播背景图等
 */
@Composable
fun <T: OnBannerData> BannerView(
    activity: FragmentActivity,
    items: List<T>,
    modifier: Modifier = Modifier,
    intervalMillis: Int = 3000,
    autoPlay: Boolean = true,
    communityFlag: Boolean = false,
    horizontal: Alignment.Horizontal = Alignment.CenterHorizontally, // 默认水平居中
    selectedColor: Color = PlanetTheme.colors.indicatorSelected(),
    unselectedColor: Color = PlanetTheme.colors.indicatorUnselected(),
    onBannerClick: (T) -> Unit = {},
) {
    // 当前选中索引
    val selectIndex = remember { mutableIntStateOf(0) }
    // The factory lambda runs only once, so it reads items and the click callback through these
    // holders; capturing the parameters directly would keep the first list and callback for the
    // life of the view.
    val latestItems = rememberUpdatedState(items)
    val latestOnBannerClick = rememberUpdatedState(onBannerClick)
    val density = LocalDensity.current

    // This list is rebuilt on every recomposition and handed to the pager through setData in
    // update.
    val bannerBeans = items.map { data ->
        CommunityBanner(
            id = data.picId(),
            pic = data.picUrl(),
            cornerMark = data.picCornerMark(),
            linkURL = data.linkURL()
        )
    }

    // The caller's modifier is applied to the pager below, after fillMaxWidth, not to this Box;
    // the indicator row overlays the pager from the Box's top start.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // 定义底层视图Banner
        AndroidView(
            factory = { context ->
                BannerViewPager<CommunityBanner>(context).apply {
                    // The adapter reports a page index that is looked up in the current items
                    // list, so it relies on bannerBeans keeping the same order as items.
                    setAdapter(CommunityBannerAdapter(communityFlag) { _, index ->
                        latestOnBannerClick.value(latestItems.value[index])
                    })
                    setLifecycleRegistry(activity.lifecycle)
                    setPageStyle(8, 1.0f)
                    // dp.value is the raw number, not pixels, so the corner radius is converted
                    // with the screen density.
                    setPageMargin(0.dp.value.toInt())
                    setRoundCorner(with(density) { 12.dp.roundToPx() })
                    setCanLoop(true)
                    setIndicatorVisibility(View.GONE)
                    setInterval(intervalMillis)
                    setScrollDuration(600)
                    setAutoPlay(autoPlay)
                    create()
                    // 当前的Page改变时，刷新indicator
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Writing this state recomposes the indicator items that read
                            // selectIndex.
                            selectIndex.intValue = position
                        }
                    })
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            update = { banner ->
                // AndroidView在创建后就会被重新组合的，setData函数会在AndroidView创建后调用，之后AndroidView中数据更新后AndroidView就会重新组合，然后也会调用setData函数，起始是update函数会一直调用，当其中BannerData变化时，薪资数据也会被赋予
                banner.setData(bannerBeans)
            }
        )
        // 再顶层视图中显示indicator
        /**
         * 只有一个元素时不显示
         */
        val modifyHorizontal = if (horizontal == Alignment.Start) {
            // With start alignment the row gets 28dp of end padding; any other alignment leaves
            // the row unpadded.
            Modifier.padding(end = 28.dp)
        } else {
            Modifier
        }
        // Indicators appear only for two or more banners; with one or zero items only the pager is
        // shown.
        if (bannerBeans.size > 1) {
            LazyRow(
                modifier = modifyHorizontal.then(Modifier.fillMaxWidth()),
                contentPadding = PaddingValues(bottom = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp, horizontal)
            ) {
                itemsIndexed(bannerBeans) { position, _ ->
                    // 定义 indicator
                    val indicatorColor = if (selectIndex.intValue == position) {
                        selectedColor
                    } else {
                        unselectedColor
                    }
                    // The selected dot is 8dp wide and the others 4dp, all 4dp high; because the
                    // box is clipped to CircleShape, a 4x4 box becomes a circle and an 8x4 box
                    // becomes a pill.
                    val indicatorWidth = if (selectIndex.intValue == position) 8 else 4
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(indicatorColor)
                            .width(indicatorWidth.dp)
                            .height(4.dp)
                    )
                }
            }
        }
    }
}
