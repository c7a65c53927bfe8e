/*
 * Shows a dialog with a white panel whose top corners are rounded, where the user picks one
 * deliverable goods item from a list loaded through the view model and hands it back to the
 * caller. onDialogViewCreated starts the query, and Content observes the resulting LiveData.
 * Content keeps the current choice in a remembered MutableState and passes that same state to
 * buildGoodsList, so tapping a row changes it. The confirm button reads the state: it is drawn
 * with the disabled colours and does nothing while the selected item's name is empty; otherwise it
 * invokes onGoodsSelected and closes the dialog. The caller must assign onGoodsSelected before the
 * user confirms, or the choice is dropped while the dialog still closes.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.utils.getTypeIconRes
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.compactPainterResource

/**
 * 占卜师接单添加商品弹窗
 */
class AstrologerAddGoodsDialog : ComposeDialog() {
    /**
     * Obtained lazily through the fragment viewModels delegate, so it is scoped to this dialog;
     * the query in onDialogViewCreated and the observation in Content use the same instance.
     */
    private val viewModel: AstrologerHomeViewModel by viewModels()

    /**
     * Called at most once per confirm, and only with an item whose name is not empty; if it is
     * still null when the user confirms, the dialog just closes.
     */
    var onGoodsSelected: ((goods: AstrologerDeliverGoods) -> Unit)? = null

    /**
     * Starts loading the goods list; Content renders whatever deliverGoodsList holds and
     * recomposes when the query result is posted.
     */
    override fun onDialogViewCreated() {
        viewModel.queryAstrologerDeliverGoods()
    }

