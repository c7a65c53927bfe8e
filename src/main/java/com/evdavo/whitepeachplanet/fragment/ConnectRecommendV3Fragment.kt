package com.evdavo.whitepeachplanet.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectRecommendDetailsActivity
import com.evdavo.whitepeachplanet.ui.dialog.MyBaseTextFiled
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.evdavo.whitepeachplanet.view.compose.ConFilterToolView
import com.evdavo.whitepeachplanet.view.compose.ClassifyV3View
import com.evdavo.whitepeachplanet.view.compose.SearchKeyButton
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PageScaffold
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.TopBar
import evdavo.taobaibai.base.compose.loadPainter
import evdavo.taobaibai.base.compose.pxToDp
import evdavo.taobaibai.base.utils.clickableSingle
import evdavo.taobaibai.base.widget.EmptyContent
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.net.utils.LogUtils

class ConnectRecommendV3Fragment : BaseComposeViewModelFragment<ConnectionRecommendViewModel>() {
    var messageCount: MutableIntState = mutableIntStateOf(0)

    //筛选组件
    val searchKeyword = mutableStateOf("")
    var showSearchDialog: MutableState<Boolean> = mutableStateOf(false)
    var bottomOffset = 0f
    val toolView: ConFilterToolView by lazy {
        ConFilterToolView(viewLifecycleOwner, childFragmentManager, activeViewModel, {}, { reload() })
    }
    val title: String
        get() = "真人咨询"
    val emptyIconRes: Int
        get() = com.evdavo.biz.R.drawable.r

    companion object {

        const val DATA_KEY = "DATA"
        fun newInstance(): ConnectRecommendV3Fragment {
            val fragment = ConnectRecommendV3Fragment()
            val bundle = Bundle()
            bundle.putString(DATA_KEY, "")
            fragment.arguments = bundle
            return fragment
        }
    }

    // 搜索框展开时的宽度
    var expandHeight: Dp by mutableStateOf(100.dp)

