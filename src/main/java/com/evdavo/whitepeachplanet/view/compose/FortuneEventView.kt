/*
 * Draws the weekly fortune event panel in Compose: one white rounded block per line type, each
 * with a header image and either an empty placeholder or a stack of event cards. A row publishes
 * its FortuneEventEntity through LocalFortuneEvent, and the section and cards below it read that
 * entity to pick their images and colors, falling back to FEELINGS when none is provided. Each
 * card turns the event score into a percent label and bar progress through scoreLabel. It also
 * draws a pie-style wedge over a filled circle, and a rounded linear bar with white tick marks
 * painted on top.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import com.evdavo.biz.R as BizR
import com.evdavo.whitepeachplanet.bean.enums.FortuneEventEntity
import com.evdavo.whitepeachplanet.entity.LineTypeEnum
import com.evdavo.whitepeachplanet.model.entity.FortuneEventBean
import com.evdavo.whitepeachplanet.model.entity.WeekFortunePageData

import evdavo.taobaibai.base.compose.PlanetTheme

import java.util.HashMap

/**
 * Default for LocalFortuneEvent. Because it is null, any reader outside a FortuneEventRow uses the
 * FEELINGS entity instead.
 */
private fun defaultEventEntity(): FortuneEventEntity? = null

/**
 * Static local: reads are not tracked, so a newly provided value recomposes all content under the
 * provider. It is read by FortuneEventSection and FortuneEventCard.
 */
val LocalFortuneEvent: ProvidableCompositionLocal<FortuneEventEntity?> = staticCompositionLocalOf { defaultEventEntity() }

@Preview
@Composable
internal fun FortuneEventRow(
    lineTypeEntity: FortuneEventEntity? = FortuneEventEntity.getInstanceByFortuneEnums(
        LineTypeEnum.FEELINGS
    ),
    eventList: List<FortuneEventBean> = mutableListOf()
) {
    // Everything in this block, each card included, takes its images and colors from
    // lineTypeEntity. A null value makes them use FEELINGS.
    CompositionLocalProvider(LocalFortuneEvent provides lineTypeEntity) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(6.dp))
                .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
        ) {
            // FortuneEventSection emits a header Row and a Column as siblings, so this Column is
            // what stacks them vertically.
            FortuneEventSection(eventList)
        }
    }
}


/**
 * 周运上5个组件
 */
@Composable
fun FortuneEventRows() {
    Column(
        verticalArrangement = Arrangement.spacedBy(17.dp)
    ) {
        // 1..<6 yields i = 1 to 5, so the first five LineTypeEnum entries are used, and fewer than
        // five entries would throw on entries[i - 1]. No event list is passed, so every row shows
        // the empty placeholder.
        for (i in 1..<6) {
            FortuneEventRow(
                lineTypeEntity = FortuneEventEntity.getInstanceByFortuneEnums(
                    LineTypeEnum.entries[i - 1]
                )
            )
        }
    }
}

/**
 * 给别的模块用的周运,key为飞星的类型，value 为用他的请求的数据
 */
@Composable
fun FortuneEventRowsForAnotherModule(data: HashMap<LineTypeEnum, WeekFortunePageData?>?) {

    Column(
        verticalArrangement = Arrangement.spacedBy(17.dp)
    ) {
        // A null map gives an empty column. A missing key or null page data becomes an empty list,
        // so that row shows the empty placeholder.
        if (data != null) {
            // One row per LineTypeEnum entry, in enum order, whatever keys the map holds. Keys are
            // only looked up, never iterated, so extra map content has no effect.
            for (i in LineTypeEnum.entries) {
                val eventEntity: FortuneEventEntity =
                    FortuneEventEntity.getInstanceByFortuneEnums(i)
                val weekFortunePageData = data[i]

                val eventList: List<FortuneEventBean> =
                    weekFortunePageData?.event ?: mutableListOf()
                FortuneEventRow(
                    lineTypeEntity = eventEntity,
                    eventList = eventList
                )
            }
        }
    }
}

/** The week's events of every line, from the week pages. */
@Composable
fun FortuneEventView(data: Map<LineTypeEnum, WeekFortunePageData>?) =
    FortuneEventRowsForAnotherModule(data?.let { HashMap<LineTypeEnum, WeekFortunePageData?>(it) })

