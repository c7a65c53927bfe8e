/*
 * A dialog that lets the user pick one or two profile records from a list and send the picks back
 * to the caller as a fragment result. newInstance packs the options into the arguments bundle, and
 * lazy fields read them back when first used. initView builds the adapter and seeds it with the
 * earlier picks. onStart loads the list through RecordViewModel, and the recordList observer
 * rebuilds the shared list and re-marks entries whose id matches a previous pick. Deleting goes
 * through a confirm dialog and the deletedId observer, which drops the id from the picks and
 * reloads.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.util.Consumer
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RefereeListAdapter
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBinding
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.throttleClick
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AIChatDocumentChoiceType
import com.evdavo.whitepeachplanet.model.enums.DocumentEditEnums
import com.evdavo.whitepeachplanet.model.event.DialogEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.viewmodel.RecordViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * 我的档案-选择咨询人-选择dialog
 *
 * 1、这是档案选择弹窗
 * 2、规则
 * (1).选择单个咨询人,需要在弹窗中选择1个人，然后确认，返回这1个人。用字段区分。如：单人类型
 * (2).选择两个人咨询人，需要在弹窗中选择2个人，然后确认，返回这2个人。用字段区分。如：双人类型
 * (3).选择1个人或者两个人,咨询人1或者2都可以选，最多只能选两个人。用字段区分。如：单双人类型
 *
 * 逻辑
 *
 * 需要在弹窗中回显以前选过的，把弹窗中选过的反选
 */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class RefereeSelectDialog2() : BaseDialogFragment<RefereeDialogLayoutBinding>() {

    /**
     * Keys for the arguments bundle and the fragment result; a caller listens under REQUEST_KEY
     * and reads the picked list under RESULT_KEY.
     */
    companion object {
        const val REQUEST_KEY: String = "RefereeSelectRequest"
        const val RESULT_KEY: String = "RefereeSelectResult"
        const val INITIAL_SELECT_LIST_KEY: String = "initialSelectList"
        const val MULTIPLE_CHOICE_KEY: String = "multipleChoice"
        const val MULTIPLE_CONFIRM_VERIFY_KEY: String = "multipleConfirmVerify"
        const val CHOICE_TYPE_KEY: String = "choiceType"

        /**
         * 创建对话框
         *
         * @param initialSelectList 初始已选择列表
         * @param multipleChoice 是否允许多选
         * @param multipleConfirmVerify 确认时是否校验选择数量
         * @param choiceType 选择类型
         * @return 对话框
         */
        fun newInstance(
            initialSelectList: List<DocumentEntityItem>,
            multipleChoice: Boolean,
            multipleConfirmVerify: Boolean = false,
            choiceType: AIChatDocumentChoiceType? = null
        ): RefereeSelectDialog2 = RefereeSelectDialog2().apply {
            // The list is copied into an ArrayList so the bundle can hold it as a Serializable; a
            // null choiceType is stored as null and read back as null.
            arguments = bundleOf(
                INITIAL_SELECT_LIST_KEY to ArrayList(initialSelectList),
                MULTIPLE_CHOICE_KEY to multipleChoice,
                MULTIPLE_CONFIRM_VERIFY_KEY to multipleConfirmVerify,
                CHOICE_TYPE_KEY to choiceType
            )
        }
    }

    /**
     * Scoped to this fragment, so its LiveData and the load and delete calls belong to this dialog
     * only.
     */
    private val viewModel: RecordViewModel by viewModels()

    // 初始选择列表
    private val initialSelectList by lazy {
        // Read on first access, so arguments must already be set; newInstance guarantees this.
        readInitialSelectList()
    }

    // 是否允许多选
    private val isMultipleChoice by lazy {
        readMultipleChoice()
    }

    // 确认时是否校验选择数量
    private val isMultipleConfirmVerify by lazy {
        readMultipleConfirmVerify()
    }

    /**
     * When null, the single or double mode comes from isMultipleChoice instead of the enum.
     */
    private val choiceType by lazy {
        readChoiceType()
    }

    // 档案列表
    private val selectedItems = ArrayList<DocumentEntityItem>()
    /**
     * Created in initView; onDocumentsLoaded and onItemRemoved both touch it, so they rely on
     * initView having run first.
     */
    private lateinit var listAdapter: RefereeListAdapter

    override fun getLayoutId(): Int = R.layout.referee_dialog_layout

    /**
     * Called by EventBus when a DismissEvent is posted while this object is registered as a
     * subscriber.
     */
    @Subscribe
    fun dismissToast(dismissEvent: DialogEvent.DismissEvent) {
        showToast("连线已结束")
    }

    /**
     * 读取进入类型
     */
    private fun readChoiceType(): AIChatDocumentChoiceType? {
        // The safe cast yields null when the key is missing or holds another type, which selects
        // the choiceType == null branches.
        return arguments?.getSerializable(CHOICE_TYPE_KEY) as? AIChatDocumentChoiceType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the lifecycle owner here, so updates arrive only while it is at
        // least started.
        viewModel.recordList.observe(this) { onDocumentsLoaded(it) }
        viewModel.deletedId.observe(this) { onItemRemoved(it) }
    }

    private fun resetSearch() {
        // An empty keyword asks for the whole list; because onStart calls this, the list also
        // reloads when the dialog comes back after DocumentCreateActivity closes.
        viewModel.getRecordList("")
    }

    /**
     * 处理已加载文档
     *
     * @param response 响应对象
     */
    private fun onDocumentsLoaded(response: DocumentEntity) {
        // selectedItems is the same ArrayList the adapter uses as items, so it is cleared and
        // refilled in place; the self record, when present, goes first, then the data records.
        selectedItems.clear()
        response.self?.let { selectedItems.add(it) }
        selectedItems.addAll(response.data)
        // A copy of the old picks is taken before clearing, because the loaded objects are new
        // instances and are matched by id. Example: old picks A and C, new list self, A, B, C
        // gives A and C isSelect = true and the adapter picks [A, C]. If C was deleted, only A
        // remains. A duplicated id in the copy adds the item once per match.
        val selectedAdapterItems =  ArrayList<DocumentEntityItem>()
        selectedAdapterItems.addAll(listAdapter.selectedItems)
        listAdapter.selectedItems.clear()
        selectedItems.forEach { item->
            selectedAdapterItems.forEach { previous->
                if(item.id == previous.id) {
                    item.isSelect = true
                    listAdapter.selectedItems.add(item)
                }
            }
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * 处理项已移除
     *
     * @param sessionId 档案id
     */
    private fun onItemRemoved(sessionId: String) {
        // Every branch reloads the list; only the last one first removes the deleted id from the
        // adapter's picks, so it cannot be returned later.
        when {
            listAdapter.selectedItems.isNullOrEmpty() -> resetSearch()
            listAdapter.selectedItems.none { it.matchesId(sessionId) } -> resetSearch()
            else -> {
                listAdapter.selectedItems.removeIf { it.matchesId(sessionId) }
                resetSearch()
            }
        }
    }

    /**
     * Plain equality, so an item with a null id never matches a non-null id string.
     */
    private fun DocumentEntityItem.matchesId(id: String): Boolean = this.id == id

    override fun onStart() {
        super.onStart()
        resetSearch()
    }

    override fun getDialogHeight(): Int {
        // A fixed height of 440 dp, converted to pixels by the dp extension.
        return 440f.dp
    }

    /**
     * The header count starts from the size of the initial picks, for example "(1/2)" when one
     * earlier pick was passed in double mode.
     */
    override fun initView() = binding.run {
        when {
            choiceType == null -> {
                if (isMultipleChoice) {
                    tipsTv.text = "请选择：2个咨询人(${initialSelectList.size}/2)"
                } else {
                    tipsTv.text = "请选择：1个咨询人(${initialSelectList.size}/1)"
                }
            }

            choiceType == AIChatDocumentChoiceType.SINGLE -> {
                tipsTv.text = "请选择：1个咨询人(${initialSelectList.size}/1)"
            }

            choiceType == AIChatDocumentChoiceType.DOUBLE -> {
                tipsTv.text = "请选择：2个咨询人(${initialSelectList.size}/2)"
            }

            choiceType == AIChatDocumentChoiceType.SINGLE_DOUBLE -> {
                tipsTv.text = "最多选择两个咨询人"
            }
        }
        cancelTv.throttleClick { v -> onCancelClick(v) }
        sureTv.throttleClick { v -> onSureClick(binding, v) }
        refereeRv.itemAnimator = null
        refereeRv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // choiceType wins over the flag: DOUBLE and SINGLE_DOUBLE allow several picks, SINGLE
        // allows one, and null falls back to isMultipleChoice.
        val mIsMultipleChoice = if (choiceType == null) {
            isMultipleChoice
        } else {
            choiceType == AIChatDocumentChoiceType.SINGLE_DOUBLE || choiceType == AIChatDocumentChoiceType.DOUBLE
        }
        listAdapter = RefereeListAdapter(mIsMultipleChoice).apply {
            // Shares the list instance that onDocumentsLoaded refills.
            items = selectedItems
            addClickListener = Runnable { openDocumentCreate(refereeRv) }
            // The adapter reports the current pick count, which redraws the header through
            // updateTipsText.
            selectionCallback = Consumer { size ->
                updateTipsText(this@apply, binding, size)
            }
        }
        // Seeds the adapter's picks so that the first load can re-mark them by id.
        listAdapter.selectedItems.addAll(initialSelectList)
        listAdapter.editAction = { editType,bean ->
            onItemAction(editType,bean)
        }
        refereeRv.adapter = listAdapter
    }

    /**
     * 打开文档创建
     *
     * @param recyclerView 回收列表
     */
    private fun openDocumentCreate(recyclerView: RecyclerView) {
        val context = recyclerView.context
        DocumentCreateActivity.start(context)
    }


    /**
     * 更新提示文本
     *
     * @param adapter 选择适配器
     */
    private fun updateTipsText(adapter: RefereeListAdapter, binding: RefereeDialogLayoutBinding, size: Int) {
        // Same texts as in initView, but with the live count; SINGLE_DOUBLE shows fixed text with
        // no count.
        when {
            choiceType == null -> {
                if (isMultipleChoice) {
                    binding.tipsTv.text = "请选择：2个咨询人(${size}/2)"
                } else {
                    binding.tipsTv.text = "请选择：1个咨询人(${size}/1)"
                }
            }

            choiceType == AIChatDocumentChoiceType.SINGLE -> {
                binding.tipsTv.text = "请选择：1个咨询人(${size}/1)"
            }

            choiceType == AIChatDocumentChoiceType.DOUBLE -> {
                binding.tipsTv.text = "请选择：2个咨询人(${size}/2)"
            }

            choiceType == AIChatDocumentChoiceType.SINGLE_DOUBLE -> {
                binding.tipsTv.text = "最多选择两个咨询人"
            }
        }
    }

    /**
     * 处理项操作
     *
     * @param editType 编辑类型
     * @param bean 档案信息
     */
    private fun onItemAction(editType: DocumentEditEnums, bean: DocumentEntityItem) = when (editType) {
        // Editing opens the create screen with the record id; the changes show up through the
        // reload in onStart.
        DocumentEditEnums.TYPE_BY_EDIT -> showEdit(bean)
        DocumentEditEnums.TYPE_BY_DELETE -> {
            // The dialog body stays hidden while the confirm dialog is open; cancelTask and
            // onDeleteConfirmed make it visible again.
            binding.root.visibility = View.INVISIBLE
            DialogUtils.instance.showConfirmDialog(
                requireContext(),
                "温馨提示",
                message = "确定删除该档案吗？",
                cancelText = "取消",
                sureText = "确认",
                isCancelableOnTouchOutside = false,
                cancelTask = {
                    showRoot()
                },
                sureTask = { isClick->
                    onDeleteConfirmed(bean, isClick)
                },
            )
        }
    }

    private fun showRoot() {
        binding.root.visibility = View.VISIBLE
    }

    private fun showEdit(bean: DocumentEntityItem) {
        val context = requireContext()
        DocumentCreateActivity.start(context, bean.id)
    }

    /**
     * 处理删除确认
     *
     * @param record 档案记录
     */
    private fun onDeleteConfirmed(record: DocumentEntityItem, isClick: Boolean) {
        binding.root.visibility = View.VISIBLE
        // A null id is sent as an empty string; the picks are updated later, when deletedId emits
        // and onItemRemoved runs.
        viewModel.deleteDocument(record.id ?: "")
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 处理确定点击
     *
     * @param binding 视图绑定
     * @param view 视图对象
     */
    private fun onSureClick(binding: RefereeDialogLayoutBinding, view: View) {
        // The count checked below comes from the isSelect flags on the shown list, while the
        // result sent further down is the adapter's selectedItems list.
        val selectedList = ArrayList<DocumentEntityItem>()
        listAdapter.items.forEach {item->
            if(item.isSelect) {
                selectedList.add(item)
            }
        }

        // Counts are checked only when the verify flag was passed. Example: DOUBLE with one record
        // picked shows a toast and returns, and the dialog stays open. Only lower bounds are
        // checked here.
        if(isMultipleConfirmVerify) {
            when {
                choiceType == null -> {
                    if (isMultipleChoice) {
                        if (selectedList.size < 2) {
                            showToast("请选择两位咨询人")
                            return
                        }
                    } else {
                        if (selectedList.isEmpty()) {
                            showToast("请选择咨询人")
                            return
                        }
                    }
                }

                choiceType == AIChatDocumentChoiceType.SINGLE -> {
                    if (selectedList.isEmpty()) {
                        showToast("请选择咨询人")
                        return
                    }
                }

                choiceType == AIChatDocumentChoiceType.DOUBLE -> {
                    if (selectedList.size < 2) {
                        showToast("请选择两位咨询人")
                        return
                    }
                }

                choiceType == AIChatDocumentChoiceType.SINGLE_DOUBLE -> {
                    if (selectedList.isEmpty()) {
                        showToast("请选择咨询人")
                        return
                    }
                }
            }
        }
        // The caller receives the adapter's picks as a list under RESULT_KEY, and then the dialog
        // closes.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to listAdapter.selectedItems)
        )
        dismissAllowingStateLoss()
    }

    private fun readInitialSelectList(): List<DocumentEntityItem> {
        // A missing or mistyped entry yields an empty list, so the header starts at 0.
        return (arguments?.getSerializable(INITIAL_SELECT_LIST_KEY) as? ArrayList<DocumentEntityItem>)
            ?: ArrayList()
    }

    private fun readMultipleChoice(): Boolean {
        // Missing arguments fall back to single choice.
        return arguments?.getBoolean(MULTIPLE_CHOICE_KEY, false) ?: false
    }

    private fun readMultipleConfirmVerify(): Boolean {
        return arguments?.getBoolean(MULTIPLE_CONFIRM_VERIFY_KEY, false) ?: false
    }
}
