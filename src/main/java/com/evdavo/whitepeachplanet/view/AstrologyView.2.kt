/*
 * Draws the planet markers of an astrology chart onto a Canvas, placing each one on a ring around
 * centerX/centerY at its degree rotated by firstLineDegree. For every star it looks up a glyph and
 * paint in constellationMap. In four-wheel mode it also writes degrees, a sign glyph from signMap,
 * minutes and a retrograde icon on successively smaller radii along the same angle. A dashed
 * leader line then joins each label to the xyDegree angle, and a touch rectangle is appended to
 * signRectFList. starTextRadius, outStarRate, firstLineDegree, and lineRadius or fourRadius must
 * be assigned before drawStars runs, since each is read with !!.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum.RI_HU
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.constellationMap
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.drawDegree
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.drawText
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.greyIconPaint
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.iconPaint
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.signMap
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.splitSignDegree
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.spreadStars
import kotlin.math.cos
import kotlin.math.sin

class AstrologyView : AstrologyBaseView {

    /**
     * Used for the fallback 星 glyph and the degree text only when skin is not a grey, dark or
     * mid-grey mode; in that case it must be non-null or the !! throws.
     */
    var textPaint: Paint? = null

    /**
     * End radius of each leader line when not in four-wheel mode.
     */
    var fourRadius: Float? = null

    /**
     * Radius of the ring on which star glyphs are drawn and around which their touch rectangles
     * are built.
     */
    var starTextRadius: Float? = null

    var innerRadius: Float? = null

    /**
     * End radius of each leader line in four-wheel mode.
     */
    var lineRadius: Float? = null

    /**
     * Rotation in degrees added to every star's degree before placing it; for example a star at 30
     * with this set to 90 is placed at 120.
     */
    var firstLineDegree: Double? = null

    /**
     * Multiplier of firstRadius that locates the label column. Four-wheel text rows sit at this
     * rate minus 0.05, 0.1, 0.15 and 0.2, and leader lines start 0.02 beyond it in four-wheel mode
     * or 0.02 inside it otherwise.
     */
    var outStarRate: Float? = null

    /**
     * Hit areas of drawn star glyphs, appended in draw order, one for each star that matched a
     * spread entry.
     */
    var signRectFList: ArrayList<RectF> = ArrayList()

    /**
     * MODE_GREY, MODE_DARK and MODE_MID_GREY select the grey text paints for the fallback glyph
     * and degree text; any other value selects textPaint.
     */
    var skin: Int = MODE_GREY

    /**
     * Single path reused for every leader line; it is reset before each star so each drawPath call
     * draws only one segment.
     */
    val linePath: Path = Path()

    /**
     * Each star's angle comes from its own degree, while name, state, signDegree and xyDegree are
     * read from the spreadStars entry with the same name. A star without such an entry gets
     * textDegree set but nothing drawn. Lookups that miss constellationMap or signMap report an
     * event and fall back to a default item, so one star can report several times.
     */
    fun drawStars(canvas: Canvas, list: List<AstrolabeResponse.StarBean>) {

        isFourWheel()

        val spreadedList = spreadStars(list, 5.0, true)

        list.forEach { star ->
            star.textDegree = star.degree + firstLineDegree!!

            val spreadedStar = spreadedList.find { it.name == star.name }

            spreadedStar?.let {
                // Subtracting from 360 flips the direction because canvas y grows downward. For
                // example, textDegree 120 becomes 240, so cos -0.5 and sin about -0.866 place the
                // glyph up and left of center, counterclockwise as on paper.
                val textDegree = Math.toRadians(360.0 - star.textDegree)

                if (isFourWheel()) { //四和盘画法

                    //画圆圈数字
                    val xStar = (centerX!! + (starTextRadius!! * cos(textDegree))).toFloat()
                    val yStar = (centerY!! + (starTextRadius!! * sin(textDegree))).toFloat()

                    // When the name is known, the fallback branches in the lookups below cannot
                    // run; unknown names draw the plain 星 character instead.
                    val item = constellationMap.containsKey(it.name)
                    if (item) {
                        // isTextOutside chooses between the item's symbol and greySymbol strings.
                        if (isTextOutside()) {
                            // On the RI_HU chart, stars that isHighlighted rejects are drawn grey,
                            // so highlighted ones stand out.
                            if (code == RI_HU && !isHighlighted(it)) {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).symbol, textGreyPaint, canvas)
                            } else {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).symbol, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).paint, canvas)
                            }
                        } else {
                            if (code == RI_HU && !isHighlighted(it)) {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greySymbol, textGreyPaint, canvas)
                            } else {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greySymbol, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).paint, canvas)
                            }
                        }
                    } else {
                        if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                            drawText(xStar, yStar, "星", textGreyPaint, canvas)
                        } else {
                            drawText(xStar, yStar, "星", textPaint!!, canvas)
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
                    if (isFourWheel()) {
                        // Only stars whose state is 逆 get the retrograde icon.
                        if (it.state == "逆") {
                            (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).paint.typeface = iconFont

                            val paint = when (code) {
                                RI_HU -> {
                                    if (isHighlighted(it)) {
                                        iconPaint
                                    } else {
                                        greyIconPaint
                                    }
                                }
                                else -> iconPaint
                            }
                            drawText(degreeXPositionRetrograde, degreeYPositionRetrograde, "\ue6f5", paint, canvas)
                        }
                    }


                    //画星座度数
                    val degreeRaw = splitSignDegree(it.signDegree)
                    var degree0: String = degreeRaw[0]
                    var degree1: String = degreeRaw[1]
                    var sign: String = degreeRaw[2]

                    val paint = if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                        textGreyPaint
                    } else {
                        textPaint!!
                    }

                    drawDegree(degreeXPosition, degreeYPosition, degree0, paint, canvas, DegreeUnit.degrees)

                    if (isTextOutside()) {
                        if (code == RI_HU && !isHighlighted(it)) {
                            // A sign key missing from signMap reports xp_dict_fail2 and draws the
                            // Aries item instead.
                            drawText(degreeXPositionMinute, degreeYPositionMinute, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).text, textGreyPaint, canvas)
                        } else {
                            (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).paint.typeface = iconFont
                            drawText(degreeXPositionMinute, degreeYPositionMinute, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).text, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).paint, canvas)
                        }
                    } else {
                        if (code == RI_HU && !isHighlighted(it)) {
                            drawText(degreeXPositionMinute, degreeYPositionMinute, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).greyText, textGreyPaint, canvas)
                        } else {
                            drawText(degreeXPositionMinute, degreeYPositionMinute, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).greyText, (if (signMap.containsKey(sign)) signMap.getValue(sign) else { UmengPointUtils.onEvent("xp_dict_fail2", sign); getAriesItem() }).paint, canvas)
                        }
                    }

                    // degree1 is drawn with the minutes unit on the row at outStarRate minus 0.15,
                    // just inside the sign glyph.
                    drawDegree(degreeXPositionSign, degreeYPositionSign, degree1, paint, canvas, DegreeUnit.minutes)
                } else {

                    //画圆圈数字
                    val xStar = (centerX!! + (starTextRadius!! * cos(textDegree))).toFloat()
                    val yStar = (centerY!! + (starTextRadius!! * sin(textDegree))).toFloat()

                    val item = constellationMap.containsKey(it.name)
                    if (item) {
                        if (isTextOutside()) {

                            if (code == RI_HU && !isHighlighted(it)) {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).symbol, textMidGreyPaint, canvas)
                            } else {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).symbol, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greyPaint, canvas)
                            }
                        } else {

                            if (code == RI_HU && !isHighlighted(it)) {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greySymbol, textMidGreyPaint, canvas)
                            } else {
                                drawText(xStar, yStar, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greySymbol, (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).greyPaint, canvas)
                            }
                        }
                    } else {
                        if (skin == MODE_GREY || skin == MODE_DARK || skin == MODE_MID_GREY) {
                            drawText(xStar, yStar, "星", textMidGreyPaint, canvas)
                        } else {
                            drawText(xStar, yStar, "星", textPaint!!, canvas)
                        }
                    }
                }

                val textXYDegree = Math.toRadians(star.textDegree)
                // Touch box around the glyph. It uses centerY minus r times sin of the unflipped
                // angle, which gives the same point as the drawn glyph, and extends 20 px left, 30
                // above, 25 right and 25 below it.
                val rectF = RectF(centerX!! + starTextRadius!! * cos(textXYDegree).toFloat() - 20f, centerY!! - starTextRadius!! * sin(textXYDegree).toFloat() - 30f, centerX!! + starTextRadius!! * cos(textXYDegree).toFloat() + 25f, centerY!! - starTextRadius!! * sin(textXYDegree).toFloat() + 25f)
                signRectFList.add(rectF)
                linePath.reset()
                // xyDegree comes from the spread entry and sets where the line ends, while the
                // start follows the label angle, so the line links each label back to the xyDegree
                // direction.
                val xYDegree = Math.toRadians(360.0 - it.xyDegree)

                // In four-wheel mode the line starts 0.02 of firstRadius outside the label column,
                // beyond the text rows; otherwise it starts 0.02 inside it. With firstRadius 400
                // and rate 0.8, that is radius 328 or 312.
                val startXLinePosition = if (isFourWheel()) {
                    (centerX!! + (firstRadius!! * (outStarRate!! + 0.02) * cos(textDegree)))
                } else {
                    (centerX!! + (firstRadius!! * (outStarRate!! - 0.02) * cos(textDegree)))
                }
                val startYLinePosition = if (isFourWheel()) {
                    (centerY!! + (firstRadius!! * (outStarRate!! + 0.02) * sin(textDegree)))
                } else {
                    (centerY!! + (firstRadius!! * (outStarRate!! - 0.02) * sin(textDegree)))
                }
                val endXLinePosition = if (isFourWheel()) {
                    centerX!! + lineRadius!! * cos(xYDegree)
                } else {
                    centerX!! + fourRadius!! * cos(xYDegree)
                }
                val endYLinePosition = if (isFourWheel()) {
                    centerY!! + lineRadius!! * sin(xYDegree)
                } else {
                    centerY!! + fourRadius!! * sin(xYDegree)
                }
                linePath.moveTo(startXLinePosition.toFloat(), startYLinePosition.toFloat())
                linePath.lineTo(endXLinePosition.toFloat(), endYLinePosition.toFloat())

                // Non-highlighted RI_HU stars get a grey dashed stroke; others use the item's own
                // dashed paint, whose lookup may fall back and report xp_dict_fail.
                val paint = if (code == RI_HU && !isHighlighted(it)) {
                    strokeDashGreyPointPaint
                } else {
                    (if (constellationMap.containsKey(it.name)) constellationMap.getValue(it.name) else { UmengPointUtils.onEvent("xp_dict_fail", it.name.toString()); getConstellationItem() }).strokeDashPaint
                }

                canvas.drawPath(linePath, paint)
            }
        }
    }

}
