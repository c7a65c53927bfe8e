/*
 * Shows a searchable, paged list of hot groups beside a column of group types, and lets the user
 * open a group or ask to join one. On start, initData requests the type list and observes the
 * policy result. The list comes from the teamContents LiveData, which groupList observes and
 * passes to a swipe-refresh list. Its refresh and load-more callbacks set viewModel.page before
 * calling newHotGroupList with the current type and search text. The search text, searchActive and
 * selectedTeamType are shared by the search bar, the type selector and both loaders. Join changes
 * from the approve dialog and from OfficialEvent posts both go back through the view model.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.teldanix.client.common.util.formatGroupSize
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo
import com.evdavo.whitepeachplanet.model.event.OfficialEvent
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class HotGroupActivity : BaseComposeViewModelActivity<GroupViewModel>() {

    /**
     * Enabled so that onTeenEvent can receive OfficialEvent posts from EventBus.
     */
    override fun isEventBusEnabled() = true

    override fun getContentTheme() = R.color.content_background

    /**
     * Type filter sent with every list request; a non-empty search sets it to null, so searches
     * are not limited to a type.
     */
    var selectedTeamType: TeamTypeEntity? = null
    /**
     * Bound to the search field; onSearchTextEdit rejects any edit that would make it longer than
     * 15 characters.
     */
    val searchText = mutableStateOf("")
    /**
     * Held through a state delegate, so the same RefreshLoadingState object stays in place while
     * groupList calls its methods on each recomposition.
     */
    val refreshState by mutableStateOf(RefreshLoadingState())
    /**
     * True after a non-empty query is submitted; contentView hides the type selector while it is
     * set.
     */
    val searchActive = mutableStateOf(false)

    companion object {

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, HotGroupActivity::class.java))
        }
    }

    @Composable
    override fun renderPage() {
        // The callback runs only on a keyboard action from the search field, not on each
        // keystroke; see searchBar.
        searchBar {
            onSearchInputChanged(it)
        }
        contentView()
    }

    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @Composable
    override fun ThemedTopBar() {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            AppBarContent(this, 0, {}, this@HotGroupActivity).renderAppBar()
        }
    }

    /**
     * The type list is requested once here, and each policy result opens either group creation or
     * verification through onPolicyResult.
     */
    override fun initData() {
        viewModel.hotGroupTypeList()
        observeLiveData(viewModel.policyInfo){
            onPolicyResult(it)
        }
    }

    @Composable
    fun contentView() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The selector animates out during a search, so the group list takes the whole row.
            AnimatedVisibility(
                visible = !searchActive.value
            ){
                groupTypeSelector {
                    // Each type entry is drawn by ContentItemRenderer, which is given the
                    // activity.
                    ContentItemRenderer(this@HotGroupActivity).renderItem(it)
                }
            }
            groupList()
        }
    }

    @Composable
    fun emptyView(){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.mipmap.ic_empty_group), contentDescription = "")
            Text(
                "暂无更多小组",
                color = PlanetTheme.getColors().textSecondary,
                fontSize = 14.sp
            )
        }
    }

    @Composable
    fun groupList(){
        // Until the first value arrives, the default is an empty list with canLoad true, so
        // emptyView shows first; the timestamp in the third slot is not read here.
        val teamList = viewModel.teamContents.observeAsState().value
            ?: Triple(emptyList(), true, Date().time)
        val (list,canLoad) = teamList
        // Runs on every recomposition; the branch depends on the view model's current page, and
        // canLoad is passed in either case.
        if (viewModel.page == 1) {
            refreshState.finishLoadMore(canLoad)
        } else {
            refreshState.startRefresh(canLoad)
        }
        // Any empty result, including an empty search result, replaces the list with emptyView, so
        // pull-to-refresh is not offered in that state.
        if (list.isEmpty()) {
            emptyView()
        } else {
            // Pulling down restarts from page 1, and reaching the end of the list calls
            // loadNextPage.
            SwipeListRefresh(
                list,
                refreshState,
                { resetAndLoad() },
                onLoad = { loadNextPage() },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ){_, it ->
                groupItem(it)
            }
        }
    }

    @Composable
    fun groupItem(it: TeamContentEntity){
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .noDoubleClickableModifier(onClick = { openGroupDetail(it) })
        ) {
            Row(
                modifier = Modifier
                    .height(56.5.dp)
                    .fillMaxWidth()
            ) {
                // The placeholder is also the error image, so a missing or broken headImage still
                // shows an avatar.
                AsyncImage(
                    model = it.headImage,
                    contentDescription = "",
                    modifier = Modifier
                        .size(56.5.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(R.mipmap.ic_group_avatar_placeholder),
                    error = painterResource(R.mipmap.ic_group_avatar_placeholder),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    // With weight 1 inside the 56.5dp row, this row gets whatever height is left
                    // after the introduction line below it.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = it.name ?: "",
                                color = PlanetTheme.getColors().textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 15.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text(
                                text = formatGroupSize(
                                    it.memberCount.toString(),
                                    it.memberNickname
                                ),
                                modifier = Modifier.padding(top = 2.dp),
                                color = PlanetTheme.getColors().textSecondary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                        // The button uses onJoinClick rather than the card's click, and its colour
                        // and label both follow isJoin.
                        Button(
                            onClick = {
                                onJoinClick(it)
                            },
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(0.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (it.isJoin)
                                    PlanetTheme.getColors().backgroundSecondary
                                else
                                    PlanetTheme.getColors().primary
                            ),
                            modifier = Modifier
                                .width(56.dp)
                                .height(26.dp)
                        ) {
                            Text(
                                text = if (it.isJoin) "已加入" else "加入",
                            )
                        }
                    }

                    // A null introduction and an empty one both fall back to the same placeholder
                    // text.
                    Text(
                        text = it.introduction?.run {
                            takeIf { it.isNotEmpty() }?: "暂无小组简介"
                        }?:"暂无小组简介",
                        modifier = Modifier.fillMaxWidth(),
                        color = PlanetTheme.getColors().textTertiary,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

    }
    /**
     * An unjoined group gets the approve dialog, whose result reaches the view model through
     * joinTeam; a joined group opens its page, as a card tap does.
     */
    private fun onJoinClick( it: TeamContentEntity){
        if (!it.isJoin) {
            showApproveDialog(it.id.toString())
        } else {
            GroupActivity.start(
                this@HotGroupActivity,
                it.id.toString()
            )
        }
    }


    fun openGroupDetail(it: TeamContentEntity){
        GroupActivity.start(
            this@HotGroupActivity,
            it.id.toString()
        )
    }

    /**
     * Builds a start-aligned, single-line HTML text view that ends in an ellipsis when the text is
     * too long; bindTitleView fills it.
     */
    fun createTitleView(it: Context): HtmlLoaderTextView {
        return HtmlLoaderTextView(it).apply {
            gravity = Gravity.START
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }


    fun bindTitleView(it: TeamContentEntity, textview: HtmlLoaderTextView) {
        // Renders contentTitle with false as the second argument and an empty callback.
        textview.renderHtml(it.contentTitle, false) {}
    }

    @Composable
    fun groupTypeSelector(teamSelectCall: @Composable (TeamTypeEntity) -> Unit){
        val typeList = viewModel.teamTypes.observeAsState().value ?: emptyList()
        val listState = rememberLazyListState()
        // Selection starts at index 0 and survives recomposition; the same state object is shared
        // with every row through IndexedItemContent.
        val selectIndex = remember {
            mutableStateOf(0)
        }
        LazyColumn(modifier = Modifier
            .width(88.dp)
            .fillMaxHeight()
            .background(PlanetTheme.getColors().backgroundSecondary),
            state = listState){
            buildGroupTypeList(typeList, selectIndex, teamSelectCall,this)
        }

    }

    private fun buildGroupTypeList(
        list: List<TeamTypeEntity>,
        selectIndex: MutableState<Int>,
        teamSelectCall: @Composable (TeamTypeEntity) -> Unit,
        scope: LazyListScope
    ) {
        // The item value is ignored; each row receives the whole list and its own index.
        scope.itemsIndexed(list){ index, _ ->
            IndexedItemContent(list, selectIndex, teamSelectCall).renderIndexedItem(this, index)
        }
    }

    @Composable
    fun searchBar(searchCall: (String) -> Unit){
        val focusManager = LocalFocusManager.current
        val searchInputStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .fillMaxWidth()
                .height(36.dp)
                .background(PlanetTheme.getColors().backgroundSecondary, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(R.mipmap.ic_search), contentDescription = "")
            // Edits go through onSearchTextEdit, which may drop them, so the field only shows text
            // that passed the length check.
            smartInputText(
                value = searchText,
                height = 53.dp,
                modifier =  Modifier.padding(4.dp),
                outerModifier = Modifier.weight(1f),
                textStyle = searchInputStyle,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                onValueChange = {
                    onSearchTextEdit(it)
                },
                keyboardActions = KeyboardActions(
                    onAny = {
                        focusManager.clearFocus()
                        searchCall(searchText.value)
                    }
                ),
            )
        }

    }

    private fun onSearchInputChanged(it: String) {
        // Submitting an empty query only brings the type selector back; the list is not reloaded.
        searchActive.value = it.isNotEmpty()
        if (it.isNotEmpty()) {
            selectedTeamType = null
            resetAndLoad()
        }
    }

    private fun onSearchTextEdit(it: String){
        // An edit that is too long is dropped whole, not cut short: pasting 20 characters into an
        // empty field leaves it empty, while typing simply stops at 15.
        if(it.length <= 15) {
            searchText.value = it
        }
    }

    private fun showApproveDialog(teamId: String) {
        // The dialog reports an id and the chosen join state, which are passed unchanged to the
        // view model.
        ApproveDialogFragment.newInstance(teamId) { id, isJoin ->
            joinTeam(id, isJoin)
        }.show(this.supportFragmentManager, "")
    }

    private fun joinTeam(joinTeamId: String, isJoin: Boolean) {
        viewModel.updateTeamJoinStatus(joinTeamId, isJoin)
    }

    private fun onPolicyResult(pair: Pair<Boolean, UserPolicyInfo>){
        // Only the Boolean decides the screen to open; the UserPolicyInfo value is not used.
        val (isActivated, _) = pair
        if (isActivated) {
            startActivity(Intent(this, CreateGroupActivity::class.java))
        } else {
            GroupTransferVerifyActivity.launch(this, teamId = "GROUP_TEAM_ID")
        }
    }

    private fun loadNextPage(){
        // The page is advanced before the request, so from page 2 the next call uses page 3 and
        // groupList then takes its non-first-page branch.
        viewModel.setPageValue(viewModel.page + 1)
        viewModel.newHotGroupList(selectedTeamType,searchText.value)
    }

    fun resetAndLoad(){
        // Used by pull-to-refresh and by a non-empty search, so both start again from the first
        // page.
        viewModel.setPageValue(1)
        viewModel.newHotGroupList(selectedTeamType,searchText.value)
    }

    /**
     * Handled on the main thread; events without a teamId are ignored, joinType 1 marks the team
     * joined, and any other value marks it not joined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenEvent(officialEvent: OfficialEvent) {
        officialEvent.teamId?.let { id ->
            if (officialEvent.joinType == 1) {
                viewModel.updateTeamJoinStatus(id, true)
            } else {
                viewModel.markTeamNotJoined(id)
            }
        }
    }



}
