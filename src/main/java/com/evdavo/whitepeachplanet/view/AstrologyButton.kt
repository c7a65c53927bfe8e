/*
 * Draws a circular control: a white disc with a centred logo bitmap and a note label, surrounded
 * by a ring split into tappable segments. In NORMAL mode the ring has four 90° segments, and in
 * FATE or DOUBLE mode it has seven segments labelled from listStr2 or listStr3. onSizeChanged must
 * run first, because it computes the centre, radii, logo and every arc Path that onDraw,
 * isInsideRing and the touch handlers read with !!. A down touch inside the ring becomes an angle.
 * handleNormalTouch or handleLuckyTouch maps that angle to a segment, updates settingType and the
 * highlighted path, and fires the callbacks, and the view then redraws.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.AstrolabeSettingTypeEnum
import com.evdavo.whitepeachplanet.model.enums.NormalActionEnum
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 命盘按钮
 */
class AstrologyButton constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    //画笔
    val whitePaint: Paint //白色背景画笔
    val strokeGreyPaint: Paint //纯灰色边框画笔
    val textWhitePaint: Paint//白色文字画笔大一号
    val textBlackPaint: Paint//黑色文字画笔大一号
    val textGreyPaint: Paint //灰色文字画笔,大小一号
    val textSmallGreyPaint: Paint //灰色文字画笔,大小二号，小二号
    /**
     * Its stroke width is set to the ring thickness in onSizeChanged, so stroking an arc along the
     * ring's midline fills one whole segment.
     */
    val lightGreenPaint: Paint // 淡绿色按钮画笔，也是圆环的画笔

    /**
     * Scratch bounds of noteStr, reused in onDraw to centre every label vertically.
     */
    val textBounds = Rect()

    //辅助画笔信息
    var centerX: Float? = null
    var centerY: Float? = null
    /**
     * The centre and both radii stay null until onSizeChanged, and every reader uses !!, so
     * drawing or hit testing before layout throws.
     */
    var firstRadius: Float? = null// 最大圆
    var textRadius: Float? = null// 文字圆

    //logo信息
    var logo: Bitmap? = null//logo
    /**
     * Half the logo width (70 px after scaling) is the ring's inner radius, both for hit testing
     * and for the spoke lines.
     */
    var logoLeft: Float? = null
    var logoTop: Float? = null

    // 普通模式的button信息
    val listStr = arrayListOf("合盘", "运势", "本命", "天象")

    // 运势-行运模式button信息
    val listStr2 = arrayListOf("行运", "法达", "日弧", "日返", "月返", "次限", "三限")

    // 双盘模式button信息
    val listStr3 = arrayListOf("本命1", "马盘2", "马盘1", "时空", "组合", "比较2", "比较1")

    //三种模式的显示信息
    val luckyIntervalDegree = 360 / listStr2.size.toDouble() // 每个红圈跨越角度
    val startLuckyDegree = 15.0 // 运势模式起始角度
    val startDegree = 45.0 //普通模式按钮开始角度
    val intervalDegree = 90.0 // 各按钮间隔角度
    val lineDegree = ArrayList<Double>()//合盘一行四个的开始角度
    /**
     * Filled in onSizeChanged with 15°, 66.43°, 117.86° and so on, measured counterclockwise from
     * the right, the direction used by onDraw and handleLuckyTouch.
     */
    val luckyLineDegree = ArrayList<Double>()//运势按钮的开始角度

    //原状态信息
    val pathList = ArrayList<Path>()//合盘一行四个的Path
    /**
     * Entry k is the arc drawn for touch segment 5−k when k≤5, and for the wrapped segment 6 when
     * k=6. The reason is given in onSizeChanged.
     */
    val luckyPathList = ArrayList<Path>()//运势按钮的Path
    var buttonRect: RectF? = null // 按钮圆弧所在的矩形
    /**
     * Null means no segment is highlighted in FATE or DOUBLE mode.
     */
    var luckyButtonPath: Path? = null // 运势模式选中按钮的path

    //表现信息
    var buttonPath = Path() // 普通模式选中按钮的Path
    /**
     * Equals firstRadius minus half the logo width, so it is the ring thickness, not a radius.
     */
    var arcRadius: Float? = null // 圆环的宽度

    //button信息
    val widthFloat = 110f//button的大小
    /**
     * Both values are in dp. onMeasure uses widthFloat for both dimensions.
     */
    val heightFloat = 110f

    //点击信息
    var onSelfClickListener: ((NormalActionEnum) -> Unit)? = null
    var onLuckyClickListener: ((AstrolabePanEnum) -> Unit)? = null
    /**
     * Chooses which layout onDraw shows and which handler a touch goes to. FATE and DOUBLE share
     * the same seven-segment geometry.
     */
    private var settingType = AstrolabeSettingTypeEnum.NORMAL

    // 文字圆与最大圆的比例
    val textRate = 0.72f

    //文字信息
    var noteStr = "笔记"

    companion object {
        const val SEGMENT_COUNT = 8
    }

    /**
     * Loaded on first access, which happens during init through configurePaint, and shared by all
     * text paints.
     */
    val iconFont: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.a)
    }

    init {
        //画芯画笔
        whitePaint = Paint()
        whitePaint.color = Color.WHITE
        //灰色盘线画笔
        strokeGreyPaint = Paint()
        strokeGreyPaint.color = ContextCompat.getColor(context, R.color.I0)
        strokeGreyPaint.style = Paint.Style.STROKE
        strokeGreyPaint.strokeWidth = 2F

        //文字画笔
        textWhitePaint = Paint()
        // Text size in pixels. The small grey paint is 4 px smaller.
        val plateSize = 36
        configurePaint(textWhitePaint, Color.WHITE, plateSize.toFloat())
        textBlackPaint = Paint()
        configurePaint(textBlackPaint, Color.BLACK, plateSize.toFloat())
        textGreyPaint = Paint()
        val greyColor = ContextCompat.getColor(context, R.color.L)
        configurePaint(textGreyPaint, greyColor, plateSize.toFloat())

        // 文字灰色三号画笔
        textSmallGreyPaint = Paint()
        configurePaint(textSmallGreyPaint, greyColor, (plateSize - 4).toFloat())

        //淡绿色按钮画笔,也是圆环画笔
        lightGreenPaint = Paint()
        lightGreenPaint.color = ContextCompat.getColor(context, R.color.q)
        lightGreenPaint.style = Paint.Style.STROKE
    }

    /**
     * 封装了重复的paint设置逻辑
     */
    fun configurePaint(paint: Paint, color: Int, textSize: Float) {
        paint.color = color
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = iconFont
    }

    /**
     * The distance from the centre must be strictly greater than half the logo width and strictly
     * less than the outer radius, so taps on the logo or outside the disc are ignored. For
     * example, with a 330 px wide view, a tap 100 px from the centre counts as inside (70 < 100 <
     * 165).
     */
    fun isInsideRing(x: Float, y: Float): Boolean {
        val dx = x - centerX!!
        val dy = y - centerY!!
        val distance = sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0))
        return logo!!.width / 2 < distance && distance < firstRadius!!
    }


    /**
     * 复位
     */

    fun resetToNormal() {
        // Highlights pathList[3], the right-hand quadrant from 315° to 45° that onSizeChanged also
        // uses as the default. pathList must already be filled.
        settingType = AstrolabeSettingTypeEnum.NORMAL
        buttonPath = pathList[3]
        invalidate()
    }

    // 设置运势选中按钮，参数可选
    fun setLuckyButton(index: Int? = null) {
        // Null clears the highlight. A non-null index must be 0..6, or the list access throws.
        this.luckyButtonPath = index?.let { luckyPathList[it] }
        invalidate()
    }

    // 选择双马盘
    fun selectDouble() {
        // Index 6 is the arc over the wrapped segment from 323.57° to 15°, where listStr3 places
        // 比较1.
        this.settingType = AstrolabeSettingTypeEnum.DOUBLE
        this.luckyButtonPath = luckyPathList[6]
        invalidate()
    }

    // 封装运势点击逻辑
    fun triggerLuckyAction(
        fateEnum: AstrolabePanEnum,
        doubleEnum: AstrolabePanEnum,
        list: Int
    ) {
        // In NORMAL mode no callback fires, but the highlighted path still changes. This method
        // does not invalidate; onTouchEvent redraws after the handler returns.
        val panEnum = when (this@AstrologyButton.settingType) {
            AstrolabeSettingTypeEnum.FATE -> fateEnum
            AstrolabeSettingTypeEnum.DOUBLE -> doubleEnum
            else -> null
        }
        if (panEnum != null) {
            onLuckyClickListener?.invoke(panEnum)
        }
        luckyButtonPath = luckyPathList.get(list)
    }

    // 封装普通模式逻辑
    fun handleNormalTouch(degree: Double) {
        // Here degree is clockwise from the right. So 45–135 is the bottom quadrant (运势), 135–225
        // the left (合盘), 225–315 the top (天象), and the wrapped range the right (本命). Adjacent
        // ranges share end points, and the else-if order sends a boundary value such as exactly
        // 135 to the first match.
        if (degree in lineDegree[0]..lineDegree[1]) {
            // Entering FATE starts with luckyPathList[5] highlighted, which is the arc over
            // segment 0 (行运).
            this@AstrologyButton.settingType = AstrolabeSettingTypeEnum.FATE
            luckyButtonPath = luckyPathList[5]
            onSelfClickListener?.invoke(NormalActionEnum.FATE)
        } else if (degree in lineDegree[1]..lineDegree[2]) {
            // Only the callback fires here, and settingType and buttonPath stay unchanged. The
            // only shown way into DOUBLE is selectDouble.
            onSelfClickListener?.invoke(NormalActionEnum.DOUBLE)
        } else if (degree in lineDegree[2]..lineDegree[3]) {
            buttonPath = pathList[2]
            onSelfClickListener?.invoke(NormalActionEnum.PHENOMENA)
        } else if (degree in lineDegree[3]..360.0 || degree in 0.0..lineDegree[0]) {
            buttonPath = pathList[3]
            onSelfClickListener?.invoke(NormalActionEnum.SELF)
        }
    }

    fun handleLuckyTouch(degree: Double) {
        // Here degree is counterclockwise from the right (360 minus the touch angle), matching how
        // onDraw places spokes and labels. Segment i spans luckyLineDegree[i] to
        // luckyLineDegree[i+1], and each segment's enums match the label at the same index in
        // listStr2 and listStr3. The path index is reversed: a touch at 40° falls in segment 0
        // (15–66.43), fires XING_YUN or BEN_MING1, and highlights path 5, whose clockwise arc
        // covers about 293° to 345°, the same place on screen.
        for (i in luckyLineDegree.indices) {
            when (i) {
                0 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.XING_YUN,
                        AstrolabePanEnum.BEN_MING1,
                        5
                    )
                }

                1 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.FA_DA,
                        AstrolabePanEnum.MA_PAN2,
                        4
                    )
                }

                2 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.RI_HU,
                        AstrolabePanEnum.MA_PAN1,
                        3
                    )
                }

                3 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.RI_FAN,
                        AstrolabePanEnum.SHI_KONG,
                        2
                    )
                }

                4 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.YUE_FAN,
                        AstrolabePanEnum.ZU_HE,
                        1
                    )
                }

                5 -> if (degree in luckyLineDegree[i]..luckyLineDegree[i + 1]) {
                    triggerLuckyAction(
                        AstrolabePanEnum.CI_XIAN,
                        AstrolabePanEnum.BI_JIAO2,
                        0
                    )
                }

                // The last segment wraps from 323.57° up to 360° and from 0° up to 15°.
                6 ->
                    if (degree in luckyLineDegree[i]..360.0 || degree in 0.0..luckyLineDegree[0]) {
                        triggerLuckyAction(
                            AstrolabePanEnum.SAN_XIAN,
                            AstrolabePanEnum.BI_JIAO1,
                            6
                        )
                    }

            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onDraw(canvas: Canvas) {
        // The note text is centred vertically by shifting its baseline by exactCenterY of its
        // measured bounds.
        canvas.drawCircle(centerX!!, centerY!!, firstRadius!!, whitePaint)
        canvas.drawBitmap(logo!!, logoLeft!!, logoTop!!, null)
        textWhitePaint.getTextBounds(noteStr, 0, noteStr.length, textBounds)
        canvas.drawText(
            noteStr,
            centerX!!,
            centerY!! - textBounds.exactCenterY(),
            textWhitePaint
        )

        when (settingType) {
            AstrolabeSettingTypeEnum.NORMAL -> {
                // buttonPath is stroked with the ring-wide paint along the midline, so the
                // selected quadrant appears solid. The labels are placed at fixed pixel offsets:
                // 110 px left and right, 100 px below and above. They reuse noteStr's bounds for
                // vertical centring, which works because the white and grey paints share size 36.
                canvas.drawPath(buttonPath, lightGreenPaint)

                // 绘制文本
                canvas.drawText(
                    listStr[0], centerX!! - 110,
                    centerY!! - textBounds.exactCenterY(), textGreyPaint
                )
                canvas.drawText(
                    listStr[1],
                    centerX!!,
                    centerY!! - textBounds.exactCenterY() + 100,
                    textGreyPaint
                )
                canvas.drawText(
                    listStr[2], centerX!! + 110,
                    centerY!! - textBounds.exactCenterY(),
                    textGreyPaint
                )
                canvas.drawText(
                    listStr[3],
                    centerX!!,
                    centerY!! - textBounds.exactCenterY() - 100,
                    textGreyPaint
                )

                // 绘制盘线
                for (line in lineDegree) {
                    // Each spoke runs from the outer edge to the logo edge. The y term is
                    // subtracted because screen y grows downward. The four angles are symmetric,
                    // so either direction gives the same lines.
                    val radian = Math.toRadians(line)
                    val startX = centerX!! + firstRadius!! * cos(radian).toFloat()
                    val startY = centerY!! - firstRadius!! * sin(radian).toFloat()
                    val endX = centerX!! + logo!!.width / 2 * cos(radian).toFloat()
                    val endY = centerY!! - logo!!.width / 2 * sin(radian).toFloat()
                    canvas.drawLine(startX, startY, endX, endY, strokeGreyPaint)
                }
            }

            else -> {

                // 绘制 lucky button
                luckyButtonPath?.let {
                    canvas.drawPath(it, lightGreenPaint)
                }

                // 根据设置类型选择相应的列表
                val panList =
                    if (settingType == AstrolabeSettingTypeEnum.FATE) listStr2 else listStr3
                // index selects the boundary angle. Both label lists have seven entries, matching
                // the seven lucky arcs.
                var index = 0
                for (pan in panList) {
                    // 绘制盘线
                    val radian = Math.toRadians(
                        startLuckyDegree + luckyIntervalDegree * index
                    )
                    val startX = centerX!! + firstRadius!! * cos(radian).toFloat()
                    val startY = centerY!! - firstRadius!! * sin(radian).toFloat()
                    val endX = centerX!! + logo!!.width / 2 * cos(radian).toFloat()
                    val endY = centerY!! - logo!!.width / 2 * sin(radian).toFloat()
                    canvas.drawLine(startX, startY, endX, endY, strokeGreyPaint)

                    // 绘制文本
                    val textAngle =
                        Math.toRadians(
                            startLuckyDegree + luckyIntervalDegree * index + 25
                        )
                    // The label angle adds 25°, about half a segment, so each label sits near its
                    // segment's middle at 72% of the outer radius.
                    val textX = centerX!! + textRadius!! * cos(textAngle).toFloat()
                    val textY = centerY!! - textRadius!! * sin(textAngle).toFloat()
                    AstrologyViewUtil.drawText(textX, textY, pan, textSmallGreyPaint, canvas)
                    index++
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = widthSize
        var height = heightSize

        // Without an EXACTLY size, the view asks for 110 dp plus horizontal padding, capped by the
        // spec size under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            val expect =
                (dpToPx(widthFloat, context).toInt() + paddingLeft + paddingRight)
            width = if (widthMode == MeasureSpec.AT_MOST) {
                min(expect,widthSize)
            } else {
                expect
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Height reuses the width target and the horizontal padding, so an unconstrained view
            // comes out square.
            val expect =
                (dpToPx(widthFloat, context).toInt() + paddingLeft + paddingRight)
            height = if (heightMode == MeasureSpec.AT_MOST) {
                min(expect,heightSize)
            } else {
                expect
            }
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        //获取宽高
        centerX = width / 2f
        centerY = height / 2f
        // The logo is scaled to 140×140 px whatever the view size, so the inner ring radius stays
        // at 70 px.
        logo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.mipmap.f1), 140, 140, true)
        logoLeft = centerX!! - logo!!.width / 2
        logoTop = centerY!! - logo!!.height / 2
        // Only the width sets the outer radius.
        firstRadius = width / 2f //最大圆的半径
        textRadius = firstRadius!! * textRate
        arcRadius = firstRadius!! - logo!!.width / 2
        lightGreenPaint.strokeWidth = arcRadius!!
        // gap is the ring's mid radius, so a stroke of width arcRadius on this rectangle covers
        // the ring from the logo edge to the outer edge. Example: width 330 gives firstRadius 165,
        // arcRadius 95 and gap 117.5; the stroke covers radii 70 to 165, and textRadius is 118.8.
        val gap = firstRadius!! - arcRadius!! / 2
        val startX = centerX!! - gap
        val startY = centerY!! - gap
        val endX = centerX!! + gap
        val endY = centerY!! + gap
        buttonRect = RectF(startX, startY, endX, endY)
        //设置合盘一行四个的角度，各圆开始画的角度，盘线的角度信息
        lineDegree.clear()
        pathList.clear()
        luckyLineDegree.clear()
        luckyPathList.clear()

        for (i in listStr.indices) {
            lineDegree.add(startDegree + intervalDegree * i)
        }

        for (degree in lineDegree) {
            val path = Path()
            // arcTo angles run clockwise from the right, so pathList[0] is the bottom quadrant and
            // pathList[3] is the right quadrant from 315° to 45°.
            path.arcTo(buttonRect!!, degree.toFloat(), intervalDegree.toFloat())
            pathList.add(path)
        }

        buttonPath = pathList[3]

        for (i in listStr2.indices) {
            luckyLineDegree.add(startLuckyDegree + luckyIntervalDegree * i)
        }

        for (degree in luckyLineDegree) {
            val path = Path()
            // The +21 offset lets each clockwise arc mirror a counterclockwise segment. Path k
            // lies over segment 5−k, and path 6 over the wrapped segment, to within about half a
            // degree. This is why handleLuckyTouch passes reversed indices.
            path.arcTo(buttonRect!!, (degree + 21).toFloat(), luckyIntervalDegree.toFloat())
            luckyPathList.add(path)
        }

        super.onSizeChanged(width, height, oldw, oldh)
    }

    /**
     * 当按钮被点击，检查点击区域，触发对应动作
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 将主要的触摸事件处理逻辑放在onTouchEvent中
        if (event.action == MotionEvent.ACTION_DOWN && isInsideRing(event.x, event.y)) {
            // atan2 on screen coordinates gives the clockwise angle from the right, and negative
            // results are shifted into 0–360. Example: a tap straight below the centre gives 90°,
            // which NORMAL maps to FATE. The matching luckyRotation of 270° falls in segment 4
            // (220.71–272.14).
            val dy = (event.y - centerY!!).toDouble()
            val dx = (event.x - centerX!!).toDouble()
            var rotation = Math.toDegrees(atan2(dy, dx))
            if (rotation < 0) rotation += 360.0
            val luckyRotation = 360 - rotation
            when (settingType) {
                AstrolabeSettingTypeEnum.NORMAL -> handleNormalTouch(rotation)
                else -> handleLuckyTouch(luckyRotation)
            }
            // 当按钮被点击，执行点击操作
            performClick()
            // Redraws after the handler has changed the mode or highlight. Only an ACTION_DOWN
            // inside the ring reaches here.
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Lets the base class dispatch any click listener and accessibility event, then returns
        // true whatever super returned.
        super.performClick()
        return true
    }
}
