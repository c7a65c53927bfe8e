/*
 * Shows a bottom dialog that lists records loaded through RecordViewModel, lets the user flag
 * rows, and hands the chosen entries to sureListener on confirm. onCreateView inflates the
 * binding. onViewCreated wires the buttons, builds the adapter and starts observing recordList.
 * Each onResume requests the list again, so the observer runs on every reload. The dialog's
 * selectedItems list is the adapter's item list, so the observer refills the adapter's data in
 * place and then notifies it.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RefereeListAdapter
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.viewmodel.RecordViewModel

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class RefereeSelectDialog(
    private val sureListener: Consumer<List<DocumentEntityItem>>,
    private val initialSelectList: List<DocumentEntityItem>,
    private val multipleChoice: Boolean,
    private val multipleConfirmVerify: Boolean = false
) : DialogFragment() {

    private lateinit var binding: RefereeDialogLayoutBinding
    private val recordViewModel by viewModels<RecordViewModel>()
    private lateinit var listAdapter: RefereeListAdapter
    /**
     * Holds every loaded row, with self first and then data, not only the picked ones; the adapter
     * displays this same list object.
     */
    private val selectedItems = arrayListOf<DocumentEntityItem>()
    /**
     * After the first delivery, the observer keeps the adapter's current picks instead of
     * reapplying initialSelectList.
     */
    private var recordsLoaded = false

    /**
     * Reloading on each resume also refreshes the list after the adapter's add action has started
     * DocumentCreateActivity and the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { DialogUtils.instance.setBottomDialogWindow(it,requireContext()) }
    }

    fun loadRecords(){
        recordViewModel.getRecordList("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (multipleChoice) {
            binding.tipsTv.text = "请选择咨询人(${initialSelectList.size}/2)"
        } else {
            binding.tipsTv.text = "请选择咨询人(${initialSelectList.size}/1)"
        }
        binding.cancelTv.setDebouncedClickWithDefaults {
            dismiss()
        }
        // The count check reads the isSelect flags on the rows, while the listener receives the
        // adapter's selectedItems list.
        binding.sureTv.setDebouncedClickWithDefaults {
            val sList = arrayListOf<DocumentEntityItem>()
            listAdapter.items.forEach {
                if (it.isSelect) {
                    sList.add(it)
                }
            }
            // A count is enforced only when multipleConfirmVerify is set. In multiple mode, one
            // flagged row shows a toast and keeps the dialog open; without the flag, even zero
            // rows confirm.
            if (multipleConfirmVerify) {
                if (multipleChoice && sList.size < 2) {
                    showToastWithDefaults("请选择两位咨询人")
                    return@setDebouncedClickWithDefaults
                }
                if (sList.isEmpty()) {
                    showToastWithDefaults("请选择咨询人")
                    return@setDebouncedClickWithDefaults
                }
            }
            sureListener.accept(listAdapter.selectedItems)
            dismiss()
        }
        binding.refereeRv.also {
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(requireContext())
            listAdapter = RefereeListAdapter(multipleChoice).also { ad ->
                ad.items = selectedItems
                ad.addClickListener = Runnable {
                    DocumentCreateActivity.start(it.context)
                }
                // The adapter passes a count, and the header is rewritten as count/2 in multiple
                // mode or count/1 otherwise.
                ad.selectionCallback = androidx.core.util.Consumer {
                    if (ad.multipleChoice) {
                        binding.tipsTv.text = "请选择咨询人(${it}/2)"
                    } else {
                        binding.tipsTv.text = "请选择咨询人(${it}/1)"
                    }
                }
            }
            it.adapter = listAdapter
        }
        // The fragment itself, not its view lifecycle, is the owner of this observation.
        recordViewModel.recordList.observe(this) {
            // The caller's list applies to the first load; later loads keep the user's current picks.
            val keepIds = if (recordsLoaded) {
                listAdapter.selectedItems.map { p -> p.id }
            } else {
                initialSelectList.map { p -> p.id }
            }
            recordsLoaded = true
            selectedItems.clear()
            listAdapter.selectedItems.clear()
            it.self?.let {
                selectedItems.add(it)
            }
            it.data?.let {
                selectedItems.addAll(it)
            }
            // Preselection is matched by id rather than object identity, so the flags are set
            // again on every reload, and the adapter counts (and hands back) the preselected rows.
            selectedItems.forEach { s ->
                keepIds.forEach {
                    // For example, if initialSelectList holds id 5, the first load sets isSelect
                    // on the row with id 5 and adds it to adapter.selectedItems. A picked record
                    // missing from a reload drops out of the picks.
                    if (s.id == it) {
                        s.isSelect = true
                        listAdapter.selectedItems.add(s)
                    }
                }
            }
            // The header is not refreshed here; after onViewCreated it changes only through
            // selectionCallback.
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated runs, because that method dereferences the
        // lateinit field.
        binding = DataBindingUtil.inflate(inflater, R.layout.referee_dialog_layout, container, false)
        return binding.root
    }
}
