/*
 * Shows one labelled row of a document form in one of three layouts, chosen by the XML mode
 * attribute: a value text with an arrow, a switch, or an editable name field. init inflates the
 * binding and reads the styled attributes. applyMode then shows the views that mode needs and
 * applies title, tips, colours, text size, arrow and background. Later calls are gated on that
 * mode: setInputCallback works only in input mode, and setChecked and setSwitchCallback work only
 * in switch mode. In input mode, every edit updates defaultName and fires an immediate callback,
 * plus a debounced one 500 ms after typing stops.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewDocumentInfoBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.DocumentItem

/**
 * 档案info
 */
class DocumentInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var title: String? = null

    private var tips: String? = null

    /**
     * Controls only whether tvInfoTips is visible. The tips text is set whenever the attribute
     * exists.
     */
    private var showTips: Boolean = false

    /**
     * Set only from XML in readAttributes, so a view built without attrs stays MODE_TEXT.
     */
    private var mode: Int = MODE_TEXT

    private var bgDrawable = R.drawable.bg_document_default

    private var textColor = R.color.text_default

    /**
     * Colours the hint in input mode, and colours the name in the other modes when the shown text
     * equals title.
     */
    private var hintColor = R.color.text_default

    /**
     * Stored in pixels and applied with COMPLEX_UNIT_PX to whichever view applyMode picks for the
     * name. The default is 15dp converted to pixels.
     */
    private var textSize: Float = 0f

    /**
     * 箭头图标
     */
    private var arrowIcon: Int = 0

    /**
     * Receives the debounced trimmed text. It stays null until setInputCallback runs, and that
     * null also marks the first call for installing the filter.
     */
    private var textCallback: ((String) -> Unit)? = null

    /**
     * applyName truncates to this length, and applyMode installs it as a LengthFilter. For
     * example, a 20-character nickname keeps its first 13 characters.
     */
    private var maxLength: Int = 13

    var mBinding: ViewDocumentInfoBinding? = null

    /**
     * Holds the last accepted name. It is set by applyName and by every edit, after trimming.
     */
    var defaultName: String = ""

    companion object {
        /**
         * Mode text，right text
         */
        const val MODE_TEXT = 0

        /**
         * Mode switch
         */
        const val MODE_SWITCH = 1

        /**
         * Mode input，right input
         */
        const val MODE_INPUT = 2

    }

    init {
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_document_info, this, true)
        attrs?.let {
            readAttributes(it)
        }
        mBinding?.let {
            applyMode(it)
        }
    }

    /**
     * Bind
     *
     * @param model 数据其中包含Value、name，action
     */
    fun bind(
        model: DocumentItem
    ) {
        mBinding?.let {
            setNameText(it, model.name)
            // For a date action with value "1990-01-01" the row shows "公历 1990-01-01". A null or
            // empty value is shown unchanged.
            val isIcCardAction = model.action.isDateAction()
            val value = model.value
            val result = if (
                isIcCardAction && !value.isNullOrEmpty()
            ) {
                "公历 ${model.value}"
            } else {
                model.value
            }
            setValueText(it, result)
        }
    }

    /**
     * Apply name
     *
     * @param nickName 填充的名字
     * @param hasFeature 是否需要筛选规则
     * @param call 回调处理
     */
    fun applyName(nickName: String, hasFeature: Boolean = false, call: (String) -> Unit) {
        val trimNickName = nickName.take(maxLength)

        if (hasFeature) {
            // The filter is installed even when the check below rejects the name.
            applyNameFilter()
            // 改种类型也同样包含数字与_-
            val allHasString = "^[\u4E00-\u9FA5a-zA-Z0-9_-]{0,}$"
            val regex = Regex(allHasString)
            if (!regex.matches(trimNickName)) {
                return
            }
        }
        defaultName = trimNickName
        Log.e("nickName", "nickName $trimNickName")
        // setText fires any TextWatcher added by setInputCallback, so the immediate and debounced
        // callbacks also run here.
        mBinding?.etInfoName?.setText(trimNickName)
        call.invoke(trimNickName)
    }

    /**
     * Update name
     *
     * @param name
     */
    fun updateName(name: String) {
        mBinding?.let {
            setNameText(it, name)
        }
    }

    private fun readAttributes(set: AttributeSet) {
        val arr: TypedArray = context.obtainStyledAttributes(set, R.styleable.DocumentInfoItemView)

        title = arr.getString(R.styleable.DocumentInfoItemView_title)

        showTips = arr.getBoolean(R.styleable.DocumentInfoItemView_showTips, false)

        tips = arr.getString(R.styleable.DocumentInfoItemView_tips)

        mode = arr.getInteger(R.styleable.DocumentInfoItemView_mode, MODE_TEXT)

        bgDrawable = arr.getResourceId(R.styleable.DocumentInfoItemView_bgDrawable, R.drawable.bg_document_default)

        textColor = arr.getResourceId(R.styleable.DocumentInfoItemView_textColor, R.color.text_default)

        hintColor = arr.getResourceId(R.styleable.DocumentInfoItemView_hintColor, R.color.text_default)

        arrowIcon = arr.getResourceId(R.styleable.DocumentInfoItemView_arrowIcon, R.mipmap.ic_arrow_next)

        textSize = arr.getDimension(R.styleable.DocumentInfoItemView_textSize, 15f.dpToPixelsF(context))

        arr.recycle()
    }

    private fun applyMode(binding: ViewDocumentInfoBinding) {
        title?.let {
            setNameText(binding, it)
        }
        tips?.let {
            setTips(binding, it)
        }

        binding.tvInfoTips.visibility = if (showTips) View.VISIBLE else View.GONE

        // Each branch shows the views for its mode and returns the view that displays the name,
        // which then receives textSize. MODE_INPUT hides tvInfoName and uses etInfoName instead.
        val nameTextV = when (mode) {
            MODE_TEXT -> {
                binding.tvInfoValue.visibility = View.VISIBLE
                binding.switchValue.visibility = View.GONE
                binding.ivArrowNext.visibility = View.VISIBLE
                binding.etInfoName.visibility = View.GONE
                binding.tvInfoName
            }
            MODE_SWITCH -> {
                binding.tvInfoValue.visibility = View.GONE
                binding.switchValue.visibility = View.VISIBLE
                binding.ivArrowNext.visibility = View.GONE
                binding.etInfoName.visibility = View.GONE
                binding.tvInfoName
            }
            MODE_INPUT -> {
                binding.tvInfoValue.visibility = View.GONE
                binding.switchValue.visibility = View.GONE
                binding.ivArrowNext.visibility = View.GONE
                binding.etInfoName.visibility = View.VISIBLE
                binding.tvInfoName.visibility = View.GONE
                // Attach the filter to the name input
                binding.etInfoName.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maxLength)
                )
                // return the name input view
                binding.etInfoName
            }
            else -> {
                // An unknown mode changes no visibility, and the text size goes to tvInfoValue.
                binding.tvInfoValue
            }
        }

        nameTextV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // 设置箭头
        binding.ivArrowNext.setImageResource(arrowIcon)

        // 设置背景
        setBackgroundResource(bgDrawable)
    }

    /**
     * A single shared instance, which lets removeCallbacks cancel the previously posted run.
     */
    private val callbackRunnable = Runnable {
        notifyTextChanged(this)
    }

    private fun applyNameFilter() {
        mBinding?.let {
            val number = maxLength
            // 改种类型也同样包含数字与_-
            val allHasString = "^[\u4E00-\u9FA5a-zA-Z0-9_-]{0,}$"
            val regex = Regex(allHasString)
            val filter: InputFilter = RegexInputFilter(regex, number)
            // Replaces the whole filters array, so the LengthFilter from applyMode is no longer in
            // it. The length is passed to RegexInputFilter instead.
            it.etInfoName.setFilters(arrayOf(filter))
        }
    }

    private fun notifyTextChanged(view: DocumentInfoItemView) {
        // Reads the field when the runnable fires, so it reports the latest text rather than the
        // text at the keystroke that scheduled it.
        val trimText =
            view.mBinding?.etInfoName?.text?.trim()?.toString() ?: ""
        view.textCallback?.invoke(trimText)
    }

    /**
     * Set input callback
     *
     * @param hasFilter 是否要添加筛选规则
     * @param callback 内容发生变化的时候回调
     * @param inputCallBack 输入停顿500毫秒后回调
     */
    fun setInputCallback(
        hasFilter: Boolean? = false,
        callback: ((String) -> Unit)? = null,
        inputCallBack: ((String) -> Unit)
    ) {
        if (mode != MODE_INPUT) return
        // The regex filter is installed only on the first call, while textCallback is still null.
        // textCallback is replaced on every call.
        if (hasFilter == true && textCallback == null) {
            applyNameFilter()
        }
        textCallback = inputCallBack
        mBinding?.let {
            val editText = it.etInfoName
            // Each call adds another watcher, and earlier watchers stay attached with their own
            // callback.
            editText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val trimText =
                        mBinding?.etInfoName?.text?.trim()?.toString() ?: ""
                    defaultName = trimText
                    callback?.invoke(trimText)
                    // Debounce: typing "a", "b", "c" less than 500 ms apart cancels each pending
                    // run. Only one callback fires, 500 ms after "c".
                    editText.removeCallbacks(callbackRunnable)
                    editText.postDelayed(callbackRunnable, 500)
                }
            })
        }
    }

    private fun setNameText(binding: ViewDocumentInfoBinding, s: String) {
        // In input mode the string becomes the hint and the method returns early, so tvInfoName is
        // never written.
        val colorId = if (mode == MODE_INPUT) {
            binding.etInfoName.setHint(s)
            binding.etInfoName.setHintTextColor(ContextCompat.getColor(context, hintColor))
            binding.etInfoName.setTextColor(ContextCompat.getColor(context, textColor))
            return
        } else {
            // A name equal to the XML title is treated as the placeholder and gets hintColor.
            if (s == title) {
                hintColor
            } else {
                textColor
            }
        }
        binding.tvInfoName.setTextColor(ContextCompat.getColor(context, colorId))
        binding.tvInfoName.text = s
    }

    private fun setTips(binding: ViewDocumentInfoBinding, s: String) {
        binding.tvInfoTips.text = s
    }

    private fun setValueText(binding: ViewDocumentInfoBinding, s: String?) {
        binding.tvInfoValue.text = s
    }

    /**
     * Set checked
     *
     * @param isChecked
     */
    fun setChecked(isChecked: Boolean) {
        // mode is fixed at construction, so this is a no-op unless the XML declared switch mode.
        if (mode != MODE_SWITCH) {
            return
        }
        mBinding?.switchValue?.isChecked = isChecked
    }

    /**
     * Set switch callback
     *
     * @param switchCheckCallback
     */
    fun setSwitchCallback(switchCheckCallback: ((b: Boolean) -> Unit)) {
        if (mode != MODE_SWITCH) {
            return
        }
        mBinding?.let { b ->
            b.switchValue.setDebouncedClickWithDefaults {
                switchCheckCallback.invoke(b.switchValue.isChecked)
            }
        }
    }
}
