/*
 * Renders one table row per dignity entry: a planet glyph, a zodiac sign glyph with its degree,
 * and nine columns of planet glyphs for ruler, exaltation, three triplicity rulers, face, term,
 * detriment and fall. Each bind first restores the nine columns to their layout colors, then tints
 * the star glyph and every column whose planet equals the row's star with that planet's color.
 * Symbols and colors come from the planet and sign lookups in AstrologyViewUtil, drawn with the
 * icon font from assets.
 */
package com.evdavo.whitepeachplanet.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.TextView
import java.util.WeakHashMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterXtzgBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterXTZGAdapter(list: ArrayList<AstrolabeResponse.Dignity>) :
    BaseQuickAdapter<AstrolabeResponse.Dignity, BaseDataBindingHolder<AdapterParameterXtzgBinding>>(
        R.layout.y1,
        list
    ) {
    /**
     * Holds each column view's original text colors, captured the first time the view is reset;
     * weak keys let views dropped by the list be collected.
     */
    private val columnDefaultColors = WeakHashMap<TextView, ColorStateList>()

    /**
     * On a view's first call this stores and reapplies its current colors; later calls put back
     * the stored colors, clearing a tint left by the row last bound to a recycled holder.
     */
    private fun resetColumnColors(vararg views: TextView) {
        for (view in views) {
            view.setTextColor(columnDefaultColors.getOrPut(view) { view.textColors })
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterParameterXtzgBinding>, item: AstrolabeResponse.Dignity) {
        holder.dataBinding?.data = item
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding!!.run {
            // Must run before the tinting below, or a recycled row keeps another planet's
            // highlight on columns that no longer match.
            resetColumnColors(tvBenSymbol, tvShengSymbol, tvSanfenSymbol1, tvSanfenSymbol2, tvSanfenSymbol3, tvShiSymbol, tvJieSymbol, tvRuoSymbol, tvXianSymbol)
        }
        val typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding!!.tvStarSymbol.typeface = typeface
        holder.dataBinding!!.tvStarSymbol.text = AstrologyViewUtil.planetMap()[item.star]?.symbol()
        // A missing planet entry or a null paint color skips all tinting, so the row keeps its
        // reset colors.
        AstrologyViewUtil.planetMap()[item.star]?.let {
            val color = it.paint()?.color
            if (color != null) {
                holder.dataBinding!!.tvStarSymbol.setTextColor(color)
                // Several columns can match at once; a star that is both ruler and a triplicity
                // ruler tints both columns.
                if (item.star == item.ruler) {
                    holder.dataBinding!!.tvBenSymbol.setTextColor(color)
                }
                if (item.star == item.exalt) {
                    holder.dataBinding!!.tvShengSymbol.setTextColor(color)
                }
                // Indexes 0 to 2 are read here and below, so a non-null triplicity list has to
                // hold at least three entries.
                if (item.star == item.triplicity?.get(0)) {
                    holder.dataBinding!!.tvSanfenSymbol1.setTextColor(color)
                }
                if (item.star == item.triplicity?.get(1)) {
                    holder.dataBinding!!.tvSanfenSymbol2.setTextColor(color)
                }
                if (item.star == item.triplicity?.get(2)) {
                    holder.dataBinding!!.tvSanfenSymbol3.setTextColor(color)
                }
                if (item.star == item.face) {
                    holder.dataBinding!!.tvShiSymbol.setTextColor(color)
                }
                if (item.star == item.term) {
                    holder.dataBinding!!.tvJieSymbol.setTextColor(color)
                }
                if (item.star == item.detri) {
                    holder.dataBinding!!.tvRuoSymbol.setTextColor(color)
                }
                if (item.star == item.fall) {
                    holder.dataBinding!!.tvXianSymbol.setTextColor(color)
                }
            }
        }
        holder.dataBinding!!.tvHjSymbol.typeface = typeface
        holder.dataBinding!!.tvHjSymbol.text = AstrologyViewUtil.signMap()[item.sign]?.symbol()
        AstrologyViewUtil.signMap()[item.sign]?.let {
            val color = it.paint()?.color
            if (color != null) {
                holder.dataBinding!!.tvHjSymbol.setTextColor(color)
            }
        }
        // Keeps the second space-separated token, so "a b" shows "b"; the string needs at least
        // one space, and a null signDegree leaves the text empty.
        val hjDegree = item.signDegree?.split(" ")?.get(1)
        holder.dataBinding!!.tvHj.text = hjDegree
        // Column texts are set after the tinting; a planet key absent from the map yields null,
        // which shows an empty cell.
        holder.dataBinding!!.tvBenSymbol.typeface = typeface
        holder.dataBinding!!.tvBenSymbol.text = AstrologyViewUtil.planetMap()[item.ruler]?.symbol()
        holder.dataBinding!!.tvShengSymbol.typeface = typeface
        holder.dataBinding!!.tvShengSymbol.text = AstrologyViewUtil.planetMap()[item.exalt]?.symbol()
        holder.dataBinding!!.tvSanfenSymbol1.typeface = typeface
        holder.dataBinding!!.tvSanfenSymbol1.text = AstrologyViewUtil.planetMap()[item.triplicity?.get(0)]?.symbol()
        holder.dataBinding!!.tvSanfenSymbol2.typeface = typeface
        holder.dataBinding!!.tvSanfenSymbol2.text = AstrologyViewUtil.planetMap()[item.triplicity?.get(1)]?.symbol()
        holder.dataBinding!!.tvSanfenSymbol3.typeface = typeface
        holder.dataBinding!!.tvSanfenSymbol3.text = AstrologyViewUtil.planetMap()[item.triplicity?.get(2)]?.symbol()
        holder.dataBinding!!.tvShiSymbol.typeface = typeface
        holder.dataBinding!!.tvShiSymbol.text = AstrologyViewUtil.planetMap()[item.face]?.symbol()
        holder.dataBinding!!.tvJieSymbol.typeface = typeface
        holder.dataBinding!!.tvJieSymbol.text = AstrologyViewUtil.planetMap()[item.term]?.symbol()
        holder.dataBinding!!.tvRuoSymbol.typeface = typeface
        holder.dataBinding!!.tvRuoSymbol.text = AstrologyViewUtil.planetMap()[item.detri]?.symbol()
        holder.dataBinding!!.tvXianSymbol.typeface = typeface
        holder.dataBinding!!.tvXianSymbol.text = AstrologyViewUtil.planetMap()[item.fall]?.symbol()
    }
}
