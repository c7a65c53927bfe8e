/*
 * Shows a bottom sheet–style dialog with a title bar and a wheel picker of category names taken
 * from the activity-scoped ConnectionManagerViewModel. The wheel starts on the category whose id
 * came in the arguments, or on the first entry when none was given. The chosen category lives in
 * Compose state, which changes on each wheel selection. Confirming writes it to the view model's
 * selectedCategory, calls applyCategory and closes the dialog. The wheel reads categoryList once,
 * when it is created, so the list must already be filled when the dialog opens.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionCategory
import com.evdavo.whitepeachplanet.view.compose.DialogTopTitle
import com.evdavo.whitepeachplanet.viewmodel.connection.ConnectionManagerViewModel
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import evdavo.taobaibai.base.dialog.ComposeDialog
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 分类选择-dialog
 */
class ConnectionCategorySelectDialog : ComposeDialog() {
    /**
     * A missing argument gives 0L, which the wheel setup treats as "no preselected category".
     */
    private val categoryId: Long by lazy { arguments?.getLong("categoryId") ?: 0L }

    /**
     * Scoped to the activity, so the dialog uses the same view model instance as its host screen;
     * lazy, so requireActivity runs only once the dialog is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConnectionManagerViewModel::class.java)
    }

    companion object {
        const val TAG = "ConnectionCategorySelec"

        /**
         * Stores the id under the same "categoryId" key that categoryId reads; passing 0 starts
         * the wheel on the first item.
         */
        fun newInstance(categoryId: Long) = ConnectionCategorySelectDialog().apply {
            val bundle = Bundle()
            bundle.putLong("categoryId", categoryId)
            arguments = bundle
        }
    }

    override fun onDialogViewCreated() {

    }

    @Preview
    @Composable
    override fun Content() {
        // Begins as an empty ConnectionCategory. The wheel factory replaces it with the item it
        // shows first, so confirming without scrolling applies that item. If a non-zero id matches
        // no category, the state stays empty.
        val selectCategory = remember { mutableStateOf(ConnectionCategory()) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(290.dp)
                .background(
                    Color.White,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            // selectedCategory is set before applyCategory runs, and the dialog is dismissed only
            // after both.
            DialogTopTitle(
                this@ConnectionCategorySelectDialog,
                "房间类型",
                onConfirm = {
                    viewModel.selectedCategory.value = selectCategory.value
                    viewModel.applyCategory(selectCategory.value)
                    dismiss()
                },
            )
            // The factory runs once for this view, so the names and starting position are not
            // rebuilt when Content recomposes.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                factory = { context ->
                    WheelView(context).apply {
                        setCurtainColor(context.getColor(R.color.n0)) //滚轮幕布颜色
                        setCurtainEnabled(true)                   //设置卷帘是否启用
                        //设置指示器宽高
                        setIndicatorSize(AutoSizeUtils.dp2px(context, 0F).toFloat())
                        setSelectedTextBold(true)
                        //滚轮文字颜色
                        setTextColor(context.getColor(R.color.U))
                        setSelectedTextColor(context.getColor(R.color.u))
                        //滚轮文字大小
                        setTextSize(AutoSizeUtils.sp2px(context, 16F).toFloat())
                        setSelectedTextSize(AutoSizeUtils.sp2px(context, 18F).toFloat())

                        //初始化
                        setData(viewModel.categoryList.value.map { it.categoryName })
                        // For categories with ids [5, 8, 9] and categoryId 8, the match is at
                        // index 1, so the wheel starts there and the state holds the category with
                        // id 8.
                        if (categoryId != 0L) {
                            // 定位到传入的分类
                            viewModel.categoryList.value.withIndex()
                                .firstOrNull { it.value.categoryId == categoryId }
                                ?.let {
                                    setDefaultPosition(it.index)
                                    selectCategory.value = it.value
                                }
                        } else {
                            // With an empty categoryList, the wheel has no items and the state
                            // falls back to an empty ConnectionCategory.
                            setDefaultPosition(0)
                            selectCategory.value = viewModel.categoryList.value.firstOrNull()
                                ?: ConnectionCategory()
                        }
                    }
                },
                update = { wheelView ->
                    wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
                        // The loop, scroll and scroll-state callbacks do nothing; only
                        // onWheelSelected changes state.
                        override fun onWheelLoopFinished(wheelView: WheelView) {

                        }

                        override fun onWheelScrolled(wheelView: WheelView, offset: Int) {

                        }

                        override fun onWheelScrollStateChanged(wheelView: WheelView, state: Int) {

                        }

                        // The position indexes categoryList directly. This relies on the wheel's
                        // items having been built from that same list, in the same order.
                        override fun onWheelSelected(wheelView: WheelView, position: Int) {
                            selectCategory.value = viewModel.categoryList.value[position]
                        }
                    })
                },
            )
        }
    }
}
