/*
 * Shows the system message list in a pull-to-refresh view, asks MessageViewModel to load it, and
 * reacts to five observed view model results: the loaded list, delete completion, refresh
 * completion, transfer info and transfer outcome. An edit mode, toggled from the edit button,
 * shows per-row checkboxes through adapter callbacks and keeps chosen beans in selectedItems,
 * which drive the select-all checkbox and the delete button. Outside edit mode a tap routes by
 * message kind to another screen, or asks the view model for group transfer info, which opens a
 * dialog whose choice goes back to the view model. A confirmed delete goes to the view model,
 * whose completion leaves edit mode and reloads from the first page.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferVerifyActivity
import com.evdavo.whitepeachplanet.activity.MessageDetailActivity
import com.evdavo.whitepeachplanet.activity.MyApproveActivity
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.adapter.MessageSystemAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentMessageSystemBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.GroupTransferDialog
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity
import com.evdavo.whitepeachplanet.model.enums.TeamTransferStatusEnums
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus

class MessageSystemFragment : BaseViewModelLoadingFragment<FragmentMessageSystemBinding, MessageViewModel>(){

    /**
     * Created in initRefreshView; being lateinit, any read before that, such as in onListLoaded or
     * toggleEditMode, throws.
     */
    lateinit var messageAdapter: MessageSystemAdapter

    // Edit mode state
    // 编辑模式状态
    private var editMode = false

    // Selected message items list
    // 选中的消息项列表
    private val selectedItems by lazy {
        // Holds bean instances, so contains and remove rely on the bean's equality. It is emptied
        // on every list load, on each edit mode toggle and when select-all is unchecked.
        arrayListOf<SystemMessageItemBean>()
    }

    /**
     * Starts the first load from page one.
     */
    override fun initView() {
        viewModel.loadSystemMessages(requireContext(),RefreshTypeEnum.REFRESH)
    }

    override fun getLayoutId2(): Int = R.layout.s3

    override fun initListeners() {
        super.initListeners()
        // Each observer only forwards its value to a handler below, keeping the reactions in one
        // place.
        viewModel?.let { vm ->
            with(vm) {
                observeData(systemMessages){

                    onListLoaded(it)

                }
                // Emitted once deleteMessages finishes; the handler ignores the value it carries.
                observeData(
                    blackRemoved){ finish ->

                    onDeleteSuccess(finish)

                }
                observeData(refreshResult){ result ->
                    onRefreshResult(result)
                }
                observeData(transferInfo) {

                    onTransferRequest(it)

                }
                observeData(transferResult) {

                    onTransferResult(it)

                }
            }
        }

    }

    /**
     * Refresh setup creates messageAdapter, which the observers and click handlers assume exists.
     */
    override fun initViews() {
        initRefreshView()
        initListeners3()
    }

    override fun onLoadingShown() {

    }

    /**
     * Every load error shows the same error state; the retry view wired in initListeners3 reloads
     * from page one.
     */
    override fun onLoadError(throwable: Throwable) {

        binding?.stateLayout?.showError(GlobalStateBean.errorNoOrderData)

    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterChanged() {
        messageAdapter.notifyDataSetChanged()
    }

    /**
     * Runs on every checked change of cbSelect, including ones set in code by handleItemClick,
     * clearSelection and the select-all click, so the label follows the checkbox.
     */
    private fun onSelectAllChanged(binding: FragmentMessageSystemBinding, button: CompoundButton, isChecked: Boolean) {
        binding.tvSelect.text =  if (isChecked)  "取消全选" else  "全选"
    }

    private fun onEditClick(view: View) {
        toggleEditMode()
    }

    /**
     * A new list invalidates old selections, so they are dropped before the adapter data is
     * replaced.
     */
    private fun onListLoaded(list: List<SystemMessageItemBean>) {
        selectedItems.clear()
        messageAdapter.setList(list)
        // Loading more is disabled, so each load is treated as the whole list.
        binding?.refreshLayout?.setNoMoreData(true)
    }

    private fun onDeleteSuccess(result: Boolean) {

        // Leaves edit mode, which also clears the selection, before reloading; toggleEditMode
        // returns early if the refresh layout is busy or the adapter is empty.
        toggleEditMode()

        showToastWithDefaults(getString(R.string.g2))

        viewModel.loadSystemMessages(requireContext(),RefreshTypeEnum.REFRESH)

    }

    private fun onRefreshResult(result: RefreshResult) {

        when(result.refreshTypeEnum){
            RefreshTypeEnum.REFRESH->{

                binding?.refreshLayout?.finishRefresh()
                //重置消息未读数
                EventBus.getDefault().post(ClearMessageCountEvent())
            }
            RefreshTypeEnum.LOAD_MORE->{
                // The arguments are a 0 ms delay, success, and the no-more-data flag, so hasMore
                // false marks the end of the list.
                binding?.refreshLayout?.finishLoadMore(0, true, !result.hasMore)
            }
        }

    }

    private fun onTransferRequest(entity: TransferInfoEntity) {

        // The dialog hands back the same entity with the status the user picked.
        val dialog = GroupTransferDialog(entity) { transferInfo, status ->
            transferAction(transferInfo,status)
        }
        dialog.show2(childFragmentManager)

    }

    private fun transferAction(teamRecordId: TransferInfoEntity, statusEnums: TeamTransferStatusEnums) {

        // Only ignore and accept reach the view model; any other status does nothing.
        if (statusEnums === TeamTransferStatusEnums.TRANSFER_IGNORE) {
            viewModel.ignoreTransfer(teamRecordId)
        } else if (statusEnums === TeamTransferStatusEnums.TRANSFER_ACCEPT) {

            viewModel.acceptTransfer(teamRecordId)
        }

    }

    private fun onTransferResult(pair: Pair<Boolean,TransferInfoEntity>) {

        val isSuccess = pair.first

        val info =  pair.second


        if(isSuccess){
            showToastWithDefaults("转让成功")
        }else{

            // On failure the transfer record id and team id are passed as strings built by
            // templates to the verification screen.
            GroupTransferVerifyActivity.launch(requireContext(), "${info.id}", "${info.teamId}")

        }

    }

    private fun initRefreshView() {

        binding?.let { binding ->

            val refreshLayout = binding.refreshLayout

            // Reload the list from the first page
            // 从第一页重新加载列表
            refreshLayout.setOnRefreshListener {
                viewModel.loadSystemMessages(refreshLayout.context, RefreshTypeEnum.REFRESH)
            }
            // Combined with setNoMoreData, only pull-to-refresh is active and the footer never
            // asks for more.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setNoMoreData(true)

            val recyclerView = binding.rvSystem.apply {
                itemAnimator = null // Remove item animation / 移除条目动画
            }

            // Initialize adapter and bind callbacks
            // 初始化 adapter 并绑定各个回调
            messageAdapter = MessageSystemAdapter(
                { showItemCheckBox() },
                { check2Select(it) },
                { position, bean ->
                    itemClick(position, bean)
                }
            )

            // The adapter asks the fragment through three callbacks: whether checkboxes show
            // (editMode), whether a bean is in selectedItems, and what a tap does. Because it
            // reads this state on bind, a notify is enough to redraw after state changes.
            recyclerView.adapter = messageAdapter

            messageAdapter.setEmptyView(R.layout.F2)

            // 给空页面补充内容
            messageAdapter.emptyLayout?.findViewById<ImageView>(R.id.r6)?.setImageResource(R.mipmap.ud)
            messageAdapter.emptyLayout?.findViewById<TextView>(R.id.nl)?.text =getString( R.string.C2)
            val contentView = messageAdapter.emptyLayout?.findViewById<LinearLayout>(R.id.S8)
            contentView?.let { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.3 places the empty-state content about 30% down its constrained
                // space instead of centred at the default 0.5.
                params.verticalBias = 0.3f
                view.layoutParams = params
            }

        }
    }

    /**
     * Handles message item click logic.
     * 处理消息项点击事件逻辑。
     */
    private fun handleItemClick(position: Int, bean: SystemMessageItemBean) {
        Log.e("sss","sss $bean")
        // In edit mode a tap only toggles selection and never navigates.
        if (editMode) {
            // Handle selection toggle
            // 处理选中状态切换
            if (selectedItems.contains(bean)) selectedItems.remove(bean) else selectedItems.add(bean)
            binding?.let {
                messageAdapter.notifyItemChanged(position)
                // With 5 items, selecting the fifth gives 5 == 5 and checks select-all;
                // deselecting one gives 4 != 5 and unchecks it, which also updates the label
                // through the checked-change listener.
                it.cbSelect.isChecked = selectedItems.size == messageAdapter.data.size
            }
            updateDeleteButton()

        } else {
            // Kinds are tested in this order and the first match wins; a null businessId is passed
            // on as an empty string.
            if (bean.clickOrderMessage()){

                OrderDetailActivity.start(requireContext(), bean.businessId?:"")
            } else if (bean.clickArticleDetails()) {

                ArticleIntentBundle(bean.businessId?:"").also {

                    ArticleDetailActivity.launch(requireContext(),it)

                }

            }else if (bean.clickExamineDetails()){

                MyApproveActivity.launch(requireContext(),bean.businessId?:"")

            } else if (bean.clickGroupDetails() || bean.clickStarMessage()){

                // Group detail and star messages open the same group screen.
                GroupActivity.start(requireContext(), bean.businessId?:"")

            }else if (bean.clickGroupTransfer()){

                // Does not open a screen here; the view model's transferInfo result opens the
                // dialog in onTransferRequest.
                viewModel.loadTransferLeaderInfo(bean)

            }else if (bean.clickForbiddenMessage()){
                // Forbidden messages open nothing
                // 禁言消息不做跳转
            }else{
                // Any message not matched above shows its title and content in a detail screen.
                MessageDetailActivity.launchWithContent(requireContext(),bean.content, bean.title)
            }
        }
    }

    /**
     * Updates the delete button's enabled state and label text.
     * 更新删除按钮的启用状态与显示文字。
     */
    private fun updateDeleteButton() {
        binding?.let {
            val count = selectedItems.size
            // isSelected doubles as the enabled flag checked by the delete click listener.
            it.viewDeleteAction.isSelected = selectedItems.isNotEmpty()
            // Zero selected shows the plain label; otherwise the count fills the format string,
            // for example 3 selected formats it with 3.
            it.tvDelete.text = if (count == 0) getString( R.string.g4) else {
                val str = getString( R.string.h4)
                String.format(str, count)
            }
        }
    }

    /**
     * Clears all selected items and resets UI states.
     * 清空所有选中项并重置页面状态。
     */
    private fun clearSelection() {
        clearSelectedItems()
        binding?.let {
            it.cbSelect.isChecked = false
            // Also set by updateDeleteButton inside clearSelectedItems; unchecking cbSelect resets
            // the select-all label.
            it.viewDeleteAction.isSelected = false
        }
    }

    private fun initListeners3(){
        binding?.let { binding->
            binding.viewSelectAll.setDebouncedClickWithDefaults {
                binding.cbSelect.apply {
                    isChecked = !isChecked
                }
                if(binding.cbSelect.isChecked){
                    selectAll()
                }else{
                    clearSelectedItems()
                }
                notifyAdapterChanged()
            }
            // With nothing selected the view is not selected, so the tap is ignored.
            binding.viewDeleteAction.setDebouncedClickWithDefaults { view ->
                if (view.isSelected) showDeleteDialog()
            }
            binding.cbSelect.setOnCheckedChangeListener { button, isChecked ->
                onSelectAllChanged(binding,button, isChecked)
            }
        }
        binding?.let { binding ->
            binding.tvEdit?.setDebouncedClickWithDefaults {
                onEditClick(it)
            }
        }
        binding?.stateLayout?.onError { tag ->
            bindGlobalState(tag)
            // The retry view from the error layout reloads the list from the first page.
            findViewById<View>(R.id.mj).setDebouncedClickWithDefaults {
                viewModel.loadSystemMessages(requireContext(),RefreshTypeEnum.REFRESH)
            }
        }
    }

    /**
     * Adds all items to the selection list.
     * 将所有消息项添加到选中列表。
     */
    private fun selectAll() {
        // The filter skips beans already selected so no duplicates enter; with 2 of 5 selected,
        // only the other 3 are added, giving 5.
        selectedItems.addAll(messageAdapter.data.filter { !selectedItems.contains(it) })
        updateDeleteButton()
    }

    /**
     * Updates the edit button text based on current mode.
     * 根据当前模式更新编辑按钮文案。
     */
    private fun updateEditButtonText() {
        binding?.tvEdit?.text = if (editMode)"完成" else "编辑"
    }

    /**
     * Checks whether currently in edit mode.
     * 判断当前是否处于编辑模式。
     */
    private fun isEditMode(): Boolean = editMode

    /**
     * These wrappers are the lambdas handed to the adapter in initRefreshView.
     */
    private fun check2Select(bean: SystemMessageItemBean) = isItemSelected(bean)
    private fun itemClick(position: Int, bean: SystemMessageItemBean) =
        handleItemClick(position, bean)
    private fun showItemCheckBox() = isEditMode()


    /**
     * Checks whether the given message item is selected.
     * 判断指定消息项是否被选中。
     */
    private fun isItemSelected(bean: SystemMessageItemBean): Boolean = selectedItems.contains(bean)

    /**
     * Clears all selected items and updates delete button state.
     * 清空所有选中项并更新删除按钮状态。
     */
    private fun clearSelectedItems() {
        selectedItems.clear()
        updateDeleteButton()
    }

    /**
     * Updates the visibility of the group delete action view.
     * 更新群组删除操作视图的可见性。
     */
    private fun updateGroupDeleteVisibility() {
        // The delete and select-all bar shows only while editing.
        binding?.groupDeleteAction?.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    /**
     * Displays a confirmation dialog before deleting selected messages.
     * 删除确认对话框。
     */
    private fun showDeleteDialog() {
        // The message shows the selection size when the dialog opens; deletion of selectedItems
        // runs only if the user confirms.
        DialogUtils.getInstance().showConfirmDialog(requireContext(),
            content = String.format(requireContext().getString(R.string.m4),selectedItems.size)){
            viewModel.deleteMessages(requireContext(), selectedItems)
        }
    }

    /**
     * Toggles edit mode for message list.
     * 切换消息列表的编辑模式。
     */
    private fun toggleEditMode() {

        // Blocks toggling while a refresh or load is running. If binding is null the chain yields
        // null, which is not None, so it also returns.
        if(binding?.refreshLayout?.getState() != RefreshState.None){
            return
        }

        // With an empty list edit mode can be neither entered nor left.
        if(messageAdapter.data.isEmpty()){
            return
        }

        // The flag flips first so every update below reads the new mode; the final clearSelection
        // resets the selection whether entering or leaving.
        editMode=!editMode

        notifyAdapterChanged()

        updateEditButtonText()

        updateGroupDeleteVisibility()

        updateRefreshEnabled()

        clearSelection()

    }

    private fun updateRefreshEnabled() {
        binding?.run {
            refreshLayout?.apply {
                // Pull-to-refresh is off while editing so the list cannot reload under an active
                // selection.
                setEnableRefresh(!editMode)
            }
        }
    }

}
