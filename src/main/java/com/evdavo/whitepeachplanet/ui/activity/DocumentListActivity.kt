/*
 * Shows a searchable list of documents with a select-and-delete mode, backed by a
 * DocumentViewModel whose editMode flag and selectedIds set are shared by the activity, the
 * title-bar toggle and the list adapter's callbacks. initData requests a location first, and every
 * locationResult emission reloads the documents. List updates go to the adapter through
 * setDifferModels, and search text is debounced for 300 ms before filterDocuments runs. In edit
 * mode, row taps add or remove ids, and the delete button opens a confirmation dialog that calls
 * deleteDocument. When deleteResult fires, the selected ids are broadcast on EventBus and the
 * screen returns to browse mode.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityDocumentListBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.DocumentViewModel
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.model.event.DocumentAction
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.ui.adapter.setupDocumentList
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import evdavo.taobaibai.base.basemvvm.BaseLoadingActivity
import evdavo.taobaibai.base.widget.TitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class DocumentListActivity : BaseLoadingActivity<ActivityDocumentListBinding, DocumentViewModel>() {
    /**
     * Lazy, so the dialog is built only on the first delete click, when the activity is fully
     * created; confirming it runs deleteDocument.
     */
    private val deleteDialog by lazy { createDeleteDialog(this) }
    /**
     * One shared Runnable instance lets removeCallbacks cancel the previously posted search before
     * a new one is scheduled.
     */
    private val searchRunnable = Runnable { performSearch(this) }

    override fun getLayoutResId(): Int = R.layout.activity_document_list

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutBackground(): Int = R.drawable.gradient_blue

    override fun initData() {
        // Each emission of locationResult triggers a full loadDocuments through refreshDocuments.
        currentViewModel.requestLocation(DocumentActionEnum.BORD_PLACE)
        currentViewModel.locationResult.observe(this) {
            refreshDocuments(this, it)
        }
        observeLiveData(currentViewModel.documentList) { updateAdapterList(this, it) }
        // Fires after a delete completes; onDeleteSubmitted broadcasts the ids and then resets the
        // selection mode.
        currentViewModel.deleteResult.observe(this) {
            onDeleteSubmitted(this, it)
        }
    }

    override fun initView(){
        binding?.apply {
            initTitleBar()
            btnDocumentCreate.setDebouncedClickWithDefaults { onCreateClick(this@DocumentListActivity, it) }
            btnDocumentDelete.setDebouncedClickWithDefaults { onDeleteClick(this@DocumentListActivity, it) }

            initRecyclerView()
            initSearch()
        }
    }

    /** 打开文档创建界面。 */
    open fun bottomSubmitClick(bodPlaceId: String? = null, self: Boolean) {
        DocumentCreateActivity.start(this, bodPlaceId)
    }

    /** 切换文档编辑选择模式。 */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDeleteMode(notifyAdapter: Boolean) {
        // Every mode switch clears the selection, so ids from an earlier session never carry over,
        // and delete starts disabled until itemSelectClick adds an id. Create becomes INVISIBLE,
        // keeping its layout space, while delete becomes GONE outside edit mode.
        binding?.apply {
            currentViewModel.selectedIds.clear()
            btnDocumentCreate.visibility = if (currentViewModel.editMode) View.INVISIBLE else View.VISIBLE
            btnDocumentDelete.visibility = if (currentViewModel.editMode) View.VISIBLE else View.GONE
            btnDocumentDelete.isEnabled = false
            // A full rebind is needed on toggle because every row's selection UI depends on
            // isShowDelete; resetSelectMode passes false and reloads the documents instead.
            if (notifyAdapter) {
                rvDocument.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /** 删除选中的文档。 */
    fun deleteDocument() {
        currentViewModel.deleteDocument()
    }

    /** 初始化列表和下拉刷新能力。 */
    fun initRecyclerView() {
        binding?.apply {
            // The refresh layout is used only for its error, empty, loading and content states;
            // pull-to-refresh and load-more stay off.
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            // With no animator, notifyItemChanged redraws a toggled row without the default change
            // cross-fade.
            rvDocument.itemAnimator=null
            rvDocument.setup { rv ->
                setupAdapter(this@DocumentListActivity, this@apply, this, rv)
            }
        }
    }

    /** 初始化搜索框事件。 */
    fun initSearch() {
        binding?.apply {
            etDocumentSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(editable: Editable?) = Unit
                override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon shows only while there is text.
                    ivSearchClear.visibility = if (chars.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    // Debounce: typing "a" posts the search for t+300; typing "b" at t+100 cancels
                    // it and reposts, so one search runs at t+400 with "ab".
                    etDocumentSearch.removeCallbacks(searchRunnable)
                    etDocumentSearch.postDelayed(searchRunnable, 300L)
                }
            })
            ivSearchClear.setDebouncedClickWithDefaults { clearSearch(this,it) }
            // Returning true consumes the IME action; it only hides the keyboard, because
            // searching is left to the debounced runnable.
            binding?.etDocumentSearch?.setOnEditorActionListener { searchView, actionId, event ->
                onSearchEditorAction(this@DocumentListActivity,searchView, actionId, event)
            }
        }
    }

    /** 初始化 TitleBar 的编辑按钮。 */
    fun initTitleBar() {
        titleBar?.apply {
            setTitle(getString(R.string.title_bord_place))
            rightTextView.setTextColor(ContextCompat.getColor(this@DocumentListActivity,R.color.s))
            rightTextView.setTextSize(14f)
            rightTextView.setBackgroundResource(R.drawable.v0)
            // The dp values are converted to pixels and truncated to Int for the layout params.
            rightTextView.layoutParams.width = dpToPixelsF(51f,this@DocumentListActivity).toInt()
            rightTextView.layoutParams.height =dpToPixelsF(24f,this@DocumentListActivity).toInt()
            setRightText(getString(R.string.title_select)){onSelectToggle(this@DocumentListActivity, this, it)}
        }
    }

    /** 判断指定文档是否已被选中。 */
    fun isItemShow(documentId: String): Boolean {
        return currentViewModel.selectedIds.contains(documentId)
    }

    /** 判断当前是否处于选择删除模式。 */
    open fun isShowDelete(): Boolean {
        return currentViewModel.editMode
    }

    /** 处理文档条目点击进入详情。 */
    open fun itemClick(item: DocumentEntityItem) {
        // Opens the create screen with the item's id, so an existing document is opened rather
        // than a new one started.
        bottomSubmitClick(item.id, currentViewModel.loading && !item.isSelf)
    }

    /** 处理文档条目的选择状态变化。 */
    open fun itemSelectClick(position: Int, documentId: String) {
        // An empty id changes nothing in the selection, but the delete button state is still
        // recomputed below.
        if (documentId.isNotEmpty()) {
            if (currentViewModel.selectedIds.contains(documentId)) {
                currentViewModel.selectedIds.remove(documentId)
            } else {
                currentViewModel.selectedIds.add(documentId)
            }
            // Only the tapped row is rebound, so other rows keep their state.
            binding?.rvDocument?.bindingAdapter?.notifyItemChanged(position)
        }
        // Delete is enabled exactly when at least one id is selected.
        binding?.btnDocumentDelete?.isEnabled = currentViewModel.selectedIds.isNotEmpty()
    }

    /** 删除后恢复默认浏览模式。 */
    fun resetSelectMode() {
        // Restores the same title-button text and styling as initTitleBar, clears the selection
        // without a full rebind, then reloads.
        currentViewModel.editMode = false
        titleBar?.apply {
            rightTextView.text = getString(R.string.title_select)
            rightTextView.setTextColor(ContextCompat.getColor(this@DocumentListActivity,R.color.s))
            rightTextView.setBackgroundResource(R.drawable.v0)
        }
        updateDeleteMode(false)
        currentViewModel.loadDocuments(false)
    }

    /** 显示异常加载态。 */
    override fun showError(retryEnabled: Boolean, message: String) {
        binding?.refresh?.showError(message)
    }

    /** 显示空数据状态。 */
    override fun showEmpty(message: String){
        // With nothing to select, the select button is hidden; setLoadingVisible shows it again
        // when content appears.
        titleBar?.rightTextView?.visibility = View.GONE
        // Uses a fixed string resource for the empty view.
        binding?.refresh?.showEmpty(getString(R.string.toast_data_empty))
    }

    /** 显示列表加载状态。 */
    override fun showLoading2(message: String) {
        binding?.refresh?.showLoading(message)
    }

    /** 显示列表内容并恢复右上角按钮。 */
    override fun setLoadingVisible(isVisible: Boolean) {
        titleBar?.rightTextView?.visibility = View.VISIBLE
        binding?.refresh?.showContent(isVisible)
    }

    /** 接收事件总线刷新指令。 */
    @Subscribe
    fun refreshList(event: DocumentRefreshEvent) {
        // Only events carrying a documentBean reload here; the delete broadcast this screen posts
        // has a null bean, so it does not reload twice, since resetSelectMode already reloads.
        if (event.documentBean!=null){
            currentViewModel.loadDocuments()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DocumentListActivity::class.java))
        }

        private fun createDeleteDialog(activity: DocumentListActivity): CommonDialog {
            return CommonDialog(activity) { activity.deleteDocument() }.also { it.content = "确定要删除档案吗" }
        }

        private fun refreshDocuments(activity: DocumentListActivity, pair: Pair<*, *>) {
            activity.currentViewModel.loadDocuments()
        }

        private fun updateAdapterList(activity: DocumentListActivity, list: List<*>) {
            // setDifferModels diffs the new models against the current ones instead of rebinding
            // every row.
            activity.binding?.rvDocument?.bindingAdapter?.setDifferModels(list)
        }

        private fun onDeleteSubmitted(activity: DocumentListActivity, state: kotlin.Unit) {
            // The ids are copied first because resetSelectMode calls updateDeleteMode, which
            // clears selectedIds; reversing these steps would broadcast an empty array.
            val arrayIds=activity.currentViewModel.selectedIds.toTypedArray()
            EventBus.getDefault().post(DocumentRefreshEvent(null, DocumentAction.DELETE, arrayIds))

            activity.resetSelectMode()
        }

        /**
         * Each lambda reads live activity state when it is called, so the rows always reflect the
         * current editMode, selection and search text.
         */
        private fun setupAdapter(
            activity: DocumentListActivity,
            binding: ActivityDocumentListBinding,
            adapter: BindingAdapter,
            rv: RecyclerView
        ) {
            adapter.setupDocumentList(
                { activity.isShowDelete() },
                { activity.isItemShow(it) },
                { activity.itemClick(it) },
                { position, id -> activity.itemSelectClick(position, id) },
                { getSearchText(binding) }
            )
        }

        private fun getSearchText(binding: ActivityDocumentListBinding): String {
            // Trims the search box text so that surrounding spaces do not affect what the adapter
            // receives.
            return binding.etDocumentSearch.text?.trim().toString()
        }

        private fun clearSearch(binding: ActivityDocumentListBinding, it: View) {
            // Clearing the text also fires onTextChanged, which hides the clear icon and schedules
            // a search with empty text.
            binding.etDocumentSearch.text?.clear()
            binding.etDocumentSearch.clearFocus()
            binding.etDocumentSearch.hideKeyboard()
        }

        private fun onSearchEditorAction(
            activity: DocumentListActivity,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            activity.binding?.etDocumentSearch?.hideKeyboard()
            return true
        }

        /**
         * editMode is flipped before styling, so the branch below styles the button for the new
         * mode; updateDeleteMode(true) then clears the selection and rebinds all rows.
         */
        private fun onSelectToggle(activity: DocumentListActivity, titleBar: TitleBar, view: View) {
            activity.currentViewModel.editMode = !activity.currentViewModel.editMode
            val rightTextView = titleBar.rightTextView
            if (activity.currentViewModel.editMode){
                rightTextView.setBackgroundResource(R.drawable.r)
                rightTextView.setTextColor(ContextCompat.getColor(activity,R.color.b))
                rightTextView.text = activity.getString(R.string.title_cancel)
            }else{
                rightTextView.setBackgroundResource(R.drawable.v0)
                rightTextView.setTextColor(ContextCompat.getColor(activity,R.color.s))
                titleBar.rightTextView.text = activity.getString(R.string.title_select)
            }
            activity.updateDeleteMode(true)
        }

        private fun onCreateClick(activity: DocumentListActivity, it: View) {
            // No id is passed, so the create screen starts a new document.
            activity.bottomSubmitClick(self = activity.currentViewModel.loading)
        }

        private fun onDeleteClick(activity: DocumentListActivity, it: View) {
            activity.deleteDialog.show()
        }

        private fun performSearch(activity: DocumentListActivity) {
            // Uses the same trimmed text as getSearchText, so the filter and the adapter see the
            // same query.
            activity.currentViewModel.filterDocuments(activity.binding?.etDocumentSearch?.text?.trim().toString())
        }
    }
}
