/*
 * Drives the topic list from TopicViewModel. initData asks for the categories and loads the first
 * one when they first arrive. Picking a category or typing in the search field resets the page to
 * 1 and requests content for the current category and keyword. renderPage observes both LiveData
 * values, so the rows redraw when results arrive. currentType and keyword are plain fields shared
 * by the callbacks and read on each request, and a tap either returns the topic name or opens
 * TopicDetailActivity, depending on the isSelect extra.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkContentItem
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkTypeItem
import com.evdavo.whitepeachplanet.viewmodel.TopicViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

/**
 * 热门话题：按分类列出热门话题，可按名称搜索。选择模式下点选的话题名以 "topic" 带回上一页，
 * 否则打开话题详情。
 */
class HotTopicActivity : BaseComposeViewModelActivity<TopicViewModel>() {

    /**
     * Read once from the launching intent; a missing extra means browse mode.
     */
    private val isSelect by lazy { intent.getBooleanExtra(EXTRA_IS_SELECT, false) }

    private var currentType: SubjectTalkTypeItem? = null

    private var keyword: String? = null

    override fun getThemeTitleText(): String = "热门话题"

    override fun initData() {
        // Later emissions of the list do not reload, since currentType is already set; an empty
        // list loads nothing.
        activeViewModel.talkTypeLiveData.observe(this) { types ->
            // The first type is shown until another one is picked.
            if (currentType == null) types.firstOrNull()?.let { loadType(it) }
        }
        activeViewModel.getTalkType()
    }

    private fun loadType(type: SubjectTalkTypeItem) {
        currentType = type
        activeViewModel.page = 1
        activeViewModel.getTalkContent(type, keyword)
    }

    /**
     * Called on every change of the field with trimmed text, so each keystroke issues a request. A
     * blank field sets keyword to null: for example, "  " trims to "" and clears the filter.
     * Before the categories arrive, currentType is null and is passed as such.
     */
    private fun search(text: String) {
        keyword = text.ifEmpty { null }
        activeViewModel.page = 1
        activeViewModel.getTalkContent(currentType, keyword)
    }

    private fun onTopicClick(item: SubjectTalkContentItem) {
        if (isSelect) {
            setResult(Activity.RESULT_OK, Intent().putExtra("topic", item.name))
            finish()
        } else {
            // A topic without an id opens the detail page with an empty string.
            TopicDetailActivity.start(this, item.id?.toString() ?: "")
        }
    }

    @Composable
    override fun renderPage() {
        val types = activeViewModel.talkTypeLiveData.observeAsState().value ?: emptyList()
        // Only the first component of the content value is listed; with no value yet, the list is
        // empty.
        val topics = activeViewModel.talkContentLiveData.observeAsState().value?.first ?: emptyList()
        var text by remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxSize()) {
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    search(it.trim())
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text("搜索话题") },
                singleLine = true
            )
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                // currentType is a plain field, not Compose state, so changing it does not by
                // itself recompose. The highlight is read again on the next recomposition, such as
                // when new content arrives.
                items(types) { type ->
                    Text(
                        text = type.name ?: "",
                        modifier = Modifier
                            .padding(end = 16.dp, bottom = 8.dp)
                            .noDoubleClickableModifierWithDefaults { loadType(type) },
                        color = if (type == currentType) PlanetTheme.colors.textPrimary else PlanetTheme.colors.textHint,
                        fontSize = 15.sp
                    )
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The click modifier sits before padding, so the padded area counts as part of the
                // row's touch target.
                items(topics) { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(PlanetTheme.colors.cardBackground)
                            .noDoubleClickableModifierWithDefaults { onTopicClick(item) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(text = "#${item.name ?: ""}", color = PlanetTheme.colors.textPrimary, fontSize = 15.sp)
                        // Null counts show as 0, e.g. "文章 0  浏览 12".
                        Text(
                            text = "文章 ${item.contentCount ?: 0}  浏览 ${item.browseCount ?: 0}",
                            color = PlanetTheme.colors.textHint,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_IS_SELECT = "isSelect"

        /**
         * isSelect true makes a tapped topic come back as the result instead of opening it.
         */
        @JvmStatic
        fun launch(context: Context, isSelect: Boolean) {
            context.startActivity(Intent(context, HotTopicActivity::class.java).putExtra(EXTRA_IS_SELECT, isSelect))
        }

        @JvmStatic
        fun start(activity: Activity, isSelect: Boolean) {
            // start passes PublishDynamicActivity.REQUEST_CODE_TOPIC, so the chosen topic reaches
            // the caller's onActivityResult under that code; launch uses startActivity, which
            // delivers no result.
            activity.startActivityForResult(
                Intent(activity, HotTopicActivity::class.java).putExtra(EXTRA_IS_SELECT, isSelect),
                PublishDynamicActivity.REQUEST_CODE_TOPIC
            )
        }
    }
}