    @Composable
    fun Content2() {
        Box(Modifier.fillMaxSize()) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                //标签
                toolView.filterToolRow(
                    Modifier.padding(
                        top = 16.dp,
                        bottom = 2.dp
                    ),
                    activeViewModel.consultEnums,
                    isLogin = true
                ) {
                    SearchKeyButton(searchKeyword) {
                        showSearchDialog.value = true
                    }
                }
                SwipeListRefresh(
                    activeViewModel.recommendBeans,
                    activeViewModel.getListState(),
                    onRefresh = { reload() },
                    onLoad = {},
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 4.dp),
                    backgroundColor = PlanetTheme.colors.bgColor,
                    contentPadding = PaddingValues(bottom = 15.dp),
                    emptyContent = {
                        EmptyContent(
                            message = "当前没有更多咨询师了",
                            buttonText = "清除筛选",
                            ratio = 0.35f
                        ) {
                            searchKeyword.value = ""
                            activeViewModel.consultEnums.clear()
                            activeViewModel.resetRequest()
                            reload()
                        }
                    }
                ) { _, item ->
                    ClassifyV3View(item) {
                        ConnectRecommendDetailsActivity.launch(requireActivity(), item.zoneName, item.zoneId)
                    }
                }
            }

        }
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun ExpandView(
        searchKey: MutableState<String>, onDismiss: () -> Unit, onSearch: () -> Unit
    ) {
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        var isExpanded by remember { mutableStateOf(false) }
        var hintText by remember { mutableStateOf("") }

        // 获取屏幕宽度
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        LogUtils.debug("ConnectRecommendV3Fragment.ExpandView: $screenWidthDp")

        var modifierInfo by remember { mutableStateOf<Modifier>(Modifier) }

        // 展开后将宽度从 100 动画到屏幕宽度
        LaunchedEffect(isExpanded) {
            if (isExpanded) {
                val animator = ValueAnimator.ofInt(100, screenWidthDp)
                animator.duration = 300
                animator.addUpdateListener { animation ->
                    expandHeight = (animation.animatedValue as Int).dp
                }
                animator.doOnEnd {
                    hintText = "咨询师姓名      "
                    modifierInfo = Modifier.fillMaxWidth()
                }
                animator.start()
            }
        }
        DisposableEffect(Unit) {
            isExpanded = true
            onDispose {
                expandHeight = 100.dp
                modifierInfo = Modifier.wrapContentWidth()
            }
        }
        LogUtils.debug("ConnectRecommendV3Fragment.ExpandView: $expandHeight")
        // 用于组合 ExpandView 的 Modifier
        val modifier = modifierInfo.width(expandHeight).pointerInput(Unit) {
            detectTapGestures(onTap = {
                onDismiss()
            })
        }
        Box(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(27.dp)
                    .padding(horizontal = 16.dp)
                    .background(PlanetTheme.colors.searchBgColor, RoundedCornerShape(250.dp))
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 10.dp)
                    .pointerInput(Unit) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.mipmap.Mc), "", Modifier)
                MyBaseTextFiled(
                    state = searchKey,
                    height = 27.dp,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle.Default.copy(fontSize = 14.sp),
                    alignment = Alignment.Center,
                    hint = hintText,
                    singleLine = true,
                    textColor = PlanetTheme.colors.textColor,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        onSearch()
                    }),
                    isFocusableMode = true,
                    onValueChange = {
                        if (it.length <= 15) {
                            searchKey.value = it
                        }
                    })
            }
        }
    }

    @Composable
    override fun Content() {
        Box(Modifier.fillMaxSize()) {
            PageScaffold(
                {
                    TopBar(
                        modifier = Modifier.onGloballyPositioned {
                            bottomOffset = it.boundsInWindow().toAndroidRectF().bottom
                            LogUtils.debug("ConnectRecommendV3Fragment.InitView: ${it.boundsInWindow().top}  $bottomOffset")
                        },
                        title = title,
                        onRightClick = {
                            FragmentWithActivity.launch(requireActivity(), FragmentWithActivity.TYPE_MESSAGE)
                        },
                        right = { RightMessageIcon() },
                        onBack = {
                            requireActivity().onBackPressed()
                        }
                    )
                },
                { Content2() },
                emptyIconRes,
                false
            )
            if (showSearchDialog.value) {
                LogUtils.debug("ConnectRecommendV3Fragment.ExpandView: ${LocalConfiguration.current.screenWidthDp}")
                // 蒙层显示在标题栏下方，点击蒙层关闭
                Box(
                    Modifier
                        .fillMaxSize()
                        .clickableSingle { showSearchDialog.value = false }
                        .background(Color(0x80000000))
                        .padding(top = bottomOffset.pxToDp(requireActivity()).dp + 16.dp)
                ) {
                    ExpandView(searchKeyword, {
                        showSearchDialog.value = false
                    }) {
                        showSearchDialog.value = false
                        activeViewModel.request.nickname = searchKeyword.value
                        reload()
                    }
                }
            }
        }
    }

    @Composable
    fun RightMessageIcon() {
        ConstraintLayout(Modifier) {
            val (icon, badge) = createRefs()
            Image(
                loadPainter(R.mipmap.E4),
                null,
                Modifier.constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            if (messageCount.intValue > 0) {
                val count = messageCount.intValue
                val text = if (count > 99) "99+" else count.toString()
                Text(
                    text,
                    Modifier
                        .constrainAs(badge) {
                            start.linkTo(icon.end)
                            end.linkTo(icon.end)
                            top.linkTo(icon.top)
                            bottom.linkTo(icon.top)
                        }
                        .offset((-2).dp, 5.dp)
                        .background(PlanetTheme.colors.badgeBgColor, RoundedCornerShape(250.dp))
                        .padding(4.dp, 1.dp)
                        .wrapContentWidth(unbounded = true),
                    color = PlanetTheme.colors.badgeTextColor,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }

    private fun reload() {
        activeViewModel.loadVoiceSpaceList(activeViewModel.request)
    }

    override fun onFirstCompose() {
        //请求咨询师列表
        reload()
        MessageCenter.instance.observe(this) { bean ->
            messageCount.intValue = bean.mainNotification()
        }
        activeViewModel.queryAstrologerIntro()
        activeViewModel.loadPriceRanges()

        observeData(activeViewModel.intro) {
            toolView.setAstrologerIntro(it!!)
        }
    }
}
