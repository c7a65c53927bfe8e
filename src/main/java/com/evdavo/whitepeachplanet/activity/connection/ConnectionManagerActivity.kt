/*
 * Shows a form for editing a voice-connection setup and sends it back through
 * ConnectionManagerViewModel. The form covers the room title, whether listeners are allowed,
 * per-minute and fixed pricing, four tool toggles and a welcome message. initData requests the
 * stored config, and when connectionConfigEvent fires it copies each editable field into the view
 * model's Compose states; the section composables read and write those states. Both bottom buttons
 * go through validateAndSave before saveConnectionConfig rebuilds an AstrologerConnectionConfig
 * from the states, and that rebuild does nothing until a config has loaded. Results come back as
 * updateConfigEvent, which closes the page, or voiceRoomEvent, which opens the connection screen
 * as anchor.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.SetupPriceDialog
import com.evdavo.whitepeachplanet.dialog.connection.SetupTimeDialog
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.runIfAudience
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionConfig
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.viewmodel.ConnectionManagerViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.appBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.widget.CustomSwitch
import evdavo.taobaibai.net.utils.GsonUtils

/**
 * Form values live in activeViewModel states rather than in local remember state, so these
 * composables act as views over the view model, and a recomposition after any state write redraws
 * the matching row.
 */
