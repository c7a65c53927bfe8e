/*
 * Two dialog fragments let the anchor edit a session's temporary prices as plain integers, where
 * zero means unset. The first loads the current prices from ConnectionManagerViewModel by session
 * id and keeps the per-minute price, fixed price and duration in int states edited by
 * PriceInputRow. It recomputes confirmEnabled on each change, and when the view model reports
 * success it reports which kinds of price are set and dismisses. The second takes its starting
 * prices from arguments, sends the non-zero ones through the other ConnectionManagerViewModel on
 * tap, and dismisses on its success event.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionPriceUpdate
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceConfigVo
import com.evdavo.whitepeachplanet.viewmodel.ConnectionManagerViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import com.evdavo.whitepeachplanet.viewmodel.connection.ConnectionManagerViewModel as ConnectionManagerV2ViewModel

// 价格变动弹窗的空内容
val priceChangeContent: @Composable () -> Unit = {}

/**
 * The anchor's temporary price for the current session: a per-minute price, or a fixed price for
 * a number of minutes. Zero leaves a price unchanged.
 */
class ConnectionPriceChangeDialog : ComposeDialog() {

    companion object {
        /**
         * Bundle key under which newInstance stores the session id and sessionId reads it back.
         */
        const val ARG_SESSION_ID = "sessionId"

        /**
         * Picked from the states at success time: ALL when the per-minute and fixed prices are
         * both non-zero, MINUTE when only the per-minute price is, and SINGLE in every other case,
         * including both zero.
         */
        enum class PriceChangeType { MINUTE, SINGLE, ALL }

        /**
         * Passing the id through fragment arguments rather than a constructor lets it be read
         * again after the fragment is recreated.
         */
        fun newInstance(sessionId: String): ConnectionPriceChangeDialog {
            return ConnectionPriceChangeDialog().apply {
                arguments = Bundle().apply { putString(ARG_SESSION_ID, sessionId) }
            }
        }
    }

    val viewModel: ConnectionManagerViewModel by viewModels()
    /**
     * Read on first access, and a missing argument gives an empty id.
     */
    val sessionId: String by lazy { arguments?.getString(ARG_SESSION_ID).orEmpty() }
    /**
     * Zero stands for an unset value, and the input fields show it as blank.
     */
    val perMinutePrice = mutableIntStateOf(0)
    val fixedPrice = mutableIntStateOf(0)
    val fixedDuration = mutableIntStateOf(0)
    val confirmEnabled = mutableStateOf(false)
    private var onPriceChanged: ((PriceChangeType) -> Unit)? = null

    fun setOnPriceChanged(listener: (PriceChangeType) -> Unit) {
        onPriceChanged = listener
    }

    override fun onDialogViewCreated() {
        // Null fields in the response become 0, so their fields show blank, and the confirm state
        // is recomputed against the loaded values.
        viewModel.priceEvent.observe(this) { price ->
            perMinutePrice.intValue = price.perMinutePrice ?: 0
            fixedPrice.intValue = price.fixedPrice ?: 0
            fixedDuration.intValue = price.fixedDuration ?: 0
            updateConfirmEnabled()
        }
        viewModel.priceUpdatedEvent.observe(this) { updated ->
            if (updated == true) {
                // Uses the values held when the success event arrives, which are what the user
                // last entered. For example, 30 per minute with a fixed price of 0 gives MINUTE.
                val minute = perMinutePrice.intValue != 0
                val single = fixedPrice.intValue != 0
                onPriceChanged?.invoke(
                    when {
                        minute && single -> PriceChangeType.ALL
                        minute -> PriceChangeType.MINUTE
                        else -> PriceChangeType.SINGLE
                    },
                )
                dismiss()
            }
        }
        // The request is issued only after both observers are registered.
        viewModel.getAstrologerPrice(sessionId)
    }

    /**
     * Example: per-minute 0, fixed 50 and duration 0 disables confirm, and setting the duration to
     * 10 enables it. Per-minute 20 alone also enables it. Negative values count as unset here
     * because only > 0 is tested.
     */
    private fun updateConfirmEnabled() {
        // A fixed price needs its minutes and the other way round.
        confirmEnabled.value = (perMinutePrice.intValue > 0 || fixedPrice.intValue > 0) &&
            (fixedPrice.intValue > 0) == (fixedDuration.intValue > 0)
    }

    @Composable
    override fun Content() {
        val tabs = listOf("按分钟收费", "按单次收费")
        // The page count comes from tabs, so each label adds a page.
        val pagerState = rememberPagerState { tabs.size }
        AnimatedVisibility(visible = true) {
            // The pager state, this dialog and the tab labels are handed to
            // ConnectionPriceChangeDialogInitView1, whose content runs inside the
            // AnimatedVisibility scope.
            ConnectionPriceChangeDialogInitView1(pagerState, this@ConnectionPriceChangeDialog, tabs).content(this)
        }
    }

