/*
 * Draws the header for a pull-to-refresh list, choosing a status line and an icon from the current
 * refresh state and showing when the last refresh ran. The row is shifted vertically in its
 * graphics layer from the caller's content position and offset, so the header follows the drag.
 * The last-update time is remembered across recompositions and restamped whenever the header is
 * composed in the refreshing state.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.scwang.smart.drawable.PaintDrawable
import com.scwang.smart.refresh.classics.ArrowDrawable

import evdavo.taobaibai.base.utils.DateUtils

import java.util.Date

@Suppress("ktlint:standard:function-naming")
@Composable
fun HeaderLayout(
    expanded: Boolean,
    rotation: Int,
    dragState: State<RefreshState>,
    offset: Float,
    position: () -> Float,
) {
    val headerText: String =
        when (dragState.value) {
            RefreshState.PULL_DOWN -> "下拉可以刷新"
            RefreshState.PULL_UP -> "释放立即刷新"
            RefreshState.RELEASE -> "正在刷新..."
            RefreshState.FINISH -> "刷新完成..."
        }
    // 更新时间文本
    val updateTime = remember { mutableStateOf(DateUtils.formatDate(Date(), "MM-dd HH:mm")) }
    // Applied as both the X and Y rotation of the icon's layer below.
    var degrees = 0f
    // 箭头和进度条动画
    val painter: PaintDrawable? = when (dragState.value) {
        RefreshState.PULL_DOWN -> {
            ArrowDrawable().apply { degrees = 0f }
        }

        RefreshState.PULL_UP -> {
            ArrowDrawable().apply { degrees = 180f }
        }

        // The progress drawable is turned by the caller's rotation, and each composition in this
        // state writes the current time into updateTime, so the label shows when refreshing last
        // started.
        RefreshState.RELEASE -> {
            ComposeProgressDrawable().apply {
                setRotation(rotation)
                degrees = 0f
                updateTime.value = DateUtils.formatDate(Date(), "MM-dd HH:mm")
            }
        }

        else -> null
    }

    // 刷新区域
    Row(
        modifier =
            Modifier
                .height(SwipeRefreshDefaults.refreshTriggerDistance)
                .graphicsLayer {
                    // Reading position() inside the layer block defers it to the layer phase, so
                    // if it reads Compose state, changes only redo this block rather than
                    // recomposing the row.
                    val contentPositionY = position()
                    // At rest the header sits a full offset up; while dragging it moves at half
                    // speed. For example, position 100 and offset 20 give (-100 - 20) * 0.5 = -60.
                    translationY = if (contentPositionY == 0f) {
                        contentPositionY - offset
                    } else {
                        (-contentPositionY - offset) * 0.5f
                    }
                },
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = drawableToPainter(painter),
            contentDescription = null,
            modifier =
                Modifier
                    .size(20.dp)
                    .graphicsLayer { rotationX = degrees; rotationY = degrees },
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = headerText, color = Color(0xFF666666), fontSize = 15.sp, lineHeight = 15.sp)
            Text(text = "上次更新 ${updateTime.value}", color = Color(0xFF7C7C7C), fontSize = 12.sp, lineHeight = 12.sp)
        }
    }
}
