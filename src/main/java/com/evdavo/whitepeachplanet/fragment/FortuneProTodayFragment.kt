/*
 * Shows today's fortune page. It combines a view-binding layout that holds a native fortune card
 * with a Compose area for the almanac, a header and mood tags. Data comes from the LiveData
 * streams of SharedFateStream, which initObservers watches. Those observers feed the card directly
 * and repost parts of the entity into FortuneViewModel LiveData, and the composables observe that
 * LiveData and recompose. The click handlers that open other screens pass through runIfVisible, so
 * they do nothing once onInvisible has run. The document chosen in the select-list screen, and
 * each EventBus refresh event, go back into SharedFateStream.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.DocumentSelectListActivity
import com.evdavo.whitepeachplanet.activity.FateArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.bean.enums.FateProBgEnums
import com.evdavo.whitepeachplanet.databinding.FragmentFortuneProBinding
import com.evdavo.whitepeachplanet.ext.setComposeContent
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.FortuneViewModel
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.FateAlmanac
import com.evdavo.whitepeachplanet.model.entity.FateNewTag
import com.evdavo.whitepeachplanet.model.entity.FateSubject
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.entity.FateTagInfo
import com.evdavo.whitepeachplanet.model.entity.FortuneRequest
import com.evdavo.whitepeachplanet.model.entity.GoodBadList
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.FateAlmanacEnums
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.imagepre.ImageViewer
import com.evdavo.whitepeachplanet.utils.listener.ISharedAction
import com.evdavo.whitepeachplanet.activity.SharedFateActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.evdavo.whitepeachplanet.view.FortuneCardWidget
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.themePainter
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FortuneProTodayFragment:BaseViewModelFragment<FragmentFortuneProBinding, FortuneViewModel>(),
    ISharedAction {

    /**
     * Starts true. Only onInvisible changes it, and nothing in this class sets it back, so once it
     * is cleared the title bar stays hidden and every runIfVisible block is skipped for the life
     * of the fragment.
     */
    private var isVisible = true

    override fun getLayoutId(): Int {
        return R.layout.d3
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The title bar's visibility is read from isVisible, so if onInvisible ran before the view was
     * built, the title stays hidden when the view appears. The back button bypasses runIfVisible
     * and always finishes the activity.
     */
    override fun initView() {
        binding?.ivBack?.setDebouncedClickWithDefaults { requireActivity().finish() }
        binding?.ivShare?.setDebouncedClickWithDefaults { onShare() }
        binding?.ivMainSetting?.setDebouncedClickWithDefaults { onSelectDocumentClick() }
        binding?.clTopTitle?.setVisible(isVisible)
    }

    /** Opens the poster of today's fortune for the shown record. */
    override fun onShare() = runIfVisible {
        // Falls back to an empty document name when no request has been published yet.
        SharedFateActivity.startShare(requireContext(), documentName = SharedFateStream.getRequestData().value?.name ?: "")
    }

    override fun initData(bundle: Bundle?) {
        // The Compose host renders composeContent, which draws only the almanac, the header and
        // the mood tags; the trend-tag and article composables below are not reached from it.
        binding?.compressFortuneTag?.setComposeContent(this) { composeContent() }
    }

    override fun initObservers() {
        super.initObservers()
        // Each new request decides whether the card shows the fortune or the empty state.
        observeData(SharedFateStream.getRequestData()){
            updateFortuneCard(it)
        }
        // The binding is captured once here, so the observers below work on a non-null binding and
        // are not registered at all if the binding is null.
        binding?.also { binding ->
            observeData(SharedFateStream.getPrintMachineWrapMsg()){ updateFortuneContent(binding, it)}
            observeData(SharedFateStream.getSelfData()){ updateFortuneEmpty(binding,it)}
            // postValue hands each value to the main thread later. If several values are posted to
            // one LiveData before dispatch, only the last one reaches the composables.
            observeData(SharedFateStream.getEntityData()){
                // Tags are posted only for a non-null entity with a non-null list, so a null
                // entity leaves the previously shown tags in place.
                if (it != null) {
                    it.fateTags?.let { tags ->
                        viewModel.tagLiveData.postValue(Pair(tags,tags.size))
                    }
                }
                // Unlike the tags, this is posted even for a null entity, as Pair(null, null),
                // which clears the article section.
                viewModel.articleLiveData.postValue(Pair(it?.teamHotContents,it?.fateCards?.firstOrNull()))
                // Only the first fate card is bound. The first callback ignores its arguments. The
                // second opens the image viewer with the tapped view as the shared view, but only
                // while the fragment is visible.
                binding.fortuneCard.bindCard(it?.fateCards?.firstOrNull(),
                    { _, _ -> },
                    { iv, url ->
                        runIfVisible { ImageViewer.of(url).setShareView(iv).show() }
                    })
                binding.fortuneCard.bindWish(it?.fateSubject) {
                    // Here it is the FateSubject passed by the callback, shadowing the entity of
                    // the outer lambda.
                    onSubjectClick(it)
                }
                if (it != null) {
                    val fateNewTags = it.fateNewTags
                    if (fateNewTags != null) {
                        viewModel.newTagLiveData.postValue(Pair(fateNewTags, fateNewTags.size))
                    }
                }
                if (it != null) {
                    val fateAlmanac = it.fateAlmanac
                    if (fateAlmanac != null) {
                        viewModel.almanacLiveData.postValue(fateAlmanac)
                    }
                }
            }
        }
    }


    /**
     * Delivered on the main thread. It is registered because isEventBusEnabled returns true, and
     * it only forwards the event to the shared stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDocument(event: DocumentRefreshEvent){
        SharedFateStream.onDocumentRefresh(event)
    }

    /**
     * Hides the title bar and switches off every action guarded by runIfVisible.
     */
    fun onInvisible(){
        isVisible = false
        binding?.clTopTitle?.setVisible(false)
    }

    /**
     * Runs the block only while isVisible is true; otherwise the call is silently dropped.
     */
    fun runIfVisible(block:() -> Unit){
        if (isVisible) block()
    }


    @Composable
    fun composeIcon(resId:Int){
        // The image is fixed at 81 by 27 dp, and the 20 dp vertical padding sits outside that
        // size.
        Image(painter = painterResource(id = resId), contentDescription = "", modifier = Modifier
            .padding(vertical = 20.dp)
            .size(81.dp, 27.dp))
    }

    @Composable
    fun composeHeader(){
        // The two paddings add up to 24 dp on the start and end sides, with 22 dp on top.
        Row(Modifier
            .padding(start = 16.dp, top = 22.dp, end = 16.dp)
            .padding(horizontal = 8.dp)) {
            Image(painter = painterResource(id = com.evdavo.biz.R.mipmap.I), contentDescription = "",
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp),
                contentScale = ContentScale.Crop)
            Text(modifier = Modifier.padding(start = 4.dp),
                text = stringResource(id = com.evdavo.biz.R.string.B),
                fontSize = 12.sp,
                color = PlanetTheme.colors.hintText
            )
        }
    }

    @Composable
    fun composeTitleRow(text:String, @SuppressLint("ModifierParameter") modifier: Modifier = Modifier.padding(horizontal = 16.dp),
                        content:@Composable() (()->Unit)? = null){
        // The title takes weight 1f, which pushes the optional trailing content to the row's end
        // edge; when content is null, the title simply fills the row.
        Row(modifier,
            verticalAlignment = Alignment.CenterVertically){
            Image(painter = painterResource(id = R.mipmap.O7), contentDescription = "",
                contentScale = ContentScale.FillBounds)
            Text(text = text,
                modifier = Modifier
                    .padding(start = 7.5.dp)
                    .weight(1f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = PlanetTheme.colors.titleText,
                lineHeight = 15.sp,
            )
            content?.invoke()
        }
    }

    @Composable
    fun composeAlmanacItem(enums: FateAlmanacEnums, model:GoodBadList? = null){
        // The dot and the text share one colour, picked by whether the enum counts as good.
        val color = if (FateAlmanacEnums.isGood(enums)) PlanetTheme.colors.goodPoint else PlanetTheme.colors.badPoint
        // A null model is replaced by a default GoodBadList, so the text falls back to an empty
        // string.
        val tempModel = model ?: GoodBadList()
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(
                horizontal = 9.dp, vertical = 8.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier
                .padding(top = 6.dp)
                .size(6.dp)
                .background(color, CircleShape))
            Text(text = tempModel.normalContent ?: "",
                fontSize = 13.sp,
                color = color
            )
        }
    }


    /**
     * The style, icon and title come from almanacEnums alone. isGood affects only whether the
     * header shows when both columns carry the same state.
     */
    @Composable
    fun RowScope.composeGoodBadColumn(isGood:Boolean = true,almanacEnums: FateAlmanacEnums,list: List<GoodBadList>? = listOf()){
        val subbList = list ?: listOf()
        val resId:Int
        val gradientColors:List<Color>
        val title:String
        if (FateAlmanacEnums.isGood(almanacEnums)){
            resId = R.mipmap.J2
            gradientColors = listOf(PlanetTheme.colors.goodGradientStart, PlanetTheme.colors.goodGradientEnd)
            title = "利好状态"
        } else {
            resId = R.mipmap.I2
            gradientColors = listOf(PlanetTheme.colors.badGradientStart, PlanetTheme.colors.badGradientEnd)
            title = "需要留意"
        }
        // The gradient is drawn only when there are items. An empty column still takes weight 1f,
        // so half of the row stays blank rather than the other column widening.
        val modifiers = if (subbList.isNotEmpty()){
            Modifier
                .weight(1f)
                .background(
                    Brush.horizontalGradient(gradientColors),
                    RoundedCornerShape(8.dp)
                )

        } else Modifier.weight(1f)
        Column(modifiers
            .padding(horizontal = 4.dp)
            .padding(bottom = 5.dp)
        ,verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // when both columns show the same state, only the first one gets the header
            if (!FateAlmanacEnums.isAllSame(almanacEnums) || isGood){
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 1.dp)
                    ,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = themePainter(resId),
                        contentDescription = title,
                        modifier = Modifier
                            .size(22.dp)
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = title,
                        color = PlanetTheme.colors.almanacTitleText,
                        fontSize = 14.sp
                    )
                }
            }
            // Each item gets the column's enum, so its dot and text colour match the column's
            // style.
            subbList.forEachIndexed { _, model ->
                composeAlmanacItem(almanacEnums, model)
            }
        }
    }

    @Preview
    @Composable
    fun composeTagList(list: List<FateTag>? = listOf()){
        // With no ViewModel, as in the preview, the list parameter is used instead of the
        // LiveData; a null list becomes empty.
        val listValue = if (hasViewModel()){
            viewModel.tagLiveData.observeAsState().value?.first ?: listOf()
        } else list ?: listOf()
        // On an empty list the whole section, title included, is skipped.
        if (listValue.isEmpty()) return
        Column(modifier = Modifier
            .padding(top = 24.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start) {
            composeTitleRow("心情解读")
            listValue.forEach { tag ->
                Column(modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .background(PlanetTheme.colors.tagBackground, RoundedCornerShape(6.dp)),
                    verticalArrangement =Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A 63 dp box stretches its background image over its full size. The tag name
                    // at 12.5 dp and the description at 35.5 dp are overlaid on it by their top
                    // padding.
                    Box(modifier = Modifier.height(63.dp)) {
                        Image(painter = painterResource(id = R.mipmap.o4), contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.FillBounds)
                        Text(text = tag.tagName ?: "",
                            modifier = Modifier.padding(
                                start = 14.dp, top = 12.5.dp, end = 14.dp
                            ),
                            color = PlanetTheme.colors.titleText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Shows only the first phenomenon's description; a null or empty list
                        // gives an empty line.
                        Text(text = tag.celPhenomList?.firstOrNull()?.description ?: "",
                            modifier = Modifier.padding(
                                start = 14.dp, top = 35.5.dp, end = 14.dp
                            ),
                            color = PlanetTheme.colors.tagDescriptionText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Text(text = tag.tagContent ?: "",
                        modifier = Modifier.padding(
                            start = 14.dp, top = 10.dp, end = 14.dp, bottom = 14.dp
                        ),
                        color = PlanetTheme.colors.tagContentText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 25.sp,
                    )
                }
            }
        }
    }

    @Composable
    fun RowScope.composeTagBadge(enums: FateProBgEnums?,model: FateNewTag?){
        // With a null enum the box stays empty but keeps its half-width slot, so a lone badge in
        // the last row stays on the left.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            if (enums != null) {
                Image(painter = painterResource(id = enums.res), contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillWidth)
                val peach = model?.normalContent ?: ""
                // long tags break onto a second line after the tenth character
                val toStringBuilder = StringBuilder()
                // For a 13-character tag, the first 10 characters are followed by a newline and
                // the other 3. A tag of exactly 10 characters stays on one line at full size.
                if (peach.length > 10){
                    for (index in peach.indices){
                        val value = peach[index]
                        if (index == 10){
                            toStringBuilder.append("\n")
                        }
                        toStringBuilder.append(value)

                    }
                } else {
                    toStringBuilder.append(peach)
                }

                // remember is keyed by the text, so the size follows the tag currently shown.
                // 15.sp * 0.8f gives 12 sp for tags over ten characters.
                val fontSize = remember(peach){
                    mutableStateOf(if (peach.length > 10 ) 15.sp * 0.8f else 15.sp)
                }
                // Only two lines are allowed and overflow is clipped, so a very long second part
                // can be cut off.
                Text(text = toStringBuilder.toString(),
                    modifier = Modifier.padding(horizontal = 2.dp),
                    fontSize = fontSize.value,
                    fontWeight = FontWeight.Medium,
                    color = Color(enums.color),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    maxLines = 2
                )
            }
        }
    }

    @Composable
    fun composeTrendTags(list: List<FateNewTag> = listOf()){
        // Without a ViewModel, the list parameter is used as given.
        val listValue = if (hasViewModel()){
            viewModel.newTagLiveData.observeAsState().value?.first ?: listOf()
        } else list
        if (listValue.isEmpty()) return
        // even positions fill the left badge of each row, odd positions the right one
        val groupList = listValue.withIndex().groupBy { (it.index % 2 == 0) }
        // With five tags, the even group holds indices 0, 2 and 4, so three rows are drawn, and
        // the odd group holds 1 and 3. Entries are IndexedValue, hence the .value access below.
        Column(
            modifier = Modifier
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            composeTitleRow("运势标签")
            (groupList[true] ?: listOf()).forEachIndexed { index, _ ->
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    composeTagBadge(
                        FateProBgEnums.find(groupList[true]?.getOrNull(index)?.value?.type),
                        groupList[true]?.getOrNull(index)?.value
                    )
                    // In the last row of an odd-length list, getOrNull returns null here. What
                    // find returns for a null type decides whether this slot draws anything.
                    composeTagBadge(
                        FateProBgEnums.find(groupList[false]?.getOrNull(index)?.value?.type),
                        groupList[false]?.getOrNull(index)?.value
                    )
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun composeAlmanacLoader(){
        // Until the first almanac is posted, a default FateAlmanac is classified.
        val almanac = if (hasViewModel()){
            viewModel.almanacLiveData.observeAsState().value ?: FateAlmanac()
        } else FateAlmanac()
        // Without a ViewModel there is no result, so nothing is drawn; the preview therefore
        // renders empty.
        val result = if (hasViewModel()) viewModel.classifyAlmanac(almanac) else null
        if (result == null) return else {
            val enums = result.first
            val list = result.second
            val list2 = result.third
            // The Triple's parts are the state enum followed by the lists for the first and the
            // second column.
            composeAlmanacSection(enums, list, list2)
        }
    }

    @Composable
    fun composeAlmanacSection(enums: FateAlmanacEnums,list:List<GoodBadList> = listOf(),
                              list2: List<GoodBadList> = listOf()){
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Normal splits the lists into a Good column and a Bad column. AllGood and AllBad pass
            // the same enum to both columns, so both get the same style and only the first shows
            // the header. Good and Bad leave the row empty.
            when (enums) {
                FateAlmanacEnums.Normal -> {
                    composeGoodBadColumn(true,almanacEnums = FateAlmanacEnums.Good, list = list)
                    composeGoodBadColumn(false,almanacEnums = FateAlmanacEnums.Bad, list = list2)
                }
                FateAlmanacEnums.AllGood -> {
                    composeGoodBadColumn(true,almanacEnums = enums, list = list)
                    composeGoodBadColumn(false,almanacEnums = enums, list = list2)
                }
                FateAlmanacEnums.AllBad -> {
                    composeGoodBadColumn(true,almanacEnums = enums, list = list)
                    composeGoodBadColumn(false,almanacEnums = enums, list = list2)
                }
                FateAlmanacEnums.Good -> {}
                FateAlmanacEnums.Bad -> {}
            }
        }
    }

    @Composable
    fun composeContent(){
        Column(modifier = Modifier.background(PlanetTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sections appear only once the request has a non-null id; before that the column
            // is empty.
            val request = SharedFateStream.getRequestData().observeAsState().value
            if (request?.id != null){
                composeAlmanacLoader()
                composeHeader()
                composeTagList()
            }
        }
    }

    private fun onCreateDocumentClick() {
        runIfVisible { launchDocumentCreate() }
    }

    private fun onSelectDocumentClick() {
        runIfVisible { launchDocumentSelectList() }
    }

    private fun openFateArticle(contentId: String, it: FateTagInfo? = null) {
        runIfVisible { launchFateArticle(contentId,it) }
    }

    private fun openGroup(teamId: String) {
        runIfVisible { launchGroupPage(teamId) }
    }

    private fun onSubjectClick(it: FateSubject) {
        runIfVisible { launchTopicDetail(it) }
    }

    private fun openAuthorPage(model: ArticleResponse.Article) {
        runIfVisible { launchAuthorPage(model) }
    }

    private fun openAstrolabeArticle(contentId: String) {
        runIfVisible { launchAstrolabeArticle(contentId) }
    }


    private fun openArticleDetail(model: ArticleResponse.Article, index: Int, assistant: Boolean) {
        runIfVisible { launchArticleDetail(model, index, assistant) }
    }

    private fun launchDocumentCreate() {
        DocumentCreateActivity.start(requireContext(),updateMsg = true)
    }

    private fun launchDocumentSelectList() {
        val fragment = this
        val context = requireActivity()
        // The result callback reads the bundle only on RESULT_OK. It then forwards it even when it
        // is null, which happens when data is null or the extra is missing or of another type.
        Router.from(fragment).startForResult(DocumentSelectListActivity.newIntent(context, 1, isFortune = true))
        {resultCode, data ->
            if (resultCode == Activity.RESULT_OK){
                val bundle = data?.let {
                    // The typed getParcelableExtra overload exists only from API 33. Older
                    // versions use the untyped call with a safe cast, which yields null on a type
                    // mismatch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        it.getParcelableExtra("ASTROLABE_BUNDLE",AstrolabeBundle::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("ASTROLABE_BUNDLE") as? AstrolabeBundle
                    }
                }
                SharedFateStream.onBundleChanged(bundle)
            }
        }
    }

    private fun launchFateArticle(contentId: String,it: FateTagInfo?) {
        // An empty content id opens nothing.
        if (contentId.isNotEmpty()) {
            FateArticleDetailActivity.startById(requireContext(), contentId,it)
        }
    }

    private fun launchGroupPage(teamId: String) {
        GroupActivity.start(requireContext(),teamId)
    }

    private fun launchTopicDetail(it: FateSubject) {
        // A null subject id is passed on as an empty string.
        TopicDetailActivity.start(requireContext(), it.subjectId?.toString() ?: "")
    }

    private fun launchAuthorPage(model: ArticleResponse.Article) {
        // Starts the screen from the application context. The second flag tells it whether the
        // author is the logged-in user, by comparing ids as strings.
        AstrologerActivity.start(
            Utils.getAppContext(), model.userId.toString(),
            LoginUtils.isCurrentUserId(model.userId.toString())
        )

    }

    private fun launchAstrolabeArticle(contentId: String) {
        if (contentId.isNotEmpty()) {
            AstrolabeArticleDetailActivity.start(requireContext(), ArticleIntentBundle(articleId = contentId))
        }
    }


    private fun launchArticleDetail(
        model: ArticleResponse.Article,
        index: Int,
        assistant: Boolean
    ) {
        // position carries the tapped index, and isCommentClick carries the third callback
        // argument, which composeFortuneCard names isFirstReply.
        val bundle = ArticleIntentBundle(
            articleId = model.id, articleUserId = model.userId,
            shortOrLongArticle = model.shortOrLongArticle, position = index, isCommentClick = assistant
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    private fun updateFortuneCard(card: FortuneRequest?) {
        // A null request or a null hasRecord counts as no record. The empty state's action leads
        // to document creation, again guarded by runIfVisible.
        val hasRecord = card?.hasRecord ?: false
        binding?.fortuneCard?.showFortuneOrEmpty(hasRecord){
            onCreateDocumentClick()
        }
    }

    private fun updateFortuneContent(binding:FragmentFortuneProBinding,it: WrapMsg?) {
        if (it != null) {
            // A COMPLETE status shows msg; any other status shows normalMsg. A null WrapMsg leaves
            // the card's current text unchanged.
            binding.fortuneCard.setContent(if (it.status == com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus.COMPLETE) it.msg else it.normalMsg)
        }
    }

    private fun updateFortuneEmpty(binding:FragmentFortuneProBinding,it: Boolean?) {
        // The value is passed to the card as is, null included.
        binding.fortuneCard.setEmpty(it)
    }

    @Composable
    fun composeFortuneCard(){
        // The pair holds the team's hot contents and the first fate card. The section icon shows
        // only when at least one of them is non-null.
        val pair = if (hasViewModel()) {
            viewModel.articleLiveData.observeAsState().value
        } else null
        if (pair?.first != null || pair?.second != null) {
            composeIcon(R.drawable.V2)
        }
        // factory runs once to create the widget and wire its callbacks to the
        // runIfVisible-guarded handlers. update runs again on each recomposition and hands the
        // widget the current pair, which can be null.
        AndroidView(
            factory = { FortuneCardWidget(it).apply {
                cardCall = { openGroup(it) }
                articleCll = { data, index, isFirstReply -> openArticleDetail(data,index,isFirstReply) }
                userCall = {
                    openAuthorPage(it)
                }
            } },
            modifier = Modifier
                .fillMaxWidth(),
            update = {
                it.bindData(pair)
            },
        )
    }
}
