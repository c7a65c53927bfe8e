/*
 * Holds the type icon, tip icon, background image and three arc colors used to draw one fortune
 * event, and builds them from a LineTypeEnum. The builder is a composable because it reads its
 * colors from PlanetTheme.colors, so it must be called from composable code. Each of the five line
 * types gets its own pair of icons, its own background and its own trio of theme colors, picked by
 * matching prefix names such as businessArcBgColor.
 */
package com.evdavo.whitepeachplanet.bean.enums

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.entity.LineTypeEnum

import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Resource IDs here come from com.evdavo.biz.R, so names like R0 or M0 are not the app module's
 * mipmaps of the same name.
 */
data class FortuneEventEntity(
    val eventTypeRes:Int, //事件类型图标
    val eventTypeTipsRes:Int, //事件类型图标提示
    val eventBgRes:Int, //事件背景图
    val eventArcBgColor: Color, //事件圆弧背景颜色
    val eventArcDrawColor: Color, //事件圆弧图层颜色
    val eventProgressColor: Color //事件圆弧进度颜色
) {
    companion object {
        @Stable
        @Composable
        fun getInstanceByFortuneEnums(fateEnum: LineTypeEnum): FortuneEventEntity {
            // Because this when is used as an expression without an else branch, it must cover
            // every LineTypeEnum constant, so a new constant in LineTypeEnum will not compile
            // until a branch is added here.
            return when (fateEnum) {
                // A new branch must pass all six arguments, since the data class gives none of
                // them a default; results from the same branch compare equal while the theme
                // colors stay unchanged.
                LineTypeEnum.BUSINESS -> FortuneEventEntity(
                    eventTypeRes = R.mipmap.V0, //工作/学习/财务
                    eventTypeTipsRes = R.mipmap.W0,
                    eventBgRes = R.mipmap.i,
                    eventArcBgColor = PlanetTheme.colors.businessArcBgColor,
                    eventArcDrawColor = PlanetTheme.colors.businessArcDrawColor,
                    eventProgressColor = PlanetTheme.colors.businessProgressColor
                )

                LineTypeEnum.FEELINGS -> FortuneEventEntity(
                    eventTypeRes = R.mipmap.R0, //情感
                    eventTypeTipsRes = R.mipmap.M0,
                    eventBgRes = R.mipmap.e,
                    eventArcBgColor = PlanetTheme.colors.feelingsArcBgColor,
                    eventArcDrawColor = PlanetTheme.colors.feelingsArcDrawColor,
                    eventProgressColor = PlanetTheme.colors.feelingsProgressColor
                )

                LineTypeEnum.WEALTH -> FortuneEventEntity(
                    eventTypeRes = R.mipmap.U0, //财富
                    eventTypeTipsRes = R.mipmap.P0,
                    eventBgRes = R.mipmap.h,
                    eventArcBgColor = PlanetTheme.colors.wealthArcBgColor,
                    eventArcDrawColor = PlanetTheme.colors.wealthArcDrawColor,
                    eventProgressColor = PlanetTheme.colors.wealthProgressColor
                )

                LineTypeEnum.HEALTH -> FortuneEventEntity(
                    eventTypeRes = R.mipmap.T0, //健康
                    eventTypeTipsRes = R.mipmap.O0,
                    eventBgRes = R.mipmap.g,
                    eventArcBgColor = PlanetTheme.colors.healthArcBgColor,
                    eventArcDrawColor = PlanetTheme.colors.healthArcDrawColor,
                    eventProgressColor = PlanetTheme.colors.healthProgressColor
                )

                LineTypeEnum.EMOTIONS -> FortuneEventEntity(
                    eventTypeRes = R.mipmap.S0, //情绪
                    eventTypeTipsRes = R.mipmap.N0,
                    eventBgRes = R.mipmap.f,
                    eventArcBgColor = PlanetTheme.colors.emotionsArcBgColor,
                    eventArcDrawColor = PlanetTheme.colors.emotionsArcDrawColor,
                    eventProgressColor = PlanetTheme.colors.emotionsProgressColor
                )
            }
        }
    }
}
