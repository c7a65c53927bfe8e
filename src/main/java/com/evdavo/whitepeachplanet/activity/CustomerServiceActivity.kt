/*
 * Opens a customer-service chat screen. The caller's intent supplies a source type, an optional
 * order id and an optional default entry message, and each is read lazily on first use. initData
 * registers an observer on the view model's session data and then requests a session. Each session
 * that arrives sets the group id and issue id, then builds a ChatFragment from a
 * BusinessChatBundle and places it in fl_content. groupId is only assigned inside that observer,
 * so openChatFragment must not run before a session has been emitted.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.ChatFragment
import com.evdavo.whitepeachplanet.databinding.ActivityCustomerServiceBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.bundle.DefaultEntryMsg
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.getSourceTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

class CustomerServiceActivity : BaseViewModelActivity<ActivityCustomerServiceBinding, ChatViewModel>() {

    lateinit var chatFragment: ChatFragment
    /**
     * Assigned only from the session observer. Reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupId: String
    private val orderId by lazy { parseOrderId() }
    private val sourceTypeEnum by lazy { parseSourceType() }
    private val defaultEntryMsg by lazy { parseDefaultEntryMsg() }

    override fun getLayoutResId(): Int = R.layout.activity_customer_service

    override fun initData() {
        currentViewModel.customerServiceLiveData.observeLiveData {
            // A null sessionId becomes an empty string, so the chat fragment is still opened, but
            // with an empty group id.
            groupId = it.sessionId ?: ""
            // The issue id is not kept in a field; it is written back into this activity's own
            // intent under ISSUE_ID_EXTRA.
            intent.putExtra(ISSUE_ID_EXTRA, it.issueId)
            // Runs once per session emission, and each run replaces the ChatFragment in fl_content
            // under the same tag.
            openChatFragment()
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults(action = ::onBackClicked)
        // The pair's first element is always empty; only the source type parsed from the intent
        // varies.
        val customerSession = Pair("", sourceTypeEnum)
        // The third argument is true only when a DefaultEntryMsg arrived in the intent.
        currentViewModel.getSession(customerSession, orderId, defaultEntryMsg != null)
    }

    private fun openChatFragment() {
        // Builds a group-chat bundle for the logged-in user. It carries the session's group id,
        // the possibly null order id, the CUSTOMER_CHAT business type, and the same source type
        // and entry message used for the session request.
        val businessChatBundle = BusinessChatBundle(
            groupId, EMMessage.ChatType.GroupChat, LoginUtils.getUserId(), "客服", "",
            "", false, "客服", orderId, businessTypeEnum = ChatBusinessTypeEnum.CUSTOMER_CHAT.data,
            defaultEntryMsg = defaultEntryMsg, sourceTypeEnum = sourceTypeEnum
        )
        chatFragment = ChatFragment.newInstance(businessChatBundle)
        // commit() schedules the replace rather than running it at once, and the fixed tag means a
        // later session swaps out the earlier fragment instead of stacking a new one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, chatFragment, "chatFragment").commit()
    }

    override fun initView() {
        binding?.title?.tvTitle?.text = "客服"
    }

    override fun hasTitleBar() = false

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).fitsSystemWindows(true)
            .statusBarColor(evdavo.taobaibai.base.R.color.status_bar_color)
            .navigationBarColor(R.color.navigation_bar_color).init()
    }

    companion object {
        const val TAG = "ChatServiceActivity"
        const val ORDER_ID_EXTRA = "ORDER_ID"
        const val ISSUE_ID_EXTRA = "ISSUE_ID"
        const val SOURCE_TYPE_EXTRA = "SOURCE_TYPE"
        const val DEFAULT_ENTRY_MSG_EXTRA = "defaultEntryMsg"

        @JvmStatic
        fun start(
            context: Context,
            sourceType: Int,
            orderId: String? = null,
            defaultEntryMsg: DefaultEntryMsg? = null
        ) {
            context.startActivity(createIntent(context, sourceType, orderId, defaultEntryMsg))
        }

        fun createIntent(
            context: Context,
            sourceType: Int,
            orderId: String? = null,
            defaultEntryMsg: DefaultEntryMsg? = null
        ): Intent {
            return Intent(context, CustomerServiceActivity::class.java).apply {
                putExtra(SOURCE_TYPE_EXTRA, sourceType)
                putExtra(ORDER_ID_EXTRA, orderId)
                // A null order id or entry message is stored as a null extra, so parseOrderId and
                // parseDefaultEntryMsg read it back as null.
                putExtra(DEFAULT_ENTRY_MSG_EXTRA, defaultEntryMsg)
            }
        }
    }

    private fun parseOrderId(): String? = intent.getStringExtra(ORDER_ID_EXTRA)

    /**
     * Falls back to 2 only when the intent has no source type extra; start and createIntent always
     * write one.
     */
    private fun parseSourceType(): SourceTypeEnum = getSourceTypeEnum(intent.getIntExtra(SOURCE_TYPE_EXTRA, 2))

    @Suppress("DEPRECATION")
    private fun parseDefaultEntryMsg(): DefaultEntryMsg? {
        // On API 33 and later the typed lookup returns null for a missing or mismatched extra.
        // Older versions use the deprecated untyped call plus an is-check, so both paths yield
        // null in the same cases.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(DEFAULT_ENTRY_MSG_EXTRA, DefaultEntryMsg::class.java)
        } else {
            val obj = intent?.getParcelableExtra<Parcelable>(DEFAULT_ENTRY_MSG_EXTRA)
            if (obj is DefaultEntryMsg) obj else null
        }
    }
}
