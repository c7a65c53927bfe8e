/*
 * Shows a fixed-width dialog holding a horizontal list of share-option labels. The subclass gives
 * BaseDialog its layout id and width. In initData, BRV sets up rvShareList as a horizontal linear
 * list with one String item type and feeds it the labels from getShareOptions.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogShareBinding
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class ShareDialog(context: Context) : BaseDialog<DialogShareBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.t2
    }

    override fun getWidth(): Int {
        // 137 dp is converted to pixels using the context's density.
        return 137f.dpToPx(context).toInt()
    }

    override fun bindViews() {
    }

    override fun initData() {

        // When binding is null, the list is never set up.
        binding?.run {
            rvShareList.linear(RecyclerView.HORIZONTAL).setup {
                addType<String>(R.layout.T5)
            }.models = getShareOptions()
        }

    }

    /**
     * The list holds nine labels, three repeated three times; each uses the same item layout.
     */
    fun getShareOptions(): List<String> {
        return listOf(
            "微信",
            "QQ",
            "微博",
            "微信",
            "QQ",
            "微博",
            "微信",
            "QQ",
            "微博",
        )
    }
}
