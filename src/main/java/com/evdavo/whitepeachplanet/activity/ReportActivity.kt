/*
 * Shows a page of report type tabs, each backed by its own ReportProFragment, drawn over a
 * gradient panel, with a top bar holding a back button, a title and a button that opens a referee
 * picker. initData asks the view model for the record list and, once that is observed, for the
 * goods types. The tabs render only after firstTypes is non-empty. The view model's
 * selectedFirstIndex and selectedItems are the shared state that tab taps, the picker dialog and
 * ReportDocumentRefresh events read or write. Picker results replace selectedItems and are saved
 * as JSON ids, keyed by the selected type.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.fragment.ReportProFragment
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean
import com.evdavo.whitepeachplanet.model.enums.ReportTitleEnums
import com.evdavo.whitepeachplanet.model.event.ReportDocumentRefresh
import com.evdavo.whitepeachplanet.view.compose.SlideTabView
import com.evdavo.whitepeachplanet.viewmodel.ReportViewModel
import com.google.gson.Gson
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.singleClickable
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.JvmStatic

/**
 * 1V1定制报告相关的页面
 * */
class ReportActivity: BaseComposeViewModelActivity<ReportViewModel>() {
    /**
     * Filled only while empty and in the order of firstTypes, so index i here matches tab i; later
     * changes to firstTypes add no fragments.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Read from the launching intent on first use; 0 when the extra is absent.
     */
    private val defaultIndex by lazy { intent.getIntExtra(EXTRA_DEFAULT_INDEX, 0) }
    /**
     * Returns the page background drawable resource.
     */
    override fun getContentTheme(): Int {
        return R.drawable.bg_report_page
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Built with its indicator hidden.
     */
    val refreshState: RefreshLoadingState = RefreshLoadingState().apply {
        hideIndicator()
    }

    @Composable
    override fun ThemedTopBar() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val theme = PlanetTheme.colors
            Image(
                painter = painterResource(id = theme.backIcon),
                contentDescription = "",
                modifier = Modifier.noDoubleClickable {
                    // Finishes whichever FragmentActivity Utils reports as top, and only when
                    // Utils counts at least one activity.
                    if (Utils.getActivityCount() > 0) {
                        Utils.getTopFragmentActivity()?.finish()
                    }
                },
            )
            Text(
                text = "1V1定制报告",
                color = theme.titleTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(id = R.mipmap.icon_referee_select),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentHeight()
                    .width(44.dp)
                    .singleClickable {
                        showRefereeDialog()
                    }
            )
        }
    }

    @Composable
    override fun renderPage() {
        // The gradient panel starts 50dp down, and the tabs are drawn over it in the same Box.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val colors = PlanetTheme.colors
            val brush = Brush.linearGradient(
                listOf(colors.reportGradientStart, colors.reportGradientEnd),
            )
            Box(modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(brush = brush))
            renderTypeTabs()
        }
    }

    @Composable
    fun renderTypeTabs() {
        // Returning early draws no tabs until the type list arrives.
        val types = activeViewModel.firstTypes.value
        if (types.isEmpty()) return
        // Runs on the first composition that has types: it selects defaultIndex and creates one
        // fragment per type. Later recompositions skip it, so the user's tab choice is not reset.
        if (fragments.isEmpty()) {
            activeViewModel.selectedFirstIndex.intValue = defaultIndex
            types.forEach {
                fragments.add(ReportProFragment.newInstance(it))
            }
        }

        // Tab labels come from typeName, in the same order as fragments.
        val tabs = types.map(ReportFirstTypeBean::typeName)
        SlideTabView(
            activity = this,
            modifier = Modifier.padding(horizontal = 16.dp),
            tabs = tabs,
            list = fragments,
            selectedIndex = activeViewModel.selectedFirstIndex,
            onTabSelected = {
                activeViewModel.selectFirstType(it)
            }
        )
    }

    override fun initData() {
        activeViewModel.getRecordList()
        // Goods types are requested only after recordList is observed, so the two loads run one
        // after the other.
        observeData(activeViewModel.recordList) {
            activeViewModel.getGoodsTypes()
        }
    }

    @Subscribe
    fun paySuccessRefresh(event: ReportDocumentRefresh) {
        // Reloads the current tab. For example, with three types and index 1 it passes
        // firstTypes[1]; an index outside the list falls back to an empty ReportFirstTypeBean.
        activeViewModel.onFirstTypeSelected(activeViewModel.firstTypes.value.getOrNull(activeViewModel.selectedFirstIndex.intValue) ?: ReportFirstTypeBean())
    }

    private fun showRefereeDialog() {
        val firstType = activeViewModel.firstTypes.value
        val selectedType = firstType.getOrNull(activeViewModel.selectedFirstIndex.intValue)
        // The dialog gets a copy of the current selection and returns its result through
        // updateDocuments. Its last flag is true only when the selected tab's typeName equals the
        // TITLE_WE_TYPE title, and false when no tab is selected.
        RefereeSelectDialog({
            updateDocuments(it)
        }, copyDocuments(), selectedType?.typeName == ReportTitleEnums.TITLE_WE_TYPE.title)
            .show(supportFragmentManager, RefereeSelectDialog::class.java.simpleName)
    }

    /**
     * A new list, so the dialog does not hold the view model's selectedItems itself; the items
     * inside are the same objects.
     */
    private fun copyDocuments(): List<DocumentEntityItem> = buildList {
        activeViewModel.selectedItems.forEach {
            add(it)
        }
    }

    private fun updateDocuments(documentList: List<DocumentEntityItem>) {
        activeViewModel.selectedItems.clear()
        activeViewModel.selectedItems.addAll(documentList)
        // Stores the ids as a JSON array under the title getTitleForType gives for the selected
        // type, so each type keeps its own saved picks.
        activeViewModel.getShare().putString(activeViewModel.getTitleForType(activeViewModel.getSelectedFirstType().typeName), Gson().toJson(documentList.map { it.id }))
    }

    companion object {
        const val EXTRA_DEFAULT_INDEX = "defaultIndex"
        /**
         * Builds the intent with the tab index and starts the activity from the top context at
         * once; the returned intent has already been used.
         */
        @JvmStatic
        fun createIntent(index1V1: Int? = 0): Intent {
            val context = Utils.getTopContextOrApp()
            return Intent(context, ReportActivity::class.java).apply {
                putExtra(EXTRA_DEFAULT_INDEX, index1V1)
                context.startActivity(this)
            }
        }

        /**
         * Opens the page with no index extra, so defaultIndex is 0.
         */
        @JvmStatic
        fun start(context: Context) {
            val it = Intent(context, ReportActivity::class.java)
            context.startActivity(it)
        }
    }
}
