/*
 * Binds system-message rows and supports a selection mode driven by the owner.
 * showCheckBoxCallback decides on each bind whether checkboxes show and the time is hidden.
 * selectCallBack supplies each row's checked state, and itemClick receives taps on the row and its
 * content. Each row gets an icon and label from getIconAndLabel, plus an optional action text
 * chosen from the MessageEnum value of its messageType.
 */
package com.evdavo.whitepeachplanet.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldanix.client.common.util.formatPostTime
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterMessageSystemBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean

class MessageSystemAdapter(
    var showCheckBoxCallback: () -> Boolean,
    var selectCallBack: (item: SystemMessageItemBean) -> Boolean,
    var itemClick: (position: Int, data: SystemMessageItemBean) -> Unit,
) :
    BaseQuickAdapter<SystemMessageItemBean, BaseViewHolder>(R.layout.o1, null) {

    override fun convert(holder: BaseViewHolder, item: SystemMessageItemBean) {
        var binding = DataBindingUtil.bind<AdapterMessageSystemBinding>(holder.itemView)
        if (binding == null) {
            binding = AdapterMessageSystemBinding.bind(holder.itemView)
        }
        // The callback is read on every bind, so a change of mode only shows on rows bound after
        // it changes.
        val showCheckBox = showCheckBoxCallback()
        holder.itemView.setDebouncedClickWithDefaults {
            itemClick(holder.layoutPosition, item)
        }

        //CheckBox
        binding.cbSelect.visibility = if (showCheckBox) View.VISIBLE else View.GONE
        // The checked state is set on every bind, not only in selection mode, so a recycled row
        // never shows the previous item's selection.
        binding.cbSelect.isChecked = selectCallBack.invoke(item)

        //消息时间
        binding.tvItemTime.visibility = if (showCheckBox) View.INVISIBLE else View.VISIBLE
        //标题
        binding.tvItemTitle.text = item.title
        //内容
        binding.tvItemContent.renderHtml(item.content) {
            itemClick(holder.layoutPosition, item)
        }
        //时间
        binding.tvItemTime.text = formatPostTime(item.pubTime)

        val (iconId, label) = getIconAndLabel(context, item.messageType)
        binding.ivImage.setImageResource(iconId)
        binding.tvItemType.text = label

        // Hidden by default so a recycled row does not keep the previous item's action.
        binding.groupAction.visibility = View.GONE
        // If getValue yields null, or the value matches no branch, the action group stays hidden
        // from the reset above. The first matching branch wins.
        MessageEnum.getValue(item.messageType)?.let { itemType ->
            when {
                itemType.isNoAction() -> {
                    //没有按钮
                    binding.groupAction.visibility = View.GONE
                }
                itemType.isShowDetails() -> {
                    //查看详情
                    binding.groupAction.visibility = View.VISIBLE
                    binding.tvAction.text = "查看详情"
                }
                itemType == MessageEnum.ORDER -> {
                    //订单消息展示标题
                    binding.groupAction.visibility = View.VISIBLE
                    // Order rows reuse their title as the action text.
                    binding.tvAction.text = item.title
                }
            }
        }
    }

    /**
     * Maps a messageType to an icon resource and label string; for example, an ORDER type gives
     * R.mipmap.i5 with R.string.L2. SYSTEM and any unmatched type share the same pair, R.mipmap.w5
     * with R.string.X3. The two exact enum matches are tested before the group and star checks.
     */
    fun getIconAndLabel(context: Context, messageType: String): Pair<Int, String> {
        val value = MessageEnum.getValue(messageType)
        return when {
            value == MessageEnum.ORDER -> { //订单
                Pair(R.mipmap.i5, context.getString(R.string.L2))
            }

            value == MessageEnum.SYSTEM -> {//系统
                Pair(R.mipmap.w5, context.getString(R.string.X3))
            }

            value.isGroupMessage() -> {
                Pair(R.mipmap.x5, context.getString(R.string.D1))
            }

            value.isStarMessage() -> {
                Pair(R.mipmap.v5, context.getString(R.string.V3))
            }

            else -> {
                Pair(R.mipmap.w5, context.getString(R.string.X3))
            }
        }
    }
}
