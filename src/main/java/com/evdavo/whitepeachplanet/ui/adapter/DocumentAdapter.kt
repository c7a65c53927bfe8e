/*
 * Extension functions that set up a BRV BindingAdapter for two row types: document cards, bound
 * through DocumentCardView, and document info rows, bound through DocumentInfoItemView. Each setup
 * registers the layout for its model type, binds on every onBind and routes clicks. For the card
 * list, a tap goes to the selection callback while delete mode is on and to the open callback
 * otherwise. Info rows pass their model's action to the caller.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import android.annotation.SuppressLint
import com.drake.brv.BindingAdapter
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentItem
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.ui.widget.DocumentCardView
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView

/**
 * 扩展函数：绑定文档信息数据到ViewHolder
 *
 * 该扩展函数将DocumentItem类型的数据绑定到DocumentInfoItemView自定义View组件
 * 用于在RecyclerView的ViewHolder中绑定数据
 *
 * @param model 文档信息数据模型
 */
fun BindingAdapter.BindingViewHolder.bindDocumentInfo(model: DocumentItem) {
    findView<DocumentInfoItemView>(R.id.a4).bind(model)
}

@SuppressLint("SetTextI18n")
fun BindingAdapter.BindingViewHolder.bindDocumentCard(
    isShowDeleteProvider: () -> Boolean,
    isItemShow: (String) -> Boolean,
    searchKey: () -> String,
    model: DocumentEntityItem
) {
    // Passes the providers themselves rather than their current values, so the card can read
    // delete mode, the search key and item visibility each time it calls them.
    findView<DocumentCardView>(R.id.J).bind(model, isShowDeleteProvider, searchKey, isItemShow)
}

/**
 * 扩展函数：设置文档列表适配器
 * 
 * 为文档列表项设置布局、绑定数据和点击事件处理
 * 
 * @param isShowDeleteProvider 是否显示删除按钮的判断函数
 * @param isItemShow 是否显示列表项的判断函数
 * @param clickCallback 列表项点击回调函数
 * @param selectCallBack 列表项选中回调函数
 * @param searchKey 搜索关键词提供函数
 */
@SuppressLint("NotifyDataSetChanged")
fun BindingAdapter.setupDocumentList(
    isShowDeleteProvider: () -> Boolean,
    isItemShow: (String) -> Boolean,
    clickCallback: (DocumentEntityItem) -> Unit,
    selectCallBack: (Int, String) -> Unit,
    searchKey: () -> String
) {
    addType<DocumentEntityItem>(R.layout.a0)

    onBind {
        bindDocumentCard(isShowDeleteProvider, isItemShow, searchKey, getModel<DocumentEntityItem>())
    }

    onClick(R.id.G) {
        // Delete mode is read at tap time, so toggling it needs no new click handlers. In delete
        // mode the row's model position is reported along with its id, and a null id becomes an
        // empty string.
        if (isShowDeleteProvider()) {
            selectCallBack(modelPosition, (getModel<DocumentEntityItem>()).id.orEmpty())
        } else {
            clickCallback(getModel<DocumentEntityItem>())
        }
    }
}

/**
 * 扩展函数：设置文档列表项的交互事件和数据绑定
 * 该函数为BindingAdapter类添加了处理文档项显示和点击事件的功能
 *
 * @param callback 文档操作事件的回调函数，用于处理DocumentActionEnum类型的操作
 */
fun BindingAdapter.setupDocumentActions(callback: (DocumentActionEnum) -> Unit) {
    // 添加布局类型，指定列表项的布局资源ID
    addType<DocumentItem>(R.layout.b0)

    // 配置数据绑定逻辑，定义如何将数据绑定到视图上
    onBind {
        bindDocumentInfo(getModel<DocumentItem>())
    }

    // 设置点击事件监听，处理用户对文档信息的点击操作
    onClick(R.id.a4) {
        callback(getModel<DocumentItem>().action)
    }

    // 注册选择状态监听，当前不做任何处理
    onChecked { _, _, _ -> }
}
