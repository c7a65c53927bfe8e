/*
 * Hosts a Compose screen for picking labels, with an optional app bar, and passes its inputs to
 * AddLabelViewModel. Callers either open it in its own activity through launch or embed it through
 * createWithLabels or newInstance. In both cases the preselected labels and a mode (add or edit)
 * travel in the arguments bundle. On first composition these arguments seed selectedLabels,
 * showLabelType and showCustomLabel, and the view model is then asked for categories and
 * constellation tags. LabelCheckView renders the view model's LiveData and reports taps through
 * callbacks. The done button either posts the selection over EventBus or asks the view model to
 * save it, then closes the activity.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.LabelSelectData
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.model.event.UserTagEvent
import com.evdavo.whitepeachplanet.view.compose.LabelCheckView
import com.evdavo.whitepeachplanet.viewmodel.AddLabelViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.appBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus

class AddLabelFragment : BaseComposeViewModelFragment<AddLabelViewModel>() {
    companion object {
        const val LIST_DATA_KEY = "LIST_DATA"
        const val SHOW_LABEL_TYPE_KEY = "SHOW_LABEL_TYPE"

        //是否显示自定义标签
        const val IS_SHOW_CUSTOM_LABEL_KEY = "IS_SHOW_CUSTOM_LABEL"

        /**
         * Wraps the labels in a LabelSelectData parcelable and opens this fragment inside
         * FragmentWithActivity under addLabelType. Passing null for showType falls back to
         * ADD_LABEL_TYPE, the same as omitting it.
         */
        @JvmStatic
        fun launch(
            context: Context,
            listData: List<LabelSelectBean>,
            showType: Int? = ADD_LABEL_TYPE,
            isShowCustomLabel: Boolean = true,
        ) {
            val bundle = Bundle().apply {
                // toMutableList builds a new list, so later changes to the caller's list do not
                // reach the bundle.
                putParcelable(LIST_DATA_KEY, LabelSelectData(listData.toMutableList()))
                putInt(SHOW_LABEL_TYPE_KEY, showType ?: ADD_LABEL_TYPE)
                putBoolean(IS_SHOW_CUSTOM_LABEL_KEY, isShowCustomLabel)
            }
            FragmentWithActivity.start(context, FragmentWithActivity.addLabelType, bundle)
        }

        /**
         * Used for embedding: it defaults to edit mode and never stores IS_SHOW_CUSTOM_LABEL_KEY.
         * An empty list arrives in onFirstCompose as an empty LabelSelectData and leaves
         * selectedLabels untouched.
         */
        fun createWithLabels(listData: List<LabelSelectBean> = emptyList(), showType: Int? = EDIT_LABEL_TYPE): AddLabelFragment {
            val bundle = Bundle().apply {
                putParcelable(LIST_DATA_KEY, LabelSelectData(listData.toMutableList()))
                putInt(SHOW_LABEL_TYPE_KEY, showType ?: EDIT_LABEL_TYPE)
            }
            return AddLabelFragment().apply { arguments = bundle }
        }

        /**
         * A null bundle leaves arguments null, so onFirstCompose keeps the current selection,
         * ADD_LABEL_TYPE and custom labels shown.
         */
        fun newInstance(bundle: Bundle?) = AddLabelFragment().apply { arguments = bundle }

        //添加标签
        const val ADD_LABEL_TYPE = 1

        //编辑标签
        const val EDIT_LABEL_TYPE = 2
    }

    /**
     * Set from the arguments in onFirstCompose. It decides which categories applyShowLabelType
     * requests and which branch the done button takes.
     */
    private var showLabelType: Int = ADD_LABEL_TYPE
    private var showCustomLabel: Boolean = true
    /**
     * Receives the selected-label count each time selectedLabels emits; it is assigned only
     * through setOnCountChanged.
     */
    private var onCountChanged: ((Int) -> Unit)? = null

    /**
     * 选择标签的回调
     */
    data class AddLabelCallbacks(
        //选择系统标签的回调
        val systemLabelCallClick: (String) -> Unit,

        //选择自定义标签的回调
        val customLabelCallClick: (String) -> Unit,

        //选择星座星位的回调
        val starLabelCallClick: (String) -> Unit,

        //点击取消选择标签的回调
        val cancelSelectCallClick: (String) -> Unit
    )

    /**
     * Each tap handler passes the label string to addOrRemoveLabel, tagged with its source type.
     * The cancel handler passes no type.
     */
    private val callbacks = AddLabelCallbacks(
        // 系统标签点击事件
        systemLabelCallClick = { viewModel.addOrRemoveLabel(it, LabelTypeEnums.LABEL_TYPE_SYSTEM) },
        // 自定义标签点击事件
        customLabelCallClick = { viewModel.addOrRemoveLabel(it, LabelTypeEnums.LABEL_TYPE_CUSTOM) },
        // 星座标签点击事件
        starLabelCallClick = { viewModel.addOrRemoveLabel(it, LabelTypeEnums.LABEL_TYPE_STAR) },
        // 取消选择标签的回调
        cancelSelectCallClick = { viewModel.addOrRemoveLabel(it) }
    )

    /**
     * 获取选中的标签
     */
    fun getListData(): List<LabelSelectBean> {
        // A null LiveData value comes back as an empty list.
        return viewModel.selectedLabels.value.orEmpty()
    }

    fun fetchLabels() {
        viewModel.getConstellationsTags()
    }

    fun applyShowLabelType() {
        viewModel.getUserTagCategory(showLabelType)
    }

    fun setLabelTypeIndex(index: Int) {
        // This value reaches LabelCheckView as maxCount.
        viewModel.maxLabelCount.value = index
    }

    fun setLabelName(textName: String) {
        viewModel.selectedTitle.value = textName
    }

    /**
     * 标签选中
     */
    fun setCheckedState(isChecked: Boolean) {
        // This value is passed to LabelCheckView as showStar.
        viewModel.enabled.value = isChecked
    }

    /**
     * 选中标签数量变化的监听
     */
    fun setOnCountChanged(change: (Int) -> Unit) {
        this.onCountChanged = change
    }

    /**
     * 设置数据
     */
    fun setListData(listData: List<LabelSelectBean>) {
        // Replaces the selection. onFirstCompose overwrites it again only when the arguments hold
        // a non-empty list.
        viewModel.selectedLabels.value = listData
    }

    fun setAppBarVisible(visible: Boolean) {
        viewModel.visible.value = visible
    }


    @Composable
    @Preview
    override fun Content() {
        Column(Modifier.fillMaxSize()) {
            // 如果app bar要显示
            if (viewModel.visible.value) {
                ProvideAppBar()
            }

            provideLabelList()

        }
    }

    /**
     * Arguments are read first so that applyShowLabelType sends the mode from the bundle rather
     * than the field's default. The count observer is attached only after any preselection has
     * been written.
     */
    override fun onFirstCompose() {
        arguments?.let {
            // API 33 adds a typed getParcelable. Older releases use the untyped call plus a safe
            // cast, so an entry of another type yields null and then an empty list.
            val labels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(LIST_DATA_KEY, LabelSelectData::class.java)
            } else {
                it.getParcelable<Parcelable>(LIST_DATA_KEY) as? LabelSelectData
            }?.data?.toList() ?: listOf()
            // Skipping an empty list lets a selection set earlier through setListData survive.
            if (labels.isNotEmpty()) {
                viewModel.selectedLabels.value = labels
            }
        }

        // getInt returns 0 for a missing key; the ADD_LABEL_TYPE fallback only covers null
        // arguments.
        this.showLabelType = arguments?.getInt(SHOW_LABEL_TYPE_KEY) ?: ADD_LABEL_TYPE
        // An absent key falls back to true. createWithLabels never stores this key, so fragments
        // it builds show custom labels.
        this.showCustomLabel = arguments?.getBoolean(IS_SHOW_CUSTOM_LABEL_KEY, true) ?: true

        applyShowLabelType()
        fetchLabels()


        // Reports the list size on each emission; for example, three selected labels give 3.
        observeData(viewModel.selectedLabels) {
            onCountChanged?.invoke(it.size)
        }
        observeData(viewModel.labelContents) {
        }
        // Stores the hash of the selection as it stands after the arguments were applied, or 0
        // when the value is null.
        viewModel.selectedIndex = viewModel.selectedLabels.value?.hashCode() ?: 0

    }

    @Composable
    fun provideLabelList() {
        // Each LiveData becomes Compose state, so new emissions recompose LabelCheckView. Null
        // values are passed on as empty lists.
        val labels by viewModel.labelContents.observeAsState()
        val selectedLabels by viewModel.selectedLabels.observeAsState()
        // constellationTags fills LabelCheckView's startList.
        val customLabels by viewModel.constellationTags.observeAsState()

        LabelCheckView(
            childFragmentManager, modifier = Modifier.fillMaxHeight(), labTitle = viewModel.selectedTitle.value,
            maxCount = viewModel.maxLabelCount.value,
            showStar = viewModel.enabled.value,
            contentList = labels.orEmpty(),
            selectList = selectedLabels.orEmpty(),
            startList = customLabels.orEmpty(),
            showCustom = showCustomLabel,
            callbacks = callbacks,
        )
    }


    @Composable
    fun ProvideAppBar() {
        // toggleState enables the done button; a null value counts as false, which leaves the
        // button disabled.
        val isDoneSelected = viewModel.toggleState.observeAsState().value ?: false
        // Reads the bundle rather than showLabelType. Any value other than 1, including a missing
        // key or null arguments, gives the edit title.
        val appBarTitle = if (arguments?.getInt(SHOW_LABEL_TYPE_KEY) == ADD_LABEL_TYPE) "添加标签" else "编辑标签"

        Column(Modifier.padding(top = appBarHeight)) {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                val (cancel, title, done) = createRefs()

                Text(
                    "取消", modifier = Modifier
                        .constrainAs(cancel) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(start = 16.dp)
                        .noDoubleClickable {
                            // 关闭页面
                            if (Utils.isAppContextSet()) {
                                // Closes whatever activity Utils reports on top, and only when its
                                // app context is set; otherwise the tap does nothing.
                                val top = Utils.getTopFragmentActivity()
                                top?.finish()
                            }
                        },

                    )

                Text(
                    appBarTitle, fontSize = 17.sp, modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(cancel.top)
                        bottom.linkTo(cancel.bottom)
                    },
                    color = PlanetTheme.colors.titleTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )

                // In add mode the selection is handed to EventBus subscribers as a UserTagEvent;
                // in edit mode the view model is asked to save it. Both paths then finish this
                // fragment's activity immediately.
                Button(
                    onClick = {
                        if (showLabelType == ADD_LABEL_TYPE) {
                            EventBus.getDefault().post(UserTagEvent(viewModel.selectedLabelList))
                        } else {
                            viewModel.updateUserLabel()
                        }
                        requireActivity().finish()
                    },
                    enabled = isDoneSelected,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(56.dp)
                        .height(28.dp)
                        .constrainAs(done) {
                            // Pins the done button to the right edge, vertically aligned with
                            // cancel just like the title.
                            end.linkTo(parent.end)
                            top.linkTo(cancel.top)
                            bottom.linkTo(cancel.bottom)
                        },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.buttonColor),
                    contentPadding = PaddingValues(0.dp),
                    content = AddLabelFragmentKt.addLabelLambda,
                )

            }
        }
    }
}
