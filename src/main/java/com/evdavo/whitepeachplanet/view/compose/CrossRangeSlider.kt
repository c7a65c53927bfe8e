/*
 * Wraps the Material3 RangeSlider so that callers get default thumbs and a default track, then
 * shows it in a demo. The range value is hoisted: the caller holds the state, passes it in as
 * value and writes back the range delivered to onValueChange. Each default thumb and track lambda
 * shares the caller's colors and enabled flag, and each thumb uses its own interaction source, so
 * they match the slider's look and the state of their own gestures. The file-level opt-in is
 * needed because the RangeSliderState-based slot parameters are marked experimental in Material3.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * 对RangeSlider的封装组件，提供默认的滑块和轨道样式
 *
 * @param value 当前滑块的范围值
 * @param onValueChange 当滑块值改变时的回调函数
 * @param modifier 修饰符，用于自定义布局
 * @param enabled 控制滑块是否可用
 * @param valueRange 滑块值的范围
 * @param steps 滑块的步长数量
 * @param onValueChangeFinished 当用户停止触摸操作并且滑块值稳定时调用一次
 * @param colors 用于RangeSlider各部分的颜色配置
 * @param startInteractionSource 用于控制左侧滑块手势交互的MutableInteractionSource
 * @param endInteractionSource 用于控制右侧滑块手势交互的MutableInteractionSource
 * @param startThumbContent 左侧滑块的视觉样式
 * @param endThumbContent 右侧滑块的视觉样式
 * @param trackContent 轨道的视觉样式
 */
@Composable
fun CrossRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
    startInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    endInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    startThumbContent: @Composable (RangeSliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = startInteractionSource,
            colors = colors,
            enabled = enabled
        )
    },
    endThumbContent: @Composable (RangeSliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = endInteractionSource,
            colors = colors,
            enabled = enabled
        )
    },
    trackContent: @Composable (RangeSliderState) -> Unit = {
        SliderDefaults.Track(
            rangeSliderState = it,
            colors = colors,
            enabled = enabled
        )
    }
) {
    // Every parameter is passed straight through, and onValueChange is forwarded unchanged, so
    // this wrapper adds no clamping, snapping or state of its own.
    RangeSlider(
        value = value,
        onValueChange = { newRange ->
            onValueChange(newRange)
        },
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        startInteractionSource = startInteractionSource,
        endInteractionSource = endInteractionSource,
        startThumb = startThumbContent,
        endThumb = endThumbContent,
        track = trackContent
    )
}

/**
 * CrossRangeSlider使用示例
 */
@Composable
fun CrossRangeSliderDemo() {
    // The demo remembers the range across recompositions, and each write from onValueChange
    // triggers a recomposition that redraws the slider and the three texts below.
    var sliderPosition by remember { mutableStateOf(30f..70f) }
    
    Column(modifier = Modifier.padding(16.dp)) {
        // With steps = 10 over 0..100 there are 10 allowed values between the ends, so 12
        // positions spaced 100/11 ≈ 9.09 apart. A snapped start of 27.27 is shown here as 27.
        Text(text = "交叉滑块示例: ${sliderPosition.start.roundToInt()} - ${sliderPosition.endInclusive.roundToInt()}")
        
        CrossRangeSlider(
            value = sliderPosition,
            onValueChange = { sliderPosition = it },
            valueRange = 0f..100f,
            steps = 10,
            onValueChangeFinished = {
                // 滑块值确定后的操作
                println("滑块值已确定: $sliderPosition")
            }
        )
        
        // Unlike the header, these lines print the raw floats, so a snapped value appears as, for
        // example, 27.272728.
        Text(text = "开始值: ${sliderPosition.start}")
        Text(text = "结束值: ${sliderPosition.endInclusive}")
        // This is true only when start exceeds endInclusive. The initial 30..70 gives false.
        Text(text = "是否交叉: ${sliderPosition.start > sliderPosition.endInclusive}")
    }
}
