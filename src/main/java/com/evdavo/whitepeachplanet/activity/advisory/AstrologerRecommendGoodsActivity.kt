/*
 * Shows an astrologer's recommended goods as two swipeable lists and lets the user reorder, edit,
 * delete and add them. renderPage observes the view model's recommendGoodsList, puts status 0
 * goods in the upper list and status 1 goods in the lower list, and hosts each list as a
 * SwipeRecyclerView inside Compose through AndroidView. Swipe-menu clicks and the end of a drag
 * call back into the view model to delete or re-sort. Adding goes through
 * AstrologerAddGoodsDialog, then AstrologerEditGoodsIntroDialog, whose submit success queries the
 * list again. initData starts the first query.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AdvisoryRecommendGoodsAdapter
import com.evdavo.whitepeachplanet.dialog.AstrologerAddGoodsDialog
import com.evdavo.whitepeachplanet.dialog.AstrologerEditGoodsIntroDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import androidx.activity.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.appBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class AstrologerRecommendGoodsActivity : BaseComposeActivity() {

    /**
     * Shared by the composables, both list views and the dialogs' callbacks; it supplies
     * recommendGoodsList and receives the query, delete and sort calls.
     */
    private val viewModel: AstrologerHomeViewModel by viewModels()

    /**
     * The adapters live on the activity rather than in composition, so each AndroidView update
     * call pushes fresh data into the same adapter instance that its RecyclerView was bound to in
     * the factory.
     */
    private val validAdapter: AdvisoryRecommendGoodsAdapter by lazy { AdvisoryRecommendGoodsAdapter() }
    /**
     * Same adapter type as the valid list; createInvalidListView switches it to editMode and turns
     * dragging off.
     */
    private val invalidAdapter: AdvisoryRecommendGoodsAdapter by lazy { AdvisoryRecommendGoodsAdapter() }

    override fun isDarkTheme(): Boolean {
        return true
    }

    @Composable
    @Preview
    override fun renderPage() {
        // Before the first query result arrives the LiveData value is null, so an empty list is
        // used and the empty state is shown.
        val goodsList = viewModel.recommendGoodsList.observeAsState().value ?: ArrayList()
        // Goods whose status is neither 0 nor 1 land in neither list but still count toward
        // goodsList. For example, a list holding only status 2 goods skips the empty state, and
        // InitContent then renders no section.
        val list1 = goodsList.filter { it.status == 0 }
        val list2 = goodsList.filter { it.status == 1 }
        // A Box is used so the add button can overlay the bottom of the page above the scrolling
        // column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(PlanetTheme.colors.pageBackground()),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                renderHeader()
                // The check is made on the unfiltered list, not on list1 and list2.
                if (goodsList.isEmpty()) {
                    renderEmptyState()
                } else {
                    InitContent(list1, list2)
                }
            }
            // The background is drawn on the full-width 44dp bar before wrapContentSize shrinks
            // the text to its own size and centres it inside the bar.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 50.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(PlanetTheme.colors.buttonBackground(), RoundedCornerShape(8.dp))
                    .wrapContentSize()
                    .noDoubleClickableModifier {
                        // Starts the add flow, which continues in openEditGoodsDialog once a goods
                        // item is picked.
                        showAddGoodsDialog()
                    },
                text = "十 添加推荐商品",
                color = PlanetTheme.colors.buttonText(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Left empty because renderHeader draws the back button and title itself.
     */
    @Composable
    override fun ThemedTopBar() {
    }

    @Composable
    private fun InitContent(validGoods: List<AstrologerRecommendGoods>, invalidGoods: List<AstrologerRecommendGoods>) {
        // The whole column scrolls, so each embedded RecyclerView is laid out at its wrapped
        // height inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (validGoods.isNotEmpty()) {
                //长按调整商品排序 左滑管理商品信息
                Text(
                    modifier = Modifier.padding(start = 28.dp, top = 12.dp),
                    text = "长按调整商品排序 左滑管理商品信息",
                    color = PlanetTheme.colors.secondaryText(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                // SwipeMenuItem takes sizes in pixels, so dp is converted with the current
                // density. At density 3.0, for example, 52dp becomes 156px.
                val menuWidth = LocalDensity.current.run { 52.dp.toPx().toInt() }
                val menuHeight = LocalDensity.current.run { 48.dp.toPx().toInt() }
                // The factory builds the SwipeRecyclerView once for this placement. The update
                // lambda reruns on recomposition and replaces the adapter data with the latest
                // filtered goods.
                AndroidView(
                    factory = { context ->
                        createValidListView(menuHeight, menuWidth, context)
                    },
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth().wrapContentSize(),
                    update = {
                        validAdapter.setNewInstance(validGoods.toMutableList())
                    },
                )
            }

            if (invalidGoods.isNotEmpty()) {
                //已失效商品
                Text(
                    modifier = Modifier.padding(start = 28.dp, top = 12.dp),
                    text = "已失效商品",
                    color = PlanetTheme.colors.secondaryText(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                // Only a width is needed here because the delete menu item takes MATCH_PARENT
                // height.
                val menuWidth = LocalDensity.current.run { 52.dp.toPx().toInt() }
                AndroidView(
                    factory = { context ->
                        createInvalidListView(menuWidth, context)
                    },
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth().wrapContentSize(),
                    update = {
                        invalidAdapter.setNewInstance(invalidGoods.toMutableList())
                    },
                )
            }
        }
    }

    @Composable
    private fun renderHeader() {
        // Top padding of appBarHeight pushes the 44dp header bar below that offset. The back icon
        // sits at the start and the title is centred across the full width.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = appBarHeight, end = 16.dp)
                .height(44.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noDoubleClickableModifier {
                        // Closes this screen. No result is returned to the caller.
                        finish()
                    },
                contentScale = ContentScale.Fit
            )

            Text(
                modifier = Modifier.Companion.align(Alignment.Center),
                text = "推荐商品",
                color = PlanetTheme.colors.titleText(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun renderEmptyState(image: Int = R.mipmap.ic_empty, tipsText: String = "暂无推荐商品", modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 190dp top padding places the empty image well down the page, since the column is
            // top-arranged.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 190.dp)
                    .width(120.dp)
                    .height(60.dp)
            )

            Spacer(modifier = Modifier.size(12.dp))

            Text(
                text = tipsText,
                color = PlanetTheme.colors.tipsText(),
                fontSize = 14.sp
            )
        }
    }

    // 自定义Item初始化
    private fun createValidListView(menuHeight: Int, menuWidth: Int, context: Context): SwipeRecyclerView {
        val recyclerView = SwipeRecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(this@AstrologerRecommendGoodsActivity)
        recyclerView.setSwipeItemMenuEnabled(true)
        // The right menu holds edit at index 0 and delete at index 1, and menuBridge.position in
        // the click listener depends on this order.
        recyclerView.setSwipeMenuCreator { _, rightMenu, _ ->
            val item1 = SwipeMenuItem(this@AstrologerRecommendGoodsActivity)
                .setImage(R.mipmap.ic_swipe_edit).setWidth(menuWidth).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            val item2 = SwipeMenuItem(this@AstrologerRecommendGoodsActivity)
                .setImage(R.mipmap.ic_swipe_delete).setWidth(menuWidth).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(item1)
            rightMenu.addMenuItem(item2)
        }

        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu() // 关闭菜单。
            Log.d(TAG, "IniView: ${menuBridge.position}")

            // adapterPosition indexes validAdapter's current data, which can differ from the
            // composable's list after a drag.
            val goods = validAdapter.getItem(adapterPosition)
            // Position 0 opens the edit dialog prefilled with this goods item. Any other position,
            // here only the delete item, asks for confirmation first.
            when (menuBridge.position) {
                0 -> {
                    openEditGoodsDialog(recommendGoods = goods)
                }

                else -> {
                    DialogUtils.instance.createConfirmDialog(this@AstrologerRecommendGoodsActivity, "是否确认删除推荐商品？", listener = object : SuccessCallback {
                        override fun onSuccess() {
                            Log.d(TAG, "onSuccess: ")
                            // The deletion goes through the view model by the goods id, and only
                            // after the user confirms the dialog.
                            viewModel.deleteAstrologerDeliverGoods(goods.id)
                        }
                    })
                }
            }
        }

        // Only the valid list allows long-press dragging; the invalid adapter has it turned off.
        validAdapter.draggableModule.isDragEnabled = true
        validAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The swipe menu is switched off while dragging so the horizontal swipe gesture
                // cannot start on top of a drag.
                recyclerView.isSwipeItemMenuEnabled = false
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                recyclerView.isSwipeItemMenuEnabled = true
                // The whole adapter list, now in its dragged order, is sent for re-sorting. This
                // happens once per drag rather than on every move.
                viewModel.editRecommendGoodsSort(validAdapter.data)
            }
        })

        // The adapter is attached after the menu creator and the listeners are set up.
        recyclerView.adapter = validAdapter
        return recyclerView
    }

    private fun createInvalidListView(menuWidth: Int, context: Context): SwipeRecyclerView {
        val recyclerView = SwipeRecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(this@AstrologerRecommendGoodsActivity)
        // editMode is set only on the invalid list's adapter. Its effect lives in
        // AdvisoryRecommendGoodsAdapter.
        invalidAdapter.editMode = true
        invalidAdapter.draggableModule.isDragEnabled = false

        recyclerView.isSwipeItemMenuEnabled = true
        // Invalid goods get a single delete item, so they cannot be edited from here.
        recyclerView.setSwipeMenuCreator { _, rightMenu, _ ->
            val item = SwipeMenuItem(this@AstrologerRecommendGoodsActivity)
                .setImage(R.mipmap.ic_swipe_delete).setWidth(menuWidth).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(item)
        }

        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu() // 关闭菜单。
            Log.d(TAG, "IniView: ${menuBridge.position}")

            // Every menu click on this list means delete, because the menu has only one item.
            val goods = invalidAdapter.getItem(adapterPosition)
            DialogUtils.instance.createConfirmDialog(this@AstrologerRecommendGoodsActivity, "是否确认删除已失效商品？", listener = object : SuccessCallback {
                override fun onSuccess() {
                    Log.d(TAG, "onSuccess: ")
                    viewModel.deleteAstrologerDeliverGoods(goods.id)
                }
            })
        }

        recyclerView.adapter = invalidAdapter
        return recyclerView
    }

    override fun initData() {
        // Loads the list that renderPage observes. The same query runs again after an edit dialog
        // submits successfully.
        viewModel.queryRecommendGoods()
    }

    private fun showAddGoodsDialog() {
        val dialog = AstrologerAddGoodsDialog()
        dialog.show(supportFragmentManager, "AdvisoryAddGoodsDialog")
        // The callback is attached right after show. A picked goods item opens the edit dialog
        // with deliverGoods set and recommendGoods null.
        dialog.onGoodsSelected = {
            openEditGoodsDialog(it, null)
        }
    }

    /**
     * Called with deliverGoods when adding from the picker, and with recommendGoods when editing
     * an existing entry from the swipe menu.
     */
    private fun openEditGoodsDialog(deliverGoods: AstrologerDeliverGoods? = null, recommendGoods: AstrologerRecommendGoods? = null) {
        // show next page
        val dialog = AstrologerEditGoodsIntroDialog.newInstance(deliverGoods, recommendGoods)
        dialog.show(supportFragmentManager, "AstrologerAddGoodsIntroDialog")
        // Going back reopens the picker dialog, so the user can move between the two steps
        // repeatedly.
        dialog.onPreviousStep = {
            showAddGoodsDialog()
        }
        // A successful submit reloads the list so the new or edited goods appear.
        dialog.onSubmitSuccess = {
            viewModel.queryRecommendGoods()
        }
    }

    companion object {
        /**
         * Tag used by the Log.d calls in the menu and confirm listeners.
         */
        const val TAG: String = "AdvisoryProductsActivit"
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, AstrologerRecommendGoodsActivity::class.java)
            context.startActivity(starter)
        }
    }
}
