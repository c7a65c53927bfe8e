/*
 * Builds a recharge-amount entry row as children of a ConstraintLayout scope, kept in sync with
 * the amount, validity and price states that RechargeOtherAmountDialog exposes. Content reads the
 * amount state to decide whether to show the hint. It passes that same state to smartInputText and
 * sends every edit through filterDigits. filterDigits writes back the cleaned amount, a validity
 * flag and a derived price string, so the hint and the dialog's other readers update on the next
 * recomposition. Each Content call resets the scope and then redeclares all five references. It
 * notifies onHelpersChanged only when the scope's helper hash changed during the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.net.utils.DebugConstant

import java.util.Locale

/**
 * 自定义充值数量输入框的 ConstraintLayout 内容。
 *
 * 核心功能：
 * - 使用 ConstraintLayout 布局图标、提示文本、输入框、后缀提示和分隔线
 * - 仅保留数字输入、限制最大 6 位、根据调试模式校验是否为 10 的倍数
 * - 首次组合时输入框自动获取焦点，键盘动作时清除焦点
 * - 与 RechargeOtherAmountDialog 的 State 对象联动
 *
 * 验证规则：
 * - 调试模式：要求长度 > 0（任意非空数字）
 * - 正式模式：要求长度 > 0 且能被 10 整除
 * - 始终限制最大长度为 6 位数字
 *
 * @property scope ConstraintLayout 作用域，用于管理子组件的约束
 * @property index 构造时传入的整数值，此处未使用
 * @property onHelpersChanged 辅助约束发生变化时的回调
 * @property dialog RechargeOtherAmountDialog 的实例引用，用于访问 State 对象
 */
