/*
 * Handles a tap in a popup list by marking only the tapped entry as selected and clearing all the
 * others. It then passes the position to the sheet callback and closes the popup.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.AstrolabeTime

class AstrolabeTimeClickListener(
    private val window: PopupWindow,
    private val click: DialogUtils.onActionSheetClick
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item in the adapter data is cast to AstrolabeTime, so the list must hold only that
        // type.
        adapter.data.forEachIndexed { index, item ->
            when (index) {
                position -> {
                    // 标记当前点击的
                    (item as AstrolabeTime).isSelected = true
                }

                else -> {
                    // 清理其他的
                    (item as AstrolabeTime).isSelected = false
                }
            }
        }
        click.onItemClick(position)
        window.dismiss()
    }

}
