/*
 * Builds the content of a price-change dialog: a title bar with a close icon, a tab row, a pager
 * that shows one price editor per tab, and a confirm button. The tab row and the pager share one
 * PagerState, so tapping a tab animates the pager and swiping the pager moves the tab selection.
 * The dialog object holds the shared mutable state that the page editors fill in and that confirm
 * reads: confirmEnabled, the three price fields, sessionId and the view model. The view model only
 * gets an update when confirmEnabled is true and priceEvent is non-null.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import com.evdavo.whitepeachplanet.R as AppR
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pager page indices index tabs directly, so each page the PagerState exposes needs a matching
 * entry in tabs.
 */
class ConnectionPriceChangeDialogInitView1(private val state: PagerState, private val dialog: ConnectionPriceChangeDialog, private val tabs: List<String>) {
    private fun dismiss(dialog: ConnectionPriceChangeDialog) {
        dialog.dismiss()
    }

    /**
     * The confirm button stays clickable even when it is drawn as disabled, so this guard turns
     * those clicks into no-ops. For example, perMinutePrice 0, fixedPrice 99 and fixedDuration 30
     * send (sessionId, null, 99, 30).
     */
    private fun confirm(dialog: ConnectionPriceChangeDialog) {
        if (dialog.confirmEnabled.value && dialog.viewModel.priceEvent.value != null){
            // Each optional price whose value is 0 is sent as null. The session id is always
            // passed as it is.
            dialog.viewModel.updateAstrologerPrice(
                AstrologerConnectionPrice(
                    dialog.sessionId,
                    if (dialog.perMinutePrice.intValue == 0) null else dialog.perMinutePrice.intValue,
                    if (dialog.fixedPrice.intValue == 0) null else dialog.fixedPrice.intValue,
                    if (dialog.fixedDuration.intValue == 0) null else dialog.fixedDuration.intValue
                )
            )
        }

    }

    /**
     * animateScrollToPage is a suspend function, so it runs in a coroutine launched in the given
     * scope, which ends when that scope leaves composition.
     */
    private fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }

    @Composable
    fun content(scope: AnimatedVisibilityScope) {
        // The fixed 278dp height fits the 46dp title, the 44dp tab row, the 12dp pad and 90dp
        // pager, and the 44dp button. Only the top corners are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(278.dp)
                .background(
                    PlanetTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp
                    )
                ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {

            // The close icon is aligned to the end inside the same Box, so the title stays centred
            // across the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "临时改价",
                    color = PlanetTheme.colors.titleText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                Image(
                    painter = painterResource(id = AppR.mipmap.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterEnd)
                        .noDoubleClickableModifierWithDefaults { dismiss(dialog) }
                )

            }



            // This local name shadows the content parameter, so the tab clicks below launch in
            // this remembered coroutine scope.
            val scope = rememberCoroutineScope() // 添加CoroutineScope
            TabRow(
                selectedTabIndex = state.currentPage,
                modifier = Modifier
                    .padding(horizontal = 56.dp)
                    .fillMaxWidth()
                    .wrapContentSize()
                    .height(44.dp),
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    if (state.currentPage < tabPositions.size) {

                        // The indicator is drawn only when currentPage has a tab position, which
                        // avoids indexing past tabPositions. It is 60dp wide and 3dp tall, raised
                        // 7dp from the bottom, with a colour halfway between the two given
                        // colours.
                        TabRowDefaults.PrimaryIndicator(
                            Modifier.padding(bottom = 7.dp)
                                .tabIndicatorOffset(tabPositions[state.currentPage]),
                            60.dp,
                            3.dp,
                            lerp(
                                Color(
                                    0xFF61EA6D
                                ), Color(
                                    0xFF41E6DB
                                ), 0.5f
                            ),  // 起始和结束颜色，比例设置为0.5
                            shape = RoundedCornerShape(1.5.dp)
                        )

                    }
                },
                divider = {}
            ) {
                // Each tab's index equals its pager page, which is how selection and scrolling
                // line up.
                tabs.forEachIndexed { index, title ->

                    val isSelected = state.currentPage == index
                    // These are resource ids that colorResource resolves below, picking one by the
                    // selected state.
                    val selectColor = R.color.tab_text_selected
                    val unSelectColor = R.color.tab_text_unselected

                    // A tap only starts a scroll. The highlight follows state.currentPage, so it
                    // moves once the pager has settled on the page.
                    Tab(
                        selected = isSelected,
                        onClick = {
                            scrollToPage(scope, state, index)
                        },
                        text = {
                            Text(
                                text = title,
                                color = colorResource(
                                    id = if (isSelected) {
                                        selectColor
                                    } else {
                                        unSelectColor
                                    }
                                ), // 选中和未选中状态的颜色
                                fontSize = if (isSelected) 16.sp else 15.sp,
                                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                            )
                        },
                    )
                }
            }

            // 水平分页显示内容
            HorizontalPager(
                state = state,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(90.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) { page ->

                Log.d("ConnectionPriceChangeDi", "IniView: HorizontalPager $page")

                // The editor is chosen by the tab's title text, not by its index. A title that
                // matches neither literal leaves that page empty.
                when (tabs[page]) {
                    "按分钟收费" -> {
                        dialog.PerMinuteChargeContent()
                    }

                    "按单次收费" -> {
                        dialog.PerUseChargeContent()
                    }
                }
            }



            // Both colours read confirmEnabled, so the button recolours on recomposition whenever
            // the dialog flips that state.
            var checkColor = if (dialog.confirmEnabled.value) {
                PlanetTheme.colors.buttonEnabledBackground
            } else {
                PlanetTheme.colors.buttonDisabledBackground
            }


            var checkTextColor = if (dialog.confirmEnabled.value) {
                PlanetTheme.colors.buttonEnabledText
            } else {
                PlanetTheme.colors.buttonDisabledText
            }
            // This Text serves as the button. Every click calls confirm, which does its own
            // enabled check.
            Text(
                text = "确定",
                color = checkTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                modifier = Modifier

                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        checkColor,
                        shape = RoundedCornerShape(
                            6.dp,
                        )
                    )
                    .wrapContentSize()
                    .noDoubleClickableModifierWithDefaults {
                        confirm(dialog)
                    },

            )


        }



    }

}
