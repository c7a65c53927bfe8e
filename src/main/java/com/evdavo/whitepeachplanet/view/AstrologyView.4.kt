/*
 * Takes a FaDa model, a chart bean, a first-line degree and a pan code through bindData, stores
 * them and then starts the inherited computeLayout pass. The pan code feeds three predicates that
 * sort AstrolabePanEnum values into groups, and it also chooses how getStarPaint picks a star's
 * paint. getStarPaint looks up paints in AstrologyViewUtil.constellationItemMap() by star name.
 * When a name is missing, it sends an xp_dict_fail event through UmengPointUtils and falls back to
 * the inherited constellationItem. formatAge turns a decimal age into whole years with the 岁
 * suffix.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.utils.UmengPointUtils

class AstrologyView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : AstrologyBaseView(context, attributeSet ) {

    /**
     * These three fields stay null until bindData runs. They are public, so they can also be
     * assigned directly.
     */
    var firstLineDegree: Double? = null
    var astrolabeBean: AstrolabeResponse.AstrolabeBean? = null
    var astrolabeFaDaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel? = null

    /**
     * Keeps the text before the first dot of the Double's string form, so 23.7 becomes "23.7",
     * then "23", then "23岁". The fraction is cut off, not rounded.
     */
    fun formatAge(age: Double): String = age.toString().split(".")[0] + "岁"

    fun bindData(
        fadaModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel?,
        tempBean: AstrolabeResponse.AstrolabeBean,
        firstLineDegree: Double,
        code: AstrolabePanEnum
    ) {
        // All four values are assigned before computeLayout() is called, so that call runs with
        // the new data in place. Reordering would let it run before they are set.
        this.astrolabeFaDaYunModel = fadaModel
        this.firstLineDegree = firstLineDegree
        this.astrolabeBean = tempBean
        this.code = code
        computeLayout()
    }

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
     * Shares RI_HU, XING_YUN and the BI_* codes with isBiJiaoPan. It also accepts CI_XIAN,
     * SAN_XIAN, RI_FAN and YUE_FAN, and it does not consult isExtraComparePan().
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
     * Whatever isExtraComparePan() reports is added to the fixed list, so codes not named here can
     * still count.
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
     * Calls defaultValue only when the lookup yields null, which covers both an absent key and a
     * key mapped to null.
     */
    fun <K, V> Map<K, V>.getOrDefaultLazy(key: K, defaultValue: () -> V): V {
        return this[key] ?: defaultValue ()
    }

    /**
     * starItem is read only in the FA_DA branch, to decide highlighting. In every branch that
     * looks up a paint, the lookup uses expendStar's name.
     */
    fun getStarPaint( starItem: AstrolabeResponse.StarBean, expendStar: AstrolabeResponse.StarBean):Paint
    {
        return when(code){
            AstrolabePanEnum.RI_HU ->{
                // In RI_HU charts, a star that isHighlightStar rejects gets the dashed grey paint
                // and skips the dictionary lookup.
                if(!isHighlightStar(expendStar)){
                    strokeDashGreyPointPaint
                }else {
                    // 星曜不在字典中时埋点，并使用默认星曜项
                    val map = AstrologyViewUtil.constellationItemMap()
                    val name = expendStar.name
                    val item = if (map.containsKey(name)) {
                        map.getValue(name)
                    } else {
                        // If name is null, toString() yields the text "null", and the event
                        // carries that text.
                        UmengPointUtils.trackSimpleEvent("xp_dict_fail", name.toString())
                        constellationItem
                    }
                    item.paint
                }
            }

            AstrolabePanEnum.FA_DA ->{
                // A star is coloured only when its name equals the bound model's daYun or xiaoYun.
                // With no model bound, both safe calls give null, so only a star whose name is
                // also null matches.
                if((starItem.name == astrolabeFaDaYunModel?.daYun) || starItem.name == astrolabeFaDaYunModel?.xiaoYun){
                    // 星曜不在字典中时埋点，并使用默认星曜项
                    val map = AstrologyViewUtil.constellationItemMap()
                    val name = expendStar.name
                    val item = if (map.containsKey(name)) {
                        map.getValue(name)
                    } else {
                        UmengPointUtils.trackSimpleEvent("xp_dict_fail", name.toString())
                        constellationItem
                    }
                    item.paint
                }else{
                    strokeDashGreyPointPaint
                }
            }

            else ->{
                // 星曜不在字典中时埋点，并使用默认星曜项
                val map = AstrologyViewUtil.constellationItemMap()
                val name = expendStar.name
                val item = if (map.containsKey(name)) {
                    map.getValue(name)
                } else {
                    UmengPointUtils.trackSimpleEvent("xp_dict_fail", name.toString())
                    constellationItem
                }
                item.paint
            }
        }
    }

}
