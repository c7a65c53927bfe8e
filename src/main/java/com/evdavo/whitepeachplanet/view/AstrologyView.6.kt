/*
 * Draws a circular astrology chart on a Canvas and records tap targets for the things it draws.
 * onDraw works in fixed layers: it fills concentric rings chosen by code, skin and isSimpleMode,
 * then draws the logo. Next come the axes, house lines, sign and house labels, and house numbers
 * from astrolabeBean, then the star layers, then the daYun and xiaoYun rings from
 * astrolabeFaDaYunModel. Each draw rebuilds houseRectFList, clickStar and, when the model is set,
 * daYunRectFList, xiaoYunRectFList and clickFaDaList. All radii, paints, rects and the bitmap are
 * read with !!, so they must be set before the view draws.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.utils.UmengPointUtils

/**
 * Builds on AstrologyBaseView, which supplies centerX, centerY, firstRadius, code, isSimpleMode,
 * angleStep and the shared paints and theme constants used below.
 */
class AstrologyView : AstrologyBaseView {

    /**
     * Drawn through bitmapMatrix only when skin is MODE_GREY, MODE_DARK, MODE_MID_GREY or
     * DUOSE_THEME, so it must be non-null for those skins and may stay null for the rest.
     */
    var backgroundBitmap: Bitmap? = null
    /**
     * The four paints here are dereferenced with !! in onDraw, so a draw throws
     * NullPointerException if a branch reaches one that was never assigned.
     */
    var outBackgroundPaint: Paint? = null
    var inBackgroundPaint: Paint? = null
    var daYunPaint: Paint? = null
    var textPaint: Paint? = null

    /**
     * Radii of the chart rings in canvas pixels, measured from (centerX, centerY). They stay null
     * until assigned, and onDraw reads each one with !!, so every radius the current code and skin
     * branch touches must already be set.
     */
    var innerRingRadius: Float? = null
    var altRadius: Float? = null
    var fourRadius: Float? = null
    var fiveRadius: Float? = null
    var outerRingRadius: Float? = null
    var signRadius: Float? = null
    var houseTextRadius: Float? = null
    var daYunTextRadius: Float? = null
    var xiaoYunTextRadius: Float? = null
    var extraRadius: Float? = null
    var gapWidth: Float? = null
    var lineRadius: Float? = null

    /**
     * Base angle in degrees for the evenly spaced cusp lines, sign glyphs and house labels. When
     * it is null, the whole house section and the outer-star layer are skipped.
     */
    var firstLineDegree: Double? = null
    /**
     * Source of houses and stars; while it is null, only the rings, the logo and any yun data are
     * drawn.
     */
    var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null
    /**
     * When non-null, onDraw adds the daYun and xiaoYun layers and rebuilds the three yun lists;
     * when null, none of that code runs.
     */
    var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null
    /**
     * Bounding ovals passed to Path.arcTo for the highlighted daYun arc and xiaoYun arc; both must
     * be set whenever a matching daYun is present in the model.
     */
    var daYunRect: RectF? = null
    var xiaoYunRect: RectF? = null
    /**
     * Both paths are reset before each use and reused on every frame, so onDraw builds no new Path
     * objects for the arcs.
     */
    val daYunArcPath = Path()
    val innerPath = Path()

    /**
     * Hit boxes rebuilt on every draw. houseRectFList follows house order, and each yun list
     * follows the order in which its labels are drawn.
     */
    var houseRectFList = ArrayList<RectF>()
    var xiaoYunRectFList = ArrayList<RectF>()
    var daYunRectFList = ArrayList<RectF>()
    /**
     * One entry per xiaoYun label, pairing the parent daYun item with the outerData item, in the
     * same order as xiaoYunRectFList.
     */
    var clickFaDaList = ArrayList<AstrologyBaseView.ClickFaDa>()
    /**
     * Stars drawn on the current frame; it is cleared at the start of onDraw and refilled from
     * filterSettingStar and, for the isBiJiaoPan case, filterSettingOutStar.
     */
    var clickStar = ArrayList<AstrolabeResponse.StarBean>()
    /**
     * Transform applied to backgroundBitmap; onDraw only reads it, so the bitmap appears wherever
     * the matrix puts it.
     */
    var bitmapMatrix: Matrix = Matrix()

