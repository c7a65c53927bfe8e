/*
 * Renders a dialog built on ComposeDialog that explains a question type: a header with the given
 * title and an image that closes the dialog, then a scrollable body with a fixed note and the
 * optional sample's title and content. The class holds only its two constructor values, and
 * Content() reads them each time it composes.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.QuestionTypeSamples
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * When samples is null the dialog still opens, and both sample texts fall back to empty strings.
 */
class ViewAnswerExplainDialog(
    private val title: String,
    private val samples: QuestionTypeSamples? = null,
) : ComposeDialog() {

    @Composable
    override fun Content() {
        // The panel has a fixed height of 424dp and rounds only its top corners. Its 16dp side
        // padding applies to both the header and the body.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(424.dp)
                .background(
                    color = PlanetTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A Box lets the title and the close image share one 46dp row, one aligned to the
            // start and the other to the end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
            ) {
                // The heading is the title passed in, with a fixed suffix appended.
                Text(
                    text = "${title}说明",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                // Tapping this image calls dismiss() through noDoubleClickable, which makes it the
                // dialog's close control. Its content description is empty.
                Image(
                    painter = painterResource(id = R.mipmap.r0),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                        .noDoubleClickable { dismiss() })
            }

            // This body fills what is left below the header, about 424 − 46 = 378dp. It scrolls
            // vertically, so long sample content stays reachable inside the fixed height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "解答内容，以最终输出结果为准",
                    modifier = Modifier.padding(top = 8.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp,
                )


                // If samples is null, this Text shows an empty string but keeps its 12dp top
                // padding.
                Text(
                    text = samples?.title ?: "",
                    modifier = Modifier.padding(top = 12.dp),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )

                // The sample content uses the same null fallback as the sample title.
                Text(
                    text = samples?.content ?: "",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxSize(),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )


            }

        }
    }
}
