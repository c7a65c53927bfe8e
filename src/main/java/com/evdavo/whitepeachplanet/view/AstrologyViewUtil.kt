/*
 * Holds the chart's lookup tables as companion-object values, built once when the class loads,
 * plus the drawing and preparation helpers that read them. Planet, sign, house and aspect entries
 * carry ready-made Paint objects, so views can draw straight from the maps. The many extra getters
 * and functions return those same maps and items. Chart data goes through normalizeBean first,
 * which turns every position onto the wheel and resets the filtered lists to the full data. It
 * then goes through applySetting, which narrows those lists; calling normalizeBean again undoes
 * that narrowing. Both change the bean they are given and return it.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.GenderEnums

/**
 * The chart's dictionaries (planets, signs, houses, aspects, fa-da periods, skins, time steps),
 * the text helpers the chart draws with, and the preparation of chart data for display: stars
 * placed on the wheel from the first house, then filtered by the chart settings.
 */
class AstrologyViewUtil {
    companion object {

        /**
         * Elements that group the planets and signs; each element has a strong colour and a light
         * colour below.
         */
        enum class AstrologyType { Fire, Earth, Wind, Water }

        /**
         * The strong colour of each element goes into the item's text paints; the light colour is
         * only kept on the items as lightColor.
         */
        val fireColor = Color.parseColor("#FF6B6B")
        val fireLightColor = Color.parseColor("#FFE3E3")
        val earthColor = Color.parseColor("#C8963E")
        val earthLightColor = Color.parseColor("#F6EAD3")
        val windColor = Color.parseColor("#4CB98A")
        val windLightColor = Color.parseColor("#DDF3E9")
        val waterColor = Color.parseColor("#4C9BE8")
        val waterLightColor = Color.parseColor("#DCEBFA")
        /**
         * planetColor is the shared grey: the typeColor of every planet item, the colour of each
         * greyPaint and of greyIconPaint. signColor is the typeColor of every sign.
         */
        val planetColor = Color.parseColor("#6E6E78")
        val signColor = Color.parseColor("#9A9AA4")

        /**
         * Every call builds a fresh anti-aliased, centre-aligned Paint, so changing one item's
         * paint leaves the others alone.
         */
        private fun textPaint(color: Int, size: Float = 28f): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
            textAlign = Paint.Align.CENTER
        }

