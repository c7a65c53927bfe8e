/*
 * Shows a bottom dialog listing ReceiveOrderTimeBean entries in a vertical RecyclerView.
 * createContentView inflates the data-bound layout and stores the binding. i() then uses that
 * binding to attach the adapter, fill its timeList and wire the complete and cancel views, both of
 * which dismiss the dialog.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.ReceiveOrderAdapter
import com.evdavo.whitepeachplanet.databinding.TakeDateSettingLayoutBinding
import com.evdavo.whitepeachplanet.ext.onClick
import com.evdavo.whitepeachplanet.model.entity.ReceiveOrderTimeBean
import com.github.gzuliyujiang.dialog.BottomDialog

class TakeDateSettingDialog(activity: Activity, initSelectList: List<ReceiveOrderTimeBean>) : BottomDialog(activity) {

    private lateinit var binding: TakeDateSettingLayoutBinding
    private val selectedList = initSelectList
    private val adapter = ReceiveOrderAdapter()
    /**
     * Stays null unless set by the caller; when null, tapping complete only dismisses.
     */
    var selectCallback: Consumer<List<ReceiveOrderTimeBean>>? = null

    override fun createContentView(): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.take_date_setting_layout, null, false)
        return binding.root
    }

    /**
     * Reads binding, so createContentView() must have run first or the lateinit access throws.
     */
    override fun i() {
        super.i()
        binding.run {
            takeDateRv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The label is needed because inside apply, plain adapter would mean the
                // RecyclerView's own property.
                adapter = this@TakeDateSettingDialog.adapter
            }
            adapter.run {
                // Clearing first keeps entries from doubling if this runs again.
                timeList.clear()
                timeList.addAll(selectedList)
            }
            completeView.onClick {
                // Hands back the same list object given to the constructor, not adapter.timeList.
                selectCallback?.accept(selectedList)
                dismiss()
            }
            cancelView.onClick {
                dismiss()
            }
        }
    }
}
