/*
 * Reuses the document list to pick records for a chart, in one of two modes chosen by the count
 * extra. In single mode, tapping an item returns an AstrolabeBundle holding that record as the
 * activity result. In multi-select mode, ids collect in the view model's selectedIds, capped at
 * two, and the bottom button acts as a confirm button that is enabled only at exactly two
 * selections. Confirming wraps the chosen records in a BI_JIAO1 bundle, which is returned to the
 * caller when fromHePan is set and otherwise passed to AstrolabeNewMainActivity. Both paths finish
 * the activity.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.ui.activity.DocumentListActivity
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream

/**
 * 档案列表选择界面
 */
class DocumentSelectListActivity : DocumentListActivity() {

    /**
     * Defaults to 1 when absent. Any value above 1 turns on multi-select, yet the selection cap
     * and the enable rule both stay fixed at two.
     */
    private val count by lazy { intent.getIntExtra(DOCUMENT_SELECT_COUNT_KEY, 1) }
    private val fromHePan by lazy { intent.getBooleanExtra(FROM_HE_PAN_KEY, false) }
    private val showPanView by lazy { intent.getBooleanExtra(SHOW_PAN_VIEW_KEY, true) }
    /**
     * The default of true applies only when the extra is missing. newIntent always writes it, and
     * start never passes it, so intents built by start carry false.
     */
    private val isFortune by lazy { intent.getBooleanExtra(IS_FORTUNE_KEY, true) }
    private val isMultiSelect by lazy { count > 1 }

    override fun initView() {
        super.initView()
        if (isMultiSelect) {
            binding?.btnDocumentCreate?.apply {
                text = "确定"
                background = ContextCompat.getDrawable(
                    this@DocumentSelectListActivity,
                    com.evdavo.biz.R.drawable.bg_confirm_button
                )
                setTextColor(
                    ContextCompat.getColor(this@DocumentSelectListActivity, com.evdavo.biz.R.color.confirm_button_text)
                )
                // Starts disabled; itemSelectClick enables it once exactly two records are
                // selected.
                isEnabled = false
            }
            titleBar?.apply {
                rightTextView.visibility = View.GONE
                setRightImageResource(R.mipmap.ic_add_document)
                // In multi-select mode the right slot becomes an icon that opens
                // DocumentCreateActivity, replacing the hidden text action.
                setRightOnclickListener(::onDocumentCreateClicked)
            }
        }
    }

    private fun onDocumentCreateClicked(view: View) {
        DocumentCreateActivity.start(this)
    }


    override fun setLoadingVisible(visible: Boolean) {
        // Every loading change reapplies the right text's visibility: shown in single mode, hidden
        // in multi-select mode. Only the refresh layout depends on the visible flag.
        titleBar?.rightTextView?.visibility = if (!isMultiSelect) View.VISIBLE else View.GONE
        binding?.refresh?.showContent(visible)
    }

    override fun bottomSubmitClick(documentId: String?, isShare: Boolean) {
        if (isMultiSelect) {
            val selectIds = currentViewModel.selectedIds
            // mapNotNull drops ids only when documentList has no value. first() requires a record
            // with a matching id for each selected id.
            val dataList = selectIds.mapNotNull { documentId ->
                currentViewModel.documentList.value?.first {
                    it.id == documentId
                }
            }
            // isFromDoubleReport is always the inverse of fromHePan, so exactly one of the two
            // result paths below is flagged.
            val bundle =
                AstrolabeBundle(
                    panEnum = AstrolabePanEnum.BI_JIAO1,
                    isFromDoubleReport = !fromHePan,
                    recordList = ArrayList(dataList),
                    isShowPanView = showPanView
                )
            if (fromHePan) {
                // Uses the same "ASTROLABE_BUNDLE" key as itemClick, so the caller reads either
                // result the same way.
                setResult(RESULT_OK, Intent().putExtra("ASTROLABE_BUNDLE", bundle))
            } else {
                AstrolabeNewMainActivity.start(this, bundle)
            }
            finish()
        } else {
            super.bottomSubmitClick(documentId, isShare)
        }
    }

    override fun isShowDelete(): Boolean {
        // Single mode follows the view model's editMode; multi-select mode always returns true.
        return if (count <= 1) {
            currentViewModel.editMode
        } else {
            true
        }
    }

    override fun itemClick(item: DocumentEntityItem) {
        val documentId = item.id

        // 运势解读进行中时，不允许选择档案
        if (isFortune && SharedFateStream.isActive) {
            showToastWithDefaults("运势解读中...请稍后再试")
            return
        }

        // Holds every list record with the tapped id, or null when documentList has no value.
        val t = currentViewModel.documentList.value?.filter {
            it.id == documentId
        }?.let { ArrayList(it) }
        val bundle =
            AstrolabeBundle(
                recordList = t,
                recordName = item.name,
                recordBirth = item.birth,
                recordId = item.id,
                isDocumentSelf = item.isSelf
            )
        setResult(Activity.RESULT_OK, Intent().putExtra("ASTROLABE_BUNDLE", bundle))
        finish()
    }

    override fun itemSelectClick(position: Int, documentId: String) {
        if (isMultiSelect) {
            // Example: with A and B selected, tapping C is refused with a toast. Tapping A again
            // still reaches the base handler, because the cap counts only new ids.
            if (currentViewModel.selectedIds.size >= 2 && (!currentViewModel.selectedIds.contains(documentId))) {
                showToastWithDefaults("已经选择两个档案啦")
                return
            }
            super.itemSelectClick(position, documentId)
            // Recomputed after each change, so falling back to one selection disables confirm
            // again.
            binding?.btnDocumentCreate?.isEnabled = currentViewModel.selectedIds.size == 2
        } else {
            super.itemSelectClick(position, documentId)
        }
    }

    companion object {
        val DOCUMENT_SELECT_COUNT_KEY = "DOCUMENT_SELECT_COUNT"
        val SHOW_PAN_VIEW_KEY = "is_show_pan_view"
        val FROM_HE_PAN_KEY = "fromHePan"
        val IS_FORTUNE_KEY = "is_fortune"
        val REQUEST_CODE_FIRST = 5
        val REQUEST_CODE_SECOND = 6
        val REQUEST_CODE_THIRD = 7

        @JvmStatic
        fun newIntent(
            context: Activity,
            count: Int = 1,
            fromHePan: Boolean = false,
            showPanView: Boolean = true,
            isFortune: Boolean = false
        ): Intent {
            return Intent(context, DocumentSelectListActivity::class.java).putExtra(DOCUMENT_SELECT_COUNT_KEY, count)
                .putExtra(FROM_HE_PAN_KEY, fromHePan).putExtra(SHOW_PAN_VIEW_KEY, showPanView)
                .putExtra(IS_FORTUNE_KEY, isFortune)
        }

        @JvmStatic
        fun start(
            context: Activity,
            count: Int = 1,
            fromHePan: Boolean = false,
            showPanView: Boolean = true
        ) {
            // A count of 1 maps to request code 5; any other count, including 0 or 3, maps to 6.
            val requestCode = if (count == 1) REQUEST_CODE_FIRST else REQUEST_CODE_SECOND
            context.startActivityForResult(
                newIntent(context, count, fromHePan, showPanView),
                requestCode
            )
        }
    }
}
