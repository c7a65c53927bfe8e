package com.evdavo.whitepeachplanet.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Chart kinds. code names the chart to the server (settings category, recommendations), title
 * is shown; the numbered ones are the same chart seen from the first or the second record.
 */
@Parcelize
enum class AstrolabePanEnum(val code: String, val title: String) : Parcelable {
    DEFAULT("benming", "本命盘"),
    BEN_MING("benming", "本命盘"),
    BEN_MING1("benming", "本命盘"),
    BEN_MING2("benming", "本命盘"),
    TIAN_XIANG("tianxiang", "天象盘"),
    XING_YUN("xingyun", "行运盘"),
    FA_DA("fada", "法达盘"),
    RI_FAN("rifan", "日返盘"),
    YUE_FAN("yuefan", "月返盘"),
    RI_HU("rihu", "日弧盘"),
    SAN_XIAN("sanxian", "三限盘"),
    CI_XIAN("cixian", "次限盘"),
    BI_JIAO1("bijiao", "比较盘"),
    BI_JIAO2("bijiao", "比较盘"),
    BI_SAN1("bisan", "比较三限盘"),
    BI_SAN2("bisan", "比较三限盘"),
    BI_CI1("bici", "比较次限盘"),
    BI_CI2("bici", "比较次限盘"),
    ZU_HE("zuhe", "组合盘"),
    ZU_SAN("zusan", "组合三限盘"),
    ZU_CI("zuci", "组合次限盘"),
    SHI_KONG("shikong", "时空盘"),
    SHI_SAN("shisan", "时空三限盘"),
    SHI_CI("shici", "时空次限盘"),
    MA_PAN1("mapan", "马盘"),
    MA_PAN2("mapan", "马盘"),
    MA_SAN1("masan", "马盘三限盘"),
    MA_SAN2("masan", "马盘三限盘"),
    MA_CI1("maci", "马盘次限盘"),
    MA_CI2("maci", "马盘次限盘");

    val type: String get() = code

    /** What the chart's tab shows: title on the tab, subTitle in the expanded grid. */
    val tabInfo: AstrolabePanEnum get() = this
    val subTitle: String get() = title

    /**
     * Settings category; a chart shown as a double chart keeps its own settings.
     */
    fun category(house: Boolean): String = if (house) "${code}_double" else code

    fun getCategory(isDouble: Boolean): String = category(isDouble)

    fun getTitle(isClassical: Boolean, isDouble: Boolean): String =
        title + (if (isDouble) "(双盘)" else "") + "-" + (if (isClassical) "古典参数" else "现代参数")

    fun isNatal(): Boolean = code == BEN_MING.code

    /** The natal charts load from the server's self-chart data. */
    fun usesSelfData(): Boolean = isNatal()
}