        /** A planet or point: short name, name, icon glyph, meaning, element and colours. */
        class ConstellationItem(
            val shortName: String,
            val name: String,
            val symbol: String,
            val meaning: String,
            val astrologyType: AstrologyType,
            val color: Int,
            val lightColor: Int,
            val typeColor: Int
        ) {
            /**
             * Text paint in the item's own colour at the default size 28; greyPaint draws the same
             * item in planetColor instead.
             */
            val paint: Paint = textPaint(color)
            val greyPaint: Paint = textPaint(planetColor)
            /**
             * Dashed outline in the item's colour, 1.5 wide, with dashes of 6 on and 4 off.
             */
            val strokeDashPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                style = Paint.Style.STROKE
                strokeWidth = 1.5f
                pathEffect = DashPathEffect(floatArrayOf(6f, 4f), 0f)
            }
            /**
             * The properties and functions below hand back constructor values unchanged:
             * greySymbol is the short name, while label, chineseName and displayName are all the
             * full name.
             */
            val greySymbol: String get() = shortName
            val label: String get() = name
            val chineseName: String get() = name
            val displayName: String get() = name
            val iconText: String get() = symbol
            /**
             * Every planet item reports the same launcher icon.
             */
            val imageRes: Int get() = R.mipmap.ic_launcher
            fun label(): String = name
            fun title(): String = name
            fun symbol(): String = symbol
            fun paint(): Paint = paint
            fun iconPaint(): Paint = paint
            fun expandedName(): String = name
            fun shortName(): String = shortName
        }

        /** A sign: short name, name, icon glyph, element name, second glyph, element and colours. */
        class ConstellationItem2(
            val shortName: String,
            val name: String,
            val symbol: String,
            val element: String,
            val symbol2: String,
            val astrologyType: AstrologyType,
            val color: Int,
            val lightColor: Int,
            val typeColor: Int,
            val houseColor: Int,
            val houseName: String = ""
        ) {
            /**
             * Sign text is drawn at size 32, larger than the planets' 28; paint2, paint() and
             * signPaint() all return this one Paint.
             */
            val paint: Paint = textPaint(color, 32f)
            val paint2: Paint get() = paint
            val text: String get() = symbol
            val greyText: String get() = shortName
            val label: String get() = name
            val iconText2: String get() = symbol2
            fun symbol(): String = symbol
            fun paint(): Paint = paint
            fun signPaint(): Paint = paint
            fun signText(): String = name
            fun shortSignText(): String = symbol
            fun houseText(): String = houseName
            /**
             * For a name of the form 第…宫 it keeps the middle, so 第十一宫 gives 十一. Any other name
             * gives its first character, so 命宫 gives 命, and an empty name gives an empty string.
             */
            fun shortHouseText(): String = if (houseName.startsWith("第")) houseName.removePrefix("第").removeSuffix("宫") else houseName.take(1)
            /**
             * Builds a new size-24 paint in houseColor on every call, unlike paint, which is made
             * once per item.
             */
            fun housePaint(): Paint = textPaint(houseColor, 24f)
            fun expandedName(): String = name
            fun shortName(): String = shortName
        }

        /** A house: number text and colour. */
        class HouseItem(val number: Int, val text: String, color: Int) {
            /**
             * Made once per house at size 24; paint() and meanPaint() both return this instance.
             */
            val paint: Paint = textPaint(color, 24f)
            fun paint(): Paint = paint
            fun meanPaint(): Paint = paint
        }

        /** An aspect (keyed by its angle) or a cell of the aspect table. */
        class PhaseItem(val paint: Paint, val text: String, val backgroundColor: Int, val iconRes: Int) {
            /**
             * Starts as the text; phase() sets it to the aspect name again, and since it is a var,
             * holders of the item can change it later.
             */
            var stateName: String = text
        }

        /** A fa-da period ruler. */
        class YunItem(private val short: String, private val full: String) {
            fun shortText(): String = short
            fun fullText(): String = full
        }

        /** A chart skin in the skin picker; name is its skin code. */
        class ConstellationSkin(val name: Int, val iconRes: Int) {
            val code: Int get() = name
            var isSelected: Boolean = false
            /**
             * On the JVM, Kotlin names the setter of both isSelected and selected setSelected, so
             * this one is renamed to avoid the clash. Both properties read and write the
             * isSelected field.
             */
            @set:JvmName("setSelectedValue")
            var selected: Boolean
                get() = isSelected
                set(value) { isSelected = value }
            val isChecked: Boolean get() = isSelected
        }

        /** A time step of the chart's time controls. */
        class AstrolabeTime(val name: String, val amount: Int, val unit: Int) {
            val label: String get() = name
            /**
             * Same setter clash as in ConstellationSkin, but here selected holds the value and
             * isSelected forwards to it.
             */
            @set:JvmName("setSelectedValue")
            var selected: Boolean = false
            var isSelected: Boolean
                get() = selected
                set(value) { selected = value }
        }

        /**
         * Every planet item gets planetColor as its typeColor.
         */
        private fun star(short: String, name: String, symbol: String, meaning: String, type: AstrologyType, color: Int, light: Int) =
            ConstellationItem(short, name, symbol, meaning, type, color, light, planetColor)

        /**
         * Insertion order matters: phaseComparator ranks aspects by a planet's position here, so
         * Sun ranks first and IC last. yunMap keeps this order too.
         */
        val starItemMap: LinkedHashMap<String, ConstellationItem> = linkedMapOf(
            "Sun" to star("日", "太阳", "\ue6dd", "生命力、人格、自由意志", AstrologyType.Fire, fireColor, fireLightColor),
            "Moon" to star("月", "月亮", "\ue6e0", "情绪、本能、安全感", AstrologyType.Water, waterColor, waterLightColor),
            "Mercury" to star("水", "水星", "\ue6e1", "思维、沟通、学习", AstrologyType.Wind, windColor, windLightColor),
            "Venus" to star("金", "金星", "\ue6e2", "爱情、审美、价值", AstrologyType.Earth, earthColor, earthLightColor),
            "Mars" to star("火", "火星", "\ue6e3", "行动力、欲望、竞争", AstrologyType.Fire, fireColor, fireLightColor),
            "Jupiter" to star("木", "木星", "\ue6e4", "扩张、幸运、信念", AstrologyType.Fire, fireColor, fireLightColor),
            "Saturn" to star("土", "土星", "\ue6e5", "责任、限制、时间", AstrologyType.Earth, earthColor, earthLightColor),
            "Uranus" to star("天", "天王星", "\ue6e6", "变革、独立、突破", AstrologyType.Wind, windColor, windLightColor),
            "Neptune" to star("海", "海王星", "\ue6e7", "梦想、灵性、迷惑", AstrologyType.Water, waterColor, waterLightColor),
            "Pluto" to star("冥", "冥王星", "\ue6e8", "转化、权力、重生", AstrologyType.Water, waterColor, waterLightColor),
            "Ascendant" to star("升", "上升", "\ue6e9", "外在形象、人生态度", AstrologyType.Fire, fireColor, fireLightColor),
            "Midheaven" to star("顶", "天顶", "\ue6ea", "事业、社会地位", AstrologyType.Earth, earthColor, earthLightColor),
            "North Node" to star("北", "北交点", "\ue6eb", "人生方向、成长课题", AstrologyType.Fire, fireColor, fireLightColor),
            "South Node" to star("南", "南交点", "\ue6ec", "过往习性、天赋积累", AstrologyType.Earth, earthColor, earthLightColor),
            "Descendant" to star("降", "下降", "\ue6ed", "伴侣、合作关系", AstrologyType.Wind, windColor, windLightColor),
            "IC" to star("底", "天底", "\ue6ee", "家庭、根基", AstrologyType.Water, waterColor, waterLightColor)
        )

        /**
         * All these getters and functions return starItemMap itself, typed as a read-only Map, not
         * a copy.
         */
        val starMap: Map<String, ConstellationItem> get() = starItemMap
        val constellationMap: Map<String, ConstellationItem> get() = starItemMap
        val constellationItems: Map<String, ConstellationItem> get() = starItemMap
        fun starMap(): Map<String, ConstellationItem> = starItemMap
        fun constellationMap(): Map<String, ConstellationItem> = starItemMap
        fun constellationItemMap(): Map<String, ConstellationItem> = starItemMap
        fun getConstellationItemMap(): Map<String, ConstellationItem> = starItemMap
        fun getConstellationItem3Map(): Map<String, ConstellationItem> = starItemMap
        fun starItems(): Map<String, ConstellationItem> = starItemMap
        fun planetMap(): Map<String, ConstellationItem> = starItemMap
        fun getCacheData(): Map<String, ConstellationItem> = starItemMap

        /**
         * This order is the card order; the Ascendant comes third, after the Moon, unlike in
         * starItemMap.
         */
        private val singleStars = listOf("Sun", "Moon", "Ascendant", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune", "Pluto")
        /**
         * Only the seven planets from the Sun to Saturn.
         */
        private val compareStars = listOf("Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn")

        /** The planets that get a card of their own in a single chart. */
        fun singleStarMap(): Map<String, ConstellationItem> = singleStars.associateWith { starItemMap.getValue(it) }
        /**
         * Same as singleStarMap. getValue there cannot fail, because every listed name is a key of
         * starItemMap. Each call builds a new 11-entry map in list order.
         */
        fun starCardMap(): Map<String, ConstellationItem> = singleStarMap()
        fun singleStarNames(): Map<String, ConstellationItem> = singleStarMap()

        /** The planets whose aspects are read in a relationship chart. */
        fun compareStarMap(): Map<String, ConstellationItem> = compareStars.associateWith { starItemMap.getValue(it) }
        /**
         * Both return compareStarMap's seven entries, rebuilt on each call.
         */
        fun hpjdNameMap(): Map<String, ConstellationItem> = compareStarMap()
        fun manyStarNames(): Map<String, ConstellationItem> = compareStarMap()

        /**
         * Sign items take signColor as typeColor and reuse the sign's own colour as houseColor, so
         * a house label matches its sign.
         */
        private fun sign(short: String, name: String, symbol: String, element: String, symbol2: String, type: AstrologyType, color: Int, light: Int, house: String) =
            ConstellationItem2(short, name, symbol, element, symbol2, type, color, light, signColor, color, house)

        /** Keyed by the sign names the chart data and the rest of the app use ("白羊", as in ZodiacSign). */
        val signItemMap: LinkedHashMap<String, ConstellationItem2> = linkedMapOf(
            "白羊" to sign("羊", "白羊座", "\ue6df", "火", "\ue6cf", AstrologyType.Fire, fireColor, fireLightColor, "第一宫"),
            "金牛" to sign("牛", "金牛座", "\ue6d0", "土", "\ue6c0", AstrologyType.Earth, earthColor, earthLightColor, "第二宫"),
            "双子" to sign("双", "双子座", "\ue6d1", "风", "\ue6c1", AstrologyType.Wind, windColor, windLightColor, "第三宫"),
            "巨蟹" to sign("蟹", "巨蟹座", "\ue6d2", "水", "\ue6c2", AstrologyType.Water, waterColor, waterLightColor, "第四宫"),
            "狮子" to sign("狮", "狮子座", "\ue6d3", "火", "\ue6c3", AstrologyType.Fire, fireColor, fireLightColor, "第五宫"),
            "处女" to sign("处", "处女座", "\ue6d4", "土", "\ue6c4", AstrologyType.Earth, earthColor, earthLightColor, "第六宫"),
            "天秤" to sign("秤", "天秤座", "\ue6d5", "风", "\ue6c5", AstrologyType.Wind, windColor, windLightColor, "第七宫"),
            "天蝎" to sign("蝎", "天蝎座", "\ue6d6", "水", "\ue6c6", AstrologyType.Water, waterColor, waterLightColor, "第八宫"),
            "射手" to sign("射", "射手座", "\ue6d7", "火", "\ue6c7", AstrologyType.Fire, fireColor, fireLightColor, "第九宫"),
            "摩羯" to sign("摩", "摩羯座", "\ue6d8", "土", "\ue6c8", AstrologyType.Earth, earthColor, earthLightColor, "第十宫"),
            "水瓶" to sign("瓶", "水瓶座", "\ue6d9", "风", "\ue6c9", AstrologyType.Wind, windColor, windLightColor, "第十一宫"),
            "双鱼" to sign("鱼", "双鱼座", "\ue6da", "水", "\ue6ca", AstrologyType.Water, waterColor, waterLightColor, "第十二宫")
        )

        /**
         * One name per sign, in signItemMap order. altSignItems pairs the two by index, so both
         * lists must keep the same length of 12.
         */
        private val classicalHouseNames = listOf("命宫", "财帛宫", "兄弟宫", "田宅宫", "子女宫", "奴仆宫", "夫妻宫", "疾厄宫", "迁移宫", "官禄宫", "福德宫", "玄秘宫")

        /**
         * These return signItemMap itself.
         */
        val signMap: Map<String, ConstellationItem2> get() = signItemMap
        fun signMap(): Map<String, ConstellationItem2> = signItemMap
        fun signItems(): Map<String, ConstellationItem2> = signItemMap

        /** The signs with the classical house names. */
        fun altSignItems(): Map<String, ConstellationItem2> = signItemMap.entries.withIndex().associate { (i, e) ->
            val s = e.value
            // Copies every field except the house name. For example, 天秤 sits at index 6 and gets
            // 夫妻宫. Each call builds new items, and so new Paints.
            e.key to ConstellationItem2(s.shortName, s.name, s.symbol, s.element, s.symbol2, s.astrologyType, s.color, s.lightColor, s.typeColor, s.houseColor, classicalHouseNames[i])
        }

        /**
         * House n takes the colour of the n-th sign counted from 白羊: houses 1 and 5 get fireColor
         * and house 2 gets earthColor.
         */
        val houseMeanMap: Map<Int, HouseItem> = (1..12).associateWith { n ->
            HouseItem(n, "$n", signItemMap.values.toList()[n - 1].color)
        }
        fun houseMap(): Map<Int, HouseItem> = houseMeanMap
        fun houseMeans(): Map<Int, HouseItem> = houseMeanMap

        /**
         * Every aspect gets a white background and the same launcher icon; only the name and the
         * text colour differ.
         */
        private fun phase(name: String, color: String, icon: Int) =
            PhaseItem(textPaint(Color.parseColor(color)), name, Color.parseColor("#FFFFFF"), icon).apply { stateName = name }

        /**
         * Keyed by the aspect angle in degrees, written as text. The linked order runs 0, 60, 90,
         * 120, 180, then 30, 45, 135, 150.
         */
        val phaseItems: Map<String, PhaseItem> = linkedMapOf(
            "0" to phase("合相", "#FF6B6B", R.mipmap.ic_launcher),
            "60" to phase("六合", "#4C9BE8", R.mipmap.ic_launcher),
            "90" to phase("刑克", "#FF6B6B", R.mipmap.ic_launcher),
            "120" to phase("三合", "#4CB98A", R.mipmap.ic_launcher),
            "180" to phase("对冲", "#C8963E", R.mipmap.ic_launcher),
            "30" to phase("半六合", "#4CB98A", R.mipmap.ic_launcher),
            "45" to phase("半刑", "#FF6B6B", R.mipmap.ic_launcher),
            "135" to phase("补八分", "#FF6B6B", R.mipmap.ic_launcher),
            "150" to phase("梅花", "#C8963E", R.mipmap.ic_launcher)
        )
        fun phaseItemMap(): Map<String, PhaseItem> = phaseItems
        fun getPhaseItemMap(): Map<String, PhaseItem> = phaseItems

        /** Aspects ordered by planet order, then by the tighter orb first. */
        val phaseComparator: Comparator<AstrolabeResponse.Phase> =
            compareBy<AstrolabeResponse.Phase>({ starItemMap.keys.indexOf(it.name).let { i -> if (i < 0) Int.MAX_VALUE else i } }, { Math.abs(it.degreeDiff) })
        fun phaseComparator(): Comparator<AstrolabeResponse.Phase> = phaseComparator
        fun getPhaseOrder(): Comparator<AstrolabeResponse.Phase> = phaseComparator

        /**
         * Leaves out the four angles, so 12 of the 16 points remain, in starItemMap order, each
         * reduced to its short and full name.
         */
        private val yunMap: Map<String, YunItem> = starItemMap.filterKeys { it !in listOf("Ascendant", "Midheaven", "Descendant", "IC") }
            .mapValues { YunItem(it.value.shortName, it.value.name) }
        fun yunItems(): Map<String, YunItem> = yunMap

        /**
         * Nine skins, one per AstrologyView mode or theme constant, all with the launcher icon.
         * isSelected starts false on each one, so no skin is marked until a caller sets it.
         */
        val skinList: ArrayList<ConstellationSkin> = arrayListOf(
            ConstellationSkin(AstrologyView.MODE_GREY, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.MODE_MID_GREY, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.MODE_DARK, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.DUOSE_THEME, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.BLACK_THEME, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.BLUE_THEME, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.YELLOW_THEME, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.GREEN_THEME, R.mipmap.ic_launcher),
            ConstellationSkin(AstrologyView.PINK_THEME, R.mipmap.ic_launcher)
        )
        /**
         * These return skinList itself, so selection changes made through one are seen through all
         * of them.
         */
        val skins: ArrayList<ConstellationSkin> get() = skinList
        val symbolLists: ArrayList<ConstellationSkin> get() = skinList
        fun skinList(): ArrayList<ConstellationSkin> = skinList
        fun constellationSkins(): ArrayList<ConstellationSkin> = skinList

        /** Time steps: label, amount, and the java.util.Calendar field stepped. */
        val timeList: ArrayList<AstrolabeTime> = arrayListOf(
            AstrolabeTime("1分钟", 1, java.util.Calendar.MINUTE),
            AstrolabeTime("10分钟", 10, java.util.Calendar.MINUTE),
            AstrolabeTime("1小时", 1, java.util.Calendar.HOUR_OF_DAY),
            AstrolabeTime("1天", 1, java.util.Calendar.DAY_OF_MONTH),
            AstrolabeTime("1周", 7, java.util.Calendar.DAY_OF_MONTH),
            AstrolabeTime("1月", 1, java.util.Calendar.MONTH),
            AstrolabeTime("1年", 1, java.util.Calendar.YEAR)
        )
        /**
         * These return timeList itself. The week entry steps DAY_OF_MONTH by 7 rather than using a
         * week field.
         */
        val astrolabeTimes: ArrayList<AstrolabeTime> get() = timeList
        fun timeIntervals(): ArrayList<AstrolabeTime> = timeList

        /**
         * Shared size-22 paints, one in the same red as fireColor and one in planetColor;
         * retrogradePaint and retrogradeGreyPaint hand out these same instances.
         */
        val iconPaint: Paint = textPaint(Color.parseColor("#FF6B6B"), 22f)
        val greyIconPaint: Paint = textPaint(planetColor, 22f)
        fun retrogradePaint(): Paint = iconPaint
        fun retrogradeGreyPaint(): Paint = greyIconPaint

        /** Draws text centred on (x, y). */
        fun drawText(x: Float, y: Float, text: String?, paint: Paint, canvas: Canvas) {
            // ascent is negative and descent positive, so moving the baseline by minus half their
            // sum centres the glyphs on y. For example, ascent -26 and descent 7 put the baseline
            // at y + 9.5.
            val metrics = paint.fontMetrics
            // The alignment is saved and restored because the paint passed in may be one of the
            // shared item paints, which other draws read later.
            val align = paint.textAlign
            paint.textAlign = Paint.Align.CENTER
            // Null text is drawn as an empty string, so nothing shows.
            canvas.drawText(text ?: "", x, y - (metrics.ascent + metrics.descent) / 2, paint)
            paint.textAlign = align
        }

        /**
         * Same as drawText.
         */
        fun drawCenteredText(x: Float, y: Float, text: String?, paint: Paint, canvas: Canvas) = drawText(x, y, text, paint, canvas)

        /** Draws a degree or minute value with its unit mark. */
        fun drawDegreeText(x: Float, y: Float, text: String?, paint: Paint, canvas: Canvas, unit: AstrologyBaseView.DegreeUnit) =
            drawText(x, y, (text ?: "") + if (unit == AstrologyBaseView.DegreeUnit.degrees) "°" else "'", paint, canvas)

        /**
         * Same as drawDegreeText: the degrees unit appends °, and any other unit appends ', so 12
         * becomes 12° or 12'.
         */
        fun drawDegree(x: Float, y: Float, text: String?, paint: Paint, canvas: Canvas, unit: AstrologyBaseView.DegreeUnit) =
            drawDegreeText(x, y, text, paint, canvas, unit)

        /** "12°34' 白羊" -> ["12", "34", "白羊"]; missing parts are empty. */
        fun splitSignDegree(signDegree: String?): List<String> {
            // Captures the first run of digits, then the next run of digits after any non-digits,
            // then the first Latin or CJK word after that. The whole pattern must match, so a
            // string with degrees but no sign name gives three empty strings, not a partial
            // result.
            val match = Regex("(\\d+)\\D+(\\d+)\\D*?([A-Za-z\\u4e00-\\u9fa5]+)").find(signDegree ?: "")
            // drop(1) removes the whole-match group, leaving exactly three parts.
            return match?.groupValues?.drop(1) ?: listOf("", "", "")
        }
        fun splitDegree(signDegree: String?): List<String> = splitSignDegree(signDegree)
        fun parseSignDegree(signDegree: String?): List<String> = splitSignDegree(signDegree)

        /**
         * Spreads stars whose labels would overlap: walking round the wheel, a star closer than
         * minGap degrees to the previous label is pushed on. Returns copies; the input is kept.
         */
        fun spreadStars(list: List<AstrolabeResponse.StarBean>, minGap: Double, keepOrder: Boolean): List<AstrolabeResponse.StarBean> {
            // Works on copies sorted by degree, so the pushing below never moves the caller's
            // stars.
            val sorted = list.map { it.copy() }.sortedBy { it.degree }
            // Each gap is measured to the previous star after that star was pushed, so pushes
            // chain. With minGap 5, degrees 10, 12 and 13 become 10, 15 and 20.
            for (i in 1 until sorted.size) {
                if (sorted[i].degree - sorted[i - 1].degree < minGap) sorted[i].degree = sorted[i - 1].degree + minGap
            }
            // With keepOrder, the copies come back in input order, looked up by star name;
            // otherwise they stay sorted by degree.
            return if (keepOrder) list.mapNotNull { star -> sorted.firstOrNull { it.name == star.name } } else sorted
        }
        /**
         * Same as spreadStars.
         */
        fun distributeStars(list: List<AstrolabeResponse.StarBean>, minGap: Double, keepOrder: Boolean) = spreadStars(list, minGap, keepOrder)

        /**
         * Only the value of GenderEnums.MALE gives "male"; any other value, and null, give
         * "female".
         */
        fun getGenderKey(gender: Int?): String = if (gender == GenderEnums.MALE.value) "male" else "female"

        /**
         * Places the stars and houses on the wheel: the first house cusp is drawn at the left
         * (180 degrees), so every position is turned by 180 minus the first cusp.
         */
        fun normalizeBean(bean: AstrolabeResponse.AstrolabeBean): AstrolabeResponse.AstrolabeBean {
            // The first house cusp is the reference point; with no houses, the bean's own
            // firstDegree is used instead.
            val first = bean.house.firstOrNull()?.degree ?: bean.firstDegree
            val turn = 180.0 - first
            // firstDegree is overwritten with the turn, not the cusp. On a bean without houses, a
            // second call would therefore start from this turn.
            bean.firstDegree = turn
            (bean.star + bean.outerStar).forEach {
                // Adding 360 before the modulo keeps the result non-negative. For example, a first
                // cusp at 100 gives a turn of 80, so a star at 30 lands at 110 and one at 300
                // lands at 20.
                it.xyDegree = (it.degree + turn + 360.0) % 360.0
                it.textDegree = it.xyDegree
            }
            bean.house.forEach {
                it.xyDegree = (it.degree + turn + 360.0) % 360.0
                // House labels sit 15 degrees past their cusp; a cusp drawn at 350 puts its label
                // at 5.
                it.textDegree = (it.xyDegree + 15.0) % 360.0
            }
            // Every filtered list is reset to the full data, so the chart shows everything until
            // applySetting narrows it. Calling this after applySetting throws that filtering away.
            bean.filterSettingStar = bean.star
            bean.filterSettingOutStar = bean.outerStar
            bean.star.forEach { it.filterSettingPhase = it.phaseList; it.filterBenMingPhase = it.phaseList; it.filterParameterPhase = it.phaseList }
            bean.filterDignity = bean.dignity
            bean.filterAccidental = bean.accidental
            return bean
        }
        /**
         * These all do the same as normalizeBean.
         */
        fun convertAstrolabeBean(bean: AstrolabeResponse.AstrolabeBean) = normalizeBean(bean)
        fun toAstrolabeBean(bean: AstrolabeResponse.AstrolabeBean) = normalizeBean(bean)
        fun prepareAstrolabe(bean: AstrolabeResponse.AstrolabeBean) = normalizeBean(bean)
        fun buildSingleAstrolabe(bean: AstrolabeResponse.AstrolabeBean) = normalizeBean(bean)
        fun mixAstro(bean: AstrolabeResponse.AstrolabeBean) = normalizeBean(bean)

        /**
         * Keeps the planets, points and aspects the chart settings switch on; an aspect is kept
         * when its orb is within the allowance set for it.
         */
        fun applySetting(
            bean: AstrolabeResponse.AstrolabeBean,
            setting: AstrolabeSettingResponse.AstrolabeSettingBean,
            panEnum: AstrolabePanEnum?,
            isClassical: Boolean
        ): AstrolabeResponse.AstrolabeBean? {
            // The points the settings can switch off: the planets, the four axes and the virtual
            // nodes.
            val points = (setting.planets.orEmpty() + setting.fourAxis.orEmpty() + setting.virtualNodes.orEmpty())
            // Only points whose open is false are off; an open of null counts as on, and points
            // without a key are skipped.
            val off = points.filter { it.open == false }.mapNotNull { it.key }.toSet()
            // Aspect types that are switched on, each mapped to its allowed orb; a missing
            // allowance means 8 degrees, and an open of null counts as on. If a key repeats, the
            // later entry wins.
            val allowance = setting.phase.orEmpty().filter { it.open != false }.associate { it.key to (it.allowance ?: 8.0) }
            fun keep(star: AstrolabeResponse.StarBean) = star.name !in off
            // An aspect is dropped when its name is a switched-off point. With no aspect settings
            // at all, every other aspect is kept. Otherwise its type must be switched on and the
            // size of its orb must be within the allowance; an allowance of 6 keeps a degreeDiff
            // of -5.5 and drops one of 7.
            fun phases(list: List<AstrolabeResponse.Phase>?) = list.orEmpty().filter { p ->
                p.name !in off && (setting.phase.isNullOrEmpty() || allowance[p.phase]?.let { Math.abs(p.degreeDiff) <= it } == true)
            }
            // Each aspect list a star carries follows the settings: the wheel reads filterSettingPhase,
            // the star cards filterBenMingPhase.
            fun keepPhases(star: AstrolabeResponse.StarBean) = phases(star.phaseList).let {
                star.filterSettingPhase = it; star.filterBenMingPhase = it; star.filterParameterPhase = it
            }
            // Only kept stars get their aspect lists rewritten; a removed star keeps its old lists
            // but no longer appears in the filtered list.
            bean.filterSettingStar = bean.star.filter(::keep).onEach(::keepPhases)
            bean.filterSettingOutStar = bean.outerStar.filter(::keep).onEach(::keepPhases)
            // Dignity and accidental rows with no star always stay; the others go when their star
            // is switched off.
            bean.filterDignity = bean.dignity.filter { it.star == null || it.star !in off }
            bean.filterAccidental = bean.accidental.filter { it.star == null || it.star !in off }
            // The bean passed in is changed and returned; null is never returned here.
            return bean
        }
        /**
         * These four all do the same as applySetting.
         */
        fun mergeAstrolabeSetting(bean: AstrolabeResponse.AstrolabeBean, setting: AstrolabeSettingResponse.AstrolabeSettingBean, panEnum: AstrolabePanEnum?, isClassical: Boolean) =
            applySetting(bean, setting, panEnum, isClassical)
        fun applyAstrolabeSetting(bean: AstrolabeResponse.AstrolabeBean, setting: AstrolabeSettingResponse.AstrolabeSettingBean, panEnum: AstrolabePanEnum?, isClassical: Boolean) =
            applySetting(bean, setting, panEnum, isClassical)
        fun buildDoubleAstrolabe(bean: AstrolabeResponse.AstrolabeBean, setting: AstrolabeSettingResponse.AstrolabeSettingBean, panEnum: AstrolabePanEnum?, isClassical: Boolean) =
            applySetting(bean, setting, panEnum, isClassical)
        fun mixPairAstro(bean: AstrolabeResponse.AstrolabeBean, setting: AstrolabeSettingResponse.AstrolabeSettingBean, panEnum: AstrolabePanEnum?, isClassical: Boolean) =
            applySetting(bean, setting, panEnum, isClassical)
    }
}