@Composable
fun FortuneEventSection(
    eventList: List<FortuneEventBean>
) {
    // Resolved here for the header images; each card resolves the entity again on its own.
    val entity = LocalFortuneEvent.current ?: FortuneEventEntity.getInstanceByFortuneEnums(
        LineTypeEnum.FEELINGS
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Image(painter = painterResource(entity.eventTypeRes), contentDescription = "")
        // With SpaceBetween, the header image sits at the left and this tips image at the right
        // edge, shown only when there are events.
        if (eventList.isNotEmpty()) {
            Image(
                painter = painterResource(entity.eventTypeTipsRes),
                contentDescription = "",
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (eventList.isEmpty()) {
            Image(
                painter = painterResource(R.mipmap.img_fortune_event_empty),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 11.dp)
            )
        } else {
            // One card per event, in list order. The local named entity here shadows the outer one
            // and holds the event bean.
            repeat(eventList.size) { index ->
                val entity = eventList[index]
                FortuneEventCard(entity)
            }
        }

    }
}

@Composable
fun FortuneEventCard(
    eventBean: FortuneEventBean = FortuneEventBean.default()
) {
    // Virtual events get a solid border, since both gradient stops are the same color. Other
    // events get a vertical gradient from the start color to the end color.
    val bgColorGradient =
        if (eventBean.isVirtual) {
            listOf(
                PlanetTheme.colors.virtualCardBorderColor,
                PlanetTheme.colors.virtualCardBorderColor
            )
        } else {
            listOf(
                PlanetTheme.colors.cardBorderStartColor,
                PlanetTheme.colors.cardBorderEndColor
            )
        }

    val entity = LocalFortuneEvent.current ?: FortuneEventEntity.getInstanceByFortuneEnums(
        LineTypeEnum.FEELINGS
    )

    // For a score of 0.256 this gives the label "25%" and progress 0.25f.
    val (finalScore: String, progress: Float) = scoreLabel(eventBean.score)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .paint(
                painterResource(entity.eventBgRes),
                contentScale = ContentScale.Crop
            )
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(bgColorGradient),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(
                start = 13.dp, top = 8.5.dp, end = 13.dp, bottom = 7.5.dp
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    eventBean.term,
                    modifier = Modifier.weight(1f),
                    color = entity.eventProgressColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The sweep is taken from the raw score, not the clamped percent: a score of 0.25
                // sweeps 90 degrees, and a score of 0 sweeps nothing while the label reads "1%".
                ScoreArc(
                    backgroundColor = entity.eventArcBgColor,
                    arcColor = entity.eventArcDrawColor,
                    text = finalScore,
                    sweepAngle = 360f * eventBean.score.toFloat()
                )
            }
            // Real events show a down arrow, and virtual ones show their watch day text instead.
            if (!eventBean.isVirtual) {
                Image(
                    painter = painterResource(id = BizR.mipmap.ic_arrow_down_green),
                    contentDescription = ""
                )
            } else {
                Text(
                    text = "关注时间：" + eventBean.weekDay,
                    color = PlanetTheme.colors.cardHintTextColor,
                    fontSize = 10.sp, fontWeight = FontWeight.Bold
                )
            }
        }
        // SpaceBetween on the outer 80dp Column pushes this bar to the card's bottom edge.
        CircularScoreProgress(progress = progress, color = entity.eventProgressColor)

    }
}

/**
 * Truncates rather than rounds, so 0.999 gives 99. A score of 0.004 truncates to 0 and is raised
 * to "1%" with progress 0.01f. Values above 1 are not capped: 1.5 gives "150%" and progress 1.5f.
 */
@Composable
fun scoreLabel(score: Double): Pair<String, Float> {
    val rawPercent = (score * 100).toInt()
    // Never show less than 1%
    val percent = if (rawPercent < 1) 1 else rawPercent
    val finalScore = "$percent%"
    val progress = percent / 100f

    return Pair(finalScore, progress)
}


@Preview
@Composable
private fun CircularScoreProgress(
    progress: Float = 0.58f,
    color: Color = PlanetTheme.colors.progressColor
) {
    val markerCount = 5
    // Destructuring keeps only the first list item, so the markers are white.
    val (markerColor, _) = listOf(Color.White, PlanetTheme.colors.progressSecondaryColor)
    val trackColor = PlanetTheme.colors.progressTrackColor
    // The clip rounds the bar's ends. drawWithContent lets drawTickMarks paint the indicator first
    // and the ticks afterwards.
    val modifier = Modifier
        .height(13.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
        .drawWithContent {
            drawTickMarks(markerCount, markerColor)
        }
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = trackColor,
        strokeCap = StrokeCap.Round
    )
}



@Composable
@Preview
private fun ScoreArc(
    // 组件大小
    size: Dp = 30.dp,
    // 圆背景色
    backgroundColor: Color = PlanetTheme.colors.scoreArcBackgroundColor,
    // 弧线颜色
    arcColor: Color = PlanetTheme.colors.scoreArcColor,
    // 显示文本
    text: String = "25%",
    // 起始角度
    startAngle: Float = -90f,
    //弧度长度
    sweepAngle: Float = 90f,
    // 文本颜色
    textColor: Color = PlanetTheme.colors.scoreTextColor,
    // 文本大小
    textSize: TextUnit = 10.sp
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The Box centers the percent text over the canvas.
        Canvas(modifier = Modifier.size(size)) {
            drawScoreArc(backgroundColor, arcColor, startAngle, sweepAngle, this)
        }
        Text(
            text = text,
            color = textColor,
            fontSize = textSize
        )
    }
}

/**
 * The circle fills the whole canvas as the track. useCenter = true closes the arc to the center,
 * which gives a pie wedge. With a start angle of -90 the wedge begins at twelve o'clock and grows
 * clockwise for positive sweeps.
 */
private fun drawScoreArc(
    backgroundColor: Color, arcColor: Color, startAngle: Float, sweepAngle: Float,
    drawScope: DrawScope
) {
    // 1. 绘制背景圆形
    drawScope.drawCircle(
        color = backgroundColor
    )

    // 2. 绘制扇形弧度
    drawScope.drawArc(
        color = arcColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = true,

        )
}

private fun ContentDrawScope.drawTickMarks(markerCount: Int, markerColor: Color) {
    // Drawn first so the tick circles land on top of the progress bar.
    this.drawContent()
    for (j in 1..markerCount) {
        // Spacing is a fifth of the width, tied to five markers just like the j == 5 check. For a
        // width of 300px the ticks fall at 60, 120, 180, 240 and 285 (300 less 15), each a
        // 5px-radius circle centered vertically.
        val tickRaw = j * size.width / (5)
        // The last marker is moved inward so it stays inside the rounded bar
        drawCircle(
            markerColor, 5f,
            if (j == 5) Offset(tickRaw - 15f, size.height / 2f) else Offset(tickRaw, size.height / 2f)
        )
    }
}
