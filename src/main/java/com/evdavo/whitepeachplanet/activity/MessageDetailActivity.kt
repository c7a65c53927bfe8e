/*
 * Displays one message as HTML in an HtmlLoaderTextView, with the title as an h2 heading above the
 * body. launch passes only a message id, which initView hands to MessageViewModel, and showDetail
 * then renders the fetched messageDetail. launchWithContent passes the body and title directly,
 * and initView renders them itself after a 200 ms post, with no call to the view model. Intent
 * extras are read lazily on first access. An extra that was not put gives null, which skips the
 * matching branch in initView.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMessageDetailBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageDetailBean
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel

// 消息详情页面
class MessageDetailActivity : BaseViewModelActivity<ActivityMessageDetailBinding, MessageViewModel>() {

    companion object {
        const val EXTRA_MSG_ID = "msgId"
        const val EXTRA_CONTENT = "content"
        const val EXTRA_TITLE = "title"

        /**
         * Puts only EXTRA_MSG_ID, so initView skips the content branch and the detail comes from
         * the view model.
         */
        @JvmStatic
        fun launch(context: Context, msgId: String) = context.startActivity(
            Intent(context, MessageDetailActivity::class.java).apply {
                putExtra(EXTRA_MSG_ID, msgId)
            }
        )

        /**
         * Puts content and title but no id, so initView renders directly and loadMessageDetail is
         * not called.
         */
        @JvmStatic
        fun launchWithContent(context: Context, content: String, title: String) =
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java).apply {
                    putExtra(EXTRA_CONTENT, content)
                    putExtra(EXTRA_TITLE, title)
                }
            )
    }

    // 属性

    /** 传递过来的消息内容 */
    private val content by lazy { readContent() }

    /** 传递过来的消息标题 */
    private val pageTitle by lazy { readTitle() }

    /** 消息 id */
    private val msgId by lazy { readMsgId() }

    // 方法

    // 布局
    override fun getLayoutResId(): Int = R.layout.activity_message_detail

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    // 观察数据
    override fun initData() {
        // 消息详情
        viewModel.messageDetail.observe(this) {
            showDetail(it)
        }
    }

    // 初始化视图
    override fun initView() {

        initTitleBar()

        // Runs only when the intent carries an id; the reply comes back through the messageDetail
        // observer set up in initData.
        msgId?.let { viewModel.loadMessageDetail(it) }

        content?.let { content ->
            getBinding()?.text?.let { text ->
                val htmlTitle = "<h2>$pageTitle</h2>"
                // The text view is captured here, and rendering runs from its message queue 200 ms
                // later, with the title and body joined into one HTML string.
                text.postDelayed({ loadHtmlContent(text, htmlTitle, content) }, 200L)
            }
        }
    }

    //     读取消息内容
    private fun readContent(): String? = intent.getStringExtra(EXTRA_CONTENT)

    //    读取标题
    private fun readTitle(): String? = intent.getStringExtra(EXTRA_TITLE)


    //      读取消息 id
    private fun readMsgId(): String? = intent.getStringExtra(EXTRA_MSG_ID)

    //     显示详情
    private fun showDetail(messageDetail: MessageDetailBean) {
        getBinding()?.let { binding ->

            val htmlTitle = "<h2>${messageDetail.title}</h2>"

            // 使用 HtmlLoaderTextView 进行初始加载
            binding.text.renderHtml("$htmlTitle${messageDetail.content}") { onLoadComplete() }

        }
    }

    //    加载完成回调
    private fun onLoadComplete(){}

    //    延迟加载完成回调
    private fun onLoadCompleteDelayed(){}

    //     加载 HTML 内容
    private fun loadHtmlContent(
        view: HtmlLoaderTextView,
        htmlTitle: String,
        content: String,
    ) {
        view.renderHtml("$htmlTitle$content") { onLoadCompleteDelayed() }
    }

    //    初始化标题栏
    private fun initTitleBar() {
        getBinding()?.title?.let { title ->
            title.llBack.setDebouncedClickWithDefaults { onBackClicked(it) }
            title.tvTitle.text = "系统消息"
        }
    }

    //     返回按钮点击
    private fun onBackClicked(it: View) = finish()
}
