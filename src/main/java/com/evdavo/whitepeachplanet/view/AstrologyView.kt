/*
 * Draws an astrology chart wheel onto a Canvas and turns taps on it into star, house and period
 * callbacks. bindData stores the chart, its rotation (firstLineDegree) and its chart code, then
 * calls computeLayout. computeLayout picks a set of fractional rates from the code, wide mode and
 * skin, multiplies them by firstRadius into pixel radii, applies the skin's paints, prepares the
 * rotated background bitmap and invalidates. onDraw reads only those precomputed fields: it paints
 * the ring stack, axes, houses, stars and daYun/xiaoYun arcs, and rebuilds the hit-rectangle lists
 * on every pass. onTouchEvent tests a finger-down against those lists, so it only sees what the
 * last onDraw drew.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The chart wheel. All ring radii are fractions of firstRadius, centred on centerX and centerY;
 * computeLayout turns the rates into pixel values for the chart kind and skin, onDraw draws the
 * rings, houses, signs, stars, aspects and fa-da periods, and a tap on a star, house or period
 * opens its details.
 */
class AstrologyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AstrologyBaseView(context, attrs) {
    /**
     * Reused for the highlighted daYun arc. onDraw resets it before each arcTo, so one Path object
     * serves every frame and the arc never picks up segments from earlier draws.
     */
    val daYunArcPath = Path()
    /**
     * Same reuse rule as daYunArcPath, here for the highlighted xiaoYun arc drawn on xiaoYunRect.
     */
    val innerPath = Path()

    /**
     * Filled only by computeLayout, and only for MODE_GREY, MODE_MID_GREY, MODE_DARK and
     * DUOSE_THEME. onDraw dereferences it with !! under that same four-skin test, so for the other
     * skins it is never read and may still hold the bitmap from an earlier textured skin.
     */
    var backgroundBitmap: Bitmap? = null
    /**
     * Fill for the outermost disc in most ring stacks, assigned by applyThemePaints. onDraw uses
     * it with !!, so a chart must have been laid out under a skin that has a branch there before
     * the first draw.
     */
    var outBackgroundPaint: Paint? = null
    /**
     * Fill for the next disc inward. Which rings get this paint and which get outBackgroundPaint
     * varies with chart code, simple mode and skin inside onDraw.
     */
    var inBackgroundPaint: Paint? = null
    /**
     * Stroke paint for the highlighted daYun and xiaoYun arcs. applyThemePaints assigns it only
     * when code is FA_DA, and computeLayout's fa-da branch then sets its stroke width to the band
     * between thirdRate and secondRate.
     */
    var daYunPaint: Paint? = null
    /**
     * Skin text colour for house numbers, star degrees and yun labels; several draw paths swap in
     * a white or grey paint instead for particular skins.
     */
    var textPaint: Paint? = null

    /**
     * The geometry fields start null and hold no value until computeLayout assigns them.
     */
    var innerRingRadius: Float? = null
    /**
     * Equals firstRadius × thirdRate. In the fa-da layout it is the inner edge of the daYun band,
     * and the daYun boundary lines and the pointDegree marker run from here out to firstRadius.
     */
    var altRadius: Float? = null
    var fourRadius: Float? = null
    /**
     * Set only by the fa-da and comparison layouts. A wide comparison layout that isBiJiaoPan
     * rejects leaves it untouched, and the drawing paths of those charts do not read it.
     */
    var fiveRadius: Float? = null
    /**
     * Only the fa-da layout assigns it, as firstRadius × sixRate (0.45 narrow, 0.25 wide). The
     * fa-da axes and house lines end on it, and onDraw fills a disc of this size last in the fa-da
     * stack.
     */
    var outerRingRadius: Float? = null
    /**
     * Radius of the sign text in each house sector (firstRadius × signRadiusRate). In simple mode
     * the cusp degree and minute texts sit on it too, 7° either side of the cusp.
     */
    var signRadius: Float? = null
    /**
     * Radius of the house numbers and the centre of their touch rectangles.
     */
    var houseTextRadius: Float? = null
    /**
     * Ring of the daYun names and age labels, set only in the fa-da layout.
     */
    var daYunTextRadius: Float? = null
    /**
     * Ring of the xiaoYun names, set only in the fa-da layout.
     */
    var xiaoYunTextRadius: Float? = null
    /**
     * Assigned only by the fa-da layout, as firstRadius × lightFourRate (0.35).
     */
    var extraRadius: Float? = null
    /**
     * Radius of the outer chart's star glyphs in drawStars and of their touch rectangles; set only
     * by the comparison layouts.
     */
    var outStarRadius: Float? = null
    /**
     * Equals firstRadius × starTextRate: the ring of the inner chart's star names in drawStars2
     * and the centre of their touch rectangles.
     */
    var labelOffset: Float? = null
    /**
     * Equals firstRadius × starPointRate: the ring on which drawStarsWithYun and drawBiJiaoStars
     * place star dots and aspect lines, and where the short form of a leader line ends.
     */
    var gapWidth: Float? = null
    /**
     * Equals firstRadius × lineFirstRate. It is an outline ring in most stacks, and house lines
     * start from it on the textured skins.
     */
    var lineRadius: Float? = null

    /**
     * Rotation of the wheel in degrees. Star label angles are degree + firstLineDegree, the fixed
     * sign sectors start from it, and the background bitmap is turned by 180 − firstLineDegree.
     * computeLayout reads it with !! for textured skins, so it must be set before a layout, as
     * bindData does.
     */
    var firstLineDegree: Double? = null
    /**
     * Bound chart data. Until it is set, onDraw draws nothing and onGeometryChanged skips the
     * relayout.
     */
    var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null
    /**
     * daYun/xiaoYun data for fa-da charts. onDraw's period drawing runs whenever it is non-null,
     * whatever the code, and its daYun and xiaoYun names decide which stars and aspects stay
     * coloured.
     */
    var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null
    /**
     * Square the daYun arcs follow, set only for FA_DA. Its half-side is firstRadius × (0.9 −
     * 0.05) = 0.85 × firstRadius. With a stroke width of 0.1 × firstRadius the arc covers 0.80 to
     * 0.90 of firstRadius, the band between altRadius and innerRingRadius: 320 to 360 px when
     * firstRadius is 400.
     */
    var daYunRect: RectF? = null
    /**
     * Square for the xiaoYun arcs, with a half-side of 0.95 × firstRadius. They are drawn with the
     * same daYunPaint width, so they cover 0.90 to 1.00 of firstRadius, the band just outside the
     * daYun ring.
     */
    var xiaoYunRect: RectF? = null

    //点击行星的范围list
    var signRectFList = ArrayList<RectF>()

    //点击宫位变化大小的范围
    var houseRectFList = ArrayList<RectF>()

    //点击小运变化
    var xiaoYunRectFList = ArrayList<RectF>()

    //点击大运变化
    var daYunRectFList = ArrayList<RectF>()

    //处理小运点击数据
    var clickFaDaList = ArrayList<AstrologyBaseView.ClickFaDa>()

    //点击星耀之后的弹窗数据
    var clickStar = ArrayList<AstrolabeResponse.StarBean>()

    /**
     * Placement of backgroundBitmap, rebuilt on each textured-skin layout. It first translates the
     * bitmap's top-left so its centre lands on centerX/centerY, then rotates it about that centre.
     */
    var bitmapMatrix: Matrix = Matrix()

    /**
     * Rates that only some layouts assign, so each stays null until a branch sets it.
     * lineFirstRate is assigned by every branch of computeLayout, because the shared radius step
     * after the branches reads it with !!; outStarRate is read again later by drawStars.
     */
    var fiveRate: Float? = null
    var sixRate: Float? = null
    var outStarRate: Float? = null
    var daYunStarRate: Float? = null
    var xiaoYunStarRate: Float? = null
    var lightFourRate: Float? = null
    var lineFirstRate: Float? = null
    var lightThirdRate: Float? = null

    /**
     * Every branch of computeLayout overwrites these seven rates before the radii are derived. The
     * starting values therefore matter only until the first layout, and afterwards the fields
     * always hold the last layout's values.
     */
    var secondRate = 0.85f  //第二圈外背景图片高度在整个view长度占比
    var thirdRate = 0.77f  //第三圈大黄线黑点所在的高度
    var houseRate = 0.77f  //宫位的高度
    var fourRate = 0.67f //第四圈黄线高度
    var starTextRate = 0.6f  //星耀名称高度
    var starPointRate = 0.53f //星耀那一小点高度
    var signRadiusRate = 0.92f //星座text半径大小

    /**
     * Active skin constant for this view. applyThemePaints, computeLayout and onDraw all branch on
     * it, and setDefaultSkin and setSkin2 also copy it into the shared companion skinCode.
     */
    var skin = MODE_GREY

    /**
     * Shared scratch path for the axis lines in onDraw and the leader lines in drawStars and
     * drawStars2. Every user resets it first, so nothing carries over from one line into the next.
     */
    val linePath = Path()

    /**
     * Kept just below 1 (0.995): the background bitmap's share of the wheel, and where the cusp
     * lines of the textured skins start.
     */
    var lightRadiusRate = 0.995f

    /**
     * Relays geometry changes into a new layout, but only once a chart is bound; computeLayout
     * itself still returns early while firstRadius is null.
     */
    override fun onGeometryChanged() {
        if (astrolabeBean != null) computeLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Switches skin without a layout pass, so paints, radii and the background bitmap stay on the
     * old skin until the next computeLayout, reached through bindData, refresh, setSkin2 or
     * onGeometryChanged. skinCode lives in the companion object, so it holds the last skin set by
     * any AstrologyView.
     */
    fun setDefaultSkin(skin: Int) {
        this.skin = skin
        skinCode = skin
    }

    /**
     * Recomputes the layout right after the skin changes, unlike setDefaultSkin.
     */
    fun setSkin2(skin: Int) {
        this.skin = skin
        skinCode = skin
        // computeLayout returns early while firstRadius is null; in that case the new skin takes
        // effect at the first layout after the geometry arrives.
        computeLayout()
    }

    /**
     * Returns this instance's skin, not the companion skinCode; the two differ once another view
     * instance has set a skin.
     */
    fun currentSkinCode(): Int = skin

    /**
     * Redoes paints, radii and bitmap for the data already bound and invalidates; the chart and
     * code stay as they are.
     */
    fun refresh() {
        computeLayout()
    }

    /**
     * Stores the caller's list itself, not a copy. While a fa-da model is bound, onDraw clears and
     * refills clickFaDaList on every pass, so the caller's list is emptied and refilled too, and
     * taps on xiaoYun labels read from it.
     */
    fun setOuterData(outerData: ArrayList<ClickFaDa>) {
        this.clickFaDaList = outerData
    }

    /**
     * Picks paints for the current skin and chart code. Each matching branch sets the two
     * background fills, the three stroke paints through the base-class setters, and textPaint.
     * daYunPaint is replaced only for FA_DA, so on other codes it keeps whatever an earlier layout
     * left. computeLayout calls this before its fa-da branch dereferences daYunPaint.
     */
    fun applyThemePaints() {
        // Only the listed skins have a branch; EXTRA_THEME takes the default grey set. With any
        // other value, nothing is reassigned, so every paint keeps its previous value, which is
        // null if no theme has been applied yet.
        when (skin) {
            BLACK_THEME -> {
                outBackgroundPaint = getBlackPaint()
                inBackgroundPaint = getGreyPaint()
                setStrokePaint(getStrokeBlackPaint())
                setStrokeThickPaint(getStrokeThickBlackPaint())
                setStrokeDashPaint(getStrokeDashBlackPaint())
                textPaint = getTextWhitePaint()
                // Only fa-da charts draw yun arcs and size daYunPaint, so only they get a daYun
                // paint; the same guard repeats in every branch.
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunBlackPaint()
                }
            }

            YELLOW_THEME -> {
                outBackgroundPaint = getYellowPaint()
                inBackgroundPaint = getLightYellowPaint()
                setStrokePaint(getStrokeYellowPaint())
                setStrokeThickPaint(getStrokeThickYellowPaint())
                setStrokeDashPaint(getStrokeDashYellowPaint())
                textPaint = getTextYellowPaint()
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunYellowPaint()
                }
            }

            GREEN_THEME -> {
                outBackgroundPaint = getGreenPaint()
                inBackgroundPaint = getLightGreenPaint()
                setStrokePaint(getStrokeGreenPaint())
                setStrokeThickPaint(getStrokeThickGreenPaint())
                setStrokeDashPaint(getStrokeDashGreenPaint())
                textPaint = getTextGreenPaint()
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunGreenPaint()
                }
            }

