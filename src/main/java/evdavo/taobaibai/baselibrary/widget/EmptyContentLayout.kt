package evdavo.taobaibai.baselibrary.widget

import androidx.annotation.FloatRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Placeholder shown when there is no content: an icon with a hint text below it.
 * [weight] sets the share of free space above the content; the rest goes below it.
 */
@Composable
@Preview
fun EmptyContentLayout(
    icon: Int = R.mipmap.ic_empty_content,
    text: String = "暂时还没有数据~",
    modifier: Modifier = Modifier,
    @FloatRange(from = 0.1, to = 0.9) weight: Float = 0.5F
) {
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights are relative, so with weight 0.3 the icon gets 30% of the free height above it
        // and the closing spacer takes the other 70%.
        Spacer(modifier = Modifier.weight(weight))
        Image(painterResource(icon), null)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text, color = PlanetTheme.colors.hintText, fontSize = 14.sp)
        // Keep weight strictly between 0 and 1. Compose rejects a zero weight at runtime, and the
        // annotated range is only a lint check.
        Spacer(modifier = Modifier.weight(1F - weight))
    }
}
