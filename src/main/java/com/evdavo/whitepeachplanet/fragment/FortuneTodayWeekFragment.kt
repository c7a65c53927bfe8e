/*
 * Hosts the today and week fortune tabs in a Compose SlideTabView, under a top bar with back,
 * document-name and share actions. The document name follows SharedFateStream's request data.
 * Picking a document in DocumentSelectListActivity feeds the result back through
 * SharedFateStream.onBundleChanged. Sharing branches on selectedTab: the today tab starts
 * SharedFateActivity at once, while the week tab first asks proWeekFragment to prepare its share
 * view, with loading shown until shareReport runs.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.DocumentSelectListActivity
import com.evdavo.whitepeachplanet.activity.SharedFateActivity
import com.evdavo.whitepeachplanet.databinding.ActivityFortuneTodayWeekBinding
import com.evdavo.whitepeachplanet.ext.setContentWithTheme
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.FortuneViewModel
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.evdavo.whitepeachplanet.view.compose.SlideTabView
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.net.utils.LogUtils

class FortuneTodayWeekFragment : BaseViewModelFragment<ActivityFortuneTodayWeekBinding, FortuneViewModel>() {


    // 标签页
    val tabTitles = listOf("今日", "本周")

    // 当前选中的标签索引
    val selectedTab = mutableIntStateOf(0)

    /**
     * One lazily built instance is used both as the week tab page and as the target of shareView,
     * so sharing acts on the page placed in the tabs.
     */
    val proWeekFragment by lazy { FortuneProWeekFragment() }

    override fun getLayoutId() = R.layout.activity_fortune_today_week

    override fun initView() {
        observeData(SharedFateStream.getRequestData()) {
            binding?.tvDocumentName?.text = it?.name
        }
    }

    override fun initData(bundle: Bundle?) {
        binding?.let { binding ->
            binding.ivBack.setDebouncedClickWithDefaults { requireActivity().finish() }
            binding.tvDocumentName.setDebouncedClickWithDefaults { openDocumentSelect() }
            binding.ivShare.setDebouncedClickWithDefaults {
                LogUtils.d("FortuneTodayWeekFragment.initView: ${selectedTab.value}")
                // Tab 0 shares at once with the current title text; any other index goes through
                // the week fragment's callback-based share path.
                if (selectedTab.value == 0) {
                    SharedFateActivity.startShare(
                        requireContext(),
                        documentName = this@FortuneTodayWeekFragment.binding?.tvDocumentName?.text.toString()
                    )
                } else {
                    showLoading()
                    // shareReport runs only from this callback, and it is the one that dismisses
                    // the loading shown above.
                    proWeekFragment.shareView() {
                        shareReport()
                    }
                }
            }
            binding.composeView.setContentWithTheme(this@FortuneTodayWeekFragment) {
                Column(modifier = Modifier.fillMaxSize()) {
                    FortuneTabView()
                }
            }
        }
    }

    @Composable
    fun FortuneTabView() {
        SlideTabView(
            activity = requireActivity(),
            tabs = tabTitles,
            list = mutableListOf(
                FortuneProTodayFragment(),
                proWeekFragment
            ),
            selectedIndex = selectedTab,
            onTabSelected = {
            },
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    private fun shareReport() {
        dismissLoading()
        // Week shares pass SharedFateActivity.SHARE_TYPE, while the today path calls startShare
        // without a type.
        val shareType: Int = SharedFateActivity.SHARE_TYPE;
        SharedFateActivity.startShare(requireContext(), shareType, binding?.tvDocumentName?.text.toString())
    }

    fun openDocumentSelect() {
        val intent: Intent = DocumentSelectListActivity
            .newIntent(requireActivity(), 1, isFortune = true)
        // The result arrives through the Router callback; only RESULT_OK is handled, and other
        // result codes are ignored.
        Router.findFragment(this)
            .startActivityForResult(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    // On Android 13 (TIRAMISU) and later, the class-typed getParcelableExtra is
                    // used; older versions read a plain Parcelable and cast it, which gives null
                    // when the extra is missing or of another type.
                    val bundle: AstrolabeBundle? =
                        if (data == null) null
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                data.getParcelableExtra<AstrolabeBundle>("ASTROLABE_BUNDLE", AstrolabeBundle::class.java)
                        else data.getParcelableExtra<Parcelable>("ASTROLABE_BUNDLE") as? AstrolabeBundle
                    // Null is passed on as well, when there is no data or no matching extra.
                    SharedFateStream.onBundleChanged(bundle)
                }
            }
    }
}
