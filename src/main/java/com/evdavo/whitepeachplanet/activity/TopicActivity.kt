/*
 * Lets the user pick a topic from a category bar, a paged content list or a keyword search. The
 * title observer marks the first category as selected and loads its content. Clicking another
 * category, or editing the search box, resets the paging and starts a new query. Content results
 * and search results both flow into one content adapter, which replaces its rows on page 1 and
 * appends them on later pages. Choosing a content row returns its name as the "topic" extra with
 * RESULT_OK.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.TopicContentAdapter
import com.evdavo.whitepeachplanet.adapter.TopicTitleAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityTopicBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.TopicBean
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.TopicViewModel

/**
 * 此类已废弃，替换为HotTopicActivity
 */
@Deprecated("废弃", ReplaceWith("HotTopicActivity"))
class TopicActivity : BaseViewModelActivity<ActivityTopicBinding, TopicViewModel>() {

    /**
     * Decides whether load-more continues the search or the selected category's content.
     */
    var searching = false
    var selectedIndex = 0
    /**
     * Page number shared by both queries; it must be set back to 1 before any new query, or the
     * observers would append rather than replace.
     */
    var page = 1
    /**
     * Id of the selected category, reused by load-more when not searching.
     */
    var topicId = ""

    override fun initData() {
        binding?.recyclerviewTitle?.adapter = titleAdapter
        binding?.recyclerviewContent?.adapter = contentAdapter

        // 搜索
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString().trim()
                // Every edit restarts at page 1. Non-blank text hides the category bar and
                // searches. Blank text shows the bar again and reloads the titles, which in turn
                // reselects the first category.
                if (text.isNotEmpty()) {
                    searching = true
                    binding?.recyclerviewTitle?.visibility = View.GONE
                    page = 1
                    searchTopics(text)
                } else {
                    binding?.recyclerviewTitle?.visibility = View.VISIBLE
                    searching = false
                    page = 1
                    loadTitles()
                }
            }
        })

        // 加载下一页
        binding?.smart?.setOnLoadMoreListener {
            // The page is raised before the request, so starting from page 1 the first load-more
            // asks for current=2, the next for current=3.
            page += 1

            // 搜索要加载更多
            if (searching) {
                val searchContent = binding?.etSearch?.text
                searchTopics(searchContent.toString().trim())
            } else {
                loadContent(topicId)
            }
        }
        // Only load-more is enabled, so the finishRefresh calls in the observers just close the
        // footer state.
        binding?.smart?.setEnableRefresh(false)
        loadTitles()

        viewModel.talkContentList.observe(asLifecycleOwner(this)) {
            binding?.smart?.finishLoadMore()
            binding?.smart?.finishRefresh()
            // The loading state is cleared even when the result is null, so a failed page leaves
            // the current rows untouched.
            if (it != null) {
                if (page == 1) {
                    contentAdapter.setList(it)
                } else {
                    contentAdapter.addData(it)
                }
            }
        }
        viewModel.searchTopicLiveData.observe(asLifecycleOwner(this)) {
            binding?.smart?.finishLoadMore()
            binding?.smart?.finishRefresh()
            if (it != null) {
                if (page == 1) {
                    contentAdapter.setList(it)
                } else {
                    contentAdapter.addData(it)
                }
            }
        }
        viewModel.talkTitleList.observe(asLifecycleOwner(this)) {
            // The first title is flagged before setList so it is drawn highlighted. With an empty
            // list or a null id, no content is loaded.
            it?.getOrNull(0)?.isSelect = true
            titleAdapter.setList(it)

            it?.getOrNull(0)?.id?.let { it1 ->
                selectedIndex = 0
                topicId = it1
                loadContent(it1)
            }
        }
    }

    override fun initView() {
        binding?.title?.tvTitle?.text = "话题"
        binding?.title?.imgLeft?.visibility = View.GONE
        binding?.title?.tvRight?.visibility = View.GONE
        // This button and the back key both finish with RESULT_OK and no data; only a content-row
        // click carries the "topic" extra.
        binding?.title?.tvLeft?.setDebouncedClickWithDefaults {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // 点击返回键回调
        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_topic
    }

    private fun loadContent(topicId: String) {
        val map = HashMap<String, Any>()
        map["subjectTalkTypeId"] = topicId
        // Pages hold 10 rows, and current is the page counter shared with load-more.
        map["size"] = 10
        map["current"] = page
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.getTalkContent(body)
    }

    private fun loadTitles() {
        viewModel.getTalkTitle()
    }

    fun searchTopics(name: String) {
        // Uses the same paging fields as loadContent, but filters by name instead of category id.
        val map = HashMap<String, Any>()
        map["name"] = name
        map["size"] = 10
        map["current"] = page
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.searchTopic(body)
    }

    var contentAdapter = TopicContentAdapter(arrayListOf()).apply {
        // Rows are cast to TopicBean, and only the name is sent back to the caller.
        setOnItemClickListener { adapter, _, position ->
            adapter.data[position].let {
                it as TopicBean
                val intent = Intent()
                intent.putExtra("topic", it.name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    var titleAdapter = TopicTitleAdapter(arrayListOf()).apply {
        setOnItemClickListener { adapter, _, position ->
            if (selectedIndex != position) {
                selectedIndex = position
                adapter.data.forEach {
                    it as TopicBean
                    it.isSelect = false
                }
                adapter.data[selectedIndex].let {
                    it as TopicBean
                    it.isSelect = true
                }
                adapter.notifyDataSetChanged()
                page = 1
                adapter.data[position].let {
                    it as TopicBean
                    topicId = it.id!!
                    loadContent(topicId)
                }
            }
        }
    }
}
