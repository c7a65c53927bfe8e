/*
 * Settings screen: a column of rows, each opening another screen or a confirm dialog. initView
 * sets the title bar, shows the current cache size and wires debounced clicks, and two text links
 * open a web page titled with the link's own text. Clearing the cache runs only after the confirm
 * dialog calls back, and the size is then read again. Logout is split in two. The confirm callback
 * calls loginOut on the view model. Leaving the screen happens in the observer from initData
 * whenever the view model's message emits.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.CompressManager
import com.evdavo.whitepeachplanet.databinding.SettingLayoutBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigateDefaults
import com.evdavo.whitepeachplanet.model.UserViewModel
import com.evdavo.whitepeachplanet.model.event.UpdateLabelNewState
import com.evdavo.whitepeachplanet.ui.activity.SuggestionActivity
import com.evdavo.whitepeachplanet.ui.activity.VersionUpdateActivity
import com.evdavo.whitepeachplanet.utils.CacheDataManager
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseViewModelActivity<SettingLayoutBinding, UserViewModel>() {
    companion object {
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SettingActivity::class.java)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.setting_layout

    override fun initData() {
        // The message text is not read; every value this observer receives runs
        // logoutAndNavigateDefaults.
        currentViewModel.message.observe(this) { message ->
            onMessageReceived(message)
        }
    }

    override fun initView() {
        // 设置标题栏
        titleBar?.apply {
            setTitle("设置")
            setBackgroundColor(getColorRes(R.color.r0))
        }

        binding?.apply {
            // 更新缓存大小
            tvCacheSize.text = CacheDataManager.getCacheSizeText(this@SettingActivity)

            // 设置点击事件
            rlSecret.setDebouncedClickWithDefaults { onPrivacyClicked(it) }
            rlPreference.setDebouncedClickWithDefaults { onPreferenceClicked(it) }
            rlShielding.setDebouncedClickWithDefaults { onShieldingClicked(it) }
            rlAbout.setDebouncedClickWithDefaults { onAboutClicked(it) }
            rlClear.setDebouncedClickWithDefaults { onClearCacheClicked(it) }
            rlUpdate.setDebouncedClickWithDefaults { onUpdateClicked(it) }
            rlLoginOut.setDebouncedClickWithDefaults { onLoginOutClicked(it) }
            rlFeedBack.setDebouncedClickWithDefaults { onFeedBackClicked(it) }
            rlUnsubscribe.setDebouncedClickWithDefaults { onUnsubscribeClicked(it) }

            // 链接点击事件
            tvUserInfoList.setDebouncedClickWithDefaults { onUserInfoListClicked(this, it) }
            tvThirdSharedList.setDebouncedClickWithDefaults { onThirdSharedListClicked(this, it) }
        }
    }

    // ========== 点击事件处理 ========== //

    private fun onPrivacyClicked(view: View) {
        PrivacySettingActivity.launch(this)
    }

    private fun onUserInfoListClicked(binding: SettingLayoutBinding, view: View) {
        WebViewActivity.start(
            this@SettingActivity,
            binding.tvUserInfoList.text.toString(),
            "https://www.app-site.example/terms/PersonalDataCollection.html"
        )
    }

    private fun onThirdSharedListClicked(binding: SettingLayoutBinding, view: View) {
        WebViewActivity.start(
            this@SettingActivity,
            binding.tvThirdSharedList.text.toString(),
            "https://www.app-site.example/terms/ThirdPartyCooperation.html"
        )
    }

    private fun onPreferenceClicked(view: View) {
        PreferenceSettingActivity.start(this, false)
        // Posted on every tap of this row, after the start call returns.
        EventBus.getDefault().post(UpdateLabelNewState)
    }

    private fun onShieldingClicked(view: View) {
        ShieldingActivity.start(this)
    }

    private fun onAboutClicked(view: View) {
        AboutActivity.start(this)
    }

    private fun onClearCacheClicked(view: View) {
        showClearCacheDialog()
    }

    private fun onUpdateClicked(view: View) {
        VersionUpdateActivity.launch(this, R.mipmap.Z4)
    }

    private fun onLoginOutClicked(view: View) {
        showLogoutDialog()
    }

    private fun onFeedBackClicked(view: View) {
        SuggestionActivity.launch(this)
    }

    private fun onUnsubscribeClicked(view: View) {
        UnSubscribeActivity.start(this)
    }

    // ========== 弹窗处理 ========== //

    fun showClearCacheDialog() {
        // The lambda receives the dialog's Boolean result; clearCacheAndRefresh does not check it,
        // so the clear runs whenever the callback fires.
        DialogUtils.instance.showConfirmDialog(
            this,
            title = "是否确认清除缓存",
            desc = "缓存是使用过程中产生的临时数据 清除将不会影响正常使用",
            cancelTxt = "取消",
            okTxt = "确定"
        ) { clearCacheAndRefresh(it) }
    }

    fun showLogoutDialog() {
        DialogUtils.instance.showConfirmDialog(
            this,
            title = "确定退出登录?",
            cancelTxt = "取消",
            okTxt = "确定"
        ) { onLogoutConfirmed(it) }
    }

    // ========== 业务逻辑 ========== //

    private fun clearCacheAndRefresh(isClear: Boolean) {
        // The toast is shown before the clear; the size label is read only after clearCache, so it
        // shows the emptied cache rather than the old size.
        showToast("清除缓存成功")
        CacheDataManager.clearCache(this)
        binding?.tvCacheSize?.text = CacheDataManager.getCacheSizeText(this)
    }

    private fun onMessageReceived(message: String) {
        logoutAndNavigateDefaults()
    }

    private fun onLogoutConfirmed(isConfirmed: Boolean) {
        // The Boolean from the dialog is not checked; reaching here starts logout.
        logout()
    }

    fun logout() {
        // This only asks the view model to log out; moving off this screen is left to the message
        // observer registered in initData.
        currentViewModel.loginOut()

        // The publish service is stopped only when CompressManager reports dismissed; otherwise
        // it is left running across logout.
        if (CompressManager.getInstance().dismissed) {
            CompressManager.getInstance().stopPublishService(this)
        }
    }
}
