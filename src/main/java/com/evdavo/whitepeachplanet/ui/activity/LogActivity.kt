/*
 * Shows log lines in a RecyclerView and lets the user search, copy and clear them. initView builds
 * the adapter, wires the clear action and asks LogViewModel to load. Each logLines emission
 * appends rows and attaches the search listener. A search stores keyword and rebinds every row,
 * and bindItem highlights the rows that contain it. A deleteResult emission closes the screen.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityLogBinding
import com.evdavo.whitepeachplanet.ext.copyToClipboard
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.model.LogViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

@Suppress("unused")
class LogActivity : BaseViewModelActivity<ActivityLogBinding, LogViewModel>() {

    override fun getLayoutResId(): Int = R.layout.h

    /**
     * Shared between the editor listener and bindItem; while empty, no row is highlighted.
     */
    var keyword: String = ""

    override fun initData() {
        currentViewModel.logLines.observe(this) {
            // This runs on every emission, but setOnEditorActionListener keeps only the latest
            // listener, so listeners are replaced rather than stacked.
            bindEditorAction()
            // addModels appends, so each further emission adds to the list instead of replacing
            // it.
            binding?.rvMsg?.bindingAdapter?.addModels(it)
        }
        currentViewModel.deleteResult.observe(this) {
            finish()
        }
    }

    override fun initView() {
        binding?.rvMsg?.linear()?.setup {
            adapter()
        }
        if (binding != null) {
            titleBar?.setTitle("日志")
            titleBar
                ?.setRightText("清除") {
                    currentViewModel.deleteLog()
                }
        }

        currentViewModel.loadLog()
    }

    fun BindingAdapter.adapter() {
        addType<String>(R.layout.j0)

        onBind {
            bindItem(getModel())
        }
        // R.id.p is the marker view that bindItem sets to GONE on non-matching rows, so this copy
        // click only works on highlighted rows.
        onClick(R.id.p) {
            getModel<String>().copyToClipboard(this@LogActivity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindEditorAction() {
        // The listener returns false even after handling a search, which leaves the IME's default
        // handling in place.
        binding?.etTopKey?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = view.text.toString()
                // A full rebind is needed because any row may gain or lose its highlight when the
                // keyword changes.
                binding?.rvMsg?.bindingAdapter?.notifyDataSetChanged()
                binding?.etTopKey?.hideKeyboard()
            }
            //记得加返回值
            false
        }
    }

    fun BindingAdapter.BindingViewHolder.bindItem(model: String) {
        val line = findView<AppCompatTextView>(R.id.p)
        val tv = findView<AppCompatTextView>(R.id.h3)
        tv.text = model
        //关键
        if (keyword.isNotEmpty() && model.contains(keyword, ignoreCase = true)) {
            tv.setBackgroundColor(Color.parseColor("#FFA5C9"))
            line.visibility = View.VISIBLE
        } else {
            tv.setBackgroundColor(Color.TRANSPARENT)
            line.visibility = View.GONE
        }
    }

    fun copyText(text: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LogActivity::class.java))
        }

    }
}
