/*
 * Lets the user pick a whole number of minutes from 5 to 60 on a wheel and returns it through
 * onCallback. Content builds a title bar and a row holding an Android NumberWheelView beside a
 * fixed label. createWheelView seeds the wheel from the constructor's selectTime, and
 * setupWheelListener copies each selection into a Compose MutableIntState. Confirming reads that
 * state, hands it to onCallback and dismisses. The state is the only link between the wheel and
 * confirm, so the wheel must write it before confirm runs.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evdavo.whitepeachplanet.view.compose.DialogTopTitle
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import kotlin.math.max

/**
 * selectTime is the starting minute count, and onCallback receives the confirmed count; onCallback
 * does nothing unless one is supplied.
 */
class SetupTimeDialog(val selectTime:Int, val onCallback:(Int)->Unit={})  : ComposeDialog() {
    companion object{
        const val TAG="SetupTimeDialog"
    }

    @Composable
    override fun Content() {
        // This local state shadows the constructor's selectTime. The 5 holds only until
        // createWheelView overwrites it with the wheel's current item.
        val selectTime = remember { mutableIntStateOf(5) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .height(290.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(12.dp, 12.dp)
                )
        ) {
            // The confirm handler reads the state when it is clicked, not when it is composed, so
            // it sees the latest selection.
            DialogTopTitle(
                this@SetupTimeDialog,
                "\u8bbe\u7f6e\u65f6\u957f",
                onConfirm = {
                    confirm(selectTime)
                }
            )
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The factory builds the wheel once. The update block runs after creation and on
                // recomposition, and each run assigns a new listener in place of the old one.
                AndroidView(
                    factory = { context ->
                        createWheelView(context, selectTime)
                    },
                    modifier = Modifier
                        .width(100.dp)
                        .height(180.dp)
                ) { wheel ->
                    setupWheelListener(selectTime, wheel)
                }
                // A static unit label; its top padding moves it down inside the centred row.
                Text(
                    text = "\u5206\u949f",
                    color = PlanetTheme.colors.textColor,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 70.dp)
                        .width(100.dp)
                        .height(40.dp)
                        .wrapContentSize()
                )
            }
        }
    }

    private fun setupWheelListener(selectTime: MutableIntState, wheel: NumberWheelView) {
        wheel.onWheelChangedListener = object : OnWheelChangedListener {
            override fun onWheelScrolled(wheelView: WheelView?, offset: Int) {

            }

            override fun onWheelLoopFinished(wheelView: WheelView?) {

            }

            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {

            }

            override fun onWheelSelected(wheelView: WheelView?, position: Int) {
                // position is an index into the 5..60 range, and getItem maps it back to the
                // minute value, so position 10 gives 15. The cast expects Int items.
                val localSelectTime = wheel.getItem(position) as Int
                Log.d(TAG, "InitView: $localSelectTime")
                // confirm sends the value written here to the caller.
                selectTime.intValue = localSelectTime
            }
        }
    }

    private fun createWheelView(context: Context, selectTime: MutableIntState): NumberWheelView {
        val time = NumberWheelView(context)
        // 56 items, 5 through 60 in steps of 1.
        time.setRange(5, 60, 1)
        // The wheel starts at 5 minutes, so the position is the minute count minus 5
        time.defaultPosition = max(this@SetupTimeDialog.selectTime - 5, 0)
        time.indicatorColor= android.graphics.Color.parseColor("#02D772")
        // Syncs the state with the wheel before any scrolling. For example, selectTime 20 gives
        // position 15 and item 20, while any value below 5 clamps to position 0 and item 5.
        selectTime.intValue = time.currentItem as Int
        Log.d(TAG, "InitView: ${time.currentItem as Int}")
        return time
    }


    // The callback runs before dismiss, so the caller gets the value while the dialog is still
    // open.
    private fun confirm(selectTime: MutableIntState) {
        onCallback(selectTime.intValue)
        dismiss()
    }

}
