/*
 * Lays out a circular astrology chart by turning fractional rates into pixel radii around the
 * chart centre. computeLayout empties the per-layout lists and applies the theme paints. It then
 * picks a set of rates from the chart code, wide mode and skin, and multiplies each rate by
 * firstRadius. For picture skins it also builds a scaled, rotated background bitmap, then requests
 * a redraw. The rate and radius fields are shared state, so a branch that does not assign a rate
 * keeps the value from the previous call. centerX, centerY and firstRadius must be non-null before
 * computeLayout runs, and firstLineDegree must be too when a picture skin is active.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import kotlin.math.roundToInt

class AstrologyView : AstrologyBaseView {
    var outBackgroundPaint: Paint? = null
    var inBackgroundPaint: Paint? = null
    var daYunPaint: Paint? = null
    var textPaint: Paint? = null
    /**
     * Each derived radius stays null until computeLayout runs, and then equals firstRadius times
     * its matching rate; for example, fourRadius is firstRadius times fourRate.
     */
    private var innerRingRadius: Float? = null
    private var altRadius: Float? = null
    private var fourRadius: Float? = null
    private var fiveRadius: Float? = null
    private var outerRingRadius: Float? = null
    private var signRadius: Float? = null
    private var aspectLineWidth: Float? = null
    private var outStarRadius: Float? = null
    private var daYunStarRadius: Float? = null
    private var angleStep: Float? = null
    private var labelOffset: Float? = null
    private var gapWidth: Float? = null
    private var lightFourRadius: Float? = null
    private var lineRadius: Float? = null
    /**
     * Read only for picture skins, where it sets the background rotation; it must be non-null
     * there or the !! throws.
     */
    var firstLineDegree: Double? = null
    var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null
    var astrolabeFadaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null
    var daYunRect: RectF? = null
    var xiaoYunRect: RectF? = null
    var fiveRate: Float? = null
    var sixRate: Float? = null
    var outStarRate: Float? = null
    var daYunStarRate: Float? = null
    var xiaoYunStarRate: Float? = null
    var lightFourRate: Float? = null
    var lineFirstRate: Float? = null
    var lightThirdRate: Float? = null
    var background_2: Bitmap? = null
    val daYunPath = Path()
    val xiaoYunPath = Path()
    var signRectFList = ArrayList<RectF>()
    var houseRectFList = ArrayList<RectF>()
    var xiaoYunRectFList = ArrayList<RectF>()
    var daYunRectFList = ArrayList<RectF>()
    var outerData = ArrayList<AstrologyBaseView.ClickFaDa>()
    var clickStar = ArrayList<AstrolabeResponse.StarBean>()
    /**
     * Placement transform for background_2: first a translation that centres the bitmap on the
     * chart, then a rotation about the chart centre. It is reset and rebuilt on each picture-skin
     * layout.
     */
    var matrix1 = Matrix()
    /**
     * Defaults that computeLayout overwrites; a rate of 0.85 means 85% of firstRadius, or 340 px
     * when firstRadius is 400.
     */
    var secondRate = 0.85f
    var thirdRate = 0.77f
    var houseRate = 0.77f
    var fourRate = 0.67f
    var starTextRate = 0.6f
    var starPointRate = 0.53f
    var signRadiusRate = 0.92f
    /**
     * Takes one of the four companion codes. The first three, and only they, use 0.84 for
     * lineFirstRate; every other value gets 0.85.
     */
    var skin = MODE_GREY
    val path = Path()
    /**
     * Sets the background bitmap's diameter as a fraction of the chart diameter.
     */
    var lightRadiusRate = 0.995f

    /**
     * Works out the ring radii, sizes and rectangles for the chart and sets up the
     * background bitmap and its rotation.
     */
    fun computeLayout() {
        // The RectF lists and clickStar are emptied so that entries from a previous layout do not
        // carry over into this one.
        signRectFList.clear()
        houseRectFList.clear()

        xiaoYunRectFList.clear()
        daYunRectFList.clear()

        clickStar.clear()

        applyThemePaints()

        // Reset on every call because the FA_DA branch lowers it to 0.795; without this, a later
        // layout of another chart type would keep the smaller background.
        lightRadiusRate = 0.995f
        when (code) {
            //法大
            AstrolabePanEnum.FA_DA -> {
                lightRadiusRate = 0.795f
                secondRate = 0.9f
                thirdRate = 0.8f
                // Wide mode shrinks most inner rings; for example, houseRate drops from 0.61 to
                // 0.3.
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

                // Square centred on the chart with a half-side of firstRadius times 0.85; with
                // firstRadius 400 it spans centre ±340.
                daYunRect = RectF(
                    centerX!! - firstRadius!! * (secondRate - 0.05f),
                    centerY!! - firstRadius!! * (secondRate - 0.05f),
                    centerX!! + firstRadius!! * (secondRate - 0.05f),
                    centerY!! + firstRadius!! * (secondRate - 0.05f)
                )
                // The 0.95 factor equals xiaoYunStarRate, so this rect's edge lies on the same
                // circle as angleStep below (380 px when firstRadius is 400).
                xiaoYunRect = RectF(
                    centerX!! - firstRadius!! * (0.95f),
                    centerY!! - firstRadius!! * (0.95f),
                    centerX!! + firstRadius!! * (0.95f),
                    centerY!! + firstRadius!! * (0.95f)
                )
                daYunStarRadius = firstRadius!! * daYunStarRate!!
                angleStep = firstRadius!! * xiaoYunStarRate!!
                fiveRadius = firstRadius!! * fiveRate!!

                // The stroke width is the band between the 0.9 and 0.8 rings, 40 px for
                // firstRadius 400. Because the stroke is centred on daYunRect's 0.85 circle, it
                // fills that band exactly. daYunPaint must be non-null by this point.
                daYunPaint!!.strokeWidth = firstRadius!! * (secondRate - thirdRate)
                lightFourRadius = firstRadius!! * lightFourRate!!
                outerRingRadius = firstRadius!! * sixRate!!
            }
            //比较 命宫  除法大之外的
            else -> {
                // isBiPan is tested first, so a chart that also satisfies isMingPan still gets the
                // Bi layout.
                when {
                    isBiPan() -> {
                        if (isWideMode) {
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
                                lineFirstRate =
                                    if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                                lightThirdRate = 0.23f

                                // In this branch only outStarRadius and fiveRadius are refreshed;
                                // the other Bi and Ming branches leave fiveRadius holding whatever
                                // value it had before.
                                outStarRadius = firstRadius!! * outStarRate!!
                                fiveRadius = firstRadius!! * fiveRate!!

                            } else {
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
                            secondRate = 0.85f
                            thirdRate = 0.76f
                            houseRate = 0.80f
                            outStarRate = 0.67f
                            // Non-wide comparison charts pull the fourth ring and the star rings
                            // inward, from 0.62 to 0.53.
                            fourRate = if (isBiJiaoPan()) 0.53f else 0.62f
                            starTextRate = if (isBiJiaoPan()) 0.58f else 0.68f
                            starPointRate = if (isBiJiaoPan()) 0.53f else 0.62f
                            signRadiusRate = 0.92f
                            outStarRadius = firstRadius!! * outStarRate!!
                            lineFirstRate =
                                if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) 0.84f else 0.85f
                        }
                    }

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
                        // Reports an analytics event when the chart is neither a Bi nor a Ming
                        // chart, then falls back to the same rates the Ming branch uses.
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

        // These derivations run for every chart type. lineFirstRate has been set by each branch,
        // so the !! on it cannot fail here.
        innerRingRadius = firstRadius!! * secondRate
        altRadius = firstRadius!! * thirdRate
        fourRadius = firstRadius!! * fourRate
        signRadius = firstRadius!! * signRadiusRate
        aspectLineWidth = firstRadius!! * houseRate
        labelOffset = firstRadius!! * starTextRate
        gapWidth = firstRadius!! * starPointRate
        lineRadius = firstRadius!! * lineFirstRate!!
        // Skins with a picture background: scale it to the chart and rotate it to the first line
        if (skin == MODE_GREY || skin == MODE_MID_GREY || skin == MODE_DARK || skin == DUOSE_THEME) {
            // Each picture skin decodes its own mipmap resource, so the choice of bitmap depends
            // only on skin.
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
            // Square bitmap sized to the chart diameter times lightRadiusRate. With firstRadius
            // 400 that gives 636 px for FA_DA and 796 px otherwise.
            background_2 = Bitmap.createScaledBitmap(
                bitmap!!,
                (firstRadius!! * 2 * lightRadiusRate).roundToInt(),
                (firstRadius!! * 2 * lightRadiusRate).roundToInt(), true
            )
            // Width divided by 2 is integer division, so an odd width is truncated; 795 would give
            // 397.
            var left = centerX!! - background_2!!.width / 2
            var top = centerY!! - background_2!!.height / 2
            matrix1.reset()
            // The translation comes before the rotation so that the bitmap is centred first and
            // then turned about the chart centre, not about its own corner.
            matrix1.postTranslate(left.toFloat(), top.toFloat())
            // The rotation is 180 minus firstLineDegree; firstLineDegree 30 gives 150 degrees.
            matrix1.postRotate(-firstLineDegree!!.toFloat() + 180f, centerX!!, centerY!!)
        }
        // Schedules a redraw so that the new radii and background are used on the next draw.
        invalidate()
    }

    /**
     * Skin codes stored in skin. Codes 0 to 3 each select a background image in computeLayout.
     */
    companion object {
        @JvmField
        val MODE_GREY = 0

        @JvmField
        val MODE_MID_GREY = 1

        @JvmField
        val MODE_DARK = 2

        @JvmField
        val DUOSE_THEME = 3
    }
}