class InitEditInputContent(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onHelpersChanged: () -> Unit,
    private val dialog: RechargeOtherAmountDialog
) {

    /**
     * 构建完整的编辑输入框 UI。
     *
     * 创建 5 个约束引用：
     * 1. 图标（20dp）
     * 2. 提示文本（"输入需要充值的钻石数量"，仅当输入为空时显示）
     * 3. 主输入框（自动聚焦）
     * 4. 后缀提示（"（10的倍数）"）
     * 5. 分隔线（2dp）
     */
    @Composable
    fun Content() {
        // The hash is read before reset and compared after every constraint is declared, so the
        // callback fires only when this composition produced different helpers.
        val helpersHashCode = scope.helpersHashCode  // 记录组合前的辅助约束哈希，结束时比较是否变化
        scope.reset()
        val (imageRef, hintRef, inputRef, multipleRef, dividerRef) = scope.createRefs()
        with(scope) {
            Image(
                painter = painterResource(id = R.mipmap.ic_recharge_input),
                contentDescription = "",
                modifier = Modifier.size(20.dp).constrainAs(ref = imageRef, constrainBlock = { top.linkTo(parent.top); bottom.linkTo(parent.bottom); start.linkTo(parent.start) }),
                contentScale = ContentScale.Crop
            )
            // The hint appears only while the stored amount is empty. hintRef is still created
            // when the hint is hidden; it is simply left unattached.
            if (dialog.getRechargeAmountState().value.length == 0) {
                Text(
                    text = "输入需要充值的钻石数量",
                    color = PlanetTheme.getColors().textHint,
                    fontSize = 18.sp,
                    modifier = Modifier.constrainAs(ref = hintRef, constrainBlock = { top.linkTo(parent.top); bottom.linkTo(parent.bottom); start.linkTo(imageRef.end, margin = 4.dp) })
                )
            }
            val inputFocusRequester = FocusRequester()
            // With Unit as the key, the effect runs once each time Content enters composition.
            // Focus is therefore requested when the row first appears, not on every recomposition.
            LaunchedEffect(key1 = Unit, block = { inputFocusRequester.requestFocus() })  // Request focus on first composition
            val focusManager = LocalFocusManager.current  // Get system focus manager for keyboard control
            val inputHeight = 36.dp
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
            val textStyle = TextStyle.Default.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            // onAny covers Done and every other IME action, so any of them drops focus from the
            // field.
            val keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() })  // Any keyboard action clears focus
            // The field stretches from 4dp after the icon to 24dp before the parent's end, because
            // width is fillToConstraints.
            smartInputText(
                value = dialog.getRechargeAmountState(),  // Pass state for text value tracking
                height = inputHeight,
                modifier = Modifier.focusRequester(focusRequester = inputFocusRequester).constrainAs(ref = inputRef, constrainBlock = { top.linkTo(parent.top); bottom.linkTo(parent.bottom); start.linkTo(imageRef.end, margin = 4.dp); end.linkTo(parent.end, margin = 24.dp); width = Dimension.fillToConstraints }),  // Apply layout and focus requester configuration
                textStyle = textStyle,
                alignment = Alignment.Center,
                hint = "",
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                onValueChange = { filterDigits(it) }  // Pass text change validation callback
            )
            // The suffix is always shown, even though the multiple-of-ten rule in filterDigits
            // applies only outside debug mode.
            Text(
                text = "（10的倍数）",
                color = PlanetTheme.getColors().textHint,
                fontSize = 14.sp,
                modifier = Modifier.constrainAs(ref = multipleRef, constrainBlock = { top.linkTo(parent.top); bottom.linkTo(parent.bottom); end.linkTo(parent.end) })
            )
            Divider(modifier = Modifier.constrainAs(ref = dividerRef, constrainBlock = { bottom.linkTo(parent.bottom); start.linkTo(parent.start); end.linkTo(parent.end); width = Dimension.fillToConstraints }), thickness = 2.dp, color = PlanetTheme.getColors().dividerColor  // Fill parent width (edge to edge)
            )  // 2dp divider height
        }
        // Only a changed hash triggers onHelpersChanged, so an unchanged layout causes no extra
        // callback.
        if (scope.helpersHashCode != helpersHashCode) {
            this.onHelpersChanged()
        }
    }

    /**
     * 输入文本变更回调函数。
     *
     * 处理用户输入的字符校验和限制逻辑：
     * 1. 过滤非数字字符（仅保留数字）
     * 2. 若结果为 "0" 则提示并清空
     * 3. 超过 6 位时忽略本次输入
     * 4. 根据调试模式应用不同的验证规则：
     *    - 调试模式：长度 > 0 即为有效
     *    - 正式模式：长度 > 0 且能被 10 整除
     * 5. 更新输入数量、有效性和价格文本（数量除以 10，保留两位小数）
     *
     * @param text 用户新输入的文本字符串
     */
    private fun filterDigits(text: String) {
        // The text is stripped to digits first. For example, "1a2b0" becomes "120", and pasted
        // separators vanish.
        var digits = text.filter { it.isDigit() }
        // Only the exact string "0" is rejected with a toast and cleared. Strings such as "00"
        // pass through unchanged.
        if (digits == "0") {
            showToastWithDefaults(message = "请输入大于0的整数")
            digits = ""
        }
        // Input longer than six digits is ignored, and the states keep their previous values. Six
        // digits, at most 999999, always fit in Int, so the later toInt calls cannot overflow.
        if (digits.length <= 6) {
            this.dialog.getRechargeAmountState().value = digits  // Set state value for reactive UI update
            // Debug mode accepts any non-empty amount. Otherwise the amount must divide by ten, so
            // "130" is valid and "125" is not. An empty string is invalid in both modes.
            this.dialog.getAmountValidState().value = if (DebugConstant.isDebug()) {
                digits.length > 0
            } else {
                if (digits.length != 0) {
                    digits.toInt() % 10 == 0
                } else {
                    false
                }
            }
            val priceState = this.dialog.getPriceTextState()
            val price = if (digits.length != 0) {
                // The price is the amount divided by ten with two decimals: "125" gives "12.50"
                // and "7" gives "0.70". The default locale may render the decimal separator as a
                // comma.
                String.format(Locale.getDefault(), "%.2f", digits.toInt() / 10.0)
            } else {
                ""
            }
            // The price string is empty when the amount is empty, so readers of this state see no
            // price rather than "0.00".
            priceState.value = price  // Set state value for reactive UI update
        }
    }
}