class ConnectionManagerActivity : BaseComposeViewModelActivity<ConnectionManagerViewModel>() {
    companion object {
        const val TAG = "ConnectionManagerActivi"

        /**
         * Launches the page with a bare intent and no extras; everything shown is fetched later in
         * initData.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ConnectionManagerActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Fixed 44dp header placed below a top padding of appBarHeight. The left icon closes the page
     * and the right icon opens ConnectionHistoryActivity.
     */
    @Composable
    fun TopBar(modifier: Modifier) {
        // 页面退出
        Box(
            modifier = modifier
                .padding(top = appBarHeight)
                .fillMaxWidth()
                .height(44.dp)
        ) {
            Image(
                painter = painterResource(R.mipmap.b0),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(24.dp)
                    .noDoubleClickable {
                        // Leaves without saving; unsaved edits exist only in the view model states
                        // and are not written anywhere.
                        finish()
                    },
                contentScale = ContentScale.Crop
            )
            Text(
                text = "连线管理",
                modifier = Modifier
                    .align(Alignment.Center),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Image(
                painter = painterResource(R.mipmap.C3),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .noDoubleClickable {
                        //连线记录跳转
                        ConnectionHistoryActivity.start(this@ConnectionManagerActivity)
                    },
                contentScale = ContentScale.Crop
            )
        }

    }

    /**
     * Uses ConstraintLayout so the middle column stretches between the header and the pinned
     * button row and scrolls by itself, which keeps the buttons visible however long the form
     * grows.
     */
    @Composable
    @Preview
    override fun renderPage() {
        // Read once here and handed to the title and price sections, so tapping a price box drops
        // focus from the title field before a dialog opens.
        val focusManager = LocalFocusManager.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(PlanetTheme.colors.surface)
        ) {
            // Create references for the composables to constrain
            val (topBar, content, bottomMenu) = createRefs()
            // The header is tied to the top and both sides; the content column below hangs from
            // its bottom edge.
            TopBar(Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(topBar.bottom)
                        bottom.linkTo(bottomMenu.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints makes the column take exactly the gap between topBar
                        // and bottomMenu instead of sizing to its content, which is what gives
                        // verticalScroll a bounded height to scroll within.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp)
            ) {
                // The call order here is the on-screen order of the form cards.
                RoomTitleSection(focusManager)
                PriceSection(focusManager)
                ToolsSection()
                WelcomeSection()
            }
            // Pinned 12dp from the bottom and both sides; its fillToConstraints width spans those
            // margins, so the start button's fillMaxWidth takes whatever the 127dp save button
            // leaves.
            ButtonRow(Modifier.constrainAs(bottomMenu) {
                bottom.linkTo(parent.bottom, margin = 12.dp)
                start.linkTo(parent.start, margin = 12.dp)
                end.linkTo(parent.end, margin = 12.dp)
                width = Dimension.fillToConstraints
            })
        }
    }

    /**
     * Left empty, so this hook draws nothing; TopBar inside renderPage is the page header.
     */
    @Composable
    override fun ThemedTopBar() {
    }

    /**
     * Two actions that share validateAndSave. The save-default button stores the form with
     * change=false and is refused while a connection runs. The start button asks for confirmation,
     * calls VoiceConnectionService.stop inside runIfAudience, then stores with change=true.
     */
    @Composable
    fun ButtonRow(modifier: Modifier) {
        // 按钮
        Row(
            modifier = modifier, verticalAlignment = Alignment.CenterVertically
        ) {
            // 保存默认按钮
            Text(
                text = "保存默认",
                modifier = Modifier
                    .width(127.dp)
                    .height(44.dp)
                    .border(1.dp, PlanetTheme.colors.divider, RoundedCornerShape(6.dp))
                    .wrapContentHeight()
                    .noDoubleClickable(
                        onClick = {
                            if (VoiceConnectionService.isRunning) {
                                // Edits are refused while VoiceConnectionService.isRunning is set;
                                // the start button has no such check.
                                showToastWithDefaults("当前正在连线中，不允许修改")
                            } else {
                                // The false flag goes to updateAstrologerConnectionConfig
                                // unchanged; the page then closes through the updateConfigEvent
                                // observer.
                                validateAndSave { saveConnectionConfig(false) }
                            }
                        }
                    ),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            // 开启连线按钮
            Text(
                text = "开启连线",
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(PlanetTheme.colors.buttonBackground, RoundedCornerShape(6.dp))
                    .wrapContentHeight()
                    .noDoubleClickable(
                        onClick = {
                            validateAndSave {
                                // The confirm dialog appears only after validation passes, so an
                                // invalid form never reaches the prompt.
                                DialogUtils.instance.showConfirmDialog(this@ConnectionManagerActivity, "是否确认开启连线?") {
                                    runIfAudience {
                                        // Runs before the save; initData runs the same wrapped
                                        // stop again when voiceRoomEvent arrives.
                                        VoiceConnectionService.stop()
                                    }
                                    // true is passed on to updateAstrologerConnectionConfig; the
                                    // page leaves through whichever observed event the view model
                                    // posts afterwards.
                                    saveConnectionConfig(true)
                                }
                            }
                        }
                    ),
                color = PlanetTheme.colors.accent,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Four on/off rows for the connection tools. Each row is bound to one Boolean state that
     * initData fills from a 0/1 config field and saveConnectionConfig writes back: loadingState to
     * starType, refreshingState to hePanType, premiumState to starDiceType and enabledState to
     * luckyCardType. The card has a fixed height of 238dp.
     */
    @Composable
    fun ToolsSection() {
        //连线工具开关
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(238.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 连线工具标题
            Text(
                text = "连线工具", modifier = Modifier
                    .padding(top = 12.dp), color = PlanetTheme.colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium
            )
            // Separates the card title from the first row; each row then draws its own bottom
            // divider.
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )
            // 星图开关
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.5.dp),
            ) {
                // The 18dp icon and the label share CenterStart, and the label's 22dp start
                // padding puts its text 4dp past the icon.
                Image(
                    painter = painterResource(R.mipmap.F3),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(18.dp),
                )
                Text(
                    text =
                        "星图", modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 22.dp), color = PlanetTheme.colors.textTertiary, fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                // The switch is given the current state on each recomposition; only the callback
                // writing the state makes it move.
                CustomSwitch(activeViewModel.loadingState.value, {
                    activeViewModel.loadingState.value = it
                }, modifier = Modifier.align(Alignment.CenterEnd), width = 46.dp, height = 24.dp)
                // Divider drawn at the bottom of the 44.5dp box itself; the last row, for
                // enabledState, has none, so the card ends without a line.
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.5.dp),
            ) {
                Image(
                    painter = painterResource(R.mipmap.G3),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(18.dp),
                )
                Text(
                    text = "缘分",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 22.dp),
                    color = PlanetTheme.colors.textTertiary,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                // Bound to refreshingState, which is saved as hePanType.
                CustomSwitch(activeViewModel.refreshingState.value, {
                    activeViewModel.refreshingState.value = it
                }, modifier = Modifier.align(Alignment.CenterEnd), width = 46.dp, height = 24.dp)
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
            }
            //星骰
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.5.dp),
            ) {
                Image(
                    painter = painterResource(R.mipmap.E3),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(18.dp),
                )
                Text(
                    text = "星骰",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 22.dp),
                    color = PlanetTheme.colors.textTertiary,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                // Bound to premiumState, which is saved as starDiceType.
                CustomSwitch(activeViewModel.premiumState.value, {
                    activeViewModel.premiumState.value = it
                }, modifier = Modifier.align(Alignment.CenterEnd), width = 46.dp, height = 24.dp)
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
            }

            //幸运卡片
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.5.dp),
            ) {
                Image(
                    painter = painterResource(R.mipmap.D3),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(18.dp),
                )
                Text(
                    text = "幸运卡片", modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 22.dp), color = PlanetTheme.colors.textTertiary, fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // Bound to enabledState, which is saved as luckyCardType.
                CustomSwitch(activeViewModel.enabledState.value, {
                    activeViewModel.enabledState.value = it
                }, modifier = Modifier.align(Alignment.CenterEnd), width = 46.dp, height = 24.dp)
            }
        }
    }

    /**
     * Welcome-text card: a field kept in remarkState, capped at 200 characters, with a live
     * counter in the bottom-right corner of its 170dp box.
     */
    @Composable
    fun WelcomeSection() {
        //连线欢迎词
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(238.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 12.dp, end = 12.dp)
        ) {

            Text(
                text = "连线欢迎词", modifier = Modifier
                    .padding(top = 12.dp), color = PlanetTheme.colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )
            // The 128dp input and the counter share this box; the counter is aligned BottomEnd so
            // it sits under the text area rather than beside it.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(170.dp)
                    .background(PlanetTheme.colors.surface, RoundedCornerShape(10.dp))
            ) {
                val focusRequester = remember { FocusRequester() }
                // This section reads its own focus manager instead of taking one from renderPage;
                // both come from LocalFocusManager in the same tree, so the Done action clears the
                // same focus.
                val focusManager = LocalFocusManager.current
                // onValueChange cuts any longer text down to 200 characters before storing it; for
                // example, pasting 230 characters keeps the first 200, so remarkState never
                // exceeds the counter's limit.
                smartInputText(
                    value = activeViewModel.remarkState,
                    height = 36.dp,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .padding(start = 12.dp, top = 9.dp, end = 12.dp)
                        .fillMaxWidth()
                        .height(128.dp),
                    maxLength = 200,
                    textStyle = TextStyle(color = PlanetTheme.colors.textPrimary, fontSize = 15.sp, textAlign = TextAlign.Start),
                    hint = "用户进入疗愈室时公屏自动发送的欢迎词",
                    placeholderStyle = TextStyle(fontSize = 15.sp, color = PlanetTheme.colors.textSecondary),
                    alignment = Alignment.TopStart,
                    hintColor = PlanetTheme.colors.textSecondary,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                    onValueChange = {
                        activeViewModel.remarkState.value = if (it.length <= 200) it else it.substring(0, 200)
                    })
                // Counts the characters of remarkState, so it reads 0/200 for an empty message and
                // 200/200 at the cap.
                Text(
                    text = "${activeViewModel.remarkState.value.length}/200",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 13.dp, bottom = 13.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Two independent pricing modes. Per-minute pricing uses showDialogState for its switch and
     * sessionIdState for the price text; fixed pricing uses connectingState, priceTextState, and
     * selectedTabState for the minutes. Both "0" and "" in a price string count as unset: the box
     * then shows a placeholder, the dialog opens blank, and validateAndSave rejects that mode
     * while its switch is on.
     */
    @Composable
    fun PriceSection(focusManager: FocusManager) {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(238.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 12.dp, end = 12.dp)
        ) {
            Text(
                text = "连线收费", modifier = Modifier
                    .padding(top = 12.dp), color = PlanetTheme.colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
            ) {
                Text(
                    text = "按分钟收费", modifier =
                        Modifier.align(Alignment.CenterStart), color = PlanetTheme.colors.textTertiary, fontSize = 14.sp, fontWeight = FontWeight.Medium
                )
                // The switch only marks the mode on or off; the price text is kept while the mode
                // is off and saveConnectionConfig still sends it.
                CustomSwitch(activeViewModel.showDialogState.value, {
                    activeViewModel.showDialogState.value = it
                }, width = 46.dp, height = 24.dp, modifier = Modifier.align(Alignment.CenterEnd))
            }
            // Focus is cleared before the dialog opens. A stored "0" is passed as "" so the dialog
            // starts empty, and the callback writes the returned text straight into
            // sessionIdState.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(PlanetTheme.colors.surface, RoundedCornerShape(8.dp))
                    .wrapContentHeight()
                    .noDoubleClickable(
                        onClick = {
                            focusManager.clearFocus()
                            SetupPriceDialog(if (activeViewModel.sessionIdState.value == "0") "" else activeViewModel.sessionIdState.value, false, onCallback = {
                                activeViewModel.sessionIdState.value = it
                            }).show(supportFragmentManager, "SetupPriceDialog")
                        }
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.F8),
                    contentDescription = "",
                    modifier = Modifier
                        .width(19.dp)
                        .height(19.dp),
                    contentScale = ContentScale.Crop
                )
                // Example: a loaded perMinutePrice of 0 becomes "0" in initData, so this shows the
                // placeholder in textDisabled; "30" shows "30/min" and turns textPrimary only
                // while the per-minute switch is on.
                Text(
                    text = if (activeViewModel.sessionIdState.value == "0" || activeViewModel.sessionIdState.value.isEmpty()) "请输入/min" else activeViewModel.sessionIdState.value + "/min",
                    modifier = Modifier
                        .padding(start = 4.dp),
                    color = if (activeViewModel.sessionIdState.value == "0" || activeViewModel.sessionIdState.value.isEmpty() || activeViewModel.showDialogState.value == false) PlanetTheme.colors.textDisabled else PlanetTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(top = 10.dp),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
            ) {
                Text(
                    text = "按单次收费", modifier =
                        Modifier.align(Alignment.CenterStart), color = PlanetTheme.colors.textTertiary, fontSize = 14.sp, fontWeight = FontWeight.Medium
                )
                // Turns the fixed-price mode on or off; like the per-minute switch, it does not
                // clear the price or minutes.
                CustomSwitch(activeViewModel.connectingState.value, {
                    activeViewModel.connectingState.value = it
                }, width = 46.dp, height = 24.dp, modifier = Modifier.align(Alignment.CenterEnd))
            }
            // Splits the fixed mode into two equal-weight boxes, price on the left and duration on
            // the right, with 3dp padding on each so they sit 6dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                //配置弹窗
                Row(
                    modifier = Modifier
                        .padding(end = 3.dp)
                        .weight(1f)
                        .height(40.dp)
                        .background(PlanetTheme.colors.surface, RoundedCornerShape(8.dp))
                        .wrapContentHeight()
                        .noDoubleClickable(
                            onClick = {
                                focusManager.clearFocus()
                                SetupPriceDialog(if (activeViewModel.priceTextState.value == "0") "" else activeViewModel.priceTextState.value, false, onCallback = {
                                    activeViewModel.priceTextState.value = it
                                }).show(supportFragmentManager, "SetupPriceDialog")
                            }
                        ),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.mipmap.F8),
                        contentDescription = "",
                        modifier = Modifier
                            .width(19.dp)
                            .height(19.dp),
                        contentScale = ContentScale.Crop
                    )
                    // Same unset rule as the per-minute box: "0" or "" shows the placeholder, and
                    // the text is greyed while the fixed switch is off.
                    Text(
                        text = if (activeViewModel.priceTextState.value == "0" || activeViewModel.priceTextState.value.isEmpty()) "请输入" else activeViewModel.priceTextState.value,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically),
                        color = if (activeViewModel.priceTextState.value == "0" || activeViewModel.priceTextState.value.isEmpty() || activeViewModel.connectingState.value == false) PlanetTheme.colors.textDisabled else PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Opens SetupTimeDialog starting from the current minutes; its callback writes the
                // chosen Int into selectedTabState.
                Row(
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .weight(1f)
                        .height(40.dp)
                        .background(PlanetTheme.colors.surface, RoundedCornerShape(8.dp))
                        .wrapContentHeight()
                        .noDoubleClickable(
                            onClick = {
                                SetupTimeDialog(activeViewModel.selectedTabState.intValue) {
                                    activeViewModel.selectedTabState.intValue = it
                                }.show(supportFragmentManager, "SetupTimeDialog")
                            }
                        ),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Always shows a number, so an unset duration reads "0min" in textDisabled;
                    // validateAndSave rejects 0 only while the fixed switch is on.
                    Text(
                        text = "${activeViewModel.selectedTabState.intValue}min",
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically),
                        color = if (activeViewModel.selectedTabState.intValue == 0 || activeViewModel.connectingState.value == false) PlanetTheme.colors.textDisabled else PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

    /**
     * Room-title input with a 13-character counter, plus the listener switch. allowedViewerFlag is
     * kept as an Int in pageCounter, and the switch reads it as on only when it equals 1.
     */
    @Composable
    fun RoomTitleSection(focusManager: FocusManager) {
        //房间标题
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(146.5.dp)
                .background(PlanetTheme.colors.sheetBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp)
        ) {
            Text(
                text = "房间标题",
                modifier = Modifier
                    .height(48.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = PlanetTheme.colors.divider
            )
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(PlanetTheme.colors.surface, androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            ) {
                // onValueChange trims longer input to 13 characters; for example, a 15-character
                // paste keeps the first 13, so the counter never passes 13/13.
                smartInputText(
                    activeViewModel.inputText,
                    40.dp,
                    modifier = Modifier
                        .padding(start = 12.dp),
                    maxLength = 13,
                    textStyle = TextStyle(fontSize = 15.sp),
                    hint = "请输入房间标题",
                    hintColor = PlanetTheme.colors.textHint,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                    onValueChange = {
                        activeViewModel.inputText.value = if (it.length <= 13) it else it.substring(0, 13)
                    })
                // Character count of inputText against the same 13 limit used by the trim above.
                Text(
                    text = "${activeViewModel.inputText.value.length}/13",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 12.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp
                )
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(top = 2.dp)) {
                Text(
                    text = "允许观众旁听",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = PlanetTheme.colors.textTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                // Any loaded value other than 1 shows the switch off; toggling writes back 1 or 0,
                // so a value such as 2 stays stored until the switch is touched.
                CustomSwitch(activeViewModel.pageCounter.intValue == 1, {
                    activeViewModel.pageCounter.intValue = if (it) 1 else 0
                }, width = 46.dp, height = 24.dp, modifier = Modifier.align(Alignment.CenterEnd))
            }
        }
    }

    /**
     * Starts the config request and registers three observers. The config observer turns each 0/1
     * int flag into a Boolean by comparing it with 1, and each price Int into a String.
     * saveConnectionConfig reverses these mappings and takes only the id from the last loaded
     * config.
     */
    override fun initData() {
        activeViewModel.getAstrologerConnectionConfig()
        observeLiveData(activeViewModel.connectionConfigEvent) {
            activeViewModel.inputText.value = it.roomTitle
            // Prices become strings for the text boxes and dialogs; a 0 becomes "0", which the
            // form treats as unset.
            activeViewModel.sessionIdState.value= it.perMinutePrice.toString()
            activeViewModel.showDialogState.value= it.perMinutePriceOpenFlag == 1
            activeViewModel.connectingState.value= it.fixedPriceOpenFlag == 1
            activeViewModel.priceTextState.value= it.fixedPrice.toString()
            // Minutes stay an Int, and 0 stands for no duration chosen in both the display and
            // validation.
            activeViewModel.selectedTabState.intValue= it.fixedDuration
            activeViewModel.loadingState.value= it.starType == 1
            activeViewModel.refreshingState.value= it.hePanType == 1
            activeViewModel.premiumState.value= it.starDiceType == 1
            activeViewModel.enabledState.value= it.luckyCardType == 1
            activeViewModel.remarkState.value= it.welcomingSpeech
            // Kept as the raw Int, unlike the other flags, which become Booleans; RoomTitleSection
            // compares it with 1.
            activeViewModel.pageCounter.intValue= it.allowedViewerFlag
        }
        // A finished save shows a confirmation toast and closes the page.
        observeLiveData(activeViewModel.updateConfigEvent) {
            showToastWithDefaults("保存成功")
            finish()
        }
        // Carries the data for the live connection. It is serialized with GsonUtils into a
        // VoiceConnectionBundle, and the connection screen opens with the ANCHOR role.
        observeLiveData(activeViewModel.voiceRoomEvent) {
            runIfAudience {
                VoiceConnectionService.stop()
            }
            // The launch sits inside the callback of requestPermissionsThen for RECORD_AUDIO and
            // READ_PHONE_STATE, so it depends on that helper invoking the block.
            requestPermissionsThen(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)) {
                //连线界面跳转
                ConnectionMainActivity.launch(this, VoiceConnectionBundle(GsonUtils.toJson(it), VoiceConnectionRole.ANCHOR))
                // finish follows the launch, so this form is not left on the back stack behind the
                // connection screen.
                finish()
            }
        }
    }

    override fun isDarkTheme(): Boolean = true

    // Checks the form and runs [function] only when every check passes.
    fun validateAndSave(function: (() -> Unit)? = null) {
        // Reset before the checks, so changeStateFlag is true only after a pass and stays false
        // after any failure.
        activeViewModel.changeStateFlag.value = false
        // Checks run in order and only the first failure shows a toast; for example, an empty
        // title with both pricing switches off reports only the title.
        if (activeViewModel.inputText.value.isEmpty()) {
            showToastWithDefaults("请填写房间标题")
        } else if (activeViewModel.inputText.value.trim().isEmpty()) {
            showToastWithDefaults("房间标题不支持全空格")
        } else if (activeViewModel.remarkState.value.isNotEmpty() && activeViewModel.remarkState.value.trim().isEmpty()) {
            showToastWithDefaults("欢迎词不支持全空格")
        } else if (!activeViewModel.showDialogState.value && !activeViewModel.connectingState.value) {
            showToastWithDefaults("请至少开启一种连线收费方式")
        } else if (activeViewModel.showDialogState.value && (activeViewModel.sessionIdState.value == "0" || activeViewModel.sessionIdState.value.isEmpty())) {
            showToastWithDefaults("请填写连线收费方式")
        } else if (activeViewModel.connectingState.value && (activeViewModel.priceTextState.value == "0" || activeViewModel.priceTextState.value.isEmpty())) {
            showToastWithDefaults("请填写连线收费方式")
        } else if (activeViewModel.connectingState.value && activeViewModel.selectedTabState.intValue == 0) {
            showToastWithDefaults("请填写连线收费方式")
        } else {
            activeViewModel.changeStateFlag.value = true
            // function may be null, in which case a pass only sets changeStateFlag.
            function?.invoke()
        }
    }

    /**
     * Builds a full AstrologerConnectionConfig from the view model states and hands it, together
     * with change, to updateAstrologerConnectionConfig. Booleans become 1 or 0, empty price text
     * becomes 0, and other text goes through toInt; for example, "30" becomes 30 and "" becomes 0.
     */
    fun saveConnectionConfig(change: Boolean) {
        // Nothing is sent until a config has loaded, because the id comes from the value held by
        // connectionConfigEvent.
        activeViewModel.connectionConfigEvent.value?.let {
            activeViewModel.updateAstrologerConnectionConfig(
                AstrologerConnectionConfig(
                    id = it.id,
                    perMinutePriceOpenFlag = if (activeViewModel.showDialogState.value) 1 else 0,
                    perMinutePrice = if (activeViewModel.sessionIdState.value.isEmpty()) 0 else activeViewModel.sessionIdState.value.toInt(),
                    fixedPriceOpenFlag = if (activeViewModel.connectingState.value) 1 else 0,
                    fixedPrice = if (activeViewModel.priceTextState.value.isEmpty()) 0 else activeViewModel.priceTextState.value.toInt(),
                    fixedDuration = activeViewModel.selectedTabState.intValue,
                    welcomingSpeech = activeViewModel.remarkState.value,
                    starType = if (activeViewModel.loadingState.value) 1 else 0,
                    hePanType = if (activeViewModel.refreshingState.value) 1 else 0,
                    starDiceType = if (activeViewModel.premiumState.value) 1 else 0,
                    luckyCardType = if (activeViewModel.enabledState.value) 1 else 0,
                    roomTitle = activeViewModel.inputText.value,
                    allowedViewerFlag = activeViewModel.pageCounter.intValue
                ), change
            )
        }
    }
}
