/*
 * Shows a payment-success screen with a scrolling list of steps, a fixed notice and image, and a
 * bottom row of two buttons. initData asks the view model for the step data, using the fixed
 * PAY_STATUS_TYPE and the tool name from the launch intent. renderPage reads paySuccessState and
 * passes the bean to PaySteps, which draws one StepItem per node. Each button starts another
 * activity and then calls finish, so this screen is closed rather than left underneath. The order
 * id put in by launch is read only when the detail page is opened.
 */
package com.evdavo.whitepeachplanet.activity.question

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.QuestReportOrderDetailActivity
import com.evdavo.whitepeachplanet.model.entity.PaySuccessBean
import com.evdavo.whitepeachplanet.model.enums.AnswerReportOrderEnums
import com.evdavo.whitepeachplanet.viewmodel.ReportOrderPaySuccessViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

@Deprecated(message = "用不上")
class QuestionPayStatusActivity : BaseComposeViewModelActivity<ReportOrderPaySuccessViewModel>() {

    /** 工具名 */
    private val toolName: String by lazy { intent?.getStringExtra(EXTRA_TOOL_NAME) ?: "星图" }

    /**
     * launch writes the extras under these keys, and toolName and navigateToReportDetail read them
     * back, so a key changed here changes both sides together.
     */
    companion object {
        const val TAG = "QuestionPayStatusActivity"
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_TOOL_NAME = "toolName"
        const val PAY_STATUS_TYPE = 1

        @JvmStatic
        fun launch(context: FragmentActivity, toolName: String, orderId: String) {
            // No intent flags are set, so the new screen opens on top of the caller's task like a
            // normal activity start.
            val intent = Intent(context, QuestionPayStatusActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_TOOL_NAME, toolName)
            }
            context.startActivity(intent)
        }
    }

    override fun getThemeTitleText(): String {
        return "支付成功"
    }

    /**
     * This returns a color resource id, not a resolved ARGB value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.j1
    }


    override fun initData() {
        // PAY_STATUS_TYPE is sent as a fixed type together with the tool name. The step list shown
        // by PaySteps comes from the view model's paySuccessState.
        getActiveViewModel().getPaySuccessData(PAY_STATUS_TYPE, toolName)
    }

    @Preview
    @Composable
    override fun renderPage() {
        // The bean is taken from the view model each time the page composes and is handed straight
        // to PaySteps. Its node list decides how many steps are drawn.
        val bean = getActiveViewModel().paySuccessState.value
        val paySuccess = getActiveViewModel().imageLoading.value
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // 支付步骤
            PaySteps(bean)
            // 按钮行
            ActionButtons()
        }
    }

    /** 支付流程步骤 */
    @Composable
    fun ColumnScope.PaySteps(stepBean: PaySuccessBean) {
        // weight(1f) gives this column the height the outer column has left. ActionButtons
        // therefore stays at the bottom while the steps, notice and image scroll. PaySteps is a
        // ColumnScope extension so that weight can be used here.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp, top = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 步骤：前两步显示图标，其余显示编号
            stepBean.node.forEachIndexed { index, item ->
                val (icon, active, showLine) = when (index) {
                    // The first two nodes get fixed icons and count as active. Later nodes get no
                    // icon, so StepItem draws a numbered grey circle. For example, with four
                    // nodes, steps 3 and 4 show "3" and "4" on grey. showLine is true in every
                    // branch, so a connector is drawn below the last step as well.
                    0 -> Triple(R.mipmap.L7, true, true)
                    1 -> Triple(R.mipmap.M7, true, true)
                    else -> Triple(null, false, true)
                }
                // step is index + 1, so the number matches the visual position starting from 1.
                // Icon steps are counted too, so the first numbered circle reads 3.
                StepItem(
                    iconRes = icon,
                    step = index + 1,
                    title = item.name,
                    description = item.describe,
                    active = active,
                    showLine = showLine
                )
            }
            // 步骤： 通知
            Text(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .background(
                        color = PlanetTheme.colors.surface,
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp),
                text = "支付后，咨询师将会在48小时内通过私信消息回复您，请留意查收",
                color = PlanetTheme.colors.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
            // 底部图片
            Image(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp, top = 20.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.mipmap.K7),
                contentDescription = null
            )
        }
    }

    /** 单个支付步骤 */
    @Composable
    fun StepItem(
        iconRes: Int?,
        step: Int,
        title: String,
        description: String,
        active: Boolean,
        showLine: Boolean,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no icon, a 21dp box is drawn. Its 16dp corner radius is more than half the
                // size, and RoundedCornerShape limits corners to half the smaller side, so the box
                // is a full circle. With an icon, a 32dp image is drawn instead, and the title
                // serves as its content description.
                if (iconRes == null) {
                    Box(
                        modifier = Modifier
                            .size(21.dp)
                            .background(
                                color = if (active) PlanetTheme.colors.primary else Color(0xFFE5E5E5),
                                shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "$step",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = title,
                        modifier = Modifier.size(32.dp)
                    )
                }
                // The connector is 2dp wide and 60dp tall. It uses the same active or inactive
                // color as the circle, so an inactive step shows a grey line.
                if (showLine) {
                    Spacer(
                        modifier = Modifier
                            .width(2.dp)
                            .height(60.dp)
                            .background(
                                color = if (active) PlanetTheme.colors.primary else Color(
                                    0xFFE5E5E5
                                )
                            )
                    )
                }
            }
            // The 3dp top padding moves the title down slightly relative to the marker column. The
            // 4dp start padding sets the gap between the marker and the text.
            Column(
                modifier = Modifier
                    .padding(start = 4.dp, top = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(3.5.dp))
                Text(
                    text = description,
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }
    }

    /** 底部两个按钮行（继续提问 / 查看详情） */
    @Composable
    private fun ActionButtons() {
        // The row has a fixed height of 93dp with 12dp between the buttons. Each button has
        // weight(1f), so the two split the width equally. wrapContentSize centers the label inside
        // the 44dp bordered or filled area, and the click handler applies to that label area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(93.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左侧（描边）：继续提问
            Text(
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .border(
                        width = 1.dp,
                        color = PlanetTheme.colors.primary,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .wrapContentSize()
                    .noDoubleClickable { navigateToQuestionAnswer() },
                text = "继续提问",
                color = PlanetTheme.colors.primary,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            // 右侧（填充）：查看详情（跳转到订单详情）
            Text(
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .background(
                        color = PlanetTheme.colors.primary,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .wrapContentSize()
                    .noDoubleClickable { navigateToReportDetail() },
                text = "查看详情",
                color = Color.White,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    /** 查看详情 */
    private fun navigateToReportDetail() {
        // The detail page is opened with the answer-order type and the order id from the launch
        // intent. If the extra is missing, an empty string is passed.
        QuestReportOrderDetailActivity.start(
            this,
            AnswerReportOrderEnums.ORDER_ANSWER_TYPE.type,
            intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        )
        // Finishing after starting the detail page means Back from there skips this screen.
        finish()
    }

    /** 继续提问 */
    private fun navigateToQuestionAnswer() {
        // This follows the same pattern as the detail button: the question screen opens and this
        // activity is closed.
        QuestionAnswerActivity.launch(this)
        finish()
    }

}
