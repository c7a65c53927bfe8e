/*
 * Draws the star layer of a round chart. For each star in the given list that
 * AstrologyViewUtil.distributeStars places, it draws a name glyph, an optional retrograde mark, a
 * leader line from the label to the star's own angle, and degree, sign and minute texts, and it
 * records a touch rectangle. Every position is a polar point around centerX/centerY: the angle is
 * the star's degree plus firstLineDegree, and the radius comes from the radius fields or from
 * firstRadius scaled by starTextRate. The checks code, isExpandAstrolabeLayout(),
 * isNeed49BrightnessStarShow() and isBiJiaoPan() choose paints, name length and which parts are
 * drawn. Dictionary lookups that miss are reported through UmengPointUtils and replaced by a
 * fallback item.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import kotlin.math.cos
import kotlin.math.sin

/**
 * The state fields are public vars that the owner assigns before drawing. drawStars reads them
 * together with centerX, centerY, firstRadius, code and the mode checks, none of which is declared
 * in this class.
 */
class AstrologyView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AstrologyBaseView(context, attrs) {

    /**
     * Paint for the degree and minute texts. It is read only when isNeed49BrightnessStarShow() is
     * true, and it must then be non-null.
     */
    var textPaint: Paint? = null
    /**
     * End radius of the leader line when isNeed49BrightnessStarShow() and isBiJiaoPan() are both
     * true.
     */
    var altRadius: Float? = null
    var secondRadius: Float? = null
    /**
     * Distance from the center to each star's name glyph. The touch rectangles are centred at the
     * same distance.
     */
    var labelOffset: Float? = null
    /**
     * Used as a radius: the leader line ends this far from the center when
     * isNeed49BrightnessStarShow() is false.
     */
    var gapWidth: Float? = null
    /**
     * End radius of the leader line when isNeed49BrightnessStarShow() is true and isBiJiaoPan() is
     * false.
     */
    var lineRadius: Float? = null
    /**
     * Added to every star's degree before anything is placed. Reading it while it is null throws.
     */
    var firstLineDegree: Double? = null
    /**
     * Consulted only for FA_DA charts: a star whose name equals its daYun or xiaoYun is drawn with
     * its own paint instead of grey.
     */
    var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null
    /**
     * One rectangle is appended for each star that distributeStars placed, in list order. This
     * method never removes entries, so a second drawStars call adds a second set.
     */
    var signRectFList = arrayListOf<RectF>()
    /**
     * Fraction of firstRadius that anchors the inner text rings and the start of the leader line.
     * With 0.6 and firstRadius 400, the rings lie at 220, 200, 180 and 160, and the line starts at
     * 248, 260 or 232 depending on mode.
     */
    var starTextRate = 0.6f
    /**
     * The same Path is reused for every leader line. reset() before each star keeps earlier
     * segments from being stroked again.
     */
    val linePath = Path()

