/*
 * Shows a three-column grid of stars in two sections, the ones the user has joined and all of
 * them, both fed by the view model's starDiff pair. initData asks the view model to run its query.
 * renderPage observes starDiff and passes its first and second lists to DrawStarView. DrawStarView
 * lays out, for each section, a title followed by either star tiles or one empty-state message.
 * Each tile opens GroupActivity for its star id and may carry a role badge, and a received
 * OfficialEvent re-runs the query so the grid refreshes.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import com.evdavo.whitepeachplanet.model.event.OfficialEvent
import com.evdavo.whitepeachplanet.viewmodel.StarViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 官方星球页面，包括我加入的星球和所有星球。
 */
class OfficialStarActivity : BaseComposeViewModelActivity<StarViewModel>() {

    companion object {
        /**
         * Intent extra key under which start stores its optional string.
         */
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context, extraData: String? = null) {
            val intent = Intent(context, OfficialStarActivity::class.java)
            // A null extraData leaves the intent without this key at all rather than storing a
            // null value under it.
            extraData?.let {
                intent.putExtra(EXTRA_DATA, it)
            }
            context.startActivity(intent)
        }

    }

    /**
     * 官方星球网格，每行三列，依次为“我的星球”和“所有星球”两个板块
     */
    @Composable
    fun DrawStarView(
        myStarData: List<StarResponseItem>,
        allStarData: List<StarResponseItem>,
    ) {
        Column {
            // Tiles flow three per row, so five stars give one full row and a second row of two.
            // The 6.5dp gaps separate columns only; vertical spacing comes from each tile's own
            // top padding.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.5.dp)
            ) {
                // 1. “我的星球” 板块标题，占满一行
                item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                    drawSectionTitle("我的星球")
                }

                // 2. “我的星球” 内容区域
                if (myStarData.isNotEmpty()) {
                    // The index is ignored, and with no key given the tiles are identified by
                    // position.
                    itemsIndexed(myStarData) { _, item ->
                        drawStarItem(item)
                    }
                } else {
                    // An empty list becomes a single wide message cell, so a section never shows
                    // only its bare title.
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        drawEmptyText("当前尚未加入任何星球噢~")
                    }
                }

                // 3. “所有星球” 板块标题，占满一行
                item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                    drawSectionTitle("所有星球")
                }

                // 4. “所有星球” 内容区域
                if (allStarData.isNotEmpty()) {
                    itemsIndexed(allStarData) { _, item ->
                        drawStarItem(item)
                    }
                } else {
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        drawEmptyText("暂无更多星球噢~")
                    }
                }
            }
        }
    }

    /* 观察星球数据并绘制网格 */
    @Composable
    override fun renderPage() {
        // observeAsState yields null until starDiff first emits, so the empty pair keeps both
        // sections in their empty-text state. The inner elvis operators on the next line cover a
        // pair whose lists are themselves null.
        val starData = getActiveViewModel().starDiff.observeAsState().value
                    ?: Pair(listOf(), listOf())
        DrawStarView(starData.first ?: listOf(), starData.second ?: listOf())
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        // The preview only defers to the base activity's preview.
        super.PreviewContent()
    }

    override fun initData() {
        // Starts the query whose result arrives through starDiff; onTeenEvent reuses this same
        // call as its refresh path.
        getActiveViewModel().queryPlanet()
    }

    override fun getThemeTitleText(): String {
        return "官方星球"
    }

    /**
     * 展示当前板块分类的标题
     */
    @Composable
    fun drawSectionTitle(title: String) {
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Icon drawn in front of the title, with Crop scaling and an empty content
            // description.
            Image(
                painter = painterResource(R.mipmap.O7),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )

            // weight(1f) gives the title all the row width left after the icon.
            Text(
                modifier = Modifier
                    .padding(start = 7.5.dp)
                    .weight(1f),
                text = title,
                color = PlanetTheme.getColors().titleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp
            )
        }
    }

    /**
     * @param text 空列表时显示的提示文本。
     * @description 星球展示的空状态：列表为空时显示居中的提示文本。
     */
    @Composable
    private fun drawEmptyText(text: String) {
        // fillMaxWidth with centered alignment centers the message across the whole cell, and the
        // 28dp vertical padding gives the empty state its height.
        Box(
            modifier = Modifier
                .padding(vertical = 28.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = colorResource(R.color.u1),
                fontSize = 14.sp
            )
        }
    }

    /**
     * @param bean 星球数据实体 [StarResponseItem]，包含星球 ID、封面图以及管理员和星主的角色标识。
     * @see GroupActivity
     * @see StarResponseItem
     * @description 星球展示：渲染单个星球的 Item，点击头图跳转到对应星球页面，并根据用户身份（管理员/星主）显示对应的身份徽章图标。
     */
    @Composable
    private fun drawStarItem(bean: StarResponseItem) {
        Box(
            modifier = Modifier
                .padding(top = 7.dp)
        ) {
            // The image is 125dp tall including its 6dp top padding. The clip comes after the
            // padding, so the rounded corners apply to the drawn picture. The same drawable serves
            // as the placeholder while loading and as the fallback on error.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(125.dp)
                    .padding(top = 6.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .noDoubleClickableModifier {
                        // The star's id is passed on in its string form.
                        GroupActivity.start(this@OfficialStarActivity, bean.id.toString())
                    },
                model = bean.headImage,
                error = painterResource(R.mipmap.Z8),
                placeholder = painterResource(R.mipmap.Z8),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // Admin is checked first, so a star where both isAdmin and isLeader hold shows only
            // the Ma badge. When neither holds the value is null and no badge is drawn.
            val administrator = when {
                bean.isAdmin() -> R.mipmap.Ma
                bean.isLeader() -> R.mipmap.La
                else -> null
            }
            administrator?.let {
                // Drawn after the image at the Box's default top-start position, so the badge
                // overlays the tile's top-left corner, starting in the 6dp band above the picture.
                Image(
                    painter = painterResource(id = administrator),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Opts this screen into EventBus so that onTeenEvent can receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * MAIN thread mode starts the refresh query on the UI thread whatever thread posted the
     * OfficialEvent; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenEvent(officialEvent: OfficialEvent) {
        //更新UI
        initData()
    }
}