    @Preview
    @Composable
    override fun Content() {
        // Before the first value arrives the LiveData yields null, so an empty list is used and
        // the empty view shows until data is loaded. The selection below is remembered with the
        // list size as key, so it resets to the first item whenever the size changes, for example
        // 0 to 3 on load. It is kept across a reload with the same size. With no items it falls
        // back to a default-constructed goods object.
        val deliverGoods = viewModel.deliverGoodsList.observeAsState().value ?: arrayListOf()
        // 选中的商品
        val selectedGoods = remember(deliverGoods.size) { mutableStateOf(deliverGoods.getOrNull(0) ?: AstrologerDeliverGoods()) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 16.dp)
                .padding(
                    bottom = 14.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "添加商品",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // Close icon at the right edge of the title bar; it dismisses without calling
                // onGoodsSelected.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .noDoubleClickableModifier {
                            dismissDialog()
                        },
                    painter = painterResource(R.mipmap.o0),
                    contentDescription = "",
                )
            }

            // When there are no goods the list is replaced by the empty placeholder, and the
            // confirm button keeps its disabled look while the fallback item has an empty name.
            if (deliverGoods.isEmpty()) {
                EmptyView()
            } else {
                // Height is clamped between one row (56dp) and 336dp, which is 6 × 56; with the
                // 0.5dp dividers slightly less than six full rows fit before the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .heightIn(
                            min = 56.dp,
                            max = 336.dp
                        ),
                    content = {
                        buildGoodsList(deliverGoods.toMutableList(), selectedGoods, this)
                    }
                )
            }
            // Hint text, always shown below the list or the empty view.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                text = "更多商品请在接单设置中进行上架",
                color = PlanetTheme.colors.textTertiary,
                fontSize = 12.sp
            )

            // 确认按钮
            Text(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = if (selectedGoods.value.goodsName == "") {
                            // Background and text colour both switch on the same empty-name test
                            // that onConfirmClick uses, so the disabled look matches the guard
                            // that blocks the click.
                            PlanetTheme.colors.buttonDisabledBackground
                        } else {
                            PlanetTheme.colors.buttonBackground
                        },
                        shape = RoundedCornerShape(8.dp)
                    )
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally)
                    .noDoubleClickableModifier {
                        // Passes the state itself rather than its value, so onConfirmClick reads
                        // the selection current at click time.
                        onConfirmClick(selectedGoods)
                    }
                ,
                text = "下一步",
                color = if (selectedGoods.value.goodsName == "") {
                    PlanetTheme.colors.buttonDisabledText
                } else {
                    PlanetTheme.colors.buttonText
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Single place where the dialog closes; used by the close icon and after a confirmed
     * selection.
     */
    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Adds one row per goods item to the given lazy list scope. Every row writes to the shared
     * selectedGoods state, which Content also reads for the confirm button.
     */
    private fun buildGoodsList(
        deliverGoods: MutableList<AstrologerDeliverGoods>,
        selectedGoods: MutableState<AstrologerDeliverGoods>,
        lazyListScope: LazyListScope
    ) {
        // The index from itemsIndexed is ignored; rows are matched to the selection only through
        // equals on the goods object.
        lazyListScope.itemsIndexed(deliverGoods) { _, goods ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .noDoubleClickableModifier {
                        // Replacing the state value recomposes every row's radio icon and the
                        // confirm button.
                        selectedGoods.value = goods
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(weight = 1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon choice compares each row with the selected item by equals, so two
                    // equal goods objects would both appear selected.
                    Image(
                        modifier = Modifier
                            .size(24.dp),
                        painter = painterResource(
                            if (selectedGoods.value == goods) {
                                R.mipmap.f3
                            } else {
                                R.mipmap.l4
                            }
                        ),
                        contentDescription = "",
                        contentScale = ContentScale.Fit
                    )
                    // getTypeIconRes may return null for an unknown second type name; both
                    // branches below use the same padding and size.
                    val typeIcon = getTypeIconRes(goods.secondTypeName)
                    if (typeIcon != null) {
                        Image(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(27.dp)
                                .height(15.dp),
                            painter = painterResource(typeIcon),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Placeholder of the same size as the type icon, so goods names stay
                        // aligned whether or not a row has an icon.
                        Spacer(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(27.dp)
                                .height(15.dp)
                        )
                    }
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = goods.goodsName,
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Placed directly after the name with no padding; limited to one line and
                    // ellipsized so long delivery-type lists do not wrap the 56dp row.
                    Text(
                        text = goods.getDeliverTypeNameListToString(),
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Price block sized to its own content; the left row has weight 1f, so it takes
                // only the width left after the price.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(14.dp),
                        painter = compactPainterResource(R.mipmap.F8),
                        contentDescription = ""
                    )
                    // price is shown through toString with no formatting, followed by a smaller
                    // per-time suffix.
                    Text(
                        modifier = Modifier.padding(start = 3.dp),
                        text = goods.price.toString(),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "/次",
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 10.sp
                    )
                }
            }

            // Emitted inside each item after the row, so every item, including the last, ends with
            // a divider.
            Divider(
                thickness = 0.5.dp,
                color = PlanetTheme.colors.dividerColor
            )
        }
    }

    /**
     * Placeholder for an empty list; the image resource, text and modifier all have defaults, and
     * Content calls it with none of them overridden.
     */
    @Composable
    private fun EmptyView(
        @DrawableRes
        imageRes: Int = R.mipmap.N7,
        text: String = "暂无商品",
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .width(120.dp)
                    .height(60.dp),
                painter = painterResource(imageRes),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = text,
                color = PlanetTheme.colors.textHint,
                fontSize = 14.sp
            )
        }
    }

    /**
     * Confirm handler: ignores the click while the selection has an empty name, otherwise reports
     * the selection and then closes.
     */
    private fun onConfirmClick(selectedGoods: MutableState<AstrologerDeliverGoods>) {
        // Guard for the empty-list fallback or any item whose name is empty, so the callback never
        // receives such an item.
        if (selectedGoods.value.goodsName == "") {
            return
        }
        // Invoked before dismissing, so the callback runs while the dialog is still attached.
        onGoodsSelected?.invoke(selectedGoods.value)
        dismissDialog()
    }
}
