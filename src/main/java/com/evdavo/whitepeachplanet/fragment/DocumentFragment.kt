/*
 * Shows the user's document list and lets them enter an edit mode to pick and delete documents. On
 * start it asks the view model for a location, and when that result arrives it loads the
 * documents, which are pushed into the list through a diffing adapter. Edit mode and the picked
 * ids live in the view model and are read by the list rows through callbacks, so every change to
 * them is followed by a redraw. A confirmed delete ends edit mode and reloads the list, and
 * EventBus refresh events also trigger a reload.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.FragmentDocumentListBinding
import com.evdavo.whitepeachplanet.activity.UserSettingActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.DocumentViewModel
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.ui.adapter.setupDocumentList
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import evdavo.taobaibai.base.basemvvm.BaseLoadingFragment
import org.greenrobot.eventbus.Subscribe

class DocumentFragment : BaseLoadingFragment<FragmentDocumentListBinding,DocumentViewModel>() {
    /**
     * Built on the first delete tap. Confirming calls deleteDocument, and the outcome comes back
     * through deleteResult in initView.
     */
    private val deleteDialog by lazy {
        CommonDialog(requireContext()){
            deleteDocument()
        }.apply {
            content = "确定要删除档案吗"
        }
    }
    override fun showEmpty(msg: String) {
        // The edit toggle is hidden while the list is empty. setLoadingVisible shows it again once
        // content appears.
        binding?.ivEditDocument?.visibility = View.GONE
        binding?.refresh?.showEmpty(getString(R.string.q))
    }

    override fun showError(isNet: Boolean, msg: String) {
        binding?.refresh?.showError(msg)
    }

    override fun showLoading3(msg: String) {
        binding?.refresh?.showLoading(msg)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding?.ivEditDocument?.visibility=View.VISIBLE
        binding?.refresh?.showContent(visible)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateButtons(isEditMode: Boolean) {
        binding?.apply {
            viewModel.selectedIds.clear()
            btnDocumentCreate.visibility = if (viewModel.editMode) View.INVISIBLE else View.VISIBLE
            btnDocumentDelete.visibility = if (viewModel.editMode) View.VISIBLE else View.GONE
            btnDocumentDelete.isEnabled = false

            if (isEditMode){
                rvDocument.bindingAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun deleteDocument(){
        viewModel.deleteDocument()
    }

    /**
     * Loading is chained: the location request comes first, its result starts loadDocuments, and
     * the loaded list reaches updateList.
     */
    override fun initView(){
        viewModel.requestLocation(DocumentActionEnum.BORD_PLACE)
        viewModel.locationResult.observe(this) {
            reloadOnPair(it)
        }
        viewModel.documentList.observe(this) {
            updateList(it)
        }
        viewModel.deleteResult.observe(this) {
            resetOnUnit(it)
        }
    }
    override fun isEventBusEnabled() = true
    fun openCreateDocument(documentId: String? = null, autoSubmit: Boolean) {
        DocumentCreateActivity.start(requireContext(), documentId)
    }
    override fun initData(savedInstanceState: Bundle?){
        binding?.apply {
            initClickListeners()
            btnDocumentCreate.setDebouncedClickWithDefaults { onCreateClick() }

            btnDocumentDelete.setDebouncedClickWithDefaults { onDeleteClick() }

            initRecyclerView()
        }
    }

    fun initRecyclerView() {
        binding?.let {
            // Pull-to-refresh and load-more are turned off, so this layout is used only for its
            // empty, error and loading states.
            it.refresh.setEnableRefresh(false)
            it.refresh.setEnableLoadMore(false)
            it.rvDocument.apply {
                // With no item animator, notifyItemChanged redraws a toggled row in place without
                // a change animation.
                itemAnimator = null
                setup {
                    setupDocumentList(
                        isShowDeleteProvider = ::isShowDelete,
                        isItemShow = ::isItemShow,
                        clickCallback = { item -> onItemEdit(item) },
                        selectCallBack = ::itemDeleteClick,
                        searchKey = { "" }

                    )
                }
            }
        }
    }
    private fun onItemEdit(item: DocumentEntityItem) {
        val canUseMock = viewModel.loading && !item.isSelf
        openCreateDocument(item.id, canUseMock)
    }


    override fun getLayoutId() = R.layout.K


    fun initClickListeners() {
        binding?.apply {
            ivEditDocument.setDebouncedClickWithDefaults {
                onSelectToggle(it)
            }
            ivDocumentSetting.setDebouncedClickWithDefaults {
                onSettingClick(it)
            }

        }
    }

    private fun onSelectToggle(it: View) {
        // The toggle's selected state is the source of truth for edit mode and is copied into the
        // view model before the buttons are updated.
        it.isSelected = !it.isSelected
        viewModel.editMode = it.isSelected
        updateButtons(true)
    }


    private fun isItemShow(id: String): Boolean {
        return viewModel.selectedIds.contains(id)
    }
    /**
     * Subscribed because isEventBusEnabled returns true. Only events that carry a documentBean
     * reload the list.
     */
    @Subscribe
    fun refreshList(refreshEvent: DocumentRefreshEvent) {
        if (refreshEvent.documentBean != null) {
            viewModel.loadDocuments()

        }
    }

    private fun onSettingClick(it: View) {
        UserSettingActivity.start(requireContext())
    }

    private fun isShowDelete(): Boolean {
        return viewModel.editMode
    }

    /**
     * Tapping a row toggles its id in the picked set. For example, picking A gives {A} and enables
     * delete, and tapping A again gives {} and disables it. A null or empty id leaves the set
     * unchanged, but the button state is still recomputed.
     */
    private fun itemDeleteClick(position: Int, id: String?) {
        if (!id.isNullOrEmpty()) {
            val selectedIds = viewModel.selectedIds
            if (selectedIds.contains(id)) {
                selectedIds.remove(id)
            } else {
                selectedIds.add(id)
            }
            binding?.rvDocument?.bindingAdapter?.notifyItemChanged(position)
        }
        binding?.btnDocumentDelete?.isEnabled = viewModel.selectedIds.isNotEmpty()
    }

    private fun onCreateClick() = openCreateDocument(autoSubmit = viewModel.loading)

    private fun onDeleteClick() = deleteDialog.show()
    fun resetOnUnit(empty: Unit) = resetState()

    /**
     * Runs after a delete finishes. It leaves edit mode on both the view model and the toggle,
     * then reloads with false.
     */
    fun resetState() {
        viewModel.editMode = false
        binding?.ivEditDocument?.isSelected = false
        updateButtons(false)
        viewModel.loadDocuments(false)
    }

    private fun updateList(it: List<DocumentEntityItem>) {
        // Diffing against the current rows updates only the items that changed instead of
        // redrawing the whole list.
        binding?.rvDocument?.bindingAdapter?.setDifferModels(it)
    }

    private fun reloadOnPair(it: Pair<*, *>) {
        viewModel.loadDocuments()

    }
}
