/*
 * Draws an astrolabe's aspect grid as a vertical list of rows, where each row holds a horizontal
 * inner list of cells built here and handed to AstrolabeParameterItemPhaseAdapter. The bound item
 * supplies only the row's label. The branch taken by layout position fixes which partner body the
 * row is compared against and which glyph ends it. Each numbered row pairs one body with every
 * body before it in the fixed order Sun, Moon, Mercury, Venus, Mars, Jupiter, Saturn, Uranus,
 * Neptune, Pluto, Ascendant, Midheaven. findPhase resolves every one of those pairs against
 * starBeans, which is separate from the displayed row list.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterPhaseBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.PhaseItem

/**
 * The list argument holds the rows that are drawn, while starBeanList is only searched by
 * findPhase, so the two may be different collections.
 */
class AstrolabeParameterPhaseAdapter(
    list: ArrayList<AstrolabeResponse.StarBean>,
    starBeanList: ArrayList<AstrolabeResponse.StarBean>
) :
    BaseQuickAdapter<AstrolabeResponse.StarBean, BaseDataBindingHolder<AdapterParameterPhaseBinding>>(
        R.layout.w1, list
    ) {

    /**
     * findPhase reads this property on every call, so reassigning it affects only rows bound
     * afterwards, because rows already bound keep the cell lists they built.
     */
    var starBeans: ArrayList<AstrolabeResponse.StarBean> = starBeanList

    // Aspect between two planets, or an empty white cell when none is listed
    fun findPhase(planetA: String, planetB: String): PhaseItem {
        // The search runs one way only: just planetA's filterParameterPhase is scanned for
        // planetB, so an aspect stored only under planetB's entry is not found. If a name repeats,
        // the first match wins.
        starBeans.forEach { star ->
            if (star.name == planetA) {
                // A null aspect list is skipped, and the scan moves on to any later star with the
                // same name.
                star.filterParameterPhase?.forEach { phase ->
                    if (phase.name == planetB) {
                        // This non-local return leaves findPhase from inside both forEach lambdas.
                        // getValue throws NoSuchElementException when phase.phase has no key in
                        // phaseItemMap, so every aspect code in the data must be mapped there.
                        return AstrologyViewUtil.phaseItemMap()
                            .getValue(phase.phase)
                    }
                }
            }
        }
        // This fallback is reached when no star named planetA lists planetB, including when
        // starBeans is empty, and each call creates a new Paint.
        return PhaseItem(Paint(), "", Color.parseColor("#FFFFFF"), 0)
    }

    // Each row: the planet's label, its aspects to the planets of earlier rows, then its own glyph
    override fun convert(
        holder: BaseDataBindingHolder<AdapterParameterPhaseBinding>,
        item: AstrolabeResponse.StarBean
    ) {
        // Flushes pending binding updates at once, before the inner RecyclerView is configured by
        // hand below; the !! throws if the holder has no binding.
        holder.dataBinding!!.executePendingBindings()
        // Cells are chosen by layoutPosition, not by item.name, so the item at row n should be the
        // body that branch uses as partner; otherwise the label disagrees with the aspects and the
        // glyph.
        val position = holder.layoutPosition
        val list = ArrayList<PhaseItem>()
        // Row n from 0 to 10 yields n+3 cells: the label, n+1 aspects and the glyph. For example,
        // row 3 gives the label, then Sun, Moon, Mercury and Venus against Mars, then the glyph,
        // for 6 cells. Rows past 10 yield 13 cells with no glyph.
        when (position) {
            0 -> {
                // getValue throws if item.name is not a key of constellationItemMap. The label and
                // glyph cells share the #F3F4F7 fill, unlike the white fill findPhase gives an
                // absent aspect.
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                // Sun is the only body ahead of Moon, so this first row has a single aspect cell.
                list.add(findPhase("Sun", "Moon"))
                // The glyph is hard-coded in each branch and is not derived from item.name.
                list.add(
                    PhaseItem(
                        Paint(), "月",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            1 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Mercury"))
                list.add(findPhase("Moon", "Mercury"))
                list.add(
                    PhaseItem(
                        Paint(), "水",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            2 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Venus"))
                list.add(findPhase("Moon", "Venus"))
                list.add(findPhase("Mercury", "Venus"))
                list.add(
                    PhaseItem(
                        Paint(), "金",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            3 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Mars"))
                list.add(findPhase("Moon", "Mars"))
                list.add(findPhase("Mercury", "Mars"))
                list.add(findPhase("Venus", "Mars"))
                list.add(
                    PhaseItem(
                        Paint(), "火",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            4 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Jupiter"))
                list.add(findPhase("Moon", "Jupiter"))
                list.add(findPhase("Mercury", "Jupiter"))
                list.add(findPhase("Venus", "Jupiter"))
                list.add(findPhase("Mars", "Jupiter"))
                list.add(
                    PhaseItem(
                        Paint(), "木",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            5 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Saturn"))
                list.add(findPhase("Moon", "Saturn"))
                list.add(findPhase("Mercury", "Saturn"))
                list.add(findPhase("Venus", "Saturn"))
                list.add(findPhase("Mars", "Saturn"))
                list.add(findPhase("Jupiter", "Saturn"))
                list.add(
                    PhaseItem(
                        Paint(), "土",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            6 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Uranus"))
                list.add(findPhase("Moon", "Uranus"))
                list.add(findPhase("Mercury", "Uranus"))
                list.add(findPhase("Venus", "Uranus"))
                list.add(findPhase("Mars", "Uranus"))
                list.add(findPhase("Jupiter", "Uranus"))
                list.add(findPhase("Saturn", "Uranus"))
                list.add(
                    PhaseItem(
                        Paint(), "天",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            7 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Neptune"))
                list.add(findPhase("Moon", "Neptune"))
                list.add(findPhase("Mercury", "Neptune"))
                list.add(findPhase("Venus", "Neptune"))
                list.add(findPhase("Mars", "Neptune"))
                list.add(findPhase("Jupiter", "Neptune"))
                list.add(findPhase("Saturn", "Neptune"))
                list.add(findPhase("Uranus", "Neptune"))
                list.add(
                    PhaseItem(
                        Paint(), "海",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            8 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Pluto"))
                list.add(findPhase("Moon", "Pluto"))
                list.add(findPhase("Mercury", "Pluto"))
                list.add(findPhase("Venus", "Pluto"))
                list.add(findPhase("Mars", "Pluto"))
                list.add(findPhase("Jupiter", "Pluto"))
                list.add(findPhase("Saturn", "Pluto"))
                list.add(findPhase("Uranus", "Pluto"))
                list.add(findPhase("Neptune", "Pluto"))
                list.add(
                    PhaseItem(
                        Paint(), "冥",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            9 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Ascendant"))
                list.add(findPhase("Moon", "Ascendant"))
                list.add(findPhase("Mercury", "Ascendant"))
                list.add(findPhase("Venus", "Ascendant"))
                list.add(findPhase("Mars", "Ascendant"))
                list.add(findPhase("Jupiter", "Ascendant"))
                list.add(findPhase("Saturn", "Ascendant"))
                list.add(findPhase("Uranus", "Ascendant"))
                list.add(findPhase("Neptune", "Ascendant"))
                list.add(findPhase("Pluto", "Ascendant"))
                list.add(
                    PhaseItem(
                        Paint(), "升",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            10 -> {
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                list.add(findPhase("Sun", "Midheaven"))
                list.add(findPhase("Moon", "Midheaven"))
                list.add(findPhase("Mercury", "Midheaven"))
                list.add(findPhase("Venus", "Midheaven"))
                list.add(findPhase("Mars", "Midheaven"))
                list.add(findPhase("Jupiter", "Midheaven"))
                list.add(findPhase("Saturn", "Midheaven"))
                list.add(findPhase("Uranus", "Midheaven"))
                list.add(findPhase("Neptune", "Midheaven"))
                list.add(findPhase("Pluto", "Midheaven"))
                list.add(findPhase("Ascendant", "Midheaven"))
                list.add(
                    PhaseItem(
                        Paint(), "顶",
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
            }
            else -> {
                // Positions beyond 10 compare item.name itself against all twelve listed bodies,
                // which keeps these rows at 13 cells, the same width as row 10.
                list.add(
                    PhaseItem(
                        Paint(),
                        AstrologyViewUtil.constellationItemMap().getValue(item.name)
                            .label(),
                        Color.parseColor("#F3F4F7"),
                        0
                    )
                )
                // If item.name is one of the twelve names, one of these cells looks that body up
                // against itself.
                list.add(findPhase("Sun", item.name))
                list.add(findPhase("Moon", item.name))
                list.add(findPhase("Mercury", item.name))
                list.add(findPhase("Venus", item.name))
                list.add(findPhase("Mars", item.name))
                list.add(findPhase("Jupiter", item.name))
                list.add(findPhase("Saturn", item.name))
                list.add(findPhase("Uranus", item.name))
                list.add(findPhase("Neptune", item.name))
                list.add(findPhase("Pluto", item.name))
                list.add(findPhase("Ascendant", item.name))
                list.add(findPhase("Midheaven", item.name))
            }
        }


        // A fresh layout manager is set on every bind, replacing the one left by the recycled
        // holder's previous row.
        holder.dataBinding?.recyclerview?.let {
            it.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Returning false stops the inner list from scrolling horizontally, so its cells
                // stay in place.
                override fun canScrollHorizontally() = false
            }
        }
        // A new inner adapter is created per bind from this freshly built list, so rows never
        // share a cell list.
        holder.dataBinding?.recyclerview?.adapter = AstrolabeParameterItemPhaseAdapter(list)
    }

}