    @Composable
    fun PerMinuteChargeContent() {
        PriceInputRow("每分钟", perMinutePrice, "钻石")
    }

    @Composable
    fun PerUseChargeContent() {
        // updateConfirmEnabled accepts these two only when both are positive or both are unset.
        PriceInputRow("单次", fixedPrice, "钻石")
        PriceInputRow("时长", fixedDuration, "分钟")
    }

    @Composable
    private fun PriceInputRow(label: String, state: MutableIntState, unit: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label, color = PlanetTheme.colors.textPrimary, fontSize = 15.sp)
            // Any text that is not an Int, including empty input or a number too large for Int,
            // stores 0, which then renders as blank. Every keystroke re-runs updateConfirmEnabled.
            BasicTextField(
                value = if (state.intValue == 0) "" else state.intValue.toString(),
                onValueChange = {
                    state.intValue = it.toIntOrNull() ?: 0
                    updateConfirmEnabled()
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .width(120.dp),
                textStyle = TextStyle(fontSize = 17.sp, color = PlanetTheme.colors.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Text(text = unit, color = PlanetTheme.colors.textSecondary, fontSize = 15.sp)
        }
    }
}

/**
 * The older price change: starts from the room's configured prices and sends them through the
 * twin view model, which also carries the anonymous prices.
 */
class ConnectionPriceChangeV2Dialog : ComposeDialog() {

    companion object {
        /**
         * Bundle keys filled by newInstance and read back in onDialogViewCreated and on confirm.
         */
        const val ARG_SESSION_ID = "sessionId"
        const val ARG_PER_MINUTE_PRICE = "perMinutePrice"
        const val ARG_FIXED_PRICE = "fixedPrice"
        const val ARG_FIXED_DURATION = "fixedDuration"

        fun newInstance(voiceConfigVo: VoiceConfigVo, sessionId: String): ConnectionPriceChangeV2Dialog {
            return ConnectionPriceChangeV2Dialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SESSION_ID, sessionId)
                    // Both prices are narrowed with toInt() before being stored.
                    putInt(ARG_PER_MINUTE_PRICE, voiceConfigVo.perMinutePrice.toInt())
                    putInt(ARG_FIXED_PRICE, voiceConfigVo.fixedPrice.toInt())
                    putInt(ARG_FIXED_DURATION, voiceConfigVo.fixedDuration)
                }
            }
        }
    }

    private val viewModel: ConnectionManagerV2ViewModel by viewModels()
    private val perMinutePrice = mutableIntStateOf(0)
    private val fixedPrice = mutableIntStateOf(0)
    private val fixedDuration = mutableIntStateOf(0)

    override fun onDialogViewCreated() {
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent price starts unset.
            perMinutePrice.intValue = it.getInt(ARG_PER_MINUTE_PRICE)
            fixedPrice.intValue = it.getInt(ARG_FIXED_PRICE)
            fixedDuration.intValue = it.getInt(ARG_FIXED_DURATION)
        }
        // Only a true success event closes the dialog; any other value leaves it open.
        viewModel.priceUpdatedEvent.observe(this) { if (it == true) dismiss() }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        ) {
            Text(text = "临时改价", color = PlanetTheme.colors.titleText, fontSize = 17.sp, modifier = Modifier.padding(16.dp))
            PriceRow("每分钟", perMinutePrice)
            PriceRow("单次", fixedPrice)
            PriceRow("时长", fixedDuration)
            Text(
                text = "确定",
                color = PlanetTheme.colors.buttonEnabledText,
                fontSize = 15.sp,
                modifier = Modifier
                    .padding(16.dp)
                    .clickable {
                        // Each tap sends the current values, with zero turned into null. For
                        // example, per-minute 30, fixed 0 and duration 0 sends only the per-minute
                        // price. The session id is read from arguments at tap time and is empty
                        // when missing.
                        viewModel.updateAstrologerPrice(
                            ConnectionPriceUpdate(
                                arguments?.getString(ARG_SESSION_ID).orEmpty(),
                                perMinutePrice.intValue.takeIf { it != 0 },
                                fixedPrice.intValue.takeIf { it != 0 },
                                fixedDuration.intValue.takeIf { it != 0 },
                            ),
                        )
                    },
            )
        }
    }

    @Composable
    private fun PriceRow(label: String, state: MutableIntState) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(text = label, color = PlanetTheme.colors.textPrimary, fontSize = 15.sp)
            // Same parsing as PriceInputRow: non-Int text stores 0 and shows blank, but nothing
            // else is recomputed.
            BasicTextField(
                value = if (state.intValue == 0) "" else state.intValue.toString(),
                onValueChange = { state.intValue = it.toIntOrNull() ?: 0 },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .width(120.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
    }
}
