/*
 * Screen where the user confirms cancelling their account. Ticking the checkbox enables the
 * confirm button, and that button shows a lazily built dialog whose text holds the nickname and an
 * expiry date seven days after LoginUtils' timestamp. Confirming in the dialog calls cancelAccount
 * on the view model. Each cancelAccountResult emission stores the reformatted expiry date and logs
 * the user out. The policy link is styled the same way on the screen and inside the dialog, and
 * both open a web page.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityUnSubscribeBinding
import com.evdavo.whitepeachplanet.dialog.UnSubscribeDialog
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigateDefaults
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.DateUtils
import evdavo.taobaibai.base.widget.SpanTextView
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class UnSubscribeActivity : BaseViewModelActivity<ActivityUnSubscribeBinding, UserViewModel>() {
    companion object {
        const val DATA_KEY = "DATA"

        @JvmStatic
        fun start(context: Context) {
            with(Intent(context, UnSubscribeActivity::class.java)) {
                context.startActivity(this)
            }
        }
    }

    /**
     * Lazy because string resources can only be read once the activity is attached to its context,
     * not during construction.
     */
    private val title: String by lazy { getString(com.evdavo.biz.R.string.unsubscribe_notice_title) }
    /**
     * Computed once, so the dialog text and the date saved after cancelling always use the same
     * value.
     */
    private val expireDate: String by lazy { formatExpireDate() }
    private val policyDialog: UnSubscribeDialog by lazy {
        val content = ContextCompat.getString(this, com.evdavo.biz.R.string.unsubscribe_dialog_content)
        // The resource is a format string whose placeholders are filled with the nickname and then
        // the expiry date.
        val finalContent = String.format(content, LoginUtils.nickname, expireDate)
        UnSubscribeDialog(
            context = this,
            callBack = ::checkSureCall
        ).apply {
            title = "注销账号"
            this.content = finalContent
            okText = "确认"
            cancelText = "取消"
            // 250 dp is converted to pixels for the current screen density.
            contentHeight = 250.dpToPixelsI(this@UnSubscribeActivity)
            // The dialog's text view gets the same clickable policy link as the screen's own text
            // view.
            contentStyler = {
                bindPolicyText(it)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_un_subscribe
    }

    override fun initData() {
        currentViewModel.cancelAccountResult.observeLiveData {
            // The stored date is rewritten from the slash pattern into the display pattern, where
            // month 03 and day 05 become 3 and 5 but the hour keeps two digits.
            LoginUtils.setUnSubscribeTime(formatDisplayDate(expireDate))
            logoutAndNavigateDefaults(this)
        }
    }


    override fun initView() {
        binding?.run {
            titleBar?.setTitle("确认注销重要提醒")
            tvAbandon.setDebouncedClickWithDefaults {
                finish()
            }
            tvConfirm.setDebouncedClickWithDefaults {
                // The check stops repeated taps from showing the dialog again while it is already
                // open.
                if (!policyDialog.isShowing)
                    policyDialog.show()
            }
            tvPolicy?.let {
                bindPolicyText(it)
            }
            // Confirm is enabled only while the policy box is ticked. Its state before the first
            // change comes from the layout.
            cbPolicy.setOnCheckedChangeListener { _, isChecked ->
                tvConfirm.isEnabled = isChecked
            }
        }
    }

    private fun bindPolicyText(view: SpanTextView) {
        view.apply {
            // The link is registered with the tag "agreement", and the listener receives that tag
            // as `type`.
            addClickableText(
                "《注销须知》",
                "agreement",
                false,
                ContextCompat.getColor(this@UnSubscribeActivity, com.evdavo.biz.R.color.policy_link_color)
            )
        }.setOnTextLinkClickListener { _, _, _, type ->
            if (type == "agreement") {
                WebViewActivity.start(
                    this@UnSubscribeActivity,
                    title,
                    "https://www.app.example/terms/CancellationNotice.html"
                )
            } else {
                WebViewActivity.start(
                    this@UnSubscribeActivity,
                    title,
                    "https://www.app.example/terms/CancellationNotice.html"
                )
            }
        }
    }

    /**
     * This is the dialog's callback. A false result, which is a cancel, does nothing.
     */
    private fun checkSureCall(isConfirm: Boolean) {
        if (isConfirm) {
            currentViewModel.cancelAccount()
        }
    }

    private fun onDismissed() {

    }

    private fun formatExpireDate(): String {
        // The stored timestamp is in seconds, so it is multiplied by 1000 to get milliseconds
        // before seven days are added.
        val expireDate = LoginUtils.getTimeStampForSeconds().times(1000).plusSevenDays()
        return DateUtils.formatTimestamp(expireDate, "yyyy/MM/dd HH:mm")
    }

    /**
     * Adding days through LocalDateTime in the system zone keeps the same wall-clock time even
     * when a daylight-saving change falls within the week. Adding a fixed 7 × 86,400,000 ms would
     * not do that.
     */
    private fun Long.plusSevenDays(): Long {
        val instant: Instant = Instant.ofEpochMilli(this)
        val zoneId = ZoneId.systemDefault()
        val localDateTime = LocalDateTime.ofInstant(instant, zoneId)
        return localDateTime.plusDays(7).atZone(zoneId).toInstant().toEpochMilli()
    }

    /**
     * This must match the pattern passed to DateUtils in formatExpireDate, or parsing in
     * formatDisplayDate fails.
     */
    private val datePattern = "yyyy/MM/dd HH:mm"

    fun formatDisplayDate(inputDate: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern(datePattern)
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日HH:mm")
        // LocalDateTime.parse throws DateTimeParseException if the input does not match
        // datePattern.
        val localDateTime = LocalDateTime.parse(inputDate, inputFormatter)
        return localDateTime.format(outputFormatter)
    }

    private fun getExpireDefault(): String {
        val expire = LocalDateTime.now().plusDays(7)
        return DateTimeFormatter
            .ofPattern(datePattern)
            .withZone(ZoneId.systemDefault())
            .format(expire)
    }
}