    /**
     * House labels sit at firstRadius × (signRadiusRate − 0.01); with the default 0.92 and
     * firstRadius 400, that is 364 pixels from the center.
     */
    var signRadiusRate = 0.92f
    /**
     * Selects paints and layering all through onDraw; it starts at MODE_GREY until something
     * assigns another theme constant.
     */
    var skin = MODE_GREY
    /**
     * Reused for the two axis segments and reset before each one.
     */
    val linePath = Path()
    /**
     * Shortens the outer end of cusp lines for the four bitmap skins; with firstRadius 400 the
     * line starts at 398 instead of 400.
     */
    var outerLineRate = 0.995f

    /**
     * Draws one full frame in a fixed layer order: ring fills and outlines, logo, axes and houses,
     * stars, then yun arcs and the pointer line. Each drawCircle paints over whatever is already
     * at those pixels, so moving a call changes which ring shows. The tap lists are rebuilt here,
     * so they always describe the last frame drawn.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onDraw(canvas: Canvas) {
        // Clears the house and star hit lists first, so a frame drawn without houses or stars
        // leaves them empty instead of holding stale entries.
        houseRectFList.clear()
        clickStar.clear()

        // FA_DA gets its own ring stack, which reaches out to outerRingRadius. The other stacks
        // are picked by isBiPan() and isMingPan(); if code fits none of the three, no rings are
        // drawn at all.
        if(code == AstrolabePanEnum.FA_DA){
            // The first fill covers the disc of radius firstRadius. BLUE_THEME, MODE_GREY and
            // MODE_DARK share outBackgroundPaint for it, and any skin not listed falls back to
            // inBackgroundPaint.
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
            // The innerRingRadius disc is filled, then given an outline at once with strokePaint
            // so its edge still shows over the fill.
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
            canvas.drawCircle(centerX!!,centerY!!,innerRingRadius!!,strokePaint!!)
            canvas.drawCircle(centerX!!,centerY!!,altRadius!!,outBackgroundPaint!!)
            // The bitmap goes after the altRadius fill and before the fourRadius and fiveRadius
            // fills, so those smaller layers can paint over it.
            if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
            }
            // isSimpleMode swaps which paint each skin uses on fourRadius and which on fiveRadius.
            // For MODE_GREY, simple mode puts outBackgroundPaint on fourRadius and
            // inBackgroundPaint on fiveRadius, and non-simple mode does the reverse.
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

            // The outerRingRadius fill comes after the inner rings, so its color only shows
            // outside the inner discs, but only if outerRingRadius is the larger radius.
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
            // MODE_GREY and MODE_DARK outline lineRadius and fiveRadius; every other skin outlines
            // altRadius instead.
            if(skin==MODE_GREY || skin==MODE_DARK ){
                canvas.drawCircle(centerX!!,centerY!!,lineRadius!!,strokePaint!!)
                canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,strokePaint!!)
            }else{
                canvas.drawCircle(centerX!!,centerY!!,altRadius!!,strokePaint!!)
            }

            // BLACK_THEME is the only skin that leaves the outer ring without an outline.
            if(skin!=BLACK_THEME){
                canvas.drawCircle(centerX!!,centerY!!,outerRingRadius!!,strokePaint!!)
            }
        }else if(isBiPan()){
            if(isSimpleMode){
                // This is the only ring stack where the axes and house lines later stop at
                // fiveRadius. The later checks on isSimpleMode, isBiJiaoPan() and skin must stay
                // in step with this branch.
                if(isBiJiaoPan()){
                    canvas.drawCircle(centerX!!,centerY!!,firstRadius!!,outBackgroundPaint!!)
                    if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                        canvas.drawBitmap(backgroundBitmap!!,bitmapMatrix, null)
                    }
                    // Only MODE_GREY and MODE_DARK fill innerRingRadius with outBackgroundPaint
                    // here; all other skins use inBackgroundPaint.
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

                    // BLACK_THEME's branch is empty, so it gets no outlines. DUOSE_THEME outlines
                    // innerRingRadius where the other skins outline lineRadius.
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

                    // The four bitmap skins fill fiveRadius with whitePaint and outline it; other
                    // skins fill it with outBackgroundPaint and give it no outline.
                    if(skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME){
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,whitePaint)
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,strokePaint!!)
                    }else{
                        canvas.drawCircle(centerX!!,centerY!!,fiveRadius!!,outBackgroundPaint!!)
                    }
                }else{
                    // This draws the same sequence, call for call, as the simple-mode isMingPan()
                    // branch below, so the two look identical for every skin.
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
                // This draws the same sequence, call for call, as the non-simple isMingPan()
                // branch, with MODE_MID_GREY and DUOSE_THEME filling innerRingRadius with their
                // own paints.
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
            // isMingPan() charts use the same two layouts, simple and non-simple, without the
            // isBiJiaoPan() case.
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


        // The logo goes over the rings but under the axes, house lines and labels drawn next.
        // logo, logoLeft and logoTop must be set, and this runs even when code fits no ring
        // branch.
        canvas.drawBitmap(logo!!,logoLeft!!,logoTop!!, null)
        // The house layer needs a bean, a non-null firstLineDegree and a non-empty house list. The
        // reads below also index houses 3, 6 and 9, so the list is expected to hold at least ten
        // entries.
        astrolabeBean?.let {bean->
            if(firstLineDegree!=null && bean.house?.isNotEmpty()==true){
                // Axes through the cusps of houses 1/7 and 4/10
                val startScience = bean.house!![0].xyDegree
                // Each axis joins the cusps of two opposite houses, so it is one straight segment
                // through the center: entries 0 and 6 for the first axis, 3 and 9 for the second.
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
                // The axes end at outerRingRadius for FA_DA, at fiveRadius for the simple
                // isBiJiaoPan() layout with the four bitmap skins, and at fourRadius in every
                // other case.
                if(code==AstrolabePanEnum.FA_DA){
                    // Polar to screen: x = cx + r·cos θ and y = cy − r·sin θ. The minus makes
                    // degrees run counter-clockwise from the 3 o'clock direction, because screen y
                    // grows downward. For example, θ = 90°, r = 100 and center (500, 500) give the
                    // point (500, 400), straight above the center.
                    line1StartX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(startScience!!)).toFloat()
                    line1StartY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(startScience)).toFloat()


                    line1EndX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(endScience!!)).toFloat()
                    line1EndY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(endScience)).toFloat()


                    line2StartX =centerX!! + outerRingRadius!! * Math.cos(Math.toRadians(startScience2!!)).toFloat()
                    line2StartY =centerY!! - outerRingRadius!! * Math.sin(Math.toRadians(startScience2)).toFloat()


                    line2EndX =centerX!! +outerRingRadius!! * Math.cos(Math.toRadians(endScience2!!)).toFloat()
                    line2EndY =centerY!! -outerRingRadius!! * Math.sin(Math.toRadians(endScience2)).toFloat()
                }else if(isBiPan()){

                    // The skin list matches the simple isBiJiaoPan() ring stack, which fills
                    // fiveRadius white for the same four skins.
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

                // Reset is needed because without it the path would still hold the first axis, and
                // the second drawPath would stroke both segments again.
                linePath.reset()
                linePath.moveTo(line1StartX,line1StartY)
                linePath.lineTo(line1EndX,line1EndY)
                canvas.drawPath(linePath,strokeDashPaint!!)

                linePath.reset()
                linePath.moveTo(line2StartX,line2StartY)
                linePath.lineTo(line2EndX,line2EndY)
                canvas.drawPath(linePath,strokeDashPaint!!)

                // One pass per house draws its boundary line, cusp line, sign glyph, label, number
                // and hit box.
                val houseCount = bean.house!!.size
                for(houseIndex in 0 until houseCount){
                    val house = bean.house!![houseIndex]
                    val houseNumber = house.house
                    // degree1 is the house's own position (xyDegree). degree2 ignores the house
                    // data apart from house 0's startDegree and steps 30° per index. For example,
                    // firstLineDegree 180 with startDegree 15 gives 255° for index 2.
                    val degree1 = Math.toRadians(house.xyDegree!!)
                    val degree2 = Math.toRadians(firstLineDegree!!+bean.house!![0].startDegree!!+houseIndex*30)

                    var houseLineStartX:Float? = null
                    var houseLineStartY:Float? = null
                    var houseLineEndX:Float? = null
                    var houseLineEndY:Float? = null
                    var cuspStartX:Float? = null
                    var cuspStartY:Float? = null
                    var cuspEndX:Float? = null
                    var cuspEndY:Float? = null
                    // Each chart type sets its own inner and outer radii for both lines. FA_DA
                    // house lines run from fourRadius, or lineRadius for the bitmap skins, out to
                    // outerRingRadius, and its cusp lines span altRadius to fourRadius.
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
                        // In the simple isBiJiaoPan() layout, house lines always span lineRadius
                        // to fiveRadius whatever the skin, to match the rings drawn for that
                        // layout.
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
                        // For isBiPan() and isMingPan(), cusp lines run inward from the chart edge
                        // to innerRingRadius. The bitmap skins pull the outer end in by
                        // outerLineRate.
                        if(skin!=MODE_GREY && skin!=MODE_DARK && skin!=DUOSE_THEME && skin!=MODE_MID_GREY){
                            cuspStartX = centerX!! + firstRadius!! * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * Math.sin(degree2).toFloat()
                        }else{
                            cuspStartX = centerX!! + firstRadius!! * outerLineRate * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * outerLineRate * Math.sin(degree2).toFloat()
                        }
                        cuspEndX = centerX!! + innerRingRadius!! * Math.cos(degree2).toFloat()
                        cuspEndY = centerY!! - innerRingRadius!! * Math.sin(degree2).toFloat()
                    }else if(isMingPan()){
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
                            cuspStartX = centerX!! + firstRadius!! * outerLineRate * Math.cos(degree2).toFloat()
                            cuspStartY = centerY!! - firstRadius!! * outerLineRate * Math.sin(degree2).toFloat()
                        }
                        cuspEndX = centerX!! + innerRingRadius!! * Math.cos(degree2).toFloat()
                        cuspEndY = centerY!! - innerRingRadius!! * Math.sin(degree2).toFloat()
                    }

                    // Cusp lines appear only outside simple mode. MODE_GREY draws them thick and
                    // white, MODE_DARK skips them entirely, and every other skin uses strokePaint.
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

                    // In simple mode the sign glyph sits at the house's own angle. Otherwise it is
                    // spaced by index: with firstLineDegree 0 and an angleStep of 30, index 2
                    // lands at 0 + 17 + 60 = 77°.
                    val signDegree = if(isSimpleMode){
                        house.xyDegree
                    }else{
                        firstLineDegree!! + 17 + houseIndex.toDouble() * angleStep
                    }
                    val signRadian = Math.toRadians(signDegree!!)
                    // The house label uses the same spacing as the glyph with a 10° offset instead
                    // of 17°, so with the same numbers index 2 lands at 70°.
                    val labelRadian = Math.toRadians(firstLineDegree!! + 10 + houseIndex.toDouble() * angleStep)
                    // Sign glyphs sit on signRadius, while labels sit on the 0.91·firstRadius
                    // circle computed on the next lines.
                    val signX = centerX!! + signRadius!! * Math.cos(signRadian).toFloat()
                    val signY = centerY!! - signRadius!! * Math.sin(signRadian).toFloat()
                    val labelX = centerX!! + (firstRadius!! * (signRadiusRate - 0.01) * Math.cos(labelRadian)).toFloat()
                    val labelY = centerY!! - (firstRadius!! * (signRadiusRate - 0.01) * Math.sin(labelRadian)).toFloat()
                    // This picks the sign by position in the map's iteration order, so house index
                    // n uses the nth entry, and the map must hold at least houseCount entries. In
                    // simple mode the value is replaced below.
                    var signItem = AstrologyViewUtil.signItems().values.toList()[houseIndex]
                    // By how it is used, part 0 is the degree text, part 1 the minute text and
                    // part 2 the key for looking up the sign in signItems().
                    val degreeParts = AstrologyViewUtil.splitSignDegree(house.signDegree!!)
                    val degreeText = degreeParts[0]
                    val minuteText = degreeParts[1]
                    val signKey = degreeParts[2]
                    if(useShortText()){
                        // Simple mode looks the sign up by the key from signDegree, and the !!
                        // requires that key to exist in signItems(). Non-simple mode uses the
                        // positional entry.
                        val signText = if(isSimpleMode){
                            AstrologyViewUtil.signItems()[signKey]!!.shortSignText()
                        }else{
                            signItem.shortSignText()
                        }
                        // In simple mode, the assignment inside this expression swaps signItem for
                        // the keyed entry, so text and paint come from the same sign. Outside
                        // simple mode, MODE_DARK overrides the sign's own paint with
                        // bigTextWhitePaint.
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

                    // House labels appear only outside simple mode. useAltSigns() picks the map,
                    // and the label comes from that map's nth entry by iteration order. MODE_DARK
                    // forces textWhitePaint; other skins use the entry's housePaint().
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

                    // House numbers go on the houseTextRadius circle at each house's own
                    // textDegree, which is separate from xyDegree.
                    val textRadian = Math.toRadians(house.textDegree!!)
                    val numberX = (houseTextRadius!! * Math.cos(textRadian)).toFloat() + centerX!!
                    val numberY = centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat()
                    // MODE_DARK colors each number with the meanPaint of its houseMeans() entry,
                    // and the !! requires an entry for every house number. MODE_GREY uses
                    // textBlackPaint and every other skin uses textPaint.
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
                    // The hit box around the number is 50 wide and 55 tall, reaching 30 above and
                    // 25 below. A number at (300, 200) gives RectF(275, 170, 325, 225), and the
                    // list index matches the house index.
                    houseRectFList.add(RectF(
                        centerX!! + (houseTextRadius!! * Math.cos(textRadian)).toFloat() - 25f,
                        centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat() - 30f,
                        centerX!! + (houseTextRadius!! * Math.cos(textRadian)).toFloat() + 25f,
                        centerY!! - (houseTextRadius!! * Math.sin(textRadian)).toFloat() + 25f))

                    // Simple mode prints the degree 7° before the house's xyDegree and the minute
                    // 7° after it, on signRadius. xyDegree 100 puts them at 93° and 107°, on
                    // either side of the glyph.
                    if(isSimpleMode){
                        val degreeStart = Math.toRadians(house.xyDegree!! - 7)
                        val degreeEnd = Math.toRadians(house.xyDegree!! + 7)
                        val degreeX = centerX!! + signRadius!! * Math.cos(degreeStart).toFloat()
                        val degreeY = centerY!! - signRadius!! * Math.sin(degreeStart).toFloat()
                        val minuteX = centerX!! + signRadius!! * Math.cos(degreeEnd).toFloat()
                        val minuteY = centerY!! - signRadius!! * Math.sin(degreeEnd).toFloat()
                        // BLUE_THEME and MODE_DARK use textWhitePaint here; all other skins use
                        // textPaint.
                        val paint = if(skin!=BLUE_THEME && skin!=MODE_DARK) textPaint!! else textWhitePaint!!
                        AstrologyViewUtil.drawDegreeText(degreeX,degreeY,degreeText,paint,canvas,DegreeUnit.degrees)
                        AstrologyViewUtil.drawDegreeText(minuteX,minuteY,minuteText,paint,canvas,DegreeUnit.minutes)
                    }
                }
            }
        }

        // This star layer depends only on filterSettingStar, unlike the house layer, which also
        // needs firstLineDegree.
        val stars = astrolabeBean?.filterSettingStar

        if(stars!=null && stars.isNotEmpty()){
            // The paired star drawing is used only for isBiJiaoPan() with both star lists
            // non-empty. Otherwise the inner stars are drawn with the model's current daYun and
            // xiaoYun, which are null when there is no model.
            if(isBiJiaoPan()&& astrolabeBean?.filterSettingOutStar?.isNotEmpty()==true && astrolabeBean?.filterSettingStar?.isNotEmpty()==true){
                drawBiJiaoStars(astrolabeBean?.filterSettingOutStar!!,astrolabeBean?.filterSettingStar!!,canvas,gapWidth!!)
            }else{
                drawStarsWithYun(astrolabeBean?.filterSettingStar!!,canvas,gapWidth!!,astrolabeFaDaYunModel?.daYun,astrolabeFaDaYunModel?.xiaoYun)
            }
            // drawStars2 runs in both cases on the inner stars, which then join clickStar for this
            // frame.
            drawStars2(canvas,astrolabeBean?.filterSettingStar!!)
            clickStar.addAll(astrolabeBean?.filterSettingStar!!)
        }

        val starsOut = astrolabeBean?.filterSettingOutStar
        // Outer stars are drawn only for isBiJiaoPan(), and only with firstLineDegree set. They
        // are appended to clickStar after the inner stars, so inner stars come first in the list.
        if(astrolabeBean!=null && firstLineDegree!=null){
            if(starsOut!=null && starsOut.isNotEmpty() && isBiJiaoPan()){
                drawStars(canvas,starsOut)
                clickStar.addAll(starsOut)
            }
        }



        // Inside apply, daYun, xiaoYun, daYunDataVO and pointDegree refer to the model, while it
        // and data refer to list items. daYunDataVO is read with !!, so it must be non-null
        // whenever the model is.
        astrolabeFaDaYunModel?.apply {

            // These three lists are cleared only here, so while the model is null they keep
            // whatever the last draw with a model put in them.
            clickFaDaList.clear()
            daYunRectFList.clear()
            xiaoYunRectFList.clear()

            daYunDataVO!!.forEachIndexed { topIndex,it ->
                // Highlight the arc of the current da yun
                if(this.daYun==it.daYun){
                    val startDegree = it.startDegree!!
                    val endDegree = it.endDegree!!
                    it.isInProcess = true
                    daYunArcPath.reset()
                    // Path.arcTo counts degrees clockwise from 3 o'clock, while the chart counts
                    // counter-clockwise, so the start is negated. For startDegree 30 and endDegree
                    // 60, the arc starts at −60 and sweeps 30, which covers chart angles 30 to 60.
                    daYunArcPath.arcTo(daYunRect!!,(0f-endDegree).toFloat(),(endDegree-startDegree).toFloat())
                    canvas.drawPath(daYunArcPath,daYunPaint!!)
                }

                // The last two items get no start-age label. With 10 items, indices 8 and 9 are
                // skipped, and with two or fewer items no age labels appear.
                if(topIndex!=daYunDataVO!!.size-1&&topIndex!=daYunDataVO!!.size-2){
                    val degreePoint1 = Math.toRadians( it.ageDegree!!)
                    val pointX = centerX!! + daYunTextRadius!! * Math.cos(degreePoint1)
                    val pointY = centerY!! - daYunTextRadius!! * Math.sin(degreePoint1)

                    // These five skins draw age labels with textPaint; every other skin uses
                    // textWhitePaint.
                    if((skin==BLUE_THEME || skin==MODE_GREY || skin==MODE_DARK || skin==MODE_MID_GREY || skin==DUOSE_THEME)){
                        AstrologyViewUtil.drawCenteredText(pointX.toFloat(),pointY.toFloat(), formatAge(it.startAge),textPaint!!,canvas)
                    }else{
                        AstrologyViewUtil.drawCenteredText(pointX.toFloat(),pointY.toFloat(), formatAge(it.startAge),textWhitePaint!!,canvas)
                    }
                }

                val degreeText =  Math.toRadians( it.textDegree!!)
                val drawXText = centerX!! + (daYunTextRadius!!) * Math.cos(degreeText)
                val drawYText = centerY!! - (daYunTextRadius!!) * Math.sin(degreeText)

                // Short or full text comes from yunItems() keyed by the item's daYun. A missing
                // key still draws fallbackYunItem(), so one unknown key does not stop the frame.
                if(useShortText()){
                    val yunItems = AstrologyViewUtil.yunItems()
                    val daYunKey = it.daYun
                    val daYunItem = if(yunItems.containsKey(daYunKey)){
                        yunItems.getValue(daYunKey)
                    }else{
                        // A missing key is reported as the xp_dict_fail event through
                        // UmengPointUtils, carrying the key as text. onDraw reruns on every
                        // redraw, so the same missing key is reported again each time the view
                        // draws.
                        UmengPointUtils.onEvent("xp_dict_fail", daYunKey.toString())
                        fallbackYunItem()
                    }
                    AstrologyViewUtil.drawCenteredText(drawXText.toFloat(),drawYText.toFloat(), daYunItem.shortText(),textPaint!!,canvas)
                }else{
                    val yunItems = AstrologyViewUtil.yunItems()
                    val daYunKey = it.daYun
                    val daYunItem = if(yunItems.containsKey(daYunKey)){
                        yunItems.getValue(daYunKey)
                    }else{
                        UmengPointUtils.onEvent("xp_dict_fail", daYunKey.toString())
                        fallbackYunItem()
                    }
                    AstrologyViewUtil.drawCenteredText(drawXText.toFloat(),drawYText.toFloat(), daYunItem.fullText(),textPaint!!,canvas)
                }

                // This uses the same 50 × 55 box as the house numbers, one per daYun item and in
                // daYunDataVO order, including the items that had no age label.
                daYunRectFList.add(RectF(drawXText.toFloat()-25f,drawYText.toFloat()-30f,drawXText.toFloat()+25f,drawYText.toFloat()+25f))

                // Each daYun item gets a boundary line at its startDegree, from firstRadius in to
                // altRadius.
                val startDegreeArc = Math.toRadians(it.startDegree!!)

                val drawStartXForm = centerX!! + (firstRadius!! * Math.cos(startDegreeArc)).toFloat()
                val drawStartYForm = centerY!! - (firstRadius!! * Math.sin(startDegreeArc)).toFloat()
                val drawEndXForm = centerX!! + (altRadius!! * Math.cos(startDegreeArc)).toFloat()
                val drawEndYForm = centerY!! - (altRadius!! * Math.sin(startDegreeArc)).toFloat()


                canvas.drawLine(drawStartXForm,drawStartYForm,drawEndXForm,drawEndYForm,strokePaint!!)

                // Each outerData entry adds a xiaoYun label and a boundary line, and may add a
                // highlight arc.
                if(it.outerData.isNotEmpty()){
                    it.outerData.forEach { data->
                        if(this.daYun==it.daYun){
                            if(this.xiaoYun==data.xiaoYun){
                                val innerStartDegree = data.startDegree
                                val innerEndDegree = data.endDegree

                                data.isInProcess = true

                                innerPath.reset()
                                innerPath.arcTo(xiaoYunRect!!,(0f-innerEndDegree).toFloat(),(innerEndDegree-innerStartDegree).toFloat())
                                canvas.drawPath(innerPath,daYunPaint!!)
                            }
                        }


                        // xiaoYun labels sit on xiaoYunTextRadius at each entry's textDegree.
                        val degreeDraw =  Math.toRadians(data.textDegree)
                        val pointXDraw = centerX!! + xiaoYunTextRadius!! * Math.cos(degreeDraw)
                        val pointYDraw = centerY!! - xiaoYunTextRadius!! * Math.sin(degreeDraw)



                        val degree = Math.toRadians(data.startDegree)
                        val startPointXForm = centerX!! + (firstRadius!! * Math.cos(degree)).toFloat()
                        val startPointYForm = centerY!! - (firstRadius!! * Math.sin(degree)).toFloat()
                        // xiaoYun boundaries run from firstRadius down to innerRingRadius, so they
                        // cross both yun rings, unlike daYun boundaries, which stop at altRadius.
                        val endPointXForm = (innerRingRadius!! * Math.cos(degree)).toFloat() + centerX!!
                        val endPointYForm = centerY!! - (innerRingRadius!! * Math.sin(degree)).toFloat()


                        canvas.drawLine(startPointXForm,startPointYForm,endPointXForm,endPointYForm,strokePaint!!)

                        if(useShortText()){
                            val yunItems = AstrologyViewUtil.yunItems()
                            val xiaoYunKey = data.xiaoYun
                            val xiaoYunItem = if(yunItems.containsKey(xiaoYunKey)){
                                yunItems.getValue(xiaoYunKey)
                            }else{
                                UmengPointUtils.onEvent("xp_dict_fail", xiaoYunKey.toString())
                                fallbackYunItem()
                            }
                            // BLUE_THEME draws xiaoYun labels with textOrangePaint; every other
                            // skin uses textPaint. A missing key falls back and is reported just
                            // as for daYun.
                            AstrologyViewUtil.drawCenteredText(pointXDraw.toFloat(),pointYDraw.toFloat(), xiaoYunItem.shortText(),if(skin== BLUE_THEME){textOrangePaint}else{textPaint!!},canvas)
                        }else{
                            val yunItems = AstrologyViewUtil.yunItems()
                            val xiaoYunKey = data.xiaoYun
                            val xiaoYunItem = if(yunItems.containsKey(xiaoYunKey)){
                                yunItems.getValue(xiaoYunKey)
                            }else{
                                UmengPointUtils.onEvent("xp_dict_fail", xiaoYunKey.toString())
                                fallbackYunItem()
                            }
                            AstrologyViewUtil.drawCenteredText(pointXDraw.toFloat(),pointYDraw.toFloat(), xiaoYunItem.fullText(),if(skin== BLUE_THEME){textOrangePaint}else{textPaint!!},canvas)
                        }

                        // xiaoYunRectFList and clickFaDaList each get exactly one entry per
                        // outerData item in the same pass, so index i in one matches index i in
                        // the other.
                        xiaoYunRectFList.add(RectF(pointXDraw.toFloat()-25f,pointYDraw.toFloat()-30f,pointXDraw.toFloat()+25f,pointYDraw.toFloat()+25f))

                        clickFaDaList.add(AstrologyBaseView.ClickFaDa(it,data))

                    }
                }
            }

            // This runs once after the loop and draws the model's pointer line over all the yun
            // rings.
            astrolabeFaDaYunModel?.apply {

                // pointDegree uses the chart's counter-clockwise degrees, and the line runs from
                // altRadius out to firstRadius.
                val degree = Math.toRadians(pointDegree)

                val startPointXForm = centerX!! + altRadius!! * Math.cos(degree)
                val startPointYForm = centerY!! - altRadius!! * Math.sin(degree)
                val endPointXForm = centerX!! + firstRadius!! * Math.cos(degree)
                val endPointYForm = centerY!! - firstRadius!! * Math.sin(degree)

                // MODE_GREY and MODE_DARK draw the pointer thick and black, BLUE_THEME uses
                // strokeThickPaint, and the other listed skins use thick white. A skin missing
                // from every branch gets no pointer line.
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
}
