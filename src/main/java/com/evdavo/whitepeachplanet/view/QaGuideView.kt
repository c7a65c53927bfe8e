/*
 * Draws a step-by-step guide overlay: a half-transparent dark scrim over the whole view with
 * rounded holes cut around target rectangles, plus an arrow image, a tip card with a step-counter
 * button, and a skip button for the current step. setSteps stores a map from step key to on-screen
 * rectangle and an ordered key list, then showCurrentStep clears the old views and holes, looks up
 * the rectangle for the key at currentIndex and hands it to showStepGuide, which picks the tip
 * text and arrow direction by key and adds the hole through a callback. The card's button either
 * advances currentIndex and rebuilds, reporting the new key through nextCall, or on the last step
 * calls finishCall, which the skip button also calls.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.compose.ColorTheme

class QaGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Pixel sizes are converted from dp on first use, because the Context is needed for the
     * conversion.
     */
    private val dp16 by lazy { (16.dpToPixelsI(context)) }
    private val dp8 by lazy { (8.dpToPixelsI(context)) }
    private val dp10 by lazy { (10.dpToPixelsI(context)) }
    private val dp12 by lazy { (12.dpToPixelsI(context)) }
    private val dp23 by lazy { (23.dpToPixelsI(context)) }
    private val dp28 by lazy { (28.dpToPixelsI(context)) }
    private val dp92 by lazy { (92.dpToPixelsI(context)) }
    private val dp34 by lazy { (34.dpToPixelsI(context)) }
    /**
     * Only this paint's color is used, as the scrim fill in onDraw.
     */
    private val paint = Paint().apply {
        color = Color.parseColor("#80000000")
    }
    /**
     * Both paths are reused on every draw and reset at the start of onDraw, so no Path is
     * allocated per frame.
     */
    private val clipPath = Path()
    private val holePath = Path()
    /**
     * The holes to cut out of the scrim; they are cleared whenever a step is rebuilt.
     */
    private val highlightRects = mutableListOf<RectF>()
    private var stepKeys: List<String>? = null
    /**
     * An index into stepKeys; an index with no key yields an empty key, and nothing is shown for
     * that step.
     */
    var currentIndex = 0
    /**
     * This value is overwritten with the size of stepKeys on every rebuild, before the button
     * label reads it.
     */
    var maxStep = 0
    private var targetRects: Map<String, RectF>? = null
    /**
     * Receives the key of the step just shown, or an empty string when no key list is set.
     */
    var nextCall: ((String) -> Unit)? = null
    var finishCall: (() -> Unit)? = null

    init {
        // Setting any background drawable lets this ViewGroup run onDraw, which draws the scrim.
        setBackgroundColor(Color.TRANSPARENT)

    }

    fun addHighlightRect(left: Float, top: Float, right: Float, bottom: Float) {
        highlightRects.add(RectF(left, top, right, bottom))
        // Redraws so the scrim picks up the new hole.
        invalidate()
    }

    /**
     * 动态添加箭头，返回箭头的 id
     */
    fun addArrow(target: RectF, rotation: Float = 0f): Int {
        // The arrow is centred horizontally on the target through margins from the parent's
        // top-left. For a target with left 100 and width 200, the start margin is 100 + (200 - 48)
        // / 2 = 176. With rotation 0 it sits dp8 below the target; any other rotation puts it
        // above, at target.top - 171 - dp8.
        val id = View.generateViewId()
        // Width and height are raw pixels; they are not converted from dp.
        val (w, h) = 48 to 171
        val arrow = createArrowView(id, rotation)
        val params = LayoutParams(w, h).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            if (rotation == 0f)
                setMargins(
                    target.left.toInt() + (target.width().toInt() - w) / 2,
                    target.bottom.toInt() + dp8,
                    0,
                    0
                )
            else setMargins(target.left.toInt() + (target.width().toInt() - w) / 2, target.top.toInt() - h - dp8, 0, 0)
        }
        addView(arrow, params)
        return id
    }

    fun createArrowView(id: Int, rotation: Float = 0.0f): View {
        val arrow = ImageView(context).apply {
            this.setImageResource(R.mipmap.ja)
            this.id = id
            this.rotation = rotation
            // FIT_XY stretches the image to the fixed arrow size set by addArrow.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return arrow
    }

    /**
     * With the default rotation of 0, the arrow goes below the target and the card goes below the
     * arrow.
     */
    fun showArrowTip(rect: RectF, text: String, rotation: Float = 0f) {
        val arrowId = addArrow(rect, rotation)
        addTipCard(arrowId, text, rotation)
    }

    /**
     * Always uses rotation 180, so the arrow sits above the target and the card above the arrow.
     */
    fun showTooltip(targetRect: RectF, text: String) {
        val rotation = 180f
        val arrowId = addArrow(targetRect, rotation)
        addTipCard(arrowId, text, rotation)
    }

    /**
     * Grows the rectangle by px on every side, so the hole leaves a margin around the target. For
     * example, (10, 20, 110, 60) with px 8 becomes (2, 12, 118, 68).
     */
    fun expandRect(rect: RectF, px: Int): RectF {
        return RectF(
            rect.left - px,
            rect.top - px,
            rect.right + px,
            rect.bottom + px
        )
    }

    /**
     * Each branch pads the target, adds the arrow and card around the padded rectangle, and
     * returns that rectangle through apply. A key that matches no type gives null, so no skip
     * button and no hole are added. On the Huawei channel, the type's displayName replaces the raw
     * key in the text.
     */
    private fun showStepGuide(key: String, isHuaWei: Boolean, targetRect: RectF, callback: (RectF) -> Unit) {
        val tar = when (key) {
            // This is the only branch that pads by dp10; it also puts the arrow above the target.
            QaGuideType.TOOL_INPUT.value -> {
                expandRect(targetRect, dp10).apply {
                    showArrowTip(
                        this,
                        "在这里输入\n任何你想问的问题",
                        180f
                    )
                }
            }

            QaGuideType.TOOL_DICES.value -> {
                expandRect(targetRect, dp8).apply {
                    showTooltip(
                        this,
                        "选择「${if (isHuaWei) QaGuideType.TOOL_DICES.displayName else key}」工具，咨询师将根据你投掷的行星、星座和宫位来解答你的问题"
                    )
                }
            }

            QaGuideType.TOOL_CARDS.value -> {
                expandRect(targetRect, dp8).apply {
                    showTooltip(
                        this,
                        "选择「${if (isHuaWei) QaGuideType.TOOL_CARDS.displayName else key}」工具，咨询师将根据你抽取的三张卡片来解答你的问题"
                    )
                }
            }

            QaGuideType.TOOL_SINGLE_ASTROLABE.value -> {
                expandRect(targetRect, dp8).apply {
                    showTooltip(
                        this,
                        "选择「${if (isHuaWei) QaGuideType.TOOL_SINGLE_ASTROLABE.displayName else key}」工具" +
                                "咨询师将根据你的档案${key}来解答你的问题"
                    )
                }
            }

            QaGuideType.TOOL_DOUBLE_ASTROLABE.value -> {
                val keyName = if (isHuaWei) {
                    QaGuideType.TOOL_DOUBLE_ASTROLABE.displayName
                } else {
                    key
                }
                expandRect(targetRect, dp8).apply {
                    showTooltip(
                        this,
                        "选择「$keyName」工具" +
                                "咨询师将根据双人的档案来解答你的问题"
                    )
                }
            }

            // This branch and the connection branch use rotation 0, so their tips hang below the
            // target.
            QaGuideType.TOOL_REPORT.value -> {
                expandRect(targetRect, dp8).apply {
                    showArrowTip(
                        this,
                        "丰富的报告主题供你选择，" +
                                "咨询师提供针对性的一对一详细解答。"
                    )
                }
            }

            QaGuideType.TOOL_CONNECTION.value -> {
                expandRect(targetRect, dp8).apply {
                    showArrowTip(
                        this,
                        "实时连麦倾诉，无需预约即刻走向自我的疗愈旅程。"
                    )
                }
            }

            else -> null
        }
        // The skip button and the hole are added only after the arrow and card exist for a known
        // key.
        tar?.let {
            addSkipButton(this)
            callback.invoke(it)
        }
    }

    /** 显示提示卡片，添加到箭头下方或上方 */
    fun addTipCard(arrowId: Int, text: String, rotation: Float = 0f) {
        // Fresh ids for each card keep the constraints of several cards from colliding.
        val cardId = View.generateViewId()
        val labelId = View.generateViewId()
        val btnNextId = View.generateViewId()

        val card = androidx.constraintlayout.widget.ConstraintLayout(context).apply {
            setBackgroundResource(R.drawable.K0)
            setPadding(dp12, dp12, dp8, dp12)
            this.id = cardId
        }

        // TextView 拉伸填充
        val label = AppCompatTextView(context).apply {
            // The label is constrained to end at the button, which is added later;
            // ConstraintLayout resolves the id at layout time.
            this.id = labelId
            setTextColor(ColorTheme.currentTheme.tipText.toArgb())
            this.text = text
            textSize = 14f
        }
        card.addView(
            label,
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                0,  // 0 = match_constraint
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 拉伸填充到 btnNext 左边，但不碰到按钮
                topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = btnNextId
            }
        )

        // 添加卡片到布局
        val cardParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // This uses the same rotation rule as addArrow, so the card always sits on the far side of
        // the arrow from the target.
        if (rotation == 0f) {
            cardParams.topToBottom = arrowId
        } else {
            cardParams.bottomToTop = arrowId
        }
        cardParams.startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
        cardParams.endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
        cardParams.setMargins(dp23, dp8, dp23, dp8)

        addView(card, cardParams)

        // “下一步”按钮
        createNextBtn(
            card,
            btnNextId
        )
    }

    private fun createNextBtn(card: androidx.constraintlayout.widget.ConstraintLayout, btnNextId: Int) {
        val b = AppCompatTextView(card.context)
        b.id = btnNextId
        b.setTextColor(ColorTheme.currentTheme.btn1Text.toArgb())
        b.setBackgroundResource(R.drawable.Z1)
        // Fixed when the button is created. With currentIndex 2 and maxStep 3, the label reads
        // "完成(3/3)" and a click calls finishCall.
        val isLast = currentIndex + 1 == maxStep
        val nextText = if (isLast) {
            "完成"
        } else {
            "下一步"
        }
        b.text = "$nextText(${currentIndex + 1}/$maxStep)"
        b.gravity = Gravity.CENTER
        b.textSize = 13f
        b.setDebouncedClick {
            if (!isLast) {
                // showCurrentStep removes all views, including this button's card, before building
                // the next step.
                currentIndex++
                showCurrentStep()
                nextCall?.invoke(stepKeys?.get(currentIndex) ?: "")
            } else {
                finishCall?.invoke()
            }
        }

        val btnParams = LayoutParams(
            dp92,
            dp28
        ).apply {
            this.endToEnd = LayoutParams.PARENT_ID
            this.topToTop = LayoutParams.PARENT_ID
            this.bottomToBottom = LayoutParams.PARENT_ID

        }
        card.addView(b, btnParams)
    }

    fun setSteps(map: Map<String, RectF>, sortList: List<String>) {
        // currentIndex is not reset here, so the step shown is whatever index it already holds.
        this.targetRects = map
        this.stepKeys = sortList
        showCurrentStep()
    }

    private fun showCurrentStep() {
        highlightRects.clear()
        // Drops the previous step's arrow, card and skip button.
        removeAllViews()

        val key = stepKeys?.getOrNull(currentIndex).orEmpty()
        maxStep = stepKeys?.size ?: 0
        // The channel is checked on every rebuild to choose the wording of the tool names.
        val isHuaWei = ChannelEnum.huawei.channelName == com.evdavo.whitepeachplanet.utils.ChannelUtils.getInstance().getChannel(context)
        val rect = targetRects?.get(key)
        // With no rectangle for the key, the step stays empty: no tip and no hole.
        rect?.let { r ->
            showStepGuide(
                key,
                isHuaWei,
                r,
                callback = {
                    // 加遮罩洞口
                    addHighlightRect(it.left, it.top, it.right, it.bottom)
                }
            )
        }
    }

    /** 跳过引导，显示按钮并绑定事件 */
    private fun addSkipButton(
        container: androidx.constraintlayout.widget.ConstraintLayout
    ) {
        // Skipping ends the guide through the same finishCall as the last step's button.
        val btnSkip = AppCompatTextView(container.context).apply {
            setTextColor(ColorTheme.currentTheme.btn3Text.toArgb())
            setBackgroundResource(R.drawable.p1)
            text = "跳过引导"
            gravity = Gravity.CENTER
            setDebouncedClick {
                finishCall?.invoke()
            }
        }

        val btnParams = LayoutParams(
            dp92,
            dp28
        ).apply {
            this.endToEnd = LayoutParams.PARENT_ID
            this.bottomToBottom = LayoutParams.PARENT_ID
            // Pinned 16dp from the end and 92dp above the bottom of the overlay.
            setMargins(0, 0, dp16, dp92)
        }
        container.addView(btnSkip, btnParams)
    }

    // ========================= Drawing =========================

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip region is the full view minus every hole, so drawColor fills only the area
        // outside the highlighted rectangles.
        clipPath.reset()
        clipPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)

        holePath.reset()
        for (rect in highlightRects) {
            // The corner radius dp8 rounds each hole.
            holePath.addRoundRect(
                rect, dp8.toFloat(), dp8.toFloat(),
                Path.Direction.CW
            )
        }
        // DIFFERENCE keeps the parts of the full rectangle that are not covered by any hole.
        clipPath.op(holePath, Path.Op.DIFFERENCE)
        canvas.clipPath(clipPath)
        canvas.drawColor(paint.color)

    }

}
