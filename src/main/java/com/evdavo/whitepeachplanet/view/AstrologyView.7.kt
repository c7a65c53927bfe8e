/*
 * A chart view that stores the drawing settings and data passed to its setters, and turns a
 * touch-down into a click on a star, house or fortune period. Each setter only stores its
 * argument, except setSkin2, which also calls computeLayout(). The hit-test lists and the data
 * lists they index should be set before touches arrive. onTouchEvent tests the sign rects, then
 * the house rects, then, only when code is FA_DA, the daYun and xiaoYun rects, and hands the
 * matching item to the base callbacks.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

@StabilityInferred(parameters = 0)
class AstrologyView : AstrologyBaseView {

    /**
     * The bitmap and paints stay null until their setters run.
     */
    private var background: Bitmap? = null
    private var textPaint: Paint? = null
    private var daYunPaint: Paint? = null
    private var outBackgroundPaint: Paint? = null
    private var inBackgroundPaint: Paint? = null
    /**
     * These nullable rates and the first-line angle have no default, unlike the non-null rates
     * below, so they are null until set.
     */
    private var lineFirstRate: Float? = null

    private var lightThirdRate: Float? = null
    private var firstLineDegree: Double? = null
    /**
     * The house click reads this bean's house list by position.
     */
    private var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null
    /**
     * The daYun click reads this model's daYunDataVO list by position.
     */
    private var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null
    private var daYunRect: RectF? = null
    private var xiaoYunRect: RectF? = null
    private var fiveRate: Float? = null
    private var sixRate: Float? = null
    private var outStarRate: Float? = null
    private var daYunStarRate: Float? = null
    private var xiaoYunStarRate: Float? = null

    private var lightFourRate: Float? = null

    //点击行星的范围list
    private var signRectFList = ArrayList<RectF>()

    //点击宫位变化大小的范围
    private var houseRectFList = ArrayList<RectF>()

    //点击小运变化
    private var xiaoYunRectFList = ArrayList<RectF>()

    //点击大运变化
    private var daYunRectFList = ArrayList<RectF>()

    //处理小运点击数据
    private var clickFaDaList = ArrayList<ClickFaDa>()

    //点击星耀之后的弹窗数据
    private var clickStar = ArrayList<AstrolabeResponse.StarBean>()

    /**
     * setMatrix1 replaces this instance with the caller's matrix rather than copying it.
     */
    private var matrix1: Matrix = Matrix()

    /**
     * Each rate is a share of the view length, per the notes, so on a 1000 px view 0.85
     * corresponds to 850 px and 0.53 to 530 px.
     */
    private var secondRate = 0.85f  //第二圈外背景图片高度在整个view长度占比
    private var thirdRate = 0.77f  //第三圈大黄线黑点所在的高度
    private var houseRate = 0.77f  //宫位的高度
    private var fourRate = 0.67f //第四圈黄线高度
    private var starTextRate = 0.6f  //星耀名称高度
    private var starPointRate = 0.53f //星耀那一小点高度
    private var signRadiusRate = 0.92f //星座text半径大小
    /**
     * Starts as MODE_GREY. setSkin, setDefaultSkin and setSkin2 all overwrite it.
     */
    private var skin = MODE_GREY

    private var lightRadiusRate = 0.995f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The tests run in a fixed order, so a point inside both a sign rect and a house
                // rect fires only the star click.
                if (isTouchInRects(
                        event.x,
                        event.y,
                        signRectFList,
                        AstrologyBaseView.RectFType.SIGN
                    )
                ) {
                    // clickStar is indexed directly, so it must hold an entry at the position
                    // reported for the sign hit.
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
                    // If astrolabeBean or its house list is null, no callback runs, but
                    // performClick below still does.
                    astrolabeBean?.house?.get(getClickHousePosition())
                        ?.let { onHouseClick(it) }

                    performClick()
                } else {
                    // The daYun and xiaoYun rects are tested only in FA_DA mode. In any other mode
                    // a touch outside the sign and house rects triggers nothing here.
                    if (code == AstrolabePanEnum.FA_DA && isTouchInRects(
                            event.x, event.y,
                            daYunRectFList,
                            AstrologyBaseView.RectFType.DAYUN
                        )
                    ) {
                        // The daYun click passes null as the xiaoYun argument, which tells it
                        // apart from a xiaoYun click.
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
                        // Both values passed above come from the clickFaDaList entry at the
                        // xiaoYun position. When its daYunData is null, no callback runs, but
                        // performClick still fires.
                        performClick()
                    }
                }
            }

        }

        // The base result is returned in every case, so a handled click here does not by itself
        // consume the event.
        return super.onTouchEvent(event)
    }

    fun setAstrolabeBean(astrolabeBean: AstrolabeResponse.AstrolabeBean?) {
        this.astrolabeBean = astrolabeBean
    }

    fun setAstrolabeFadaYunModel(astrolabeFadaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel?) {
        this.astrolabeFaDaYunModel = astrolabeFadaYunModel
    }

    fun setBackground(bitmap: Bitmap?) {
        this.background = bitmap
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show up in star clicks. The
     * other list setters behave the same way.
     */
    fun setClickStar(clickStar: ArrayList<AstrolabeResponse.StarBean>) {
        this.clickStar = clickStar
    }

    fun setDaYunPaint(paint: Paint?) {
        this.daYunPaint = paint
    }

    fun setDaYunRect(daYunRect: RectF?) {
        this.daYunRect = daYunRect
    }

    fun setDaYunRectFList(daYunRectFList: ArrayList<RectF>) {
        this.daYunRectFList = daYunRectFList
    }

    fun setDaYunStarRate(daYunStarRate: Float?) {
        this.daYunStarRate = daYunStarRate
    }

    /**
     * Does the same as setSkin: it stores the value without recomputing the layout.
     */
    fun setDefaultSkin(skin: Int) {
        this.skin = skin
    }

    fun setFirstLineDegree(firstLineDegree: Double?) {
        this.firstLineDegree = firstLineDegree
    }

    fun setFiveRate(fiveRate: Float?) {
        this.fiveRate = fiveRate
    }

    fun setFourRate(fourRate: Float) {
        this.fourRate = fourRate
    }

    fun setHouseRate(houseRate: Float) {
        this.houseRate = houseRate
    }

    fun setHouseRectFList(houseRectFList: ArrayList<RectF>) {
        this.houseRectFList = houseRectFList
    }

    fun setInBackgroundPaint(paint: Paint?) {
        this.inBackgroundPaint = paint
    }

    fun setLightFourRate(lightFourRate: Float?) {
        this.lightFourRate = lightFourRate
    }

    fun setLightRadiusRate(lightRadiusRate: Float) {
        this.lightRadiusRate = lightRadiusRate
    }

    fun setLightThirdRate(lightThirdRate: Float?) {
        this.lightThirdRate = lightThirdRate
    }

    fun setLineFirstRate(lineFirstRate: Float?) {
        this.lineFirstRate = lineFirstRate
    }

    fun setMatrix1(matrix: Matrix) {
        this.matrix1 = matrix
    }

    fun setOutBackgroundPaint(paint: Paint?) {
        this.outBackgroundPaint = paint
    }

    fun setOutStarRate(outStarRate: Float?) {
        this.outStarRate = outStarRate
    }

    fun setOuterData(outerData: ArrayList<ClickFaDa>) {
        this.clickFaDaList = outerData
    }

    fun setSecondRate(secondRate: Float) {
        this.secondRate = secondRate
    }

    fun setSignRadiusRate(signRadiusRate: Float) {
        this.signRadiusRate = signRadiusRate
    }

    fun setSignRectFList(signRectFList: ArrayList<RectF>) {
        this.signRectFList = signRectFList
    }

    fun setSixRate(sixRate: Float?) {
        this.sixRate = sixRate
    }

    fun setSkin(skin: Int) {
        this.skin = skin
    }

    /**
     * Unlike setSkin, this recomputes the layout at once, so a new skin takes effect without a
     * separate layout pass.
     */
    fun setSkin2(skin: Int) {
        this.skin = skin
        computeLayout()
    }

    fun setStarPointRate(starPointRate: Float) {
        this.starPointRate = starPointRate
    }

    fun setStarTextRate(starTextRate: Float) {
        this.starTextRate = starTextRate
    }

    fun setTextPaint(paint: Paint?) {
        this.textPaint = paint
    }

    fun setThirdRate(thirdRate: Float) {
        this.thirdRate = thirdRate
    }

    fun setXiaoYunRect(xiaoYunRect: RectF?) {
        this.xiaoYunRect = xiaoYunRect
    }

    fun setXiaoYunRectFList(xiaoYunRectFList: ArrayList<RectF>) {
        this.xiaoYunRectFList = xiaoYunRectFList
    }

    fun setXiaoYunStarRate(xiaoYunStarRate: Float?) {
        this.xiaoYunStarRate = xiaoYunStarRate
    }


    companion object {

        /**
         * Despite its name, this returns the result of getSunItem().
         */
        fun getConstellationItem(): AstrologyViewUtil.Companion.ConstellationItem {
            return getSunItem()
        }

        fun ariesItem(): AstrologyViewUtil.Companion.ConstellationItem2 {
            return getAriesItem()
        }

        /**
         * Each theme function returns the Int from the matching get…Theme() call.
         */
        fun whiteTheme(): Int {
            return getWhiteTheme()
        }

        fun blackTheme(): Int {
            return getBlackTheme()
        }

        fun blueTheme(): Int {
            return getBlueTheme()
        }

        fun duoSeTheme(): Int {
            return getDuoSeTheme()
        }

        fun greenTheme(): Int {
            return getGreenTheme()
        }

        fun peachTheme(): Int {
            return getPeachTheme()
        }

        fun pinkTheme(): Int {
            return getPinkTheme()
        }

        fun sanSeTheme(): Int {
            return getSanSeTheme()
        }

        fun tenTheme(): Int {
            return getTenTheme()
        }

        fun yellowTheme(): Int {
            return getYellowTheme()
        }

    }
}
