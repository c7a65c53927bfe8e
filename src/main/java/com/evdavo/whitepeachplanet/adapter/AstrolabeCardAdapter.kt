/*
 * Fills one astrology chart card in a list for each StarBean. The item's planet name is looked up
 * in AstrologyViewUtil's maps to get an element type, and that type sets the card's artwork and
 * progress colour. Fixed string and number matches then pick the planet, sign and house images.
 * The item's phases are sorted and cut to three, and their count decides which of the three phase
 * slots are shown. The score ends the bind as ring progress and text.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.XpjdCardBinding
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import java.util.ArrayList

/**
 * The caller's list is passed as the adapter's data. Each row inflates R.layout.O6 and is reached
 * through the XpjdCardBinding held by BaseDataBindingHolder.
 */
class AstrolabeCardAdapter(list: ArrayList<AstrolabeResponse.StarBean>) :
    BaseQuickAdapter<AstrolabeResponse.StarBean, BaseDataBindingHolder<XpjdCardBinding>>(
        R.layout.O6, //展示的布局
        data = list //数据
    ) {

    /**
     * 一个item的view所需的各种操作都必须在这里进行，包括viewholder中控件的赋值操作、事件监听操作，这就好比一个类似Activity和Fragment的类中，此方法等同于initView方法
     */
    override fun convert(
        holder: BaseDataBindingHolder<XpjdCardBinding>,
        item: AstrolabeResponse.StarBean,
    ) {
        // Flushes any pending data-binding work before the views are set by hand below. The !!
        // throws if the holder has no binding. The apply block after it uses ?. on the same
        // binding.
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding?.apply {
            // The lookup is keyed by item.name, the planet, and not by the sign. A name missing
            // from the map, or an entry with no astrologyType, yields null and lands in the else
            // branch.
            when (AstrologyViewUtil.getConstellationItem3Map()[item.name]?.astrologyType) {
                AstrologyViewUtil.Companion.AstrologyType.Fire -> {
                    // Each element branch sets the same five things. The score background gets its
                    // own image, all three phase backgrounds share one image, and the ring's
                    // finished colour gets one hex value.
                    bgScore.background = getDrawableRes(R.mipmap.U0)
                    bgPhase1.setImageResource(R.mipmap.T0)
                    bgPhase2.setImageResource(R.mipmap.T0)
                    bgPhase3.setImageResource(R.mipmap.T0)
                    magiclProgress.setFinishedColor(Color.parseColor("#FF8484"))
                }

                AstrologyViewUtil.Companion.AstrologyType.Water -> {
                    bgScore.background = getDrawableRes(R.mipmap.s1)
                    bgPhase1.setImageResource(R.mipmap.r1)
                    bgPhase2.setImageResource(R.mipmap.r1)
                    bgPhase3.setImageResource(R.mipmap.r1)
                    magiclProgress.setFinishedColor(Color.parseColor("#88D4FF"))
                }

                AstrologyViewUtil.Companion.AstrologyType.Earth -> {
                    bgScore.background = getDrawableRes(R.mipmap.F0)
                    bgPhase1.setImageResource(R.mipmap.E0)
                    bgPhase2.setImageResource(R.mipmap.E0)
                    bgPhase3.setImageResource(R.mipmap.E0)
                    magiclProgress.setFinishedColor(Color.parseColor("#FFAF81"))
                }

                AstrologyViewUtil.Companion.AstrologyType.Wind -> {
                    bgScore.background = getDrawableRes(R.mipmap.u1)
                    bgPhase1.setImageResource(R.mipmap.t1)
                    bgPhase2.setImageResource(R.mipmap.t1)
                    bgPhase3.setImageResource(R.mipmap.t1)
                    magiclProgress.setFinishedColor(Color.parseColor("#81FF96"))
                }

                else -> {
                    // Unmapped names reuse the Water artwork and colour.
                    bgScore.background = getDrawableRes(R.mipmap.s1)
                    bgPhase1.setImageResource(R.mipmap.r1)
                    bgPhase2.setImageResource(R.mipmap.r1)
                    bgPhase3.setImageResource(R.mipmap.r1)
                    magiclProgress.setFinishedColor(Color.parseColor("#88D4FF"))
                }
            }

//行星
            when (item.name) {
                "Sun" -> {
                    // Planet names are matched as exact, case-sensitive English strings, eleven in
                    // all. Any other name sets neither ivName nor the card background.
                    ivName.setImageResource(R.mipmap.ab)
                    // clAll is nullable in the binding, so ?. skips the background when that view
                    // is absent.
                    clAll?.background = getDrawableRes(R.mipmap.D1)
                }

                "Moon" -> {
                    ivName.setImageResource(R.mipmap.Xa)
                    clAll?.background = getDrawableRes(R.mipmap.z1)
                }

                "Mars" -> {
                    ivName.setImageResource(R.mipmap.Va)
                    clAll?.background = getDrawableRes(R.mipmap.x1)
                }

                "Ascendant" -> {
                    ivName.setImageResource(R.mipmap.Ta)
                    clAll?.background = getDrawableRes(R.mipmap.v1)
                }
                "Mercury" -> {
                    ivName.setImageResource(R.mipmap.bb)
                    clAll?.background = getDrawableRes(R.mipmap.E1)
                }

                "Venus" -> {
                    ivName.setImageResource(R.mipmap.Wa)
                    clAll?.background = getDrawableRes(R.mipmap.y1)
                }

                "Jupiter" -> {
                    ivName.setImageResource(R.mipmap.Za)
                    clAll?.background = getDrawableRes(R.mipmap.B1)
                }

                "Saturn" -> {
                    ivName.setImageResource(R.mipmap.db)
                    clAll?.background = getDrawableRes(R.mipmap.G1)
                }
                "Uranus" -> {
                    ivName.setImageResource(R.mipmap.cb)
                    clAll?.background = getDrawableRes(R.mipmap.F1)
                }
                "Neptune" -> {
                    ivName.setImageResource(R.mipmap.Ua)
                    clAll?.background = getDrawableRes(R.mipmap.w1)
                }
                "Pluto" -> {
                    ivName.setImageResource(R.mipmap.Ya)
                    clAll?.background = getDrawableRes(R.mipmap.A1)
                }
            }

//星座
            when (item.signName) {
                "双子" -> {
                    // signName is matched against twelve Chinese sign names. The same raw string
                    // is later shown as tvCollection's text, so only the icon depends on this
                    // match.
                    ivCollection.setImageResource(R.mipmap.kc)
                }

                "双鱼" -> {
                    ivCollection.setImageResource(R.mipmap.pc)
                }

                "处女" -> {
                    ivCollection.setImageResource(R.mipmap.Gb)
                }

                "天秤" -> {
                    ivCollection.setImageResource(R.mipmap.qc)
                }

                "天蝎" -> {
                    ivCollection.setImageResource(R.mipmap.rc)
                }

                "射手" -> {
                    ivCollection.setImageResource(R.mipmap.mc)
                }

                "巨蟹" -> {
                    ivCollection.setImageResource(R.mipmap.ac)
                }

                "摩羯" -> {
                    ivCollection.setImageResource(R.mipmap.cc)
                }

                "水瓶" -> {
                    ivCollection.setImageResource(R.mipmap.lc)
                }

                "狮子" -> {
                    ivCollection.setImageResource(R.mipmap.jc)
                }

                "白羊" -> {
                    ivCollection.setImageResource(R.mipmap.Fb)
                }

                "金牛" -> {
                    ivCollection.setImageResource(R.mipmap.Zb)
                }
            }

//宫位
            when (item.house) {
                // Only houses 1 to 12 set an icon. Any other value leaves ivHouse as it is.
                1 -> ivHouse.setImageResource(R.mipmap.Kb)
                2 -> ivHouse.setImageResource(R.mipmap.Ob)
                3 -> ivHouse.setImageResource(R.mipmap.Pb)
                4 -> ivHouse.setImageResource(R.mipmap.Qb)
                5 -> ivHouse.setImageResource(R.mipmap.Rb)
                6 -> ivHouse.setImageResource(R.mipmap.Sb)
                7 -> ivHouse.setImageResource(R.mipmap.Tb)
                8 -> ivHouse.setImageResource(R.mipmap.Ub)
                9 -> ivHouse.setImageResource(R.mipmap.Vb)
                10 -> ivHouse.setImageResource(R.mipmap.Lb)
                11 -> ivHouse.setImageResource(R.mipmap.Mb)
                12 -> ivHouse.setImageResource(R.mipmap.Nb)
            }

// 隐藏状态

            val phases = item.filterBenMingPhase
                .sortedWith(AstrologyViewUtil.getPhaseOrder())
                .take(3)

            // The phases were sorted by the comparator from getPhaseOrder and cut to at most
            // three. Their count, from 0 to 3, picks the slot layout, so no other size can reach
            // this when.
            when (phases.size) {
                3 -> {
                    tvPhaseEmpty.visibility = View.GONE
                    // With three phases, every slot and the middle background are shown, and
                    // phases fill slots 1, 2 and 3 in sorted order.
                    groupPhase1.visibility = View.VISIBLE
                    groupPhase2.visibility = View.VISIBLE
                    groupPhase3.visibility = View.VISIBLE
                    bgPhase2.visibility = View.VISIBLE

                    // Every slot follows the same pattern. The title comes from
                    // getConstellationItemMap by phase name, and the state comes from
                    // getPhaseItemMap by phase value. A missing key gives a null text, which a
                    // TextView shows as empty.
                    tvPhase1.text = AstrologyViewUtil.getConstellationItemMap()[phases[0].name]?.displayName
                    tvPhaseState1.text = AstrologyViewUtil.getPhaseItemMap()[phases[0].phase]?.stateName
                    // The slot icon is set only when the phase name is in the item-3 map.
                    AstrologyViewUtil.getConstellationItem3Map()[phases[0].name]
                        ?.let {
                            ivPhase1.setImageResource(it.imageRes)
                        }

                    tvPhase2.text = AstrologyViewUtil.getConstellationItemMap()[phases[1].name]?.displayName
                    tvPhaseState2.text = AstrologyViewUtil.getPhaseItemMap()[phases[1].phase]?.stateName
                    AstrologyViewUtil.getConstellationItem3Map()[phases[1].name]
                        ?.let {
                            ivPhase2.setImageResource(it.imageRes)
                        }

                    tvPhase3.text = AstrologyViewUtil.getConstellationItemMap()[phases[2].name]?.displayName
                    tvPhaseState3.text = AstrologyViewUtil.getPhaseItemMap()[phases[2].phase]?.stateName
                    AstrologyViewUtil.getConstellationItem3Map()[phases[2].name]
                        ?.let {
                            ivPhase3.setImageResource(it.imageRes)
                        }
                }

                2 -> {
                    tvPhaseEmpty.visibility = View.GONE
                    groupPhase1.visibility = View.VISIBLE
                    // With two phases, the middle group and its background are made INVISIBLE
                    // rather than GONE. They keep their space, so the two shown rows stay in the
                    // outer positions.
                    groupPhase2.visibility = View.INVISIBLE
                    groupPhase3.visibility = View.VISIBLE
                    bgPhase2.visibility = View.INVISIBLE

                    tvPhase1.text = AstrologyViewUtil.getConstellationItemMap()[phases[0].name]?.displayName
                    tvPhaseState1.text = AstrologyViewUtil.getPhaseItemMap()[phases[0].phase]?.stateName
                    AstrologyViewUtil.getConstellationItem3Map()[phases[0].name]
                        ?.let {
                            ivPhase1.setImageResource(it.imageRes)
                        }

                    // The second sorted phase goes into slot 3, not slot 2, so it fills the outer
                    // position left open by the hidden middle.
                    tvPhase3.text = AstrologyViewUtil.getConstellationItemMap()[phases[1].name]?.displayName
                    tvPhaseState3.text = AstrologyViewUtil.getPhaseItemMap()[phases[1].phase]?.stateName
                    AstrologyViewUtil.getConstellationItem3Map()[phases[1].name]
                        ?.let {
                            ivPhase3.setImageResource(it.imageRes)
                        }

                }

                1 -> {
                    tvPhaseEmpty.visibility = View.GONE
                    // A single phase is shown in the middle slot. The outer groups are GONE, and
                    // the middle background is visible behind it.
                    groupPhase1.visibility = View.GONE
                    groupPhase2.visibility = View.VISIBLE
                    groupPhase3.visibility = View.GONE
                    bgPhase2.visibility = View.VISIBLE

                    tvPhase2.text = AstrologyViewUtil.getConstellationItemMap()[phases[0].name]?.displayName
                    tvPhaseState2.text = AstrologyViewUtil.getPhaseItemMap()[phases[0].phase]?.stateName
                    AstrologyViewUtil.getConstellationItem3Map()[phases[0].name]
                        ?.let {
                            ivPhase2.setImageResource(it.imageRes)
                        }

                }

                0 -> {
                    // With no phases, the empty label is shown. The middle group stays INVISIBLE
                    // so its space and visible background remain, while the outer groups are
                    // removed.
                    tvPhaseEmpty.visibility = View.VISIBLE
                    groupPhase1.visibility = View.GONE
                    groupPhase2.visibility = View.INVISIBLE
                    bgPhase2.visibility = View.VISIBLE
                    groupPhase3.visibility = View.GONE

                }
            }

            // The state text colour comes from the card's own planet entry, not from each phase's
            // entry. It is applied only when that entry has a paint with a non-null colour. All
            // three state views are coloured whether or not they are visible.
            AstrologyViewUtil.getConstellationItem3Map()[item.name]?.let { constellation ->
                constellation.paint?.color?.let {
                    tvPhaseState1.setTextColor(it)
                    tvPhaseState2.setTextColor(it)
                    tvPhaseState3.setTextColor(it)
                }
            }

//星座
            tvCollection.text = item.signName

//宫位
            tvHouse.text = "第" + item.house + "宫"

//属性
            magiclProgress.setCenterColor(getColorRes(R.color.g))
            // The centre and unfinished parts of the ring use the same colour resource. Only the
            // finished colour differs by element, from the first when.
            magiclProgress.setUnfinishedColor(getColorRes(R.color.g))
            // Progress is a tenth of the score, for example 80 gives 8. If astrolabeScore is null,
            // the progress is set to 0.
            item.astrolabeScore?.let { score ->
                magiclProgress.setProgress((score.score / 10).toFloat())
            } ?: magiclProgress.setProgress(0f)
            // The ring width is set on every bind after the progress value.
            magiclProgress.setProgressWith(4f)
            // A null astrolabeScore shows an empty score text.
            tvScore.text =
                (item.astrolabeScore?.let { it.score.toInt().toString() } ?: "")
        }
    }
}
