/*
 * Loads one zodiac sign's weekly fortune and reshapes it into per-line-type page data for the UI,
 * alongside helpers for the week header, default tags and splitting almanac good/bad lists.
 * loadWeekFortune makes two passes over the days. The first fills bestDayForTerm with the
 * top-scoring weekday of every detail term. The second appends each day's line scores and builds
 * today's event list, which reads that map, so the first pass must finish before the second
 * starts. Results reach observers only through weekPagesLiveData, posted once per request, or as
 * null when the sign is missing.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.entity.LineTypeEnum
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.DetailsItem
import com.evdavo.whitepeachplanet.model.entity.FateAlmanac
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.model.entity.FateNewTag
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.FortuneEventBean
import com.evdavo.whitepeachplanet.model.entity.GoodBadList
import com.evdavo.whitepeachplanet.model.entity.WeekFortuneBeanItem
import com.evdavo.whitepeachplanet.model.entity.WeekFortunePageData
import com.evdavo.whitepeachplanet.model.entity.WeekFortuneRequest
import com.evdavo.whitepeachplanet.model.enums.FateAlmanacEnums
import com.evdavo.whitepeachplanet.model.enums.WeekEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.utils.DateUtils
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FortuneViewModel : BaseViewModel() {

    var fortune: FortuneEntity? = null

    var nextFortune: FortuneEntity? = null

    val almanacLiveData = MutableLiveData<FateAlmanac>()

    val fortuneLiveData = MutableLiveData<FortuneEntity>()

    val newTagLiveData = MutableLiveData<Pair<List<FateNewTag>, Int>>()

    val tagLiveData = MutableLiveData<Pair<List<FateTag>, Int>>()

    val articleLiveData =
        MutableLiveData<Pair<List<ArticleResponse.Article>?, FateCard?>>()

    // 每周运势页面数据
    val weekPagesLiveData = MutableLiveData<HashMap<LineTypeEnum, WeekFortunePageData>>()

    /**
     * Emits the strings "0" through "9" on the IO dispatcher; the empty catch ends the flow
     * quietly on any upstream error.
     */
    fun readLabelFlow(): Flow<String> {
        return flow {
            for (i in 0 until 10) {
                emit(i.toString())
            }
        }.catch { }.flowOn(Dispatchers.IO)
    }

    /**
     * Same as readLabelFlow but emits "0" through "29".
     */
    fun testLabelFlow(): Flow<String> {
        return flow {
            for (i in 0 until 30) {
                emit(i.toString())
            }
        }.catch { }.flowOn(Dispatchers.IO)
    }

    /**
     * Being an expression with no else branch, this when must list every LineTypeEnum entry, so
     * adding an entry fails to compile until it is mapped here.
     */
    private fun getDetailsForType(
        lte: LineTypeEnum,
        fortune: WeekFortuneBeanItem
    ): List<DetailsItem>? = when (lte) {
        LineTypeEnum.BUSINESS -> fortune.details.career
        LineTypeEnum.EMOTIONS -> fortune.details.emotions
        LineTypeEnum.WEALTH -> fortune.details.wealth
        LineTypeEnum.HEALTH -> fortune.details.health
        LineTypeEnum.FEELINGS -> fortune.details.feelings
    }

    // 构造周运分页的 header
    fun getWeekHeader(): String {
        // Produces "—— Y年第N周 (start-end) ——", where Y and N come from parseYearWeek and the range
        // from getWeekRange, both computed from the same minute-precision timestamp.
        val currentDatetime = getCurrentDateTime()

        // 计算今日属于第几周
        val yearWeek = DateUtils.parseYearWeek(currentDatetime)
        val yearStr = "${yearWeek.first}"
        val weekStr = "第${yearWeek.second}周"
        // 计算本周的起止日期
        val weekRange = DateUtils.getWeekRange(currentDatetime)
        val weekDateRange = "(${weekRange.first}-${weekRange.second})"

        return "—— ${yearStr}年$weekStr $weekDateRange ——"
    }

    /**
     * Pairs each label with a flag that is true only at index 0, so exactly the first tag starts
     * selected.
     */
    fun getDefaultTags(): List<Pair<String, Boolean>> {
        return listOf(
            "心软的神",
            "已倒霉",
            "小哭包",
            "出师不利",
        ).mapIndexed { index, s ->
            s to (index == 0)
        }.toList()
    }

    private fun getCurrentDateTime(): String {
        // The seconds timestamp is scaled to milliseconds before formatting; the same "yyyy-MM-dd
        // HH:mm" pattern is used to parse each fortune.date below.
        val currentTime = LoginUtils.getTimeStampForSeconds() * 1000
        return DateUtils.formatTimestamp(currentTime, "yyyy-MM-dd HH:mm")
    }

    /**
     * Posts null when the response map is null or lacks zodiacSign, and otherwise posts a map that
     * holds only the line types met in the data.
     */
    fun loadWeekFortune(zodiacSign: String) {
        val request = WeekFortuneRequest(getCurrentDateTime())
        launchWithNullableResult(
            block = {
                API.getAsService().getWeekFortune(request)
            },
            success = { fortunes ->
                val sameZodiac: List<WeekFortuneBeanItem>? = fortunes?.get(zodiacSign)
                if (sameZodiac == null) {
                    weekPagesLiveData.postValue(null)
                } else {
                    // 将周运按 线/虚线 分组到 FortuneEvent 中
                    // 先计算每个"虚线项"在哪一天产生的
                    // 用 HashMap 记录每个 term 在哪天出现了最高分
                    val result: HashMap<LineTypeEnum, WeekFortunePageData> = hashMapOf()
                    // Kept in date-only form so it can be compared with the date part split off
                    // fortune.date.
                    val today = DateUtils.formatDate(
                        Date(LoginUtils.getTimeStampForSeconds() * 1000),
                        "yyyy-MM-dd"
                    )
                    // Maps each term to a pair of weekday index and highest score. A missing score
                    // counts as 0.0, and ties keep the earlier day because the later score must be
                    // strictly greater. Example: a term scoring 60 on index 1 and 80 on index 3
                    // ends as (3, 80.0).
                    val bestDayForTerm = hashMapOf<String, Pair<Int, Double>>()

                    for (fortune in sameZodiac) {
                        val solar =
                            Solar(DateUtils.parseDateWithFormat(fortune.date, "yyyy-MM-dd HH:mm"))
                        for (lte in LineTypeEnum.entries) {
                            for (detail in getDetailsForType(lte, fortune).orEmpty()) {
                                if (!bestDayForTerm.containsKey(detail.term)) {
                                    bestDayForTerm[detail.term] = solar.week to (detail.score ?: 0.0)
                                } else if ((detail.score
                                        ?: 0.0) > (bestDayForTerm[detail.term]?.second
                                        ?: 0.0)
                                ) {
                                    bestDayForTerm[detail.term] = solar.week to (detail.score ?: 0.0)
                                }
                            }
                        }
                    }

                    for (fortune in sameZodiac) {
                        val solar =
                            Solar(DateUtils.parseDateWithFormat(fortune.date, "yyyy-MM-dd HH:mm"))
                        val fortuneDate = fortune.date.split(" ").first()
                        val solarWeekInt = solar.week
                        val weekList = WeekEnums.entries
                        // Indexes WeekEnums by Solar's weekday number, so the entries must be
                        // ordered to match it, with Sunday at 0 as the remap below assumes.
                        val solarWeek = weekList[solarWeekInt]
                        val solarWeekLabel = solarWeek.label()
                        val isToday = today == fortuneDate

                        // ======================
                        // 1. 所有天：实线数据追到分页数据里面
                        // ======================
                        for (line in fortune.lines) {
                            // Lines whose term has no LineTypeEnum are skipped.
                            val lte = LineTypeEnum.fromTerm(line.term) ?: continue
                            if (!result.containsKey(lte)) {
                                result[lte] =
                                    WeekFortunePageData(arrayListOf(), arrayListOf())
                            }
                            // Scores are appended in the server's day order, so each line's points
                            // follow that list's order.
                            result[lte]?.lines?.add(line.score)
                        }

                        // ======================
                        // 2. 只有当天需要处理虚线
                        // ======================
                        if (isToday) {
                            for (lte in LineTypeEnum.entries) {
                                if (!result.containsKey(lte)) {
                                    result[lte] =
                                        WeekFortunePageData(arrayListOf(), arrayListOf())
                                }
                                // The non-null assertion requires today's record to carry a
                                // details list for every line type. An entry with no score is
                                // virtual; its value falls back to virtualScore and then to 0.0,
                                // and its label names the day on which the term peaked.
                                val internalEvent = getDetailsForType(lte, fortune)!!.map { e ->
                                    val isVirtual = e.score == null
                                    // 虚线条目 → 找出它在哪天产生了最高分
                                    var bestDay = bestDayForTerm[e.term]?.first ?: solarWeekInt
                                    val weekLabel =
                                        if (isVirtual)
                                            weekList[bestDay].label()
                                        else
                                            solarWeekLabel
                                    // 周日排在最后
                                    if (bestDay == 0) {
                                        // This only changes the sort key. The label was taken
                                        // before the remap, so a Sunday-peaking virtual entry
                                        // still reads as Sunday but sorts after Saturday (7 > 6).
                                        bestDay = 7
                                    }
                                    // Real entries get weekInt 0, so after sorting they come
                                    // before every virtual entry.
                                    FortuneEventBean(
                                        isVirtual,
                                        e.score ?: e.virtualScore ?: 0.0,
                                        e.term,
                                        weekLabel,
                                        if (isVirtual) bestDay else 0
                                    )
                                }
                                val theEvent = result[lte]?.event
                                theEvent?.addAll(internalEvent)
                                if (theEvent?.size ?: 0 > 1) {
                                    // sortBy is stable, so entries with equal weekInt keep their
                                    // insertion order.
                                    theEvent?.sortBy { m -> m.weekInt }
                                }
                            }
                        }
                    }

                    // 通知 UI 分页数据已更新
                    weekPagesLiveData.postValue(result)
                }
            })
    }

    fun loadFortuneData() {
        launchIO {
            ArrayList<Any>()
            ArrayList<Any>()
        }
    }

    /**
     * Returns null when both lists are empty. When both have items, the result is Normal with the
     * lists unchanged. When only one side has items, that side is split by index parity and tagged
     * AllGood or AllBad. Example: good [a,b,c] with bad empty gives AllGood, good [a,c], bad [b].
     */
    fun classifyAlmanac(
        fateAlmanac: FateAlmanac
    ): Triple<FateAlmanacEnums, List<GoodBadList>, List<GoodBadList>>? {
        // 只有其中一个有数据时，按奇偶索引拆分
        var goodList: List<GoodBadList> = fateAlmanac.goodList.toMutableList()
        var badList: List<GoodBadList> = fateAlmanac.badList.toMutableList()
        val firstKind =
            if (goodList.isNotEmpty() && badList.isEmpty()) {
                // The callback runs synchronously inside splitAlternating, so both vars are
                // reassigned before the Triple is built.
                splitAlternating(goodList) {
                    goodList = it.first
                    badList = it.second
                }
                FateAlmanacEnums.AllGood
            } else if (goodList.isEmpty() && badList.isNotEmpty()) {
                splitAlternating(badList) {
                    goodList = it.first
                    badList = it.second
                }
                FateAlmanacEnums.AllBad
            } else if (goodList.isNotEmpty() && badList.isNotEmpty()) {
                FateAlmanacEnums.Normal
            } else {
                return null
            }
        return Triple(firstKind, goodList, badList)
    }

    /**
     * Returns nothing itself; the callback receives (even-index items, odd-index items), and with
     * the default no-op the split is discarded. Example: [a,b,c,d,e] gives ([a,c,e], [b,d]); an
     * empty list gives two empty lists.
     */
    fun <T> splitAlternating(list: List<T>, function: (Pair<List<T>, List<T>>) -> Unit = {}) {
        val evens = ArrayList<T>()  // 偶数索引
        val odds = ArrayList<T>()   // 奇数索引

        list.forEachIndexed { index, item ->
            if (index % 2 == 0)
                evens.add(item)
            else
                odds.add(item)
        }
        function.invoke(Pair(evens.toMutableList(), odds.toMutableList()))
    }
}
