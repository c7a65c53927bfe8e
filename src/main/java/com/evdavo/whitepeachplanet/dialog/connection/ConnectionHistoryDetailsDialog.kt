/*
 * Shows the connection history records for one room id in a white panel with rounded top corners.
 * newInstance stores the room id in the fragment arguments, and roomId reads it back lazily.
 * onDialogViewCreated asks the view model to query the list for that id. Content observes the view
 * model's voiceHistoryDetailsEvent LiveData and recomposes whenever it posts. An empty list shows
 * an empty-state layout; otherwise each record becomes a card with nickname, a trial/paid tag,
 * connection time and, for status 1, a coin total.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceHistoryDetail
import com.evdavo.whitepeachplanet.viewmodel.ConnectionManagerViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

class ConnectionHistoryDetailsDialog:ComposeDialog() {
    /**
     * viewModels() with no owner argument scopes the view model to this dialog fragment, so the
     * loaded list lives as long as the fragment's ViewModelStore.
     */
    private val viewModel by viewModels<ConnectionManagerViewModel>()
    /**
     * The value is read on first access, after the arguments Bundle from newInstance is in place.
     * If the arguments or the key are missing, orEmpty() yields an empty string and the query
     * below still runs with it.
     */
    private val roomId by lazy { arguments?.getString(ARG_ROOM_ID).orEmpty() }
    override fun onDialogViewCreated() {
        // The query is started here only; its result is not returned but delivered through
        // voiceHistoryDetailsEvent, which Content observes.
        viewModel.queryVoiceHistoryDetailsList(roomId)
    }

    @Composable
    @Preview
    override fun Content() {
        // observeAsState yields null until the LiveData holds a value, so the elvis fallback to an
        // empty list makes the empty-state layout show while nothing has been posted yet.
        val data: List<AstrologerVoiceHistoryDetail> =
            viewModel.voiceHistoryDetailsEvent.observeAsState().value ?: ArrayList()
        // The height is fixed at 442dp, so long lists must scroll inside it. The background is
        // applied before the padding, so the white fill spans the full width while the content is
        // inset 12dp.
        Column(modifier = Modifier
            .fillMaxWidth()
            .height(442.dp)
            .background(
                Color.White,
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp
                )
            )
            .padding(horizontal = 12.dp)
            .padding(bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The Box lets the title sit centred while the close icon is pinned to the end edge of
            // the same 44dp row.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)) {
                Text(text = "历史详情", modifier = Modifier.align(Alignment.Center), fontSize = 17.sp, fontWeight = FontWeight.Medium, color = PlanetTheme.colors.textPrimary)
                Image(painter = painterResource(id = R.mipmap.icon_close), contentDescription = "", modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .noDoubleClickableModifier {
                        dismiss()
                    })
            }
            // This branch is taken both when the query returned no records and when no value has
            // been observed yet.
            if (data.isEmpty()) {
                EmptyContentLayout(
                    icon = R.mipmap.icon_empty,
                    text = "无历史记录",
                    modifier = Modifier
                        .fillMaxSize(), weight = 0.5f
                )
            } else {
                // Every record is composed at once by forEach inside a scrolling Column rather
                // than a lazy list; verticalScroll makes overflow beyond the fixed panel height
                // reachable.
                Column(
                    Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each card is a 78dp Box whose children are placed by alignment alone:
                    // nickname top-start, tag top-end, time bottom-start, fee row bottom-end.
                    data.forEach { userDetails ->

                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .height(78.dp)
                                .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(12.dp))
                                .padding(horizontal = 12.dp)
                        ) {
                            // Long nicknames are not constrained here, so they share the top row
                            // with the 48dp tag placed at TopEnd.
                            Text(
                                text = userDetails.userNickName,
                                modifier = Modifier.padding(top = 16.dp),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                color = PlanetTheme.colors.textPrimary
                            )
                            // Trial / paid tag
                            Text(
                                text = if (userDetails.sessionFeeStatus == 0) "试用" else "付费",
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .align(Alignment.TopEnd)
                                    .width(48.dp)
                                    .height(21.dp)
                                    .background(
                                        if (userDetails.sessionFeeStatus == 0) PlanetTheme.colors.trialTagBackground else PlanetTheme.colors.paidTagBackground,
                                        RoundedCornerShape(4.dp)
                                    )
                                    .wrapContentSize(), fontSize = 11.sp, fontWeight = FontWeight.Medium,
                                color = if (userDetails.sessionFeeStatus == 0) PlanetTheme.colors.trialTagText else PlanetTheme.colors.paidAccent,
                                textAlign = TextAlign.Center

                            )
                        // The time text comes from the record's connectionTime() method, aligned
                        // bottom-start with 16dp bottom padding to mirror the nickname.
                        Text(
                            text = userDetails.connectionTime(),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .align(Alignment.BottomStart),
                        fontSize = 12.sp,
                            color = PlanetTheme.colors.textSecondary

                        )
                            // The fee row requires status exactly 1, so a record with status 2
                            // gets the paid tag but no coin amount.
                            if (userDetails.sessionFeeStatus==1){
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                        .padding(bottom = 15.dp)
                                        .align(Alignment.BottomEnd)
                                ) {
                                    // ContentScale.Crop fills the 19dp square without letterboxing
                                    // if the coin image is not square.
                                    Image(painter = painterResource(id = R.mipmap.icon_coin), contentDescription = "", modifier = Modifier
                                        .width(19.dp)
                                        .height(19.dp), contentScale = ContentScale.Crop)
                                    // totalFee is shown through toString() with no unit or number
                                    // formatting.
                                    Text(
                                        text = userDetails.totalFee.toString(),
                                        modifier = Modifier.padding(start = 4.dp),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = PlanetTheme.colors.paidAccent
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    companion object{
        const val TAG = "ConnectionHistoryDetail"
        const val ARG_ROOM_ID = "roomId"
        /**
         * Passing the room id through arguments rather than a constructor parameter lets the
         * fragment framework restore it when the dialog is recreated, which is what roomId relies
         * on.
         */
        fun newInstance(roomId:String)= ConnectionHistoryDetailsDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM_ID, roomId)
            }
        }
    }
}
