/*
 * Shows a payment-success page whose content is fetched by product type and name, with its inputs
 * read lazily from launch extras that launch writes. The page is a scrolling column of steps, an
 * optional description card and an optional image, with a button pinned at the bottom. That button
 * opens the order detail screen and closes this one. System back runs retryAction instead, which
 * closes certain earlier screens in the task, chosen by entry type and product type, and then
 * finishes this activity.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.model.entity.PaySuccessBean
import com.evdavo.whitepeachplanet.model.entity.PaySuccessNodeBean
import com.evdavo.whitepeachplanet.view.compose.StepIndicator
import com.evdavo.whitepeachplanet.view.compose.StyledText
import com.evdavo.whitepeachplanet.viewmodel.ReportOrderPaySuccessViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.net.utils.Utils
import android.app.Activity

class ReportOrderPaySuccessActivity : BaseComposeViewModelActivity<ReportOrderPaySuccessViewModel>() {

    override fun getThemeTitleText(): String = "支付成功"

    /**
     * These are read from the intent on first access, so they must not be touched before the
     * activity has its intent; a missing string extra becomes an empty string.
     */
    private val orderId: String by lazy { readOrderId() }
    private val goodName: String by lazy { readGoodName() }
    /**
     * A missing extra falls back to TYPE_QA, while launch itself defaults to TYPE_REPORT, so the
     * fallback only applies when another caller omits the extra.
     */
    private val goodType: Int by lazy { readGoodType() }
    private val intentType: Int by lazy { readIntentType() }

    @Composable
    @Preview(showBackground = true)
    override fun renderPage() {
        // The cast requires the view model state to already hold a PaySuccessBean when the page
        // first renders.
        val paySuccessBean = activeViewModel.paySuccessState.value as PaySuccessBean
        // A null flag counts as false, so the image stays hidden until the view model sets it to
        // true.
        val isLoadingImage = (activeViewModel.imageLoading.value as Boolean?) ?: false
        val state = rememberScrollState(0)
        Box(modifier = Modifier.fillMaxSize()) {
            // The 76dp bottom padding matches the pinned button's footprint, 16dp margin + 44dp
            // height + 16dp margin, so the last content can scroll clear of it.
            Column(
                modifier = Modifier
                    .verticalScroll(state)
                    .padding(
                        top = 22.5.dp,
                        bottom = 76.dp
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                StepList(paySuccessBean.node)
                Description(paySuccessBean.describe)
                Image(isLoadingImage, imgUrl = paySuccessBean.imgUrl)
            }
            BackButton()
        }
        // Keyed on Unit, this registers the back callback once while the page is in composition
        // and removes it on dispose, so repeated entries never stack callbacks. An enabled
        // callback stops the default back handling from finishing the activity.
        DisposableEffect(Unit) {
            val callback = object :OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // retryAction starts as backAction; if it is set to null, back does nothing.
                    retryAction?.invoke()
                }
            }
            onBackPressedDispatcher.addCallback(this@ReportOrderPaySuccessActivity, callback)
            onDispose { callback.remove() }
        }
    }

    @Composable
    fun BoxScope.BackButton() = run {
        // The label slot is empty, and the container is transparent, so the visible fill comes
        // from the background modifier in the primary color.
        Button(
            onClick = {
                navigateToDetailAndFinish()
            },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    color = PlanetTheme.colors.primaryColor(), shape = RoundedCornerShape(8)
                ),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
        )
        {
        }


    }

    @Composable
    fun StepList(stepBean: List<PaySuccessNodeBean>) {
        // Steps are numbered from 1 and the current step is fixed at 2 for every row; three nodes
        // give steps 1, 2 and 3 of 3, each told that step 2 is current.
        stepBean.forEachIndexed { index, paySuccessNodeBean ->
            StepIndicator(
                step = index + 1,
                totalStep = stepBean.size,
                currentStep = 2,
                content = {
                    Column(
                        modifier = Modifier.padding(
                            start = 4.dp, top = 3.5.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = paySuccessNodeBean.name,
                            modifier = Modifier,
                            color = PlanetTheme.colors.titleTextColor(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                        StyledText(
                            modifier = Modifier.padding(top = 4.dp),
                            text = paySuccessNodeBean.describe,
                            fontSize = 14.sp,
                            color = PlanetTheme.colors.secondaryTextColor()
                        )
                    }
                }
            )
        }
    }

    @Composable
    fun Description(describeStr: String) {
        // An empty description skips the card and its 32dp top spacing entirely.
        if (describeStr.isNotEmpty()) {
            StyledText(
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 32.dp, end = 16.dp
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8))
                    .background(PlanetTheme.colors.cardBackgroundColor())
                    .padding(12.dp),
                text = describeStr,
                fontSize = 15.sp,
                color = PlanetTheme.colors.primaryColor(),
                fontWeight = FontWeight.Medium
            )
        }
    }

    @Composable
    fun Image(showImage: Boolean, imgUrl: String) {
        // The flag is the view model's imageLoading value; false removes the whole padded image
        // block, not just the picture.
        if (showImage) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 26.5.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = imgUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }

    override fun initData() {
        loadPayInfo()
    }

    private fun readOrderId(): String = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()

    private fun readGoodName(): String = intent.getStringExtra(EXTRA_GOOD_NAME).orEmpty()

    private fun readGoodType(): Int = intent.getIntExtra(EXTRA_GOOD_TYPE, TYPE_QA)

    /**
     * The safe call and -1 default mean an absent extra never matches TYPE_NO_PAGE.
     */
    private fun readIntentType(): Int = intent?.getIntExtra(EXTRA_INTENT_TYPE, -1) ?: -1

    private fun loadPayInfo() {
        // Only type and name drive the fetch; orderId is used solely when opening the detail
        // screen.
        activeViewModel.getPaySuccessData(goodType, goodName)
    }

    /** Name of the page the user came from; empty when no source page applies. */
    fun sourcePageName(): String = when {
        // Entry type is checked before product type, so intentType 3 with goodType 1 yields an
        // empty name rather than the Q&A page name.
        intentType == TYPE_NO_PAGE -> ""
        goodType == TYPE_QA -> "问答页"
        else -> "报告页"
    }

    private fun finishRelatedActivities() {
        // Branch order matters: TYPE_NO_PAGE closes both detail and confirm-order screens
        // regardless of goodType; otherwise TYPE_REPORT closes only detail screens, and TYPE_QA or
        // any other value closes none. This activity finishes in every case.
        when {
            intentType == TYPE_NO_PAGE -> {
                Utils.getActivities().filterIsInstance<ReportDetailActivity>()
                    .forEach(Activity::finish)
                Utils.getActivities().filterIsInstance<ReportConfirmOrderActivity>()
                    .forEach(Activity::finish)
            }

            goodType == TYPE_REPORT -> Utils.getActivities().filterIsInstance<ReportDetailActivity>()
                .forEach(Activity::finish)

            goodType == TYPE_QA -> Unit
        }
        finish()
    }

    private fun navigateToDetailAndFinish() {
        // Every type except TYPE_QA, including TYPE_REPORT and unknown values, maps to jump type
        // 4; TYPE_QA maps to 1.
        val jumpType = if (goodType != TYPE_QA) 4 else 1
        QuestReportOrderDetailActivity.start(this, jumpType, orderId)
        // Unlike the back path, this route closes no related screens, only this page, so it does
        // not stay behind the detail screen.
        finish()
    }

    /**
     * Declared before retryAction because properties initialize in declaration order; placed after
     * it, retryAction would capture null.
     */
    private val backAction = {
        finishRelatedActivities()
    }

    override var retryAction: (() -> Unit)? = backAction


    override fun getContentTheme(): Int = com.evdavo.commonres.R.color.content_background

    companion object {
        const val EXTRA_ORDER_ID = "ORDER_ID"
        const val EXTRA_GOOD_NAME = "GOOD_NAME"
        const val EXTRA_GOOD_TYPE = "GOOD_TYPE"
        const val EXTRA_INTENT_TYPE = "INTENT_TYPE"
        const val TYPE_QA = 1
        const val TYPE_REPORT = 2
        const val TYPE_NO_PAGE = 3

        /**
         * Defaults describe a report purchase with no special entry type; each value is written
         * under the extra key that the matching read function uses.
         */
        @JvmStatic
        fun launch(
            context: Context,
            orderId: String,
            goodName: String = "",
            goodType: Int = TYPE_REPORT,
            intentType: Int = -1
        ) {
            Intent(context, ReportOrderPaySuccessActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_GOOD_NAME, goodName)
                putExtra(EXTRA_GOOD_TYPE, goodType)
                putExtra(EXTRA_INTENT_TYPE, intentType)
            }.also(context::startActivity)
        }
    }
}
