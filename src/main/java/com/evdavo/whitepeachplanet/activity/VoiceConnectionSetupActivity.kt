/*
 * Builds a Compose screen for editing voice connection settings: a room title, a per-use price and
 * an order-taking switch. Three mutableStateOf fields hold the edited values, and renderPage both
 * reads and writes them. initData attaches observers to the view model and then asks it to query
 * the saved setup; the setupEvent observer copies the result into the three fields. The top bar's
 * 完成 button runs submitSetup, which checks the title and passes all three values to the view
 * model, and the activity finishes once updateResultEvent emits.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.viewmodel.VoiceConnectionSetupViewModel
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.dialog.SetupPriceDialog

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * 语音连线设置页面
 */
class VoiceConnectionSetupActivity : BaseComposeViewModelActivity<VoiceConnectionSetupViewModel>() {
    /**
     * TAG is a constant name for this screen; nothing else in this class reads it.
     */
    companion object {
        const val TAG = "VoiceConnectionSetupActivity"
        @JvmStatic
        fun start(context: Context) {
            // Builds an explicit intent with no extras, because the screen loads its own data in
            // initData.
            val intent = Intent(context, VoiceConnectionSetupActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Holds the title text shown in the input and its counter. Typed input is capped at 13
     * characters, but a value restored from setupEvent is stored as received.
     */
    private val roomTitle = mutableStateOf("")
    /**
     * Holds the price as display text. It is set either from it.price.toString() in initData or
     * from the SetupPriceDialog callback, and submitSetup sends it as this string.
     */
    private val price = mutableStateOf("")
    /**
     * Drives the switch's colour and knob position. Restored data sets it to true only when
     * orderOpenFlag equals 1, so any other flag value leaves it false.
     */
    private val orderOpen = mutableStateOf(false)

    /**
     * Returns a colour resource id, which the base activity uses as its content theme value.
     */
    override fun getContentTheme(): Int {
        return com.evdavo.whitepeachplanet.R.color.page_background;
    }

    /**
     * Stacks three cards top to bottom, each inset 12 dp at the sides with 8 dp above: the title
     * input, the charging row and the order switch.
     */
    @Preview
    @Composable
    override fun renderPage() {
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 房间标题设置区域
            Column(
                Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp)
                    .fillMaxWidth()
                    .height(104.dp)
                    .background(PlanetTheme.colors.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp)
                , verticalArrangement = Arrangement.Top
                , horizontalAlignment = Alignment.Start
            )
            {
                // 房间标题
                Text(
                    text = "房间标题",
                    modifier = Modifier
                        .height(48.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                // 线
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
                // 输入框
                Box (
                    Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(PlanetTheme.colors.inputBackground, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ){
                    // The focus manager is read during composition so the keyboard action can
                    // clear focus; any IME action, here Done, closes the keyboard.
                    val focusManager = LocalFocusManager.current
                    smartInputText(
                        value = roomTitle,
                        modifier = Modifier
                            .padding(start = 12.dp),
                        height = 40.dp,
                        textStyle = TextStyle.Default.copy(
                            fontSize = 15.sp
                        ),
                        hint = "请输入房间标题",
                        hintColor = PlanetTheme.colors.textHint,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                        onValueChange = {
                            newText ->
                            if (newText.length <= 13) {
                                // Input of 13 characters or fewer is kept whole. Length counts
                                // UTF-16 chars, so one emoji can use two of the 13.
                                roomTitle.value = newText
                            } else {
                                // Longer input is cut to its first 13 characters. For example,
                                // pasting 15 characters keeps the first 13, and the counter then
                                // shows 13/13.
                                roomTitle.value = newText.substring(0, 13)
                            }

                        }
                    )
                    // 最大13个字符
                    Text(
                        text = "${roomTitle.value.length}/13",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .align(Alignment.CenterEnd),
                        color = PlanetTheme.colors.textTertiary,
                        fontSize = 12.sp,
                    )
                }
            }

            // 语音连线收费
            ConstraintLayout(
                Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp)
                    .fillMaxWidth()
                    .height(104.dp)
                    .background(PlanetTheme.colors.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp)
            ) {
                // Creates the four constraint references that the title, divider, label and price
                // selector use below.
                val (title, divider, countMode, countFee) = createRefs()
                // 连线收费
                Text(
                    text = "连线收费",
                    modifier = Modifier
                        .height(48.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .constrainAs(title) {
                            // Pins the 48 dp title to the card's top-left corner.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                // 线
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(divider) {
                            // Places the divider directly under the title, stretched across the
                            // card.
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )

                // 按单次收费
                Text(
                    text = "按单次收费",
                    modifier = Modifier
                        .height(56.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .constrainAs(countMode) {
                            // Anchors the 56 dp label to the card bottom. Together with the 48 dp
                            // title, this fills the 104 dp card.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // 价格选择项
                Row(
                    Modifier
                        .height(40.dp)
                        .constrainAs(countFee) {
                            // Centres the price selector vertically on the label row and starts it
                            // 26 dp after the label. Dimension.fillToConstraints stretches it to
                            // the card's end.
                            top.linkTo(countMode.top)
                            bottom.linkTo(countMode.bottom)
                            start.linkTo(countMode.end, 26.dp)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .background(PlanetTheme.colors.inputBackground, RoundedCornerShape(8.dp))
                        .noDoubleClickableModifier {
                            // Each tap shows a new SetupPriceDialog tagged "SetupPriceDialog". Its
                            // callback writes price, which recomposes the Text below with the
                            // chosen value.
                            SetupPriceDialog(onCallback = {
                                price.value = it
                            }).show(supportFragmentManager, "SetupPriceDialog")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Fixed 19 dp price icon drawn before the price text, cropped to fit.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_price),
                        contentDescription = "",
                        modifier = Modifier.size(19.dp),
                        contentScale = ContentScale.Crop
                    )
                    // Shows price.value as is, so the selector shows only the icon until data is
                    // restored or a price is picked.
                    Text(
                        text = price.value,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .wrapContentHeight(),
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // Third card, holding the 开始接单 label at the start and a custom switch at the end.
            Box(
                Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp)
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(PlanetTheme.colors.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp)
                , contentAlignment = Alignment.CenterStart
            ) {
                // 开始接单
                Text(
                    text = "开始接单",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .wrapContentHeight(),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                // 滑动开关切换按钮
                Box(
                    Modifier
                        .width(46.dp)
                        .height(24.dp)
                        .background(if (orderOpen.value) PlanetTheme.colors.accent else PlanetTheme.colors.divider, RoundedCornerShape(12.dp))
                        .noDoubleClickableModifier {
                            // Flipping orderOpen recomposes both the track colour (accent or
                            // divider) and the contentAlignment, so the knob moves between the
                            // start and end edges.
                            orderOpen.value = !orderOpen.value
                        }
                        .align(Alignment.CenterEnd),
                    contentAlignment = if (orderOpen.value) Alignment.CenterEnd else Alignment.CenterStart
                ) {
                    // The knob is 22 dp plus 1 dp padding on each side, which fills the 24 dp
                    // track height; the 46 dp width leaves it 22 dp of travel.
                    Box(
                        Modifier
                            .padding(1.dp)
                            .size(22.dp)
                            .background(PlanetTheme.colors.surface, CircleShape)
                    )
                }
            }

        }
    }

    /**
     * Registers both observers before the query, so the query's result reaches the fields through
     * setupEvent.
     */
    override fun initData() {
        // 回填
        getActiveViewModel().setupEvent
            .observe(this) {
                    // Restores all three fields at once from the loaded setup, replacing anything
                    // already typed or picked.
                    it->
                price.value = it.price.toString()
                // Maps the integer flag to the switch state: only 1 turns it on.
                orderOpen.value = it.orderOpenFlag == 1
                // Assigned directly, with no 13-character trim.
                roomTitle.value = it.roomTitle
            }

        // 修改成功后退出
        getActiveViewModel().updateResultEvent
            .observe(this) {
                    // Every emission calls finish(); the delivered value is not read here.
                    success ->
                finish()
            }
        // Starts loading the saved setup; its result arrives through setupEvent.
        getActiveViewModel().queryVoiceConnectionSetup()
    }

    /**
     * Lays out the top bar: a back icon at the start, a centred title, and a 完成 button at the end,
     * all aligned to the back icon vertically.
     */
    @Preview
    @Composable
    override fun ThemedTopBar() {
        ConstraintLayout(
            modifier = Modifier
            ){
            // Constraint references for the back icon, title and done button.
            val (back, title, done) = createRefs()
            // Tapping the back icon finishes the activity without submitting, so unsaved edits are
            // dropped.
            Image(
                painter = painterResource(id = PlanetTheme.colors.backIcon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(back){
                        start.linkTo(parent.start)
                    }
                    .noDoubleClickableModifier {
                        finish()
                    },
            )
            // Fills the bar's full width with centred text, so the title is centred on the bar
            // rather than in the space after the icon.
            Text(
                text = "语音连线设置",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title){
                        // Linked only at its start edge, with top and bottom tied to the back icon
                        // so it shares that row.
                        start.linkTo(parent.start)
                        top.linkTo(back.top)
                        bottom.linkTo(back.bottom)
                    },
                color = PlanetTheme.colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // The done button is 56 by 28 dp. RoundedCornerShape(28) is a percentage, so the
            // corners are 28% of the 28 dp height, about 7.8 dp.
            Text(
                text = "完成",
                modifier = Modifier
                    .width(56.dp)
                    .height(28.dp)
                    .background(PlanetTheme.colors.accent, RoundedCornerShape(28))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .constrainAs(done){
                        // Held 16 dp from the bar's end and centred vertically on the back icon.
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(back.top)
                        bottom.linkTo(back.bottom)
                    }
                    .noDoubleClickableModifier {
                        // Sends the current field values through submitSetup.
                        submitSetup()
                    },
                color = PlanetTheme.colors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }


    /**
     * Checks the title before sending; price and switch state are passed without checks.
     */
    private fun submitSetup(){
        // isEmpty only rejects a zero-length title, so a title made only of spaces is still
        // submitted.
        if (roomTitle.value.isEmpty()) {
            showToastWithDefaults("请输入房间标题")
            return
        }
        // Passes price as its display string, orderOpen as a Boolean and the title text; the
        // screen then waits for updateResultEvent before closing.
        getActiveViewModel().updateVoiceConnectionSetup(
            price.value,
            orderOpen.value,
            roomTitle.value
        )
    }
}
