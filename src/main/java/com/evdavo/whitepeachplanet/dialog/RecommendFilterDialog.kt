/*
 * A filter dialog, anchored to the top of the screen, for astrologer searches, rendered through
 * ConRecommendDialogToolView. Callers first set the intro, request and price ranges, then call
 * showWithFilters. onCreateView copies those values into toolView before the base class builds the
 * view. When the tool view reports a change, the resulting RequestAstrologerMore goes to
 * confirmCallback and the dialog closes.
 */
package com.evdavo.whitepeachplanet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.ext.px2dp
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.RangePriceBean
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.view.compose.ConRecommendDialogToolView
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.dialog.ComposeDialog

class RecommendFilterDialog(
    confirmBack: (RequestAstrologerMore) -> Unit,
    resetBack: () -> Unit,
    dissBack: () -> Unit
) : ComposeDialog(R.style.c) {

    var confirmCallback = confirmBack
    var resetCallback = resetBack
    var dismissCallback = dissBack
    private val astrologerIntro = mutableStateOf<AstrologerIntro?>(null)

    /**
     * requireActivity throws if the dialog is not attached, so the first read must come after
     * attachment; Content, the only reader, runs then.
     */
    val statusBarHeight: Dp by lazy {
        Dp(ImmersionBar.getActionBarHeight(requireActivity()).px2dp(requireActivity()))
    }

    override fun getGravity() = Gravity.TOP

    override fun getAnimationStyle() = R.style.b

    fun setAstrologerIntro(it: AstrologerIntro) {
        astrologerIntro.value = it
    }

    fun setRequestParam(request: RequestAstrologerMore) {
        param = request
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.configureImmersionBar()

        // Registered on every view creation, so any dismissal reports through dismissCallback.
        setOnDismissListener { dismissCallback() }

        // These values are pushed into toolView only here, so setter calls made after the view
        // exists do not reach it until the view is recreated.
        toolView.intro = astrologerIntro.value
        toolView.priceRanges = rangePriceList
        toolView.applyRequest(param)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun configureImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.c)
            .init()
    }

    fun showWithFilters(
        manager: FragmentManager,
        checkEnum: List<ConsultEnum>,
        clickEnum: ConsultEnum
    ) {
        // The list contents are replaced in place, so the same list object stays the one handed to
        // Content; an empty checkEnum leaves it empty.
        consultEnums.clear()
        consultEnums.addAll(checkEnum)

        curSelectConsultEnum.value = clickEnum

        this.show2(manager)
    }

    /**
     * Used as is when setRequestParam is never called.
     */
    private var param = RequestAstrologerMore()
    var rangePriceList: List<RangePriceBean> = ArrayList()
    var consultEnums = mutableListOf(ConsultEnum.DIRECTION)

    var curSelectConsultEnum = mutableStateOf(ConsultEnum.DIRECTION)

    /**
     * Built once per dialog instance and reused by every onCreateView and Content call.
     */
    val toolView by lazy {
        ConRecommendDialogToolView()
    }

    @Composable
    override fun Content() {
        toolView.FilterPopupContent(
            statusBarHeight,
            consultEnums,
            curSelectConsultEnum.value,
            onChange = {
            // The caller receives the request before dismissAllowingStateLoss() runs.
            confirmCallback(it)
            dismissAllowingStateLoss()
        })
    }

}
