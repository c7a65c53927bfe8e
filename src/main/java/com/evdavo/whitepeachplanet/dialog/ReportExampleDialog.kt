/*
 * Shows a sample report in a dialog with rounded top corners. The header has a fixed title and a
 * close action. The body scrolls and holds a hint line, titleStr in bold, and contentStr rendered
 * as HTML in a wrapped HtmlLoaderTextView. Below the body, a full-width button runs labelCall and
 * then closes the dialog. Content draws the header and hands the rest to renderBody. The three
 * constructor values are the dialog's only state, and nothing saves them across recreation.
 */
package com.evdavo.whitepeachplanet.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import com.evdavo.whitepeachplanet.view.compose.DialogTitle
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

class ReportExampleDialog(
    val titleStr : String = "",
    val contentStr : String = "",
    val labelCall : () -> Unit = {},
) : ComposeDialog(){

    // Recreated by the system, the dialog has lost its title, body and labelCall, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun getHeight(): Int {
        // The height is fixed at 422 dp, converted to pixels for the host activity.
        // requireActivity throws if the dialog is not attached.
        return dpToPixelsI(422, requireActivity())
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .background(
                    PlanetTheme.colors.dialogBackground,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header always shows the fixed sample-report label, not titleStr. Its close
            // callback only dismisses, so labelCall does not run on this path.
            DialogTitle(

                titleStr = "报告样例",
                callBack = {
                    dismiss()
                }
            )
            renderBody()
        }
    }

    @Composable
    fun renderBody() {
        // fillMaxSize gives this column a bounded height. The weighted child below needs that
        // bound to size itself.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scrolling column all the height the button leaves. The button
            // stays pinned at the bottom while long content scrolls inside this column.
            Column(
                modifier = Modifier.weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "报告内容，以最终输出结果为准",
                    modifier = Modifier.padding(top = 8.dp),
                    color = PlanetTheme.colors.secondaryText,
                    fontSize = 12.sp
                )
                Text(
                    titleStr, modifier = Modifier.padding(top = 12.dp),
                    color = PlanetTheme.colors.primaryText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                // The colour is read in the composable scope and turned into an ARGB Int because
                // setTextColor takes an Int. The factory runs only when the view is created, so a
                // later theme change does not recolour an existing view.
                val textColor = PlanetTheme.colors.secondaryText.toArgb()
                AndroidView(
                    factory = { context ->
                        HtmlLoaderTextView(context) .apply {
                            gravity = Gravity.START
                            setTextColor(textColor)
                            ellipsize = TextUtils.TruncateAt.MARQUEE
                            // On a TextView this setter is read as sp, so the body text matches
                            // the 14 sp used elsewhere.
                            textSize = 14F
                        }
                    },
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    update = {text ->
                        text.renderHtml(contentStr, false) {

                        }
                    }
                )
            }
            // The button sits outside the scrolling column, so it stays visible however long the
            // content is.
            Button(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .padding(bottom = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                onClick = {
                    labelCall.invoke()
                    dismiss()
                },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.buttonBackground),
            ) { Text("满意，去看详细解读",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 14.sp,
                    color = Color.Unspecified,
                )
            ) }

        }
    }




}
