/*
 * Shows a paged list of report messages with pull-to-refresh and load-more, where tapping a card
 * opens an article detail screen. The view model's reportItems LiveData delivers pairs of a
 * refresh type and a page of items. The observer replaces or extends the reports Compose state and
 * updates refreshState, which is shared with SwipeListRefresh. Content reads reports, so every
 * assignment recomposes ReportList, and the list's refresh and load callbacks go back to
 * fetchData. Each refresh result also posts a ClearMessageCountEvent on the default EventBus.
 * onFirstCompose must run before any data arrives, because it registers the observer and starts
 * the first fetch.
 */
package com.evdavo.whitepeachplanet.fragment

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.MessageReportBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.ReportListViewModel

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout
import evdavo.taobaibai.net.utils.Utils

import org.greenrobot.eventbus.EventBus

class ReportFragment : BaseComposeViewModelFragment<ReportListViewModel>() {

    /**
     * Compose state read by Content, so each assignment triggers recomposition; it is replaced on
     * refresh and reassigned to a new concatenated list on load more.
     */
    var reports by mutableStateOf<List<MessageReportBean>>(listOf())
    /**
     * Handed to SwipeListRefresh as its loading state; only the observer below changes it, passing
     * whether the last page had any items.
     */
    var refreshState by mutableStateOf(RefreshLoadingState())

    override fun onFirstCompose() {
        // Tied to the view lifecycle, so results are delivered only while the view exists; a null
        // page is treated as an empty list in both branches.
        viewModel.reportItems.observe(viewLifecycleOwner) { (key, list) ->
            when (key) {
                RefreshTypeEnum.REFRESH -> {
                    reports = list.orEmpty()
                    // The flag is false when the page is null or empty, so an empty first page
                    // passes false.
                    refreshState.finishLoadMore(!list.isNullOrEmpty())
                    // Posted for every refresh result, including an empty one.
                    EventBus.getDefault().post(ClearMessageCountEvent())
                }
                RefreshTypeEnum.LOAD_MORE -> {
                    // On a read-only List var, += builds a new list and assigns it through the
                    // state delegate, so 10 shown items plus a page of 10 become a fresh 20-item
                    // list.
                    reports += list.orEmpty()
                    refreshState.startRefresh(!list.isNullOrEmpty())
                }
            }

        }
        // The same no-argument call is used for the first load and for pull-to-refresh in Content.
        viewModel.fetchData()
    }


    @Composable
    override fun Content() {
        // The first lambda is the refresh callback and the trailing lambda is load more, which
        // explicitly asks for LOAD_MORE.
        ReportList(reports, { viewModel.fetchData() }) {
             viewModel.fetchData(RefreshTypeEnum.LOAD_MORE)
        }
    }

    @Composable
    fun ReportList(dataList: List<MessageReportBean>, refreshCall:() -> Unit, loadCall:() -> Unit) {
        // Receives the shared refreshState and supplies the placeholder layout built from an image
        // and a string resource.
        SwipeListRefresh(
            list = dataList,
            loadingState = refreshState,
            onRefresh = refreshCall,
            onLoad = loadCall,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            emptyContent = {
                EmptyContentLayout(R.mipmap.xd, getString(R.string.E2), weight = 0.5f)
            }) { _, item ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .noDoubleClickableModifier {
                        // The click modifier comes after the 12dp horizontal margin and before the
                        // background, so the tap area matches the grey card and leaves out the
                        // outer margin.
                        openArticleDetail(item)
                    }
                    .background(Color(0xFFF8F9FB), RoundedCornerShape(6.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Loads item.avatar into a 40dp rounded square, cropped to fill, and shows a
                    // fallback mipmap if loading fails.
                    AsyncImage(
                        model = item.avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        error = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.Z8),
                        contentScale = ContentScale.Crop
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null nickname falls back to a fixed label; the fixed heights equal the
                        // line heights, so the name row is 20dp and the time row is 17dp.
                        Text(
                            text = item.nickname ?: "咨询师",
                            modifier = Modifier.height(20.dp),
                            color = Color(0xFF0A1220),
                            fontSize = 14.sp,
                            lineHeight = 20.sp
                        )
                        Text(
                            text = item.createTime,
                            modifier = Modifier.height(17.dp),
                            color = Color(0xFF999CA1),
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                    // Takes all remaining row width, which pushes the type tag to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The tag has a fixed 52dp width. Its border brush uses two identical theme
                    // colours, so it draws one flat colour that matches the text.
                    Text(
                        text = item.secondTypeName + "报告",
                        modifier = Modifier
                            .width(52.dp)
                            .border(
                                0.5.dp, Brush.linearGradient(
                                    listOf(
                                        PlanetTheme.colors.text, PlanetTheme.colors.text
                                    )
                                ), RoundedCornerShape(4.dp)
                            )
                            .padding(vertical = 3.dp),
                        color = PlanetTheme.colors.text,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Background and padding are applied before the size modifiers, so the white panel
                // spans the full width, while wrapContentWidth centres the content inside it.
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(4.dp))
                        .padding(8.dp)
                        .fillMaxWidth()
                        .wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Audit status 3: the report is hidden behind a violation notice
                    if (item.auditStatus == 3) {
                        Image(
                            painter = painterResource(id = R.mipmap.Y7),
                            contentDescription = null
                        )
                        Text(
                            text = "内容涉及违规",
                            modifier = Modifier.height(20.dp),
                            color = Color(0xFF999CA1),
                            fontSize = 11.sp,
                            lineHeight = 20.sp
                        )
                    } else {
                        // fillMaxWidth makes the title span the panel, so its text starts at the
                        // left edge instead of being centred.
                        Text(
                            text = item.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFF0A1220),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp
                        )
                    }
                }
            }
        }
    }

    fun openArticleDetail(item: MessageReportBean) {

        // requireContext throws if the fragment is detached; the bundle passes the item's
        // contentId and userId with articleType fixed at 1.
        ArticleDetailActivity.launch(  requireContext(),ArticleIntentBundle(item.contentId , item.userId , articleType = 1));
    }
    fun openAstrologerPage(item: MessageReportBean) {
        // userId is converted to a string both for the target page and for the check of whether it
        // belongs to the logged-in user.
        AstrologerActivity.start(requireContext(), item.userId.toString(), LoginUtils.isCurrentUserId(item.userId.toString()));
    }

    @Preview
    @Composable
    override fun composeContent() {
        super.composeContent()
    }
}
