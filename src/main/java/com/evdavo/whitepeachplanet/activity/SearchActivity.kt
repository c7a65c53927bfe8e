/*
 * Runs a search screen. On open it focuses the text field and shows the keyboard, loads saved
 * search history from the shared-preferences store, and asks the view model for the hot-search
 * list, which arrives through an observed LiveData. Keyboard searches and history-chip searches go
 * through performSearch, which opens SearchResultActivity and appends the keyword to the store;
 * hot-search rows open the result screen directly and save nothing. The history area switches
 * between a normal two-line layout and a three-line delete mode, and the flex layout manager's
 * line callback trims the stored history. Every search path reads mIntentType, which only initView
 * assigns.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.HotSearchHistoryAdapter
import com.evdavo.whitepeachplanet.adapter.SearchFindAdapter
import com.evdavo.whitepeachplanet.adapter.SearchHistoryAdapter
import com.evdavo.whitepeachplanet.databinding.SearchActivityBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.SearchHotList
import com.evdavo.whitepeachplanet.model.entity.ShowSoftKeyBean
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import com.evdavo.whitepeachplanet.ui.widget.FlexboxLayoutManagerCustom
import com.evdavo.whitepeachplanet.viewmodel.SearchViewMode
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseViewModelActivity<SearchActivityBinding, SearchViewMode>(), SearchHistoryAdapter.OnItemContentClickListener, SearchHistoryAdapter.OnItemClearClickListener {
    val TAG = "SearchActivity_TAG"
    /**
     * Read from the launching intent in initView and passed unchanged to every
     * SearchResultActivity.start call.
     */
    private lateinit var mIntentType: SearchTypeEnum
    private var historyAdapter: SearchHistoryAdapter? = null
    private var hotSearchAdapter: HotSearchHistoryAdapter? = null
    /**
     * Built once by showPastePopup and shown under etSearch on a long press.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Fixed keywords shown two per row in rvFind; SearchFindAdapter gets a mutable copy, so this
     * list itself is never changed.
     */
    private var findKeywords = listOf(
        "百搭老爹鞋种草",
        "一条小团团被捕",
        "林更新赵丽颖拍摄与风共舞",
        "陈奕迅的微信朋友圈在发朋友圈",
        "啊李逵负荆请罪啊",
        "啊李逵负荆请罪啊大发发发发"
    )
    /**
     * Lazy, so the singleton store is fetched on the first history read or write.
     */
    private val share by lazy {
        createSharePreferences()
    }
    /**
     * In-memory history copy: reloaded by getAllHistory after searches, cut to a prefix by
     * onHistoryLinesChanged, and emptied together with the store in clearHistory.
     */
    private var historyList = mutableListOf<String>()

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.K5
    }
    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initData() {
        // With no history held, the delete icon and title are hidden, but rvHistory stays visible
        // and simply shows nothing.
        if (historyList.isEmpty()){
            binding?.ivDeleteAll?.visibility = View.GONE
            binding?.tvSearchHis?.visibility = View.GONE
        }
        // Normal mode allows 2 lines; onDeleteAllClick switches to 3.
        setHistoryLayout(2)
        // The activity is passed twice, as both the content-click and the clear-click listener.
        historyAdapter = SearchHistoryAdapter(this@SearchActivity, historyList, this, this)
        LogUtils.i(TAG, "SearchActivity.initData: ")
        binding?.rvHistory?.adapter = historyAdapter
        binding?.etSearch?.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH->{
                    // A hardware Enter key sends both a down and an up event. The up event is
                    // consumed without searching, so one press runs one search. Soft-keyboard
                    // actions arrive with a null event and pass straight through.
                    if (event?.action == KeyEvent.ACTION_UP) return@setOnEditorActionListener true
                    LogUtils.i(TAG,"click search" )
                    performSearch(binding?.etSearch?.text.toString().trim())
                    // Re-reads the store, which performSearch has just appended to when the text
                    // was not blank.
                    historyList = getAllHistory()
                    // The history block is shown and the delete-confirm row hidden even when the
                    // input was empty and no search ran.
                    binding?.ivDeleteAll?.visibility = View.VISIBLE
                    binding?.tvSearchHis?.visibility = View.VISIBLE
                    binding?.rvHistory?.visibility = View.VISIBLE
                    binding?.llSecondDelete?.visibility = View.GONE
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(binding?.etSearch?.windowToken, 0)
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Returning true marks the long press as handled.
        binding?.etSearch?.setOnLongClickListener {
            popupWindow?.showAsDropDown(binding?.etSearch)
            true
        }
        binding?.rvFind?.layoutManager = GridLayoutManager(this@SearchActivity, 2)
        val adapter = SearchFindAdapter(this@SearchActivity, findKeywords.toMutableList())
        binding?.rvFind?.adapter = adapter
        //热搜榜
        binding?.rvHistoryHotsearch?.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
        // The first non-empty emission creates the adapter and its click handler. Later emissions
        // only swap its data through setList. Null or empty emissions are ignored, so the previous
        // list stays on screen.
        currentViewModel.hotLists.observe(this@SearchActivity) {
            if (!it.isNullOrEmpty()){
                if (null == hotSearchAdapter) {
                    hotSearchAdapter = HotSearchHistoryAdapter(it.toMutableList())
                    hotSearchAdapter!!.setOnItemClickListener{adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding?.etSearch?.windowToken, 0)
                        val searchTopList = adapter.data
                        // Assumes the adapter data holds SearchHotList items. Their key goes
                        // straight to the result screen, bypassing performSearch, so hot-search
                        // clicks are never added to history.
                        val searchDetailBean1 = searchTopList[position] as SearchHotList
                        val keyword = searchDetailBean1.key
                        SearchResultActivity.start(this@SearchActivity, keyword, mIntentType)
                    }
                    binding?.rvHistoryHotsearch?.adapter = hotSearchAdapter
                } else {
                    hotSearchAdapter?.setList(it)
                }
            }
        }
        // Called after the observer is registered, so the fetched list reaches it.
        currentViewModel.fetchHotList()
        showPastePopup()
    }

    override fun initView() {
        focusSearchInput()
        // The extra must be a SearchTypeEnum; launch always puts one, defaulting to ORDINARY.
        mIntentType = intent.getSerializableExtra(EXTRA_SEARCH_TYPE) as SearchTypeEnum
        LogUtils.debug("SearchActivity.initView: $mIntentType")
        historyList = getAllHistory()
        LogUtils.i(TAG,"${historyList.size}-SearchActivity.initView: $historyList" )
        // Single-line text with the search action makes the keyboard show a search key, whose
        // action the listener in initData handles.
        binding?.etSearch?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.etSearch?.inputType = InputType.TYPE_CLASS_TEXT
        binding?.etSearch?.setSingleLine(true)
        binding?.rvFind?.isNestedScrollingEnabled = false
        binding?.rvHistory?.isNestedScrollingEnabled = false
        binding?.rvHistoryHotsearch?.isNestedScrollingEnabled = false
        binding?.tvSearchClear?.setDebouncedClickWithDefaults {
            onBackClick(it)
        }
        binding?.ivDeleteAll?.setDebouncedClickWithDefaults {
            onDeleteAllClick(it)
        }
        binding?.tvClearAll?.setDebouncedClickWithDefaults {
            onClearAllClick(it)
        }
        binding?.tvUnclearExit?.setDebouncedClickWithDefaults {
            onCancelDeleteClick(it)
        }
    }


    /**
     * Puts the chip text into the field, then follows the same trim-and-search path as the
     * keyboard action.
     */
    override fun onContentClick(historyStr: String) {
        //隐藏键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etSearch?.windowToken, 0)
        binding?.etSearch?.setText(historyStr)
        val searchKeywords = binding?.etSearch?.text.toString().trim()
        performSearch(searchKeywords)
        historyList = getAllHistory()
    }

    /**
     * isClear is ignored; any clear callback wipes the whole history.
     */
    override fun onClearClick(isClear: Boolean) {
        clearHistory()
    }

    /**
     * Hides the entire history block including the confirm row, then empties both the persistent
     * store and the in-memory list.
     */
    private fun clearHistory(){
        //clear后的样式
        binding?.llSecondDelete?.visibility = View.GONE
        binding?.ivDeleteAll?.visibility = View.GONE
        binding?.tvSearchHis?.visibility = View.GONE
        binding?.rvHistory?.visibility = View.GONE
        share?.clearSearchHistory()
        historyList.clear()
    }

    /**
     * Copies the stored entries into a fresh list; a null store result yields an empty list.
     */
    private fun getAllHistory(): MutableList<String> {
        val history = mutableListOf<String>()
        val history_ = share.searchHistory
        history_?.forEach {
            history.add(it!!)
        }
        LogUtils.i(TAG,"SearchActivity.getAllHistory:  $history")
        return history
    }

    private fun performSearch(searchContext: String) {
        // Blank or whitespace-only input, already trimmed by callers, shows a toast and stores
        // nothing.
        if (TextUtils.isEmpty(searchContext)) {
            Toast.makeText(this, "输入框为空，请输入", Toast.LENGTH_LONG).show()
        } else {
            // The result screen is opened before the keyword is saved, and the history view is
            // reloaded later.
            SearchResultActivity.start(this, searchContext, mIntentType)
            share.addSearchHistory(searchContext)
            Log.e(TAG, " ${share.searchHistory}")
            // Handler() binds to the calling thread's looper, the main thread here, so
            // refreshHistory runs on it 1200 ms later.
            Handler().postDelayed({
                //重新加载数据
                refreshHistory()
            }, 1200L)
        }
    }

    /**
     * Sets the window to show the soft input, focuses the field, and calls showKeyboard 200 ms
     * later through the view's own queue.
     */
    private fun focusSearchInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding?.etSearch?.requestFocus()
        binding?.etSearch?.postDelayed({ showKeyboard() }, 200)
    }
    /**
     * Delivered on the main thread; only isShow == true refocuses the field, false does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRefreshEvent(showSoftKeyBean: ShowSoftKeyBean) {
        if (showSoftKeyBean.isShow) {
           focusSearchInput()
        }
    }


    private fun setHistoryLayout(lines:Int) {
        // Each call installs a new FlexboxLayoutManagerCustom with the given line limit and the
        // trim callback. Items wrap left to right and pack at the start.
        binding?.rvHistory?.let { recyclerView ->
            val flexboxLayoutManager =
                FlexboxLayoutManagerCustom(this@SearchActivity,lines) { i -> onHistoryLinesChanged(i) }
            flexboxLayoutManager.flexLinesInternal
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            recyclerView.layoutManager = flexboxLayoutManager
        }
    }
    /**
     * 搜索历史记录是多行显示时动态调整多/删一个布局的行数
     */
    private fun onHistoryLinesChanged(i: Int) {
        // The count i is treated as how many history items to keep. Zero or a count equal to the
        // list size changes nothing. Example: history [a, b, c, d] with i = 2 clears the store,
        // keeps [a, b], then writes b and then a.
        LogUtils.i(TAG, "SearchActivity.changeHistoryLines: $i  allHistory.size:${historyList.size}")
        if (i != historyList.size&&i!=0) {
            share?.clearSearchHistory()
            historyList=historyList.take(i).toMutableList()
            LogUtils.i(TAG, "SearchActivity.changeHistoryLines.save: $historyList")
            // 倒序重新写入，保持原有的显示顺序
            historyList.reversed().forEach {
                share.addSearchHistory(it)
            }
        }
    }

    private fun createSharePreferences():IShare {
        // Returns the shared singleton behind the IShare interface.
        return SharedPreferencesUtil.getInstance()
    }

    private fun refreshHistory(){
        // Returns to the 2-line layout and hands the adapter a fresh copy of the store in
        // non-delete mode; historyList itself is not updated here.
        setHistoryLayout(2)
        historyAdapter?.updateData(share.searchHistory.toMutableList(), false)
    }
    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }
    private fun onBackClick(view: View){
        finish()
    }
    private fun onDeleteAllClick(view: View){
        // Enters delete mode: the confirm row replaces the icon, the layout allows 3 lines, and
        // the adapter gets true, which onCancelDeleteClick turns back to false.
        binding?.llSecondDelete?.visibility = View.VISIBLE
        binding?.ivDeleteAll?.visibility = View.GONE
        setHistoryLayout(3)
        historyAdapter?.updateData(historyList, true)
    }
    private fun onClearAllClick(view: View){
        clearHistory()
    }
    private fun onCancelDeleteClick(view: View){
        // Undoes onDeleteAllClick step for step.
        binding?.llSecondDelete?.visibility = View.GONE
        binding?.ivDeleteAll?.visibility = View.VISIBLE
        setHistoryLayout(2)
        historyAdapter?.updateData(historyList, false)
    }
    private fun showPastePopup() {
        // The null check makes the popup inflate only once, on the first call.
        if (popupWindow == null) {
            val inflater = LayoutInflater.from(this.toContext())
            val view = inflater.inflate(R.layout.i5, null, false)
            val pasteTextView = view.findViewById<TextView>(R.id.od)
            // The constructor's focusable flag is overridden to false, so the popup does not take
            // focus from the field; outside touches dismiss it.
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .also { it.isFocusable = false }
            popupWindow?.isOutsideTouchable = true
            pasteTextView!!.setDebouncedClickWithDefaults() {
                popupWindow?.dismiss()
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (cm.hasPrimaryClip()) {
                    // Only the first clip item is used. A clip whose item has no text leaves the
                    // field unchanged; otherwise the pasted text replaces the field's whole
                    // content.
                    val item: ClipData.Item? = cm.primaryClip?.getItemAt(0)
                    val pasteData: CharSequence? = item?.text
                    if (pasteData != null) {
                        binding?.etSearch?.setText(pasteData.toString())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used by launch to write the search type and by initView to read it.
         */
        const val EXTRA_SEARCH_TYPE = "SEARCH_TYPE"

        /**
         * 启动搜索界面，携带搜索类型
         */
        @JvmStatic
        fun launch(context: Context, searchTypeEnum: SearchTypeEnum = SearchTypeEnum.ORDINARY) {
            // The enum travels as a Serializable extra; callers that omit the type get ORDINARY.
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_TYPE, searchTypeEnum)
            context.startActivity(intent)
        }
    }
}
