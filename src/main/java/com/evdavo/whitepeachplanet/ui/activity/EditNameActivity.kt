/*
 * Shows a screen for editing a name that the launching intent prefills, and keeps the trimmed
 * current input in documentName. Every edit refreshes a length counter built from tipFormat. Save
 * posts an EditNameEvent on the default EventBus only when the name is not blank, and always
 * finishes the activity. Callers open the screen through start, which packs the name, title, hint,
 * button text and length limit as extras that initView reads back.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityBizEditNameBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.event.EditNameEvent
import com.gyf.immersionbar.ImmersionBar

import evdavo.taobaibai.base.basemvvm.BaseActivity

import org.greenrobot.eventbus.EventBus

class EditNameActivity : BaseActivity<ActivityBizEditNameBinding>() {

    /**
     * Assigned first in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentName: String
    /**
     * Lazy, so getString runs only at first use, once resources are available; it is formatted
     * with the trimmed length.
     */
    private val tipFormat: String by lazy { getString(R.string.t0) }

    override fun getLayoutResId(): Int = R.layout.a

    override fun getLayoutBackground(): Int = R.drawable.h

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .keyboardEnable(true)
            .navigationBarColor(R.color.G0)
            .init()
    }

    override fun initView() {
        val binding = this.binding ?: return
        // A missing extra becomes "", so setText below never receives null.
        documentName = intent.getStringExtra(EXTRA_DOCUMENT_NAME).orEmpty()

        titleBar?.setTitle(intent.getStringExtra(EXTRA_TITLE))
        // The filter is installed before setText, so the prefilled name is also cut to the limit,
        // e.g. 12 characters with limit 10 keeps the first 10; 10 is the fallback when the extra
        // is absent.
        binding.etDocumentInput.filters =
            arrayOf(InputFilter.LengthFilter(intent.getIntExtra(EXTRA_MAX_LENGTH, 10)))
        binding.etDocumentInput.setText(documentName)
        // Re-read from the field so the value reflects the filter's cut and trimming, e.g. " Ann "
        // becomes "Ann".
        documentName = binding.etDocumentInput.text?.trim().toString()
        binding.etDocumentInput.hint = intent.getStringExtra(EXTRA_HINT)

        binding.etDocumentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Counts the trimmed length, so surrounding spaces never add to the counter.
            override fun afterTextChanged(s: Editable?) {
                documentName = binding.etDocumentInput.text?.trim().toString()
                binding.tvInputTips.text = tipFormat.format(documentName.length)
            }
        })

        // Needed because the watcher was attached after setText and did not fire for the prefilled
        // text.
        binding.tvInputTips.text = tipFormat.format(documentName.length)

        binding.btnDocumentSave.setText(intent.getStringExtra(EXTRA_BUTTON_STR))
        binding.btnDocumentSave.setDebouncedClickWithDefaults { view ->
            returnResult(documentName)
        }
    }

    override fun initData() = Unit

    private fun returnResult(documentName: String?) {
        // A blank result sends nothing, but the screen still closes.
        if (!documentName.isNullOrBlank()) {
            EventBus.getDefault().post(EditNameEvent(documentName))
        }
        finish()
    }

    companion object {
        const val EXTRA_DOCUMENT_NAME = "document_name"
        const val EXTRA_TITLE = "title"
        const val EXTRA_HINT = "hint"
        const val EXTRA_MAX_LENGTH = "max_length"
        const val EXTRA_BUTTON_STR = "button_str"

        /**
         * Every argument except the name has a default, so callers may pass just a context and
         * name.
         */
        @JvmStatic
        fun start(
            context: Context,
            name: String,
            title: String? = "",
            hint: String? = "",
            button_str: String? = "",
            maxLength: Int? = 10
        ) {
            val intent = Intent(context, EditNameActivity::class.java).apply {
                putExtra(EXTRA_DOCUMENT_NAME, name)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_HINT, hint)
                putExtra(EXTRA_MAX_LENGTH, maxLength)
                putExtra(EXTRA_BUTTON_STR, button_str)
            }
            context.startActivity(intent)
        }
    }
}
