package com.evdavo.whitepeachplanet.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * CenterAlignImageSpan
 *
 * 功能描述：
 * - 自定义ImageSpan以实现图标在行内的“上下居中对齐”显示。
 *
 * 代码结构目录：
 * - 构造方法（Drawable或Bitmap）
 * - draw：核心绘制逻辑，基于Paint的FontMetricsInt计算中心线，并以Drawable边界bottom的一半做偏移。
 */
class CenterAlignImageSpan : ImageSpan {

    /**
     * 以Drawable构造Span。
     * @param drawable 目标Drawable，不能为null
     */
    constructor(drawable: Drawable?) : super(drawable!!)

    /**
     * 以Bitmap构造Span。
     * @param b 目标位图，不能为null
     */
    constructor(b: Bitmap?) : super(b!!)

    /**
     * 自定义绘制逻辑（按文字中心对齐，而非基线）：
     *
     * 1) 计算文字中心：
     * - 使用当前 Paint 的 FontMetricsInt，得到基于 baseline 的 ascent/descent（负值向上、正值向下）；
     * - 中心 centerY = (y + fm.ascent + y + fm.descent) / 2。
     *
     * 2) 计算图标绘制位置：
     * - 目标顶部 = centerY - drawable.bounds.bottom / 2。
     *
     * 3) 绘制：
     * - 使用 canvas.save() + translate(x, top) + draw(canvas) 绘制，结束调用 canvas.restore() 恢复状态。
     *
     * @param canvas 画布
     * @param text 文本内容
     * @param start 绘制起始下标（包含）
     * @param end 绘制结束下标（不包含）
     * @param x 绘制起始X坐标
     * @param top 所在行的顶部Y
     * @param y baseline
     * @param bottom 所在行的底部Y
     * @param paint 绘制时使用的Paint（用它的FontMetricsInt来计算中心线）
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int, // 所在行顶部Y
        y: Int, // baseline
        bottom: Int, // 所在行底部Y
        paint: Paint
    ) {
        // 1) 获取当前Drawable，并计算文字中线
        val drawable = drawable;
        // Example: y=100, ascent=-40, descent=10 gives centerY=(60+110)/2=85. With
        // bounds.bottom=30, the top is 85-15=70. Both divisions are integer divisions.
        val fm = paint.getFontMetricsInt();

        // 中心线 = baseline(y) + ascent 与 baseline(y) + descent 的中间
        val centerY = (y + fm.ascent + y + fm.descent) / 2

        // 2) 目标顶部（将图标中心对齐到文字中心）
        val drawableTop = centerY - drawable.bounds.bottom / 2

        // 3) 绘制到 Canvas（移动到(x, drawableTop) 再画）
        canvas.save();
        // bounds.bottom acts as the height only when bounds.top is 0.
        canvas.translate(x, drawableTop.toFloat())
        drawable.draw(canvas)
        // Restore so the translation does not shift later drawing on the same canvas.
        canvas.restore();
    }
}
