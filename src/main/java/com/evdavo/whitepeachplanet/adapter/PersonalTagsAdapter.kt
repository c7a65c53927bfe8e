/*
 * Lists personal tag strings, optionally ending with an add entry that shares the same item layout
 * but shows different child views. Both providers are registered in init, and getItemType chooses
 * between them by position. Only the add entry is clickable, and it reports its string and
 * position to itemCallClick.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class PersonalTagsAdapter : BaseProviderMultiAdapter<String>() {
    var itemCallClick: (item: String, index: Int) -> Unit = { item, index -> }
    private var hasAddTag: Boolean = false

    companion object {
        const val TYPE_CONTENT = 1
        const val TYPE_ADD = 2
    }

    init {
        addItemProvider(ContentTagsProvider())
        addItemProvider(AddTagsProvider())
    }

    /**
     * JvmName is required because the var above already generates a JVM setter with this
     * signature.
     */
    @JvmName("setItemCallClickRaw")
    fun setItemCallClick(itemCallClick: (item: String, index: Int) -> Unit = { item, index -> }) {
        this.itemCallClick = itemCallClick
    }

    fun hasAddTag(has: Boolean) {
        hasAddTag = has
    }

    /**
     * With hasAddTag on, only the last entry becomes the add item, so three items put it at
     * position 2. The flag does not refresh rows, so set it before data is shown or notify
     * afterwards.
     */
    override fun getItemType(data: List<String>, position: Int): Int {
        return if (hasAddTag && position == data.size - 1) {
            TYPE_ADD
        } else {
            TYPE_CONTENT
        }
    }

    inner class AddTagsProvider : BaseItemProvider<String>() {
        override val layoutId: Int
            get() = R.layout.k4

        override val itemViewType: Int
            get() = TYPE_ADD

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setBackgroundResource(R.id.vb, R.drawable.C0)
            helper.setGone(R.id.tp, true)
            helper.setGone(R.id.rj, false)
            helper.itemView.setDebouncedClickWithDefaults {
                itemCallClick(item, helper.layoutPosition)
            }
        }
    }


    class ContentTagsProvider : BaseItemProvider<String>() {
        override val layoutId: Int
            get() = R.layout.k4

        override val itemViewType: Int
            get() = TYPE_CONTENT

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setBackgroundResource(R.id.vb, R.drawable.c1)
            helper.setText(R.id.tp, item)
            helper.setGone(R.id.tp, false)
            helper.setGone(R.id.rj, true)
        }
    }

}