    /**
     * Walks the list in order, so a later star paints over an earlier one where they overlap. Each
     * star gets its textDegree set and is then matched to its placed entry by name. A matched star
     * gets the glyph, retrograde mark, touch rectangle, leader line and texts, in that order.
     */
    fun drawStars(
        canvas: Canvas, list: List<AstrolabeResponse.StarBean>
    ) {
        // Entries are matched back to list items by name only, so two stars with the same name
        // both get the first entry.
        val lexiMap = AstrologyViewUtil.distributeStars(list, 7.0, true)
        for (i in list.indices) {
            val bean = list[i]
            // This writes into the caller's StarBean before matching, so textDegree is updated
            // even for a star that is then skipped. Example: degree 30 with firstLineDegree 90
            // gives textDegree 120.
            bean.textDegree = bean.degree + firstLineDegree!!
            // A star whose name has no entry in lexiMap is skipped entirely: no glyph, line, text
            // or touch rectangle.
            val allItem = lexiMap.firstOrNull { it.name == bean.name }
            // Inside this block, it is the lexiMap entry, which supplies name, state, xyDegree and
            // signDegree. The angle still comes from bean.textDegree.
            allItem?.let {
                // Positions of the star glyph and its text rings along the star's angle
                val textDegreeRadians = Math.toRadians(360.0 - bean.textDegree)
                val constellationCircleX =
                    centerX!! + labelOffset!! * cos(textDegreeRadians)
                val constellationCircleY =
                    centerY!! + labelOffset!! * sin(textDegreeRadians)
                // There are four inner rings, at starTextRate minus 0.05, 0.10, 0.15 and 0.20,
                // times firstRadius. Below, they carry in order the first split degree, the sign
                // name, the second split degree and the retrograde mark.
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
                // If starTextRate drops below 0.2, this radius turns negative and the point lands
                // on the opposite side of the center.
                val changguiX =
                    centerX!! + firstRadius!! * (starTextRate - 0.20) * cos(textDegreeRadians)
                val changguiY =
                    centerY!! + firstRadius!! * (starTextRate - 0.20) * sin(textDegreeRadians)

                // Star glyph; a missing dictionary entry is reported and replaced by the fallback item
                if (AstrologyViewUtil.starItems().containsKey(it.name)) {
                    // The expanded layout draws expandedName() and the compact one draws
                    // shortName(). The paint choice is the same in both halves.
                    if (isExpandAstrolabeLayout()) {
                        // RI_HU stars for which isFightStar2 is false are drawn in
                        // textMidGreyPaint.
                        if (code == AstrolabePanEnum.RI_HU && !isFightStar2(it)) {
                            val starItemMap = AstrologyViewUtil.starItems()
                            val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                starItemMap.getValue(it.name)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                fallbackConstellationItem()
                            }
                            AstrologyViewUtil.drawText(
                                constellationCircleX.toFloat(),
                                constellationCircleY.toFloat(),
                                allItemDaohang.expandedName(),
                                textMidGreyPaint,
                                canvas
                            )
                        } else {
                            // FA_DA colours only the daYun and xiaoYun stars; every other code
                            // uses the item's own paint.
                            when (code) {
                                AstrolabePanEnum.FA_DA -> {
                                    val starItemMap = AstrologyViewUtil.starItems()
                                    val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                        starItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
                                    val starText = allItemDaohang.expandedName()
                                    val daYunPaint =
                                        if (it.name == astrolabeFaDaYunModel?.daYun || it.name == astrolabeFaDaYunModel?.xiaoYun) {
                                            val paintItemMap = AstrologyViewUtil.starItems()
                                            val daYunItem = if (paintItemMap.containsKey(it.name)) {
                                                paintItemMap.getValue(it.name)
                                            } else {
                                                UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                                fallbackConstellationItem()
                                            }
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
                                    val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                        starItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
                                    val starText = allItemDaohang.expandedName()
                                    val paintItemMap = AstrologyViewUtil.starItems()
                                    val paintItem = if (paintItemMap.containsKey(it.name)) {
                                        paintItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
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
                        // Same paint choices as the expanded branch above, with shortName() in
                        // place of expandedName().
                        if (code == AstrolabePanEnum.RI_HU && !isFightStar2(it)) {
                            val starItemMap = AstrologyViewUtil.starItems()
                            val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                starItemMap.getValue(it.name)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                fallbackConstellationItem()
                            }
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
                                    val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                        starItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
                                    val starText = allItemDaohang.shortName()
                                    val daYunPaint =
                                        if (it.name == astrolabeFaDaYunModel?.daYun || it.name == astrolabeFaDaYunModel?.xiaoYun) {
                                            val paintItemMap = AstrologyViewUtil.starItems()
                                            val daYunItem = if (paintItemMap.containsKey(it.name)) {
                                                paintItemMap.getValue(it.name)
                                            } else {
                                                UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                                fallbackConstellationItem()
                                            }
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
                                    val allItemDaohang = if (starItemMap.containsKey(it.name)) {
                                        starItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
                                    val starText = allItemDaohang.shortName()
                                    val paintItemMap = AstrologyViewUtil.starItems()
                                    val paintItem = if (paintItemMap.containsKey(it.name)) {
                                        paintItemMap.getValue(it.name)
                                    } else {
                                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                                        fallbackConstellationItem()
                                    }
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
                    val starItemMap = AstrologyViewUtil.starItems()
                    val starType = if (starItemMap.containsKey(it.name)) {
                        starItemMap.getValue(it.name)
                    } else {
                        UmengPointUtils.reportEvent("xp_dict_fail", it.name.toString())
                        fallbackConstellationItem()
                    }
                    // Sets iconFont on the item's icon paint. The mark itself is drawn with one of
                    // the retrograde paints chosen next.
                    starType.iconPaint().typeface = iconFont
                    // RI_HU follows the glyph greying: stars for which isFightStar2 is false get
                    // the grey retrograde paint. All other codes get retrogradePaint().
                    val paint = when (code) {
                        AstrolabePanEnum.RI_HU -> {
                            if (isFightStar2(it)) AstrologyViewUtil.retrogradePaint() else AstrologyViewUtil.retrogradeGreyPaint()
                        }
                        else -> {
                            AstrologyViewUtil.retrogradePaint()
                        }
                    }
                    // Drawn on the innermost ring, at starTextRate minus 0.20.
                    AstrologyViewUtil.drawText(
                        changguiX.toFloat(),
                        changguiY.toFloat(), "\ue6f5", paint, canvas
                    )
                }

                // Touch area of the star label
                val xingShuDegreeRadians = Math.toRadians(bean.textDegree)
                // The box extends 25 units either side, 30 above and 25 below. With labelOffset
                // 100 and textDegree 0, it spans (cx+75, cy-30) to (cx+125, cy+25). It is added
                // even for a star whose glyph was not drawn.
                signRectFList.add(
                    RectF(
                        centerX!! + (labelOffset!! * cos(xingShuDegreeRadians)).toFloat() - 25f,
                        centerY!! - (labelOffset!! * sin(xingShuDegreeRadians)).toFloat() - 30f,
                        centerX!! + (labelOffset!! * cos(xingShuDegreeRadians)).toFloat() + 25f,
                        centerY!! - (labelOffset!! * sin(xingShuDegreeRadians)).toFloat() + 25f
                    )
                )
                // signDegree must be non-null for every matched star, or this throws. The three
                // parts feed the degree text, the minute text and the sign lookup key, in that
                // order.
                val (nianjiaDegree, changGuiDegree, yueJiaDegree) = AstrologyViewUtil.splitSignDegree(it.signDegree!!)

                // Leader line from the label to the star's real position
                val xyDegreeRadians = Math.toRadians(360.0 - it.xyDegree)
                linePath.reset()
                // When isNeed49BrightnessStarShow() is true, the line starts just outside the text
                // rings and ends at altRadius or lineRadius. The start is 0.02 past starTextRate
                // when isBiJiaoPan() is true and 0.05 past it otherwise.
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
                    // The end radius is altRadius when isBiJiaoPan() is true and lineRadius
                    // otherwise. Only the one the mode reads needs to be set.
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
                    // getStarPaint receives both the list bean and the placed entry, so the line
                    // colour may depend on either.
                    val paint = getStarPaint(bean, it)
                    canvas.drawPath(linePath, paint)
                } else {
                    // No text rings are drawn in this mode, so the line starts 0.02 inside
                    // starTextRate and ends at gapWidth.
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
                    // The first split part, drawn on the outermost text ring with
                    // DegreeUnit.degrees.
                    AstrologyViewUtil.drawDegreeText(
                        textCircleX.toFloat(),
                        textCircleY.toFloat(),
                        nianjiaDegree,
                        textPaint!!,
                        canvas,
                        DegreeUnit.degrees
                    )
                    // Sign name for the third split part. A missing key reports xp_dict_fail2 with
                    // the key and uses fallbackConstellationItem2(). Grey paint is used for RI_HU
                    // stars for which isFightStar2 is false; other stars use the item's paint.
                    if (isExpandAstrolabeLayout()) {
                        if (code == AstrolabePanEnum.RI_HU && !isFightStar2(it)) {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = if (signItemMap.containsKey(yueJiaDegree)) {
                                signItemMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signItem.expandedName(),
                                textGreyPaint, canvas
                            )
                        } else {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = if (signItemMap.containsKey(yueJiaDegree)) {
                                signItemMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            // Only this expanded branch assigns iconFont to the sign item's paint
                            // before drawing. The compact branch below draws with the paint as it
                            // stands.
                            signItem.paint().typeface = iconFont
                            val signTextMap = AstrologyViewUtil.signItems()
                            val signTextItem = if (signTextMap.containsKey(yueJiaDegree)) {
                                signTextMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            val signText = signTextItem.expandedName()
                            val signPaintMap = AstrologyViewUtil.signItems()
                            val signPaintItem = if (signPaintMap.containsKey(yueJiaDegree)) {
                                signPaintMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signText,
                                signPaintItem.paint(),
                                canvas
                            )
                        }
                    } else {
                        // Same choices as the expanded branch above, with shortName() in place of
                        // expandedName().
                        if (code == AstrolabePanEnum.RI_HU && !isFightStar2(it)) {
                            val signItemMap = AstrologyViewUtil.signItems()
                            val signItem = if (signItemMap.containsKey(yueJiaDegree)) {
                                signItemMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signItem.shortName(),
                                textGreyPaint, canvas
                            )
                        } else {
                            val signTextMap = AstrologyViewUtil.signItems()
                            val signTextItem = if (signTextMap.containsKey(yueJiaDegree)) {
                                signTextMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            val signText = signTextItem.shortName()
                            val signPaintMap = AstrologyViewUtil.signItems()
                            val signPaintItem = if (signPaintMap.containsKey(yueJiaDegree)) {
                                signPaintMap.getValue(yueJiaDegree)
                            } else {
                                UmengPointUtils.reportEvent("xp_dict_fail2", yueJiaDegree.toString())
                                fallbackConstellationItem2()
                            }
                            AstrologyViewUtil.drawText(
                                nianjiaX.toFloat(),
                                nianjiaY.toFloat(),
                                signText,
                                signPaintItem.paint(),
                                canvas
                            )
                        }
                    }
                    // The second split part, drawn on the next ring inward with
                    // DegreeUnit.minutes, below the sign name.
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

}
