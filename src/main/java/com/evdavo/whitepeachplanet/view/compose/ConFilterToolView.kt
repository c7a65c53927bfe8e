/*
 * Connects a Compose filter row to a RecommendFilterDialog. Tapping an enum opens the dialog,
 * seeded with the view model's current request and price ranges. Confirming writes the request,
 * and the set of active ConsultEnum derived from it, back into the view model before confirmBack
 * runs. A single dialog is cached, rebuilt only when it is no longer in use, and given the last
 * AstrologerIntro. On the owner's destroy, it dismisses the dialog, drops it and stops observing.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.dialog.RecommendFilterDialog
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel

/**
 * 展示筛选工具行，并在点击时弹出筛选 dialog。
 * - lifecycleOwner 用于监听生命周期，销毁时关闭 dialog
 * - fragmentManager 用于显示 dialog
 * - viewModel 用于读取/写入 request 与 consultEnums
 * - dissBack & confirmBack 在 dialog 关闭/确认时回调
 */
class ConFilterToolView(
    private val lifecycleOwner: LifecycleOwner,
    val fragmentManager: FragmentManager,
    val viewModel: ConnectionRecommendViewModel,
    var dissBack: () -> Unit,
    var confirmBack: (RequestAstrologerMore) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Registering at construction means onDestroy arrives without the caller wiring it up;
     * onDestroy removes the observer again.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var dialog: RecommendFilterDialog? = null

    /**
     * Kept so that a dialog created later by getDialog receives the same intro as the current one.
     */
    private var astrologerIntro: AstrologerIntro? = null

    /**
     * 打开 dialog，并把当前已选的 enum 列表与点击的 enum 传入。
     */
    private fun openDialogForEnum(checkEnum: List<ConsultEnum>, clickEnum: ConsultEnum) {
        // The request and price ranges are set on every open, so each showing is seeded with the
        // latest confirmed request.
        val d = getDialog()
        d.setRequestParam(viewModel.request)
        d.rangePriceList = viewModel.priceRanges
        d.showWithFilters(fragmentManager, checkEnum, clickEnum)
    }

    @Composable
    fun filterToolRow(
        modifier: Modifier = Modifier,
        checkEnum: List<ConsultEnum>,
        isLogin: Boolean = false,
        content: @Composable RowScope.() -> Unit,
    ) {
        ConsultEnumRow(
            modifier = modifier,
            includeDataEnums = checkEnum,
            function = { consultEnum ->
                openDialogForEnum(checkEnum, consultEnum)
            },
            middleRow = isLogin,
            content = content
        )
    }

    /**
     * 确认回调：更新 viewModel.consultEnums 与 viewModel.request，并回调给 fragment 刷新列表。
     */
    private fun onFilterConfirmed(req: RequestAstrologerMore) {
        // 根据 request 填充已选 enum
        viewModel.consultEnums.clear()
        // Example: non-empty skilledConstellations and only priceRangeEnd set, with sex null and
        // no homeStyleIds, gives [CONSTELLATION, PRICE]; OTHER is added at most once, for a
        // non-null sex or non-empty homeStyleIds.
        if (!req.skilledToolsIds.isNullOrEmpty()) viewModel.consultEnums.add(ConsultEnum.DIRECTION)
        if (!req.skilledConstellations.isNullOrEmpty()) viewModel.consultEnums.add(ConsultEnum.CONSTELLATION)
        if (req.priceRangeStart != null || req.priceRangeEnd != null) viewModel.consultEnums.add(ConsultEnum.PRICE)
        if (req.sex != null ) {
            viewModel.consultEnums.add(ConsultEnum.OTHER)
        } else {
            if (!req.homeStyleIds.isNullOrEmpty()) {
                viewModel.consultEnums.add(ConsultEnum.OTHER)
            }
        }
        // The view model is updated before confirmBack so the callback already sees the new
        // request and enums.
        viewModel.request = req
        confirmBack.invoke(req)
    }

    private fun onFilterSelectedChanged() {
        // 选中项变化时无需处理
    }

    private fun onFilterDismissed() {
        dissBack.invoke()
    }

    fun getDialog(): RecommendFilterDialog {
        // A dialog that is neither added nor holding a view is treated as finished, so a fresh one
        // is built with the callbacks and any stored intro.
        if (dialog == null || (dialog?.isAdded == false && dialog?.view == null)) {
            dialog = RecommendFilterDialog(
                confirmBack = ::onFilterConfirmed,
                resetBack = ::onFilterSelectedChanged,
                dissBack = ::onFilterDismissed
            )
            astrologerIntro?.let {
                dialog?.setAstrologerIntro(it)
            }
        }
        return dialog!!
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dismissing with state loss allowed avoids an exception if the owner has already saved
        // its state.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun setAstrologerIntro(astrologerIntro: AstrologerIntro) {
        this.astrologerIntro = astrologerIntro
        dialog?.setAstrologerIntro(astrologerIntro)
    }
}
