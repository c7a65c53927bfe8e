package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

class AstrologyView(context: Context, attrs: AttributeSet?) : AstrologyBaseView(context, attrs) {
    /**
     * These paths are allocated once and reused rather than created for each draw.
     */
    private val daYunArcPath = Path()
    private val innerPath = Path()

    private var outBackgroundPaint: Paint? = null

    private var inBackgroundPaint: Paint? = null

    private var daYunPaint: Paint? = null

    private var textPaint: Paint? = null

    /**
     * The geometry fields start null and hold no value until they are assigned.
     */
    private var centerX: Float? = null
    private var centerY: Float? = null
    private var innerRingRadius: Float? = null
    private var outerRingRadius: Float? = null
    private var signRadius: Float? = null
    private var houseRadius: Float? = null
    private var firstRadius: Float? = null
    private var thirdRadius: Float? = null
    private var thirdLineRadius: Float? = null
    private var fourRadius: Float? = null
    private var fiveRadius: Float? = null
    private var sixRadius: Float? = null

    private var lineRadius: Float? = null

    private var lineFirstRate: Float? = null

    private var startAngle: Double? = null

    private var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null

    private var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null

    private var daYunRect: RectF? = null
    private var xiaoYunRect: RectF? = null

    private var signRectFList: ArrayList<RectF> = arrayListOf()
    private var houseRectFList: ArrayList<RectF> = arrayListOf()
    private var xiaoYunRectFList: ArrayList<RectF> = arrayListOf()
    private var daYunRectFList: ArrayList<RectF> = arrayListOf()
    private var clickFaDaList: ArrayList<AstrologyBaseView.ClickFaDa> = arrayListOf()
    private var clickStar: ArrayList<AstrolabeResponse.StarBean> = arrayListOf()

    private var lineSize: Float? = null
    private var signSize: Float? = null
    private var fourSize: Float? = null
    private var fourPeachSize: Float? = null
    private var starSize: Float? = null
    private var signFiveSize: Float? = null
    private var fourTextSize: Float? = null
    private var fiveTextSize: Float? = null

    private var background: Bitmap? = null

    private var matrix1: Matrix = Matrix()

    /**
     * These fractions fall in order: signRadiusRate 0.92, then outStarRate 0.85, houseRate and
     * daYunStarRate 0.77, fourRate 0.67, starTextRate 0.6 and starPointRate 0.53.
     */
    private var outStarRate = 0.85f
    private var houseRate = 0.77f
    private var daYunStarRate = 0.77f
    private var fourRate = 0.67f

    private var starTextRate = 0.6f
    private var starPointRate = 0.53f
    private var signRadiusRate = 0.92f

    /**
     * Starts as MODE_GREY, so applyThemePaints() gives the grey set until skin changes.
     */
    private var skin = MODE_GREY

    private val linePath: Path = Path()

    /**
     * Kept just below 1 (0.995).
     */
    private var lightRadiusRate = 0.995f

    // Picks the background, stroke and text paints for the current skin
    fun applyThemePaints() {
        // Only the listed skins have a branch. With EXTRA_THEME or any other value, nothing is
        // reassigned, so every paint keeps its previous value, which is null if no theme has been
        // applied yet.
        when (skin) {
            BLACK_THEME -> {
                outBackgroundPaint = getBlackPaint()
                inBackgroundPaint = getGreyPaint()
                // Stroke paints go through the base-class setters, while the background, text and
                // da-yun paints are fields of this view.
                setStrokePaint(getStrokeBlackPaint())
                setStrokeThickPaint(getStrokeThickBlackPaint())
                setStrokeDashPaint(getStrokeDashBlackPaint())
                textPaint = getTextWhitePaint()
                // daYunPaint is only assigned for FA_DA charts. For any other code it keeps
                // whatever an earlier call left, and it is never cleared.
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

            // MODE_GREY and MODE_DARK share the grey stroke paints and getDaYunBaiTaoPaint(). They
            // differ only in the background and text paints.
            MODE_GREY -> {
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

            MODE_DARK -> {
                if (code == AstrolabePanEnum.FA_DA) {
                    daYunPaint = getDaYunBaiTaoPaint()
                }
                outBackgroundPaint = getSanSePaint()
                // The inner background here uses the same white paint that MODE_GREY uses for its
                // outer background.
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
         * Has no branch in applyThemePaints(), so selecting it leaves the paints unchanged.
         */
        val EXTRA_THEME = 10

        /**
         * The colour arguments run fireColor, then fireLightColor, then planetColor, which matches
         * the Fire type given.
         */
        val SUN_ITEM = AstrologyViewUtil.Companion.ConstellationItem(
            "\u65e5", "\u592a\u9633", "\ue6dd",
            "\u751f\u547d\u529b\u3001\u4eba\u683c\u3001\u81ea\u7531\u610f\u5fd7",
            AstrologyViewUtil.Companion.AstrologyType.Fire,
            AstrologyViewUtil.fireColor, AstrologyViewUtil.fireLightColor, AstrologyViewUtil.planetColor
        )

        /**
         * ConstellationItem2 takes one more text field and a fourth colour than ConstellationItem.
         * Here the fourth colour repeats fireColor, and signColor is used in place of planetColor.
         */
        val ARIES_ITEM = AstrologyViewUtil.Companion.ConstellationItem2(
            "\u7f8a", "\u767d\u7f8a\u5ea7", "\ue6df", "\u706b", "\ue6cf",
            AstrologyViewUtil.Companion.AstrologyType.Fire,
            AstrologyViewUtil.fireColor, AstrologyViewUtil.fireLightColor, AstrologyViewUtil.signColor,
            AstrologyViewUtil.fireColor
        )
    }
}
