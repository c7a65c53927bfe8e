/*
 * Bottom sheet for marking days numbered 1 to 7 as rest days in a two-column grid. Days listed in
 * initSelectList start flagged. Tapping complete collects the flagged days and passes them to the
 * selection listener before dismissing. Tapping cancel dismisses without calling the listener.
 */
package com.evdavo.whitepeachplanet.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RestDaySettingAdapter
import com.evdavo.whitepeachplanet.databinding.RestDaySettingLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.model.entity.RestDaySettingBean
import com.github.gzuliyujiang.dialog.BottomDialog

class RestDaySettingDialog(
    activity: Activity,
    private val initSelectList: List<Int>,
) : BottomDialog(activity) {

    /**
     * When this is null, complete only dismisses the sheet.
     */
    private var selectionListener: Consumer<List<Int>>? = null

    fun getSelectionListener(): Consumer<List<Int>>? {
        return selectionListener
    }

    fun setSelectionListener(selectionListener: Consumer<List<Int>>?) {
        this.selectionListener = selectionListener
    }

    private lateinit var binding: RestDaySettingLayoutBinding

    /**
     * Rows are appended to its items in initData, one per day.
     */
    private val adapter = RestDaySettingAdapter()

    /**
     * binding is assigned here and read in initData(), so this must run first.
     */
    override fun createContentView(): View {
        val layoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.rest_day_setting_layout,
            null,
            false,
        )
        return binding.root
    }

    override fun initData() {
        super.initData()
        val restDayRv = binding.restDayRv
        restDayRv.layoutManager =
            GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        // Only values 1 to 7 in initSelectList have any effect; for example, [6, 7] flags the last
        // two rows.
        for (i in 1..7) {
            val restDaySettingBean = RestDaySettingBean(i, false)
            if (initSelectList.contains(i)) {
                restDaySettingBean.isRest = true
            }
            adapter.items.add(restDaySettingBean)
        }
        restDayRv.adapter = adapter
        // Both gaps are 12dp and are passed with 2, the same value as the grid's column count.
        val dpToPx = dpToPx(12f, restDayRv.context).toInt()
        val dpToPx2 = dpToPx(12f, restDayRv.context).toInt()
        restDayRv.addItemDecoration(
            HorAndVerItemDecor(2, dpToPx, dpToPx2),
        )

        binding.completeView.setDebouncedClickWithDefaults {
            // Days are collected in ascending order because the rows were added 1 to 7. When
            // nothing is flagged, an empty list is still delivered.
            val list = arrayListOf<Int>()
            adapter.items.forEach {
                if (it.isRest) {
                    list.add(it.day)
                }
            }
            selectionListener?.accept(list)
            dismiss()
        }

        binding.cancelView.setDebouncedClickWithDefaults {
            dismiss()
        }
    }
}