            PINK_THEME -> {
                outBackgroundPaint = getPinkPaint()
                inBackgroundPaint = getLightPinkPaint()
                setStrokePaint(getStrokePinkPaint())
                setStrokeThickPaint(getStrokeThickPinkPaint())
                setStrokeDashPaint(getStrokeDashPinkPaint())
                textPaint = getTextPinkwPaint()
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunPinkPaint()
                }
            }

            // MODE_GREY shares this paint set with EXTRA_THEME. The two skins still differ
            // wherever computeLayout and onDraw name MODE_GREY explicitly, for example the
            // background bitmap and several ring fills.
            MODE_GREY, EXTRA_THEME -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunBaiTaoPaint()
                }
                outBackgroundPaint = getWhitePaint()
                inBackgroundPaint = getLightGreyPaint()
                setStrokePaint(getStrokeGreyPaint())
                setStrokeThickPaint(getStrokeThickGreyPaint())
                setStrokeDashPaint(getStrokeDashGreyPaint())
                textPaint = getTextGreyPaint()
            }

            // MODE_DARK reuses the grey stroke paints; its own colours come from the SanSe
            // background and text paints, with white as the inner fill.
            MODE_DARK -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunBaiTaoPaint()
                }
                outBackgroundPaint = getSanSePaint()
                inBackgroundPaint = getWhitePaint()
                setStrokePaint(getStrokeGreyPaint())
                setStrokeThickPaint(getStrokeThickGreyPaint())
                setStrokeDashPaint(getStrokeDashGreyPaint())
                textPaint = getTextSanSePaint()
            }

            BLUE_THEME -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunBluePaint()
                }
                outBackgroundPaint = getBluePaint()
                inBackgroundPaint = getOrangePaint()
                setStrokePaint(getStrokeBluePaint())
                setStrokeThickPaint(getStrokeThickBluePaint())
                setStrokeDashPaint(getStrokeDashBluePaint())
                textPaint = getTextBluePaint()
            }

            MODE_MID_GREY -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunPeachPaint()
                }
                outBackgroundPaint = getPeachPaint()
                inBackgroundPaint = getLightPeachPaint()
                setStrokePaint(getStrokePeachPaint())
                setStrokeThickPaint(getStrokeThickPeachPaint())
                setStrokeDashPaint(getStrokeDashPeachPaint())
                textPaint = getTextPeachPaint()
            }

            DUOSE_THEME -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunDuoSePaint()
                }
                outBackgroundPaint = getDuoSePaint()
                inBackgroundPaint = getLightDuoSePaint()
                setStrokePaint(getStrokeDuoSePaint())
                setStrokeThickPaint(getStrokeThickDuoSePaint())
                setStrokeDashPaint(getStrokeDashDuoSePaint())
                textPaint = getTextDuoSePaint()
            }
        }
    }

    /**
     * Turns the chart code, wide mode and skin into pixel geometry. It clears the hit lists,
     * applies paints, picks a rate set, converts rates to radii against firstRadius, builds the
     * background bitmap for textured skins and invalidates. It needs the geometry plus code and
     * firstLineDegree to be set; bindData, refresh, setSkin2 and onGeometryChanged call it.
     */
    fun computeLayout() {
        // The geometry comes from onSizeChanged; a chart bound before that is laid out then.
        if (firstRadius == null) return
        // Dropping the old hit rectangles here means that, between this relayout and the next
        // onDraw, a tap finds nothing instead of matching rectangles from the previous geometry.
        signRectFList.clear()
        houseRectFList.clear()

        xiaoYunRectFList.clear()
        daYunRectFList.clear()

        clickStar.clear()

        // Paints come first because the fa-da branch below sets a stroke width on daYunPaint and
        // dereferences it.
        applyThemePaints()

        // Reset on every layout because only the fa-da branch lowers it. Without the reset, a
        // chart laid out after a fa-da chart would keep the smaller background and shorter cusp
        // lines.
        lightRadiusRate = 0.995f
        when (code) {
            //法大
            AstrolabePanEnum.FA_DA -> {
                // Fa-da shrinks the background to 0.795 of firstRadius. With firstRadius 400 the
                // bitmap is round(400 × 2 × 0.795) = 636 px wide and reaches 318 px from the
                // centre, just inside altRadius at 0.8 × 400 = 320 px, so it stays clear of the
                // daYun band.
                lightRadiusRate = 0.795f
                secondRate = 0.9f
                thirdRate = 0.8f
                // Wide mode pulls the house numbers and inner rings much closer to the centre, for
                // example 0.3 instead of 0.61 for the house numbers.
                houseRate = if (isWideMode) 0.3f else 0.61f
                fourRate = 0.67f
                fiveRate = if (isWideMode) 0.35f else 0.56f
                sixRate = if (isWideMode) 0.25f else 0.45f
                daYunStarRate = 0.85f
                xiaoYunStarRate = 0.95f
                starTextRate = if (isWideMode) 0.6f else 0.5f
                starPointRate = if (isWideMode) 0.25f else 0.45f
                signRadiusRate = 0.74f
                lineFirstRate = 0.67f
                lightFourRate = 0.35f

                // Rebuilt on each fa-da layout so it follows the current centre and radius.
                // secondRate is already 0.9 here, so the half-side is 0.85 × firstRadius.
                daYunRect = RectF(
                    centerX!! - firstRadius!! * (secondRate - 0.05f),
                    centerY!! - firstRadius!! * (secondRate - 0.05f),
                    centerX!! + firstRadius!! * (secondRate - 0.05f),
                    centerY!! + firstRadius!! * (secondRate - 0.05f)
                )
                xiaoYunRect = RectF(
                    centerX!! - firstRadius!! * (0.95f),
                    centerY!! - firstRadius!! * (0.95f),
                    centerX!! + firstRadius!! * (0.95f),
                    centerY!! + firstRadius!! * (0.95f)
                )
                // The text rings sit at the middle of each band. daYun labels go at 0.85 ×
                // firstRadius inside the 0.80–0.90 arc band, and xiaoYun labels at 0.95 ×
                // firstRadius inside 0.90–1.00; with firstRadius 400 that is 340 px and 380 px.
                daYunTextRadius = firstRadius!! * daYunStarRate!!
                xiaoYunTextRadius = firstRadius!! * xiaoYunStarRate!!
                fiveRadius = firstRadius!! * fiveRate!!

                // The stroke width equals the band between the altRadius and innerRingRadius
                // circles: 400 × (0.9 − 0.8) = 40 px for firstRadius 400. It is set on the paint
                // currently held, so a daYunPaint picked later by applyThemePaints needs this line
                // to run again.
                daYunPaint!!.strokeWidth = firstRadius!! * (secondRate - thirdRate)
                extraRadius = firstRadius!! * lightFourRate!!
                outerRingRadius = firstRadius!! * sixRate!!
            }
            //比较 命宫  除法大之外的
            else -> {
                // The isBiPan and isMingPan code lists share no entries, so at most one of these
                // branches matches; codes in neither list reach the last branch.
                when {
                    isBiPan() -> {
                        if (isWideMode) {
                            // Wide comparison layout. The outer chart's glyphs go on outStarRate
                            // 0.78, the inner ring drops to 0.58, and fiveRate 0.23 sizes the
                            // innermost disc, where simple-mode house lines and some axes end.
                            if (isBiJiaoPan()) {
                                secondRate = 0.85f
                                outStarRate = 0.78f
                                thirdRate = 0.58f
                                houseRate = 0.27f
                                fourRate = 0.30f
                                fiveRate = 0.23f
                                starTextRate = 0.53f
                                starPointRate = 0.23f
                                signRadiusRate = 0.92f
                                // MODE_GREY, MODE_DARK and MODE_MID_GREY use 0.84 and every other
                                // skin uses 0.85, so with firstRadius 400 the outline ring sits at
                                // 336 px instead of 340 px. The same choice repeats in every
                                // non-fa-da branch.
                                lineFirstRate =
                                    if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                                lightThirdRate = 0.23f

                                outStarRadius = firstRadius!! * outStarRate!!
                                fiveRadius = firstRadius!! * fiveRate!!

                            } else {
                                // A wide comparison chart that isBiJiaoPan rejects gets the same
                                // rates as the wide isMingPan layout plus outStarRate. It assigns
                                // no fiveRate, and its drawing paths in onDraw never read
                                // fiveRadius.
                                secondRate = 0.85f
                                thirdRate = 0.50f
                                houseRate = 0.45f
                                fourRate = 0.40f
                                starTextRate = 0.75f
                                starPointRate = 0.40f
                                signRadiusRate = 0.92f
                                lineFirstRate =
                                    if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                                outStarRate = 0.78f
                                outStarRadius = firstRadius!! * outStarRate!!

                            }
                        } else {
                            // Narrow comparison layout. When isBiJiaoPan accepts the code,
                            // fourRate and starPointRate drop from 0.62 to 0.53 and starTextRate
                            // from 0.68 to 0.58, placing the inner rings below the outer chart's
                            // glyph ring at 0.67.
                            secondRate = 0.85f
                            thirdRate = 0.76f
                            houseRate = 0.80f
                            outStarRate = 0.67f
                            fourRate = if (isBiJiaoPan()) 0.53f else 0.62f
                            starTextRate = if (isBiJiaoPan()) 0.58f else 0.68f
                            starPointRate = if (isBiJiaoPan()) 0.53f else 0.62f
                            signRadiusRate = 0.92f
                            outStarRadius = firstRadius!! * outStarRate!!
                            // onDraw closes a comparison chart with a fifth ring in this layout
                            // too; as in the wide layout it bounds the aspect lines (starPointRate).
                            fiveRate = starPointRate
                            fiveRadius = firstRadius!! * fiveRate!!
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        }
                    }

                    // Both isMingPan layouts assign neither outStarRadius nor fiveRadius; onDraw's
                    // ming paths and drawStars2 do not read them.
                    isMingPan() -> {
                        if (isWideMode) {
                            secondRate = 0.85f
                            thirdRate = 0.50f
                            houseRate = 0.45f
                            fourRate = 0.40f
                            starTextRate = 0.75f
                            starPointRate = 0.40f
                            signRadiusRate = 0.92f
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        } else {
                            secondRate = 0.85f
                            thirdRate = 0.76f
                            houseRate = 0.80f
                            fourRate = 0.62f
                            starTextRate = 0.68f
                            starPointRate = 0.62f
                            signRadiusRate = 0.92f
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        }
                    }

                    else -> {
                        // Codes in neither list report an analytics event through UmengClient and
                        // then fall back to the same rates as an isMingPan chart.
                        UmengClient.onEvent(context, "xp_data_fail")
                        if (isWideMode) {
                            secondRate = 0.85f
                            thirdRate = 0.50f
                            houseRate = 0.45f
                            fourRate = 0.40f
                            starTextRate = 0.75f
                            starPointRate = 0.40f
                            signRadiusRate = 0.92f
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        } else {
                            secondRate = 0.85f
                            thirdRate = 0.76f
                            houseRate = 0.80f
                            fourRate = 0.62f
                            starTextRate = 0.68f
                            starPointRate = 0.62f
                            signRadiusRate = 0.92f
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        }
                    }
                }
            }
        }

        // Shared conversion from rates to pixels. For a narrow ming chart with firstRadius 400 on
        // MODE_GREY this gives innerRingRadius 340, altRadius 304, fourRadius 248, signRadius 368,
        // houseTextRadius 320, labelOffset 272, gapWidth 248 and lineRadius 336.
        innerRingRadius = firstRadius!! * secondRate
        altRadius = firstRadius!! * thirdRate
        fourRadius = firstRadius!! * fourRate
        signRadius = firstRadius!! * signRadiusRate
        houseTextRadius = firstRadius!! * houseRate
        labelOffset = firstRadius!! * starTextRate
        gapWidth = firstRadius!! * starPointRate
        lineRadius = firstRadius!! * lineFirstRate!!
        // Skins with a picture background: scale it to the chart and rotate it to the first line
        if (skin == MODE_GREY || skin == MODE_MID_GREY || skin == MODE_DARK || skin == DUOSE_THEME) {
            // A fresh bitmap is decoded from resources on every layout and then scaled. The
            // resource depends on the textured skin, and the last branch serves DUOSE_THEME.
            val bitmap =
                if (skin == MODE_GREY) {
                    BitmapFactory.decodeResource(resources, R.mipmap.D0)
                } else if (skin == MODE_MID_GREY) {
                    BitmapFactory.decodeResource(resources, R.mipmap.k1)
                } else if (skin == MODE_DARK) {
                    BitmapFactory.decodeResource(resources, R.mipmap.l1)

                } else {
                    BitmapFactory.decodeResource(resources, R.mipmap.j1)
                }
            // The side is firstRadius × 2 × lightRadiusRate, rounded. Outside fa-da, with
            // firstRadius 400, that is 400 × 2 × 0.995 = 796 px, so the picture spans all but 2 px
            // of the outer radius.
            backgroundBitmap = Bitmap.createScaledBitmap(
                bitmap!!,
                (firstRadius!! * 2 * lightRadiusRate).roundToInt(),
                (firstRadius!! * 2 * lightRadiusRate).roundToInt(), true
            )
            // width / 2 is integer division on the bitmap size. For example, a 796 px bitmap with
            // centerX 500 gives left = 500 − 398 = 102.
            var left = centerX!! - backgroundBitmap!!.width / 2
            var top = centerY!! - backgroundBitmap!!.height / 2
            // reset clears the previous layout's placement. The translate has to come before the
            // rotation, so that rotating about centerX/centerY turns an image that is already
            // centred there. The angle is 180 − firstLineDegree, so firstLineDegree 30 gives 150°,
            // which the Android Matrix turns clockwise on screen.
            bitmapMatrix.reset()
            bitmapMatrix.postTranslate(left, top)
            bitmapMatrix.postRotate(-firstLineDegree!!.toFloat() + 180f, centerX!!, centerY!!)
        }
        // Schedules a redraw; onDraw then refills the hit lists for the new geometry.
        invalidate()
    }

    /**
     * Keeps the text before the first dot of the Double's string form and appends the suffix. 23.7
     * gives 23 plus the suffix, so the age is truncated, not rounded.
     */
    fun formatAge(age: Double): String = age.toString().split(".")[0] + "岁"

    /**
     * All four inputs are stored before the layout because computeLayout branches on code and, for
     * textured skins, rotates the bitmap by firstLineDegree.
     */
    fun bindData(
        fadaModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel?,
        tempBean: AstrolabeResponse.AstrolabeBean,
        firstLineDegree: Double,
        code: AstrolabePanEnum
    ) {
        this.astrolabeFaDaYunModel = fadaModel
        this.firstLineDegree = firstLineDegree
        this.astrolabeBean = tempBean
        this.code = code
        computeLayout()
    }

    /**
     * Sixteen codes that take the isMingPan rates in computeLayout and the matching ring stack in
     * onDraw. onDraw tests FA_DA and isBiPan first, and a code in none of the three groups gets no
     * ring fills, although the logo, houses and stars are still drawn.
     */
    fun isMingPan(): Boolean {
        return code == AstrolabePanEnum.BEN_MING
                || code == AstrolabePanEnum.BEN_MING1
                || code == AstrolabePanEnum.BEN_MING2
                || code == AstrolabePanEnum.TIAN_XIANG
                || code == AstrolabePanEnum.ZU_HE
                || code == AstrolabePanEnum.ZU_CI
                || code == AstrolabePanEnum.ZU_SAN
                || code == AstrolabePanEnum.SHI_KONG
                || code == AstrolabePanEnum.SHI_CI
                || code == AstrolabePanEnum.SHI_SAN
                || code == AstrolabePanEnum.MA_PAN1
                || code == AstrolabePanEnum.MA_PAN2
                || code == AstrolabePanEnum.MA_CI1
                || code == AstrolabePanEnum.MA_SAN1
                || code == AstrolabePanEnum.MA_CI2
                || code == AstrolabePanEnum.MA_SAN2
    }

    /**
     * Twelve codes that take the comparison rates in computeLayout. Eight of them are also listed
     * in isBiJiaoPan; CI_XIAN, SAN_XIAN, RI_FAN and YUE_FAN count for isBiJiaoPan only if the base
     * class's isExtraComparePan accepts them.
     */
    fun isBiPan(): Boolean {
        return code == AstrolabePanEnum.RI_HU
                || code == AstrolabePanEnum.XING_YUN
                || code == AstrolabePanEnum.BI_JIAO1
                || code == AstrolabePanEnum.BI_JIAO2
                || code == AstrolabePanEnum.BI_SAN1
                || code == AstrolabePanEnum.BI_CI1
                || code == AstrolabePanEnum.BI_SAN2
                || code == AstrolabePanEnum.BI_CI2
                || code == AstrolabePanEnum.CI_XIAN
                || code == AstrolabePanEnum.SAN_XIAN
                || code == AstrolabePanEnum.RI_FAN
                || code == AstrolabePanEnum.YUE_FAN
    }

    /**
     * Decides whether outer-chart stars and cross aspects are drawn, and which radii the
     * comparison drawing paths use. A code that only isExtraComparePan accepts gets this drawing
     * treatment without the comparison rates, unless isBiPan also lists it.
     */
    fun isBiJiaoPan(): Boolean {
        return code == AstrolabePanEnum.XING_YUN ||
                code == AstrolabePanEnum.BI_JIAO1 ||
                code == AstrolabePanEnum.BI_JIAO2 ||
                code == AstrolabePanEnum.BI_SAN1 ||
                code == AstrolabePanEnum.BI_CI1 ||
                code == AstrolabePanEnum.BI_SAN2 ||
                code == AstrolabePanEnum.BI_CI2 ||
                code == AstrolabePanEnum.RI_HU ||
                isExtraComparePan()
    }

    /**
     * A member extension, usable only inside this class. The default lambda runs only when the
     * lookup yields null, which covers both a missing key and a key mapped to null.
     */
    fun <K, V> Map<K, V>.getOrDefaultLazy(key: K, defaultValue: () -> V): V {
        return this[key] ?: defaultValue ()
    }

    /**
     * Leader-line paint for a star label. RI_HU greys a star unless isHighlightStar accepts
     * expendStar. FA_DA colours only stars whose name matches the model's current daYun or
     * xiaoYun, and every other code colours all stars. The colour comes from the constellation
     * item found by expendStar's name, while the FA_DA test uses starItem's name.
     */
    fun getStarPaint( starItem: AstrolabeResponse.StarBean, expendStar: AstrolabeResponse.StarBean):Paint
    {
        return when(code){
            AstrolabePanEnum.RI_HU ->{
                if(!isHighlightStar(expendStar)){
                    strokeDashGreyPointPaint
                }else {
                    // 星曜不在字典中时埋点，并使用默认星曜项
                    val map = AstrologyViewUtil.constellationItemMap()
                    val name = expendStar.name
                    val item = map.getConstellationItem(name)
                    item.paint
                }
            }

            AstrolabePanEnum.FA_DA ->{
                if((starItem.name == astrolabeFaDaYunModel?.daYun) || starItem.name == astrolabeFaDaYunModel?.xiaoYun){
                    // 星曜不在字典中时埋点，并使用默认星曜项
                    val map = AstrologyViewUtil.constellationItemMap()
                    val name = expendStar.name
                    val item = map.getConstellationItem(name)
                    item.paint
                }else{
                    strokeDashGreyPointPaint
                }
            }

            else ->{
                // 星曜不在字典中时埋点，并使用默认星曜项
                val map = AstrologyViewUtil.constellationItemMap()
                val name = expendStar.name
                val item = map.getConstellationItem(name)
                item.paint
            }
        }
    }

    /**
     * Draws in layers, each over the last: ring fills and outlines for the chart code, skin and
     * simple mode, then the logo, the two axes, the houses, the inner chart's aspects and labels,
     * the outer chart's stars, and finally the daYun/xiaoYun periods. Every pass clears and
     * refills the touch lists, so their order is the drawing order and they describe only the last
     * frame.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onDraw(canvas: Canvas) {
        // Nothing to draw until a chart is bound and laid out.
        if (astrolabeBean == null || innerRingRadius == null) return
        // Cleared on each pass, so each touch list holds exactly this frame's rectangles and can
        // be matched by position against the data list filled alongside it.
        signRectFList.clear()
        houseRectFList.clear()
        xiaoYunRectFList.clear()
        daYunRectFList.clear()
        clickStar.clear()

        // Discs are drawn from the largest radius down. Each smaller fill covers the middle of the
        // one before it, so only a ring of each earlier disc stays visible.
        if(code == AstrolabePanEnum.FA_DA){
            when(skin){
                BLUE_THEME,MODE_GREY,MODE_DARK->{
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                }
                MODE_MID_GREY->{
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,peachThreePaint)
                }
                DUOSE_THEME->{
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,duoSeThreePaint)
                }
                else->{
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,inBackgroundPaint!!)
                }
            }
            when(skin){
                BLUE_THEME,MODE_MID_GREY,MODE_GREY,MODE_DARK->{
                    canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)
                }
                DUOSE_THEME->{
                    canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,duoSeFourPaint)
                }
                else->{
                    canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,outBackgroundPaint!!)
                }
            }
            // The outline is drawn right after the fill; the next fill at altRadius is smaller, so
            // the outline stays visible.
            canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,strokePaint!!)
            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
            // The textured background goes above the altRadius fill and below the inner discs. In
            // fa-da it reaches 0.795 × firstRadius, just short of altRadius.
            if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
            }
            // For each named skin, simple mode swaps the two paints between the fourRadius and
            // fiveRadius discs; the else branch has no simple-mode variant.
            when(skin){
                BLUE_THEME->{
                    if(isSimpleMode){
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueThreePaint)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,inBackgroundPaint!!)
                    }else{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,blueThreePaint)
                    }

                }
                MODE_MID_GREY->{
                    if(isSimpleMode){
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,peachThreePaint)
                    }else{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,peachThreePaint)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,inBackgroundPaint!!)
                    }

                }
                MODE_DARK,MODE_GREY->{
                    if(isSimpleMode){
                        canvas.drawCircle(centerX!!, centerY!!, fourRadius!!, outBackgroundPaint!!)
                        canvas.drawCircle(centerX!!, centerY!!, fiveRadius!!, inBackgroundPaint!!)
                    }else{
                        canvas.drawCircle(centerX!!, centerY!!, fourRadius!!, inBackgroundPaint!!)
                        canvas.drawCircle(centerX!!, centerY!!, fiveRadius!!, outBackgroundPaint!!)
                    }

                }
                DUOSE_THEME->{
                    if(isSimpleMode){
                        canvas.drawCircle(centerX!!, centerY!!, fourRadius!!, inBackgroundPaint!!)
                        canvas.drawCircle(centerX!!, centerY!!, fiveRadius!!, duoSeFivePaint)
                    }else{
                        canvas.drawCircle(centerX!!, centerY!!, fourRadius!!, duoSeFivePaint)
                        canvas.drawCircle(centerX!!, centerY!!, fiveRadius!!, inBackgroundPaint!!)
                    }

                }
                else->{
                    canvas.drawCircle(centerX!!, centerY!!, fourRadius!!, inBackgroundPaint!!)
                    canvas.drawCircle(centerX!!, centerY!!, fiveRadius!!, outBackgroundPaint!!)
                }
            }

            // The last fill, at outerRingRadius, forms the centre disc on which the fa-da axes and
            // house lines end.
            when(skin){
                BLUE_THEME->{
                    canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,blueFourPaint)
                }
                MODE_MID_GREY,DUOSE_THEME->{
                    canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,whitePaint)
                }
                MODE_GREY,MODE_DARK->{
                    canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,outBackgroundPaint!!)
                }
                else->{
                    canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,inBackgroundPaint!!)
                }
            }
            // MODE_GREY and MODE_DARK outline lineRadius and fiveRadius, while every other skin
            // gets a single outline at altRadius. Only BLACK_THEME skips the outerRingRadius
            // outline.
            if(skin==MODE_GREY || skin==MODE_DARK ){
                canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,strokePaint!!)
            }else{
                canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
            }

            if(skin!=BLACK_THEME){
                canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,strokePaint!!)
            }
        }else if(isBiPan()){
            if(isSimpleMode){
                if(isBiJiaoPan()){
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                    if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                        canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                    }
                    when(skin){
                        MODE_GREY, MODE_DARK->{
                            canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,outBackgroundPaint!!)
                        }
                        else->{
                            canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)
                        }
                    }

                    when(skin){
                        BLUE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,blueThreePaint)
                        }
                        MODE_GREY,MODE_DARK->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,inBackgroundPaint!!)
                        }
                        MODE_MID_GREY,DUOSE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,whitePaint)
                        }
                        else->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
                        }
                    }

                    when(skin){
                        BLUE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueFourPaint)
                        }
                        MODE_MID_GREY->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,peachThreePaint)
                        }
                        DUOSE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,duoSeFivePaint)
                        }
                        else->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                        }
                    }

                    // BLACK_THEME draws no outlines here. DUOSE_THEME outlines innerRingRadius
                    // where the other skins outline lineRadius.
                    when(skin){
                        BLACK_THEME->{

                        }
                        else->{
                            if(skin==DUOSE_THEME){
                                canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,strokePaint!!)
                            }else{
                                canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                            }
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,strokePaint!!)
                        }
                    }

                    // Textured skins fill the innermost fiveRadius disc white and outline it; the
                    // other skins only fill it with outBackgroundPaint.
                    if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,whitePaint)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,strokePaint!!)
                    }else{
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,outBackgroundPaint!!)
                    }
                }else{
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                    if(skin==MODE_GREY || skin==MODE_DARK|| skin==MODE_MID_GREY || skin==DUOSE_THEME){
                        canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                    }
                    canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)

                    when(skin){
                        BLUE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,blueThreePaint!!)
                        }
                        MODE_MID_GREY->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,peachThreePaint)
                        }
                        DUOSE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,duoSeFivePaint)
                        }
                        else->{
                            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
                        }
                    }

                    when(skin){
                        BLUE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueFourPaint)
                        }
                        MODE_MID_GREY,DUOSE_THEME->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,whitePaint)
                        }
                        else->{
                            canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                        }
                    }

                    if(skin!=BLACK_THEME){
                        canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,strokePaint!!)
                    }
                }
            }else{
                canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                if(skin==MODE_GREY || skin==MODE_DARK|| skin==MODE_MID_GREY || skin==DUOSE_THEME){
                    canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                }

                when(skin){
                    MODE_MID_GREY->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,peachThreePaint)
                    }
                    DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,duoSeFivePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)
                    }
                }

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,blueThreePaint)
                    }
                    MODE_MID_GREY,DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,inBackgroundPaint!!)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
                    }
                }

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueFourPaint)
                    }
                    MODE_MID_GREY,DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,whitePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                    }
                }

                if(skin!=BLACK_THEME){
                    canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,strokePaint!!)
                }
            }
        }else if(isMingPan()){
            if(isSimpleMode){
                canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                if(skin==MODE_GREY || skin==MODE_DARK|| skin==MODE_MID_GREY || skin==DUOSE_THEME){
                    canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                }
                canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,blueThreePaint)
                    }
                    MODE_MID_GREY->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,peachThreePaint)
                    }
                    DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,duoSeFivePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
                    }
                }

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueFourPaint!!)
                    }
                    MODE_MID_GREY,DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,whitePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                    }
                }

                if(skin!=BLACK_THEME){
                    canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,strokePaint!!)
                }
            }else{
                canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                if(skin==MODE_GREY || skin==MODE_DARK|| skin==MODE_MID_GREY || skin==DUOSE_THEME){
                    canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                }

                when(skin){
                    MODE_MID_GREY->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,peachThreePaint)
                    }
                    DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,duoSeFivePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,inBackgroundPaint!!)
                    }
                }

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,blueThreePaint)
                    }
                    MODE_MID_GREY,DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,inBackgroundPaint!!)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
                    }
                }

                when(skin){
                    BLUE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,blueFourPaint)
                    }
                    MODE_MID_GREY,DUOSE_THEME->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,whitePaint)
                    }
                    else->{
                        canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,inBackgroundPaint!!)
                    }
                }

                if(skin!=BLACK_THEME){
                    canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
                    canvas.drawCircle(centerX!!,centerY!!,fourRadius!!,strokePaint!!)
                }
            }
        }


        // Drawn after the ring fills so the logo shows on top of them, and before houses and
        // stars, which are drawn over it. The logo and its position come from the base class and
        // must be non-null by now.
        canvas.drawBitmap(logo!!,logoLeft!!,logoTop!!, null)
        // Houses are drawn only when a rotation and a non-empty house list exist. The axes index
        // houses 0, 3, 6 and 9, so the list needs at least ten entries.
        astrolabeBean?.let {bean->
            if(firstLineDegree!=null && bean.house?.isNotEmpty()==true){
                // Axes through the cusps of houses 1/7 and 4/10
                val startScience = bean.house!![0].xyDegree
                val endScience = bean.house!![6].xyDegree
                val startScience2 = bean.house!![3].xyDegree
                val endScience2 = bean.house!![9].xyDegree
                var line1StartX:Float
                var line1StartY:Float
                var line1EndX:Float
                var line1EndY:Float
                var line2StartX:Float
                var line2StartY:Float
                var line2EndX:Float
                var line2EndY:Float
                // Each axis joins two opposite cusps on one ring: outerRingRadius for fa-da,
                // fiveRadius for simple comparison charts on textured skins, and fourRadius
                // otherwise. Angles are degrees counter-clockwise from the positive x axis; x adds
                // r·cos and y subtracts r·sin because screen y grows downward, so 90° lands at
                // (centerX, centerY − r).
                if(code==AstrolabePanEnum.FA_DA){
                    line1StartX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(startScience!!)).toFloat()
                    line1StartY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(startScience)).toFloat()


                    line1EndX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(endScience!!)).toFloat()
                    line1EndY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(endScience)).toFloat()


                    line2StartX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(startScience2!!)).toFloat()
                    line2StartY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(startScience2)).toFloat()


                    line2EndX =centerX!! +outerRingRadius!! * Math.cos(Math.toRadians(endScience2!!)).toFloat()
                    line2EndY =centerY!! -outerRingRadius!! * Math.sin(Math.toRadians(endScience2)).toFloat()
                }else if(isBiPan()){

                    if((isSimpleMode) && isBiJiaoPan() && (skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME)){
                        line1StartX =centerX!! + fiveRadius!! * Math.cos(Math.toRadians(startScience!!)).toFloat()
                        line1StartY =centerY!! - fiveRadius!! * Math.sin(Math.toRadians(startScience)).toFloat()


                        line1EndX =centerX!! + fiveRadius!! * Math.cos(Math.toRadians(endScience!!)).toFloat()
                        line1EndY =centerY!! - fiveRadius!! * Math.sin(Math.toRadians(endScience)).toFloat()


                        line2StartX =centerX!! + fiveRadius!! * Math.cos(Math.toRadians(startScience2!!)).toFloat()
                        line2StartY =centerY!! - fiveRadius!! * Math.sin(Math.toRadians(startScience2)).toFloat()


                        line2EndX =centerX!! + fiveRadius!! * Math.cos(Math.toRadians(endScience2!!)).toFloat()
                        line2EndY =centerY!! - fiveRadius!! * Math.sin(Math.toRadians(endScience2)).toFloat()
                    }else{
                        line1StartX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(startScience!!)).toFloat()
                        line1StartY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(startScience)).toFloat()


                        line1EndX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(endScience!!)).toFloat()
                        line1EndY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(endScience)).toFloat()


                        line2StartX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(startScience2!!)).toFloat()
                        line2StartY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(startScience2)).toFloat()


                        line2EndX =centerX!! +fourRadius!! * Math.cos(Math.toRadians(endScience2!!)).toFloat()
                        line2EndY =centerY!! -fourRadius!! * Math.sin(Math.toRadians(endScience2)).toFloat()
                    }
                }else{
                    line1StartX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(startScience!!)).toFloat()
                    line1StartY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(startScience)).toFloat()


                    line1EndX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(endScience!!)).toFloat()
                    line1EndY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(endScience)).toFloat()


                    line2StartX =centerX!! + fourRadius!! * Math.cos(Math.toRadians(startScience2!!)).toFloat()
                    line2StartY =centerY!! - fourRadius!! * Math.sin(Math.toRadians(startScience2)).toFloat()


                    line2EndX =centerX!! +fourRadius!! * Math.cos(Math.toRadians(endScience2!!)).toFloat()
                    line2EndY =centerY!! -fourRadius!! * Math.sin(Math.toRadians(endScience2)).toFloat()
                }

                // Each axis is reset into its own path, so the two lines are separate strokes with
                // the dashed paint.
                linePath.reset()
                linePath.moveTo(line1StartX,line1StartY)
                linePath.lineTo(line1EndX,line1EndY)
                canvas.drawPath(linePath,strokeDashPaint!!)

                linePath.reset()
                linePath.moveTo(line2StartX,line2StartY)
                linePath.lineTo(line2EndX,line2EndY)
                canvas.drawPath(linePath,strokeDashPaint!!)

                // One pass per house draws its cusp line, sign text, optional sector label, number
                // and touch rectangle.
                val houseCount = bean.house!!.size
                for(houseIndex in 0 until houseCount){
                    val house = bean.house!![houseIndex]
                    val houseNumber = house.house
                    // degree1 is the house's real cusp angle. degree2 spaces the cusps evenly, 30°
                    // apart, starting from house 0's startDegree turned by firstLineDegree: with
                    // firstLineDegree 180, startDegree 15 and houseIndex 2, degree2 is 180 + 15 +
                    // 60 = 255°.
                    val degree1 = Math.toRadians(house.xyDegree!!)
                    val degree2 = Math.toRadians(firstLineDegree!!+bean.house!![0].startDegree!!+houseIndex*30)

                    // Every branch below assigns all eight coordinates, so the later !! reads
                    // always find values.
                    var houseLineStartX:Float? = null
                    var houseLineStartY:Float? = null
                    var houseLineEndX:Float? = null
                    var houseLineEndY:Float? = null
                    var cuspStartX:Float? = null
                    var cuspStartY:Float? = null
                    var cuspEndX:Float? = null
                    var cuspEndY:Float? = null
                    // Fa-da: house lines run from fourRadius (lineRadius on textured skins) inward
                    // to outerRingRadius, and the evenly spaced ticks run from altRadius to
                    // fourRadius.
                    if(code==AstrolabePanEnum.FA_DA){
                        if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                            houseLineStartX = centerX!! + fourRadius!! * Math.cos(degree1).toFloat()
                            houseLineStartY = centerY!! - fourRadius!! * Math.sin(degree1).toFloat()
                        }else{
                            houseLineStartX = centerX!! + lineRadius!! * Math.cos(degree1).toFloat()
                            houseLineStartY = centerY!! - lineRadius!! * Math.sin(degree1).toFloat()
                        }
                        houseLineEndX = centerX!! + outerRingRadius!! * Math.cos(degree1).toFloat()
                        houseLineEndY = centerY!! - outerRingRadius!! * Math.sin(degree1).toFloat()
                        cuspStartX = centerX!! + altRadius!! * Math.cos(degree2).toFloat()
                        cuspStartY = centerY!! - altRadius!! * Math.sin(degree2).toFloat()
                        cuspEndX = centerX!! + fourRadius!! * Math.cos(degree2).toFloat()
                        cuspEndY = centerY!! - fourRadius!! * Math.sin(degree2).toFloat()
                    }else if(isBiPan()){
                        // In simple mode, comparison charts that isBiJiaoPan accepts draw house
                        // lines from lineRadius inward to fiveRadius, across the inner chart's
                        // rings.
                        if(isSimpleMode && isBiJiaoPan()){
                            houseLineStartX = centerX!! + lineRadius!! * Math.cos(degree1).toFloat()
                            houseLineStartY = centerY!! - lineRadius!! * Math.sin(degree1).toFloat()
                            houseLineEndX = centerX!! + fiveRadius!! * Math.cos(degree1).toFloat()
                            houseLineEndY = centerY!! - fiveRadius!! * Math.sin(degree1).toFloat()
                        }else{
                            if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                                houseLineStartX = centerX!! + innerRingRadius!! * Math.cos(degree1).toFloat()
                                houseLineStartY = centerY!! - innerRingRadius!! * Math.sin(degree1).toFloat()
                            }else{
                                houseLineStartX = centerX!! + lineRadius!! * Math.cos(degree1).toFloat()
                                houseLineStartY = centerY!! - lineRadius!! * Math.sin(degree1).toFloat()
                            }
                            houseLineEndX = centerX!! + fourRadius!! * Math.cos(degree1).toFloat()
                            houseLineEndY = centerY!! - fourRadius!! * Math.sin(degree1).toFloat()
                        }
                        // The evenly spaced ticks run from the rim, or from just inside it on
                        // textured skins, inward to innerRingRadius across the outer band. The
                        // non-comparison branch below does the same.
                        if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                            cuspStartX = centerX!! + firstRadius!! * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * Math.sin(degree2).toFloat()
                        }else{
                            // Textured skins pull the cusp line start in by lightRadiusRate. At
                            // 0.995 and a firstRadius of 400 it starts at 398, not 400.
                            cuspStartX = centerX!! + firstRadius!! * lightRadiusRate * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * lightRadiusRate * Math.sin(degree2).toFloat()
                        }
                        cuspEndX = centerX!! + innerRingRadius!! * Math.cos(degree2).toFloat()
                        cuspEndY = centerY!! - innerRingRadius!! * Math.sin(degree2).toFloat()
                    }else{
                        if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                            houseLineStartX = centerX!! + innerRingRadius!! * Math.cos(degree1).toFloat()
                            houseLineStartY = centerY!! - innerRingRadius!! * Math.sin(degree1).toFloat()
                        }else{
                            houseLineStartX = centerX!! + lineRadius!! * Math.cos(degree1).toFloat()
                            houseLineStartY = centerY!! - lineRadius!! * Math.sin(degree1).toFloat()
                        }
                        houseLineEndX = centerX!! + fourRadius!! * Math.cos(degree1).toFloat()
                        houseLineEndY = centerY!! - fourRadius!! * Math.sin(degree1).toFloat()
                        if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                            cuspStartX = centerX!! + firstRadius!! * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * Math.sin(degree2).toFloat()
                        }else{
                            cuspStartX = centerX!! + firstRadius!! * lightRadiusRate * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * lightRadiusRate * Math.sin(degree2).toFloat()
                        }
                        cuspEndX = centerX!! + innerRingRadius!! * Math.cos(degree2).toFloat()
                        cuspEndY = centerY!! - innerRingRadius!! * Math.sin(degree2).toFloat()
                    }

                    // The evenly spaced ticks appear only outside simple mode. MODE_GREY draws
                    // them thick and white, MODE_DARK omits them, and every other skin uses
                    // strokePaint.
                    if(!isSimpleMode){
                        if(skin==MODE_GREY){
                            canvas.drawLine(cuspStartX!!,cuspStartY!!,cuspEndX!!,cuspEndY!!,strokeThickWhitePaint)
                        }else if(skin!=MODE_DARK){
                            canvas.drawLine(cuspStartX!!,cuspStartY!!,cuspEndX!!,cuspEndY!!,strokePaint!!)
                        }
                    }
                    // The four angular houses get a thicker line
                    if(houseIndex!=0 && houseIndex!=3 && houseIndex!=6 && houseIndex!=9){
                        canvas.drawLine(houseLineStartX!!,houseLineStartY!!,houseLineEndX!!,houseLineEndY!!,strokePaint!!)
                    }else{
                        canvas.drawLine(houseLineStartX!!,houseLineStartY!!,houseLineEndX!!,houseLineEndY!!,strokeThickPaint!!)
                    }

                    // Simple mode places the sign text at the real cusp. Otherwise signs sit in
                    // fixed sectors starting 17° past firstLineDegree and advancing by angleStep
                    // per house; with angleStep 30, house index 2 lands at firstLineDegree + 77°.
                    val signDegree = if(isSimpleMode){
                        house.xyDegree
                    }else{
                        firstLineDegree!! + 17 + houseIndex.toDouble() * angleStep
                    }
                    val signRadian = Math.toRadians(signDegree!!)
                    // The sector label sits 10° past each sector start, 0.01 × firstRadius inside
                    // signRadius.
                    val labelRadian = Math.toRadians(firstLineDegree!! + 10 + houseIndex.toDouble() * angleStep)
                    val signX = centerX!! + signRadius!! * Math.cos(signRadian).toFloat()
                    val signY = centerY!! - signRadius!! * Math.sin(signRadian).toFloat()
                    val labelX = centerX!! + (firstRadius!! * (signRadiusRate - 0.01) * Math.cos(labelRadian)).toFloat()
                    val labelY = centerY!! - (firstRadius!! * (signRadiusRate - 0.01) * Math.sin(labelRadian)).toFloat()
                    // In the fixed-sector layout the sign is picked by position in the signItems
                    // map, so houseIndex must stay below the map's size, and the order follows the
                    // map's iteration order. Simple mode replaces it with the entry for the sign
                    // key parsed from the cusp, and that key must exist for the !!.
                    var signItem = AstrologyViewUtil.signItems().values.toList()[houseIndex]
                    // splitSignDegree's result is read as degree text, minute text and sign key,
                    // so it must return at least three parts.
                    val degreeParts = AstrologyViewUtil.splitSignDegree(house.signDegree!!)
                    val degreeText = degreeParts[0]
                    val minuteText = degreeParts[1]
                    val signKey = degreeParts[2]
                    if(useShortText()){
                        val signText = if(isSimpleMode){
                            AstrologyViewUtil.signItems()[signKey]!!.shortSignText()
                        }else{
                            signItem.shortSignText()
                        }
                        // In simple mode this branch also reassigns signItem to the parsed sign,
                        // matching the text chosen just above. Outside simple mode, MODE_DARK uses
                        // a white paint instead of the item's colour.
                        val paint = if(isSimpleMode){
                            signItem = AstrologyViewUtil.signItems()[signKey]!!
                            signItem.signPaint()
                        }else if(skin==MODE_DARK){
                            bigTextWhitePaint
                        }else{
                            signItem.signPaint()
                        }
                        AstrologyViewUtil.drawCenteredText(signX,signY,signText,paint,canvas)
                    }else{
                        val signText = if(isSimpleMode){
                            AstrologyViewUtil.signItems()[signKey]!!.signText()
                        }else{
                            signItem.signText()
                        }
                        val paint = if(isSimpleMode){
                            signItem = AstrologyViewUtil.signItems()[signKey]!!
                            signItem.signPaint()
                        }else if(skin==MODE_DARK){
                            bigTextWhitePaint
                        }else{
                            signItem.signPaint()
                        }
                        AstrologyViewUtil.drawCenteredText(signX,signY,signText,paint,canvas)
                    }

                    // Outside simple mode each sector also gets a label from altSignItems or
                    // signItems, chosen by useAltSigns and again picked by position; MODE_DARK
                    // draws it white.
                    if(!isSimpleMode){
                        if(useShortText()){
                            AstrologyViewUtil.drawCenteredText(labelX,labelY,
                                (if(useAltSigns()) AstrologyViewUtil.altSignItems() else AstrologyViewUtil.signItems()).values.toList()[houseIndex].shortHouseText(),
                                if(skin==MODE_DARK) textWhitePaint
                                else (if(useAltSigns()) AstrologyViewUtil.altSignItems() else AstrologyViewUtil.signItems()).values.toList()[houseIndex].housePaint(),
                                canvas)
                        }else{
                            AstrologyViewUtil.drawCenteredText(labelX,labelY,
                                (if(useAltSigns()) AstrologyViewUtil.altSignItems() else AstrologyViewUtil.signItems()).values.toList()[houseIndex].houseText(),
                                if(skin==MODE_DARK) textWhitePaint
                                else (if(useAltSigns()) AstrologyViewUtil.altSignItems() else AstrologyViewUtil.signItems()).values.toList()[houseIndex].housePaint(),
                                canvas)
                        }
                    }

                    // House numbers sit at houseTextRadius along the house's textDegree.
                    val textRadian = Math.toRadians(house.textDegree!!)
                    val numberX = (houseTextRadius!! * Math.cos(textRadian)).toFloat() + centerX!!
                    val numberY = centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat()
                    // MODE_DARK colours each number by its houseMeans entry and needs one for
                    // every house number. MODE_GREY uses black text, and the other skins use
                    // textPaint.
                    when(skin){
                        MODE_DARK->{
                            val numberText = houseNumber.toString()
                            AstrologyViewUtil.drawCenteredText(numberX,numberY,numberText,AstrologyViewUtil.houseMeans()[houseNumber]?.meanPaint()!!,canvas)
                        }
                        MODE_GREY->{
                            AstrologyViewUtil.drawCenteredText(numberX,numberY,houseNumber.toString(),textBlackPaint!!,canvas)
                        }
                        else->{
                            AstrologyViewUtil.drawCenteredText(numberX,numberY,houseNumber.toString(),textPaint!!,canvas)
                        }
                    }
                    // Touch box 50 px wide and 55 px tall, reaching 30 px above and 25 px below
                    // the number; a number at (300, 200) gives (275, 170, 325, 225). Boxes are
                    // added in house-list order, and onTouchEvent indexes astrolabeBean.house by
                    // the hit position.
                    houseRectFList.add(RectF(
                        centerX!! + (houseTextRadius!! * Math.cos(textRadian)).toFloat() - 25f,
                        centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat() - 30f,
                        centerX!! + (houseTextRadius!! * Math.cos(textRadian)).toFloat() + 25f,
                        centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat() + 25f))

                    // Simple mode prints the cusp's degree 7° before the cusp and its minute 7°
                    // after it, on signRadius. BLUE_THEME and MODE_DARK use white text.
                    if(isSimpleMode){
                        val degreeStart = Math.toRadians(house.xyDegree!! - 7)
                        val degreeEnd = Math.toRadians(house.xyDegree!! + 7)
                        val degreeX = centerX!! + signRadius!! * Math.cos(degreeStart).toFloat()
                        val degreeY = centerY!! - signRadius!! * Math.sin(degreeStart).toFloat()
                        val minuteX = centerX!! + signRadius!! * Math.cos(degreeEnd).toFloat()
                        val minuteY = centerY!! - signRadius!! * Math.sin(degreeEnd).toFloat()
                        val paint = if(skin!=BLUE_THEME && skin!=MODE_DARK) textPaint!! else textWhitePaint!!
                        AstrologyViewUtil.drawDegreeText(degreeX,degreeY,degreeText,paint,canvas,DegreeUnit.degrees)
                        AstrologyViewUtil.drawDegreeText(minuteX,minuteY,minuteText,paint,canvas,DegreeUnit.minutes)
                    }
                }
            }
        }

        // Inner stars: aspects are drawn first, then labels over them, then clickStar receives the
        // same list in order.
        val stars = astrolabeBean?.filterSettingStar

        if(stars!=null && stars.isNotEmpty()){
            // A comparison chart with both star lists non-empty draws the cross aspects between
            // the two charts. Any other chart draws its own aspects, with the daYun and xiaoYun
            // rulers highlighted when a fa-da model is bound.
            if(isBiJiaoPan()&& astrolabeBean?.filterSettingOutStar?.isNotEmpty()==true && astrolabeBean?.filterSettingStar?.isNotEmpty()==true){
                drawBiJiaoStars(astrolabeBean?.filterSettingOutStar!!,astrolabeBean?.filterSettingStar!!,canvas,gapWidth!!)
            }else{
                drawStarsWithYun(astrolabeBean?.filterSettingStar!!,canvas,gapWidth!!,astrolabeFaDaYunModel?.daYun,astrolabeFaDaYunModel?.xiaoYun)
            }
            // drawStars2 appends one touch box per labelled inner star before drawStars appends
            // the outer stars' boxes. clickStar is filled in the same order, inner then outer, and
            // onTouchEvent indexes clickStar by the touched position.
            drawStars2(canvas,astrolabeBean?.filterSettingStar!!)
            clickStar.addAll(astrolabeBean?.filterSettingStar!!)
        }

        val starsOut = astrolabeBean?.filterSettingOutStar
        // Outer-chart stars are drawn only for comparison charts, after the inner labels.
        if(astrolabeBean!=null && firstLineDegree!=null){
            if(starsOut!=null && starsOut.isNotEmpty() && isBiJiaoPan()){
                drawStars(canvas,starsOut)
                clickStar.addAll(starsOut)
            }
        }



        // Runs whenever a fa-da model is bound. It clears clickFaDaList and refills it alongside
        // xiaoYunRectFList, one entry per xiaoYun label.
        astrolabeFaDaYunModel?.apply {

            clickFaDaList.clear()

            // daYunDataVO must be non-null once a model is bound.
            daYunDataVO!!.forEachIndexed { topIndex,it ->
                // Highlight the arc of the current da yun
                if(this.daYun==it.daYun){
                    // Android arcs run clockwise from the positive x axis, so the chart's
                    // counter-clockwise span is mirrored: start −endDegree, sweep endDegree −
                    // startDegree. A period from 30° to 60° gives arcTo(−60, 30), which covers the
                    // same screen span. The matching entry is also flagged inProcess in the model.
                    val startDegree = it.startDegree!!
                    val endDegree = it.endDegree!!
                    it.inProcess = true
                    daYunArcPath.reset()
                    daYunArcPath.arcTo(daYunRect!!,(0f-endDegree).toFloat(),(endDegree-startDegree).toFloat())
                    canvas.drawPath(daYunArcPath,daYunPaint!!)
                }

                // Age labels are skipped for the last two periods; with nine periods, indices 0 to
                // 6 get one.
                if(topIndex!=daYunDataVO!!.size-1&&topIndex!=daYunDataVO!!.size-2){
                    val degreePoint1 = Math.toRadians( it.ageDegree!!)
                    val pointX = centerX!! + daYunTextRadius!! * Math.cos(degreePoint1)
                    val pointY = centerY!! - daYunTextRadius!! * Math.sin(degreePoint1)

                    // These five skins print ages with textPaint; the others use white text.
                    if((skin==BLUE_THEME || skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME)){
                        AstrologyViewUtil.drawCenteredText(pointX.toFloat(),pointY.toFloat(), formatAge(it.startAge),textPaint!!,canvas)
                    }else{
                        AstrologyViewUtil.drawCenteredText(pointX.toFloat(),pointY.toFloat(), formatAge(it.startAge),textWhitePaint!!,canvas)
                    }
                }

                val degreeText =  Math.toRadians( it.textDegree!!)
                val drawXText = centerX!! + (daYunTextRadius!!) * Math.cos(degreeText)
                val drawYText = centerY!! - (daYunTextRadius!!) * Math.sin(degreeText)

                // A daYun name missing from yunItems is reported as an analytics event and drawn
                // with the fallback item. useShortText only picks short or full text.
                if(useShortText()){
                    val yunItems = AstrologyViewUtil.yunItems()
                    val daYunKey = it.daYun
                    val daYunItem = if(yunItems.containsKey(daYunKey)){
                        yunItems.getValue(daYunKey)
                    }else{
                        UmengPointUtils.trackSimpleEvent("xp_dict_fail", daYunKey)
                        fallbackYunItem()
                    }
                    AstrologyViewUtil.drawCenteredText(drawXText.toFloat(),drawYText.toFloat(), daYunItem.shortText(),textPaint!!,canvas)
                }else{
                    val yunItems = AstrologyViewUtil.yunItems()
                    val daYunKey = it.daYun
                    val daYunItem = if(yunItems.containsKey(daYunKey)){
                        yunItems.getValue(daYunKey)
                    }else{
                        UmengPointUtils.trackSimpleEvent("xp_dict_fail", daYunKey)
                        fallbackYunItem()
                    }
                    AstrologyViewUtil.drawCenteredText(drawXText.toFloat(),drawYText.toFloat(), daYunItem.fullText(),textPaint!!,canvas)
                }

                // One touch box per period, in daYunDataVO order, with the same 50 by 55 px shape
                // as the house boxes; onTouchEvent indexes daYunDataVO by the hit position.
                daYunRectFList.add(RectF(drawXText.toFloat()-25f,drawYText.toFloat()-30f,drawXText.toFloat()+25f,drawYText.toFloat()+25f))

                // A boundary line at each period's start runs from the rim inward to altRadius,
                // across both yun bands.
                val startDegreeArc = Math.toRadians(it.startDegree!!)

                val drawStartXForm = centerX!! + (firstRadius!! * Math.cos(startDegreeArc)).toFloat()
                val drawStartYForm = centerY!! - (firstRadius!! * Math.sin(startDegreeArc)).toFloat()
                val drawEndXForm = centerX!! + (altRadius!! * Math.cos(startDegreeArc)).toFloat()
                val drawEndYForm = centerY!! - (altRadius!! * Math.sin(startDegreeArc)).toFloat()


                canvas.drawLine(drawStartXForm,drawStartYForm,drawEndXForm,drawEndYForm,strokePaint!!)

                if(it.outerData.isNotEmpty()){
                    it.outerData.forEach { data->
                        if(this.daYun==it.daYun){
                            if(this.xiaoYun==data.xiaoYun){
                                val innerStartDegree = data.startDegree
                                val innerEndDegree = data.endDegree

                                data.inProcess = true

                                innerPath.reset()
                                innerPath.arcTo(xiaoYunRect!!,(0f-innerEndDegree).toFloat(),(innerEndDegree-innerStartDegree).toFloat())
                                canvas.drawPath(innerPath,daYunPaint!!)
                            }
                        }


                        val degreeDraw =  Math.toRadians(data.textDegree)
                        val pointXDraw = centerX!! + xiaoYunTextRadius!! * Math.cos(degreeDraw)
                        val pointYDraw = centerY!! - xiaoYunTextRadius!! * Math.sin(degreeDraw)



                        // xiaoYun boundaries run from the rim only to innerRingRadius, which is
                        // 0.9 × firstRadius in the fa-da layout. They therefore cross the xiaoYun
                        // band but not the daYun band.
                        val degree = Math.toRadians(data.startDegree)
                        val startPointXForm = centerX!! + (firstRadius!! * Math.cos(degree)).toFloat()
                        val startPointYForm = centerY!! - (firstRadius!! * Math.sin(degree)).toFloat()
                        val endPointXForm = (innerRingRadius!! * Math.cos(degree)).toFloat() + centerX!!
                        val endPointYForm = centerY!! - (innerRingRadius!! * Math.sin(degree)).toFloat()


                        canvas.drawLine(startPointXForm,startPointYForm,endPointXForm,endPointYForm,strokePaint!!)

                        if(useShortText()){
                            val yunItems = AstrologyViewUtil.yunItems()
                            val xiaoYunKey = data.xiaoYun
                            val xiaoYunItem = if(yunItems.containsKey(xiaoYunKey)){
                                yunItems.getValue(xiaoYunKey)
                            }else{
                                UmengPointUtils.trackSimpleEvent("xp_dict_fail", xiaoYunKey)
                                fallbackYunItem()
                            }
                            // BLUE_THEME draws xiaoYun names in orange; other skins use textPaint.
                            AstrologyViewUtil.drawCenteredText(pointXDraw.toFloat(),pointYDraw.toFloat(), xiaoYunItem.shortText(),if(skin== BLUE_THEME){textOrangePaint}else{textPaint!!},canvas)
                        }else{
                            val yunItems = AstrologyViewUtil.yunItems()
                            val xiaoYunKey = data.xiaoYun
                            val xiaoYunItem = if(yunItems.containsKey(xiaoYunKey)){
                                yunItems.getValue(xiaoYunKey)
                            }else{
                                UmengPointUtils.trackSimpleEvent("xp_dict_fail", xiaoYunKey)
                                fallbackYunItem()
                            }
                            AstrologyViewUtil.drawCenteredText(pointXDraw.toFloat(),pointYDraw.toFloat(), xiaoYunItem.fullText(),if(skin== BLUE_THEME){textOrangePaint}else{textPaint!!},canvas)
                        }

                        // The box and the ClickFaDa pair are added together, so entry k of
                        // xiaoYunRectFList and entry k of clickFaDaList refer to the same xiaoYun
                        // and its daYun.
                        xiaoYunRectFList.add(RectF(pointXDraw.toFloat()-25f,pointYDraw.toFloat()-30f,pointXDraw.toFloat()+25f,pointYDraw.toFloat()+25f))

                        clickFaDaList.add(AstrologyBaseView.ClickFaDa(it,data))

                    }
                }
            }

            // Marks pointDegree with a thick line from altRadius out to the rim. EXTRA_THEME
            // matches no branch, so the mark is not drawn on that skin.
            astrolabeFaDaYunModel?.apply {

                val degree = Math.toRadians(pointDegree)

                val startPointXForm = centerX!! + altRadius!! * Math.cos(degree)
                val startPointYForm = centerY!! - altRadius!! * Math.sin(degree)
                val endPointXForm = centerX!! + firstRadius!! * Math.cos(degree)
                val endPointYForm = centerY!! - firstRadius!! * Math.sin(degree)

                when(skin){
                    MODE_GREY, MODE_DARK->{
                        canvas.drawLine(startPointXForm.toFloat(),startPointYForm.toFloat(),endPointXForm.toFloat(),endPointYForm.toFloat(),strokeThickBlackPaint!!)
                    }
                    MODE_MID_GREY,DUOSE_THEME-> {
                        canvas.drawLine(startPointXForm.toFloat(),startPointYForm.toFloat(),endPointXForm.toFloat(),endPointYForm.toFloat(),strokeThickWhitePaint!!)
                    }
                    BLACK_THEME,PINK_THEME,GREEN_THEME,YELLOW_THEME->{
                        canvas.drawLine(startPointXForm.toFloat(),startPointYForm.toFloat(),endPointXForm.toFloat(),endPointYForm.toFloat(),strokeThickWhitePaint!!)
                    }
                    BLUE_THEME->{
                        canvas.drawLine(startPointXForm.toFloat(),startPointYForm.toFloat(),endPointXForm.toFloat(),endPointYForm.toFloat(),strokeThickPaint!!)
                    }
                }
            }
        }
    }

    /**
     * Draws the outer chart's stars. In comparison charts each gets a glyph on outStarRadius,
     * degree, sign, minute and retrograde texts on rings stepping 0.05 × firstRadius inward, a
     * touch box, and a leader line to the star's real position.
     */
    fun drawStars(canvas: Canvas, list: List<AstrolabeResponse.StarBean>) {

        isBiJiaoPan()

        val spreadedList = AstrologyViewUtil.spreadStars(list, 5.0, true)

        // Writes textDegree back into each star bean, so the data keeps degree + firstLineDegree
        // after drawing. The spread list is only searched by name, to find the entry whose state,
        // sign degree and xyDegree are used.
        list.forEach { star ->
            star.textDegree = star.degree + firstLineDegree!!

            val spreadedStar = spreadedList.find { it.name == star.name }

            spreadedStar?.let {
                // Using 360 − textDegree with y = centerY + r·sin lands on the same point as y =
                // centerY − r·sin(textDegree), since sin(360° − a) = −sin a. The touch box below
                // uses the second form and so centres on the glyph.
                val textDegree = Math.toRadians(360.0 - star.textDegree)

                if (isBiJiaoPan()) { //四和盘画法

                    //画圆圈数字
                    val xStar = (centerX!! + (outStarRadius!! * cos(textDegree))).toFloat()
                    val yStar = (centerY!! + (outStarRadius!! * sin(textDegree))).toFloat()

                    // A star missing from constellationMap is drawn as a fixed placeholder text,
                    // in grey for MODE_GREY, MODE_DARK and MODE_MID_GREY.
                    val item = AstrologyViewUtil.constellationMap.containsKey(it.name)
                    if (item) {
                        // The expanded layout draws the item's symbol, otherwise its greySymbol;
                        // RI_HU greys any star that isHighlightStar rejects.
                        if (isExpandAstrolabeLayout()) {
                            if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).symbol, textGreyPaint, canvas)
                            } else {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).symbol, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).paint, canvas)
                            }
                        } else {
                            if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greySymbol, textGreyPaint, canvas)
                            } else {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greySymbol, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).paint, canvas)
                            }
                        }
                    } else {
                        if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                            AstrologyViewUtil.drawText(xStar, yStar, "星", textGreyPaint, canvas)
                        } else {
                            AstrologyViewUtil.drawText(xStar, yStar, "星", textPaint!!, canvas)
                        }
                    }

                    //画度数
                    val degreeXPosition = (centerX!! + (firstRadius!! * (outStarRate!! - 0.05) * cos(textDegree))).toFloat()
                    val degreeYPosition = (centerY!! + (firstRadius!! * (outStarRate!! - 0.05) * sin(textDegree))).toFloat()

                    //画星座
                    val degreeXPositionMinute = (centerX!! + (firstRadius!! * (outStarRate!! - 0.1) * cos(textDegree))).toFloat()
                    val degreeYPositionMinute = (centerY!! + (firstRadius!! * (outStarRate!! - 0.1) * sin(textDegree))).toFloat()

                    //画分钟
                    val degreeXPositionSign = (centerX!! + (firstRadius!! * (outStarRate!! - 0.15) * cos(textDegree))).toFloat()
                    val degreeYPositionSign = (centerY!! + (firstRadius!! * (outStarRate!! - 0.15) * sin(textDegree))).toFloat()

                    //画逆行标志
                    val degreeXPositionRetrograde = (centerX!! + (firstRadius!! * (outStarRate!! - 0.2) * cos(textDegree))).toFloat()
                    val degreeYPositionRetrograde = (centerY!! + (firstRadius!! * (outStarRate!! - 0.2) * sin(textDegree))).toFloat()

                    //逆行文字
                    if (isBiJiaoPan()) {
                        // Retrograde is detected by comparing state with a fixed text. The star
                        // item's paint gets iconFont assigned, while the mark itself uses
                        // AstrologyViewUtil's icon paint, grey for RI_HU stars that
                        // isHighlightStar rejects.
                        if (it.state == "逆") {
                            AstrologyViewUtil.constellationMap.getConstellationItem(it.name).paint.typeface = iconFont

                            val paint = when (code) {
                                AstrolabePanEnum.RI_HU -> {
                                    if (isHighlightStar(it)) {
                                        AstrologyViewUtil.iconPaint
                                    } else {
                                        AstrologyViewUtil.greyIconPaint
                                    }
                                }
                                else -> AstrologyViewUtil.iconPaint
                            }
                            AstrologyViewUtil.drawText(degreeXPositionRetrograde, degreeYPositionRetrograde, "\ue6f5", paint, canvas)
                        }
                    }


                    //画星座度数
                    val degreeRaw = AstrologyViewUtil.splitSignDegree(it.signDegree)
                    var degree0: String = degreeRaw[0]
                    var degree1: String = degreeRaw[1]
                    var sign: String = degreeRaw[2]

                    // Degree and minute numbers use textGreyPaint on MODE_GREY, MODE_DARK and
                    // MODE_MID_GREY, and textPaint on the other skins.
                    val paint = if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                        textGreyPaint
                    } else {
                        textPaint!!
                    }

                    AstrologyViewUtil.drawDegree(degreeXPosition, degreeYPosition, degree0, paint, canvas, DegreeUnit.degrees)

                    if (isExpandAstrolabeLayout()) {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            AstrologyViewUtil.drawText(degreeXPositionMinute, degreeYPositionMinute, AstrologyViewUtil.signMap.getConstellationItem2(sign).text, textGreyPaint, canvas)
                        } else {
                            // iconFont is assigned to the sign item's paint before that paint
                            // draws the sign glyph.
                            AstrologyViewUtil.signMap.getConstellationItem2(sign).paint.typeface = iconFont
                            AstrologyViewUtil.drawText(degreeXPositionMinute, degreeYPositionMinute, AstrologyViewUtil.signMap.getConstellationItem2(sign).text, AstrologyViewUtil.signMap.getConstellationItem2(sign).paint, canvas)
                        }
                    } else {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            AstrologyViewUtil.drawText(degreeXPositionMinute, degreeYPositionMinute, AstrologyViewUtil.signMap.getConstellationItem2(sign).greyText, textGreyPaint, canvas)
                        } else {
                            AstrologyViewUtil.drawText(degreeXPositionMinute, degreeYPositionMinute, AstrologyViewUtil.signMap.getConstellationItem2(sign).greyText, AstrologyViewUtil.signMap.getConstellationItem2(sign).paint, canvas)
                        }
                    }

                    AstrologyViewUtil.drawDegree(degreeXPositionSign, degreeYPositionSign, degree1, paint, canvas, DegreeUnit.minutes)
                } else {

                    //画圆圈数字
                    val xStar = (centerX!! + (outStarRadius!! * cos(textDegree))).toFloat()
                    val yStar = (centerY!! + (outStarRadius!! * sin(textDegree))).toFloat()

                    val item = AstrologyViewUtil.constellationMap.containsKey(it.name)
                    if (item) {
                        if (isExpandAstrolabeLayout()) {

                            if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).symbol, textMidGreyPaint, canvas)
                            } else {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).symbol, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greyPaint, canvas)
                            }
                        } else {

                            if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greySymbol, textMidGreyPaint, canvas)
                            } else {
                                AstrologyViewUtil.drawText(xStar, yStar, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greySymbol, AstrologyViewUtil.constellationMap.getConstellationItem(it.name).greyPaint, canvas)
                            }
                        }
                    } else {
                        if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                            AstrologyViewUtil.drawText(xStar, yStar, "星", textMidGreyPaint, canvas)
                        } else {
                            AstrologyViewUtil.drawText(xStar, yStar, "星", textPaint!!, canvas)
                        }
                    }
                }

                // The touch box reaches 20 px left, 25 px right, 30 px up and 25 px down from the
                // glyph, and is appended in list order for each drawn star.
                val textXYDegree = Math.toRadians(star.textDegree)
                val rectF = RectF(centerX!! + outStarRadius!! * cos(textXYDegree).toFloat() - 20f, centerY!! - outStarRadius!! * sin(textXYDegree).toFloat() - 30f, centerX!! + outStarRadius!! * cos(textXYDegree).toFloat() + 25f, centerY!! - outStarRadius!! * sin(textXYDegree).toFloat() + 25f)
                signRectFList.add(rectF)
                linePath.reset()
                // For comparison charts the leader line starts 0.02 × firstRadius outside the
                // glyph ring (inside it otherwise) and ends at the star's xyDegree on lineRadius.
                // With firstRadius 400 and outStarRate 0.78 it runs from 320 px to 336 or 340 px.
                val xYDegree = Math.toRadians(360.0 - it.xyDegree)

                val startXLinePosition = if (isBiJiaoPan()) {
                    (centerX!! + (firstRadius!! * (outStarRate!! + 0.02) * cos(textDegree)))
                } else {
                    (centerX!! + (firstRadius!! * (outStarRate!! - 0.02) * cos(textDegree)))
                }
                val startYLinePosition = if (isBiJiaoPan()) {
                    (centerY!! + (firstRadius!! * (outStarRate!! + 0.02) * sin(textDegree)))
                } else {
                    (centerY!! + (firstRadius!! * (outStarRate!! - 0.02) * sin(textDegree)))
                }
                val endXLinePosition = if (isBiJiaoPan()) {
                    centerX!! + lineRadius!! * cos(xYDegree)
                } else {
                    centerX!! + fourRadius!! * cos(xYDegree)
                }
                val endYLinePosition = if (isBiJiaoPan()) {
                    centerY!! + lineRadius!! * sin(xYDegree)
                } else {
                    centerY!! + fourRadius!! * sin(xYDegree)
                }
                linePath.moveTo(startXLinePosition.toFloat(), startYLinePosition.toFloat())
                linePath.lineTo(endXLinePosition.toFloat(), endYLinePosition.toFloat())

                // RI_HU draws grey lines for stars that isHighlightStar rejects; every other line
                // uses the item's coloured dashed stroke.
                val paint = if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                    strokeDashGreyPointPaint
                } else {
                    AstrologyViewUtil.constellationMap.getConstellationItem(it.name).strokeDashPaint
                }

                canvas.drawPath(linePath, paint)
            }
        }
    }

    /**
     * Labels the inner chart's stars. distributeStars (7.0) decides by name match which stars get
     * a label. Each label draws the star text on labelOffset, an optional retrograde mark, a touch
     * box and a leader line, plus degree, sign and minute texts on rings stepping 0.05 ×
     * firstRadius inward when isNeed49BrightnessStarShow holds.
     */
    fun drawStars2(
        canvas: Canvas, list: List<AstrolabeResponse.StarBean>
    ) {
        val lexiMap = AstrologyViewUtil.distributeStars(list, 7.0, true)
        for (i in list.indices) {
            val bean = list[i]
            // As in drawStars, textDegree is written back into the bean before the label angle is
            // read from it.
            bean.textDegree = bean.degree + firstLineDegree!!
            val allItem = lexiMap.firstOrNull { it.name == bean.name }
            allItem?.let {
                // Positions of the star glyph and its text rings along the star's angle
                val textDegreeRadians = Math.toRadians(360.0 - bean.textDegree)
                // With firstRadius 400 and starTextRate 0.68, the rings are 272 px for the name,
                // 252 for degrees, 232 for the sign, 212 for minutes and 192 for the retrograde
                // mark.
                val constellationCircleX =
                    centerX!! + labelOffset!! * cos(textDegreeRadians)
                val constellationCircleY =
                    centerY!! + labelOffset!! * sin(textDegreeRadians)
                val textCircleX =
                    centerX!! + firstRadius!! * (starTextRate - 0.05) * cos(textDegreeRadians)
                val textCircleY =
                    centerY!! + firstRadius!! * (starTextRate - 0.05) * sin(textDegreeRadians)
                val nianjiaX =
                    centerX!! + firstRadius!! * (starTextRate - 0.10) * cos(textDegreeRadians)
                val nianjiaY =
                    centerY!! + firstRadius!! * (starTextRate - 0.10) * sin(textDegreeRadians)
                val yuejiaX =
                    centerX!! + firstRadius!! * (starTextRate - 0.15) * cos(textDegreeRadians)
                val yueJiaY =
                    centerY!! + firstRadius!! * (starTextRate - 0.15) * sin(textDegreeRadians)
                val changguiX =
                    centerX!! + firstRadius!! * (starTextRate - 0.20) * cos(textDegreeRadians)
                val changguiY =
                    centerY!! + firstRadius!! * (starTextRate - 0.20) * sin(textDegreeRadians)

                // Star glyph; a missing dictionary entry is reported and replaced by the fallback item
                if (AstrologyViewUtil.starItems().containsKey(it.name)) {
                    // Expanded layouts print expandedName and the others shortName. RI_HU greys
                    // stars that isHighlightStar rejects. FA_DA colours only the model's current
                    // daYun and xiaoYun stars and greys the rest, and every other code colours all
                    // stars.
                    if (isExpandAstrolabeLayout()) {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            val starItemMap = AstrologyViewUtil.starItems()
                            val allItemDaohang = starItemMap.getConstellationItem(it.name)
                            AstrologyViewUtil.drawText(
                                constellationCircleX.toFloat(),
                                constellationCircleY.toFloat(),
                                allItemDaohang.expandedName(),
                                textMidGreyPaint,
                                canvas
                            )
                        } else {
                            when (code) {
                                AstrolabePanEnum.FA_DA -> {
                                    val starItemMap = AstrologyViewUtil.starItems()
                                    val allItemDaohang = starItemMap.getConstellationItem(it.name)
                                    val starText = allItemDaohang.expandedName()
                                    val daYunPaint =
                                        if (it.name == astrolabeFaDaYunModel?.daYun || it.name == astrolabeFaDaYunModel?.xiaoYun) {
                                            val paintItemMap = AstrologyViewUtil.starItems()
                                            val daYunItem = paintItemMap.getConstellationItem(it.name)
                                            daYunItem.paint()
                                        } else {
                                            textMidGreyPaint
                                        }
                                    AstrologyViewUtil.drawText(
                                        constellationCircleX.toFloat(),
                                        constellationCircleY.toFloat(),
                                        starText,
                                        daYunPaint, canvas
                                    )
                                }
                                else -> {
                                    val starItemMap = AstrologyViewUtil.starItems()
                                    val allItemDaohang = starItemMap.getConstellationItem(it.name)
                                    val starText = allItemDaohang.expandedName()
                                    val paintItemMap = AstrologyViewUtil.starItems()
                                    val paintItem = paintItemMap.getConstellationItem(it.name)
                                    AstrologyViewUtil.drawText(
                                        constellationCircleX.toFloat(),
                                        constellationCircleY.toFloat(),
                                        starText,
                                        paintItem.paint(), canvas
                                    )
                                }
                            }
                        }
                    } else {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            val starItemMap = AstrologyViewUtil.starItems()
                            val allItemDaohang = starItemMap.getConstellationItem(it.name)
                            AstrologyViewUtil.drawText(
                                constellationCircleX.toFloat(),
                                constellationCircleY.toFloat(),
                                allItemDaohang.shortName(),
                                textMidGreyPaint, canvas
                            )
                        } else {
                            when (code) {
                                AstrolabePanEnum.FA_DA -> {
                                    val starItemMap = AstrologyViewUtil.starItems()
                                    val allItemDaohang = starItemMap.getConstellationItem(it.name)
                                    val starText = allItemDaohang.shortName()
                                    val daYunPaint =
                                        if (it.name == astrolabeFaDaYunModel?.daYun || it.name == astrolabeFaDaYunModel?.xiaoYun) {
                                            val paintItemMap = AstrologyViewUtil.starItems()
                                            val daYunItem = paintItemMap.getConstellationItem(it.name)
                                            daYunItem.paint()
                                        } else {
                                            textMidGreyPaint
                                        }
                                    AstrologyViewUtil.drawText(
                                        constellationCircleX.toFloat(),
                                        constellationCircleY.toFloat(),
                                        starText,
                                        daYunPaint, canvas
                                    )
                                }
                                else -> {
                                    val starItemMap = AstrologyViewUtil.starItems()
                                    val allItemDaohang = starItemMap.getConstellationItem(it.name)
                                    val starText = allItemDaohang.shortName()
                                    val paintItemMap = AstrologyViewUtil.starItems()
                                    val paintItem = paintItemMap.getConstellationItem(it.name)
                                    AstrologyViewUtil.drawText(
                                        constellationCircleX.toFloat(),
                                        constellationCircleY.toFloat(),
                                        starText,
                                        paintItem.paint(), canvas
                                    )
                                }
                            }
                        }
                    }
                }
                // Retrograde star mark
                if (isNeed49BrightnessStarShow() && it.state == "\u9006") {
                    // The star item's icon paint gets iconFont assigned. The mark uses the
                    // retrograde paint, grey for RI_HU stars that isHighlightStar rejects.
                    val starItemMap = AstrologyViewUtil.starItems()
                    val starType = starItemMap.getConstellationItem(it.name)
                    starType.iconPaint().typeface = iconFont
                    val paint = when (code) {
                        AstrolabePanEnum.RI_HU -> {
                            if (isHighlightStar(it)) AstrologyViewUtil.retrogradePaint() else AstrologyViewUtil.retrogradeGreyPaint()
                        }
                        else -> {
                            AstrologyViewUtil.retrogradePaint()
                        }
                    }
                    AstrologyViewUtil.drawText(
                        changguiX.toFloat(),
                        changguiY.toFloat(), "\ue6f5", paint, canvas
                    )
                }

                // Touch area of the star label
                val xingShuDegreeRadians = Math.toRadians(bean.textDegree)
                // Same 50 by 55 px box as the house numbers, centred on the label, appended in
                // list order for each labelled star and ahead of any outer-chart boxes.
                signRectFList.add(
                    RectF(
                        centerX!! + (labelOffset!! * cos(xingShuDegreeRadians)).toFloat() - 25f,
                        centerY!! - (labelOffset!! * sin(xingShuDegreeRadians)).toFloat() - 30f,
                        centerX!! + (labelOffset!! * cos(xingShuDegreeRadians)).toFloat() + 25f,
                        centerY!! - (labelOffset!! * sin(xingShuDegreeRadians)).toFloat() + 25f
                    )
                )
                // The first part is the degree text, the second the minute text and the third the
                // sign key, in the same order the house loop reads them.
                val (nianjiaDegree, changGuiDegree, yueJiaDegree) = AstrologyViewUtil.splitSignDegree(it.signDegree!!)

                // Leader line from the label to the star's real position
                val xyDegreeRadians = Math.toRadians(360.0 - it.xyDegree)
                linePath.reset()
                // With texts shown, the line starts just outside the label (+0.02 for comparison
                // charts, +0.05 otherwise) and runs out to the star's real angle on altRadius or
                // lineRadius. Without texts, it starts just inside the label and ends on the
                // gapWidth ring where the aspect dots are; for a narrow ming chart at firstRadius
                // 400 that is from 264 px to 248 px.
                if (isNeed49BrightnessStarShow()) {
                    val lineX = if (isBiJiaoPan()) {
                        centerX!!.toDouble() + firstRadius!! * (starTextRate + 0.02) * cos(
                            textDegreeRadians
                        )
                    } else {
                        centerX!!.toDouble() + firstRadius!! * (starTextRate + 0.05) * cos(
                            textDegreeRadians
                        )
                    }
                    val lineY = if (isBiJiaoPan()) {
                        centerY!!.toDouble() + firstRadius!! * (starTextRate + 0.02) * sin(
                            textDegreeRadians
                        )
                    } else {
                        centerY!!.toDouble() + firstRadius!! * (starTextRate + 0.05) * sin(
                            textDegreeRadians
                        )
                    }
                    val passRingX1 = if (isBiJiaoPan()) {
                        centerX!!.toDouble() + (altRadius!!) * cos(xyDegreeRadians)
                    } else {
                        centerX!!.toDouble() + (lineRadius!!) * cos(xyDegreeRadians)
                    }
                    val passRingY1 = if (isBiJiaoPan()) {
                        centerY!!.toDouble() + (altRadius!!) * sin(xyDegreeRadians)
                    } else {
                        centerY!!.toDouble() + (lineRadius!!) * sin(xyDegreeRadians)
                    }
                    linePath.moveTo(lineX.toFloat(), lineY.toFloat())
                    linePath.lineTo(passRingX1.toFloat(), passRingY1.toFloat())
                    val paint = getStarPaint(bean, it)
                    canvas.drawPath(linePath, paint)
                } else {
                    val lineX2 =
                        centerX!!.toDouble() + firstRadius!! * (starTextRate - 0.02) * cos(
                            textDegreeRadians
                        )
                    val lineY2 =
                        centerY!!.toDouble() + firstRadius!! * (starTextRate - 0.02) * sin(
                            textDegreeRadians
                        )
                    val passRingX2 =
                        centerX!!.toDouble() + (gapWidth!!) * cos(xyDegreeRadians)
                    val passRingY2 =
                        centerY!!.toDouble() + (gapWidth!!) * sin(xyDegreeRadians)
                    linePath.moveTo(lineX2.toFloat(), lineY2.toFloat())
                    linePath.lineTo(passRingX2.toFloat(), passRingY2.toFloat())
                    val paint = getStarPaint(bean, it)
                    canvas.drawPath(linePath, paint)
                }

                // Degree, sign and minute texts of the star
                if (isNeed49BrightnessStarShow()) {
                    // Degree, sign and minute texts sit on the three rings inside the name. In the
                    // expanded layout, for stars not greyed, the sign item's paint gets iconFont.
                    AstrologyViewUtil.drawDegreeText(
                        textCircleX.toFloat(),
                        textCircleY.toFloat(),
                        nianjiaDegree,
                        textPaint!!,
                        canvas,
                        DegreeUnit.degrees
                    )
                    if (isExpandAstrolabeLayout()) {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = signItemMap.getConstellationItem2(yueJiaDegree)
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signItem.expandedName(),
                                textGreyPaint, canvas
                            )
                        } else {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = signItemMap.getConstellationItem2(yueJiaDegree)
                            signItem.paint().typeface = iconFont
                            val signTextMap = AstrologyViewUtil.signItems()
                            val signTextItem = signTextMap.getConstellationItem2(yueJiaDegree)
                            val signText = signTextItem.expandedName()
                            val signPaintMap = AstrologyViewUtil.signItems()
                            val signPaintItem = signPaintMap.getConstellationItem2(yueJiaDegree)
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signText,
                                signPaintItem.paint(),
                                canvas
                            )
                        }
                    } else {
                        if (code == AstrolabePanEnum.RI_HU && !isHighlightStar(it)) {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = signItemMap.getConstellationItem2(yueJiaDegree)
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signItem.shortName(),
                                textGreyPaint, canvas
                            )
                        } else {
                            val signTextMap = AstrologyViewUtil.signItems()
                            val signTextItem = signTextMap.getConstellationItem2(yueJiaDegree)
                            val signText = signTextItem.shortName()
                            val signPaintMap = AstrologyViewUtil.signItems()
                            val signPaintItem = signPaintMap.getConstellationItem2(yueJiaDegree)
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signText,
                                signPaintItem.paint(),
                                canvas
                            )
                        }
                    }
                    AstrologyViewUtil.drawDegreeText(
                        yuejiaX.toFloat(),
                        yueJiaY.toFloat(),
                        changGuiDegree,
                        textPaint!!,
                        canvas,
                        DegreeUnit.minutes
                    )
                }
            }
        }
    }

    /**
     * The chart's own stars as points on the inner ring (radius), joined by their aspects. On a
     * fa-da chart the aspects of the current da yun and xiao yun rulers are drawn in full colour.
     */
    fun drawStarsWithYun(list: List<AstrolabeResponse.StarBean>, canvas: Canvas, radius: Float, daYun: String?, xiaoYun: String?) {
        list.forEach { star ->
            val from = Math.toRadians(star.xyDegree)
            val x1 = centerX!! + radius * cos(from).toFloat()
            val y1 = centerY!! - radius * sin(from).toFloat()
            // Each aspect joins this star to the first star in the same list with the partner's
            // name; an aspect whose partner is missing is skipped. Aspect types missing from
            // phaseItems fall back to strokePaint, and on fa-da charts the aspects of stars other
            // than the two rulers are grey.
            star.filterSettingPhase.forEach { phase ->
                val other = list.firstOrNull { it.name == phase.name } ?: return@forEach
                val to = Math.toRadians(other.xyDegree)
                val paint = if (code == AstrolabePanEnum.FA_DA && star.name != daYun && star.name != xiaoYun) strokeDashGreyPointPaint
                else AstrologyViewUtil.phaseItems[phase.phase]?.paint ?: strokePaint!!
                canvas.drawLine(x1, y1, centerX!! + radius * cos(to).toFloat(), centerY!! - radius * sin(to).toFloat(), paint)
            }
            // The 4 px dot is drawn after this star's own lines but before later stars' lines,
            // which can be drawn over it.
            canvas.drawCircle(x1, y1, 4f, AstrologyViewUtil.constellationMap.getConstellationItem(star.name).paint)
        }
    }

    /**
     * A comparison chart: the aspects between the outer chart's stars and the inner chart's
     * stars, drawn on the inner ring (radius).
     */
    fun drawBiJiaoStars(outer: List<AstrolabeResponse.StarBean>, inner: List<AstrolabeResponse.StarBean>, canvas: Canvas, radius: Float) {
        // Lines run from outer-chart star positions to their inner-chart partners, both on the
        // same ring. Unmatched partners are skipped, and aspect types missing from phaseItems use
        // strokePaint.
        outer.forEach { star ->
            val from = Math.toRadians(star.xyDegree)
            val x1 = centerX!! + radius * cos(from).toFloat()
            val y1 = centerY!! - radius * sin(from).toFloat()
            star.filterSettingPhase.forEach { phase ->
                val other = inner.firstOrNull { it.name == phase.name } ?: return@forEach
                val to = Math.toRadians(other.xyDegree)
                val paint = AstrologyViewUtil.phaseItems[phase.phase]?.paint ?: strokePaint!!
                canvas.drawLine(x1, y1, centerX!! + radius * cos(to).toFloat(), centerY!! - radius * sin(to).toFloat(), paint)
            }
        }
        // Only inner stars get 4 px dots, drawn after every line so they sit on top.
        inner.forEach { star ->
            val at = Math.toRadians(star.xyDegree)
            canvas.drawCircle(centerX!! + radius * cos(at).toFloat(), centerY!! - radius * sin(at).toFloat(), 4f,
                AstrologyViewUtil.constellationMap.getConstellationItem(star.name).paint)
        }
    }


    /**
     * Handles only ACTION_DOWN. It tests stars, then houses, then daYun and xiaoYun labels (fa-da
     * only), so where boxes overlap the earlier test wins. Each list index comes from the base
     * class's getClick…Position, and the event always continues to super.onTouchEvent, whose
     * result is returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchInRects(
                        event.x,
                        event.y,
                        signRectFList,
                        AstrologyBaseView.RectFType.SIGN
                    )
                ) {
                    // clickStar is indexed directly, so the position must lie within the list
                    // filled by the last onDraw.
                    val bean = clickStar[getClickStarPosition()]
                    if (bean != null) onStarClick(bean, starClickExtra())
                    performClick()
                } else if (isTouchInRects(
                        event.x,
                        event.y,
                        houseRectFList,
                        AstrologyBaseView.RectFType.HOUSE
                    )
                ) {
                    // The null-checked calls cover a missing chart or house list; get itself still
                    // needs a valid index.
                    astrolabeBean?.house?.get(getClickHousePosition())
                        ?.let { onHouseClick(it) }

                    performClick()
                } else {
                    if (code == AstrolabePanEnum.FA_DA && isTouchInRects(
                            event.x, event.y,
                            daYunRectFList,
                            AstrologyBaseView.RectFType.DAYUN
                        )
                    ) {
                        // As with houses, get needs the position to be a valid index into
                        // daYunDataVO.
                        astrolabeFaDaYunModel?.daYunDataVO?.get(getClickDaYunPosition())
                            ?.let { onYunClick(it, null) }
                        performClick()
                    } else if (code == AstrolabePanEnum.FA_DA && isTouchInRects(
                            event.x, event.y,
                            xiaoYunRectFList,
                            AstrologyBaseView.RectFType.XIAOYUN
                        )
                    ) {
                        //小运的点击
                        clickFaDaList[getClickXiaoYunPosition()].daYunData
                            ?.let { onYunClick(it, clickFaDaList[getClickXiaoYunPosition()].xiaoYunData) }
                        performClick()
                    }
                }
            }

        }

        return super.onTouchEvent(event)
    }

    /**
     * Holds the skin constants 1 to 10, the shared skinCode, the fallback dictionary items and
     * accessors that return the constants. As part of the companion object, skinCode is a single
     * value for every view instance.
     */
    companion object {
        // Skin types
        val BLACK_THEME = 1
        val MODE_GREY = 2
        val GREEN_THEME = 3
        val YELLOW_THEME = 4
        val PINK_THEME = 5
        val BLUE_THEME = 6
        val MODE_MID_GREY = 7
        val MODE_DARK = 8
        val DUOSE_THEME = 9
        /**
         * Shares the default grey branch in applyThemePaints().
         */
        val EXTRA_THEME = 10

        /**
         * The skin in use; picking it again in the skin sheet changes nothing.
         */
        var skinCode: Int = MODE_GREY

        /**
         * Same value as skinCode's starting value and each view's starting skin.
         */
        fun defaultSkinCode(): Int = MODE_GREY

        /**
         * Fixed fallback planet item, built with the Fire type and the fire colours. It is one
         * shared instance, returned by both defaultConstellationItem and getConstellationItem.
         */
        val SUN_ITEM = AstrologyViewUtil.Companion.ConstellationItem(
            "\u65e5", "\u592a\u9633", "\ue6dd",
            "\u751f\u547d\u529b\u3001\u4eba\u683c\u3001\u81ea\u7531\u610f\u5fd7",
            AstrologyViewUtil.Companion.AstrologyType.Fire,
            AstrologyViewUtil.fireColor, AstrologyViewUtil.fireLightColor, AstrologyViewUtil.planetColor
        )

        /**
         * Fixed fallback sign item, also of the Fire type with the fire colours;
         * defaultConstellationItem2 and ariesItem return this same instance.
         */
        val ARIES_ITEM = AstrologyViewUtil.Companion.ConstellationItem2(
            "\u7f8a", "\u767d\u7f8a\u5ea7", "\ue6df", "\u706b", "\ue6cf",
            AstrologyViewUtil.Companion.AstrologyType.Fire,
            AstrologyViewUtil.fireColor, AstrologyViewUtil.fireLightColor, AstrologyViewUtil.signColor,
            AstrologyViewUtil.fireColor
        )

        /** The item a planet missing from the dictionary is drawn with. */
        fun defaultConstellationItem(): AstrologyViewUtil.Companion.ConstellationItem = SUN_ITEM

        /** The item a sign missing from the dictionary is drawn with. */
        fun defaultConstellationItem2(): AstrologyViewUtil.Companion.ConstellationItem2 = ARIES_ITEM

        /**
         * Takes no argument and always returns SUN_ITEM, like defaultConstellationItem.
         */
        fun getConstellationItem(): AstrologyViewUtil.Companion.ConstellationItem = SUN_ITEM

        fun ariesItem(): AstrologyViewUtil.Companion.ConstellationItem2 = ARIES_ITEM

        /**
         * The named accessors map to the constants: whiteTheme is MODE_GREY, peachTheme
         * MODE_MID_GREY, sanSeTheme MODE_DARK and tenTheme EXTRA_THEME, while the rest match their
         * names.
         */
        fun whiteTheme(): Int = MODE_GREY

        fun blackTheme(): Int = BLACK_THEME

        fun blueTheme(): Int = BLUE_THEME

        fun duoSeTheme(): Int = DUOSE_THEME

        fun greenTheme(): Int = GREEN_THEME

        fun peachTheme(): Int = MODE_MID_GREY

        fun pinkTheme(): Int = PINK_THEME

        fun sanSeTheme(): Int = MODE_DARK

        fun tenTheme(): Int = EXTRA_THEME

        fun yellowTheme(): Int = YELLOW_THEME
    }
}
