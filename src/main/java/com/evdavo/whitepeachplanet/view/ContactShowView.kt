/*
 * Shows the contacts picked from a list as a row of round avatars next to a complete button.
 * Callers pass checked or unchecked beans to updateSelection, and selectList, keyed by userId, is
 * the only selection state. Each add or remove rebuilds every avatar and the button text from that
 * list. The complete button passes a copy of the list to the callback set through
 * setOnCompleteCallback.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.WidgetContantShowBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommonCheckBean
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 联系人选择结果展示布局
 */
class ContactShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setOnCompleteCallback is called; taps on complete before that do nothing.
     */
    private var onCompleteCallback: ((List<HxUserInfo>) -> Unit)? = null
    /**
     * Holds at most one entry per userId, since both add and remove check containsUser first.
     */
    private val selectList = arrayListOf<HxUserInfo>()
    /**
     * Used only to format the tips text once in init, so a later change does not alter that text.
     */
    var maxSelectCount: Int = 9
    lateinit var mBinding: WidgetContantShowBinding

    init {
        mBinding = DataBindingUtil.inflate<WidgetContantShowBinding>(
            LayoutInflater.from(context), R.layout.widget_contant_show, this, true
        )
        mBinding.tvCompleteSelect.setDebouncedClickWithDefaults {
            onCompleteCallback?.invoke(getSelectContact())
        }
        val tips = String.format(context.getString(R.string.contact_select_max_tips), maxSelectCount)
        mBinding.tvCompleteTips.text = tips
    }

    private fun scrollToBottom(binding: WidgetContantShowBinding) {
        // Scrolls to the right end so the newest avatar, which is added last, is visible.
        binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }

    // 统一处理选择逻辑
    fun updateSelection(model: CommonCheckBean<HxUserInfo>) {
        if (model.checked) {
            addSelected(model)
        } else {
            removeSelected(model)
        }
    }

    fun addSelected(bean: CommonCheckBean<HxUserInfo>) {
        if (!containsUser(bean.data)) {
            selectList.add(bean.data)
            refreshSelectViews() // 数据变化后自动刷新
        }
    }

    fun removeSelected(bean: CommonCheckBean<HxUserInfo>) {
        if (containsUser(bean.data)) {
            // Removes by userId rather than by object identity, matching containsUser.
            selectList.removeIf { it.userId == bean.data.userId }
            refreshSelectViews() // 数据变化后自动刷新
        }
    }

    /**
     * 获取选中的数据
     */
    fun getSelectContact(): List<HxUserInfo> {
        // Returns a new list, so callers cannot change selectList through it.
        return selectList.toMutableList()
    }

    fun getSelectCount(): Int {
        return selectList.size
    }

    // 辅助方法：创建头像View
    fun createAvatarView(url: String?): AppCompatImageView {
        return AppCompatImageView(context).apply {
            loadRoundedImage(this.context,url, this)
        }
    }

    // 辅助方法：生成布局参数
    fun createAvatarParams(): LinearLayout.LayoutParams {
        // Each avatar is 37dp square with 4dp of left spacing, taken from the lazy pixel values
        // below.
        return LinearLayout.LayoutParams(dp37, dp37).apply {
            setMargins(dp4, 0, 0, 0)
        }
    }

    // 预计算dimens（避免每次重复转换dp）
    private val dp37 by lazy { AutoSizeUtils.dp2px(context, 37f) }
    /**
     * Lazy, so the conversion runs on first use and then reuses the result.
     */
    private val dp4 by lazy { AutoSizeUtils.dp2px(context, 4f) }

    /**
     * 判断该用户是否已在选中列表中
     *
     * @param userInfo
     * @return true: 已存在，false：不存在
     */
    fun containsUser(userInfo: HxUserInfo): Boolean {
        return selectList.any { it.userId == userInfo.userId }
    }

    /**
     * 刷新头像选择View
     */
    fun refreshSelectViews() {
        // With nothing selected, the avatar row hides and the tips show instead; with two users
        // selected, the button shows the count string formatted with 2.
        val hasSelected = selectList.isNotEmpty()
        val visible = if (hasSelected) View.VISIBLE else View.GONE
        val binding = mBinding
        binding.scrollView.visibility = visible
        binding.llSelects.visibility = visible
        binding.tvCompleteTips.visibility = if (hasSelected) View.GONE else View.VISIBLE

        // Every refresh rebuilds all avatars from selectList, so the row order follows the
        // selection order.
        binding.llSelects.removeAllViews()
        selectList.forEach { userInfo ->
            val avatarView = createAvatarView(userInfo.avatar)
            binding.llSelects.addView(avatarView, createAvatarParams())
        }
        // Posted so the scroll runs after the new avatars are laid out and the row has its new
        // width.
        binding.scrollView.post {
            scrollToBottom(binding)
        }
        binding.tvCompleteSelect.isSelected = hasSelected
        val text = if (hasSelected) {
            String.format(
                binding.tvCompleteSelect.context.getString(R.string.contact_complete_select_count),
                selectList.size
            )
        } else {
            binding.tvCompleteSelect.context.getString(R.string.contact_complete_select)
        }
        binding.tvCompleteSelect.text = text
    }

    fun setOnCompleteCallback(successCall: (List<HxUserInfo>) -> Unit) {
        this.onCompleteCallback = successCall
    }
}
