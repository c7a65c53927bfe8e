/*
 * Renders one document record as a card. The init block inflates the bound layout, reads the
 * optional bgDrawable XML attribute and paints it on the root container. After that, bind fills
 * the name, relation, birthday, birthplace and gender views from a DocumentEntityItem. The search
 * term, delete-mode flag and per-id checked state arrive as lambdas that bind invokes on every
 * call, so the owner of that state can simply rebind. A non-empty search term routes the name
 * through highlightKeywords, which colours each non-overlapping match.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import coil.load
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewDocumentCardBinding
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.utils.AddressUtils

/**
 * 档案card
 */
class DocumentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read from XML during init and applied only there. Assigning it later does not repaint, and
     * setBgDrawableRes does not update it.
     */
    var bgDrawable: Int = R.drawable.bg_document_default

    var mBinding: ViewDocumentCardBinding? = null

    init {
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child. Every
        // method reaches views through this binding and does nothing while it is null.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_document_card, this, true)
        attrs?.let {
            readAttributes(it)
        }
        mBinding?.let {
            applyBackground(it)
        }
    }

    /**
     * Bind
     *
     * @param model 数据
     * @param isShowDeleteProvider 是否显示删除按钮
     * @param selectKey 搜索词
     * @param isItemShow 当前是否已经选中
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        model: DocumentEntityItem,
        isShowDeleteProvider: () -> Boolean,
        selectKey: () -> String,
        isItemShow: (id: String) -> Boolean
    ) {
        mBinding?.let {

            val searchKey: String = selectKey.invoke()
            // An empty term shows the plain name, so highlightKeywords is only reached with a
            // non-empty keyword.
            if (searchKey.isNullOrEmpty())
                it.tvDocumentName.text = model.name
            else
                it.highlightKeywords(searchKey, model.name)

            it.tvDocumentRelation.text = model.obtainRelation()

            it.tvDocumentBirthday.text = model.birth?.date ?: ""

            it.tvDocumentPlace.text = "出生地点：" + AddressUtils.getBirthAddress(model)

            // The female icon and background are used only when genderEnums is non-null and
            // isFemale() returns true. A null gender falls back to the male resources.
            val resId: Pair<Int, Int> = if (model.genderEnums?.isFemale() == true) {
                Pair(R.mipmap.ic_gender_female, R.drawable.bg_gender_female)
            } else {
                Pair(R.mipmap.ic_gender_male, R.drawable.bg_gender_male)
            }

            val imgId: Int = resId.first

            val shapeId = resId.second

            it.ivDocumentGender.load(imgId)

            it.ivDocumentGender.setBackgroundResource(shapeId)

            // 删除状态
            it.rbDocumentDelete.visibility =
                if (isShowDeleteProvider.invoke()) View.VISIBLE else View.GONE

            // The checked state is written only while delete mode is on, and a null id is looked
            // up as "". With delete mode off, the button keeps whatever isChecked it last had,
            // which carries over when the same view is bound to another item.
            if (isShowDeleteProvider.invoke()) (model.id ?: "").let { isItemShow(it) }.let { checked ->
                it.rbDocumentDelete.isChecked = checked
            }
        }
    }

    fun ViewDocumentCardBinding.highlightKeywords(
        keyWords: String,
        target: String
    ) {

        val occurrences = mutableListOf<Int>()
        // Each search resumes at the end of the previous match, so matches never overlap. For
        // example, "aaaa" with key "aa" gives starts 0 and 2, and "abcab" with "ab" gives 0 and 3.
        // Each match is coloured over key.length characters.
        var index = target.indexOf(keyWords)
        while (index != -1) {
            occurrences.add(index)
            index = target.indexOf(keyWords, index + keyWords.length)
        }

        // 创建一个 SpannableStringBuilder
        val spannableBuilder = SpannableStringBuilder(target)

        // 为所有匹配的子字符串设置颜色
        occurrences.forEach { start ->
            spannableBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight)),
                start,
                start + keyWords.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvDocumentName.setText(spannableBuilder)
    }

    private fun readAttributes(set: AttributeSet) {
        // Falls back to the default drawable when the attribute is absent. The array is recycled
        // as soon as the value is read.
        val arr: TypedArray = context.obtainStyledAttributes(set, R.styleable.DocumentCardView)

        bgDrawable = arr.getResourceId(R.styleable.DocumentCardView_bgDrawable, R.drawable.bg_document_default)

        arr.recycle()
    }

    private fun applyBackground(binding: ViewDocumentCardBinding) {
        binding.clRoot.setBackgroundResource(bgDrawable)
    }

    /**
     * Set bg drawable res
     *
     * @param res
     */
    fun setBgDrawableRes(res: Int) {
        // Paints clRoot directly and leaves bgDrawable unchanged.
        mBinding?.clRoot?.setBackgroundResource(res)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

}
